/*
 * Plain holder for one row of the data1 list in DailyStreamSalesDetailModel. Every field is a
 * String, numbers included, and the class has no logic beyond getters and setters. Fields are
 * declared in three groups spread among the accessors, so a field's accessors can appear well
 * before the field itself.
 */
package com.dw.bossreport.app.pojo;

public class DailyStreamSaleProductData {

    /**
     * First group of fields; each one stays null until set, and the setters accept any text
     * without checking it.
     */
    String xh;
    String xsdh;
    String tm;
    String xmbh;
    String xmmc;
    String dw;
    String ysjg;
    String xsjg;
    String zkl;
    String sl;
    String xsjexj;
    String bz;
    String zssj;
    String tcxmbh;
    /**
     * Note the capital C in tcxmmC; its accessors are getTcxmmC and setTcxmmC, with the same
     * casing.
     */
    String tcxmmC;
    String syyxm;
    String sqrxm;
    String sfytb;
    String tbrq;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXsdh() {
        return xsdh;
    }

    public void setXsdh(String xsdh) {
        this.xsdh = xsdh;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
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

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getYsjg() {
        return ysjg;
    }

    public void setYsjg(String ysjg) {
        this.ysjg = ysjg;
    }

    public String getXsjg() {
        return xsjg;
    }

    public void setXsjg(String xsjg) {
        this.xsjg = xsjg;
    }

    /**
     * Reads hyzk, which is declared with the second group of fields further down.
     */
    public String getHyzk() {
        return hyzk;
    }

    public void setHyzk(String hyzk) {
        this.hyzk = hyzk;
    }

    public String getZkl() {
        return zkl;
    }

    public void setZkl(String zkl) {
        this.zkl = zkl;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getXsjexj() {
        return xsjexj;
    }

    public void setXsjexj(String xsjexj) {
        this.xsjexj = xsjexj;
    }

    /**
     * sfpc, pc, xssl, zt, xs, sslbbM and sslbmc are all declared in the second group below; their
     * accessors only copy the String in and out.
     */
    public String getSfpc() {
        return sfpc;
    }

    public void setSfpc(String sfpc) {
        this.sfpc = sfpc;
    }

    public String getPc() {
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getXssl() {
        return xssl;
    }

    public void setXssl(String xssl) {
        this.xssl = xssl;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getXs() {
        return xs;
    }

    public void setXs(String xs) {
        this.xs = xs;
    }

    /**
     * The capital M in sslbbM is part of the name, and the getter and setter match it exactly.
     */
    public String getSslbbM() {
        return sslbbM;
    }

    public void setSslbbM(String sslbbM) {
        this.sslbbM = sslbbM;
    }

    public String getSslbmc() {
        return sslbmc;
    }

    public void setSslbmc(String sslbmc) {
        this.sslbmc = sslbmc;
    }

    /**
     * Second group of fields, placed between accessors; moving them would not change how the class
     * behaves.
     */
    String hyzk;
    String sfpc;
    String pc;
    String xssl;
    String zt;

    String xs;
    String sslbbM;
    String sslbmc;

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    /**
     * sfms and sfzs are declared in the third group just below these accessors.
     */
    public String getSfms() {
        return sfms;
    }

    public void setSfms(String sfms) {
        this.sfms = sfms;
    }

    public String getSfzs() {
        return sfzs;
    }

    public void setSfzs(String sfzs) {
        this.sfzs = sfzs;
    }

    /**
     * Third group of fields; sfjf, ftje and sfxs have their accessors further down, alongside the
     * other accessors.
     */
    String sfms;
    String sfzs;
    String sfjf;
    String ftje;
    String sfxs;

    public String getTcxmbh() {
        return tcxmbh;
    }

    public void setTcxmbh(String tcxmbh) {
        this.tcxmbh = tcxmbh;
    }

    public String getTcxmmC() {
        return tcxmmC;
    }

    public void setTcxmmC(String tcxmmC) {
        this.tcxmmC = tcxmmC;
    }

    /**
     * Returns the third-group field sfjf as it was set, with no conversion.
     */
    public String getSfjf() {
        return sfjf;
    }

    public void setSfjf(String sfjf) {
        this.sfjf = sfjf;
    }

    public String getFtje() {
        return ftje;
    }

    public void setFtje(String ftje) {
        this.ftje = ftje;
    }

    public String getSyyxm() {
        return syyxm;
    }

    public void setSyyxm(String syyxm) {
        this.syyxm = syyxm;
    }

    public String getSqrxm() {
        return sqrxm;
    }

    public void setSqrxm(String sqrxm) {
        this.sqrxm = sqrxm;
    }

    public String getZssj() {
        return zssj;
    }

    public void setZssj(String zssj) {
        this.zssj = zssj;
    }

    public String getSfxs() {
        return sfxs;
    }

    public void setSfxs(String sfxs) {
        this.sfxs = sfxs;
    }

    /**
     * tbrq and sfytb belong to the first group of fields, although their accessors close the
     * class.
     */
    public String getTbrq() {
        return tbrq;
    }

    public void setTbrq(String tbrq) {
        this.tbrq = tbrq;
    }

    public String getSfytb() {
        return sfytb;
    }

    public void setSfytb(String sfytb) {
        this.sfytb = sfytb;
    }
}
