/*
 * Looks up other installed apps by package name. It can tell whether an app is installed, give a
 * Context on its package, or give an Intent that launches it. Each method returns false or null
 * when the package or its launch entry is missing, instead of throwing.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dw.bossreport.app.App;

/**
 * Checks for and starts other installed apps.
 */
public class StartOtherAppUtil {

    /**
     * 应用是否已安装
     */
    public static boolean checkPackInfo(String packname) {
        try {
            // Uses App.getContext(), so the application object must exist before this call. Flags
            // 0 ask only for the basic package info.
            return App.getContext().getPackageManager().getPackageInfo(packname, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 其他应用的 Context，获取失败时返回 null
     */
    public static Context getPackageContext(Context context, String packageName) {
        try {
            return context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 其他应用的启动 Intent，没有启动页时返回 null
     */
    public static Intent getAppOpenIntentByPackageName(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets the intent be started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
