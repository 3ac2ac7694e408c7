/*
 * Runnable that holds an EditText reference; its run method has an empty body.
 */
package com.dw.bossreport.listener;

import android.widget.EditText;

public class SelectAllRunnable implements Runnable{

    private EditText editText;

    public SelectAllRunnable(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
    }
}
