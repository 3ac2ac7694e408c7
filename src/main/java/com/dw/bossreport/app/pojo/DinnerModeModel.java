/*
 * Holds one dining-mode row: an int code, with counts, amounts and two ratios as doubles. Nothing
 * here ties the ratios to the amounts, so whoever fills the object sets all five values.
 */
package com.dw.bossreport.app.pojo;

public class DinnerModeModel {
    /**
     * An int whose default is 0, so an object whose code was never set reads as mode 0.
     */
    private int dinnerModeCode; // 就餐方式
    private double xds;     // 销单数
    private double je;    // 交易金额
    private double dsratio;    // 点数占比
    private double jeratio;    // 金额占比

    public int getDinnerModeCode() {
        return dinnerModeCode;
    }

    public void setDinnerModeCode(int dinnerModeCode) {
        this.dinnerModeCode = dinnerModeCode;
    }

    public double getXds() {
        return xds;
    }

    public void setXds(double xds) {
        this.xds = xds;
    }

    public double getJe() {
        return je;
    }

    public void setJe(double je) {
        this.je = je;
    }

    public double getDsratio() {
        return dsratio;
    }

    public void setDsratio(double dsratio) {
        this.dsratio = dsratio;
    }

    public double getJeratio() {
        return jeratio;
    }

    public void setJeratio(double jeratio) {
        this.jeratio = jeratio;
    }
}
