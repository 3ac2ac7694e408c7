/*
 * Holds three threshold values as strings, set and read separately, with no range or order check
 * between them.
 */
package com.dw.bossreport.app.pojo;

/**
 * The three FRM thresholds set for the member analysis.
 */
public class SetInfoModel {
    /**
     * Null until set; parse each value before comparing it with a number.
     */
    private String one;
    private String two;
    private String three;

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }
}
