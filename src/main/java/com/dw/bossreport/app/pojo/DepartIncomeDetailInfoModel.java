/*
 * Describes one store's row of income figures. It holds identifiers (store name, zfid, appid,
 * storeid, department number and name) plus the same eight money and count fields as
 * DepartIncomeSummaryModel, all as Strings. It is the element type of DepartAllIncomInfoModel's
 * detailList, and being Serializable lets a list of rows travel with that parent. Nothing is
 * parsed or checked here, so a caller doing arithmetic must convert each String itself and handle
 * null or non-numeric text.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class DepartIncomeDetailInfoModel implements Serializable {

    private String store_name;  // 门店名称
    private String zfid;
    private String appid;  // ID
    private String storeid;
    private String bmbh;  // 部门编号
    private String bmmc;  // 部门名称
    /**
     * Kept as text, so a value such as "12.50" keeps the exact characters from the source. Sums
     * need explicit parsing first, and new BigDecimal("12.50") keeps the two decimals exactly.
     */
    private String total_fee;  // 账面金额
    private String total_count;  // 笔数
    private String refund_fee;  //退款金额
    private String refund_count;  // 退款笔数
    private String real_fee;  // 实收金额
    private String rate_fee;  // 微信通道费
    private String allCoupon_fee;  // 优惠总金额
    /**
     * Values are stored verbatim, and nothing here checks how end_fee relates to real_fee,
     * rate_fee or allCoupon_fee.
     */
    private String end_fee;  // 入账金额


    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }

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

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getZfid() {
        return zfid;
    }

    public void setZfid(String zfid) {
        this.zfid = zfid;
    }

    /**
     * Prints only the six identifying fields and leaves out the eight money and count fields. Log
     * lines therefore show which store a row belongs to, but not its figures.
     */
    @Override
    public String toString() {
        return "DepartIncomeDetailInfoModel{" +
                "store_name='" + store_name + '\'' +
                ", zfid='" + zfid + '\'' +
                ", appid='" + appid + '\'' +
                ", storeid='" + storeid + '\'' +
                ", bmbh='" + bmbh + '\'' +
                ", bmmc='" + bmmc + '\'' +
                '}';
    }
}
