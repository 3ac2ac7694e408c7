/*
 * Packages a ReturnProductModel with start and end times, kept as strings exactly as the sender
 * passes them.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.ReturnProductModel;

public class ReturnProductEvent {
    public ReturnProductModel model;
    public String startTime; //开始时间
    public String endTime; //结束时间

    public ReturnProductEvent(ReturnProductModel model, String startTime, String endTime) {
        this.model = model;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
