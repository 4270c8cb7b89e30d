package org.anddev.andengine.entity;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine GLES1's entity (not the library): a plain scene-graph node with no
 * renderer. It keeps position, size, visibility, alpha, scale and children.
 */
public class Entity {
    private float mX, mY, mWidth, mHeight;
    private float mAlpha = 1, mScale = 1;
    private boolean mVisible = true;
    private Entity mParent;
    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();

    public Entity(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void attachChild(Entity pEntity) {
        pEntity.mParent = this;
        mChildren.add(pEntity);
    }

    /**
     * Clears the parent even of an entity that is not a child; AndEngine clears it only for a
     * child it actually removes.
     */
    public boolean detachChild(Entity pEntity) {
        pEntity.mParent = null;
        return mChildren.remove(pEntity);
    }

    public Entity getParent() {
        return mParent;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean pVisible) {
        mVisible = pVisible;
    }

    public void setAlpha(float pAlpha) {
        mAlpha = pAlpha;
    }

    public void setScale(float pScale) {
        mScale = pScale;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setSize(float pWidth, float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public void setCentrePosition(float pX, float pY) {
        setCentrePositionX(pX);
        mY = pY - mHeight / 2;
    }

    public void setCentrePositionX(float pX) {
        mX = pX - mWidth / 2;
    }

    public float getCentreX() {
        return mX + mWidth / 2;
    }

    public float getRightX() {
        return mX + mWidth;
    }

    public float getBottomY() {
        return mY + mHeight;
    }

    /**
     * Adds ancestor offsets only; AndEngine also applies scale and rotation, so setScale never
     * affects scene coordinates or contains here.
     */
    public float[] convertLocalToSceneCoordinates(float pX, float pY) {
        float[] at = { mX + pX, mY + pY };
        return mParent == null ? at : mParent.convertLocalToSceneCoordinates(at[0], at[1]);
    }

    public float[] convertSceneToLocalCoordinates(float pX, float pY) {
        float[] origin = convertLocalToSceneCoordinates(0, 0);
        return new float[] { pX - origin[0], pY - origin[1] };
    }

    public boolean contains(float pX, float pY) {
        float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[1] >= 0 && local[0] <= mWidth && local[1] <= mHeight;
    }
}
