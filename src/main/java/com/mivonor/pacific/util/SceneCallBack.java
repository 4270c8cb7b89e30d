/*
 * Switches screens by number; MyGame implements it.
 */
package com.mivonor.pacific.util;

public interface SceneCallBack {
    /** Opens the scene of that number. */
    void Into(int sceneNum, int[] args);
}
