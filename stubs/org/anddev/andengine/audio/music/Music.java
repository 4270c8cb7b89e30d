package org.anddev.andengine.audio.music;

/** Stand-in for AndEngine GLES1's music (not the library): keeps its state and volume and plays nothing. */
public class Music {
    private boolean mPlaying;
    private float mVolume = 1;

    /**
     * Follows only resume and pause calls; AndEngine asks its MediaPlayer.
     */
    public boolean isPlaying() {
        return mPlaying;
    }

    public void resume() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }
}
