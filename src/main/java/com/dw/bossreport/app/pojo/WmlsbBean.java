/*
 * Carries four String fields, each with a plain getter and setter and no other behavior.
 */
package com.dw.bossreport.app.pojo;

public class WmlsbBean {

    /**
     * These fields have no access modifier, so code in the same package can read and write them
     * without the accessors.
     */
    String xmmc;
    String sl;
    String xj;
    String syyxm;

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getXj() {
        return xj;
    }

    public void setXj(String xj) {
        this.xj = xj;
    }

    public String getSyyxm() {
        return syyxm;
    }

    public void setSyyxm(String syyxm) {
        this.syyxm = syyxm;
    }
}
