package com.orangegame.engine.entity.view;

import org.anddev.andengine.entity.Entity;

/** Stand-in for the wrapper engine's view group (not the engine): an entity of a given size that holds others. */
public class ViewGroupEntity extends Entity {
    public ViewGroupEntity(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
