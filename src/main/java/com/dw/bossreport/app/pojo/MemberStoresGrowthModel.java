/*
 * Holds one row of a BMBH code, BMMC text and a float HYZZ value; as a float, HYZZ keeps about
 * seven significant digits, and unset fields read as null or 0.0f.
 */
package com.dw.bossreport.app.pojo;

/**
 * 部门会员增长模型
 */
public class MemberStoresGrowthModel {
    private String BMBH;
    private String BMMC;
    private float HYZZ;

    public String getBMBH() {
        return BMBH;
    }

    public void setBMBH(String BMBH) {
        this.BMBH = BMBH;
    }

    public String getBMMC() {
        return BMMC;
    }

    public void setBMMC(String BMMC) {
        this.BMMC = BMMC;
    }

    public float getHYZZ() {
        return HYZZ;
    }

    public void setHYZZ(float HYZZ) {
        this.HYZZ = HYZZ;
    }
}
