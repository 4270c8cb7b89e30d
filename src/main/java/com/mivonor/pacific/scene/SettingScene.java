/*
 * Adds a 180 by 60 button centred at (240, 400) that flips MUSIC_STATUS, then sets every track to
 * volume 0 when it becomes true and to 1 when it becomes false.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;

/** The settings: one button that turns the music off and on. */
public class SettingScene extends BoardScene {
    public SettingScene(MyGame pContext) {
        super(pContext, "board");
        addButton(button(Constant.CX - 90, Constant.CY - 30, 180, 60, "music", this, () -> {
            Constant.MUSIC_STATUS = !Constant.MUSIC_STATUS;
            mContext.getmSoundLoader().setAllMusicVolume(Constant.MUSIC_STATUS ? 0.0f : 1.0f);
        }));
    }
}
