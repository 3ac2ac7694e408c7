/*
 * Holds one template's basic record as six Strings: djbh, djzjm, mbmc, mbpy and the department
 * number and name, each with a plain getter and setter.
 */
package com.dw.bossreport.app.pojo;

/**
 * 描述: 模板基本信息
 */
public class DldhmbjbxxBean {

    /**
     * DldhmbmxxxBean rows carry a field with the same name, so matching djbh values is the shown
     * way to pair those rows with this record.
     */
    private String djbh;
    private String djzjm;
    private String mbmc;
    private String mbpy;
    private String bmbh;
    private String bmmc;

    public String getDjbh() {
        return djbh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public String getDjzjm() {
        return djzjm;
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
    }

    public String getMbmc() {
        return mbmc;
    }

    public void setMbmc(String mbmc) {
        this.mbmc = mbmc;
    }

    public String getMbpy() {
        return mbpy;
    }

    public void setMbpy(String mbpy) {
        this.mbpy = mbpy;
    }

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
}
