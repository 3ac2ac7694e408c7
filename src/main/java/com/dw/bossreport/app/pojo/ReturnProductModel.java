/*
 * Holds one row keyed by bmbh and bmmc with four float figures, each behind a plain getter and
 * setter. Unlike most of its neighbours it does not implement Serializable. Its floats start at
 * 0.0, so an unset figure reads as zero.
 */
package com.dw.bossreport.app.pojo;

public class ReturnProductModel {


    private String bmbh;
    private String bmmc;
    private float fjzs;
    private float fjzje;
    private float tcbs;
    private float tcje;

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

    public float getFjzs() {
        return fjzs;
    }

    public void setFjzs(float fjzs) {
        this.fjzs = fjzs;
    }

    public float getFjzje() {
        return fjzje;
    }

    public void setFjzje(float fjzje) {
        this.fjzje = fjzje;
    }

    public float getTcbs() {
        return tcbs;
    }

    public void setTcbs(float tcbs) {
        this.tcbs = tcbs;
    }

    public float getTcje() {
        return tcje;
    }

    public void setTcje(float tcje) {
        this.tcje = tcje;
    }
}
