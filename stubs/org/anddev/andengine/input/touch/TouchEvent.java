package org.anddev.andengine.input.touch;

/** Stand-in for AndEngine GLES1's touch event (not the library): an action at a point in camera coordinates. */
public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;

    /**
     * Lacks AndEngine's ACTION_CANCEL and ACTION_OUTSIDE, so only these three actions exist.
     */
    private final int mAction;
    private final float mX, mY;

    public TouchEvent(int pAction, float pX, float pY) {
        mAction = pAction;
        mX = pX;
        mY = pY;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }
}
