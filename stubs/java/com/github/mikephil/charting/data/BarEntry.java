/* Stand-in for MPAndroidChart (not served by any registry): only the members this app calls, written from its callers. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
