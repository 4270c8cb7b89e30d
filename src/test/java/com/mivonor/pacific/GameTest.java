/*
 * Base class for the tests: it resets the statics that outlive a test, launches MyGame through a
 * Robolectric ActivityController, and taps or presses back as a player would. Taps take camera
 * coordinates and are scaled to the window. Every action ends by idling the main looper, so posted
 * work has run before the assertions. field reads private state through reflection, and the tests
 * use it to find buttons and scenes.
 */
package com.mivonor.pacific;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.mivonor.pacific.scene.MenuScene;

import java.lang.reflect.Field;

import mm.purchasesdk.Purchase;

import org.anddev.andengine.entity.Entity;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts MyGame under Robolectric and drives it with touches and keys, as a player would. */
public abstract class GameTest {
    protected final Context app = RuntimeEnvironment.getApplication();
    protected ActivityController<MyGame> controller;
    protected MyGame game;

    @Before
    public void resetStatics() {
        // These statics survive between tests in one JVM, so each test starts with isOnline
        // cleared, music on and payments refused.
        MenuScene.isOnline = false;
        Constant.MUSIC_STATUS = false;
        Purchase.setPaid(false);
    }

    protected MyGame launch() {
        controller = Robolectric.buildActivity(MyGame.class).setup();
        game = controller.get();
        return game;
    }

    protected MenuScene menu() throws Exception {
        return field(game, "menuScene");
    }

    /** Taps the centre of an entity. */
    protected void tap(Entity pEntity) {
        float[] at = pEntity.convertLocalToSceneCoordinates(pEntity.getWidth() / 2, pEntity.getHeight() / 2);
        tap(at[0], at[1]);
    }

    /** Taps the screen where the camera shows (x, y). */
    protected void tap(float pX, float pY) {
        View screen = game.getWindow().getDecorView();
        // Scales from the 480 by 800 camera to the real view; for example, x 240 on a 960-wide
        // view becomes 480.
        float x = pX * screen.getWidth() / Constant.CAMERA_WIDTH;
        float y = pY * screen.getHeight() / Constant.CAMERA_HEIGHT;
        game.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // The buttons count a down and then an up at one point, 10 ms apart, as a completed tap.
        game.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void pressBack() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A field of the object's class or of a class above it, private ones too. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object pObject, String pName) throws Exception {
        // The loop has no end test: it returns at the first class that declares the name, and
        // rethrows once even the topmost class lacks it.
        for (Class<?> c = pObject.getClass();; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(pName);
                f.setAccessible(true);
                return (T) f.get(pObject);
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
