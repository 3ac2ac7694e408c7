/*
 * Per-store consumption entry holding the strings BMBH and BMMC, the amount XFJE and a separate
 * turnover figure, each reachable through a getter and setter.
 */
package com.dw.bossreport.app.pojo;

/**
 * 门店消费明细
 */

public class StoresConsumeBean {

    private String BMBH;
    private String BMMC;
    private double XFJE;//消费金额
    private double turnover;

    public double getTurnover() {
        return turnover;
    }

    public void setTurnover(double turnover) {
        this.turnover = turnover;
    }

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

    public double getXFJE() {
        return XFJE;
    }

    public void setXFJE(double XFJE) {
        this.XFJE = XFJE;
    }

    /**
     * toString prints BMBH, BMMC and XFJE but leaves out turnover, so log lines built from it do
     * not show that value.
     */
    @Override
    public String toString() {
        return "StoresConsumeBean{" +
                "BMBH='" + BMBH + '\'' +
                ", BMMC='" + BMMC + '\'' +
                ", XFJE=" + XFJE +
                '}';
    }
}
