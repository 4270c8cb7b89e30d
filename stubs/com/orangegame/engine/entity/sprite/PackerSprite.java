package com.orangegame.engine.entity.sprite;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for the wrapper engine's packed sprite (not the engine): an entity sized by its image,
 * gfx/NAME.png on the class path, drawn by no renderer.
 */
public class PackerSprite extends Entity {
    public PackerSprite(float pX, float pY, String pName) {
        super(pX, pY, 0, 0);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = PackerSprite.class.getResourceAsStream("/gfx/" + pName + ".png")) {
            BitmapFactory.decodeStream(in, null, bounds);
        } catch (IOException | NullPointerException e) {
            throw new IllegalArgumentException("no image gfx/" + pName + ".png", e);
        }
        setSize(bounds.outWidth, bounds.outHeight);
    }
}
