/*
 * Launches the game with various stored gift indexes and checks the main menu. It covers which
 * buttons are registered while the gift panel is up, what a gift buy does with and without
 * payment, and how back works on the panel and on the menu. It also checks that the menu music
 * follows the activity's pause and resume and the music setting. touchAreas reads the menu scene's
 * registered areas through reflection, and the lists are compared in order.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.MenuScene;

import java.util.Arrays;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start, the gift panel, the back key and the music of the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTest {

    private List<?> touchAreas() throws Exception {
        return field(menu().childScene, "mTouchAreas");
    }

    private List<Object> mainButtons() throws Exception {
        MenuScene menu = menu();
        return Arrays.asList(field(menu, "startGame"), field(menu, "record"), field(menu, "setting"),
                field(menu, "help"), field(menu, "shop"));
    }

    @Test
    public void startShowsMenuWithOnlyTheStoredGiftLive() throws Exception {
        // Index 2 makes the third pack the next on offer, so only its button and the panel's back
        // are registered.
        Share.setLibao(app, 2);
        launch();
        MenuScene menu = menu();
        assertSame(menu.childScene, game.getScene());
        assertTrue(game.getmSoundLoader().gameMusicMap.get("menu").isPlaying());
        Entity panel = field(menu, "liBao_Layout");
        assertSame(menu.childScene, panel.getParent());
        assertEquals(Arrays.asList(field(menu, "libao3"), field(menu, "back")), touchAreas());

        // libao1 is drawn but not registered, so the tap must change nothing and raise no toast.
        tap((Entity) field(menu, "libao1"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void giftBuyFailsUnpaidAndAddsGoldPaid() throws Exception {
        launch();
        Entity panel = field(menu(), "liBao_Layout");
        tap((Entity) field(menu(), "libao1"));
        // With payment refused, the buy leaves the gold and the gift index at 0, hides the panel
        // and gives the main buttons their touches back.
        assertEquals("购买礼包1失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Share.getGold(app));
        assertEquals(0, Share.getLibao(app));
        assertFalse(panel.isVisible());
        assertTrue(touchAreas().containsAll(mainButtons()));

        // Cleared again before the second launch, as resetStatics does before each test.
        MenuScene.isOnline = false;
        launch();
        Purchase.setPaid(true);
        tap((Entity) field(menu(), "libao1"));
        assertEquals("成功购买礼包1", ShadowToast.getTextOfLatestToast());
        // Gift 1 adds 10 gold and moves the index on to 1, the next pack.
        assertEquals(10, Share.getGold(app));
        assertEquals(1, Share.getLibao(app));
    }

    @Test
    public void giftPanelBackLeavesTheMenuLive() throws Exception {
        launch();
        Entity panel = field(menu(), "liBao_Layout");
        // Back on the gift panel detaches it and leaves exactly the five main buttons registered,
        // in order, with no buy.
        tap((Entity) field(menu(), "back"));
        assertNull(panel.getParent());
        assertEquals(mainButtons(), touchAreas());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backKeyAsksBeforeLeaving() {
        launch();
        pressBack();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏", shadowOf(dialog).getMessage());
        assertEquals("提示", shadowOf(dialog).getTitle());
        // The negative button keeps the game running; a second back followed by the positive
        // button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(game.isFinishing());

        pressBack();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void musicFollowsTheActivityAndTheSetting() {
        launch();
        Music music = game.getmSoundLoader().gameMusicMap.get("menu");
        // Pausing stops the track, and resuming plays it again with its volume taken from
        // MUSIC_STATUS: 0 while true and 1 while false.
        controller.pause();
        assertFalse(music.isPlaying());
        Constant.MUSIC_STATUS = true;
        controller.resume();
        assertTrue(music.isPlaying());
        assertEquals(0f, music.getVolume(), 0);
        Constant.MUSIC_STATUS = false;
        controller.pause().resume();
        assertEquals(1f, music.getVolume(), 0);
    }

    @Test
    public void initReachesTheBilling() {
        launch();
        // The billing's init result is logged under the tag "TAG", and its status code must equal
        // Purchase.INIT_OK.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream()
                .anyMatch(log -> log.msg.contains("status code = " + Purchase.INIT_OK)));
    }
}
