package unnamed;

import night.NightActivity;

public class ActivityLauncher {
    // The app's hidden strings are left as they are: the text comes back unchanged.
    public static String decodeText(String text) {
        return text;
    }

    public void startWithKey(NightActivity activity, String link) {
        CustomTabsHelper helper = new CustomTabsHelper();
        // A new helper for each call, bound to the activity before the link opens in a custom tab.
        helper.bindActivity(activity);
        helper.openCustomTab(activity, link);
    }
}
