/*
 * Screen-wide values shared by the scenes: the 480 by 800 camera, its centre at (240, 400), and
 * the music switch that SettingScene flips.
 */
package com.mivonor.pacific;

public class Constant {
    public static final float CAMERA_WIDTH = 480;
    public static final float CAMERA_HEIGHT = 800;
    /** The camera's centre. */
    public static final float CX = CAMERA_WIDTH / 2;
    public static final float CY = CAMERA_HEIGHT / 2;
    /** The menu logo's scale. */
    public static final float RX2 = 1f;
    /** True while the music is off: every track's volume is 0. */
    public static boolean MUSIC_STATUS = false;
}
