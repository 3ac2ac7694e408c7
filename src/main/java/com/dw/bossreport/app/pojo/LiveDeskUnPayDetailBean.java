/*
 * Pairs two lists, data1 of WmlsbBean and data2 of WmlsbjbBean. Both start null, and each setter
 * keeps the exact list reference it is given.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class LiveDeskUnPayDetailBean {
    private List<WmlsbBean> data1;
    private List<WmlsbjbBean> data2;

    public List<WmlsbBean> getData1() {
        return data1;
    }

    public void setData1(List<WmlsbBean> data1) {
        this.data1 = data1;
    }

    public List<WmlsbjbBean> getData2() {
        return data2;
    }

    public void setData2(List<WmlsbjbBean> data2) {
        this.data2 = data2;
    }
}
