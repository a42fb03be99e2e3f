package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import night.nudge.BaseVIew;

public class ScrollingBackground {
    public Sprite firstLayer;
    public Sprite secondLayer;
    public int speedLevel;
    public BaseVIew view;
    public ScrollingBackground(Bitmap bmp, BaseVIew view, int y, int speedLevel) {
        this.firstLayer = new Sprite(new AnimatedSprite(bmp, view.getScreenWidth()),0, y,view, false);
        this.secondLayer = new Sprite(new AnimatedSprite(bmp,view.getScreenWidth()),this.firstLayer.getWidth(),y,view,  false);
        this.speedLevel = speedLevel;
        this.view = view;

        layout();
    }
public void update(){
        this.firstLayer.move();
        this.secondLayer.move();
        // Wrap each layer around once it has scrolled fully off the left edge
        if(this.firstLayer.posX < -this.view.getScreenWidth()){
            this.firstLayer.posX = this.view.getScreenWidth();
        }

    if(this.secondLayer.posX < -this.view.getScreenWidth()){
        this.secondLayer.posX = this.view.getScreenWidth();
    }

}
public void layout(){
        this.firstLayer.velX = -this.view.getSpeedForLevel(this.speedLevel);
        this.secondLayer.velX = -this.view.getSpeedForLevel(this.speedLevel);

        this.firstLayer.posX = 0;
        this.secondLayer.posX = this.firstLayer.getWidth();

}
    public void draw(Canvas canvas){
        this.firstLayer.draw(canvas);
        this.secondLayer.draw(canvas);

    }

    public float getPosY() {
        return this.firstLayer.posY;
    }

    public void setPosY(float y) {
        this.firstLayer.posY = y;
        this.secondLayer.posY = y;

    }
}
