package com.dw.bossreport.app.pojo;

/**
 * One activity type (hdlx) of the member marketing report.
 */
public class MarketStyleModel {
    private String hdlx;

    public String getHdlx() {
        return hdlx;
    }

    public void setHdlx(String hdlx) {
        this.hdlx = hdlx;
    }
}
