package com.dw.bossreport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a red count badge: at the top right of its top drawable if it has one, else at its
 * top right corner. update(n) shows n (more than 99 as "99+") and hides the badge for n ≤ 0.
 */
public class BadgeTextView extends TextView {
    private final Badge badge;

    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new Badge(getResources());
    }

    public void update(int num) {
        badge.num = num;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!badge.isShown()) {
            return;
        }
        float halfWidth = badge.halfWidth();
        float radius = badge.radius;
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
        badge.draw(canvas, cx, cy);
    }
}
