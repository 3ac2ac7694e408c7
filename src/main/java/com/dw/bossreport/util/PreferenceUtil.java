/*
 * Reads and writes the app's settings as key/value pairs in one private SharedPreferences file.
 * Typed getters fall back to the caller's default, and typed setters store the value. getSp is
 * package-visible so that SPUtil works on the same file, and the key constants are the names
 * passed to these methods.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the app, kept in one SharedPreferences file.
 */
public class PreferenceUtil {

    static final String FILE_NAME = "bossreport";

    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String MOBILE = "mobile";
    public static final String REMEMBER_ACCOUNT = "remember_account";
    public static final String REMEMBER_MOBILE = "remember_mobile";
    public static final String REMEMBER_PASSWORD = "remember_password";
    public static final String DELIVERY_SHOP_NAME = "delivery_shop_name";
    public static final String ORIGINAL = "original";
    public static final String WEID = "weid";
    public static final String WXFDBH = "wxfdbh";
    public static final String WXGZH = "wxgzh";
    public static final String YHYFWQDZ = "yhyfwqdz";
    public static final String YHYFWQDZ_CONFIG = "yhyfwqdz_config";
    public static final String REFRESH_RECORD_ID = "refresh_record_id";

    /**
     * Goes through the application context, so any Context of the app, whether an Activity or a
     * Service, reaches the same named file.
     */
    static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    /**
     * getInt throws ClassCastException if the key was stored as another type, for example a String
     * written by setValue(String).
     */
    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    /**
     * apply() returns at once and writes to disk asynchronously. A read right after it already
     * sees the new value from memory.
     */
    public static void setValue(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static void setValue(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static void setValue(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }
}
