/*
 * Holds the game's music tracks by name, currently one "menu" track, and sets one volume on all of
 * them at once, as the music setting does.
 */
package com.mivonor.pacific.util;

import java.util.HashMap;

import org.anddev.andengine.audio.music.Music;

public class SoundLoader {
    /** The game's tracks by name; "menu" is the main menu's. */
    public HashMap<String, Music> gameMusicMap = new HashMap<String, Music>();

    public SoundLoader() {
        gameMusicMap.put("menu", new Music());
    }

    public void setAllMusicVolume(float pVolume) {
        for (Music music : gameMusicMap.values()) {
            music.setVolume(pVolume);
        }
    }
}
