package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine GLES1's scene (not the library): touch areas and one child scene. A touch
 * goes to the child scene when one is open, else to the areas under it, last registered first,
 * until one returns true.
 */
public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
    private Scene mParentScene, mChildScene;

    public Scene(float pWidth, float pHeight) {
        super(0, 0, pWidth, pHeight);
    }

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) {
        return mTouchAreas.remove(pTouchArea);
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void setChildScene(Scene pChildScene) {
        pChildScene.mParentScene = this;
        mChildScene = pChildScene;
    }

    /** Closes this child scene: its parent takes the touches again. */
    public void back() {
        // Fails when there is no parent; AndEngine's back() allows that and also clears this
        // scene's own child.
        mParentScene.mChildScene = null;
        mParentScene = null;
    }

    /**
     * An open child scene takes every touch; AndEngine's setChildScene(Scene) is not modal, so
     * touches the child leaves unhandled fall through to the parent's areas.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        if (mChildScene != null) {
            return mChildScene.onSceneTouchEvent(pSceneTouchEvent);
        }
        float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
        ArrayList<ITouchArea> areas = new ArrayList<ITouchArea>(mTouchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            ITouchArea area = areas.get(i);
            if (area.contains(x, y)) {
                float[] local = area.convertSceneToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface ITouchArea {
        boolean contains(float pX, float pY);

        float[] convertSceneToLocalCoordinates(float pX, float pY);

        boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
