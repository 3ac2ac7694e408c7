/*
 * Carries a department number, bmbh, with five String fields stored beside it. Each field has its
 * own getter and setter, and none is checked or derived from the others.
 */
package com.dw.bossreport.app.pojo;

public class DepartModelTurple {
    /**
     * bmbh is the department number field shared by this package's department models, so it is the
     * field that can tie this record to their rows.
     */
    private String bmbh;

    private String wmid;
    private String wxgzh;
    private String wxysid;
    private String wxfdbh;
    private String yhyfwqdz;

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getWmid() {
        return wmid;
    }

    public void setWmid(String wmid) {
        this.wmid = wmid;
    }

    public String getWxgzh() {
        return wxgzh;
    }

    public void setWxgzh(String wxgzh) {
        this.wxgzh = wxgzh;
    }

    public String getWxysid() {
        return wxysid;
    }

    public void setWxysid(String wxysid) {
        this.wxysid = wxysid;
    }

    public String getWxfdbh() {
        return wxfdbh;
    }

    public void setWxfdbh(String wxfdbh) {
        this.wxfdbh = wxfdbh;
    }

    public String getYhyfwqdz() {
        return yhyfwqdz;
    }

    public void setYhyfwqdz(String yhyfwqdz) {
        this.yhyfwqdz = yhyfwqdz;
    }
}
