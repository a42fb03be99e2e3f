/*
 * Starts third-party setup and then hands control to a delayed task. startInitialization checks
 * connectivity. Online, it initialises the Facebook SDK, whose deferred app link fetch reports to
 * DeferredLinkHandler. It then initialises Firebase Remote Config, whose fetch reports to
 * RemoteConfigListener. Offline, it only records the no-network state. In both cases LaunchTask is
 * posted about five seconds later with this instance, and the static read and store methods let
 * other classes reach the private state.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.applinks.AppLinkData;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.nights.in.miami.R;

import night.NightActivity;

    public class AppInitializer {
    private boolean noNetwork = false;
    /**
     * Static, so every instance shares it; the offline branch of startInitialization and
     * storeInitialized are the only writers.
     */
    private static boolean initialized = false;
    public AppInitializer(NightActivity activity) {
        this.activity = activity;
    }
    private boolean active = true;
    public boolean isActive() {
        return active;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
    private boolean linkHandled = false;
    private String deepLink = "";
    private NightActivity activity;
    public boolean isNoNetwork() {
        return noNetwork;
    }
    public void setNoNetwork(boolean noNetwork) {
        this.noNetwork = noNetwork;
    }
    /**
     * Each static store method writes the field on the given instance and returns the value
     * written, so a caller can set and test it in one expression.
     */
    public static boolean storeLinkHandled(AppInitializer initializer, boolean linkHandled) {
        initializer.linkHandled = linkHandled;
        return linkHandled;
    }
    public static boolean readNoNetwork(AppInitializer initializer) {
        return initializer.noNetwork;
    }
    public static String readDeepLink(AppInitializer initializer) {
        return initializer.deepLink;
    }
    public static boolean isInitialized() {
        return initialized;
    }
    public static String storeDeepLink(AppInitializer initializer, String deepLink) {
        initializer.deepLink = deepLink;
        return deepLink;
    }
    public static boolean readLinkHandled(AppInitializer initializer) {
        return initializer.linkHandled;
    }
    public static void handleDeepLink(AppInitializer initializer, AppLinkData appLinkData) {
        initializer.saveDeepLink(appLinkData);
    }
    public static boolean readActive(AppInitializer initializer) {
        return initializer.active;
    }
    public static boolean storeInitialized(boolean initialized) {
        AppInitializer.initialized = initialized;
        return initialized;
    }
    public static NightActivity readActivity(AppInitializer initializer) {
        return initializer.activity;
    }
    public static boolean storeNoNetwork(AppInitializer initializer, boolean noNetwork) {
        initializer.noNetwork = noNetwork;
        return noNetwork;
    }
    private void initRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // A fetch is allowed at most once per 355 seconds, and the bundled XML defaults apply
        // until fetched values are activated.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(355)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener is tied to the activity and gets this instance and the config; analytics
        // events are logged at once, without waiting for the fetch to finish.
        remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(activity, new RemoteConfigListener(this, remoteConfig));
        logAnalyticsEvents();
    }
    private void initFacebook() {
        // The SDK is initialised first, because the event logger, the deferred link fetch and
        // saveDeepLink's preferences lookup all go through it.
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity);
        AppLinkData.fetchDeferredAppLinkData(activity, new DeferredLinkHandler(this));
    }
    private void saveDeepLink(AppLinkData appLinkData) {
        String link = appLinkData.getTargetUri().toString();
        // Only links containing the marker are kept, trimmed to start at its first occurrence. If
        // it is found at index 12, the first 12 characters are dropped and the marker itself
        // stays. commit writes synchronously.
        if (link.contains(ParticleSystem.xorDecode(""))) {
            link = link.substring(link.indexOf(ParticleSystem.xorDecode("")));
            SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(ParticleSystem.xorDecode(""), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(ParticleSystem.xorDecode(""), link);
            editor.commit();
        }
    }
    public void scheduleDelayedCheck() {
        // The Handler binds to the calling thread's looper, so this must run on a thread that has
        // one; LaunchTask runs after 4992 milliseconds.
        new Handler().postDelayed(new LaunchTask(this), 4992);
    }
    public void logAnalyticsEvents() {
        Bundle params = new Bundle();
        AppEventsLogger logger = AppEventsLogger.newLogger(activity);
        String value = ParticleSystem.xorDecode("");
        params.putString(ParticleSystem.xorDecode(""), value);
        logger.logEvent(ParticleSystem.xorDecode(""), params);
        Bundle bundle = new Bundle();
        bundle.putString(ParticleSystem.xorDecode(""), ParticleSystem.xorDecode(""));
        bundle.putString(ParticleSystem.xorDecode(""), value);
        FirebaseAnalytics.getInstance(activity).logEvent(ParticleSystem.xorDecode(""), bundle);
    }
    public void startInitialization() {
        if (NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
            initFacebook();
            initRemoteConfig();
        } else {
            // No deferred link fetch is started offline, so the link step is marked handled; the
            // delayed task below is still posted.
            AppInitializer.initialized = false;
            this.noNetwork = true;
            this.linkHandled = true;
        }
        scheduleDelayedCheck();
    }
}
