/*
 * Base activity for the games: it fills the screen with one custom view and runs a frame loop on
 * the Choreographer. Each frame calls update(), then invalidates the view, whose onDraw calls
 * draw(canvas); subclasses override these two empty hooks. The loop runs only between onResume and
 * onPause, which post and remove the frame callback. Helpers map grid cells to pixels by splitting
 * each screen axis into blocks_row cells, and turn dp sizes into pixels.
 */
package night.nudge;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.nights.in.miami.R;

public class BaseVIew extends FragmentActivity implements Choreographer.FrameCallback {
    public RelativeLayout contentLayout;
    // Drawing classes outline their hit rectangles when this is set.
    public boolean debugDraw;
    private View gameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentLayout = new RelativeLayout(this);
        gameView = new GameView(this);
        contentLayout.addView(gameView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        setContentView(contentLayout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Choreographer.getInstance().removeFrameCallback(this);
    }

    // The game loop: each frame the game moves on, is drawn again, and asks for the next frame.
    @Override
    public void doFrame(long frameTimeNanos) {
        update();
        gameView.invalidate();
        // A posted frame callback fires once, so it must be posted again each frame; removing it
        // in onPause is what stops the loop.
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void update() {
    }

    public void draw(Canvas canvas) {
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public int gridToScreenX(int x) {
        // Multiplies before dividing, so the integer division truncates only once; if blocks_row
        // were 4 on a 1080-px-wide screen, cell 3 gives 3 * 1080 / 4 = 810.
        return x * getScreenWidth() / getResources().getInteger(R.integer.blocks_row);
    }

    public int gridToScreenY(int y) {
        return y * getScreenHeight() / getResources().getInteger(R.integer.blocks_row);
    }

    public float getSpeedForLevel(int level) {
        // One percent of the screen width per level, e.g. 1080 px at level 3 gives 32.4.
        return getScreenWidth() / 100f * level;
    }

    public float scaleSize(int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
    }

    private class GameView extends View {
        GameView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            BaseVIew.this.draw(canvas);
        }
    }
}
