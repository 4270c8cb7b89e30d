/*
 * Builds the game screen from a background, the role at (240, 600) and the HUD, attached in that
 * order so the HUD draws over the role. It reads the stored activation once on creation, and later
 * buys update it through setActivity. isPause is only a flag: the HUD's panels set it and goonGame
 * clears it.
 */
package com.mivonor.pacific.scene;

import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;

/**
 * The game: the role and the HUD. The play itself (what moves, what hurts the role, where a trial
 * ends) is not here; it calls the HUD's displayRevive and displayActivity.
 */
public class GameScene extends SingleScreenScene {
    private final MyGame mContext;
    private final Role role;
    private final MyHUD myHUD;
    /** Whether the full game is bought. */
    public boolean isActivity;
    /** True while a panel holds the game. */
    public boolean isPause;

    public GameScene(MyGame pContext) {
        mContext = pContext;
        isActivity = Share.getActivity(pContext);
        attachChild(new PackerSprite(0, 0, "game_bg"));
        role = new Role(this);
        role.setCentrePosition(Constant.CX, Constant.CY + 200);
        attachChild(role);
        myHUD = new MyHUD(pContext, this);
        attachChild(myHUD);
    }

    public Role getRole() {
        return role;
    }

    public MyHUD getMyHUD() {
        return myHUD;
    }

    public void setActivity(boolean pActivity) {
        isActivity = pActivity;
    }

    public void pauseGame() {
        isPause = true;
    }

    public void goonGame() {
        isPause = false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens a new main menu, and MyGame.Into then drops this scene from getGameScene.
            mContext.Into(MyGame.MENU, null);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
