/*
 * Wraps a two-part result. data1 is a list of GlfUnNameInfo, each holding a single unnamed1
 * String, and data2 is a list of JgszInfo rows pairing a department number and name with mdyglf.
 * With no @SerializedName annotations, a name-based JSON mapper such as Gson reads the keys data1
 * and data2 directly.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class GlfInfo {


    private List<GlfUnNameInfo> data1;
    private List<JgszInfo> data2;

    public List<GlfUnNameInfo> getData1() {
        return data1;
    }

    public void setData1(List<GlfUnNameInfo> data1) {
        this.data1 = data1;
    }

    public List<JgszInfo> getData2() {
        return data2;
    }

    public void setData2(List<JgszInfo> data2) {
        this.data2 = data2;
    }

    /**
     * Static nested, so instances need no enclosing GlfInfo, and a mapper can create them through
     * the implicit no-argument constructor.
     */
    public static class JgszInfo{

        private String bmbh;
        private String bmmc;
        /**
         * Held as a String, so it must be parsed before any arithmetic.
         */
        private String mdyglf;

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

        public String getMdyglf() {
            return mdyglf;
        }

        public void setMdyglf(String mdyglf) {
            this.mdyglf = mdyglf;
        }
    }

    /**
     * Has only one field, unnamed1, so Gson drops any other key in a data1 object when mapping it.
     */
    public static class GlfUnNameInfo{

        private String unnamed1;

        public String getUnnamed1() {
            return unnamed1;
        }

        public void setUnnamed1(String unnamed1) {
            this.unnamed1 = unnamed1;
        }
    }


}
