package com.orangegame.engine;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.orangegame.engine.entity.scene.SingleScreenScene;

import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for the wrapper engine's game activity (not the engine): no renderer. It shows one
 * scene and hands it the screen's touches (scaled to the camera), key-ups, pause and resume.
 */
public abstract class SceneActivity extends Activity {
    private static SceneActivity current;
    private float mCameraWidth, mCameraHeight;
    private SingleScreenScene mScene;

    public static SceneActivity getCurrent() {
        return current;
    }

    public float getCameraWidth() {
        return mCameraWidth;
    }

    public float getCameraHeight() {
        return mCameraHeight;
    }

    /** Sets the camera and makes this the activity that new scenes belong to. */
    protected void onCreate(Bundle pSavedInstanceState, float pCameraWidth, float pCameraHeight) {
        super.onCreate(pSavedInstanceState);
        current = this;
        mCameraWidth = pCameraWidth;
        mCameraHeight = pCameraHeight;
    }

    public SingleScreenScene getScene() {
        return mScene;
    }

    /** Shows the scene; while the activity runs, the scene is resumed at once. */
    public void setScene(SingleScreenScene pScene) {
        mScene = pScene;
        if (isResumed()) {
            pScene.onResume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent pEvent) {
        View screen = getWindow().getDecorView();
        int action = pEvent.getActionMasked() == MotionEvent.ACTION_DOWN ? TouchEvent.ACTION_DOWN
                : pEvent.getActionMasked() == MotionEvent.ACTION_UP ? TouchEvent.ACTION_UP : TouchEvent.ACTION_MOVE;
        mScene.onSceneTouchEvent(new TouchEvent(action, pEvent.getX() * mCameraWidth / screen.getWidth(),
                pEvent.getY() * mCameraHeight / screen.getHeight()));
        return true;
    }

    @Override
    public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
        mScene.onKeyUp(pKeyCode, pEvent);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScene.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScene.onPause();
    }
}
