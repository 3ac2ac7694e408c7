/*
 * Wraps one View in a public field set by the constructor.
 */
package com.dw.bossreport.app.eventbean;

import android.view.View;

public class AnimEvent {
    public View view;

    public AnimEvent(View view) {
        this.view = view;
    }
}
