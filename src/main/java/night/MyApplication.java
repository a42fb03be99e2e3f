/*
 * Starts AppsFlyer attribution as the process starts: it initialises the SDK with the key from
 * resources and an AttributionListener for this application, then starts tracking.
 */
package night;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.nights.in.miami.R;

import unnamed.AttributionListener;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_key), new AttributionListener(this), this);
        AppsFlyerLib.getInstance().startTracking(this);
    }
}
