package com.dw.bossreport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView with a red count badge: at the top right of its top drawable if it has one, else at its
 * top right corner. update(n) shows n (more than 99 as "99+") and hides the badge for n ≤ 0.
 */
public class BadgeTextView extends TextView {
    private int badgeNum;
    private Paint bgPaint;
    private Paint textPaint;
    private float radius;
    private RectF rect = new RectF();

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.RED);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void update(int num) {
        badgeNum = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNum <= 0) {
            return;
        }
        String text = badgeNum > 99 ? "99+" : String.valueOf(badgeNum);
        float halfWidth = Math.max(radius, textPaint.measureText(text) / 2 + radius / 2);
        Drawable top = getCompoundDrawables()[1];
        float cx;
        float cy;
        if (top != null) {
            cx = getScrollX() + getWidth() / 2f + top.getBounds().width() / 2f;
            cy = getScrollY() + getPaddingTop() + radius / 2;
        } else {
            cx = getScrollX() + getWidth() - halfWidth;
            cy = getScrollY() + radius;
        }
        cx = Math.min(cx, getScrollX() + getWidth() - halfWidth);
        cy = Math.max(cy, getScrollY() + radius);
        rect.set(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
