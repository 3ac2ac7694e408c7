/*
 * Shows a short custom-styled toast centred on the screen, from any thread. Off the main thread,
 * showToast reposts itself to the main looper and returns. On the main thread, it builds a
 * TextView with a dark rounded background and uses it as the toast's view.
 */
package com.dw.bossreport.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.bossreport.app.App;

/**
 * A toast with its own look (white text on a dark rounded box, screen centre), on the application
 * context.
 */
public class ToastView {

    public static void showToast(final String msg) {
        // The repost re-enters showToast on the main thread, where this check passes and the view
        // is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
            return;
        }
        // Density converts dp to pixels. At density 2, the corner radius is 12 px, the padding is
        // 48 px at the sides and 24 px at top and bottom.
        float density = App.getContext().getResources().getDisplayMetrics().density;
        TextView tv = new TextView(App.getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(6 * density);
        tv.setBackground(bg);
        tv.setTextColor(Color.WHITE);
        // setTextSize with one argument is in sp.
        tv.setTextSize(15);
        int p = (int) (12 * density);
        tv.setPadding(p * 2, p, p * 2, p);
        tv.setText(msg);
        Toast toast = new Toast(App.getContext());
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
