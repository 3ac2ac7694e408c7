/*
 * Sets up the process once at startup. MultiDex is installed while the base context is attached,
 * before onCreate runs. onCreate then keeps the Application in a static field and runs the
 * network, resource, logging, reflection and screen-size setup in a fixed order, followed by the
 * HTTP client setup. screenWidth, screenHeight and screenDensity are filled once from the display
 * metrics and never refreshed. isDebug reads the debuggable flag from the application info through
 * the stored context.
 */
package com.dw.bossreport.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

import com.dw.bossreport.http.ServerUtil;
import com.dw.bossreport.util.DensityUtil;
import com.dw.bossreport.util.LoggerAdapter;
import com.dw.bossreport.util.NetUtils;
import com.dw.bossreport.util.ResourceUtil;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class App extends Application {
    /**
     * Stays null until onCreate assigns it, so getContext() returns null for any code that runs
     * earlier, including code reached from attachBaseContext.
     */
    private static Context context;
    public static int screenWidth;
    public static int screenHeight;
    public static float screenDensity;

    @Override // android.app.Application, android.content.ContextWrapper
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate so that classes in secondary dex files can be
        // loaded by the time onCreate and the helpers it calls need them.
        MultiDex.install(this);
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Assigned before every init call below, so that getContext() and isDebug() already work
        // for all the code that runs afterwards.
        context = this;
        // Only activities created after this registration are reported to the helper.
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
        NetUtils.init();
        ResourceUtil.init();
        initLogger();
        disableAPIDialog();
        // Also initializes DensityUtil, so that happens after the logger is set up and after the
        // reflection step.
        initScreenSize();
        ServerUtil.initOkGo();
    }

    public static Context getContext() {
        return context;
    }

    private void initLogger() {
        // Each line is logged with thread info and no stack-trace lines under the fixed tag
        // "Logger"; methodOffset(3) skips three frames when stack lines are shown.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(true).methodCount(0).methodOffset(3).tag("Logger").build();
        Logger.addLogAdapter(new LoggerAdapter(formatStrategy));
        // Both adapters are registered, so each Logger call is sent to the custom adapter and also
        // written to disk.
        Logger.addLogAdapter(new DiskLogAdapter());
    }

    public static boolean isDebug() {
        boolean hasSetDebuggable = false;
        // Before onCreate, getContext() is null; the resulting NullPointerException is caught here
        // and the method returns false.
        try {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            hasSetDebuggable = (getContext().getApplicationInfo().flags & 2) != 0;
        } catch (Exception e) {
        }
        return hasSetDebuggable;
    }

    private void initDensityUtil() {
        DensityUtil.initContext(this);
    }

    private void initScreenSize() {
        // The values reflect the orientation and configuration at launch only, because this method
        // runs once from onCreate.
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDensity = displayMetrics.density;
        initDensityUtil();
    }

    // Marks the hidden API warning as already shown so it is not displayed.
    private void disableAPIDialog() {
        try {
            // Every step uses reflection on a framework-internal class. If the class, method or
            // field is missing or inaccessible, the exception is printed and startup continues.
            Class clazz = Class.forName("android.app.ActivityThread");
            Method declaredMethod = clazz.getDeclaredMethod("currentActivityThread", new Class[0]);
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null, new Object[0]);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
