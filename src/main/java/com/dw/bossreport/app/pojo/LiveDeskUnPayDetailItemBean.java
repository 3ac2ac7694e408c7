/*
 * Groups a list of WmlsbBean rows under one dcy value. The list starts null, and setWmlsbList
 * keeps the caller's own list, so later changes to it show here.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class LiveDeskUnPayDetailItemBean {
    private String dcy;
    private List<WmlsbBean> wmlsbList;

    public String getDcy() {
        return dcy;
    }

    public void setDcy(String dcy) {
        this.dcy = dcy;
    }

    public List<WmlsbBean> getWmlsbList() {
        return wmlsbList;
    }

    public void setWmlsbList(List<WmlsbBean> wmlsbList) {
        this.wmlsbList = wmlsbList;
    }
}
