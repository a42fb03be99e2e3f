/*
 * A moving image with a position, a velocity and a rectangular hit test. move() adds the velocity
 * once per call; drawing, touch tests and the on-screen test all turn the position into pixels the
 * same way, through the view's grid mapping in grid mode. copy() makes a sprite with the same
 * image object, view, mode, position and velocity.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import night.nudge.BaseVIew;

public class Sprite {
    public float posX;
    public float posY;
    public float velX;
    public float velY;
    public AnimatedSprite image;
    public BaseVIew view;
    // In grid mode the position is a grid cell, turned into pixels by the view.
    public boolean gridMode;
    public RectSelector hitTester = new RectSelector();

    public Sprite(AnimatedSprite image, float x, float y, BaseVIew view, boolean gridMode) {
        this.image = image;
        this.posX = x;
        this.posY = y;
        this.view = view;
        this.gridMode = gridMode;
    }

    public void move() {
        posX += velX;
        posY += velY;
    }

    private int screenX() {
        // Grid mode truncates the position to a whole cell first, so 1.9 maps to cell 1.
        return gridMode ? view.gridToScreenX((int) posX) : (int) posX;
    }

    private int screenY() {
        return gridMode ? view.gridToScreenY((int) posY) : (int) posY;
    }

    public void draw(Canvas canvas) {
        image.drawWithDefaultPaint(canvas, screenX(), screenY());
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The touch point is truncated to whole pixels before it is tested against the sprite's
        // rectangle.
        return hitTester.hitTest(screenX(), screenY(), getWidth(), getHeight(), (int) event.getX(), (int) event.getY());
    }

    public boolean isInsideView() {
        // Compares the sprite's rectangle with the whole screen, from 0,0 to its width and height.
        return hitTester.intersects(screenX(), screenY(), getWidth(), getHeight(), 0, 0, view.getScreenWidth(), view.getScreenHeight());
    }

    public Sprite copy() {
        Sprite sprite = new Sprite(image, posX, posY, view, gridMode);
        sprite.velX = velX;
        sprite.velY = velY;
        return sprite;
    }
}
