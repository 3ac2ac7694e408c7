/*
 * Carries three store counts as Strings, the same trio SalesBasicDataModel holds. Nothing checks
 * that yymds plus wyymds equals zmds, and parsing them as numbers is left to the caller.
 */
package com.dw.bossreport.app.pojo;

public class StoreNumModel {
    private String zmds;//总门店数
    private String yymds;//营业门店数
    private String wyymds;//未营业门店数

    public String getZmds() {
        return zmds;
    }

    public void setZmds(String zmds) {
        this.zmds = zmds;
    }

    public String getYymds() {
        return yymds;
    }

    public void setYymds(String yymds) {
        this.yymds = yymds;
    }

    public String getWyymds() {
        return wyymds;
    }

    public void setWyymds(String wyymds) {
        this.wyymds = wyymds;
    }
}
