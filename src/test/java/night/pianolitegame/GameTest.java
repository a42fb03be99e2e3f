/*
 * Robolectric tests of the tile game, plus helpers that the other game tests reuse. start() pauses
 * the Choreographer before creating the game, and nextFrame or runFrames move the main looper on
 * by one frame delay per frame. tap sends a press and a release at one point; its Cursor overload
 * aims at the tile's centre, and tileOfLowestRowToPlay finds a tile of a given colour in the row
 * the game accepts.
 */
package night.pianolitegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import unnamed.Cursor;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    // The game asks for frames for ever: they run only as the test lets the clock pass.
    public static PlayBaseVIew start() {
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(PlayBaseVIew.class).setup().get();
    }

    public static void tap(PlayBaseVIew game, float x, float y) {
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release goes to the default handling, since the game acts only on presses.
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tap(PlayBaseVIew game, Cursor tile) {
        tap(game, tile.positionX + tile.cellWidth() / 2f, tile.positionY + tile.cellHeight() / 2f);
    }

    public static Cursor tileOfLowestRowToPlay(PlayBaseVIew game, int color) {
        // Looks only in rows.get(played), the one row a hit can score in; fails if that row has no
        // tile of the colour.
        for (Cursor tile : game.rows.get(game.played)) {
            if (tile.state == color) {
                return tile;
            }
        }
        throw new AssertionError("no tile of colour " + color);
    }

    public static void nextFrame() {
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    public static void runFrames() {
        // Sixty frames leave room for a whole-cell slide at an eighth of a cell per step.
        for (int frame = 0; frame < 60; frame++) {
            nextFrame();
        }
    }

    @Test
    public void tappingTheBlackTileScoresAndMovesTheRowsDownUntilAWhiteTileEndsTheRound() {
        PlayBaseVIew game = start();
        int cell = game.rows.get(0)[0].cellHeight();
        Cursor bottomBlack = tileOfLowestRowToPlay(game, Cursor.COLOR_BLACK);
        // The top row's y before any move; after one play it must sit one cell lower, and the new
        // row must take y 0.
        float top = game.rows.get(game.rows.size() - 1)[0].positionY;

        tap(game, bottomBlack);
        assertEquals(Cursor.COLOR_GREY, bottomBlack.state);
        assertEquals(1, game.score);
        assertEquals("1", game.scoreText.text);
        runFrames();
        // The new row is last, so the old top row is now second from the end.
        assertEquals(top + cell, game.rows.get(game.rows.size() - 2)[0].positionY, 0);
        assertEquals(0, game.rows.get(game.rows.size() - 1)[0].positionY, 0);

        // The next play pushes the first played row off the screen, and it is dropped.
        Cursor secondBlack = tileOfLowestRowToPlay(game, Cursor.COLOR_BLACK);
        tap(game, secondBlack);
        runFrames();
        // After two plays and one dropped row, the second played row comes first and played counts
        // only it.
        assertEquals(1, game.played);
        assertTrue(Arrays.asList(game.rows.get(0)).contains(secondBlack));

        Cursor white = tileOfLowestRowToPlay(game, Cursor.COLOR_WHITE);
        tap(game, white);
        assertEquals(Cursor.COLOR_RED, white.state);
        assertTrue(game.roundOver);
        // The losing tap does not add to the score.
        assertEquals(2, game.score);
    }
}
