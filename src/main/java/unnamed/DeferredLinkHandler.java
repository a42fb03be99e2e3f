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
            AppInitializer.handleAppLinkData(activity, link);
        } else {
            AppLinkData linkData = AppLinkData.createFromActivity(AppInitializer.getActivity(activity));
            if (linkData != null) {
                linkData.getTargetUri();
                AppInitializer.handleAppLinkData(activity, linkData);
            }
        }
        AppInitializer.setNoNetwork(activity, true);
    }
}
