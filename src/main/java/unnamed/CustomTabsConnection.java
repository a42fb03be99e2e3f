/*
 * Binds to a Custom Tabs service and, once connected, keeps the client and a newly created session
 * in the shared CustomTabsHelper. Disconnecting clears the client but leaves the session field as
 * it was.
 */
package unnamed;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

public class CustomTabsConnection extends CustomTabsServiceConnection {
    public final CustomTabsHelper holder;
    public final CustomTabsHelper sessionHolder;

    public CustomTabsConnection(CustomTabsHelper helper, CustomTabsHelper sessionHolder) {
        holder = helper;
        this.sessionHolder = sessionHolder;
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
        // The client must be stored first, because warmup and newSession are called through
        // sessionHolder.client.
        sessionHolder.client = client;
        sessionHolder.client.warmup(0);
        sessionHolder.session = sessionHolder.client.newSession(null);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        sessionHolder.client = null;
    }
}
