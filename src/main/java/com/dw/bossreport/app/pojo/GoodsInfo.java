/*
 * Holds one goods line as a serializable bean of plain fields and turns sixteen of those fields
 * into SQL text for a PSDMXXX row. getInsertSql and getUpdateSql write the same sixteen columns in
 * the same order. Text values pass through StringUtil.returnValue and then quoteText before being
 * wrapped in single quotes, while the two numeric columns, dwzhl and jhsl, go in unquoted. Both
 * builders read the raw fields rather than the getters, so the fallbacks that getDwzhl and
 * getChecked apply to zero or null never reach the SQL. Neither method runs anything; each returns
 * text built from the field values at the moment of the call, so fields must be set first.
 */
package com.dw.bossreport.app.pojo;

import com.dw.bossreport.util.StringUtil;

import java.io.Serializable;

/**
 * Every field is instance state and is serialized with the rest. That includes cgdwzc, id, sfjg,
 * psbz and ckjg, which are declared further down between the accessors.
 */
public class GoodsInfo implements Serializable {

    /**
     * rate, rate_dj and rate_xj are plain doubles that start at 0.0 and appear in neither SQL
     * builder nor toString.
     */
    private double rate;
    private double rate_dj;
    private double rate_xj;
    private String dw;
    private double dwzhlzc;
    private String lbdm;
    private String lbmc;
    private String psjg;
    private String tm;
    private String yclbh;
    private String yclmc;
    private String gg;
    private String syzjldw;
    private String storeBmbh;
    private String shopBmbh;
    private String dlbh;
    private String kcsl;
    private String cbj;
    /**
     * Boxed so it can hold null. getChecked turns null into false for callers, but the field
     * itself keeps the null.
     */
    private Boolean isChecked;
    /**
     * Stored raw, so zero stays zero here. getInsertSql, getUpdateSql and toString all write it as
     * 0.0, even though getDwzhl reports 1 for the same state.
     */
    private double dwzhl;
    private double xbzsl;
    private double dbzsl;
    /**
     * getInsertSql writes this field as the XH column. getUpdateSql never reads it and keys the
     * row on its own xh argument instead.
     */
    private String xh;
    private String psdbh;
    private String xmbh;
    private String xmmc;
    private double pssl;
    private String xj;
    private String qnurl;
    private String qdl;
    private String sfzs;
    private String zsyy;
    private String sfzdcbj;
    private String zdkdj;
    private String by1;
    private String by2;
    private String by3;
    /**
     * One of the two unquoted numeric SQL values, formatted by Java's double-to-string rules: 3 is
     * written as 3.0 and 12345678 as 1.2345678E7.
     */
    private double jhsl;
    private String jhdj;
    private String jhjexj;
    /**
     * An int, unlike the double jhsl; neither SQL builder writes it.
     */
    private int shsl;
    private String shdj;
    private String shjexj;
    private String ylsx;
    private String mxby4;
    private String mxby5;
    private String mxby6;
    private String mxby7;
    private String mxby8;
    private String mxby9;
    private String mxby10;
    private String zltotal;
    private String tjtotal;
    private String bjf;
    private String bjxj;
    private String sslb;
    private String remark;
    private String mbzybmbh;
    private String mbzybmmc;
    private int pxh;
    private String qyxbz;
    /**
     * Primitive, so it starts false and, unlike isChecked, has no null state.
     */
    private boolean select;
    private String py;

    /**
     * Doubles every single quote so the value can sit inside a '...' SQL literal without closing
     * it early; for example, it's becomes it''s. A null input returns null, which the surrounding
     * string concatenation then prints as the four letters null.
     */
    private static String quoteText(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The value list must follow the sixteen-name column list position by position, so adding or
     * moving a column means editing both in step. DWZHL and JHSL are written as bare doubles,
     * while JHDJ and JHJEXJ, though priced amounts, are String fields and go in quoted. Example:
     * dwzhl 2 and jhsl 5 appear as ,2.0, and ,5.0, between the quoted text values, and the
     * statement ends with );.
     */
    public String getInsertSql() {
        return "insert into PSDMXXX" + "(" +
                "XH,PSDBH,XMBH,XMMC,GG,DW,SSLB,TM,DWZHL,SYZJLDW,PY,BY2,JHSL,JHDJ,JHJEXJ,MXBY9" +
                ")" + " values " + "('"
                + quoteText(StringUtil.returnValue(xh)) + "','"
                + quoteText(StringUtil.returnValue(psdbh)) + "','"
                + quoteText(StringUtil.returnValue(xmbh)) + "','"
                + quoteText(StringUtil.returnValue(xmmc)) + "','"
                + quoteText(StringUtil.returnValue(gg)) + "','"
                + quoteText(StringUtil.returnValue(dw)) + "','"
                + quoteText(StringUtil.returnValue(sslb)) + "','"
                + quoteText(StringUtil.returnValue(tm)) + "',"
                + dwzhl + ",'"
                + quoteText(StringUtil.returnValue(syzjldw)) + "','"
                + quoteText(StringUtil.returnValue(py)) + "','"
                + quoteText(StringUtil.returnValue(by2)) + "',"
                + jhsl + ",'"
                + quoteText(StringUtil.returnValue(jhdj)) + "','"
                + quoteText(StringUtil.returnValue(jhjexj)) + "','"
                + quoteText(StringUtil.returnValue(mxby9)) + "'"
                + ");";
    }

    /**
     * Sets the same sixteen columns as getInsertSql. The row is matched by the xh argument, which
     * shadows the field of the same name, so the xh field is never read here. The argument goes
     * straight into quoteText without StringUtil.returnValue, so a null argument appears as 'null'
     * in both the SET and WHERE parts. Example: getUpdateSql("7") begins update PSDMXXX set
     * xh='7', and ends where xh = '7';. A key that matches no row gives an UPDATE that changes
     * zero rows.
     */
    public String getUpdateSql(String xh){
        return "update PSDMXXX set "

                + "xh="+"'"+quoteText(xh)+"',"

                + "psdbh="+"'"+ quoteText(StringUtil.returnValue(psdbh))+"',"

                + "xmbh="+"'"+ quoteText(StringUtil.returnValue(xmbh))+"',"

                + "xmmc="+"'"+ quoteText(StringUtil.returnValue(xmmc))+"',"

                + "gg="+"'"+ quoteText(StringUtil.returnValue(gg))+"',"

                + "dw="+"'"+ quoteText(StringUtil.returnValue(dw))+"',"

                + "sslb="+"'"+ quoteText(StringUtil.returnValue(sslb))+"',"

                + "tm="+"'"+ quoteText(StringUtil.returnValue(tm))+"',"

                + "dwzhl="+ dwzhl+","

                + "syzjldw="+"'"+ quoteText(StringUtil.returnValue(syzjldw))+"',"

                + "py="+"'"+ quoteText(StringUtil.returnValue(py))+"',"

                + "by2="+"'"+ quoteText(StringUtil.returnValue(by2))+"',"

                + "jhsl="+ jhsl+","

                + "jhdj="+"'"+ quoteText(StringUtil.returnValue(jhdj))+"',"

                + "jhjexj="+"'"+ quoteText(StringUtil.returnValue(jhjexj))+"',"

                + "mxby9="+"'"+ quoteText(StringUtil.returnValue(mxby9))+"'"

                + " where xh = " + "'" + quoteText(xh) + "';";
    }

    public int getPxh() {
        return pxh;
    }

    public void setPxh(int pxh) {
        this.pxh = pxh;
    }

    public String getQyxbz() {
        return qyxbz;
    }

    public void setQyxbz(String qyxbz) {
        this.qyxbz = qyxbz;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCbj() {
        return cbj;
    }

    public void setCbj(String cbj) {
        this.cbj = cbj;
    }

    public String getCgdwzc() {
        return cgdwzc;
    }

    public void setCgdwzc(String cgdwzc) {
        this.cgdwzc = cgdwzc;
    }

    private String cgdwzc;

    /**
     * A long that defaults to 0. toString prints it first, and neither SQL builder writes it.
     */
    private long id;

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public double getDwzhlzc() {
        return dwzhlzc;
    }

    public void setDwzhlzc(double dwzhlzc) {
        this.dwzhlzc = dwzhlzc;
    }

    public String getKcsl() {
        return kcsl;
    }

    public void setKcsl(String kcsl) {
        this.kcsl = kcsl;
    }

    public String getLbdm() {
        return lbdm;
    }

    public void setLbdm(String lbdm) {
        this.lbdm = lbdm;
    }

    public String getLbmc() {
        return lbmc;
    }

    public void setLbmc(String lbmc) {
        this.lbmc = lbmc;
    }

    public String getPsjg() {
        return psjg;
    }

    public void setPsjg(String psjg) {
        this.psjg = psjg;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getYclbh() {
        return yclbh;
    }

    public void setYclbh(String yclbh) {
        this.yclbh = yclbh;
    }

    public String getYclmc() {
        return yclmc;
    }

    public void setYclmc(String yclmc) {
        this.yclmc = yclmc;
    }

    /**
     * Returns false for a null flag so callers never unbox null. setChecked can still store null,
     * and the field keeps it.
     */
    public Boolean getChecked() {
        return isChecked == null ? false : isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public String getStoreBmbh() {
        return storeBmbh;
    }

    public void setStoreBmbh(String storeBmbh) {
        this.storeBmbh = storeBmbh;
    }

    public String getShopBmbh() {
        return shopBmbh;
    }

    public void setShopBmbh(String shopBmbh) {
        this.shopBmbh = shopBmbh;
    }

    public String getDlbh() {
        return dlbh;
    }

    public void setDlbh(String dlbh) {
        this.dlbh = dlbh;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getQnurl() {
        return qnurl;
    }

    public void setQnurl(String qnurl) {
        this.qnurl = qnurl;
    }

    /**
     * Only an exact 0 is replaced, so callers that divide by the result never divide by zero.
     * Values such as 0.5 or -2 come back unchanged. Example: after setDwzhl(0) this returns 1.0,
     * while getInsertSql still writes 0.0.
     */
    public double getDwzhl() {
        return dwzhl == 0 ? 1 : dwzhl;
    }

    public void setDwzhl(double dwzhl) {
        this.dwzhl = dwzhl;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getRate_dj() {
        return rate_dj;
    }

    public void setRate_dj(double rate_dj) {
        this.rate_dj = rate_dj;
    }

    public double getRate_xj() {
        return rate_xj;
    }

    public void setRate_xj(double rate_xj) {
        this.rate_xj = rate_xj;
    }

    public String getPsdbh() {
        return psdbh;
    }

    public void setPsdbh(String psdbh) {
        this.psdbh = psdbh;
    }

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

    public double getPssl() {
        return pssl;
    }

    public void setPssl(double pssl) {
        this.pssl = pssl;
    }

    public String getXj() {
        return xj;
    }

    public void setXj(String xj) {
        this.xj = xj;
    }

    /**
     * Like cgdwzc, psbz and ckjg, this field is declared between accessors. It is written by
     * neither SQL builder and does not appear in toString.
     */
    private String sfjg;

    public String getSfjg() {
        return sfjg;
    }

    public void setSfjg(String sfjg) {
        this.sfjg = sfjg;
    }

    private String psbz;

    public String getPsbz() {
        return psbz;
    }

    public void setPsbz(String psbz) {
        this.psbz = psbz;
    }


    public String getSslb() {
        return sslb;
    }

    public void setSslb(String sslb) {
        this.sslb = sslb;
    }

    public double getXbzsl() {
        return xbzsl;
    }

    public void setXbzsl(double xbzsl) {
        this.xbzsl = xbzsl;
    }

    public double getDbzsl() {
        return dbzsl;
    }

    public void setDbzsl(double dbzsl) {
        this.dbzsl = dbzsl;
    }

    private String ckjg;

    public String getCkjg() {
        return ckjg;
    }

    public void setCkjg(String ckjg) {
        this.ckjg = ckjg;
    }

    public String getSfzs() {
        return sfzs;
    }

    public void setSfzs(String sfzs) {
        this.sfzs = sfzs;
    }

    public String getZsyy() {
        return zsyy;
    }

    public void setZsyy(String zsyy) {
        this.zsyy = zsyy;
    }

    public String getSfzdcbj() {
        return sfzdcbj;
    }

    public void setSfzdcbj(String sfzdcbj) {
        this.sfzdcbj = sfzdcbj;
    }

    public String getZdkdj() {
        return zdkdj;
    }

    public void setZdkdj(String zdkdj) {
        this.zdkdj = zdkdj;
    }

    public String getBy1() {
        return by1;
    }

    public void setBy1(String by1) {
        this.by1 = by1;
    }

    public String getBy2() {
        return by2;
    }

    public void setBy2(String by2) {
        this.by2 = by2;
    }

    public String getBy3() {
        return by3;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public double getJhsl() {
        return jhsl;
    }

    public void setJhsl(double jhsl) {
        this.jhsl = jhsl;
    }

    public String getJhdj() {
        return jhdj;
    }

    public void setJhdj(String jhdj) {
        this.jhdj = jhdj;
    }

    public String getJhjexj() {
        return jhjexj;
    }

    public void setJhjexj(String jhjexj) {
        this.jhjexj = jhjexj;
    }

    public int getShsl() {
        return shsl;
    }

    public void setShsl(int shsl) {
        this.shsl = shsl;
    }

    public String getShdj() {
        return shdj;
    }

    public void setShdj(String shdj) {
        this.shdj = shdj;
    }

    public String getShjexj() {
        return shjexj;
    }

    public void setShjexj(String shjexj) {
        this.shjexj = shjexj;
    }

    public String getYlsx() {
        return ylsx;
    }

    public void setYlsx(String ylsx) {
        this.ylsx = ylsx;
    }

    public String getMxby4() {
        return mxby4;
    }

    public void setMxby4(String mxby4) {
        this.mxby4 = mxby4;
    }

    public String getMxby5() {
        return mxby5;
    }

    public void setMxby5(String mxby5) {
        this.mxby5 = mxby5;
    }

    public String getMxby6() {
        return mxby6;
    }

    public void setMxby6(String mxby6) {
        this.mxby6 = mxby6;
    }

    public String getMxby7() {
        return mxby7;
    }

    public void setMxby7(String mxby7) {
        this.mxby7 = mxby7;
    }

    public String getMxby8() {
        return mxby8;
    }

    public void setMxby8(String mxby8) {
        this.mxby8 = mxby8;
    }

    public String getMxby9() {
        return mxby9;
    }

    public void setMxby9(String mxby9) {
        this.mxby9 = mxby9;
    }

    public String getMxby10() {
        return mxby10;
    }

    public void setMxby10(String mxby10) {
        this.mxby10 = mxby10;
    }

    public String getZltotal() {
        return zltotal;
    }

    public void setZltotal(String zltotal) {
        this.zltotal = zltotal;
    }

    public String getTjtotal() {
        return tjtotal;
    }

    public void setTjtotal(String tjtotal) {
        this.tjtotal = tjtotal;
    }

    public String getBjf() {
        return bjf;
    }

    public void setBjf(String bjf) {
        this.bjf = bjf;
    }

    public String getBjxj() {
        return bjxj;
    }

    public void setBjxj(String bjxj) {
        this.bjxj = bjxj;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getQdl() {
        return qdl;
    }

    public void setQdl(String qdl) {
        this.qdl = qdl;
    }

    public String getMbzybmbh() {
        return mbzybmbh;
    }

    public void setMbzybmbh(String mbzybmbh) {
        this.mbzybmbh = mbzybmbh;
    }

    public String getMbzybmmc() {
        return mbzybmmc;
    }

    public void setMbzybmmc(String mbzybmmc) {
        this.mbzybmmc = mbzybmmc;
    }

    /**
     * Prints only a subset of the fields. Strings are wrapped in single quotes except qdl, which
     * is printed bare. Numbers come from the raw fields, so a zero dwzhl shows as 0.0 rather than
     * getDwzhl's 1. A null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "GoodsInfo{" +
                "id=" + id +
                ", dw='" + dw + '\'' +
                ", dwzhlzc=" + dwzhlzc +
                ", lbdm='" + lbdm + '\'' +
                ", lbmc='" + lbmc + '\'' +
                ", psjg='" + psjg + '\'' +
                ", tm='" + tm + '\'' +
                ", yclbh='" + yclbh + '\'' +
                ", yclmc='" + yclmc + '\'' +
                ", gg='" + gg + '\'' +
                ", syzjldw='" + syzjldw + '\'' +
                ", storeBmbh='" + storeBmbh + '\'' +
                ", shopBmbh='" + shopBmbh + '\'' +
                ", dlbh='" + dlbh + '\'' +
                ", dwzhl=" + dwzhl +
                ", xbzsl=" + xbzsl +
                ", dbzsl=" + dbzsl +
                ", xh='" + xh + '\'' +
                ", psdbh='" + psdbh + '\'' +
                ", xmbh='" + xmbh + '\'' +
                ", xmmc='" + xmmc + '\'' +
                ", pssl=" + pssl +
                ", xj='" + xj + '\'' +
                ", jhsl=" + jhsl +
                ", jhdj='" + jhdj + '\'' +
                ", jhjexj='" + jhjexj + '\'' +
                ", select=" + select +
                ", qdl=" + qdl +
                '}';
    }
}
