/*
 * Sets up the single activity and then swaps whole scenes through Into, which every screen calls
 * to move on. onCreate stores the static instance first, then builds the sound loader, starts
 * billing and opens the menu. Scenes built later reach the activity through getInstance, so that
 * order matters. Into keeps at most one GameScene and one ShopScene, and clears both whenever
 * another scene opens.
 */
package com.mivonor.pacific;

import android.os.Bundle;

import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.HelpScene;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.SettingScene;
import com.mivonor.pacific.scene.ShopScene;
import com.mivonor.pacific.util.SceneCallBack;
import com.mivonor.pacific.util.SoundLoader;
import com.orangegame.engine.SceneActivity;
import com.orangegame.engine.entity.scene.SingleScreenScene;

/** The launcher activity: starts the billing and the main menu, and switches the scenes. */
public class MyGame extends SceneActivity implements SceneCallBack {
    /** The main menu's scene number, which the other scenes go back to. */
    public static final int MENU = 1;

    /**
     * Set in onCreate before any scene is built, because BoardScene.button and RecordScene read it
     * through getInstance.
     */
    private static MyGame instance;
    private SoundLoader mSoundLoader;
    private MenuScene menuScene;
    private GameScene gameScene;
    private ShopScene shopScene;

    public static MyGame getInstance() {
        return instance;
    }

    public SoundLoader getmSoundLoader() {
        return mSoundLoader;
    }

    /** The running game, or null. */
    public GameScene getGameScene() {
        return gameScene;
    }

    /** The open shop, or null. */
    public ShopScene getShopScene() {
        return shopScene;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, Constant.CAMERA_WIDTH, Constant.CAMERA_HEIGHT);
        instance = this;
        mSoundLoader = new SoundLoader();
        MyPay.getInstance().init(this);
        Into(MENU, null);
    }

    /** 10 the game, 6 the shop, 3 the settings, 4 the help, MENU a new main menu. */
    @Override
    public void Into(int sceneNum, int[] args) {
        // Both stay null unless their case picks them, so after the assignments below getGameScene
        // and getShopScene are non-null only while that scene is shown.
        GameScene game = null;
        ShopScene shop = null;
        SingleScreenScene scene;
        switch (sceneNum) {
        case 10:
            // Stops the current menu's music before the game opens; menuScene is set by the MENU
            // case, which onCreate runs first.
            menuScene.stopMusic();
            scene = game = new GameScene(this);
            break;
        case 6:
            scene = shop = new ShopScene(this);
            break;
        case 3:
            scene = new SettingScene(this);
            break;
        case 4:
            scene = new HelpScene(this);
            break;
        case MENU:
            menuScene = new MenuScene(this, this);
            // The activity shows the menu's childScene, not the MenuScene itself, and the tests
            // compare getScene with it.
            scene = menuScene.childScene;
            break;
        default:
            // An unknown number returns before anything changes, so the shown scene and both
            // fields are kept.
            return;
        }
        gameScene = game;
        shopScene = shop;
        setScene(scene);
    }
}
