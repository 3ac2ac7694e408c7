/*
 * Carries an OrderDataModel, an int status and a list position; the constructor takes the status
 * first, then the model, then the position.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.OrderDataModel;

public class UpdateOrderStatusEvent {
    public OrderDataModel model;
    public int statues;
    public int pos;

    public UpdateOrderStatusEvent(int statues, OrderDataModel model, int pos) {
        this.statues = statues;
        this.model = model;
        this.pos = pos;
    }
}
