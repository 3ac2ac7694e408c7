/*
 * Holds one user record as plain String fields, each paired with a getter and setter and with no
 * logic between them. The Gson @SerializedName annotations map four fields to lowercase JSON keys
 * (nowdt, lastdt, alidatahide, dbversion). Every other field binds under Gson's default naming by
 * its own spelling, so renaming a field changes the key it reads. Every field is a String, so any
 * value arrives as text, and a key missing from the JSON leaves its field null. The class is
 * Serializable, and toString prints only six of its fields.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills the fields by reflection rather than through the setters, so a check added to a
 * setter does not run while a response is parsed.
 */
public class UserInfo implements Serializable{
    /**
     * Read from the JSON key "nowdt"; Gson matches the annotation, not the camel-case Java name,
     * so the annotation must stay if the field is renamed.
     */
    @SerializedName("nowdt")
    private String nowDT;
    /**
     * Read from "lastdt"; as with nowDT, the key is fixed by the annotation, not by the field
     * name.
     */
    @SerializedName("lastdt")
    private String lastDT;

    /**
     * Fields from here on carry no annotation, so their JSON keys are exactly these names, letter
     * case included; for example the key "yhbh" fills yhbh, while "YHBH" would not.
     */
    private String sfty;
    private String by262;
    private String yhbh;
    private String yhmc;
    private String dlbh;
    private String dlmm;
    private String by298;
    private String by299;
    /**
     * The accessors for by292 and by285 appear above the fields they use; Java resolves fields
     * anywhere in the class body, so this order has no effect on behavior or on JSON binding.
     */
    public String getBy292() {
        return by292;
    }

    public void setBy292(String by292) {
        this.by292 = by292;
    }

    public String getBy285() {
        return by285;
    }

    public void setBy285(String by285) {
        this.by285 = by285;
    }

    /**
     * Unannotated, so these two are read from the keys "by292" and "by285".
     */
    private String by292;
    private String by285;

    public String getYhbh() {
        return yhbh;
    }

    public void setYhbh(String yhbh) {
        this.yhbh = yhbh;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public String getDlbh() {
        return dlbh;
    }

    public void setDlbh(String dlbh) {
        this.dlbh = dlbh;
    }

    public String getDlmm() {
        return dlmm;
    }

    public void setDlmm(String dlmm) {
        this.dlmm = dlmm;
    }

    public String getBy298() {
        return by298;
    }

    public void setBy298(String by298) {
        this.by298 = by298;
    }

    public String getBy299() {
        return by299;
    }

    public void setBy299(String by299) {
        this.by299 = by299;
    }

    public String getNowDT() {
        return nowDT;
    }

    public void setNowDT(String nowDT) {
        this.nowDT = nowDT;
    }

    public String getLastDT() {
        return lastDT;
    }

    public void setLastDT(String lastDT) {
        this.lastDT = lastDT;
    }

    public String getSfty() {
        return sfty;
    }

    public void setSfty(String sfty) {
        this.sfty = sfty;
    }

    public String getBy262() {
        return by262;
    }

    public void setBy262(String by262) {
        this.by262 = by262;
    }

    public String getAlidatahide() {
        return alidatahide;
    }

    public void setAlidatahide(String alidatahide) {
        this.alidatahide = alidatahide;
    }

    /**
     * The annotation repeats the field's own name, so the key would be "alidatahide" even without
     * it; keeping it pins the key if the field is ever renamed.
     */
    @SerializedName("alidatahide")
    private String alidatahide;
    /**
     * The by-numbered fields are not in numeric order (by146, by143 and by142 come after by291);
     * Gson matches by name, so field order does not matter and a new field can go anywhere.
     */
    private String by287;
    private String by288;
    private String by289;
    private String by290;
    private String by291;
    /**
     * Maps the key "dbversion" onto the camel-case dbVersion.
     */
    @SerializedName("dbversion")
    private String dbVersion;
    private String by146;
    private String by143;
    private String by142;
    private String by311;
    private String by313;
    private String by314;
    private String by315;
    private String by316;
    private String by317;
    private String by318;
    private String by319;
    private String by320;
    private String by321;
    private String by322;
    private String by323;
    private String by324;
    private String by325;
    private String by326;
    private String by327;
    private String by328;
    private String by329;
    private String by330;
    private String by332;
    private String by341;

    public String getBy287() {
        return by287;
    }

    public void setBy287(String by287) {
        this.by287 = by287;
    }

    public String getBy288() {
        return by288;
    }

    public void setBy288(String by288) {
        this.by288 = by288;
    }

    public String getBy289() {
        return by289;
    }

    public void setBy289(String by289) {
        this.by289 = by289;
    }

    public String getBy290() {
        return by290;
    }

    public void setBy290(String by290) {
        this.by290 = by290;
    }

    public String getBy291() {
        return by291;
    }

    public void setBy291(String by291) {
        this.by291 = by291;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String dbVersion) {
        this.dbVersion = dbVersion;
    }

    public String getBy146() {
        return by146;
    }

    public void setBy146(String by146) {
        this.by146 = by146;
    }

    public String getBy143() {
        return by143;
    }

    public void setBy143(String by143) {
        this.by143 = by143;
    }

    public String getBy142() {
        return by142;
    }

    public void setBy142(String by142) {
        this.by142 = by142;
    }

    public String getBy311() {
        return by311;
    }

    public void setBy311(String by311) {
        this.by311 = by311;
    }

    public String getBy313() {
        return by313;
    }

    public void setBy313(String by313) {
        this.by313 = by313;
    }

    public String getBy314() {
        return by314;
    }

    public void setBy314(String by314) {
        this.by314 = by314;
    }

    public String getBy315() {
        return by315;
    }

    public void setBy315(String by315) {
        this.by315 = by315;
    }

    public String getBy316() {
        return by316;
    }

    public void setBy316(String by316) {
        this.by316 = by316;
    }

    public String getBy317() {
        return by317;
    }

    public void setBy317(String by317) {
        this.by317 = by317;
    }

    public String getBy318() {
        return by318;
    }

    public void setBy318(String by318) {
        this.by318 = by318;
    }

    public String getBy319() {
        return by319;
    }

    public void setBy319(String by319) {
        this.by319 = by319;
    }

    public String getBy320() {
        return by320;
    }

    public void setBy320(String by320) {
        this.by320 = by320;
    }

    public String getBy321() {
        return by321;
    }

    public void setBy321(String by321) {
        this.by321 = by321;
    }

    public String getBy322() {
        return by322;
    }

    public void setBy322(String by322) {
        this.by322 = by322;
    }

    public String getBy323() {
        return by323;
    }

    public void setBy323(String by323) {
        this.by323 = by323;
    }

    public String getBy324() {
        return by324;
    }

    public void setBy324(String by324) {
        this.by324 = by324;
    }

    public String getBy325() {
        return by325;
    }

    public void setBy325(String by325) {
        this.by325 = by325;
    }

    public String getBy326() {
        return by326;
    }

    public void setBy326(String by326) {
        this.by326 = by326;
    }

    public String getBy327() {
        return by327;
    }

    public void setBy327(String by327) {
        this.by327 = by327;
    }

    public String getBy328() {
        return by328;
    }

    public void setBy328(String by328) {
        this.by328 = by328;
    }

    public String getBy329() {
        return by329;
    }

    public void setBy329(String by329) {
        this.by329 = by329;
    }

    public String getBy330() {
        return by330;
    }

    public void setBy330(String by330) {
        this.by330 = by330;
    }

    public String getBy332() {
        return by332;
    }

    public void setBy332(String by332) {
        this.by332 = by332;
    }

    public String getBy341() {
        return by341;
    }

    public void setBy341(String by341) {
        this.by341 = by341;
    }

    /**
     * Builds a one-line description from only yhbh, yhmc, dlbh, dlmm, by298 and by299, leaving out
     * all other fields, including the annotated ones; a null field prints as the text null, e.g.
     * yhbh='null'.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "yhbh='" + yhbh + '\'' +
                ", yhmc='" + yhmc + '\'' +
                ", dlbh='" + dlbh + '\'' +
                ", dlmm='" + dlmm + '\'' +
                ", by298='" + by298 + '\'' +
                ", by299='" + by299 + '\'' +
                '}';
    }
}
