package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import com.onesignal.R;

import java.util.Iterator;

import night.NightActivity;

public class CustomTabsHelper
{
    public CustomTabsClient client;
    public CustomTabsSession session;
    public NightActivity activity;

    public static CustomTabsSession assignSession(CustomTabsHelper customTabsHelper, CustomTabsSession session)
    {
        return customTabsHelper.session = session;
    }

    public static CustomTabsClient getClientFrom(CustomTabsHelper customTabsHelper)
    {
        return customTabsHelper.client;
    }

    public static String substringAfter(String str, String str2)
    {
        int index = str.indexOf(str2);
        return index < 0 ? str : str.substring(index + str2.length());
    }

    public static CustomTabsClient assignClient(CustomTabsHelper customTabsHelper, CustomTabsClient client)
    {
        return customTabsHelper.client = client;
    }

    public void setClient(CustomTabsClient client)
    {
        this.client = client;
    }

    public void setSession(CustomTabsSession session)
    {
        this.session = session;
    }

    public NightActivity getActivity()
    {
        return this.activity;
    }

    public CustomTabsSession getSession()
    {
        return this.session;
    }

    public CustomTabsClient getClient()
    {
        return this.client;
    }

    public boolean isPackageInstalled(String packageName, Context context)
    {
        Iterator it = context.getPackageManager().getInstalledApplications(0).iterator();
        while (it.hasNext())
        {
            if (((ApplicationInfo) it.next()).packageName.equals(packageName))
            {
                return true;
            }
        }
        return false;
    }

    public void openCustomTab(Context context, String str)
    {
        String packageName = ActivityLauncher.decodeText("");
        CustomTabsClient.bindCustomTabsService(this.activity.getApplicationContext(), packageName, new CustomTabsConnection(this, this));
        CustomTabsIntent build = new CustomTabsIntent.Builder(this.session).setToolbarColor(Color.parseColor(ActivityLauncher.decodeText(""))).setShowTitle(false).enableUrlBarHiding().setCloseButtonIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.common_google_signin_btn_text_dark_normal_background)).addDefaultShareMenuItem().build();
        if (isPackageInstalled(packageName, context))
        {
            build.intent.setPackage(packageName);
        }
        if (!str.equals(""))
        {


            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(ActivityLauncher.decodeText(""), Context.MODE_PRIVATE);
            String playLinkFromPrefs = sharedPreferences.getString(ActivityLauncher.decodeText(""), "");
            build.launchUrl(context, Uri.parse(str + playLinkFromPrefs));
            return;
        }

        Toast.makeText(context, ActivityLauncher.decodeText(""), Toast.LENGTH_SHORT).show();
    }

    public void bindActivity(NightActivity activity) {
        this.activity = activity;
    }

    public void attachActivity(NightActivity activity) {
        this.activity = activity;
    }
}
