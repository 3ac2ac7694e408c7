/*
 * One row in both lists of ThousandModel, carrying the strings xmbh and xmmc plus five float
 * figures, each with a plain getter and setter.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class SingleOrTypeThousandModel implements Serializable {
    private String xmbh;
    private String xmmc;
    /**
     * All figures are float, which keeps about seven significant digits. For example, 1234567.89f
     * is stored as 1234567.875, so amounts above a million lose cents, and summing many rows in
     * double keeps more of them.
     */
    private float sl;//销售数量
    private float xsjexj;//销售金额小计
    private float ftje;//分摊金额
    private float lks;
    private float qc;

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

    public float getSl() {
        return sl;
    }

    public void setSl(float sl) {
        this.sl = sl;
    }

    public float getXsjexj() {
        return xsjexj;
    }

    public void setXsjexj(float xsjexj) {
        this.xsjexj = xsjexj;
    }

    public float getFtje() {
        return ftje;
    }

    public void setFtje(float ftje) {
        this.ftje = ftje;
    }

    public float getLks() {
        return lks;
    }

    public void setLks(float lks) {
        this.lks = lks;
    }

    public float getQc() {
        return qc;
    }

    public void setQc(float qc) {
        this.qc = qc;
    }
}
