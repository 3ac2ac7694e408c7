/*
 * Mutable holder for one report's sales figures. It carries order counts and amounts per channel,
 * the same headline figures for the previous day, dine-in versus takeaway shares, per-channel fee
 * and net breakdowns, and store counts. Every getter returns its field and every setter stores its
 * argument unchecked, so the class enforces no relation between fields. Whatever fills it must
 * keep totals, ratios and prior-day values in agreement. Numbers that were never set read as zero,
 * and strings that were never set read as null.
 */
package com.dw.bossreport.app.pojo;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled entirely through setters or direct field access.
 */
public class SalesBasicDataModel {
    /**
     * Counts such as zbs, wxddbs, jcrs and the per-channel bs fields are int, so they hold whole
     * numbers up to Integer.MAX_VALUE, and a long narrowed into them wraps silently.
     */
    private int zbs;
    private double bjj;
    private int wxddbs;//外卖订单笔数
    private double wxddje;//外卖订单金额
    private double ys;
    private double jezj;//金额总计或营业金额
    /**
     * Nothing here derives one field from another, so kdj keeps whatever was last set even after
     * jezj or jcrs change.
     */
    private int jcrs;//进餐人数
    private double kdj;
    private double zkje;//折扣金额

    private double dtsjyye;//当天实际营业额或实销营业额
    private double wxje;//外卖金额
    private int wxbs;//外卖笔数
    private double zfbje;//支付宝金额
    private int zfbbs;//支付宝笔数
    private double ss;//税收
    private int elmbs;//饿了么笔数
    private double elmje;//饿了么金额
    private int mtbs;//美团笔数
    private double mtje;//美团金额

    private int ysfbs;
    private double ysfje;

    /**
     * The five prior fields mirror jezj, jcrs, kdj, zkje and dtsjyye with the same types, one per
     * current figure. A comparison therefore reads each pair, for example getJezj() against
     * getPriorjezj(). The channel fields have no prior counterpart.
     */
    private double priorjezj;//前一天金额总计或营业金额
    private int priorjcrs;//前一天进餐人数
    private double priorkdj;//前一天客单价
    private double priorzkje;//前一天折扣金额
    private double priordtsjyye;//前一天当天实际营业额

    /**
     * Fields declared without an access modifier, here and further down, are package-private.
     * Other classes in this package can read and write them directly without the setters, while
     * the private ones change only through their setters.
     */
    double wxfl;
    double wxjinge;
    double wxzrrje;//外卖自然人金额
    double wxdyqje;//外卖抵用券金额
    double wxfzsxf;//外卖负责手续费
    /**
     * Each amount and count in this group has a ratio field that is stored, not computed. With
     * tsje 30 and wmje 70, nothing sets tsjeratio to 0.3 or 30, so the filler chooses the scale
     * and keeps the ratios in step.
     */
    private double tsje;//堂食金额
    private double tsjeratio;//堂食金额占比
    /**
     * tsbs and wmbs are counts held as double, unlike the int counts above, so reading them into
     * an int needs an explicit cast that drops any fraction.
     */
    private double tsbs;//堂食笔数
    private double tsbsratio;//堂食笔数占比
    private double wmje;//外卖金额
    private double wmjeratio;//外卖金额占比
    private double wmbs;//外卖笔数
    private double wmbsratio;//外卖笔数占比
    /**
     * xcxysfzf and xcxzfbzf are Strings while xcxczxf, xcxwxzf and xcxqje are doubles, so the
     * first two must be parsed before they can join any sum with the others.
     */
    String xcxysfzf;
    double xcxczxf;
    double xcxwxzf;
    double xcxqje;
    String xcxzfbzf;
    /**
     * The wx, zfb and ysf groups share the fl, jinge and zrrje suffixes, but the class links none
     * of them, so a channel's figures agree only if the caller sets them consistently.
     */
    double zfbfl;
    double zfbjinge;//支付宝金额
    double zfbzrrje;
    double ysffl;//云闪付手续费
    double ysfjinge;
    double ysfzrrje;

    /**
     * Store counts are Strings, null until set. Any sum or comparison, such as checking yymds plus
     * wyymds against zmds, needs Integer.parseInt first, which throws NumberFormatException on
     * null or non-digit text.
     */
    private String zmds;//总门店数
    private String yymds;//营业门店数
    private String wyymds;//未营业门店数
    /**
     * avgjezj is also text, so its decimal places are whatever was stored, and it is not
     * recalculated when jezj changes.
     */
    String avgjezj;//平均金额总计

    public int getZbs() {
        return zbs;
    }

    public void setZbs(int zbs) {
        this.zbs = zbs;
    }

    public double getBjj() {
        return bjj;
    }

    public void setBjj(double bjj) {
        this.bjj = bjj;
    }

    public int getWxddbs() {
        return wxddbs;
    }

    public void setWxddbs(int wxddbs) {
        this.wxddbs = wxddbs;
    }

    public double getWxddje() {
        return wxddje;
    }

    public void setWxddje(double wxddje) {
        this.wxddje = wxddje;
    }

    public double getYs() {
        return ys;
    }

    public void setYs(double ys) {
        this.ys = ys;
    }

    public double getJezj() {
        return jezj;
    }

    public void setJezj(double jezj) {
        this.jezj = jezj;
    }

    public int getJcrs() {
        return jcrs;
    }

    public void setJcrs(int jcrs) {
        this.jcrs = jcrs;
    }

    public double getKdj() {
        return kdj;
    }

    public void setKdj(double kdj) {
        this.kdj = kdj;
    }

    public double getZkje() {
        return zkje;
    }

    public void setZkje(double zkje) {
        this.zkje = zkje;
    }

    public double getDtsjyye() {
        return dtsjyye;
    }

    public void setDtsjyye(double dtsjyye) {
        this.dtsjyye = dtsjyye;
    }

    public double getWxje() {
        return wxje;
    }

    public void setWxje(double wxje) {
        this.wxje = wxje;
    }

    public int getWxbs() {
        return wxbs;
    }

    public void setWxbs(int wxbs) {
        this.wxbs = wxbs;
    }

    public double getZfbje() {
        return zfbje;
    }

    public void setZfbje(double zfbje) {
        this.zfbje = zfbje;
    }

    public int getZfbbs() {
        return zfbbs;
    }

    public void setZfbbs(int zfbbs) {
        this.zfbbs = zfbbs;
    }

    public double getSs() {
        return ss;
    }

    public void setSs(double ss) {
        this.ss = ss;
    }

    public int getElmbs() {
        return elmbs;
    }

    public void setElmbs(int elmbs) {
        this.elmbs = elmbs;
    }

    public double getElmje() {
        return elmje;
    }

    public void setElmje(double elmje) {
        this.elmje = elmje;
    }

    public int getMtbs() {
        return mtbs;
    }

    public void setMtbs(int mtbs) {
        this.mtbs = mtbs;
    }

    public double getMtje() {
        return mtje;
    }

    public void setMtje(double mtje) {
        this.mtje = mtje;
    }

    public double getPriorjezj() {
        return priorjezj;
    }

    public void setPriorjezj(double priorjezj) {
        this.priorjezj = priorjezj;
    }

    public int getPriorjcrs() {
        return priorjcrs;
    }

    public void setPriorjcrs(int priorjcrs) {
        this.priorjcrs = priorjcrs;
    }

    public double getPriorkdj() {
        return priorkdj;
    }

    public void setPriorkdj(double priorkdj) {
        this.priorkdj = priorkdj;
    }

    public double getPriorzkje() {
        return priorzkje;
    }

    public void setPriorzkje(double priorzkje) {
        this.priorzkje = priorzkje;
    }

    public double getPriordtsjyye() {
        return priordtsjyye;
    }

    public void setPriordtsjyye(double priordtsjyye) {
        this.priordtsjyye = priordtsjyye;
    }

    public double getYsfje() {
        return ysfje;
    }

    public void setYsfje(double ysfje) {
        this.ysfje = ysfje;
    }

    public int getYsfbs() {
        return ysfbs;
    }

    public void setYsfbs(int ysfbs) {
        this.ysfbs = ysfbs;
    }

    public double getTsje() {
        return tsje;
    }

    public void setTsje(double tsje) {
        this.tsje = tsje;
    }

    public double getTsjeratio() {
        return tsjeratio;
    }

    public void setTsjeratio(double tsjeratio) {
        this.tsjeratio = tsjeratio;
    }

    public double getTsbs() {
        return tsbs;
    }

    public void setTsbs(double tsbs) {
        this.tsbs = tsbs;
    }

    public double getTsbsratio() {
        return tsbsratio;
    }

    public void setTsbsratio(double tsbsratio) {
        this.tsbsratio = tsbsratio;
    }

    public double getWmje() {
        return wmje;
    }

    public void setWmje(double wmje) {
        this.wmje = wmje;
    }

    public double getWmjeratio() {
        return wmjeratio;
    }

    public void setWmjeratio(double wmjeratio) {
        this.wmjeratio = wmjeratio;
    }

    public double getWmbs() {
        return wmbs;
    }

    public void setWmbs(double wmbs) {
        this.wmbs = wmbs;
    }

    public double getWmbsratio() {
        return wmbsratio;
    }

    public void setWmbsratio(double wmbsratio) {
        this.wmbsratio = wmbsratio;
    }

    public double getWxfl() {
        return wxfl;
    }

    public void setWxfl(double wxfl) {
        this.wxfl = wxfl;
    }

    public double getWxjinge() {
        return wxjinge;
    }

    public void setWxjinge(double wxjinge) {
        this.wxjinge = wxjinge;
    }

    public double getWxzrrje() {
        return wxzrrje;
    }

    public void setWxzrrje(double wxzrrje) {
        this.wxzrrje = wxzrrje;
    }

    public double getWxdyqje() {
        return wxdyqje;
    }

    public void setWxdyqje(double wxdyqje) {
        this.wxdyqje = wxdyqje;
    }

    public double getWxfzsxf() {
        return wxfzsxf;
    }

    public void setWxfzsxf(double wxfzsxf) {
        this.wxfzsxf = wxfzsxf;
    }

    public double getZfbfl() {
        return zfbfl;
    }

    public void setZfbfl(double zfbfl) {
        this.zfbfl = zfbfl;
    }

    public double getZfbjinge() {
        return zfbjinge;
    }

    public void setZfbjinge(double zfbjinge) {
        this.zfbjinge = zfbjinge;
    }

    public double getZfbzrrje() {
        return zfbzrrje;
    }

    public void setZfbzrrje(double zfbzrrje) {
        this.zfbzrrje = zfbzrrje;
    }

    public double getYsffl() {
        return ysffl;
    }

    public void setYsffl(double ysffl) {
        this.ysffl = ysffl;
    }

    public double getYsfjinge() {
        return ysfjinge;
    }

    public void setYsfjinge(double ysfjinge) {
        this.ysfjinge = ysfjinge;
    }

    public double getYsfzrrje() {
        return ysfzrrje;
    }

    public void setYsfzrrje(double ysfzrrje) {
        this.ysfzrrje = ysfzrrje;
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

    /**
     * These three store-count accessors match StoreNumModel field for field, so copying between
     * the two classes is three get/set pairs with no conversion.
     */
    public String getZmds() {
        return zmds;
    }

    public void setZmds(String zmds) {
        this.zmds = zmds;
    }

    public String getYymds() {
        return yymds;
    }

    public void setYymds(String yymds) {
        this.yymds = yymds;
    }

    public String getWyymds() {
        return wyymds;
    }

    public void setWyymds(String wyymds) {
        this.wyymds = wyymds;
    }

    public String getAvgjezj() {
        return avgjezj;
    }

    public void setAvgjezj(String avgjezj) {
        this.avgjezj = avgjezj;
    }
}
