/*
 * The role sprite keeps its GameScene so that callRole can show the role again and resume the game
 * in one step.
 */
package com.mivonor.pacific.scene;

import com.orangegame.engine.entity.sprite.PackerSprite;

/** The player's role in the game. */
public class Role extends PackerSprite {
    /** Set while the revive panel's buy runs, so that a bought life brings the role back. */
    public boolean buyInGame;
    private final GameScene mGameScene;

    public Role(GameScene pGameScene) {
        super(0, 0, "role");
        mGameScene = pGameScene;
    }

    /** Brings the role back into play. */
    public void callRole() {
        setVisible(true);
        mGameScene.goonGame();
    }
}
