/*
 * Robolectric tests of the drawing classes: sprite-sheet scaling and frames, particle respawn, a
 * wrapping background layer, an obstacle spawner, rectangle hit tests and Cursor slides. Each test
 * gets a fresh PlayBaseVIew from GameTest.start, used for screen size and grid mapping. Bitmaps
 * are blank ARGB_8888 images of the size each test needs, and touches are bare press events at a
 * point.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import java.time.Duration;

import night.pianolitegame.GameTest;
import night.pianolitegame.PlayBaseVIew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

// The drawing parts, each with a real game screen as its view.
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
    private PlayBaseVIew game;

    @Before
    public void startGame() {
        game = GameTest.start();
    }

    private static Bitmap bitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    private static MotionEvent touch(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void animatedSpriteScalesSplitsItsSheetAndAdvancesFrames() {
        AnimatedSprite byWidth = new AnimatedSprite(bitmap(200, 100), 50);
        // A width of 50 scales the 200x100 bitmap to 50x25, keeping its 2:1 ratio.
        assertEquals(50, byWidth.getWidth());
        assertEquals(25, byWidth.getHeight());
        // With true, the 50 is taken as the height instead, giving 100x50.
        AnimatedSprite byHeight = new AnimatedSprite(bitmap(200, 100), 50, true);
        assertEquals(100, byHeight.getWidth());
        assertEquals(50, byHeight.getHeight());

        // Five frames in two columns: three rows, the last cell empty.
        Bitmap sheet = bitmap(20, 30);
        // The red pixel falls in the top-right 10x10 cell, which is the second frame, at 5,5
        // inside it.
        sheet.setPixel(15, 5, Color.RED);
        AnimatedSprite animated = new AnimatedSprite(sheet, -1, 2, 5, 100);
        assertEquals(5, animated.frames.length);
        assertEquals(10, animated.getWidth());
        assertEquals(10, animated.getHeight());
        assertEquals(Color.RED, animated.frames[1].getPixel(5, 5));

        Canvas canvas = new Canvas(bitmap(20, 20));
        animated.drawWithDefaultPaint(canvas, 0, 0);
        assertEquals(0, animated.frameIndex);
        // The first step comes up to 400 ms late, then every 400 ms at frameSpeed 100.
        ShadowSystemClock.advanceBy(Duration.ofMillis(801));
        animated.drawWithDefaultPaint(canvas, 0, 0);
        assertEquals(1, animated.frameIndex);
    }

    @Test
    public void spentParticleRespawnsNearTheSource() {
        ParticleSystem particles = new ParticleSystem(bitmap(2, 2), 0, 1, -1, 70, 40, 10, 1);
        // Puts particle 0 far away with one tick left, so this update spends it; it must come back
        // within 70 of the origin with a fresh lifetime of at least 10.
        particles.xs[0] = 1000;
        particles.lifetimes[0] = 1;
        particles.update();
        assertTrue(Math.abs(particles.xs[0]) <= 70);
        assertTrue(particles.lifetimes[0] >= 10);
        // More than a hundred particles each get a lifetime.
        assertTrue(new ParticleSystem(bitmap(2, 2), 0, 1, -1, 70, 40, 10, 150).lifetimes[149] >= 10);
    }

    @Test
    public void scrollingLayerWrapsRound() {
        ScrollingBackground background = new ScrollingBackground(bitmap(100, 50), game, 0, 5);
        // Starts the layer one pixel short of a full screen width to the left; after one update it
        // must sit at plus one screen width.
        background.firstLayer.posX = -game.getScreenWidth() + 1;
        background.update();
        assertEquals(game.getScreenWidth(), background.firstLayer.posX, 0);
    }

    @Test
    public void obstaclesSpawnInTheirWindowAndLeaveDownwards() {
        Sprite template = new Sprite(new AnimatedSprite(bitmap(10, 10), -1), 0, 0, game, false);
        template.velY = 5;
        ObstacleSpawner spawner = new ObstacleSpawner(new Sprite[]{template}, game, true, ObstacleSpawner.MODE_DOWN, 0.25f, 0.25f);
        // After five updates the spawner must hold two obstacles made from the template, moving at
        // its speed and placed between a quarter and three quarters of the screen width.
        spawner.addSpawn(2, 4, new Integer[]{0}, 99);
        for (int tick = 1; tick <= 5; tick++) {
            spawner.update();
        }
        assertEquals(2, spawner.sprites.size());
        Sprite spawned = (Sprite) spawner.sprites.get(0);
        assertEquals(5, spawned.velY, 0);
        assertTrue(spawned.posX >= game.getScreenWidth() * 0.25f && spawned.posX <= game.getScreenWidth() * 0.75f);

        // Once an obstacle is below the screen bottom, the next update must remove it.
        spawned.posY = game.getScreenHeight() + 1;
        spawner.update();
        assertEquals(1, spawner.sprites.size());
    }

    @Test
    public void touchesHitTheirRectangles() {
        TextElement button = new TextElement("Share", 12, null, Color.WHITE, 10, 10, 20, 40, Color.RED, game, false);
        // The button spans x 10 to 50 and y 10 to 30 (height 20, width 40), so 30,20 hits and
        // 60,20 misses.
        assertTrue(button.onTouchEvent(touch(30, 20)));
        assertFalse(button.onTouchEvent(touch(60, 20)));

        Sprite cell = new Sprite(new AnimatedSprite(bitmap(10, 10), -1), 1, 1, game, true);
        float x = game.gridToScreenX(1);
        float y = game.gridToScreenY(1);
        // In grid mode, the sprite at 1,1 occupies the pixels of grid cell 1,1, so a touch 5 px
        // inside it hits and one at 5,5 misses.
        assertTrue(cell.onTouchEvent(touch(x + 5, y + 5)));
        assertFalse(cell.onTouchEvent(touch(5, 5)));
    }

    @Test
    public void cursorAndItsCopyStepToTheTargetAndSnap() {
        Cursor cursor = new Cursor(0, 0, game, Cursor.COLOR_WHITE);
        cursor.setTarget(25, 10);
        Cursor copy = cursor.copy();
        cursor.move();
        copy.move();
        // Each move steps 10 toward the target of 25, and the copy keeps the same target and step;
        // a second step would pass 25, so the cursor stops at the target.
        assertEquals(10, cursor.positionY, 0);
        assertEquals(10, copy.positionY, 0);
        cursor.move();
        assertEquals(25, cursor.positionY, 0);
    }
}
