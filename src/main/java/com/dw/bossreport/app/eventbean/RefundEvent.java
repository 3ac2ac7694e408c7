/*
 * Carries a RevenueStreamDetailInfo together with an index; the constructor takes the detail
 * first, then the index.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.RevenueStreamDetailInfo;

public class RefundEvent {
    public int index;
    public RevenueStreamDetailInfo detailInfo;

    public RefundEvent(RevenueStreamDetailInfo detailInfo, int index) {
        this.detailInfo = detailInfo;
        this.index = index;
    }
}
