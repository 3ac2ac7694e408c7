/*
 * Holds one row of figures with a count, an int code and a name, plus several amounts kept as
 * strings, all behind plain getters and setters. Fields have package access, so code in this
 * package can bypass the setters. Because the amounts are strings, callers must parse them before
 * doing arithmetic.
 */
package com.dw.bossreport.app.pojo;

/**
 * 支付方式模型
 */
public class PayMethodModel {
    int payCount;
    String payMethodIncome;
    String paymethodName;
    int paymethodCode;

    /**
     * fl, jinge, zrrje, dyqje and fzsxf are strings with no parsing or checks.
     */
    String fl;
    String jinge;
    String zrrje;
    String dyqje;

    String fzsxf;

    public String getPaymethodName() {
        return paymethodName;
    }

    /**
     * The parameter is named payMethod, but it writes paymethodName, the field that
     * getPaymethodName returns.
     */
    public void setPaymethodName(String payMethod) {
        this.paymethodName = payMethod;
    }

    public int getPaymethodCode() {
        return paymethodCode;
    }

    public void setPaymethodCode(int paymethodCode) {
        this.paymethodCode = paymethodCode;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public String getPayMethodIncome() {
        return payMethodIncome;
    }

    public void setPayMethodIncome(String payMethodIncome) {
        this.payMethodIncome = payMethodIncome;
    }

    public String getFl() {
        return fl;
    }

    public void setFl(String fl) {
        this.fl = fl;
    }

    public String getJinge() {
        return jinge;
    }

    public void setJinge(String jinge) {
        this.jinge = jinge;
    }

    public String getZrrje() {
        return zrrje;
    }

    public void setZrrje(String zrrje) {
        this.zrrje = zrrje;
    }

    public String getDyqje() {
        return dyqje;
    }

    public void setDyqje(String dyqje) {
        this.dyqje = dyqje;
    }

    public String getFzsxf() {
        return fzsxf;
    }

    public void setFzsxf(String fzsxf) {
        this.fzsxf = fzsxf;
    }
}
