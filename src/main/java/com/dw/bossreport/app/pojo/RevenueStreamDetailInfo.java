/*
 * Holds one revenue record as nine String fields whose snake_case names match their JSON keys
 * directly, so Gson needs no @SerializedName here. toString renders every field.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class RevenueStreamDetailInfo implements Serializable {

    private String appid;
    private String storeid;
    private String orderid;
    /**
     * total_fee stays text, so any sum across records has to parse it first, and a null or empty
     * value will not parse.
     */
    private String total_fee;
    private String out_transaction_id;
    private String time_start;
    private String type;
    private String zfid;
    private String time_end;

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

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getOut_transaction_id() {
        return out_transaction_id;
    }

    public void setOut_transaction_id(String out_transaction_id) {
        this.out_transaction_id = out_transaction_id;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getZfid() {
        return zfid;
    }

    public void setZfid(String zfid) {
        this.zfid = zfid;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }


    @Override
    public String toString() {
        // Each value is wrapped in single quotes by string concatenation, so a null field prints
        // as appid='null', the same as the literal text null. A record with only orderid set to 42
        // prints starting with RevenueStreamDetailInfo{appid='null', storeid='null', orderid='42'.
        return "RevenueStreamDetailInfo{" +
                "appid='" + appid + '\'' +
                ", storeid='" + storeid + '\'' +
                ", orderid='" + orderid + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", out_transaction_id='" + out_transaction_id + '\'' +
                ", time_start='" + time_start + '\'' +
                ", type='" + type + '\'' +
                ", zfid='" + zfid + '\'' +
                ", time_end='" + time_end + '\'' +
                '}';
    }
}
