/*
 * A PopupWindow whose dismiss override only delegates to PopupWindow, so it behaves the same.
 */
package com.dw.bossreport.widget;

import android.widget.PopupWindow;

public class MenuPopWindow extends PopupWindow {

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
