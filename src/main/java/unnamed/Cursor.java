/*
 * Models a rectangular cursor, one grid cell in size, that moves on a BaseVIew, draws itself in
 * one of four colours and tests overlap with sprites, rectangles, the whole screen and touch
 * points through a RectSelector. Cell size is recomputed from the view's screen size on every
 * call, so it follows changes to the screen. A caller runs move and then draw each frame, and
 * setTarget makes later move calls walk positionY toward a given row.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.nights.in.miami.R;

import night.nudge.BaseVIew;

public class Cursor {
    public BaseVIew view;
    public float velocityX;
    public float velocityY;
    public float positionX;
    public float positionY;
    public float accelX;
    public float accelY;
    /**
     * Pixels moved toward targetY per move call. It starts at 0, so until setTarget gives a step,
     * move does not close a gap to targetY.
     */
    public int moveStep;
    public static int COLOR_BLACK = 0;
    public static int COLOR_WHITE = 1;
    public static int COLOR_RED = 2;
    public static int COLOR_GREY = 3;
    /**
     * Colour index into paints, one of the COLOR_ constants. Any other value makes draw paint
     * nothing.
     */
    public int state;
    /**
     * Set together with positionY, so a fresh cursor or a call to setPositionY leaves move nothing
     * to walk toward.
     */
    public int targetY;
    public boolean hasTarget;
    public Paint[] paints;
    public RectSelector selector;

    public Cursor(float x, float y, BaseVIew baseView, int color) {
        accelX = 0.0f;
        accelY = 0.0f;
        hasTarget = false;
        paints = new Paint[4];
        selector = new RectSelector();
        velocityX = 0.0f;
        velocityY = 0.0f;
        state = 0;
        view = baseView;
        positionX = x;
        positionY = y;
        targetY = (int) y;
        state = color;
        paints[COLOR_BLACK] = new Paint();
        paints[COLOR_BLACK].setColor(baseView.getResources().getColor(R.color.black));
        paints[COLOR_WHITE] = new Paint();
        paints[COLOR_WHITE].setColor(baseView.getResources().getColor(R.color.white));
        paints[COLOR_RED] = new Paint();
        paints[COLOR_RED].setColor(baseView.getResources().getColor(R.color.red));
        paints[COLOR_GREY] = new Paint();
        paints[COLOR_GREY].setColor(baseView.getResources().getColor(R.color.grey));
    }

    public void setPositionY(float y) {
        positionY = y;
        targetY = (int) y;
    }

    public void setTarget(int y, int step) {
        hasTarget = true;
        moveStep = step;
        targetY = y;
    }

    public void markRed() {
        state = COLOR_RED;
    }

    public void markGrey() {
        state = COLOR_GREY;
    }

    /**
     * Grid-mode sprites hold grid coordinates, which are converted to screen pixels first; other
     * sprites are already in pixels. In both cases the sprite box is its bitmap size and the
     * cursor box is one cell.
     */
    public boolean checkHit(Sprite sprite) {
        if (sprite.gridMode) {
            return selector.intersects((int) positionX, (int) positionY, cellWidth(), cellHeight(), view.gridToScreenX((int) sprite.posX), view.gridToScreenY((int) sprite.posY), sprite.image.getWidth(), sprite.image.getHeight());
        }
        return selector.intersects((int) positionX, (int) positionY, cellWidth(), cellHeight(), (int) sprite.posX, (int) sprite.posY, sprite.image.getWidth(), sprite.image.getHeight());
    }

    /**
     * Tests the cursor cell against a box that covers the whole screen from 0,0.
     */
    public boolean checkWholeGrid() {
        return selector.intersects((int) positionX, (int) positionY, cellWidth(), cellHeight(), 0, 0, view.getScreenWidth(), view.getScreenHeight());
    }

    public boolean checkRect(int x, int y, int width, int height, boolean grid) {
        if (grid) {
            return selector.intersects((int) positionX, (int) positionY, cellWidth(), cellHeight(), view.gridToScreenX(x), view.gridToScreenY(y), width, height);
        }
        return selector.intersects((int) positionX, (int) positionY, cellWidth(), cellHeight(), x, y, width, height);
    }

    public boolean hitTest(MotionEvent e) {
        return selector.hitTest((int) positionX, (int) positionY, cellWidth(), cellHeight(), (int) e.getX(), (int) e.getY());
    }

    /**
     * Velocity is applied before acceleration, so a change to accel shows in position only one
     * call later. Example with moveStep 8, positionY 100 and targetY 130: 108 (gap 22), then 116
     * (gap 14), then 124, whose gap of 6 is within one step, so it snaps to 130. Y velocity adds
     * on top of this walk.
     */
    public void move() {
        positionX += velocityX;
        positionY += velocityY;
        velocityX += accelX;
        velocityY += accelY;
        // Step vertically toward the target row, snapping once within one step
        if (positionY > targetY) {
            positionY -= moveStep;
        } else if (positionY < targetY) {
            positionY += moveStep;
        }
        if (Math.abs(positionY - targetY) <= moveStep) {
            positionY = targetY;
        }
    }

    public void draw(Canvas canvas) {
        // Only the paint whose index equals state is used. When view.debugDraw is set, the
        // selector's debug rectangles are drawn over it.
        for (int i = 0; i < paints.length; ++i) {
            if (i == state) {
                canvas.drawRect(positionX, positionY, positionX + cellWidth(), positionY + cellHeight(), paints[i]);
            }
        }
        if (view.debugDraw) {
            selector.drawRects(canvas);
        }
    }

    /**
     * The constructor builds new paints and a new RectSelector, so the copy shares only the view.
     * The motion and target fields are then copied over.
     */
    public Cursor copy() {
        Cursor cursor = new Cursor(positionX, positionY, view, state);
        cursor.accelX = accelX;
        cursor.accelY = accelY;
        cursor.moveStep = moveStep;
        cursor.targetY = targetY;
        cursor.hasTarget = hasTarget;
        cursor.velocityX = velocityX;
        cursor.velocityY = velocityY;
        cursor.positionX = positionX;
        cursor.positionY = positionY;
        return cursor;
    }

    /**
     * Integer division of the screen width by the blocks_row count, e.g. 1080 / 9 = 120 pixels.
     * The height below divides by the same count.
     */
    public int cellWidth() {
        return view.getScreenWidth() / view.getResources().getInteger(R.integer.blocks_row);
    }

    public int cellHeight() {
        return view.getScreenHeight() / view.getResources().getInteger(R.integer.blocks_row);
    }
}
