/*
 * Handles the result of Facebook's deferred app-link lookup. A fetched link goes to
 * AppInitializer.handleDeepLink; otherwise a link built from the activity is tried. In every case
 * storeNoNetwork is called with true afterwards.
 */
package unnamed;

import com.facebook.applinks.AppLinkData;

public class DeferredLinkHandler implements AppLinkData.CompletionHandler {
    public final AppInitializer activity;

    public DeferredLinkHandler(AppInitializer activityRef) {
        activity = activityRef;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData link) {
        if (link != null) {
            AppInitializer.handleDeepLink(activity, link);
        } else {
            AppLinkData linkData = AppLinkData.createFromActivity(AppInitializer.readActivity(activity));
            if (linkData != null) {
                linkData.getTargetUri();
                AppInitializer.handleDeepLink(activity, linkData);
            }
        }
        AppInitializer.storeNoNetwork(activity, true);
    }
}
