/*
 * Holds the totals of one income response, filled by Gson from the "all_data" object of
 * DepartAllIncomInfoModel. Its eight fields carry the same names as the money and count fields of
 * DepartIncomeDetailInfoModel, and each is stored as a String with no parsing or validation.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class DepartIncomeSummaryModel implements Serializable{

    private String total_fee;  // 账面金额
    /**
     * Counts are Strings too, so total_count and refund_count need parsing before they are
     * compared. Sorting them as text puts "10" before "9".
     */
    private String total_count;  // 笔数
    private String refund_fee;  //退款金额
    private String refund_count;  // 退款笔数
    private String real_fee;  // 实收金额
    private String rate_fee;  // 微信通道费
    private String allCoupon_fee;  // 优惠总金额
    private String end_fee;  // 入账金额


    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public String getRefund_count() {
        return refund_count;
    }

    public void setRefund_count(String refund_count) {
        this.refund_count = refund_count;
    }

    public String getReal_fee() {
        return real_fee;
    }

    public void setReal_fee(String real_fee) {
        this.real_fee = real_fee;
    }

    public String getRate_fee() {
        return rate_fee;
    }

    public void setRate_fee(String rate_fee) {
        this.rate_fee = rate_fee;
    }

    public String getAllCoupon_fee() {
        return allCoupon_fee;
    }

    public void setAllCoupon_fee(String allCoupon_fee) {
        this.allCoupon_fee = allCoupon_fee;
    }

    public String getEnd_fee() {
        return end_fee;
    }

    public void setEnd_fee(String end_fee) {
        this.end_fee = end_fee;
    }
}
