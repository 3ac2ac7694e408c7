/*
 * Holds one department's delivery figures as plain fields with getters and setters. Three text
 * fields identify the row, jezj is a single total, and three groups (wm, mt, elm) each hold an
 * amount, a ratio, an int bs count and a kdj value. Nothing is computed here and every value is
 * stored as given, so ratios and per-group numbers agree only if whoever fills the object makes
 * them agree.
 */
package com.dw.bossreport.app.pojo;

public class DepartDeliveryContentModel {
    private String fbmmc;
    private String bmmc;
    private String bmbh;

    /**
     * A primitive double, so a row whose source omits this value reads 0.0 rather than null, and a
     * missing value cannot be told apart from a real zero.
     */
    private double jezj;

    /**
     * The wm fields follow the same pattern as the mt and elm groups below: je as the amount,
     * radio as the ratio, bs as an int count and kdj as a double.
     */
    private double wmje;  // 外卖金额
    private double wmradio;
    /**
     * An int count, so a fractional source value cannot be stored here without conversion.
     */
    private int wmbs;
    private double wmkdj;
    private double mtje;   // 美团金额
    private double mtradio;
    private int mtbs;
    private double mtkdj;
    /**
     * The elm group declares its ratio last, after kdj, unlike the other two groups; field order
     * has no effect on the getters.
     */
    private double elmje;    // 饿了吗金额
    private int elmbs;
    private double elmkdj;
    private double elmradio;


    public String getFbmmc() {
        return fbmmc;
    }

    public void setFbmmc(String fbmmc) {
        this.fbmmc = fbmmc;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public double getJezj() {
        return jezj;
    }

    public void setJezj(double jezj) {
        this.jezj = jezj;
    }

    public double getWmje() {
        return wmje;
    }

    public void setWmje(double wmje) {
        this.wmje = wmje;
    }

    public double getWmradio() {
        return wmradio;
    }

    public void setWmradio(double wmradio) {
        this.wmradio = wmradio;
    }

    public int getWmbs() {
        return wmbs;
    }

    public void setWmbs(int wmbs) {
        this.wmbs = wmbs;
    }

    public double getWmkdj() {
        return wmkdj;
    }

    public void setWmkdj(double wmkdj) {
        this.wmkdj = wmkdj;
    }

    public double getMtje() {
        return mtje;
    }

    public void setMtje(double mtje) {
        this.mtje = mtje;
    }

    public double getMtradio() {
        return mtradio;
    }

    public void setMtradio(double mtradio) {
        this.mtradio = mtradio;
    }

    public int getMtbs() {
        return mtbs;
    }

    public void setMtbs(int mtbs) {
        this.mtbs = mtbs;
    }

    public double getMtkdj() {
        return mtkdj;
    }

    public void setMtkdj(double mtkdj) {
        this.mtkdj = mtkdj;
    }

    public double getElmje() {
        return elmje;
    }

    public void setElmje(double elmje) {
        this.elmje = elmje;
    }

    public int getElmbs() {
        return elmbs;
    }

    public void setElmbs(int elmbs) {
        this.elmbs = elmbs;
    }

    public double getElmkdj() {
        return elmkdj;
    }

    public void setElmkdj(double elmkdj) {
        this.elmkdj = elmkdj;
    }

    public double getElmradio() {
        return elmradio;
    }

    public void setElmradio(double elmradio) {
        this.elmradio = elmradio;
    }
}
