/*
 * Plain data holder that pairs the text field nr with the double ssje, which reads as 0.0 until it
 * is set.
 */
package com.dw.bossreport.app.pojo;

public class ActuallyIncomeDetailModel {

    private String nr;
    private double ssje;

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public double getSsje() {
        return ssje;
    }

    public void setSsje(double ssje) {
        this.ssje = ssje;
    }
}
