/*
 * Groups two lists from one response: data1 holds YymbAllBean rows and data2 holds YymbStoreBean
 * rows, each with its own fields and plain accessors. The outer class is Serializable, and the
 * nested types are static, so rows can be built without an outer instance. Neither list is created
 * here; both stay null until set, so callers must check before iterating.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;
import java.util.List;

public class YymbModel implements Serializable {

    /**
     * Null until setData1 runs; the setter stores the caller's list reference and the getter
     * returns that same reference, so later changes to the list are seen through both.
     */
    private List<YymbAllBean> data1;

    private List<YymbStoreBean> data2;

    public List<YymbAllBean> getData1() {
        return data1;
    }

    public void setData1(List<YymbAllBean> data1) {
        this.data1 = data1;
    }

    public List<YymbStoreBean> getData2() {
        return data2;
    }

    public void setData2(List<YymbStoreBean> data2) {
        this.data2 = data2;
    }

    public static class YymbAllBean {
        /**
         * mds is an int and reads 0 when unset, while the other three fields are Strings that stay
         * null.
         */
        private int mds;
        private String mrmbyye;
        private String sjyye;
        private String wcl;

        public int getMds() {
            return mds;
        }

        public void setMds(int mds) {
            this.mds = mds;
        }

        public String getMrmbyye() {
            return mrmbyye;
        }

        public void setMrmbyye(String mrmbyye) {
            this.mrmbyye = mrmbyye;
        }

        public String getSjyye() {
            return sjyye;
        }

        public void setSjyye(String sjyye) {
            this.sjyye = sjyye;
        }

        public String getWcl() {
            return wcl;
        }

        public void setWcl(String wcl) {
            this.wcl = wcl;
        }
    }

    public static class YymbStoreBean {
        private String bmbh;
        private String bmmc;
        /**
         * These amounts are boxed Float, so each may be null; unboxing an unset one, e.g. float v
         * = getSjyye(), throws NullPointerException, so callers must null-check first.
         */
        private Float mrmbyye;
        private Float sjyye;
        private String snsjyye;
        private Float yyecy;
        private Float tbsnsjyye;
        private Float wcl;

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

        public Float getMrmbyye() {
            return mrmbyye;
        }

        public void setMrmbyye(Float mrmbyye) {
            this.mrmbyye = mrmbyye;
        }

        public Float getSjyye() {
            return sjyye;
        }

        public void setSjyye(Float sjyye) {
            this.sjyye = sjyye;
        }

        public String getSnsjyye() {
            return snsjyye;
        }

        public void setSnsjyye(String snsjyye) {
            this.snsjyye = snsjyye;
        }

        public Float getYyecy() {
            return yyecy;
        }

        public void setYyecy(Float yyecy) {
            this.yyecy = yyecy;
        }

        public Float getTbsnsjyye() {
            return tbsnsjyye;
        }

        public void setTbsnsjyye(Float tbsnsjyye) {
            this.tbsnsjyye = tbsnsjyye;
        }

        public Float getWcl() {
            return wcl;
        }

        public void setWcl(Float wcl) {
            this.wcl = wcl;
        }
    }
}
