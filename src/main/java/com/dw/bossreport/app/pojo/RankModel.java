/*
 * Holds one ranked item row: text identifiers plus float figures for quantities, amounts and a
 * ratio, each behind a plain getter and setter. ratio is stored, not computed, so it does not
 * change when sl or xsjexj are set.
 */
package com.dw.bossreport.app.pojo;

public class RankModel {

    private String xh;
    private String xmbh;
    private String xmmc;
    /**
     * A float keeps about seven significant digits, so 123456.78 is stored as 123456.78125. An
     * unset float reads as 0.0 rather than null, so a missing figure looks the same as a real
     * zero.
     */
    private float sl;
    private float xsjexj;
    private float ratio;
    private String dw;
    private float wmsl;  //畅销商品进销存
    private float wmje;

    public float getWmsl() {
        return wmsl;
    }

    public void setWmsl(float wmsl) {
        this.wmsl = wmsl;
    }

    public float getWmje() {
        return wmje;
    }

    public void setWmje(float wmje) {
        this.wmje = wmje;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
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

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }
}
