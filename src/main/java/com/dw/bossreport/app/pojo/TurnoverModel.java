/*
 * Holds one row shaped like the JSON sample above. It has the strings fmbmc, bmmc, wxfdbh and
 * bmbh, then amounts such as ys, zkje, jezj, dtsjyye, kdj and ss, the platform amounts, hyxfje and
 * wxddje. Every amount is kept as the text it arrived as, and only jcrs is numeric. Accessors get
 * and set each field without conversion.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class TurnoverModel implements Serializable {

    /**
     * "fmbmc": "A西餐厨房",
     * "bmmc": "测试8",
     * "wxfdbh": "B1",
     * "bmbh": "8",
     * "ys": "7",
     * "zkje": "0.4",
     * "jezj": "49.4",
     * "dtsjyye": "40.2",
     * "jcrs": 48,
     * "kdj": "1.02",
     * "ss": "4.21",
     * "elmje": "0.00",
     * "mtje": "0.00",
     * "hyxfje": "163.00",
     * "wxddje": "2.80"
     */


    private String fmbmc;
    private String bmmc;
    private String wxfdbh;
    private String bmbh;
    /**
     * Because amounts are Strings, equality and sorting are textual: "49.4" and "49.40" differ,
     * and "163.00" sorts before "2.80". The sample also mixes one and two decimals, as in "0.4"
     * and "0.00". Parse with Double.parseDouble or new BigDecimal before comparing or adding; both
     * throw on null or non-numeric text.
     */
    private String ys;
    private String zkje;
    private String jezj;//金额总计或营业金额
    private String dtsjyye;//当天实际营业额或实销营业额
    /**
     * jcrs is the one int field, matching the sample's unquoted 48. An absent value reads as 0,
     * indistinguishable from a real zero, whereas absent String amounts read as null.
     */
    private int jcrs;//进餐人数
    private String kdj;
    private String ss;//税收
    private String elmje;//饿了么金额
    private String mtje;//美团金额
    private String hyxfje;
    private String wxddje;//外卖订单金额


    public String getFmbmc() {
        return fmbmc;
    }

    public void setFmbmc(String fmbmc) {
        this.fmbmc = fmbmc;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getWxfdbh() {
        return wxfdbh;
    }

    public void setWxfdbh(String wxfdbh) {
        this.wxfdbh = wxfdbh;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getYs() {
        return ys;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public String getZkje() {
        return zkje;
    }

    public void setZkje(String zkje) {
        this.zkje = zkje;
    }

    public String getJezj() {
        return jezj;
    }

    public void setJezj(String jezj) {
        this.jezj = jezj;
    }

    public String getDtsjyye() {
        return dtsjyye;
    }

    public void setDtsjyye(String dtsjyye) {
        this.dtsjyye = dtsjyye;
    }

    public int getJcrs() {
        return jcrs;
    }

    public void setJcrs(int jcrs) {
        this.jcrs = jcrs;
    }

    public String getKdj() {
        return kdj;
    }

    public void setKdj(String kdj) {
        this.kdj = kdj;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public String getElmje() {
        return elmje;
    }

    public void setElmje(String elmje) {
        this.elmje = elmje;
    }

    public String getMtje() {
        return mtje;
    }

    public void setMtje(String mtje) {
        this.mtje = mtje;
    }

    public String getHyxfje() {
        return hyxfje;
    }

    public void setHyxfje(String hyxfje) {
        this.hyxfje = hyxfje;
    }

    public String getWxddje() {
        return wxddje;
    }

    public void setWxddje(String wxddje) {
        this.wxddje = wxddje;
    }
}
