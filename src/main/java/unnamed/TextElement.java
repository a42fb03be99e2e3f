/*
 * Sprite subclass that draws text, a sprite image, or text on a filled box, depending on which
 * constructor set mode. Drawing and sizing first check for a non-zero box width and height, then
 * the sprite mode, then fall back to plain text. The reported size comes from the box, the sprite
 * or the measured text bounds. onTouchEvent uses that size to hit test through RectSelector, and
 * outlines appear when the view's debugDraw is on.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.MotionEvent;

import night.nudge.BaseVIew;

public class TextElement extends Sprite {
    // Draw modes: plain text, sprite image, or text centred on a filled box
    public final int textMode = 0;
    public final int elementMode = 1;
    public final int fixedMode = 2;
    public Paint textPaint = new Paint();
    public float height;
    public float width;
    public Paint backgroundPaint = new Paint();
    public String text;
    public int mode = elementMode;
    /**
     * Box mode; if width or height is passed as zero, drawing and sizing fall back to plain text
     * measured from its bounds.
     */
    public TextElement(String text, int textSize, Typeface typeface, int color, float x, float y, float height, float width, int bgColor, BaseVIew view, boolean gridMode) {
        super(null, x, y, view, gridMode);
        this.mode = fixedMode;
        this.textPaint = new Paint();
        this.textPaint.setTextSize(view.scaleSize(textSize));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(color);
        this.textPaint.setTypeface(typeface);
        this.backgroundPaint.setColor(bgColor);
        this.backgroundPaint.setAntiAlias(true);
        this.text = text;
        this.height = height;
        this.width = width;
    }
    public TextElement(String text, int textSize, Typeface typeface, int color, float x, float y, BaseVIew view, boolean gridMode) {
        super(null, x, y, view, gridMode);
        this.mode = textMode;
        this.textPaint = new Paint();
        this.textPaint.setTextSize(view.scaleSize(textSize));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(color);
        this.textPaint.setTypeface(typeface);
        this.text = text;
    }
    public TextElement(AnimatedSprite animatedSprite, float x, float y, BaseVIew view, boolean gridMode) {
        super(animatedSprite, x, y, view, gridMode);
        this.mode = elementMode;
    }
    public void clearColorFilter() {
        // Sprite mode filters the image's paint; every other mode filters the text paint.
        Paint paintToClear = mode == elementMode ? image.paint : textPaint;
        paintToClear.setColorFilter(null);
    }
    public void setColorFilter(int color) {
        // Multiply value 1 zeroes red and green and leaves blue at most 1 of 255, so drawn pixels
        // take the given colour's RGB while keeping their own alpha.
        ColorFilter colorFilter = new LightingColorFilter(1, color);
        Paint paint = mode == elementMode ? image.paint : textPaint;
        paint.setColorFilter(colorFilter);
    }
    @Override
    public void draw(Canvas canvas) {
        if(height != 0f && width != 0f) {
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            canvas.drawRect(posX, posY, posX + width, posY + height, backgroundPaint);
            // Text is centred horizontally with integer halves: a 200-wide box and 80-wide text
            // give an offset of 100 - 40 = 60. Its baseline sits at the box's vertical midpoint.
            canvas.drawText(text, posX + getWidth()/2 - bounds.width()/2, posY + getHeight()/2, textPaint);
        }
        else if(mode == elementMode) {
            super.draw(canvas);
        } else {
            // drawText takes a baseline, so adding the text height puts the top of the text near
            // posY.
            canvas.drawText(text, posX, posY + getHeight(), textPaint);
        }
        if (view.debugDraw) {
            hitTester.drawRects(canvas);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!gridMode) {
            return hitTester.hitTest((int) posX, (int) posY, getWidth(), getHeight(), (int) event.getX(), (int) event.getY());
        } else {
            // In grid mode only the position is converted to screen coordinates; the width, height
            // and touch point are used as they are.
            return hitTester.hitTest(view.gridToScreenX((int) posX), view.gridToScreenY((int) posY), getWidth(), getHeight(), (int) event.getX(), (int) event.getY());
        }
    }
    @Override
    public int getWidth() {
        if(mode == elementMode) {
            return super.getWidth();
        }
        if(height != 0f && width != 0f) {
            return (int)width;
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }
    @Override
    public int getHeight() {
        if(mode == elementMode) {
            return super.getHeight();
        }
        if(height != 0f && width != 0f) {
            return (int)height;
        }
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.height();
    }
}
