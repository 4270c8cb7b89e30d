/*
 * A BoardScene showing the "help_board" image with only the back button.
 */
package com.mivonor.pacific.scene;

import com.mivonor.pacific.MyGame;

/** The help and honor board. */
public class HelpScene extends BoardScene {
    public HelpScene(MyGame pContext) {
        super(pContext, "help_board");
    }
}
