/*
 * Draws the stored gold over the game and holds two hidden full-screen panels, revive and
 * activation, each with one buy button. show makes a panel visible, pauses the game and registers
 * the panel's button on the GameScene, so the button takes touches only while its panel is up.
 * refreshGold re-reads the gold from Share on each call, so the readout changes only when it is
 * called.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.entity.view.ViewGroupEntity;

import org.anddev.andengine.entity.text.ChangeableText;

/** The game's HUD: the stored gold, and the revive and activation panels with their buy buttons. */
public class MyHUD extends ViewGroupEntity {
    private final MyGame mContext;
    private final GameScene mGameScene;
    public ChangeableText goldText;
    public ViewGroupEntity revivePanel, activityPanel;
    private final MyButton reviveBuy, activityBuy;

    public MyHUD(MyGame pContext, GameScene pGameScene) {
        // Sized to the scene's right and bottom edges, so the panels built below cover the whole
        // screen.
        super(0, 0, pGameScene.getRightX(), pGameScene.getBottomY());
        mContext = pContext;
        mGameScene = pGameScene;
        PackerSprite gold = new PackerSprite(10, 10, "hud_gold");
        attachChild(gold);
        goldText = new ChangeableText(gold.getRightX() + 10, 10, "");
        attachChild(goldText);
        refreshGold();
        reviveBuy = BoardScene.button(0, 0, 111, 45, "buy_revive", pGameScene, () -> {
            // The flag is raised before buyProps runs, so it is already set during the buy of prop
            // 13.
            mGameScene.getRole().buyInGame = true;
            MyPay.getInstance().buyProps(13, 1);
        });
        revivePanel = panel("revive_word", reviveBuy);
        activityBuy = BoardScene.button(0, 0, 111, 45, "buy_activity", pGameScene,
                () -> MyPay.getInstance().buyMap());
        activityPanel = panel("activity_word", activityBuy);
    }

    /** A hidden panel: a board, its text and its buy button. */
    private ViewGroupEntity panel(String pWord, MyButton pBuy) {
        // Every panel is as large as the HUD, and its parts are centred on the camera: the board
        // at (240, 400), the text 50 above, and the buy button 50 below at (240, 450), the point
        // PurchaseTest taps as PANEL_BUY_Y.
        ViewGroupEntity panel = new ViewGroupEntity(0, 0, getWidth(), getHeight());
        PackerSprite board = new PackerSprite(0, 0, "panel_board");
        board.setCentrePosition(Constant.CX, Constant.CY);
        panel.attachChild(board);
        PackerSprite word = new PackerSprite(0, 0, pWord);
        word.setCentrePosition(Constant.CX, Constant.CY - 50);
        panel.attachChild(word);
        pBuy.setCentrePosition(Constant.CX, Constant.CY + 50);
        panel.attachChild(pBuy);
        panel.setVisible(false);
        attachChild(panel);
        return panel;
    }

    private void show(ViewGroupEntity pPanel, MyButton pBuy, boolean pShow) {
        pPanel.setVisible(pShow);
        if (pShow) {
            mGameScene.pauseGame();
            mGameScene.registerTouchArea(pBuy);
        } else {
            mGameScene.unregisterTouchArea(pBuy);
        }
    }

    public void refreshGold() {
        goldText.setText(String.valueOf(Share.getGold(mContext)));
    }

    /** Pauses the game and offers a life for the dead role. */
    public void displayRevive() {
        show(revivePanel, reviveBuy, true);
    }

    public void unDisplayRevive() {
        show(revivePanel, reviveBuy, false);
    }

    /** Pauses the game and offers the full game at the trial's end. */
    public void displayActivity() {
        show(activityPanel, activityBuy, true);
    }

    public void unDisplayActivity() {
        show(activityPanel, activityBuy, false);
    }
}
