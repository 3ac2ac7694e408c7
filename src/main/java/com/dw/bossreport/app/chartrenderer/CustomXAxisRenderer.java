/*
 * Draws the category labels of a horizontal bar chart, whose category axis runs down the side.
 * drawLabels turns each axis entry into a pixel y position and passes every entry inside the view
 * port to drawLabel. drawLabel either hands the label to the library renderer or, for labels
 * containing "^", looks up a name in Config.turnOverMap and draws it as stacked lines.
 */
package com.dw.bossreport.app.chartrenderer;

import android.graphics.Canvas;

import com.dw.bossreport.constant.Config;
import com.dw.bossreport.util.StringUtil;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class CustomXAxisRenderer extends XAxisRendererHorizontalBarChart {

    /**
     * Piece length passed to StringUtil.splitFunction; it stays 0 when the four-argument
     * constructor is used.
     */
    private int chatLength = 0;

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                               HorizontalBarChart chart) {
        super(viewPortHandler, xAxis, trans, chart);
    }

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans,
                               HorizontalBarChart chart, int chatLength) {
        super(viewPortHandler, xAxis, trans, chart);
        this.chatLength = chatLength;
    }

    // labels marked with "^" are looked up in Config.turnOverMap and drawn over several lines
    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF
            anchor, float angleDegrees) {
        if (formattedLabel.contains("^")) {

            // The "^" is removed and the rest trimmed; whatever StringUtil.returnStringOrZero
            // returns must parse as an int, or Integer.parseInt throws NumberFormatException.
            String stringName = Config.turnOverMap.get(Integer.parseInt(StringUtil.returnStringOrZero(formattedLabel.replace("^", "").trim())));

            List<String> arraystring = StringUtil.splitFunction(stringName, chatLength);
            for (int i = 0; i < arraystring.size(); i++) {
                // Each piece sits one text height lower: with 30 px text, three pieces land at y,
                // y+30 and y+60.
                float offSetY = i * mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, arraystring.get(i), x, y + offSetY, mAxisLabelPaint, anchor, angleDegrees);
            }
        } else
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Two floats per entry, as pointValuesToPixel expects; only the y slots are filled, since
        // every label is drawn at the fixed x given as pos.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            if (centeringEnabled) {
                positions[i + 1] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i + 1] = mXAxis.mEntries[i / 2];
            }
        }

        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float y = positions[i + 1];

            if (mViewPortHandler.isInBoundsY(y)) {

                // The label text always comes from mEntries, even when centered positions were
                // used to place it.
                String label = mXAxis.getValueFormatter().getAxisLabel(mXAxis.mEntries[i / 2], mXAxis);
                drawLabel(c, label, pos, y, anchor, labelRotationAngleDegrees);
            }
        }
    }
}
