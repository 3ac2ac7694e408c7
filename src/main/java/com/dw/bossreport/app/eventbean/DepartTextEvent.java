/*
 * Wraps a DepartModel; the constructor parameter is named departName but is stored in
 * departNameModel.
 */
package com.dw.bossreport.app.eventbean;

import com.dw.bossreport.app.pojo.DepartModel;

public class DepartTextEvent {
    public DepartModel departNameModel;

    public DepartTextEvent(DepartModel departName) {
        this.departNameModel = departName;
    }
}
