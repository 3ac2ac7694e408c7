/*
 * ProgressBar subclass that paints a white percentage label over the bar at the current fill
 * position. Each constructor builds the Paint through initText, so onDraw can rely on it being
 * set. setMyProgress(int, float) stores the float as the label before setting progress. Plain
 * setProgress and the three-argument overload leave the text unchanged, and the text starts out
 * empty.
 */
package com.dw.bossreport.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dw.bossreport.R;

public class MyProgressBar extends ProgressBar {
    Paint mPaint;
    String text = "";

    public MyProgressBar(Context context) {
        super(context);
        initText();
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    public MyProgressBar(Context context, AttributeSet attrs,
                         int defStyle) {
        super(context, attrs, defStyle);
        initText();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    public synchronized void setMyProgress(int progress, float payPercent) {
        setText(payPercent);
        super.setProgress(progress);
    }

    public synchronized void setMyProgress(int progress, float payPercent, boolean test) {
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        // Keep the label inside the bar near the start and end of the range
        int x = 0;
        if (getProgress() < 12) {
            // x is the fill end scaled to the view width: with width 600, max 100 and progress 10,
            // x is 60 and the label starts there.
            x = (getWidth() * getProgress() / this.getMax());
        } else if (getProgress() > 12 && getProgress() < 16) {
            x = (getWidth() * getProgress() / this.getMax()) - rect.centerX() * 2 / 3;
        } else if (getProgress() > 80) {
            // Above 80 the label's whole width is subtracted so the label ends at the fill edge.
            // Progress of exactly 12, and anything from 16 to 80, takes the centred else branch.
            x = (getWidth() * getProgress() / this.getMax())
                    - rect.centerX() * 2;
        } else {
            x = (getWidth() * getProgress() / this.getMax())
                    - rect.centerX();
        }

        // Subtracting the bounds' centerY from half the height puts the centre of the text bounds
        // on the bar's middle line.
        int y = (getHeight() / 2) - rect.centerY();

        canvas.drawText(text, x, y, mPaint);
    }

    private void initText() {
        this.mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(this.getResources().getDimensionPixelSize(R.dimen.sp13));
    }

    private void setText(int progress) {
        text = String.valueOf(progress * 1 / this.getMax()) + "" + "%";
    }

    private void setText(float progress) {
        // The label is the float as String.valueOf prints it plus a percent sign, so 45.5f gives
        // "45.5%" and 50f gives "50.0%".
        text = String.valueOf(progress) + "" + "%";
    }
}
