/* Stand-in for MPAndroidChart (not served by any registry): only the members this app calls, written from its callers. */
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Utils {

    /** Draws the text with its anchor point at (x, y), rotated by angleDegrees around it. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        float width = paint.measureText(text);
        float height = paint.getTextSize();
        c.save();
        c.rotate(angleDegrees, x, y);
        c.drawText(text, x - width * anchor.x, y - height * anchor.y + height, paint);
        c.restore();
    }
}
