/*
 * Reads and writes PreferenceUtil's file without fixed types. put chooses boolean, int or string
 * storage from the value's runtime type. get chooses the getter from the type of the default and
 * returns the result boxed.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Untyped access to the settings file of PreferenceUtil: get returns the type of its default.
 */
public class SPUtil {

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PreferenceUtil.getSp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any other type, such as a Long or Float, is stored as its toString() text. A null
            // value removes the key, as putString(key, null) does.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = PreferenceUtil.getSp(context);
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        }
        // A null default reads the key as a String with a null fallback, so the caller must know
        // the stored type: a boolean key read with a String default throws ClassCastException.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}
