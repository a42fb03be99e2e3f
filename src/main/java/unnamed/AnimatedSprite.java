/*
 * Wraps one bitmap, or the frames cut from a sprite sheet and scaled at construction, and draws
 * the current frame onto a Canvas. frames is what gets drawn, while sourceFrames keeps the scaled
 * frames; rotate redraws from sourceFrames, but flip changes frames in place. Each draw call shows
 * either a forced frame or frameIndex, and then steps frameIndex once enough uptime has passed, so
 * the animation only advances while draw keeps being called.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

public class AnimatedSprite {

    /**
     * Both arrays have the same length; sourceFrames holds frames before any flip or rotation.
     */
    public  Bitmap[] frames, sourceFrames;

    public int frameIndex=0, frameSpeed=0;
    private float rotation = 0;

    public long lastFrameTime = SystemClock.uptimeMillis();

    /**
     * Static, so it is shared by every sprite; it starts at 0 and flip compares its mode argument
     * against it.
     */
    public static int flipMode;
    public static int defaultFlipMode = 0x01;
    public Paint paint = new Paint();

    /**
     * -1 means no forced frame; draw treats any non-negative value as an index into frames.
     */
    private int forcedFrame = -1;

    public AnimatedSprite(Bitmap frame, float width){
        sourceFrames = new Bitmap[1];
        frames = new Bitmap[1];
        // A negative width keeps the bitmap unscaled; otherwise it is scaled to that width
        // and the aspect is kept, so 200x100 at 50 gives 50x25.
        if(width>=0){
            frames[0] = sourceFrames[0] = Bitmap.createScaledBitmap(frame, (int)width, (int)(width / frame.getWidth() * frame.getHeight()), true);
        } else{
            frames[0] = sourceFrames[0] =  frame;
        }
    }

    /**
     * columns is the sheet's column count and rows the total frame count; splitBitmap works out
     * how many grid rows that needs.
     */
    public AnimatedSprite(Bitmap frame, float width, int columns, int rows, int forwardSpeed){
        frameSpeed = forwardSpeed;

        sourceFrames = splitBitmap(frame,columns,rows);
        frames = new Bitmap[rows];
        if(width>=0){
            for(int i = 0; i < rows; i++){
                frames[i] = sourceFrames[i] = Bitmap.createScaledBitmap(sourceFrames[i], (int)width, (int)(width / sourceFrames[i].getWidth() * sourceFrames[i].getHeight()), true);
            }
        } else{
            for(int i = 0; i < rows; i++) {
                frames[i] = sourceFrames[i];
            }
        }
        // random start offset so sprites don't animate in lockstep
        lastFrameTime = (long) (SystemClock.uptimeMillis() + Math.random()*400);
    }

    public AnimatedSprite(Bitmap frame, float height, boolean simple){
        sourceFrames = new Bitmap[1];
        frames = new Bitmap[1];
        if(height>=0){
            // Scales to the given height instead; 200x100 at 50 gives 100x50.
            frames[0] = sourceFrames[0] = Bitmap.createScaledBitmap(frame, (int)(height / frame.getHeight() * frame.getWidth()), (int)height, true);
        } else{
            frames[0] = sourceFrames[0] =  frame;
        }
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float newWidth){
        return Bitmap.createScaledBitmap(bitmap, (int)newWidth, (int)(newWidth / bitmap.getWidth() * bitmap.getHeight()), true);
    }

    private Bitmap[] splitBitmap(Bitmap bitmap, int i, int n){
        // Frames are cut row by row. For example, 4 columns and 6 frames give 2 grid rows, so a
        // 400x200 sheet yields 100x100 cells, and the last two cells of the second row are
        // skipped.
        int r = (int) Math.ceil( (float) n / i );
        int frameHeight = bitmap.getHeight() / r;
        int frameWidth = bitmap.getWidth() / i;
        Bitmap[] frames = new Bitmap[n];
        for (int y = 0; y < r; y++){
            for(int x = 0; x < i; x++){
                int m = y * i + x;
                if (m < n) {
                    int startX = x * frameWidth;
                    int endY = y * frameHeight;
                    frames[m] = Bitmap.createBitmap(bitmap, startX, endY, frameWidth, frameHeight);
                }
            }
        }
        return frames;
    }

    public void flip(int mode){
        Matrix flip = new Matrix();
        // A matching mode flips vertically and any other mode mirrors horizontally; calls compound
        // because each one transforms the current frames.
        if(mode == flipMode){
            flip.preScale(1.0f, -1.0f);
        } else {
            flip.preScale(-1.0f, 1.0f);
        }
        for(int i = 0; i < frames.length; i++) {
            frames[i] = Bitmap.createBitmap(frames[i], 0, 0, frames[i].getWidth(), frames[i].getHeight(), flip, false);
        }
    }
    public void setForcedFrame(int index){
        forcedFrame = index;
    }
    public boolean isForced(){
        return forcedFrame != -1;
    }
    public void setAlpha(int alpha){
        paint.setAlpha(alpha);
    }

    public void rotate(float ro){
        rotation = ro;
        Paint p = new Paint();
        p.setAntiAlias(true);

        Bitmap output = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);

        // Finds the axis-aligned box of the first source frame after rotating it about its centre,
        // e.g. 100x50 at 90 degrees gives 50x100; every frame gets a canvas of that size.
        RectF rectF = new RectF(0, 0, sourceFrames[0].getWidth(), sourceFrames[0].getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(ro, sourceFrames[0].getWidth() / 2, sourceFrames[0].getHeight() / 2);
        matrix.mapRect(rectF);

        for (int i = 0; i < frames.length; i++) {
            // Scaling the blank 5x5 bitmap gives an empty frame of the box size to draw into, so
            // any earlier flip is not carried over.
            frames[i] = Bitmap.createScaledBitmap(output, (int) rectF.width(), (int) rectF.height(), true);
            Canvas canvas = new Canvas(frames[i]);
            canvas.rotate(ro, frames[i].getWidth() / 2, frames[i].getHeight() / 2);
            // Drawn centred, so the rotation about the canvas centre keeps the image inside the
            // box.
            canvas.drawBitmap(sourceFrames[i], frames[i].getWidth() / 2 - sourceFrames[i].getWidth() / 2, frames[i].getHeight() / 2 - sourceFrames[i].getHeight() / 2, p);
            canvas.rotate(-ro, frames[i].getWidth() / 2, frames[i].getHeight() / 2);
        }
    }

    public void draw(Canvas cvs, float x, float y, Paint p) {

        // A forced frame is drawn without advancing or touching the frame timer.
        if (forcedFrame >= 0) {
            cvs.drawBitmap(frames[forcedFrame], x, y, p);
        } else {
            cvs.drawBitmap(frames[frameIndex], x, y, p);
            // The frame advances after 500 - frameSpeed ms; frameSpeed 100 steps every 400 ms. The
            // new index shows on the next draw.
            if (frames.length > 1 && SystemClock.uptimeMillis() > (lastFrameTime + (500 - frameSpeed))) {
                lastFrameTime = SystemClock.uptimeMillis();
                frameIndex++;
                // Wraps to 0 once frameIndex reaches frames.length.
                if (frameIndex + 1 > frames.length) frameIndex = 0;
            }
        }
    }

    /**
     * Measured from frames, so after rotate this is the rotated box width.
     */
    public int getWidth() {
        return frames[0].getWidth();
    }

    public void clearForcedFrame(){forcedFrame = -1;}

    public float getRotation(){
        return rotation;
    }

    public int getHeight(){
        return frames[0].getHeight();
    }

    public void drawWithDefaultPaint(Canvas canvas, float x, float y){

        draw(canvas, x, y, paint);
    }

}
