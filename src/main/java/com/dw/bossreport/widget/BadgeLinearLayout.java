package com.dw.bossreport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout with a red count badge at its top right corner, drawn over the children.
 * update(n) shows n (more than 99 as "99+") and hides the badge for n ≤ 0.
 */
public class BadgeLinearLayout extends LinearLayout {
    private final Badge badge;

    public BadgeLinearLayout(Context context) {
        this(context, null);
    }

    public BadgeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        badge = new Badge(getResources());
    }

    public void update(int num) {
        badge.num = num;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!badge.isShown()) {
            return;
        }
        badge.draw(canvas, getWidth() - badge.halfWidth(), badge.radius);
    }
}
