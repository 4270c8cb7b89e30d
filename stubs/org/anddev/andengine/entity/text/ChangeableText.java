package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;

/** Stand-in for AndEngine GLES1's changeable text (not the library): keeps its text, draws nothing. */
public class ChangeableText extends Entity {
    private String mText;

    public ChangeableText(float pX, float pY, String pText) {
        // Size stays zero; AndEngine sizes text by its font.
        super(pX, pY, 0, 0);
        mText = pText;
    }

    public String getText() {
        return mText;
    }

    public void setText(String pText) {
        mText = pText;
    }
}
