/*
 * Wraps a GoodsInfo list in a package-private field set by the constructor.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.GoodsInfo;

import java.util.List;

public class MbddEvent {
    List<GoodsInfo> list;

    public MbddEvent(List<GoodsInfo> list) {
        this.list = list;
    }
}
