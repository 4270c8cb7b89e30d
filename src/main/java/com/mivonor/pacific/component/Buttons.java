/*
 * An image button that turns a touch down and a later touch up into a one-shot onClick flag, and
 * shows itself at 0.6 alpha while held.
 */
package com.mivonor.pacific.component;

import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

/** A button of one image, dimmed while pressed. */
public class Buttons extends PackerSprite implements ITouchArea {
    /** Set by a completed tap, a down and then an up on the button; the owner clears it. */
    public boolean onClick;
    private boolean pressed;

    public Buttons(float pX, float pY, String pImage) {
        super(pX, pY, pImage);
    }

    public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pAreaTouchEvent.isActionDown()) {
            pressed = true;
        } else if (pAreaTouchEvent.isActionUp()) {
            // An up with no earlier down on this button gives false, and this also overwrites a
            // tap the owner has not read yet.
            onClick = pressed;
            pressed = false;
        }
        setAlpha(pressed ? 0.6f : 1);
        return true;
    }
}
