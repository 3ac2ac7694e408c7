/*
 * Holds one template detail line, as the sample block shows: ten String fields including djbh, dw
 * (which the sample fills with a unit of weight), the quantities sl and hsl, and the sort value
 * pxh. Every field is kept as text, numeric-looking or not, so sorting or summing needs parsing
 * first.
 */
package com.dw.bossreport.app.pojo;

public class DldhmbmxxxBean {

    /**
     * xh : 10000
     * djbh : MBJB000001
     * yclbh : 10000
     * dw : 千克
     * tm :
     * gg :
     * sl : 1.00
     * hsl : 1.00
     * pxh : 11
     * yclmc : 0001圣女果千克
     */

    private String xh;
    private String djbh;
    private String yclbh;
    private String dw;
    /**
     * tm and gg can be empty strings, as in the sample, so check for empty as well as null.
     */
    private String tm;
    private String gg;
    /**
     * sl and hsl arrive with two decimals, as the sample's "1.00" shows. Comparing them as text
     * with "1" fails even though the numbers are equal.
     */
    private String sl;
    private String hsl;
    /**
     * pxh is text, so sorting on it as a String puts "11" before "9"; parse it to a number to get
     * numeric order.
     */
    private String pxh;
    private String yclmc;

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getDjbh() {
        return djbh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public String getYclbh() {
        return yclbh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getHsl() {
        return hsl;
    }

    public void setHsl(String hsl) {
        this.hsl = hsl;
    }

    public String getPxh() {
        return pxh;
    }

    public void setPxh(String pxh) {
        this.pxh = pxh;
    }

    public String getYclmc() {
        return yclmc;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }
}
