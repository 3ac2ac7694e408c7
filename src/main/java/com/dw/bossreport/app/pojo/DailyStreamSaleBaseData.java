/*
 * Holds the bill's columns as ten strings with plain getters and setters, and carries them across
 * a Parcel. writeToParcel writes the fields in one fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.dw.bossreport.app.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sale (bill) of the daily stream: a row of the sales table of one store and month, yymm being
 * that month. Parcelable so it can be handed to the detail screen.
 */
public class DailyStreamSaleBaseData implements Parcelable {
    /**
     * Every column is kept as a string exactly as set; no parsing or formatting happens in this
     * class.
     */
    private String xsdh;
    private String jysj;
    private String ys;
    private String ddybh;
    private String zh;
    private String jcrs;
    private String jezj;
    private String zkje;
    private String ss;
    private String yymm;

    public DailyStreamSaleBaseData() {
    }

    /**
     * Parcel values carry no names, so this read order must match writeToParcel line for line;
     * swapping two reads would silently put each value into the other's field.
     */
    protected DailyStreamSaleBaseData(Parcel in) {
        xsdh = in.readString();
        jysj = in.readString();
        ys = in.readString();
        ddybh = in.readString();
        zh = in.readString();
        jcrs = in.readString();
        jezj = in.readString();
        zkje = in.readString();
        ss = in.readString();
        yymm = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object from a
     * Parcel.
     */
    public static final Creator<DailyStreamSaleBaseData> CREATOR = new Creator<DailyStreamSaleBaseData>() {
        @Override
        public DailyStreamSaleBaseData createFromParcel(Parcel in) {
            return new DailyStreamSaleBaseData(in);
        }

        @Override
        public DailyStreamSaleBaseData[] newArray(int size) {
            // The array's elements start out null.
            return new DailyStreamSaleBaseData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field has to be written here at the same position at which the Parcel constructor
        // reads it.
        dest.writeString(xsdh);
        dest.writeString(jysj);
        dest.writeString(ys);
        dest.writeString(ddybh);
        dest.writeString(zh);
        dest.writeString(jcrs);
        dest.writeString(jezj);
        dest.writeString(zkje);
        dest.writeString(ss);
        dest.writeString(yymm);
    }

    public String getXsdh() {
        return xsdh;
    }

    public void setXsdh(String xsdh) {
        this.xsdh = xsdh;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getYs() {
        return ys;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public String getDdybh() {
        return ddybh;
    }

    public void setDdybh(String ddybh) {
        this.ddybh = ddybh;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getJcrs() {
        return jcrs;
    }

    public void setJcrs(String jcrs) {
        this.jcrs = jcrs;
    }

    public String getJezj() {
        return jezj;
    }

    public void setJezj(String jezj) {
        this.jezj = jezj;
    }

    public String getZkje() {
        return zkje;
    }

    public void setZkje(String zkje) {
        this.zkje = zkje;
    }

    public String getSs() {
        return ss;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public String getYymm() {
        return yymm;
    }

    public void setYymm(String yymm) {
        this.yymm = yymm;
    }
}
