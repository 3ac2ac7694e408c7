/* Stand-in for MPAndroidChart (not served by any registry): only the members this app calls, written from its callers. */
package com.github.mikephil.charting.utils;

/**
 * Maps chart values to pixels through the zoom matrix of the view port.
 */
public class Transformer {

    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Maps x, y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        mViewPortHandler.getMatrixTouch().mapPoints(pts);
    }
}
