/*
 * Saves a bitmap as a full-quality JPEG in a BossReport folder under external storage, then asks
 * the media scanner to index the file. It returns true only when compression reports success. An
 * I/O error shows a toast and returns false.
 */
package com.dw.bossreport.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 保存图片到本地
     */
    public static boolean saveImageToGallery(Context context, Bitmap toBitmap, String fileName) {

        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "BossReport";
        File dirs = new File(filePath);
        if (!dirs.exists()) {
            // mkdir creates only this last level, and its result is ignored. If it fails, the
            // stream constructor below throws FileNotFoundException, which the IOException catch
            // handles.
            dirs.mkdir();
        }
        File file = new File(dirs, fileName);

        boolean result = false;
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 is the highest setting. If encoding fails, compress returns false
            // instead of throwing, and the file is still sent to the scanner.
            result = toBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // Tell the media scanner about the new file so that it is
            // immediately available to the user.
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShortToastSafe(context,"保存失败:" + e.toString());
            return false;
        }
        if (result) {
            return true;
        }
        return false;
    }
}
