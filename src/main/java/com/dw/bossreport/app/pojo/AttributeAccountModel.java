package com.dw.bossreport.app.pojo;

/**
 * Plain data holder with one String, dpsx, and three doubles, ftje, sl and xsjexj. There is no
 * logic beyond getters and setters, and each double reads as 0.0 until it is set.
 */
public class AttributeAccountModel {

    private String dpsx;
    private double ftje;
    private double sl;
    private double xsjexj;

    public String getDpsx() {
        return dpsx;
    }

    public void setDpsx(String dpsx) {
        this.dpsx = dpsx;
    }

    public double getFtje() {
        return ftje;
    }

    public void setFtje(double ftje) {
        this.ftje = ftje;
    }

    public double getSl() {
        return sl;
    }

    public void setSl(double sl) {
        this.sl = sl;
    }

    public double getXsjexj() {
        return xsjexj;
    }

    public void setXsjexj(double xsjexj) {
        this.xsjexj = xsjexj;
    }
}
