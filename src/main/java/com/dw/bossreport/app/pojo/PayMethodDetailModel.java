/*
 * Holds one row of an nr label, an int dyqzs, a double fkje and a double ratio, all stored as
 * given with no computation.
 */
package com.dw.bossreport.app.pojo;

/**
 * 支付方式模型
 */
public class PayMethodDetailModel {
    private int dyqzs;
    private String nr;
    private double fkje;
    /**
     * ratio is set directly rather than derived from fkje in this class.
     */
    private double ratio;

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public double getFkje() {
        return fkje;
    }

    public void setFkje(double fkje) {
        this.fkje = fkje;
    }

    public int getDyqzs() {
        return dyqzs;
    }

    public void setDyqzs(int dyqzs) {
        this.dyqzs = dyqzs;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }
}
