/*
 * A button built from three stacked sprites: the background, a hidden pressed background and an
 * optional centred label, all sized to the given width and height. Touches swap the two
 * backgrounds while the button is held. On release they leave a one-shot onClick flag, which the
 * owner reads and clears, as BoardScene.button does.
 */
package com.mivonor.pacific.component;

import com.mivonor.pacific.MyGame;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.entity.view.ViewGroupEntity;

import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

/** A button of a background, a pressed background and a label, or of one image. */
public class MyButton extends ViewGroupEntity implements ITouchArea {
    /** Set by a completed tap, a down and then an up on the button; the owner clears it. */
    public boolean onClick;
    private boolean pressed;
    /** Whether the button is live; enableLibao sets it. */
    private boolean enabled;
    private final PackerSprite bg, hit;

    public MyButton(float pX, float pY, String pBg, String pHit, String pLabel, MyGame pContext,
            float pWidth, float pHeight, SingleScreenScene pScene) {
        super(pX, pY, pWidth, pHeight);
        bg = new PackerSprite(0, 0, pBg);
        bg.setSize(pWidth, pHeight);
        attachChild(bg);
        hit = new PackerSprite(0, 0, pHit);
        hit.setSize(pWidth, pHeight);
        hit.setVisible(false);
        attachChild(hit);
        if (pLabel != null) {
            PackerSprite label = new PackerSprite(0, 0, pLabel);
            label.setCentrePosition(pWidth / 2, pHeight / 2);
            attachChild(label);
        }
    }

    public MyButton(float pX, float pY, String pImage, MyGame pContext, float pWidth, float pHeight,
            SingleScreenScene pScene) {
        // Passes the same image as both backgrounds, so a press looks unchanged, and adds no
        // label.
        this(pX, pY, pImage, pImage, null, pContext, pWidth, pHeight, pScene);
    }

    public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pAreaTouchEvent.isActionDown()) {
            pressed = true;
        } else if (pAreaTouchEvent.isActionUp()) {
            // A completed tap needs both halves on this button: an up with no down gives false and
            // overwrites any unread tap.
            onClick = pressed;
            pressed = false;
        }
        // Exactly one background is visible at a time; the label stays above both because it was
        // attached last.
        hit.setVisible(pressed);
        bg.setVisible(!pressed);
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean pEnabled) {
        enabled = pEnabled;
    }
}
