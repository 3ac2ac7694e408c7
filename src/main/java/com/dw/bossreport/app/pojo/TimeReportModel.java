/*
 * One pushed entry with two Strings, nr and rq, and four floats, ys, lks, kdj and sl, each with a
 * plain getter and setter.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

/**
 * 推送的列表
 */

public class TimeReportModel implements Serializable {
    private String nr;
    private String rq;
    /**
     * rq is a String, so any ordering by it is lexicographic, and "10" sorts before "9" unless
     * callers parse it first.
     */
    private float ys;
    private float lks;
    private float kdj;
    private float sl;//销售数量

    public float getSl() {
        return sl;
    }

    public void setSl(float sl) {
        this.sl = sl;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public float getYs() {
        return ys;
    }

    public void setYs(float ys) {
        this.ys = ys;
    }

    public float getLks() {
        return lks;
    }

    public void setLks(float lks) {
        this.lks = lks;
    }

    public float getKdj() {
        return kdj;
    }

    public void setKdj(float kdj) {
        this.kdj = kdj;
    }
}
