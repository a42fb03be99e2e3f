/*
 * Robolectric tests of what follows a round: stored high scores, the share button's permission
 * flow, text sharing and the text prompt dialog. They reuse GameTest's start, tap and frame
 * helpers; playRound taps the given number of black tiles and then a white one, which ends the
 * round. forgetPermissionDelegate clears the delegate set by recordPermissionRequests after each
 * test, so it cannot reach the next one.
 */
package night.pianolitegame;

import static night.pianolitegame.GameTest.nextFrame;
import static night.pianolitegame.GameTest.runFrames;
import static night.pianolitegame.GameTest.start;
import static night.pianolitegame.GameTest.tap;
import static night.pianolitegame.GameTest.tileOfLowestRowToPlay;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Cursor;
import unnamed.ImageSharer;
import unnamed.InputDialogFragment;
import unnamed.PreferencesStore;

@RunWith(RobolectricTestRunner.class)
public class RoundEndTest {
    private final List<Integer> requestCodes = new ArrayList<>();

    @After
    public void forgetPermissionDelegate() {
        ActivityCompat.setPermissionCompatDelegate(null);
    }

    private static void playRound(PlayBaseVIew game, int blackTiles) {
        for (int i = 0; i < blackTiles; i++) {
            // Positions change only as frames run, so each tile is still where it was drawn and
            // taps can follow one another without frames.
            tap(game, tileOfLowestRowToPlay(game, Cursor.COLOR_BLACK));
        }
        tap(game, tileOfLowestRowToPlay(game, Cursor.COLOR_WHITE));
    }

    private static void tapShare(PlayBaseVIew game) {
        // Aims at the centre of the share button's rectangle.
        tap(game, game.shareButton.posX + game.shareButton.width / 2, game.shareButton.posY + game.shareButton.height / 2);
        nextFrame();
    }

    // The hidden permission name is empty, which androidx refuses: the test sees the request here.
    private void recordPermissionRequests() {
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requestCodes.add(requestCode);
                return true;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
    }

    @Test
    public void roundsAddTheirScoresBestFirst() {
        PlayBaseVIew game = start();
        playRound(game, 1);
        // A press away from the share button, at 1,1, starts the next round.
        tap(game, 1, 1);
        playRound(game, 2);

        assertEquals("Best 2", game.bestText.text);
        // Both rounds are stored, the higher score first.
        assertArrayEquals(new String[]{"2", "1"}, new PreferencesStore(game).load().items);
    }

    @Test
    public void shareButtonAsksForThePermissionThenSavesThePicture() {
        PlayBaseVIew game = start();
        runFrames();
        playRound(game, 0);
        recordPermissionRequests();

        tapShare(game);
        // The first tap asks for the permission straight away, with request code 1245.
        assertEquals(Arrays.asList(1245), requestCodes);

        // With a rationale to show, the next tap first opens a confirm dialog titled share_title,
        // and its positive button makes the same request again.
        shadowOf(game.getPackageManager()).setShouldShowRequestPermissionRationale("", true);
        tapShare(game);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(game.getString(com.nights.in.miami.R.string.share_title), shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        nextFrame();
        assertEquals(Arrays.asList(1245, 1245), requestCodes);

        // No toast before the permission result; a granted result makes the sharer show one.
        assertNull(ShadowToast.getLatestToast());
        game.onRequestPermissionsResult(1245, new String[]{""}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void sharedTextCarriesTheMessage() {
        PlayBaseVIew game = start();
        new ImageSharer().shareText(game, "Nights", "My score");
        // Sharing text must start an activity whose intent carries the message as an extra.
        assertEquals("My score", shadowOf(game).getNextStartedActivity().getStringExtra(""));
    }

    @Test
    public void textDialogHandsOnTheTextOrNothing() {
        PlayBaseVIew game = start();
        List<String> results = new ArrayList<>();
        // Shows the same prompt twice, once per button, collecting what the callback receives each
        // time.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            InputDialogFragment dialog = new InputDialogFragment();
            dialog.setupInput("name", "Your name?", "OK", "High score", game);
            dialog.setCallback(results::add);
            dialog.show(game.getSupportFragmentManager(), "name");
            nextFrame();
            AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) shadowOf(shown).getView()).setText("Ana");
            shown.getButton(button).performClick();
            nextFrame();
        }
        // The same text is typed both times, so the difference in results comes from the button
        // alone.
        assertEquals(Arrays.asList("Ana", ""), results);
    }
}
