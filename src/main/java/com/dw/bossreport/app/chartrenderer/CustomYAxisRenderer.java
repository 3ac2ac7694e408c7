/*
 * Y-axis renderer whose only addition to YAxisRenderer is its constructor, which reads the axis
 * label count and requests the formatted label at that index, discarding the result.
 */
package com.dw.bossreport.app.chartrenderer;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomYAxisRenderer extends YAxisRenderer {

    public CustomYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
        int length = yAxis.getLabelCount();
        yAxis.getFormattedLabel(length);
    }
}
