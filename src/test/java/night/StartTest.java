/*
 * Robolectric tests of start-up: the splash activity must launch the game after a delay, the
 * start-up pieces must launch it when the config carries no link, and attribution callbacks must
 * be logged. assertGameStarted checks the next started intent's target class, its exact flags
 * value, and that the splash is finishing.
 */
package night;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.Collections;

import night.pianolitegame.PlayBaseVIew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import unnamed.AppInitializer;
import unnamed.AttributionListener;
import unnamed.DeferredLinkHandler;
import unnamed.LaunchTask;
import unnamed.RemoteConfigListener;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static void assertGameStarted(NightActivity splash) {
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlayBaseVIew.class.getName(), started.getComponent().getClassName());
        assertEquals(335544320, started.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStartsTheGameAfterItsDelay() {
        NightActivity splash = Robolectric.buildActivity(NightActivity.class).setup().get();
        // Nothing is started before the main looper's clock moves on.
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());

        // Moves the main looper on by 4992 ms so the delayed start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4992));
        assertGameStarted(splash);
    }

    @Test
    public void onlineConfigWithNoLinkStartsTheGame() {
        ActivityController<NightActivity> controller = Robolectric.buildActivity(NightActivity.class).create();
        AppInitializer initializer = new AppInitializer(controller.get());
        // Drives the start-up steps by hand in this order: no deferred link data, a config fetch
        // that completes with true, then the launch task.
        new DeferredLinkHandler(initializer).onDeferredAppLinkDataFetched(null);
        new RemoteConfigListener(initializer, FirebaseRemoteConfig.getInstance()).onComplete(Tasks.forResult(true));
        new LaunchTask(initializer).run();
        assertGameStarted(controller.get());
    }

    @Test
    public void attributionIsLogged() {
        // A null context is passed; the test checks only the log output.
        AttributionListener listener = new AttributionListener(null);
        listener.onAppOpenAttribution(Collections.singletonMap("campaign", "night"));
        listener.onAttributionFailure("offline");
        // Each callback must have written a debug line: the map's key and value joined with
        // nothing between, and the failure text as it is.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("campaignnight")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals("offline")));
    }
}
