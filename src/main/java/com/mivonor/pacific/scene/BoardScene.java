/*
 * Base screen for the menu's boards: it centres a board image, adds a back button, and gives
 * subclasses addButton and the button factory. Tapping back runs onBack, which opens a fresh main
 * menu unless a subclass overrides it.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.input.touch.TouchEvent;

/** A screen of the menu's: a board and a back button, which returns to the menu. */
public class BoardScene extends SingleScreenScene {
    protected final MyGame mContext;

    public BoardScene(MyGame pContext, String pBoard) {
        mContext = pContext;
        PackerSprite board = new PackerSprite(0, 0, pBoard);
        board.setCentrePosition(Constant.CX, Constant.CY);
        attachChild(board);
        // At y 720 with height 45 the button's centre is at y 742.5, which the tests tap as 742;
        // its x is then centred on 240.
        MyButton back = button(0, 720, 111, 45, "back", this, () -> onBack());
        back.setCentrePositionX(Constant.CX);
        addButton(back);
    }

    protected void onBack() {
        mContext.Into(MyGame.MENU, null);
    }

    protected void addButton(MyButton pButton) {
        attachChild(pButton);
        // A button that is attached but not registered is drawn yet never receives touches.
        registerTouchArea(pButton);
    }

    /** A button that runs pAction on each completed tap. */
    static MyButton button(float pX, float pY, float pWidth, float pHeight, String pLabel,
            SingleScreenScene pScene, final Runnable pAction) {
        return new MyButton(pX, pY, "buttonBg2", "buttonHit2", pLabel, MyGame.getInstance(), pWidth,
                pHeight, pScene) {
            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if (onClick) {
                    // The flag is cleared before the action runs, so each completed tap runs
                    // pAction exactly once.
                    onClick = false;
                    pAction.run();
                }
                return true;
            }
        };
    }
}
