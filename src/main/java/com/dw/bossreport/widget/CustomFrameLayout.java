/*
 * Lets an owner observe every key event dispatched through this layout. dispatchKeyEvent hands the
 * event to the registered listener first and then continues normal dispatch, so the listener can
 * watch keys but never consume them.
 */
package com.dw.bossreport.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * 自定义FrameLayout，用于监听按键事件
 *
 */
public class CustomFrameLayout extends FrameLayout {

    private OnKeyEventListener mOnKeyEventListener;

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no listener set, dispatch behaves like a plain FrameLayout.
        if (mOnKeyEventListener != null) {
            mOnKeyEventListener.onKeyEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    public void setOnKeyEventListener(OnKeyEventListener onKeyEventListener) {
        mOnKeyEventListener = onKeyEventListener;
    }

    public interface OnKeyEventListener {

        void onKeyEvent(KeyEvent keyEvent);
    }
}
