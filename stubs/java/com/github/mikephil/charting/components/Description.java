/* Stand-in for MPAndroidChart (not served by any registry): only the members this app calls, written from its callers. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String mText = "Description Label";
    private float mPositionX;
    private float mPositionY;

    public Description() {
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    /** Sets the position of the text in pixels on the screen. */
    public void setPosition(float x, float y) {
        mPositionX = x;
        mPositionY = y;
    }
}
