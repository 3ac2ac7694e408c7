/*
 * Holds one department row as plain fields with getters and setters, plus getLayoutId for the
 * tree. Nearly every column is a String; long id, int shopCount and boolean isExistOrder are the
 * exceptions, so absent values are null for the strings and 0 or false for the rest. Serializable
 * lets a whole object travel in an Intent or Bundle, and no field is transient, so every column
 * goes along. getLayoutId returns the same layout for every object, so all department nodes in the
 * tree are drawn alike whatever their depth.
 */
package com.dw.bossreport.app.pojo;

import com.dw.bossreport.R;
import com.dw.bossreport.app.treeview.LayoutItemType;

import java.io.Serializable;

/**
 * A department (store or group) of the user. Filled from the server rows by Gson and stored in the
 * local DepartModel table (index on bmbh); the field order is the table's column order. id is the
 * local key, 0 for a row not stored yet. Also the content of the department tree nodes.
 */
public class DepartModel implements Serializable, LayoutItemType {
    /**
     * Primitive long, so it is never null; Gson leaves it at its default when the row has no id
     * key.
     */
    private long id;
    /**
     * The String columns default to null, so a row that lacks a key leaves that field null rather
     * than empty.
     */
    private String bmbh;
    private String fbmbh;
    private String bmmc;
    private String py;
    private String dz;
    private String lxdh;
    private String lxr;
    private String sfbmc;
    private String sfcp;
    private String sfpszx;
    private String sfjm;
    private String xgsj;
    private String kqdzgje;
    private String sfxz;
    /**
     * by1 to by30 do not form one block: sfck sits between by5 and by6, and eight other columns
     * sit between by15 and by16. Because field order is the column order, the numbered run is
     * split across the table as well.
     */
    private String by1;
    private String by2;
    private String by3;
    private String by4;
    private String by5;
    private String sfck;
    private String by6;
    private String by7;
    private String by8;
    private String by9;
    private String by10;
    private String by11;
    private String by12;
    private String by13;
    private String by14;
    private String by15;
    /**
     * Eight strings in a row between by15 and by16, each kept as set with no format check.
     */
    private String wxzfid;
    private String wxfdmc;
    private String zfbappid;
    private String zffwqdz;
    private String wxgzh;
    private String wxysid;
    private String wxfdbh;
    private String yhyfwqdz;
    private String by16;
    private String by17;
    private String by18;
    private String by19;
    private String by20;
    private String by21;
    private String by22;
    private String by23;
    private String by24;
    private String by25;
    private String by26;
    private String by27;
    private String by28;
    private String by29;
    private String by30;
    private String wxfl;
    private String zfbfl;
    /**
     * An int rather than a String: Gson accepts a JSON number or a numeric string here, a
     * non-numeric value fails the whole parse, and a missing key leaves 0.
     */
    private int shopCount;
    private String wmid;
    private String sfzxc;
    /**
     * Gson fills this from a key named isExistOrder, the field name, while the accessors are
     * isExistOrder and setExistOrder; it is false until set.
     */
    private boolean isExistOrder;

    public long getId() {
        return id;
    }

    /**
     * Overwrites the local key; the object holds no other link to its stored row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getFbmbh() {
        return fbmbh;
    }

    public void setFbmbh(String fbmbh) {
        this.fbmbh = fbmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getDz() {
        return dz;
    }

    public void setDz(String dz) {
        this.dz = dz;
    }

    public String getLxdh() {
        return lxdh;
    }

    public void setLxdh(String lxdh) {
        this.lxdh = lxdh;
    }

    public String getLxr() {
        return lxr;
    }

    public void setLxr(String lxr) {
        this.lxr = lxr;
    }

    public String getSfbmc() {
        return sfbmc;
    }

    public void setSfbmc(String sfbmc) {
        this.sfbmc = sfbmc;
    }

    public String getSfcp() {
        return sfcp;
    }

    public void setSfcp(String sfcp) {
        this.sfcp = sfcp;
    }

    public String getSfpszx() {
        return sfpszx;
    }

    public void setSfpszx(String sfpszx) {
        this.sfpszx = sfpszx;
    }

    public String getSfjm() {
        return sfjm;
    }

    public void setSfjm(String sfjm) {
        this.sfjm = sfjm;
    }

    public String getXgsj() {
        return xgsj;
    }

    public void setXgsj(String xgsj) {
        this.xgsj = xgsj;
    }

    public String getKqdzgje() {
        return kqdzgje;
    }

    public void setKqdzgje(String kqdzgje) {
        this.kqdzgje = kqdzgje;
    }

    public String getSfxz() {
        return sfxz;
    }

    public void setSfxz(String sfxz) {
        this.sfxz = sfxz;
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

    public String getBy4() {
        return by4;
    }

    public void setBy4(String by4) {
        this.by4 = by4;
    }

    public String getBy5() {
        return by5;
    }

    public void setBy5(String by5) {
        this.by5 = by5;
    }

    public String getSfck() {
        return sfck;
    }

    public void setSfck(String sfck) {
        this.sfck = sfck;
    }

    public String getBy6() {
        return by6;
    }

    public void setBy6(String by6) {
        this.by6 = by6;
    }

    public String getBy7() {
        return by7;
    }

    public void setBy7(String by7) {
        this.by7 = by7;
    }

    public String getBy8() {
        return by8;
    }

    public void setBy8(String by8) {
        this.by8 = by8;
    }

    public String getBy9() {
        return by9;
    }

    public void setBy9(String by9) {
        this.by9 = by9;
    }

    public String getBy10() {
        return by10;
    }

    public void setBy10(String by10) {
        this.by10 = by10;
    }

    public String getBy11() {
        return by11;
    }

    public void setBy11(String by11) {
        this.by11 = by11;
    }

    public String getBy12() {
        return by12;
    }

    public void setBy12(String by12) {
        this.by12 = by12;
    }

    public String getBy13() {
        return by13;
    }

    public void setBy13(String by13) {
        this.by13 = by13;
    }

    public String getBy14() {
        return by14;
    }

    public void setBy14(String by14) {
        this.by14 = by14;
    }

    public String getBy15() {
        return by15;
    }

    public void setBy15(String by15) {
        this.by15 = by15;
    }

    public String getWxzfid() {
        return wxzfid;
    }

    public void setWxzfid(String wxzfid) {
        this.wxzfid = wxzfid;
    }

    public String getWxfdmc() {
        return wxfdmc;
    }

    public void setWxfdmc(String wxfdmc) {
        this.wxfdmc = wxfdmc;
    }

    public String getZfbappid() {
        return zfbappid;
    }

    public void setZfbappid(String zfbappid) {
        this.zfbappid = zfbappid;
    }

    public String getZffwqdz() {
        return zffwqdz;
    }

    public void setZffwqdz(String zffwqdz) {
        this.zffwqdz = zffwqdz;
    }

    public String getWxgzh() {
        return wxgzh;
    }

    public void setWxgzh(String wxgzh) {
        this.wxgzh = wxgzh;
    }

    public String getWxysid() {
        return wxysid;
    }

    public void setWxysid(String wxysid) {
        this.wxysid = wxysid;
    }

    public String getWxfdbh() {
        return wxfdbh;
    }

    public void setWxfdbh(String wxfdbh) {
        this.wxfdbh = wxfdbh;
    }

    public String getYhyfwqdz() {
        return yhyfwqdz;
    }

    public void setYhyfwqdz(String yhyfwqdz) {
        this.yhyfwqdz = yhyfwqdz;
    }

    public String getBy16() {
        return by16;
    }

    public void setBy16(String by16) {
        this.by16 = by16;
    }

    public String getBy17() {
        return by17;
    }

    public void setBy17(String by17) {
        this.by17 = by17;
    }

    public String getBy18() {
        return by18;
    }

    public void setBy18(String by18) {
        this.by18 = by18;
    }

    public String getBy19() {
        return by19;
    }

    public void setBy19(String by19) {
        this.by19 = by19;
    }

    public String getBy20() {
        return by20;
    }

    public void setBy20(String by20) {
        this.by20 = by20;
    }

    public String getBy21() {
        return by21;
    }

    public void setBy21(String by21) {
        this.by21 = by21;
    }

    public String getBy22() {
        return by22;
    }

    public void setBy22(String by22) {
        this.by22 = by22;
    }

    public String getBy23() {
        return by23;
    }

    public void setBy23(String by23) {
        this.by23 = by23;
    }

    public String getBy24() {
        return by24;
    }

    public void setBy24(String by24) {
        this.by24 = by24;
    }

    public String getBy25() {
        return by25;
    }

    public void setBy25(String by25) {
        this.by25 = by25;
    }

    public String getBy26() {
        return by26;
    }

    public void setBy26(String by26) {
        this.by26 = by26;
    }

    public String getBy27() {
        return by27;
    }

    public void setBy27(String by27) {
        this.by27 = by27;
    }

    public String getBy28() {
        return by28;
    }

    public void setBy28(String by28) {
        this.by28 = by28;
    }

    public String getBy29() {
        return by29;
    }

    public void setBy29(String by29) {
        this.by29 = by29;
    }

    public String getBy30() {
        return by30;
    }

    public void setBy30(String by30) {
        this.by30 = by30;
    }

    public String getWxfl() {
        return wxfl;
    }

    public void setWxfl(String wxfl) {
        this.wxfl = wxfl;
    }

    public String getZfbfl() {
        return zfbfl;
    }

    public void setZfbfl(String zfbfl) {
        this.zfbfl = zfbfl;
    }

    /**
     * Returns 0 when the count was never set or parsed.
     */
    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public String getWmid() {
        return wmid;
    }

    public void setWmid(String wmid) {
        this.wmid = wmid;
    }

    public String getSfzxc() {
        return sfzxc;
    }

    public void setSfzxc(String sfzxc) {
        this.sfzxc = sfzxc;
    }

    public boolean isExistOrder() {
        return isExistOrder;
    }

    /**
     * The setter drops the is prefix, so bean-style tools derive the property name existOrder from
     * it.
     */
    public void setExistOrder(boolean existOrder) {
        isExistOrder = existOrder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_depart_node;
    }
}
