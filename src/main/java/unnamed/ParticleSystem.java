/*
 * Simulates a cloud of particles drawn from one bitmap around an emitter point that is given at
 * draw time. Each particle has an offset, a heading and a lifetime. update moves live particles
 * along their heading in throttled ticks and respawns expired ones near the origin, and draw uses
 * the remaining lifetime as alpha so particles fade. xorDecode is a separate static helper that
 * turns an encoded string back into text.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class ParticleSystem {
    public int frameCounter;
    public int resetInterval;
    public int baseAngle;
    public Bitmap bitmap;
    public int particleSpeed;
    public int spreadX;
    public int spreadY;
    public int lifeRange;
    public int particleCount;
    public float[] xs;
    public float[] ys;
    public float[] angles;
    public float[] lifetimes;
    public float[] speeds;
    public Paint paint;

    public ParticleSystem(Bitmap bitmap, int frames, int speed, int angle, int spreadX, int spreadY, int life, int count) {
        // The arrays get at least 100 slots, and particleCount then becomes the requested count,
        // which never exceeds the array length. A zero or negative count leaves every loop empty.
        particleCount = Math.max(100, count);
        xs = new float[particleCount];
        ys = new float[particleCount];
        angles = new float[particleCount];
        lifetimes = new float[particleCount];
        speeds = new float[particleCount];
        paint = new Paint();
        frameCounter = 0;
        resetInterval = 2;
        // A base angle of -1 means headings are drawn uniformly from 0 to 359 degrees. Otherwise
        // they scatter around baseAngle, by up to about 20 degrees here and 15 on respawn.
        baseAngle = -1;
        particleSpeed = 1;
        this.spreadX = 70;
        this.spreadY = 40;
        this.bitmap = bitmap;
        resetInterval = frames;
        particleSpeed = speed;
        baseAngle = angle;
        this.spreadX = spreadX;
        this.spreadY = spreadY;
        lifeRange = life;
        particleCount = count;
        for (int i = 0; i < particleCount; ++i) {
            xs[i] = (float) (Math.random() * spreadX - Math.random() * spreadX);
            ys[i] = (float) (Math.random() * spreadY - Math.random() * spreadY);
            if (angle == -1) {
                angles[i] = (float) ((int) (Math.random() * 360));
            } else {
                angles[i] = (float) ((int) (Math.random() * 20) - Math.random() * 20 + baseAngle);
            }
            // Lifetime is an integer from life to 2*life-1, e.g. life 100 gives 100 to 199 ticks.
            lifetimes[i] = (float) ((int) (Math.random() * life) + life);
            speeds[i] = (float) ((int) (Math.random() * 200));
        }
    }

    public void setBaseAngle(int angle) {
        baseAngle = angle;
    }

    public void update() {
        frameCounter++;
        // Work runs only when the counter passes resetInterval, so with resetInterval 2 only one
        // call in three moves the particles.
        if (frameCounter > resetInterval) {
            frameCounter = 0;
            for (int i = 0; i < particleCount; ++i) {
                lifetimes[i] = lifetimes[i] - 1.0f;
                if (lifetimes[i] > 0.0f) {
                    // Headings are measured clockwise from straight up on screen: 0 degrees leaves
                    // x unchanged and decreases y, and 90 degrees increases x. Each tick moves a
                    // particle by a random fraction of particleSpeed.
                    xs[i] = (float) (xs[i] + (Math.cos(-((double) angles[i] * Math.PI / 180 - 0.5 * Math.PI)) * Math.random() * particleSpeed));
                    ys[i] = (float) (ys[i] - Math.sin(-((double) angles[i] * Math.PI / 180 - 0.5 * Math.PI)) * (Math.random() * particleSpeed));
                } else {
                    // Expired particles respawn with a fresh position, angle and lifetime
                    xs[i] = (float) (Math.random() * spreadX - Math.random() * spreadX);
                    ys[i] = (float) (Math.random() * spreadY - Math.random() * spreadY);
                    if (baseAngle == -1) {
                        angles[i] = (float) ((int) (Math.random() * 360));
                    } else {
                        angles[i] = (float) ((int) (Math.random() * 15) - Math.random() * 15 + baseAngle);
                    }
                    lifetimes[i] = (float) ((int) (Math.random() * lifeRange) + lifeRange);
                }
            }
        }
    }

    public void draw(Canvas canvas, float offsetX, float offsetY) {
        for (int i = 0; i < particleCount; ++i) {
            // Lifetime doubles as alpha, so a particle fades toward transparent as it ages. Paint
            // alpha covers 0 to 255.
            paint.setAlpha((int) lifetimes[i]);
            canvas.drawBitmap(bitmap, xs[i] + offsetX, ys[i] + offsetY, paint);
        }
    }

    public static String xorDecode(String input) {
        // Characters are XORed with two alternating keys, counted from the end
        int len = input.length();
        char[] buf = new char[len];
        // Walks from the last character in steps of two. For length 5, indices 4, 2 and 0 use the
        // first key and indices 3 and 1 use the second. The break skips the paired write once the
        // walk reaches index 0.
        for (int i = len - 1; i >= 0; i -= 2) {
            buf[i] = (char) (input.charAt(i) ^ 77);
            if (i - 1 < 0) {
                break;
            }
            buf[i - 1] = (char) (input.charAt(i - 1) ^ 50);
        }
        return new String(buf);
    }
}
