/*
 * Serializable catalog record for one material row, filled by Gson, which maps the JSON keys
 * "kcnum" and "syzjlnum" onto kcNum and syzjlNum. getInsertSql turns 14 of its fields into one SQL
 * INSERT statement for the local catlst table. The other fields, such as cgNum, cbj, qdl, py and
 * imgurl, are carried in memory but never written by that statement.
 */
package com.dw.bossreport.app.pojo;

import com.dw.bossreport.app.App;
import com.dw.bossreport.util.StringUtil;
import com.google.gson.annotations.SerializedName;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

/**
 * 物料目录信息，可生成写入本地 catlst 表的语句
 */

public class CarListBean implements Serializable {
    String xh;     //序号
    String yclbh;    //原材料编号
    String yclmc;    //原材料名称
    String dw;      //单位
    String syzjldw;  //使用最基础性单位
    String cgdwzc;   //采购单位字段标识
    String tm;    //条码
    String lbbh;    //类别编号
    /**
     * Numeric fields use boxed types, so they stay null when the JSON leaves them out;
     * getInsertSql then writes the bare word null, which SQL reads as NULL.
     */
    Integer wlpx;
    Integer qyxbz;
    @SerializedName("kcnum")
    Double kcNum;
    Double cgNum;
    Double psjg;  //配送价格
    Double zdkdj;
    Double cbj; //参考成本单价
    Double bjf;
    Double dwzhlzc;
    Double jexj;
    Double dwzhl;
    Double qdl;     //起订量
    String py;
    String bmbh; //部门编码

    @SerializedName("syzjlnum")
    Double syzjlNum;
    String imgurl;   //图片
    String gg;       //规格

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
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

    public String getCgdwzc() {
        return cgdwzc;
    }

    public void setCgdwzc(String cgdwzc) {
        this.cgdwzc = cgdwzc;
    }

    public Double getDwzhlzc() {
        return dwzhlzc;
    }

    public void setDwzhlzc(Double dwzhlzc) {
        this.dwzhlzc = dwzhlzc;
    }

    public String getDw() {
        return dw;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public Double getCgNum() {
        return cgNum;
    }

    public void setCgNum(Double cgNum) {
        this.cgNum = cgNum;
    }

    public Double getKcNum() {
        return kcNum;
    }

    public void setKcNum(Double kcNum) {
        this.kcNum = kcNum;
    }

    public Double getSyzjlNum() {
        return syzjlNum;
    }

    public void setSyzjlNum(Double syzjlNum) {
        this.syzjlNum = syzjlNum;
    }

    public String getTm() {
        return tm;
    }

    public void setTm(String tm) {
        this.tm = tm;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public Double getPsjg() {
        return psjg;
    }

    public void setPsjg(Double psjg) {
        this.psjg = psjg;
    }

    public Double getJexj() {
        return jexj;
    }

    public void setJexj(Double jexj) {
        this.jexj = jexj;
    }

    public Double getCbj() {
        return cbj;
    }

    public void setCbj(Double cbj) {
        this.cbj = cbj;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getSyzjldw() {
        return syzjldw;
    }

    public void setSyzjldw(String syzjldw) {
        this.syzjldw = syzjldw;
    }

    public Double getDwzhl() {
        return dwzhl;
    }

    public void setDwzhl(Double dwzhl) {
        this.dwzhl = dwzhl;
    }

    public String getLbbh() {
        return lbbh;
    }

    public void setLbbh(String lbbh) {
        this.lbbh = lbbh;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public Double getZdkdj() {
        return zdkdj;
    }

    public void setZdkdj(Double zdkdj) {
        this.zdkdj = zdkdj;
    }

    public Double getBjf() {
        return bjf;
    }

    public void setBjf(Double bjf) {
        this.bjf = bjf;
    }

    public Double getQdl() {
        return qdl;
    }

    public void setQdl(Double qdl) {
        this.qdl = qdl;
    }

    public Integer getQyxbz() {
        return qyxbz;
    }

    public void setQyxbz(Integer qyxbz) {
        this.qyxbz = qyxbz;
    }

    public Integer getWlpx() {
        return wlpx;
    }

    public void setWlpx(Integer wlpx) {
        this.wlpx = wlpx;
    }

    /**
     * Builds the INSERT from 14 columns and 14 values in matching order; adding a column means
     * adding a value at the same position. Text values go through sqlText and are wrapped in
     * single quotes. Numbers are concatenated unquoted using their Java string form, so kcNum 12.5
     * becomes 12.5, wlpx 3 becomes 3, and a null Double becomes null.
     */
    public String getInsertSql() {

        String value = "insert into catlst(yclbh,yclmc,dw,syzjldw,tm,gg,wlpx,lbbh,kcnum," +
                "SyzjlNum,Psjg,Bmbh,Dwzhl,Jexj) values ('" + sqlText(yclbh) + "','" + sqlText(yclmc)
                + "','" + sqlText(dw) + "','" + sqlText(syzjldw) + "','"
                + sqlText(tm) + "','" + sqlText(gg) + "'," + wlpx + ",'"
                + sqlText(lbbh) + "'," + kcNum + "," + syzjlNum + "," + psjg + ",'" + sqlText(bmbh) + "',"
                + dwzhl + "," + jexj + ");";

        // The full statement is logged only in debug builds.
        if (App.isDebug())
            Logger.e(" insert catlst " + value);
        return value;
    }

    /**
     * Doubles every single quote so the text stays inside its quoted SQL literal; for example,
     * it's becomes it''s. The input first passes through StringUtil.returnValue and then
     * String.valueOf before the quotes are replaced.
     */
    private static String sqlText(String text) {
        return String.valueOf(StringUtil.returnValue(text)).replace("'", "''");
    }
}
