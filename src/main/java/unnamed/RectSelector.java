/*
 * Rectangle hit tests that keep the last rectangles tested, so drawRects can outline them in red
 * for debugging.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class RectSelector {
    public RectF primaryRect = null;
    public RectF secondaryRect = null;
    public boolean hitTest(int primaryX, int primaryY, int primaryWidth, int primaryHeight, int secondaryX, int secondaryY) {
        int primaryRight = primaryWidth + primaryX;
        int primaryBottom = primaryHeight + primaryY;
        primaryRect = new RectF(primaryX, primaryY, primaryRight, primaryBottom);
        // Strict comparisons exclude edges: with the primary rectangle at (10,10) and size 20,
        // point (29,15) hits but (30,15) misses. Only primaryRect is replaced here.
        return secondaryX > primaryX && secondaryY > primaryY && secondaryX < primaryRight && secondaryY < primaryBottom;
    }
    public void drawRects(Canvas canvas) {
        Paint redRectPaint = new Paint();
        redRectPaint.setColor(Color.RED);
        redRectPaint.setStyle(Paint.Style.STROKE);
        redRectPaint.setStrokeWidth(5);
        if (primaryRect != null) {
            canvas.drawRect(primaryRect, redRectPaint);
        }
        if (secondaryRect != null) {
            canvas.drawRect(secondaryRect, redRectPaint);
        }
    }
    public boolean intersects(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        primaryRect = new RectF(x1, y1, x1 + w1, y1 + h1);
        secondaryRect = new RectF(x2, y2, x2 + w2, y2 + h2);
        // RectF.intersect shrinks primaryRect to the overlap when the rectangles meet, so a later
        // drawRects outlines that overlap.
        return primaryRect.intersect(secondaryRect);
    }
}
