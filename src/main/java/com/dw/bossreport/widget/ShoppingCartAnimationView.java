package com.dw.bossreport.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

/**
 * A red dot that flies along a quadratic Bezier curve from the added goods to the cart. The host
 * adds this view to the decor view, sets the start (screen coordinates) and end (window
 * coordinates), and starts it; at the end the view removes itself, so the same instance can be
 * added again.
 */
public class ShoppingCartAnimationView extends View {
    private static final long DURATION = 600;

    private Point startPosition = new Point();
    private Point endPosition = new Point();
    private float curX;
    private float curY;
    private boolean drawing;
    private float radius;
    private Paint paint;
    private ValueAnimator animator;

    public ShoppingCartAnimationView(Context context) {
        this(context, null);
    }

    public ShoppingCartAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
    }

    /**
     * Also ends a flight still running, so the view can be added again right after this call.
     */
    public void setStartPosition(Point startPosition) {
        if (animator != null) {
            animator.cancel();
        }
        this.startPosition = startPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public void startBeizerAnimation() {
        // Start and end into the coordinates of the parent this view covers.
        int[] onScreen = new int[2];
        int[] inWindow = new int[2];
        if (getParent() instanceof View) {
            ((View) getParent()).getLocationOnScreen(onScreen);
            ((View) getParent()).getLocationInWindow(inWindow);
        }
        final float x0 = startPosition.x - onScreen[0];
        final float y0 = startPosition.y - onScreen[1];
        final float x2 = endPosition.x - inWindow[0];
        final float y2 = endPosition.y - inWindow[1];
        // Control point above the higher of both ends, so the dot rises first and then falls.
        final float x1 = (x0 + x2) / 2;
        final float y1 = Math.min(y0, y2) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                curX = u * u * x0 + 2 * t * u * x1 + t * t * x2;
                curY = u * u * y0 + 2 * t * u * y1 + t * t * y2;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                drawing = false;
                animator = null;
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(ShoppingCartAnimationView.this);
                }
            }
        });
        curX = x0;
        curY = y0;
        drawing = true;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawing) {
            canvas.drawCircle(curX, curY, radius, paint);
        }
    }
}
