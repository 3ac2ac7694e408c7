/*
 * Holds one row of returned-item data for a department: identifiers, tcsl and tcje as floats, and
 * text for sjjg, thsj, zh and thyy. The isOpen flag is not a data value but a display state that
 * callers flip with setOpen and read with isOpen.
 */
package com.dw.bossreport.app.pojo;

public class DepartReturnProductItemModel {
    private String bmbh;
    private String bmmc;
    private String xmbh;
    private String xmmc;
    private float tcsl;
    /**
     * A float keeps only about seven significant digits, so an amount of 123456.78 stored here
     * reads back as 123456.78125.
     */
    private float tcje;
    private String sjjg;    // 商家结算

    private String thsj; // 团餐时间
    private String zh;  // 账号
    private String thyy;  // 退款原因
    /**
     * Starts false on every new object. It is package-private, so code in the same package can
     * also set it directly without going through setOpen.
     */
    boolean isOpen = false; // 返回对对号的显示状态

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public float getTcsl() {
        return tcsl;
    }

    public void setTcsl(float tcsl) {
        this.tcsl = tcsl;
    }

    public float getTcje() {
        return tcje;
    }

    public void setTcje(float tcje) {
        this.tcje = tcje;
    }

    public String getThsj() {
        return thsj;
    }

    public void setThsj(String thsj) {
        this.thsj = thsj;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getThyy() {
        return thyy;
    }

    public void setThyy(String thyy) {
        this.thyy = thyy;
    }

    /**
     * The getter is named isOpen and the setter setOpen, so bean-style tools see a property called
     * open even though the field is named isOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getSjjg() {
        return sjjg;
    }

    public void setSjjg(String sjjg) {
        this.sjjg = sjjg;
    }
}
