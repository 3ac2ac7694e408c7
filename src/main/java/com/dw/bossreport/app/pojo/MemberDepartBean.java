/*
 * Carries two lists of the same element type, DepartModel, as data1 and data2. Both default to
 * null, and each setter keeps the list it is passed.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class MemberDepartBean {

    private List<DepartModel> data1;
    private List<DepartModel> data2;

    public List<DepartModel> getData1() {
        return data1;
    }

    public void setData1(List<DepartModel> data1) {
        this.data1 = data1;
    }

    public List<DepartModel> getData2() {
        return data2;
    }

    public void setData2(List<DepartModel> data2) {
        this.data2 = data2;
    }
}
