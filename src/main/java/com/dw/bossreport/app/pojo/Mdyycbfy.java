/*
 * Holds one row of cost figures, a total plus eight separate cost items, every one stored as a
 * String. The class does no arithmetic, so callers must parse each value and handle null or
 * non-numeric text.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class Mdyycbfy implements Serializable {
    private String xh;//序号
    private String bmbh;//部门编号
    private String rq;//日期
    /**
     * Stored exactly as given rather than derived from the item fields, so changing an item here
     * leaves this value unchanged.
     */
    private String mdzj;//门店总计
    private String rggz;//人工工资
    private String df;//电费
    private String sf;//水费
    private String wlf;//网络费
    private String glf;//管理费
    private String ggxcwlf;//公共续传费
    private String yclsh;//月处理损耗
    private String qtfy;//其他费用

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getMdzj() {
        return mdzj;
    }

    public void setMdzj(String mdzj) {
        this.mdzj = mdzj;
    }

    public String getRggz() {
        return rggz;
    }

    public void setRggz(String rggz) {
        this.rggz = rggz;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public String getSf() {
        return sf;
    }

    public void setSf(String sf) {
        this.sf = sf;
    }

    public String getWlf() {
        return wlf;
    }

    public void setWlf(String wlf) {
        this.wlf = wlf;
    }

    public String getGlf() {
        return glf;
    }

    public void setGlf(String glf) {
        this.glf = glf;
    }

    public String getGgxcwlf() {
        return ggxcwlf;
    }

    public void setGgxcwlf(String ggxcwlf) {
        this.ggxcwlf = ggxcwlf;
    }

    public String getYclsh() {
        return yclsh;
    }

    public void setYclsh(String yclsh) {
        this.yclsh = yclsh;
    }

    public String getQtfy() {
        return qtfy;
    }

    public void setQtfy(String qtfy) {
        this.qtfy = qtfy;
    }
}
