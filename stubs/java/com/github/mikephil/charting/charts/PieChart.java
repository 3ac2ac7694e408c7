/* Stand-in for MPAndroidChart (not served by any registry): only the members this app calls, written from its callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Pie chart: draws the slices of the first data set in colour order, starting at the rotation
 * angle, and the value labels through the data's formatter.
 */
public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues = false;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBox = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub never draws a hole, entry labels, slice spacing or a selection shift, whatever the
     * setters say. Touch rotation is also absent. The library draws the hole and the entry labels
     * when they are enabled.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        PieDataSet dataSet = mData.getDataSetByIndex(0);
        List<PieEntry> entries = dataSet.getValues();
        float total = 0f;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        if (total == 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float left = mExtraLeftOffset * density;
        float top = mExtraTopOffset * density;
        float right = getWidth() - mExtraRightOffset * density;
        float bottom = getHeight() - mExtraBottomOffset * density;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = mRotationAngle;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mData.getValueTextSize() * density);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            mPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mCircleBox, angle, sweep, true, mPaint);
            // Only the chart-wide flag is checked. A data set's own setDrawValues has no effect
            // here, whereas the library's renderer checks it for each set.
            if (mData.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? entry.getValue() / total * 100f : entry.getValue();
                String label = mData.getValueFormatter().getPieLabel(value, entry);
                double mid = Math.toRadians(angle + sweep / 2f);
                mPaint.setColor(mData.getValueTextColor());
                canvas.drawText(label, cx + (float) Math.cos(mid) * radius * 0.6f,
                        cy + (float) Math.sin(mid) * radius * 0.6f, mPaint);
            }
            angle += sweep;
        }
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }
}
