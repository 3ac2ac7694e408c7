package com.dw.bossreport.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

/**
 * The red count badge of BadgeTextView and BadgeLinearLayout: more than 99 shows "99+", a count of
 * 0 or less shows nothing.
 */
class Badge {
    int num;
    final float radius;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    Badge(Resources res) {
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, res.getDisplayMetrics());
        bgPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, res.getDisplayMetrics()));
    }

    boolean isShown() {
        return num > 0;
    }

    private String text() {
        return num > 99 ? "99+" : String.valueOf(num);
    }

    /** Half the badge's width for the current count. */
    float halfWidth() {
        return Math.max(radius, textPaint.measureText(text()) / 2 + radius / 2);
    }

    /** Draws the badge centred at (cx, cy). */
    void draw(Canvas canvas, float cx, float cy) {
        float halfWidth = halfWidth();
        rect.set(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text(), cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
