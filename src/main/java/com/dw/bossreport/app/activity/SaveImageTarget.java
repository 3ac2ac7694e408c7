/*
 * Glide target that writes a loaded bitmap to the gallery under a name formed from the activity's
 * picDateFormat and the current time, plus ".jpg". It shows success or failure text in the notice
 * view, and a toast on success. A Handler then hides the notice after two seconds.
 */
package com.dw.bossreport.app.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dw.bossreport.util.ImageUtils;

import java.util.Date;
import java.util.Random;

class SaveImageTarget extends SimpleTarget<Bitmap> {
    final MainActivity activity;
    final TextView saveNotice;

    SaveImageTarget(MainActivity activity, TextView saveNotice) {
        this.activity = activity;
        this.saveNotice = saveNotice;
    }

    // Hides the save notice again.
    private class HideNoticeTask implements Runnable {
        HideNoticeTask() {
        }

        @Override // java.lang.Runnable
        public void run() {
            // 8 is View.GONE, so the notice also stops taking up layout space.
            SaveImageTarget.this.saveNotice.setVisibility(8);
        }
    }

    @Override // com.bumptech.glide.request.target.Target
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Two saves whose times format to the same text get the same file name.
        String fileName = this.activity.picDateFormat.format(new Date());
        new Random().nextInt(10);
        boolean success = ImageUtils.saveImageToGallery(this.activity, resource, fileName + ".jpg");
        if (success) {
            this.saveNotice.setText("保存成功");
            Toast.makeText(this.activity, "保存成功", 0).show();
        } else {
            this.saveNotice.setText("保存失败");
        }
        this.saveNotice.setVisibility(0);
        // The Handler is bound to the thread that delivers this callback, and after 2000 ms it
        // runs HideNoticeTask on that thread.
        new Handler().postDelayed(new HideNoticeTask(), 2000L);
    }
}
