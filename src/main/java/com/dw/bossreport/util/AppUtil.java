/*
 * A single static helper that names a bitmap and passes it to ImageUtils to save.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * App-level helpers.
 */
public class AppUtil {

    /**
     * 保存图片到相册，文件名为 name_时间戳.jpg
     */
    public static boolean savePicture(Context context, Bitmap bitmap, String name) {
        // The millisecond timestamp makes repeated saves under one name differ, so "qr" becomes
        // qr_<millis>.jpg; the result is whatever ImageUtils returns.
        return ImageUtils.saveImageToGallery(context, bitmap, name + "_" + System.currentTimeMillis() + ".jpg");
    }
}
