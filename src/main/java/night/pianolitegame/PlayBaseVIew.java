/*
 * Runs one round of the tile game after another on BaseVIew's frame loop. Touches play tiles and
 * add rows; update() moves every tile toward its target and drops the lowest played row once it
 * leaves the grid; draw() paints the rows, the score and, after a round, the best score and a
 * share button. When a round ends, the score joins the stored high scores, and the next press
 * either shares a capture of the screen or starts a new round. Rows, played, score and roundOver
 * are shared by these methods and read directly by the tests.
 */
package night.pianolitegame;

import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;

import com.nights.in.miami.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import night.nudge.BaseVIew;
import unnamed.Cursor;
import unnamed.ImageSharer;
import unnamed.PreferencesStore;
import unnamed.TextElement;
import unnamed.ValueHolder;

// The tile game: tap the black tile of the lowest row still to play, and the rows move down.
public class PlayBaseVIew extends BaseVIew {
    /**
     * Most scores kept in the store; lower ones are cut off after sorting.
     */
    private static final int HIGH_SCORES = 10;
    // The rows of tiles, the lowest first; the lowest `played` rows are played and on their way out.
    public final ArrayList<Cursor[]> rows = new ArrayList<>();
    /**
     * rows.get(played) is the row to play next; update() lowers this by one each time it removes a
     * row from the front, so that index stays right.
     */
    public int played;
    public int score;
    public boolean roundOver;
    public TextElement scoreText;
    public TextElement bestText;
    public TextElement shareButton;
    public final ImageSharer sharer = new ImageSharer();
    private final Random random = new Random();
    private PreferencesStore store;
    private int blocks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        blocks = getResources().getInteger(R.integer.blocks_row);
        store = new PreferencesStore(this);
        sharer.setTitle(getString(R.string.share_title));
        sharer.setMessage(getString(R.string.share_message));
        sharer.setPositiveLabel(getString(R.string.share_positive));
        sharer.setTag(getString(R.string.share_tag));
        int red = getResources().getColor(R.color.red);
        scoreText = new TextElement("0", 32, Typeface.DEFAULT_BOLD, red, scaleSize(16), scaleSize(16), this, false);
        bestText = new TextElement("", 24, Typeface.DEFAULT, red, scaleSize(16), scaleSize(64), this, false);
        // The share button is half the screen wide and 56 dp tall, centred both ways.
        float width = getScreenWidth() / 2f;
        float height = scaleSize(56);
        shareButton = new TextElement(getString(R.string.share), 24, Typeface.DEFAULT_BOLD, getResources().getColor(R.color.white),
                (getScreenWidth() - width) / 2, (getScreenHeight() - height) / 2, height, width, red, this, false);
        // Needs blocks and scoreText to be set above, since newRound builds rows of blocks tiles
        // and resets the score text.
        newRound();
    }

    private void newRound() {
        rows.clear();
        // Adds rows from the bottom grid row up, so rows.get(0) is the lowest; with 4 blocks the
        // rows would sit at grid rows 3, 2, 1, 0.
        for (int row = blocks - 1; row >= 0; row--) {
            rows.add(newRow(gridToScreenY(row)));
        }
        played = 0;
        score = 0;
        roundOver = false;
        scoreText.text = "0";
    }

    private Cursor[] newRow(int y) {
        Cursor[] row = new Cursor[blocks];
        // Exactly one tile per row is black, at a random column from 0 to blocks - 1.
        int black = random.nextInt(blocks);
        for (int column = 0; column < blocks; column++) {
            row[column] = new Cursor(gridToScreenX(column), y, this, column == black ? Cursor.COLOR_BLACK : Cursor.COLOR_WHITE);
        }
        return row;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press counts; releases and moves go to the default handling, so a tap acts
        // once.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }
        // After a round has ended, any press that misses the share button starts a new round.
        if (roundOver) {
            if (shareButton.onTouchEvent(event)) {
                sharer.share(this, ImageSharer.captureView(this));
            } else {
                newRound();
            }
            return true;
        }
        for (Cursor[] row : rows) {
            for (Cursor tile : row) {
                if (tile.hitTest(event)) {
                    // A hit scores only on the black tile of the next row to play; a tile in any
                    // other row, or a white tile, ends the round. The search stops at the first
                    // tile hit.
                    if (row == rows.get(played) && tile.state == Cursor.COLOR_BLACK) {
                        play(tile);
                    } else {
                        tile.markRed();
                        endRound();
                    }
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    // Marks the tile played, and every row moves down one cell while a new one comes in from above.
    private void play(Cursor tile) {
        tile.markGrey();
        score++;
        played++;
        scoreText.text = String.valueOf(score);
        // One cell of height in pixels; the new row starts one cell above the screen, so the shift
        // below brings it to y 0.
        int cell = gridToScreenY(1);
        rows.add(newRow(-cell));
        for (Cursor[] row : rows) {
            for (Cursor each : row) {
                // Adds to the target rather than the position, so quick taps stack up their
                // shifts; the step is an eighth of a cell, never below 1, so a small cell still
                // moves.
                each.setTarget(each.targetY + cell, Math.max(1, cell / 8));
            }
        }
    }

    private void endRound() {
        roundOver = true;
        ValueHolder highScores = store.load();
        ArrayList<Integer> best = new ArrayList<>();
        // items is null before any score has been stored; the stored strings are parsed back into
        // numbers.
        if (highScores.items != null) {
            for (String item : highScores.items) {
                best.add(Integer.valueOf(item));
            }
        }
        best.add(score);
        // Descending order puts the best first before trimming to HIGH_SCORES; e.g. stored 5 and 3
        // with a score of 4 give 5, 4, 3.
        Collections.sort(best, Collections.reverseOrder());
        highScores.items = new String[Math.min(best.size(), HIGH_SCORES)];
        for (int i = 0; i < highScores.items.length; i++) {
            highScores.items[i] = String.valueOf(best.get(i));
        }
        store.save(highScores);
        // best always holds at least this round's score, so index 0 exists.
        bestText.text = getString(R.string.best_score, best.get(0));
    }

    @Override
    public void update() {
        for (Cursor[] row : rows) {
            for (Cursor tile : row) {
                tile.move();
            }
        }
        // When the first tile of the lowest row gives false from checkWholeGrid, that whole row
        // goes; at most one row is dropped per frame, and only while a played row exists.
        if (played > 0 && !rows.get(0)[0].checkWholeGrid()) {
            rows.remove(0);
            played--;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (Cursor[] row : rows) {
            for (Cursor tile : row) {
                tile.draw(canvas);
            }
        }
        scoreText.draw(canvas);
        // The best score and the share button show only between endRound and the next newRound.
        if (roundOver) {
            bestText.draw(canvas);
            shareButton.draw(canvas);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission result to the sharer, whose share flow goes on from there once the
        // permission is granted.
        sharer.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
