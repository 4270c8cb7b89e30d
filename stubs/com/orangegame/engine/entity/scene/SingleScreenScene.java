package com.orangegame.engine.entity.scene;

import android.app.Activity;
import android.view.KeyEvent;

import com.orangegame.engine.SceneActivity;

import org.anddev.andengine.entity.scene.Scene;

/**
 * Stand-in for the wrapper engine's one-screen scene (not the engine): a scene the size of the
 * camera that takes key-ups, pause and resume from its activity and opens child scenes.
 */
public class SingleScreenScene extends Scene {
    private final SceneActivity mActivity = SceneActivity.getCurrent();

    public SingleScreenScene() {
        super(SceneActivity.getCurrent().getCameraWidth(), SceneActivity.getCurrent().getCameraHeight());
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void startScene(Scene pScene) {
        setChildScene(pScene);
    }

    public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
