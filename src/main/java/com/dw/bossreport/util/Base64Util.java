/*
 * Encodes a string as Android Base64 text, and returns null when converting it to UTF-8 bytes
 * throws.
 */
package com.dw.bossreport.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Util {
    /**
     * base64编码字符串
     *
     * @param strUtf8 需要编码的字符
     * @return 编码结果
     */
    public static String getBase64(String strUtf8) {
        String strBase64 = null;
        byte[] strUtf8Byte = null;
        try {
            strUtf8Byte = strUtf8.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        if (strUtf8Byte != null) {
            // Base64.DEFAULT wraps long output into lines and ends it with a newline.
            strBase64 = Base64.encodeToString(strUtf8.getBytes(), Base64.DEFAULT);
        }

        return strBase64;
    }

}
