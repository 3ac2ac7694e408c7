/*
 * Serializable bean for one record with seven string fields: djbh, hdmc, hdlx, kssj, jssj, mdmc
 * and mdbh. Nothing here parses or validates kssj or jssj, so any comparison between them needs
 * parsing by the caller.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class MarketContentModel implements Serializable {

    /**
     * Every field starts null. The only constructor is the implicit no-argument one, so each value
     * must be set before it is read.
     */
    private String djbh;
    private String hdmc;
    private String hdlx;
    private String kssj;
    private String jssj;
    private String mdmc;
    private String mdbh;

    public String getDjbh() {
        return djbh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public String getHdmc() {
        return hdmc;
    }

    public void setHdmc(String hdmc) {
        this.hdmc = hdmc;
    }

    public String getHdlx() {
        return hdlx;
    }

    public void setHdlx(String hdlx) {
        this.hdlx = hdlx;
    }

    public String getKssj() {
        return kssj;
    }

    public void setKssj(String kssj) {
        this.kssj = kssj;
    }

    public String getJssj() {
        return jssj;
    }

    public void setJssj(String jssj) {
        this.jssj = jssj;
    }

    public String getMdbh() {
        return mdbh;
    }

    public void setMdbh(String mdbh) {
        this.mdbh = mdbh;
    }

    public String getMdmc() {
        return mdmc;
    }

    public void setMdmc(String mdmc) {
        this.mdmc = mdmc;
    }
}
