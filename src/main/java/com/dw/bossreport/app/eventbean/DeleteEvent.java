/*
 * Pairs a list position with its GoodsInfo in public fields, both set by the constructor.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.GoodsInfo;

public class DeleteEvent {
    public int pos;
    public GoodsInfo goodsInfo;

    public DeleteEvent(int pos, GoodsInfo goodsInfo) {
        this.pos = pos;
        this.goodsInfo = goodsInfo;
    }
}
