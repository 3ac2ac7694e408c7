/*
 * Holds one row pairing a BMBH code and BMMC text with a float CZJE value; the fields read as null
 * and 0.0f until set.
 */
package com.dw.bossreport.app.pojo;

/**
 * 会员卡充值对比模型
 */
public class MemberRechargeCompareModel {
    private String BMBH;
    private String BMMC;
    private float CZJE;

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

    public float getCZJE() {
        return CZJE;
    }

    public void setCZJE(float CZJE) {
        this.CZJE = CZJE;
    }
}
