/*
 * Describes one takeaway channel's result: name, numeric code, order count, income and an average
 * value, plus the xcx payment figures. The sample above pairs code 2 with a pick-up-or-delivery
 * name. The five named fields are public and also have accessors, so they can change either way.
 */
package com.dw.bossreport.app.pojo;

public class TakeawayPlatformModel {

    /**
     * "takeawayName":"自取或配送",
     * "takeawayCode":2,
     * "orderNum":"0",//订单量
     * "income":"0"//收入--可能是详情里的总计金额
     */

    public String takeawayName;//外卖平台名称
    public int takeawayCode;
    /**
     * orderNum is held as an int while income and averageValue are text. Those two must be parsed
     * before any arithmetic and keep whatever formatting they arrived with.
     */
    public int orderNum;//订单量
    public String income;//收入 应该是详情里的总计金额
    /**
     * The xcx fields repeat the names and types of those in SalesBasicDataModel, three doubles and
     * two Strings. They are package-private, so classes in this package can set them without the
     * setters.
     */
    double xcxwxzf;
    double xcxczxf;
    double xcxqje;
    String xcxysfzf;
    String xcxzfbzf;
    public String averageValue;//子单位平均客单价
    public String getAverageValue() {
        return averageValue;
    }

    public void setAverageValue(String averageValue) {
        this.averageValue = averageValue;
    }


    public int getTakeawayCode() {
        return takeawayCode;
    }

    public void setTakeawayCode(int takeawayCode) {
        this.takeawayCode = takeawayCode;
    }

    public String getTakeawayName() {
        return takeawayName;
    }

    public void setTakeawayName(String takeawayName) {
        this.takeawayName = takeawayName;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public double getXcxwxzf() {
        return xcxwxzf;
    }

    public void setXcxwxzf(double xcxwxzf) {
        this.xcxwxzf = xcxwxzf;
    }

    public double getXcxczxf() {
        return xcxczxf;
    }

    public void setXcxczxf(double xcxczxf) {
        this.xcxczxf = xcxczxf;
    }

    public double getXcxqje() {
        return xcxqje;
    }

    public void setXcxqje(double xcxqje) {
        this.xcxqje = xcxqje;
    }

    public String getXcxzfbzf() {
        return xcxzfbzf;
    }

    public void setXcxzfbzf(String xcxzfbzf) {
        this.xcxzfbzf = xcxzfbzf;
    }

    public String getXcxysfzf() {
        return xcxysfzf;
    }

    public void setXcxysfzf(String xcxysfzf) {
        this.xcxysfzf = xcxysfzf;
    }
}
