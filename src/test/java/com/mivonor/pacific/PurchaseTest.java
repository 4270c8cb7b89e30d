/*
 * Opens the shop or the game from the main menu and taps buy buttons by their screen positions,
 * with Purchase set to refuse or accept payment. Gold packs need payment, while props are paid
 * with stored gold, so those tests set the gold instead of the payment. Each test checks the
 * toast, the values stored in Share and the readouts on screen.
 */
package com.mivonor.pacific;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.MyHUD;
import com.mivonor.pacific.scene.ShopScene;

import mm.purchasesdk.Purchase;

import org.anddev.andengine.entity.Entity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MyPay's purchases through the shop's buttons and the game's revive and activation panels. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest extends GameTest {
    /** The centres of the shop's first gold pack and of its blood pack (prop 11); the panels' buy. */
    static final float GOLD_X = 120, PROP_X = 350, ROW_Y = 130, ROW_GAP = 80, PANEL_BUY_Y = Constant.CY + 50;

    @Before
    public void startWithoutGiftPanel() {
        // Index 8 means every gift pack is bought, so the menu's buttons are registered at launch.
        Share.setLibao(app, 8);
        launch();
    }

    private ShopScene openShop() throws Exception {
        tap((Entity) field(menu(), "shop"));
        return game.getShopScene();
    }

    private GameScene openGame() throws Exception {
        tap((Entity) field(menu(), "startGame"));
        return game.getGameScene();
    }

    @Test
    public void goldPackFailsUnpaidAndAddsGoldPaid() throws Exception {
        ShopScene shop = openShop();
        // The second row is the second gold pack, and the test expects it to give 1500 gold.
        tap(GOLD_X, ROW_Y + ROW_GAP);
        assertEquals("购买1500金币失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Share.getGold(app));
        Purchase.setPaid(true);
        tap(GOLD_X, ROW_Y + ROW_GAP);
        assertEquals("成功购买1500金币", ShadowToast.getTextOfLatestToast());
        assertEquals(1500, Share.getGold(app));
        // The shop's readout changes too, not only the stored gold.
        assertEquals("1500", shop.goldText.getText());
    }

    @Test
    public void propsCost600StoredGold() throws Exception {
        Share.setGold(app, 600);
        ShopScene shop = openShop();
        tap(PROP_X, ROW_Y);
        // 600 gold buys prop 11, which the test expects to arrive as 3; the gold falls to 0 and
        // both readouts follow.
        assertEquals("成功购买3枚血包", ShadowToast.getTextOfLatestToast());
        assertEquals(3f, Share.getProps(app, 11), 0);
        assertEquals(0, Share.getGold(app));
        assertEquals("3", shop.propTexts[0].getText());
        assertEquals("0", shop.goldText.getText());

        // With 0 gold left, prop 12's buy is refused and nothing stored changes.
        tap(PROP_X, ROW_Y + ROW_GAP);
        assertEquals("您的金币不足，请及时充值", ShadowToast.getTextOfLatestToast());
        assertEquals(0f, Share.getProps(app, 12), 0);
        assertEquals(0, Share.getGold(app));
    }

    @Test
    public void activationPanelBuysTheFullGame() throws Exception {
        GameScene gameScene = openGame();
        MyHUD hud = gameScene.getMyHUD();
        // Called directly, as the game's play would call it; the panel's buy button is registered
        // only from this point on.
        hud.displayActivity();
        assertTrue(gameScene.isPause);
        tap(Constant.CX, PANEL_BUY_Y);
        assertEquals("购买完成版游戏失败", ShadowToast.getTextOfLatestToast());
        // A refused payment keeps the panel up for another try.
        assertTrue(hud.activityPanel.isVisible());

        Purchase.setPaid(true);
        tap(Constant.CX, PANEL_BUY_Y);
        assertEquals("成功购买完成版游戏", ShadowToast.getTextOfLatestToast());
        assertTrue(Share.getActivity(app));
        // The bought activation reaches both Share and the open GameScene, the panel closes and
        // the game resumes.
        assertTrue(gameScene.isActivity);
        assertFalse(hud.activityPanel.isVisible());
        assertFalse(gameScene.isPause);
    }

    @Test
    public void revivePanelBuysALifeAndBringsTheRoleBack() throws Exception {
        Share.setGold(app, 600);
        GameScene gameScene = openGame();
        // The role is hidden first, so the test can see the bought life bring it back.
        gameScene.getRole().setVisible(false);
        gameScene.getMyHUD().displayRevive();
        tap(Constant.CX, PANEL_BUY_Y);
        // The revive buys prop 13 with gold: 600 gold pays for one, the HUD's readout drops to 0,
        // and buyInGame is cleared once the role is back.
        assertEquals(1f, Share.getProps(app, 13), 0);
        assertEquals("0", gameScene.getMyHUD().goldText.getText());
        assertFalse(gameScene.getMyHUD().revivePanel.isVisible());
        assertTrue(gameScene.getRole().isVisible());
        assertFalse(gameScene.getRole().buyInGame);
        assertFalse(gameScene.isPause);
    }
}
