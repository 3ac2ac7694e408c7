/*
 * Pairs an RQ string with an int HYZZ that defaults to 0. The upper-case field names carry
 * straight into the accessor names.
 */
package com.dw.bossreport.app.pojo;

public class MemberBrandGrowthModel {
    private String RQ;
    private int HYZZ;

    public String getRQ() {
        return RQ;
    }

    public void setRQ(String RQ) {
        this.RQ = RQ;
    }

    public int getHYZZ() {
        return HYZZ;
    }

    public void setHYZZ(int HYZZ) {
        this.HYZZ = HYZZ;
    }
}
