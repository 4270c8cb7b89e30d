/*
 * A BoardScene whose back closes this child scene over the menu instead of building a new menu.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.MyGame;

/** The ranking board, opened over the menu as its child scene; back closes it. */
public class RecordScene extends BoardScene {
    public RecordScene() {
        super(MyGame.getInstance(), "record_board");
    }

    @Override
    protected void onBack() {
        back();
    }
}
