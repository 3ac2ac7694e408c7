/*
 * Holds a profit-analysis result as five independent lists, one per nested bean type, with every
 * value stored as a String. The outer object is a plain container: each setter stores the list
 * reference it is given and each getter returns that same reference, so a caller that changes a
 * returned list changes the data held here. The code links none of the lists to another, so any
 * correspondence between rows in different lists must be kept by whoever fills them. No field is
 * parsed or checked, so numeric-looking values stay text until a caller converts them.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;
import java.util.List;

public class ProfitAnalysisBaseData implements Serializable {

    /**
     * None of the five lists is initialised, so each stays null until its setter runs; readers
     * must handle null as well as an empty list.
     */
    private List<RqBean> data1;
    /**
     * Rows of the widest bean type; each row arrives as one FeeBean with all of its values as
     * unvalidated text.
     */
    private List<FeeBean> data2;
    private List<XspmBean> data3;
    private List<DpLrsrBean> data4;
    private List<DpFgBean> data5;

    public List<RqBean> getData1() {
        return data1;
    }

    public void setData1(List<RqBean> data1) {
        this.data1 = data1;
    }

    public List<FeeBean> getData2() {
        return data2;
    }

    public void setData2(List<FeeBean> data2) {
        this.data2 = data2;
    }

    public List<XspmBean> getData3() {
        return data3;
    }

    public void setData3(List<XspmBean> data3) {
        this.data3 = data3;
    }

    public List<DpLrsrBean> getData4() {
        return data4;
    }

    public void setData4(List<DpLrsrBean> data4) {
        this.data4 = data4;
    }

    public List<DpFgBean> getData5() {
        return data5;
    }

    public void setData5(List<DpFgBean> data5) {
        this.data5 = data5;
    }

    /**
     * Declared static, like every nested bean here, so an instance needs no enclosing
     * ProfitAnalysisBaseData and holds no reference to one. Each element carries a single value,
     * rq1, so data1 is in effect a list of strings, each wrapped in an object.
     */
    public static class RqBean {

        /**
         * Held exactly as set; null or empty text is kept as is.
         */
        private String rq1;

        public String getRq1() {
            return rq1;
        }

        public void setRq1(String rq1) {
            this.rq1 = rq1;
        }
    }

    /**
     * One row of many independent String values with no logic, defaults or validation: null, empty
     * and non-numeric text are stored exactly as given. Field order has no effect on behaviour,
     * because each value is reached only through its own getter and setter. Several fields share a
     * stem and differ only by a suffix, such as yxfy and yxfyzb, mdzj and mdzjzb, or kdj, tskdj
     * and wmkdj; the class keeps no relation between them, so they agree only as far as the source
     * that filled them makes them agree.
     */
    public static class FeeBean {

        /**
         * bmbh and bmmc also appear, under the same names, as fields of Psdjbxx; the code ties
         * this class to that one in no way.
         */
        private String bmbh;
        private String bmmc;
        private String jezj;
        private String zkje;
        private String ys;
        private String dtsjyye;
        private String tssr;
        private String wmsr;
        private String mdzj;
        private String rggz;
        private String df;
        private String sf;
        private String wlf;
        private String glf;
        private String ggxcwlf;
        private String yclsh;
        private String qtfy;
        private String yxfy;
        private String wmcy;
        private String wmhdzc;
        private String yycbfy;
        private String wmyxfy;
        private String dpxscb;
        private String jlrze;
        private String yxfyzb;
        private String mdzjzb;
        private String rggzzb;
        private String yclshzb;
        private String mdqyph;
        private String mdqytsph;
        private String mdqywmph;
        private String mdsqph;
        private String lks;
        private String tslks;
        private String wmlks;
        private String kdj;
        private String tskdj;
        private String wmkdj;
        private String mdxpph;
        private String mdxpqyph;
        private String mdxpsqph;
        private String mdxpppph;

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

        public String getYs() {
            return ys;
        }

        public void setYs(String ys) {
            this.ys = ys;
        }

        public String getDtsjyye() {
            return dtsjyye;
        }

        public void setDtsjyye(String dtsjyye) {
            this.dtsjyye = dtsjyye;
        }

        public String getTssr() {
            return tssr;
        }

        public void setTssr(String tssr) {
            this.tssr = tssr;
        }

        public String getWmsr() {
            return wmsr;
        }

        public void setWmsr(String wmsr) {
            this.wmsr = wmsr;
        }

        public String getMdzj() {
            return mdzj;
        }

        public void setMdzj(String mdzj) {
            this.mdzj = mdzj;
        }

        public String getRggz() {
            return rggz;
        }

        public void setRggz(String rggz) {
            this.rggz = rggz;
        }

        public String getDf() {
            return df;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public String getSf() {
            return sf;
        }

        public void setSf(String sf) {
            this.sf = sf;
        }

        public String getWlf() {
            return wlf;
        }

        public void setWlf(String wlf) {
            this.wlf = wlf;
        }

        public String getGlf() {
            return glf;
        }

        public void setGlf(String glf) {
            this.glf = glf;
        }

        public String getGgxcwlf() {
            return ggxcwlf;
        }

        public void setGgxcwlf(String ggxcwlf) {
            this.ggxcwlf = ggxcwlf;
        }

        public String getYclsh() {
            return yclsh;
        }

        public void setYclsh(String yclsh) {
            this.yclsh = yclsh;
        }

        public String getQtfy() {
            return qtfy;
        }

        public void setQtfy(String qtfy) {
            this.qtfy = qtfy;
        }

        public String getYxfy() {
            return yxfy;
        }

        public void setYxfy(String yxfy) {
            this.yxfy = yxfy;
        }

        public String getWmcy() {
            return wmcy;
        }

        public void setWmcy(String wmcy) {
            this.wmcy = wmcy;
        }

        public String getWmhdzc() {
            return wmhdzc;
        }

        public void setWmhdzc(String wmhdzc) {
            this.wmhdzc = wmhdzc;
        }

        public String getYycbfy() {
            return yycbfy;
        }

        public void setYycbfy(String yycbfy) {
            this.yycbfy = yycbfy;
        }

        public String getWmyxfy() {
            return wmyxfy;
        }

        public void setWmyxfy(String wmyxfy) {
            this.wmyxfy = wmyxfy;
        }

        public String getDpxscb() {
            return dpxscb;
        }

        public void setDpxscb(String dpxscb) {
            this.dpxscb = dpxscb;
        }

        public String getJlrze() {
            return jlrze;
        }

        public void setJlrze(String jlrze) {
            this.jlrze = jlrze;
        }

        public String getYxfyzb() {
            return yxfyzb;
        }

        public void setYxfyzb(String yxfyzb) {
            this.yxfyzb = yxfyzb;
        }

        public String getMdzjzb() {
            return mdzjzb;
        }

        public void setMdzjzb(String mdzjzb) {
            this.mdzjzb = mdzjzb;
        }

        public String getRggzzb() {
            return rggzzb;
        }

        public void setRggzzb(String rggzzb) {
            this.rggzzb = rggzzb;
        }

        public String getYclshzb() {
            return yclshzb;
        }

        public void setYclshzb(String yclshzb) {
            this.yclshzb = yclshzb;
        }

        public String getMdqyph() {
            return mdqyph;
        }

        public void setMdqyph(String mdqyph) {
            this.mdqyph = mdqyph;
        }

        public String getMdqytsph() {
            return mdqytsph;
        }

        public void setMdqytsph(String mdqytsph) {
            this.mdqytsph = mdqytsph;
        }

        public String getMdqywmph() {
            return mdqywmph;
        }

        public void setMdqywmph(String mdqywmph) {
            this.mdqywmph = mdqywmph;
        }

        public String getMdsqph() {
            return mdsqph;
        }

        public void setMdsqph(String mdsqph) {
            this.mdsqph = mdsqph;
        }

        public String getLks() {
            return lks;
        }

        public void setLks(String lks) {
            this.lks = lks;
        }

        public String getTslks() {
            return tslks;
        }

        public void setTslks(String tslks) {
            this.tslks = tslks;
        }

        public String getWmlks() {
            return wmlks;
        }

        public void setWmlks(String wmlks) {
            this.wmlks = wmlks;
        }

        public String getKdj() {
            return kdj;
        }

        public void setKdj(String kdj) {
            this.kdj = kdj;
        }

        public String getTskdj() {
            return tskdj;
        }

        public void setTskdj(String tskdj) {
            this.tskdj = tskdj;
        }

        public String getWmkdj() {
            return wmkdj;
        }

        public void setWmkdj(String wmkdj) {
            this.wmkdj = wmkdj;
        }

        public String getMdxpph() {
            return mdxpph;
        }

        public void setMdxpph(String mdxpph) {
            this.mdxpph = mdxpph;
        }

        public String getMdxpqyph() {
            return mdxpqyph;
        }

        public void setMdxpqyph(String mdxpqyph) {
            this.mdxpqyph = mdxpqyph;
        }

        public String getMdxpsqph() {
            return mdxpsqph;
        }

        public void setMdxpsqph(String mdxpsqph) {
            this.mdxpsqph = mdxpsqph;
        }

        public String getMdxpppph() {
            return mdxpppph;
        }

        public void setMdxpppph(String mdxpppph) {
            this.mdxpppph = mdxpppph;
        }
    }

    /**
     * Three text values per row; sl is a String, so a caller that sums or sorts by it must parse
     * it first, and text that fails to parse must be handled there.
     */
    public static class XspmBean {

        private String sslbbm;
        private String sslbmc;
        private String sl;

        public String getSslbbm() {
            return sslbbm;
        }

        public void setSslbbm(String sslbbm) {
            this.sslbbm = sslbbm;
        }

        public String getSslbmc() {
            return sslbmc;
        }

        public void setSslbmc(String sslbmc) {
            this.sslbmc = sslbmc;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }
    }

    /**
     * Same shape as DpFgBean apart from the third field, lr here and sl there. They are distinct
     * types, so a List of one cannot be assigned to the field meant for the other even when the
     * rows look alike.
     */
    public static class DpLrsrBean {

        private String xmbh;
        private String xmmc;
        private String lr;

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        /**
         * Returned as stored text with no numeric conversion.
         */
        public String getLr() {
            return lr;
        }

        public void setLr(String lr) {
            this.lr = lr;
        }
    }

    /**
     * Its sl field has the same name as the one in XspmBean, but the two classes are separate and
     * share no code.
     */
    public static class DpFgBean {

        private String xmbh;
        private String xmmc;
        private String sl;

        public String getXmbh() {
            return xmbh;
        }

        public void setXmbh(String xmbh) {
            this.xmbh = xmbh;
        }

        public String getXmmc() {
            return xmmc;
        }

        public void setXmmc(String xmmc) {
            this.xmmc = xmmc;
        }

        /**
         * Returned as stored text; a caller needing a number must parse it.
         */
        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }
    }
}
