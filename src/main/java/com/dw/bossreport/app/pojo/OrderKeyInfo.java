/*
 * Holds two lists of KeyInfo entries, data1 and data2, each entry carrying a single int; toString
 * prints both lists through KeyInfo's own toString.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

/**
 * 订单提醒信息
 */
public class OrderKeyInfo {

    /**
     * data1 and data2 have package access, so classes in this package can read or replace them
     * without going through the setters.
     */
    List<KeyInfo> data1;
    List<KeyInfo> data2;

    public List<KeyInfo> getData1() {
        return data1;
    }

    public void setData1(List<KeyInfo> data1) {
        this.data1 = data1;
    }

    public List<KeyInfo> getData2() {
        return data2;
    }

    public void setData2(List<KeyInfo> data2) {
        this.data2 = data2;
    }

    @Override
    public String toString() {
        return "OrderKeyInfo{" +
                "data1=" + data1 +
                ", data2=" + data2 +
                '}';
    }

    public static class KeyInfo {

        // Field name doubles as the JSON key for Gson
        private int unnamed1;

        public int getUnnamed1() {
            return unnamed1;
        }

        public void setUnnamed1(int unnamed1) {
            this.unnamed1 = unnamed1;
        }

        @Override
        public String toString() {
            // An unset unnamed1 reads and prints as 0, for example KeyInfo{unnamed1=0}.
            return "KeyInfo{" +
                    "unnamed1=" + unnamed1 +
                    '}';
        }
    }
}
