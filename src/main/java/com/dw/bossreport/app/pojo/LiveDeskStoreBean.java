/*
 * Serializable bean for one row: bmmc and bmbh alongside three amount fields, yjje, wjje and zje.
 * All five are held as strings, so any arithmetic means the caller parses them, and a null or
 * non-numeric value is not caught here.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class LiveDeskStoreBean implements Serializable{

    private String bmmc;
    private String bmbh;
    private String yjje;
    private String wjje;
    private String zje;

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getYjje() {
        return yjje;
    }

    public void setYjje(String yjje) {
        this.yjje = yjje;
    }

    public String getWjje() {
        return wjje;
    }

    public void setWjje(String wjje) {
        this.wjje = wjje;
    }

    public String getZje() {
        return zje;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }
}
