/*
 * Holds one row of revenue figures, keyed by bmbh, bmmc, fmbmc, wxfdbh and an rq string, with
 * getters and setters that store and return values unchanged. It implements Serializable with no
 * declared serialVersionUID, so the JVM computes one from the class shape, and adding, removing or
 * retyping fields stops earlier serialized instances from being read back. Most amounts are float,
 * while hyxfje is double and jcrs is int.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class MonthTrendModel implements Serializable {
    private String fmbmc;
    private String bmmc;
    private String wxfdbh;
    private String bmbh;
    private float ys;//营收
    private float zkje;//折扣金额
    private float jezj;//减免总金额
    private float dtsjyye;
    private int jcrs;//就餐人数
    /**
     * kdj and ss are independent fields; nothing in this class computes either one from the other
     * amounts, so each must be set directly.
     */
    private float kdj;
    private float ss;
    private float elmje;//饿了么实收
    private float mtje;//美团实收
    private float wxddje;//微信金额

    /**
     * hyxfje is a double while the other amounts are float, so arithmetic that mixes them is
     * promoted to double.
     */
    private double hyxfje;//会员消费金额
    private String rq;//日期
    /**
     * sl is typed float rather than int, so a non-whole value is accepted and kept.
     */
    private float sl;//桌数

    public float getSl() {
        return sl;
    }

    public void setSl(float sl) {
        this.sl = sl;
    }

    public String getFmbmc() {
        return fmbmc;
    }

    public void setFmbmc(String fmbmc) {
        this.fmbmc = fmbmc;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getWxfdbh() {
        return wxfdbh;
    }

    public void setWxfdbh(String wxfdbh) {
        this.wxfdbh = wxfdbh;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public float getYs() {
        return ys;
    }

    public void setYs(float ys) {
        this.ys = ys;
    }

    public float getZkje() {
        return zkje;
    }

    public void setZkje(float zkje) {
        this.zkje = zkje;
    }

    public float getJezj() {
        return jezj;
    }

    public void setJezj(float jezj) {
        this.jezj = jezj;
    }

    public float getDtsjyye() {
        return dtsjyye;
    }

    public void setDtsjyye(float dtsjyye) {
        this.dtsjyye = dtsjyye;
    }

    public int getJcrs() {
        return jcrs;
    }

    public void setJcrs(int jcrs) {
        this.jcrs = jcrs;
    }

    public float getKdj() {
        return kdj;
    }

    public void setKdj(float kdj) {
        this.kdj = kdj;
    }

    public float getSs() {
        return ss;
    }

    public void setSs(float ss) {
        this.ss = ss;
    }

    public float getElmje() {
        return elmje;
    }

    public void setElmje(float elmje) {
        this.elmje = elmje;
    }

    public float getMtje() {
        return mtje;
    }

    public void setMtje(float mtje) {
        this.mtje = mtje;
    }

    public double getHyxfje() {
        return hyxfje;
    }

    public void setHyxfje(double hyxfje) {
        this.hyxfje = hyxfje;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public float getWxddje() {
        return wxddje;
    }

    public void setWxddje(float wxddje) {
        this.wxddje = wxddje;
    }
}
