package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine GLES1's rectangle (not the library): an entity of a given size, drawn by no renderer. */
public class Rectangle extends Entity {
    public Rectangle(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
