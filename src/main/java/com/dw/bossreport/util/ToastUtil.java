/*
 * Shows a toast with a message from any thread. Every public overload funnels into show, which
 * takes the given Context or else the application one. It then shows the toast at once on the main
 * thread, or posts it to the main looper from any other thread. The Safe overloads behave exactly
 * like their plain counterparts.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dw.bossreport.app.App;

/**
 * Toast helpers. They may be called from network threads: off the main thread the toast is
 * posted to the main looper. Without a Context the application context is used.
 */
public class ToastUtil {

    /**
     * Bound to the main looper when the class loads, so a post from any thread runs on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showLongToast(String msg) {
        show(App.getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showLongToastSafe(String msg) {
        show(App.getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void showLongToastSafe(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToastSafe(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    private static void show(Context context, final String msg, final int duration) {
        final Context ctx = context != null ? context : App.getContext();
        // With neither Context available, the message is dropped silently.
        if (ctx == null) return;
        // Off the main thread the toast is posted rather than made here. ctx, msg and duration are
        // final so the Runnable can capture them.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, msg, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, msg, duration).show();
                }
            });
        }
    }
}
