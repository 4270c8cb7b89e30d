/*
 * Builds the main menu as an engine scene: a background, a logo and an invisible board holding the
 * start, shop, ranking, settings and honor buttons, whose taps are forwarded to the SceneCallBack
 * as numbered requests or open a RecordScene. The constructor first builds the scene, then reads
 * the gift level from Share; when it is below 8 and the static isOnline flag is still false, it
 * overlays a gift panel with eight purchase rows. Only the row matching that level, plus a back
 * button, gets a touch area, and the menu buttons are unregistered until a purchase or back
 * restores them. The scene also confirms exit on the back key and pauses or resumes the menu music
 * with its lifecycle.
 */
package com.mivonor.pacific.scene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.component.Buttons;
import com.mivonor.pacific.component.MyButton;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.pay.MyPay;
import com.mivonor.pacific.util.SceneCallBack;
import com.orangegame.engine.entity.scene.SingleScreenScene;
import com.orangegame.engine.entity.sprite.PackerSprite;
import com.orangegame.engine.entity.view.ViewGroupEntity;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Owns one SingleScreenScene (childScene) and every sprite and button attached to it; callers
 * reach the scene through the public childScene field.
 */
public class MenuScene {
    public MyGame mContext;
    private SceneCallBack mSceneCallBack;
    /**
     * Menu track taken from the sound loader's music map under the key "menu"; it is paused in
     * onPause and stopMusic and resumed in onResume.
     */
    private Music mMusic;
    public SingleScreenScene childScene;
    public boolean isNewGame;

    private PackerSprite bg;
    private MyButton goonGame, setting, help, moreGame;
    private PackerSprite board;

    /**
     * loadScene must run before the gift check, because initView, mainTouch and mainUnTouch all
     * use childScene and the buttons that initSprite creates.
     */
    public MenuScene(MyGame pContext, SceneCallBack pSceneCallBack) {
        this.mContext = pContext;
        this.mSceneCallBack = pSceneCallBack;
        this.mMusic = mContext.getmSoundLoader().gameMusicMap.get("menu");
        loadScene();
        // The gift level selects which single purchase row initView enables; values 0 to 7 each
        // map to one row.
        int i = Share.getLibao(mContext);
        // The panel is shown only while the level is below 8, and at most once while isOnline
        // stays true; within this class isOnline is only ever set to true.
        if (i < 8 && !isOnline) {
            isOnline = true;
            // Menu buttons lose their touch areas first so taps under the panel cannot reach them;
            // a buy tap or the back button calls mainTouch to register them again.
            mainUnTouch();
            initView(i);
        } else {
            mainTouch();
        }
    }

    /**
     * Pauses rather than stops, so the onResume callback can continue the same track from where it
     * left off.
     */
    public void stopMusic() {
        mMusic.pause();
    }

    public void onPushItem(int sceneNum) {
    }

    /** 礼包界面 */
    ViewGroupEntity liBao_Layout;
    /**
     * Static, so the value is shared by every MenuScene instance in the process, not held per
     * menu.
     */
    public static boolean isOnline = false;
    /** 礼包按钮 */
    MyButton libao1, libao2, libao3, libao4, libao5, libao6, libao7, libao8,
            back;

    /**
     * Builds the gift panel as one full-screen group: a 400 by 660 board centred on screen, a
     * title sprite, eight rows of icon, gold label and buy button, and a back button near the
     * board's bottom edge. The group is attached to childScene last, then enableLibao registers
     * the touch areas, so nothing on the panel reacts before that call.
     */
    private void initView(int i) {
        // 添加蒙灰层
        liBao_Layout = new ViewGroupEntity(0, 0, childScene.getRightX(),
                childScene.getBottomY());
        // 白板
        PackerSprite playBoard = new PackerSprite(0, 0, "board");
        playBoard.setSize(400, 660);
        playBoard.setCentrePosition(Constant.CX, Constant.CY);
        liBao_Layout.attachChild(playBoard);

        PackerSprite word = new PackerSprite(0, 0, "lb_dlyj");

        word.setCentrePosition(playBoard.getCentreX(), 70);
        liBao_Layout.attachChild(word);

        // Row layout: icons sit at x = 50 and gold labels at x = 50 + 120 = 170, and row k (0 to
        // 7) sits at y = 130 + k * 65. For example, the third row (k = 2) is at y = 260 and the
        // last row (k = 7) at y = 585.
        float wX = 50;
        float fX = 120;
        float gap = 65;
        float wY = 130;
        PackerSprite libaoIcon1 = new PackerSprite(wX, wY + 0 * gap, "lb1");
        PackerSprite libaoIcon2 = new PackerSprite(wX, wY + 1 * gap, "lb2");
        PackerSprite libaoIcon3 = new PackerSprite(wX, wY + 2 * gap, "lb3");
        PackerSprite libaoIcon4 = new PackerSprite(wX, wY + 3 * gap, "lb4");
        PackerSprite libaoIcon5 = new PackerSprite(wX, wY + 4 * gap, "lb5");
        PackerSprite libaoIcon6 = new PackerSprite(wX, wY + 5 * gap, "lb6");
        PackerSprite libaoIcon7 = new PackerSprite(wX, wY + 6 * gap, "lb7");
        PackerSprite libaoIcon8 = new PackerSprite(wX, wY + 7 * gap, "lb8");
        // Rows 1 to 4 and rows 5 to 8 use different gold label images, and the buy buttons below
        // switch their price label to match the same grouping.
        PackerSprite libaoGold1 = new PackerSprite(wX + fX, wY + 0 * gap,
                "lb_10jb");
        PackerSprite libaoGold2 = new PackerSprite(wX + fX, wY + 1 * gap,
                "lb_20jb");
        PackerSprite libaoGold3 = new PackerSprite(wX + fX, wY + 2 * gap,
                "lb_30jb");
        PackerSprite libaoGold4 = new PackerSprite(wX + fX, wY + 3 * gap,
                "lb_40jb");
        PackerSprite libaoGold5 = new PackerSprite(wX + fX, wY + 4 * gap,
                "buy_400gold");
        PackerSprite libaoGold6 = new PackerSprite(wX + fX, wY + 5 * gap,
                "buy_450gold");
        PackerSprite libaoGold7 = new PackerSprite(wX + fX, wY + 6 * gap,
                "buy_500gold");
        PackerSprite libaoGold8 = new PackerSprite(wX + fX, wY + 7 * gap,
                "buy_550gold");

        // Each buy button sits 10 pixels right of its row's gold label, at the same y as the row.
        // It is a 111 by 45 button using the buttonBg2 and buttonHit2 images, and it is bound to
        // childScene.
        libao1 = new MyButton(10 + libaoGold1.getRightX(), wY + 0 * gap - 8,
                "buttonBg2", "buttonHit2", "buy_font_001yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                // Acts only when the touch completed a click and enableLibao enabled this button.
                // onClick is cleared first, so one click starts one purchase.
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan1);
                        bool = true;
                    }
                }
                return bool;
            }
        };// 金币

        // Same click handling as row 1; this row's purchase request uses MyPay.Pay_001yuan2.
        libao2 = new MyButton(10 + libaoGold2.getRightX(), wY + 1 * gap,
                "buttonBg2", "buttonHit2", "buy_font_001yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan2);
                        bool = true;
                    }
                }
                return bool;
            }
        };// 金币
        libao3 = new MyButton(10 + libaoGold3.getRightX(), wY + 2 * gap,
                "buttonBg2", "buttonHit2", "buy_font_001yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan3);
                        bool = true;
                    }
                }
                return bool;
            }
        };// 金币
        libao4 = new MyButton(10 + libaoGold4.getRightX(), wY + 3 * gap,
                "buttonBg2", "buttonHit2", "buy_font_001yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan4);
                        bool = true;
                    }
                }
                return bool;
            }
        };// 金币
        // Rows 5 to 8 use the buy_font_01yuan label and request Pay_001yuan5 through Pay_001yuan8.
        // Otherwise they behave like rows 1 to 4.
        libao5 = new MyButton(10 + libaoGold5.getRightX(), wY + 4 * gap,
                "buttonBg2", "buttonHit2", "buy_font_01yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan5);
                        bool = true;
                    }
                }
                return bool;
            }
        };// 金币
        libao6 = new MyButton(10 + libaoGold6.getRightX(), wY + 5 * gap,
                "buttonBg2", "buttonHit2", "buy_font_01yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan6);
                        bool = true;
                    }
                }
                return bool;
            }
        };// 金币
        libao7 = new MyButton(10 + libaoGold7.getRightX(), wY + 6 * gap,
                "buttonBg2", "buttonHit2", "buy_font_01yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan7);
                        bool = true;
                    }
                }
                return bool;
            }
        };
        // The last row, chosen when the gift level is 7; its request is Pay_001yuan8.
        libao8 = new MyButton(10 + libaoGold8.getRightX(), wY + 7 * gap,
                "buttonBg2", "buttonHit2", "buy_font_01yuan", mContext, 111,
                45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                boolean bool = false;
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    if (isEnabled()) {
                        onClick = false;
                        liBao_Layout.setVisible(false);
                        mainTouch();
                        MyPay.getInstance().buyGold(MyPay.Pay_001yuan8);
                        bool = true;
                    }
                }
                return bool;
            }
        };

        // The back button is built at x = 0 and y 40 pixels above the board's bottom edge, then
        // centred horizontally on the board.
        back = new MyButton(0, playBoard.getBottomY() - 40, "buttonBg2",
                "buttonHit2", "back", mContext, 111, 45, childScene) {

            @Override
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                // Back reports every touch as handled. It restores the main buttons, then removes
                // the panel. All eight buy buttons are unregistered because which one enableLibao
                // registered is not tracked.
                if (onClick) {
                    onClick = false;
                    mainTouch();
                    unLayoutTouch();
                }
                return true;
            }
        };

        back.setCentrePositionX(playBoard.getCentreX());

        liBao_Layout.attachChild(libaoIcon1);
        liBao_Layout.attachChild(libaoIcon2);
        liBao_Layout.attachChild(libaoIcon3);
        liBao_Layout.attachChild(libaoIcon4);
        liBao_Layout.attachChild(libaoIcon5);
        liBao_Layout.attachChild(libaoIcon6);
        liBao_Layout.attachChild(libaoIcon7);
        liBao_Layout.attachChild(libaoIcon8);
        liBao_Layout.attachChild(libaoGold1);
        liBao_Layout.attachChild(libaoGold2);
        liBao_Layout.attachChild(libaoGold3);
        liBao_Layout.attachChild(libaoGold4);
        liBao_Layout.attachChild(libaoGold5);
        liBao_Layout.attachChild(libaoGold6);
        liBao_Layout.attachChild(libaoGold7);
        liBao_Layout.attachChild(libaoGold8);
        liBao_Layout.attachChild(libao1);
        liBao_Layout.attachChild(libao2);
        liBao_Layout.attachChild(libao3);
        liBao_Layout.attachChild(libao4);
        liBao_Layout.attachChild(libao5);
        liBao_Layout.attachChild(libao6);
        liBao_Layout.attachChild(libao7);
        liBao_Layout.attachChild(libao8);
        liBao_Layout.attachChild(back);

        // The panel is attached after all its children, so it appears in one step above the menu
        // sprites already on childScene.
        childScene.attachChild(liBao_Layout);
        // Touch areas are registered only now, after every button exists, because enableLibao
        // works on the libao fields set above.
        enableLibao(i);
    }

    /**
     * Enables and registers exactly one buy button for gift level i (0 enables libao1, 7 enables
     * libao8). For any other i no buy button is registered and only back responds. The back button
     * is always registered, so the panel can be closed in every case.
     */
    private void enableLibao(int i) {
        if (i == 0) {
            libao1.setEnabled(true);
            childScene.registerTouchArea(libao1);
        } else if (i == 1) {
            libao2.setEnabled(true);
            childScene.registerTouchArea(libao2);
        } else if (i == 2) {
            libao3.setEnabled(true);
            childScene.registerTouchArea(libao3);
        } else if (i == 3) {
            libao4.setEnabled(true);
            childScene.registerTouchArea(libao4);
        } else if (i == 4) {
            libao5.setEnabled(true);
            childScene.registerTouchArea(libao5);
        } else if (i == 5) {
            libao6.setEnabled(true);
            childScene.registerTouchArea(libao6);
        } else if (i == 6) {
            libao7.setEnabled(true);
            childScene.registerTouchArea(libao7);
        } else if (i == 7) {
            libao8.setEnabled(true);
            childScene.registerTouchArea(libao8);
        }
        childScene.registerTouchArea(back);
    }

    /**
     * Undoes initView and enableLibao: takes the panel off the scene and drops all nine of its touch
     * areas.
     */
    private void unLayoutTouch() {

        // Detaching the group removes every panel sprite from the scene at once. The touch areas
        // must still be dropped one by one, because they were registered on childScene, not on the
        // group.
        childScene.detachChild(liBao_Layout);
        childScene.unregisterTouchArea(libao1);
        childScene.unregisterTouchArea(libao2);
        childScene.unregisterTouchArea(libao3);
        childScene.unregisterTouchArea(libao4);
        childScene.unregisterTouchArea(libao5);
        childScene.unregisterTouchArea(libao6);
        childScene.unregisterTouchArea(libao7);
        childScene.unregisterTouchArea(libao8);
        childScene.unregisterTouchArea(back);

    }

    /**
     * When true, the next back key press only clears this flag and no exit dialog appears.
     */
    private boolean moreg;

    /**
     * Creates the scene with its key and lifecycle overrides, then calls initSprite to fill it.
     * This must run before any method that touches the menu buttons.
     */
    public void loadScene() {
        childScene = new SingleScreenScene() {
            @Override
            public boolean onKeyUp(int keyCode, KeyEvent event) {
                // For the back key, b stays false, so the method reports false even though it
                // showed the dialog. Every other key goes to the superclass.
                boolean b = false;
                switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Log.d("tag", "msgback");
                    if (moreg) {
                        moreg = false;
                    } else {
                        // A Handler made here posts to the Looper of the calling thread, so the
                        // dialog is built in a later message rather than inside the key callback.
                        // Confirming calls finish on the game activity; cancelling does nothing,
                        // so the menu stays.
                        new Handler().post(new Runnable() {
                            public void run() {
                                new AlertDialog.Builder(MyGame.getInstance())
                                        .setTitle("提示").setMessage("是否退出游戏")
                                        .setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                        MyGame.getInstance()
                                                                .finish();
                                                    }
                                                }).setNegativeButton("取消",
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(
                                                            DialogInterface dialog,
                                                            int which) {
                                                    }
                                                }).show();
                            }
                        });
                    }
                    break;
                default:
                    b = super.onKeyUp(keyCode, event);
                    break;
                }
                return b;
            }

            // Reapplies the music volume each time the scene resumes: when Constant.MUSIC_STATUS
            // is true every track is set to 0.0, and when it is false every track is set to 1.0.
            public void onResume() {
                super.onResume();
                if (Constant.MUSIC_STATUS) {
                    mContext.getmSoundLoader().setAllMusicVolume(0.0f);
                } else {
                    mContext.getmSoundLoader().setAllMusicVolume(1.0f);
                }
                // Only the menu plays its music while no game is running
                if (MyGame.getInstance().getGameScene() == null) {
                    // Any exception from resuming the track is swallowed, so the rest of the
                    // resume path is not interrupted.
                    try {
                        mMusic.resume();
                    } catch (Exception e) {
                    }
                }
            }

            // Pauses the menu track whenever the scene pauses, without checking whether a game
            // scene exists, and ignores any exception.
            public void onPause() {
                super.onPause();
                try {
                    mMusic.pause();
                } catch (Exception e) {
                }
            }
        };
        initSprite();
    }

    /**
     * Places the full-screen background and the logo on childScene. The menu buttons are grouped
     * on a transparent board so their coordinates are relative to that board rather than to the
     * screen.
     */
    public void initSprite() {
        bg = new PackerSprite(0, 0, "huan_bg");
        childScene.attachChild(bg);
        bg.setCentrePosition(Constant.CX, Constant.CY);
        PackerSprite bgBoard = new PackerSprite(0, 0, "mainBgBoard");
        bgBoard.setCentrePositionX(Constant.CX);

        PackerSprite bgTop = new PackerSprite(0, 80, "huan_logo");
        // The logo is scaled by Constant.RX2 before it is centred, so the centring uses the scaled
        // size.
        bgTop.setScale(Constant.RX2);
        bgTop.setCentrePositionX(Constant.CX);
        childScene.attachChild(bgTop);

        // A 201 by 310 rectangle centred on screen with alpha 0. It acts only as an invisible
        // parent, and its children are positioned relative to its top-left corner.
        Rectangle buttonBoard = new Rectangle(0, 0, 201, 310);
        buttonBoard.setCentrePosition(Constant.CX, Constant.CY);
        buttonBoard.setAlpha(0);

        // Button rows are 87 apart starting at py = 50: start at y = 50, shop at 137 and ranking
        // at 224, all at x = -50. Settings and honor share y = 4 * 87 - 20 = 328, at x = 0 and x =
        // 148.
        float gapy, py;
        gapy = 87;
        py = 50 ;
        goonGame = new MyButton(0, py - 80, "toContinue", mContext, 199, 51,
                childScene) {
            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Unlike the other buttons, this one reacts on the raw action-up event instead of
                // waiting for the click flag from the base class.
                if (pAreaTouchEvent.isActionUp()) {
                    mSceneCallBack.Into(13, null);
                }
                return super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
            }
        };

        // Each menu button calls the base handler first, so onClick is set, then acts once and
        // clears the flag. Each returns true, so every touch in its area is treated as handled.
        startGame = new Buttons(-50, 0 + py, "huan_start") {

            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    // Asks the callback for request 10 with the two-element argument {1, 1}. The
                    // other menu buttons send 6, 3 and 4 with no argument.
                    mSceneCallBack.Into(10, new int[] { 1, 1 });
                    onClick = false;
                }

                return true;
            }
        };

        shop = new Buttons(-50, 1 * gapy + py, "huan_shop") {

            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    onClick = false;
                    mSceneCallBack.Into(6, null);
                }
                return true;
            }
        };

        record = new Buttons(-50, 2 * gapy + py, "huan_ranking") {

            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    onClick = false;
                    // Ranking is the only menu button that changes scene itself, by starting a new
                    // RecordScene from childScene instead of going through the callback.
                    childScene.startScene(new RecordScene());
                }
                return true;
            }
        };

        // Settings and honor are 52 by 52 buttons using buttonBg1 and buttonHit1, and both take
        // childScene as their scene.
        setting = new MyButton(0, 4 * gapy - 20, "buttonBg1", "buttonHit1",
                "huan_settings", mContext, 52, 52, childScene) {

            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    onClick = false;
                    mSceneCallBack.Into(3, null);
                }
                return true;
            }
        };

        help = new MyButton(148, 4 * gapy - 20, "buttonBg1", "buttonHit1",
                "huan_honor", mContext, 52, 52, childScene) {

            public boolean onAreaTouched(TouchEvent pAreaTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.onAreaTouched(pAreaTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
                if (onClick) {
                    onClick = false;
                    mSceneCallBack.Into(4, null);
                }
                return true;
            }
        };

        // Attaching the buttons to the board only draws them. They receive taps only after
        // mainTouch registers them on childScene.
        buttonBoard.attachChild(setting);
        buttonBoard.attachChild(help);
        buttonBoard.attachChild(startGame);
        buttonBoard.attachChild(shop);
        buttonBoard.attachChild(record);
        childScene.attachChild(buttonBoard);
    }

    Buttons startGame, record, shop;

    /**
     * Registers the five menu buttons on childScene. It runs from the constructor when no gift
     * panel is shown, and from the panel's buy and back handlers when the panel closes.
     */
    private void mainTouch() {
        childScene.registerTouchArea(startGame);
        childScene.registerTouchArea(record);
        childScene.registerTouchArea(setting);
        childScene.registerTouchArea(help);
        childScene.registerTouchArea(shop);

    }

    /**
     * Exact inverse of mainTouch, covering the same five buttons. Keep the two lists in step when
     * adding or removing a menu button.
     */
    private void mainUnTouch() {
        childScene.unregisterTouchArea(startGame);
        childScene.unregisterTouchArea(record);
        childScene.unregisterTouchArea(setting);
        childScene.unregisterTouchArea(help);
        childScene.unregisterTouchArea(shop);
    }

    /**
     * Shows a short Toast using the Activity returned by childScene.getActivity().
     */
    private void toast(String str) {
        Toast.makeText(childScene.getActivity(), str, Toast.LENGTH_SHORT)
                .show();
    }

}
