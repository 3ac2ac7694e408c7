/*
 * Plain holder for one row of the data2 list in DailyStreamSalesDetailModel. Every field is a
 * String, including the ones that hold numbers, so a caller that needs a number has to parse it.
 * The class has no logic beyond getters and setters.
 */
package com.dw.bossreport.app.pojo;

public class DailyStreamSalePaymethodData {

    /**
     * The fields are package-private with no serialization annotations, so anything that maps them
     * by name needs exactly these field names.
     */
    String xh;
    String bm;
    String nr;
    String fkje;
    String dyqzs;
    String tbrq;
    String sfytb;
    String mykey;
    String ssje;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    /**
     * xsdh is declared further down, after its accessors; where it is declared in the class makes
     * no difference to how it behaves.
     */
    public String getXsdh() {
        return xsdh;
    }

    public void setXsdh(String xsdh) {
        this.xsdh = xsdh;
    }

    /**
     * Field behind getXsdh and setXsdh; like the others, it stays null until it is set.
     */
    String xsdh;

    public String getBm() {
        return bm;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getFkje() {
        return fkje;
    }

    public void setFkje(String fkje) {
        this.fkje = fkje;
    }

    public String getDyqzs() {
        return dyqzs;
    }

    public void setDyqzs(String dyqzs) {
        this.dyqzs = dyqzs;
    }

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

    public String getMykey() {
        return mykey;
    }

    public void setMykey(String mykey) {
        this.mykey = mykey;
    }

    public String getSsje() {
        return ssje;
    }

    public void setSsje(String ssje) {
        this.ssje = ssje;
    }
}
