package com.dw.bossreport.app.pojo;

import java.io.Serializable;

/**
 *@Description: 配送费用
 * 订单总金额，外卖平台、美团外卖、饿了么的订单金额、笔数与单笔费用
 */
public class DeliveryCostBasicModel implements Serializable {

    /**
     * All fields are primitives, so any value that is never set reads as 0 or 0.0 and never as
     * null.
     */
    private double jezj;
    private double wmje;
    /**
     * wmradio is only stored; this class never computes it from wmje and jezj.
     */
    private double wmradio;
    /**
     * The wmbs, mtbs and elmbs fields are int, while the fields next to them are double.
     */
    private int wmbs;
    /**
     * wmkdj, mtkdj and elmkdj are stored as given rather than derived from their totals and
     * counts, so no division happens here even when a count is 0.
     */
    private double wmkdj;
    private double mtje;
    private int mtbs;
    private double mtkdj;
    private double elmje;
    private int elmbs;
    private double elmkdj;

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
}
