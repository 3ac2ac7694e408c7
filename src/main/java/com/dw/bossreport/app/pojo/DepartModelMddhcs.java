/*
 * Holds one department's record as Strings: names, codes, several by* fields, yhbh, a jzsj
 * timestamp and xzytyd. Only getJzsj does any work, trimming the timestamp text on read, while
 * toString prints the raw stored value.
 */
package com.dw.bossreport.app.pojo;

import com.dw.bossreport.util.StringUtil;

import java.io.Serializable;

public class DepartModelMddhcs implements Serializable {
    private String bmmc; //部门名称
    private String bmbh; // 部门编号
    private String by2; // 部门简称
    private String by3; // 无规律的数据
    private String by7;   // 微信应用ID
    private String yhbh;  // 银豹编号
    private String jzsj;  // 绑定时间
    private String xzytyd;  // 使用有赞

    /**
     * Passes jzsj through StringUtil.returnValue, then removes every ".000Z" occurrence, so a
     * stored "10:30:00.000Z" reads as "10:30:00". The field itself is left unchanged, and a value
     * with other milliseconds such as ".120Z" keeps its suffix.
     */
    public String getJzsj() {
        return StringUtil.returnValue(jzsj).replace(".000Z","");
    }

    public void setJzsj(String jzsj) {
        this.jzsj = jzsj;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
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

    public String getBy7() {
        return by7;
    }

    public void setBy7(String by7) {
        this.by7 = by7;
    }

    public void setBy3(String by3) {
        this.by3 = by3;
    }

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getXzytyd() {
        return xzytyd;
    }

    public void setXzytyd(String xzytyd) {
        this.xzytyd = xzytyd;
    }

    /**
     * Leaves out by7 and xzytyd, and prints jzsj as stored, without the trimming that getJzsj
     * applies.
     */
    @Override
    public String toString() {
        return "DepartModelMddhcs{" +
                "bmmc='" + bmmc + '\'' +
                ", bmbh='" + bmbh + '\'' +
                ", by2='" + by2 + '\'' +
                ", by3='" + by3 + '\'' +
                ", yhbh='" + yhbh + '\'' +
                ", jzsj='" + jzsj + '\'' +
                '}';
    }
}
