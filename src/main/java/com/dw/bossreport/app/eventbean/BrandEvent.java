/*
 * Wraps one BrandBean in a public field set by the constructor.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.BrandBean;

public class BrandEvent {
    public BrandBean brandBean;

    public BrandEvent(BrandBean brandBean) {
        this.brandBean = brandBean;
    }
}
