/*
 * Opens each main-menu screen and leaves it again, checking both the scene shown and the fields
 * MyGame keeps. Every test starts from a launched game whose stored gift index is 8, all packs
 * bought, so the main buttons take touches at once. After a full scene is left, assertBackOnMenu
 * checks three things: a new menu was built, the game and shop fields were cleared, and the new
 * menu still answers a tap.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.HelpScene;
import com.mivonor.pacific.scene.MenuScene;
import com.mivonor.pacific.scene.RecordScene;
import com.mivonor.pacific.scene.SettingScene;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's buttons open their scenes, and each scene goes back to a live menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuButtonsTest extends GameTest {
    /**
     * The back button's centre: x 240, and y 720 plus half its 45 height.
     */
    static final float BACK_X = Constant.CX, BACK_Y = 742;
    private MenuScene menu;

    @Before
    public void startWithoutGiftPanel() throws Exception {
        Share.setLibao(app, 8);
        launch();
        menu = menu();
    }

    private void tapMenu(String pButton) throws Exception {
        tap((Entity) field(menu, pButton));
    }

    /** Back has left the scene for a new, live main menu. */
    private void assertBackOnMenu() throws Exception {
        // Into(MENU) always builds a new MenuScene, so the old menu must differ from the current
        // one.
        assertNotSame(menu, menu());
        assertSame(menu().childScene, game.getScene());
        assertNull(game.getGameScene());
        assertNull(game.getShopScene());
        menu = menu();
        // Opening the ranking proves that the new menu's buttons are registered, not only drawn.
        tapMenu("record");
        assertTrue(menu.childScene.getChildScene() instanceof RecordScene);
    }

    @Test
    public void startGameOpensTheGameAndBackKeyReturns() throws Exception {
        Share.setGold(app, 70);
        tapMenu("startGame");
        // Fetched after the tap, from the loader that MyGame keeps for its lifetime.
        Music music = game.getmSoundLoader().gameMusicMap.get("menu");
        assertSame(game.getGameScene(), game.getScene());
        assertEquals("70", game.getGameScene().getMyHUD().goldText.getText());
        // Starting the game stops the menu track, and a pause and resume of the activity must not
        // start it again.
        assertFalse(music.isPlaying());
        controller.pause().resume();
        assertFalse(music.isPlaying());

        pressBack();
        assertBackOnMenu();
        // The new menu plays its track once more.
        assertTrue(music.isPlaying());
    }

    @Test
    public void shopOpensWithReadoutsAndGoesBack() throws Exception {
        Share.setGold(app, 1200);
        Share.setProps(app, 12, 3);
        tapMenu("shop");
        assertSame(game.getShopScene(), game.getScene());
        assertEquals("1200", game.getShopScene().goldText.getText());
        // Index 1 of propTexts is prop 12, the second of 11, 12 and 13.
        assertEquals("3", game.getShopScene().propTexts[1].getText());
        tap(BACK_X, BACK_Y);
        assertBackOnMenu();
    }

    @Test
    public void rankingOpensOverTheMenuAndCloses() throws Exception {
        // The ranking opens as a child of the menu's scene, so closing it must leave the same menu
        // shown and live; the later shop tap proves that.
        tapMenu("record");
        assertTrue(menu.childScene.getChildScene() instanceof RecordScene);
        tap(BACK_X, BACK_Y);
        assertNull(menu.childScene.getChildScene());
        assertSame(menu.childScene, game.getScene());
        tapMenu("shop");
        assertSame(game.getShopScene(), game.getScene());
    }

    @Test
    public void settingsTurnMusicOffAndOn() throws Exception {
        Music music = game.getmSoundLoader().gameMusicMap.get("menu");
        tapMenu("setting");
        assertTrue(game.getScene() instanceof SettingScene);
        // The music button is centred on the camera, so both taps hit it: the first turns the
        // music off and the second turns it on again.
        tap(Constant.CX, Constant.CY);
        assertTrue(Constant.MUSIC_STATUS);
        assertEquals(0f, music.getVolume(), 0);
        tap(Constant.CX, Constant.CY);
        assertFalse(Constant.MUSIC_STATUS);
        assertEquals(1f, music.getVolume(), 0);
        tap(BACK_X, BACK_Y);
        assertBackOnMenu();
    }

    @Test
    public void helpOpensAndGoesBack() throws Exception {
        tapMenu("help");
        assertTrue(game.getScene() instanceof HelpScene);
        tap(BACK_X, BACK_Y);
        assertBackOnMenu();
    }
}
