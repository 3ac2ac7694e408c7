/*
 * Draws a ring progress indicator: a gray full circle, an arc covering current/max of a turn
 * starting at the bottom, the percentage near the center, and a fixed label below it. setCurrent
 * stores the value and requests a redraw. onMeasure sets the width that onDraw uses for both axes,
 * so the drawing is a square sized by the width.
 */
package com.dw.bossreport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dw.bossreport.R;
import com.dw.bossreport.util.DeviceUtils;

public class MyCircleProgress extends View {
    private static final String TAG = "MyCircleProgress";
    private float _max = 100;
    private float _current = 1;

    private float _width;
    /**
     * Replaced in onMeasure by a twentieth of the measured width before drawing happens.
     */
    private float _arcWidth = DeviceUtils.dip2px(getContext(), 5);

    private Paint _paint = new Paint();
    private RectF _rectF;
    private Rect _rect;


    public void setCurrent(float current) {
        Log.i("MyCircleProgress", "当前值：" + current + "，最大值：" + _max);
        _current = current;

        invalidate();
    }

    /**
     * Does not invalidate, so the new maximum appears at the next redraw. A zero max makes the
     * float divisions in onDraw yield infinity or NaN.
     */
    public void SetMax(int max) {
        _max = max;
    }

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        _paint.setAntiAlias(true);
        _rectF = new RectF();
        _rect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        _width = getMeasuredWidth();
        _arcWidth = _width / 20;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画底下的灰色圆
        _paint.setStyle(Paint.Style.STROKE);
        _paint.setStrokeWidth(_arcWidth);
        _paint.setColor(Color.GRAY);
        // A radius of width/2 - _arcWidth matches the arc rectangle inset by _arcWidth, so the
        // gray ring and the arc overlap exactly. For example, width 200 gives stroke 10 and radius
        // 90.
        canvas.drawCircle(_width / 2, _width / 2, _width / 2 - _arcWidth, _paint);

        //画圆弧
        _paint.setColor(getResources().getColor(R.color.navajowhite));
        _rectF.set(_arcWidth, _arcWidth, _width - _arcWidth, _width - _arcWidth);
        // The sweep starts at 90 degrees (the bottom) and runs clockwise; current 25 of max 100
        // gives a 90-degree sweep.
        canvas.drawArc(_rectF, 90, (_current * 360) / _max, false, _paint);

        //画中间百分比文字
        String text = (_current * 100) / _max + "%";
        _paint.setStrokeWidth(0);
        _paint.setTextSize(DeviceUtils.dip2px(getContext(), 12));
        _paint.getTextBounds(text, 0, text.length(), _rect);
        _paint.setColor(getResources().getColor(R.color.navajowhite));
        // The baseline sits half a text height above the center, leaving room for the label drawn
        // below it.
        canvas.drawText(text, _width / 2 - (_rect.width() / 2), _width / 2 - (_rect.height() / 2), _paint);


        //画完成率 文字
        text = "完成率";
        _paint.setStrokeWidth(0);
        _paint.setTextSize(DeviceUtils.dip2px(getContext(), 12));
        _paint.getTextBounds(text, 0, text.length(), _rect);
        _paint.setColor(getResources().getColor(R.color.white));
        canvas.drawText(text, _width / 2 - (_rect.width() / 2), _width / 2 + (_rect.height()), _paint);
    }

}
