/*
 * Lays out two columns of buttons: seven gold packs on the left, each passed to buyGold, and props
 * 11 to 13 on the right, each bought once through buyProps, with a count below each prop.
 * freshProp re-reads the gold and counts from Share. It runs once on creation and must be called
 * again for the readouts to change.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.orangegame.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.text.ChangeableText;

/** The shop: gold packs bought through billing, props 11, 12 and 13 for 600 gold, and their readouts. */
public class ShopScene extends BoardScene {
    private static final String[][] GOLD_PACKS = { MyPay.Pay_1yuan, MyPay.Pay_2yuan, MyPay.Pay_4yuan,
            MyPay.Pay_5yuan, MyPay.Pay_6yuan, MyPay.Pay_8yuan, MyPay.Pay_10yuan };
    private static final int[] PROPS = { 11, 12, 13 };

    public ChangeableText goldText;
    public ChangeableText[] propTexts = new ChangeableText[PROPS.length];

    public ShopScene(MyGame pContext) {
        super(pContext, "huan_bg");
        PackerSprite gold = new PackerSprite(30, 30, "hud_gold");
        attachChild(gold);
        goldText = new ChangeableText(gold.getRightX() + 10, 30, "");
        attachChild(goldText);
        for (int n = 0; n < GOLD_PACKS.length; n++) {
            final String[] pack = GOLD_PACKS[n];
            // Row n's button spans y 100+80n to 160+80n, so its centre is (120, 130+80n); the
            // second pack sits at (120, 210), where PurchaseTest taps.
            addButton(button(30, 100 + n * 80, 180, 60, "shop_gold" + (n + 1), this,
                    () -> MyPay.getInstance().buyGold(pack)));
        }
        for (int n = 0; n < PROPS.length; n++) {
            final int propId = PROPS[n];
            addButton(button(260, 100 + n * 80, 180, 60, "shop_prop" + propId, this,
                    () -> MyPay.getInstance().buyProps(propId, 1)));
            // The count sits at y 165+80n, just under its button, and shares the button's x.
            propTexts[n] = new ChangeableText(260, 165 + n * 80, "");
            attachChild(propTexts[n]);
        }
        freshProp();
    }

    /** Shows the stored gold and prop counts. */
    public void freshProp() {
        goldText.setText(String.valueOf(Share.getGold(mContext)));
        for (int n = 0; n < PROPS.length; n++) {
            propTexts[n].setText(String.valueOf((int) Share.getProps(mContext, PROPS[n])));
        }
    }
}
