package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.Iterator;

import night.nudge.BaseVIew;

public class ObstacleSpawner {
    public static final int MODE_DOWN = 0;
    public static final int MODE_RIGHT = 1;
    public static final int MODE_LEFT = 2;
    public static final int MODE_UP = 3;
    public Boolean autoRemove;
    public int mode;
    public ArrayList sprites;
    public Sprite[] templates;
    public BaseVIew view;
    public float ratioA;
    public float ratioB;
    public ArrayList starts;
    public ArrayList limits;
    public ArrayList intervals;
    public ArrayList patterns;
    public int tick;



    public ObstacleSpawner(Sprite[] objs, BaseVIew view, Boolean removeNonActive, int mode, float ratioA, float ratioB) {
        this.autoRemove = true;
        this.mode = 0;
        this.sprites = new ArrayList();
        this.limits = new ArrayList();
        this.intervals = new ArrayList();
        this.patterns = new ArrayList();
        this.starts = new ArrayList();
        this.tick = 0;
        this.templates = objs;
        this.tick = 0;
        this.view = view;
        this.autoRemove = removeNonActive;
        this.mode = mode;
        this.ratioA = ratioA;
        this.ratioB = ratioB;
    }

    private void trySpawn(int begin, int end, Integer[] pat, int interval) {
        // An end of -1 means the spawn window stays open once begin is reached
        if (this.tick < begin || end != -1) {
            if (this.tick < begin || this.tick >= end) {
                return;
            }
        }
        if (this.tick % (100 - interval) == 0) {
            this.sprites.add(this.templates[pat[(int) (Math.random() * pat.length)].intValue()].copy());
            if (mode == MODE_LEFT) {
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posX = this.view.getScreenWidth() + ((Sprite) this.sprites.get(this.sprites.size() - 1)).getWidth();
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posY = (float) ((((double) (((float) this.view.getScreenHeight()) * (1.0f - this.ratioA - this.ratioB))) * Math.random()) + ((double) (((float) this.view.getScreenHeight()) * this.ratioA)));
            }
            if (mode == MODE_RIGHT) {
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posX = -((Sprite) this.sprites.get(this.sprites.size() - 1)).getWidth();
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posY = (float) ((((double) (((float) this.view.getScreenHeight()) * (1.0f - this.ratioA - this.ratioB))) * Math.random()) + ((double) (((float) this.view.getScreenHeight()) * this.ratioA)));
            }
            if (mode == MODE_DOWN) {
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posY = -((Sprite) this.sprites.get(this.sprites.size() - 1)).getHeight();
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posX = (float) ((((double) (((float) this.view.getScreenWidth()) * (1.0f - this.ratioA - this.ratioB))) * Math.random()) + ((double) (((float) this.view.getScreenWidth()) * this.ratioA)));
            }
            if (mode == MODE_UP) {
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posY = this.view.getScreenHeight() + ((Sprite) this.sprites.get(this.sprites.size() - 1)).getHeight();
                ((Sprite) this.sprites.get(this.sprites.size() - 1)).posX = (float) ((((double) (((float) this.view.getScreenWidth()) * (1.0f - this.ratioA - this.ratioB))) * Math.random()) + ((double) (((float) this.view.getScreenWidth()) * this.ratioA)));
            }
        }
    }

    public void draw(Canvas canvas) {
        Iterator iterator = this.sprites.iterator();
        while (iterator.hasNext()) {
            ((Sprite) iterator.next()).draw(canvas);
        }
    }

    public void resetTick() {
        this.tick = 0;
    }

    public void update() {
        this.tick++;
        for (int k = 0; k < this.starts.size(); k++) {
            trySpawn(((Integer) this.starts.get(k)).intValue(), ((Integer) this.limits.get(k)).intValue(), (Integer[]) this.patterns.get(k), ((Integer) this.intervals.get(k)).intValue());
        }
        int i = 0;
        while (i < this.sprites.size()) {
            ((Sprite) this.sprites.get(i)).move();
            if (this.autoRemove.booleanValue() && !((Sprite) this.sprites.get(i)).isInsideView()) {
                if (this.mode == MODE_RIGHT && ((Sprite) this.sprites.get(i)).posX > this.view.getScreenWidth()) {
                    this.sprites.remove(i--);
                }
                if (this.mode == MODE_LEFT && ((Sprite) this.sprites.get(i)).posX < 0.0f) {
                    this.sprites.remove(i--);
                }
                if (this.mode == MODE_DOWN && ((Sprite) this.sprites.get(i)).posY > this.view.getScreenHeight()) {
                    this.sprites.remove(i--);
                }
                if (this.mode == MODE_UP && ((Sprite) this.sprites.get(i)).posY < 0.0f) {
                    this.sprites.remove(i--);
                }
            }
            i++;
        }
    }

    public void addSpawn(int begin, int end, Integer[] pat, int interval) {
        this.starts.add(Integer.valueOf(begin));
        this.limits.add(Integer.valueOf(end));
        this.patterns.add(pat);
        this.intervals.add(Integer.valueOf(interval));
    }
}
