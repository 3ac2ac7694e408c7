/*
 * Models one PSDJBXX record as a set of String fields and can render a subset of them as SQL
 * statement text. getInsertSql and getUpdateSql each pass every value through a StringUtil helper
 * and then sqlLiteral, and splice the result between single quotes in a statement ending with a
 * semicolon; neither method runs the SQL, the caller does. The date getters reformat their text
 * for display, while both SQL builders read the raw fields, so the statements carry the values in
 * their original form. When App.isDebug() is true, each built statement is also written to the
 * log.
 */
package com.dw.bossreport.app.pojo;

import com.dw.bossreport.app.App;
import com.dw.bossreport.util.StringUtil;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

public class Psdjbxx implements Serializable {

    /**
     * These fields have no access modifier, so any class in this package can read and write them
     * directly and skip the reformatting done by getSdrq and getJhrq.
     */
    String id;
    String psdbh;
    String pcbmbh;
    String pcbmmc;
    String prbmbh;
    String prbmmc;
    String jsr;
    String pssqdbh;
    String sdrq;
    String psrq;
    String bz;
    String clzt;
    String ysdjbh;
    String zje;
    String bmbh;
    String yhmc;
    String jhrq;
    String jhkdy;
    String jhjsr;
    String jhbz;
    String jhclzt;
    String jhshzt;
    String tssm;
    String sfyfk;
    String sfysk;
    String zpdbh;
    String djzjm;
    String pzh;
    String jbby1;
    String jbby2;
    String jbby3;
    String jbby4;
    String shrq;
    String shr;
    String shjsr;
    String shbz;
    String sfzdjz;
    String shclzt;
    String cxypzzt;
    String jbby5;
    String jbby6;
    String jbby7;
    String jbby8;
    String jbby9;
    String jbby10;
    String jbby11;
    String jbby12;
    String jbby13;
    String jbby14;
    String jbby15;
    String ywyxm;
    String sjdh1;
    String sjdh2;
    String sjdh3;
    String sjdh4;
    String userid;
    String usertime;
    String jbby16;
    String jbby17;
    String jbby18;
    String jbby19;
    String jbby20;

    /**
     * Read by neither SQL builder nor toString; it travels only through its getter and setter.
     */
    String rate_zje;

    /**
     * Doubles every single quote so that the value can sit inside a quoted SQL string literal: a'b
     * becomes a''b, which the statement shows as 'a''b'. A null input returns null, and Java
     * string concatenation then writes the four characters null between the quotes.
     */
    private static String sqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * The column list and the value list are parallel sequences matched only by position. Adding,
     * removing or reordering a column means editing both in the same order, or values land in the
     * wrong columns. Every value is quoted, zje included, so each reaches the database as a string
     * literal. The psdbh field is used exactly as set, with no check that it is present.
     */
    public String getInsertSql() {
        String sql;
        sql = "insert into PSDJBXX(PSDBH,PCBMBH,PCBMMC,PRBMBH,PRBMMC,SDRQ,YSDJBH,ZJE,SFYFK,DJZJM,JBBY4,JHRQ,JHKDY,JHJSR,JHCLZT,JBBY11,JHBZ) " +
                "values ('" + sqlLiteral(StringUtil.returnValue(psdbh)) + "','" + sqlLiteral(StringUtil.returnValue(pcbmbh)) + "','" + sqlLiteral(StringUtil.returnValue(pcbmmc)) + "','" +
                sqlLiteral(StringUtil.returnValue(prbmbh)) + "','" + sqlLiteral(StringUtil.returnValue(prbmmc)) + "','" + sqlLiteral(StringUtil.returnValue(sdrq)) + "','" +
                sqlLiteral(StringUtil.returnValue(ysdjbh)) + "','" + sqlLiteral(StringUtil.returnValue(zje)) + "','" + sqlLiteral(StringUtil.returnValue(sfyfk)) + "','" +
                sqlLiteral(StringUtil.returnValue(djzjm)) + "','" + sqlLiteral(StringUtil.returnValue(jbby4)) + "','" + sqlLiteral(StringUtil.returnValue(jhrq)) + "','" +
                sqlLiteral(StringUtil.returnValue(jhkdy)) + "','" + sqlLiteral(StringUtil.returnValue(jhjsr)) + "','" + sqlLiteral(StringUtil.returnValue(jhclzt)) + "','" +
                sqlLiteral(StringUtil.returnValue(jbby11)) + "','" + sqlLiteral(StringUtil.returnValue(jhbz)) + "');";
        // Logging runs after the statement is complete and before it is returned, so the logged
        // text is exactly what the caller gets. It uses the logger's error level even though
        // nothing has failed.
        if (App.isDebug()) {
            Logger.e(" insert PSDJBXX " + sql);
        }
        return sql;
    }

    /**
     * The id parameter, not the psdbh field, supplies both the new psdbh value and the key in the
     * where clause, so the matched row keeps the same psdbh and this method cannot change a
     * record's key. The parameter also shadows the id field, which is not read here.
     */
    public String getUpdateSql(String id) {
        // When StringUtil.isNull(id) is true, the result is an empty string rather than a
        // statement, so callers must test for that before executing.
        if (StringUtil.isNull(id)) return "";
        // Sets the same seventeen columns as getInsertSql, in the same order, taking psdbh from
        // the parameter. Only jhbz goes through StringUtil.returnNotNull instead of returnValue,
        // so its handling of a missing value can differ from the other sixteen columns.
        String sql = "update PSDJBXX set psdbh = '" + sqlLiteral(id) + "', pcbmbh = '" + sqlLiteral(StringUtil.returnValue(pcbmbh)) +
                "',pcbmmc = '" + sqlLiteral(StringUtil.returnValue(pcbmmc)) + "', prbmbh = '" + sqlLiteral(StringUtil.returnValue(prbmbh)) +
                "',prbmmc = '" + sqlLiteral(StringUtil.returnValue(prbmmc)) + "',sdrq = '" + sqlLiteral(StringUtil.returnValue(sdrq)) +
                "', ysdjbh = '" + sqlLiteral(StringUtil.returnValue(ysdjbh)) + "',zje = '" + sqlLiteral(StringUtil.returnValue(zje)) +
                "',sfyfk = '" + sqlLiteral(StringUtil.returnValue(sfyfk)) + "', djzjm = '" + sqlLiteral(StringUtil.returnValue(djzjm)) +
                "',jbby4 = '" + sqlLiteral(StringUtil.returnValue(jbby4)) + "',jhrq = '" + sqlLiteral(StringUtil.returnValue(jhrq)) +
                "', jhkdy = '" + sqlLiteral(StringUtil.returnValue(jhkdy)) + "',jhjsr = '" + sqlLiteral(StringUtil.returnValue(jhjsr)) +
                "', jhclzt = '" + sqlLiteral(StringUtil.returnValue(jhclzt)) + "',jbby11 = '" + sqlLiteral(StringUtil.returnValue(jbby11)) +
                "',jhbz='" + sqlLiteral(StringUtil.returnNotNull(jhbz)) + "' where psdbh = '" + sqlLiteral(id) + "';";
        // Same debug-only logging as the insert; the early empty-string return above is never
        // logged.
        if (App.isDebug()) {
            Logger.e(" update PSDJBXX " + sql);
        }
        return sql;
    }

    /**
     * The id field is read only here and in toString; neither SQL builder uses it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPsdbh() {
        return psdbh;
    }

    public void setPsdbh(String psdbh) {
        this.psdbh = psdbh;
    }

    public String getPcbmbh() {
        return pcbmbh;
    }

    public void setPcbmbh(String pcbmbh) {
        this.pcbmbh = pcbmbh;
    }

    public String getPcbmmc() {
        return pcbmmc;
    }

    public void setPcbmmc(String pcbmmc) {
        this.pcbmmc = pcbmmc;
    }

    public String getPrbmbh() {
        return prbmbh;
    }

    public void setPrbmbh(String prbmbh) {
        this.prbmbh = prbmbh;
    }

    public String getPrbmmc() {
        return prbmmc;
    }

    public void setPrbmmc(String prbmmc) {
        this.prbmmc = prbmmc;
    }

    public String getJsr() {
        return jsr;
    }

    public void setJsr(String jsr) {
        this.jsr = jsr;
    }

    public String getPssqdbh() {
        return pssqdbh;
    }

    public void setPssqdbh(String pssqdbh) {
        this.pssqdbh = pssqdbh;
    }

    /**
     * Replaces every T with a space and removes every .000Z. This turns an ISO-8601 UTC text with
     * zero milliseconds into a date and time separated by a space; the Z marker is dropped with no
     * time-zone conversion. A value with non-zero milliseconds keeps its fraction and its Z, and
     * any other T in the text is replaced too. The SQL builders read the field, not this getter,
     * so the statements carry the unconverted text.
     */
    public String getSdrq() {
        return StringUtil.returnValue(sdrq).replace("T", " ").replace(".000Z", "");
    }

    public void setSdrq(String sdrq) {
        this.sdrq = sdrq;
    }

    public String getPsrq() {
        return psrq;
    }

    public void setPsrq(String psrq) {
        this.psrq = psrq;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getClzt() {
        return clzt;
    }

    public void setClzt(String clzt) {
        this.clzt = clzt;
    }

    public String getYsdjbh() {
        return ysdjbh;
    }

    public void setYsdjbh(String ysdjbh) {
        this.ysdjbh = ysdjbh;
    }

    /**
     * Returns the text as stored; the SQL builders quote it as a string literal rather than
     * sending a number.
     */
    public String getZje() {
        return zje;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getSfysk() {
        return sfysk;
    }

    public void setSfysk(String sfysk) {
        this.sfysk = sfysk;
    }

    public String getSfyfk() {
        return sfyfk;
    }

    public void setSfyfk(String sfyfk) {
        this.sfyfk = sfyfk;
    }

    public String getZpdbh() {
        return zpdbh;
    }

    public void setZpdbh(String zpdbh) {
        this.zpdbh = zpdbh;
    }

    public String getDjzjm() {
        return djzjm;
    }

    public void setDjzjm(String djzjm) {
        this.djzjm = djzjm;
    }

    public String getYhmc() {
        return yhmc;
    }

    public void setYhmc(String yhmc) {
        this.yhmc = yhmc;
    }

    public String getYwyxm() {
        return ywyxm;
    }

    public void setYwyxm(String ywyxm) {
        this.ywyxm = ywyxm;
    }

    public String getTssm() {
        return tssm;
    }

    public void setTssm(String tssm) {
        this.tssm = tssm;
    }

    public String getPzh() {
        return pzh;
    }

    public void setPzh(String pzh) {
        this.pzh = pzh;
    }

    public String getJbby1() {
        return jbby1;
    }

    public void setJbby1(String jbby1) {
        this.jbby1 = jbby1;
    }

    public String getJbby2() {
        return jbby2;
    }

    public void setJbby2(String jbby2) {
        this.jbby2 = jbby2;
    }

    public String getJbby3() {
        return jbby3;
    }

    public void setJbby3(String jbby3) {
        this.jbby3 = jbby3;
    }

    public String getJbby4() {
        return jbby4;
    }

    public void setJbby4(String jbby4) {
        this.jbby4 = jbby4;
    }

    /**
     * Applies the same T and .000Z replacement as getSdrq, with the same limits; the SQL builders
     * likewise use the raw jhrq field.
     */
    public String getJhrq() {
        return StringUtil.returnValue(jhrq).replace("T", " ").replace(".000Z", "");
    }

    public void setJhrq(String jhrq) {
        this.jhrq = jhrq;
    }

    public String getJhkdy() {
        return jhkdy;
    }

    public void setJhkdy(String jhkdy) {
        this.jhkdy = jhkdy;
    }

    public String getJhjsr() {
        return jhjsr;
    }

    public void setJhjsr(String jhjsr) {
        this.jhjsr = jhjsr;
    }

    public String getJhbz() {
        return jhbz;
    }

    public void setJhbz(String jhbz) {
        this.jhbz = jhbz;
    }

    public String getShrq() {
        return shrq;
    }

    public void setShrq(String shrq) {
        this.shrq = shrq;
    }

    public String getShr() {
        return shr;
    }

    public void setShr(String shr) {
        this.shr = shr;
    }

    public String getShjsr() {
        return shjsr;
    }

    public void setShjsr(String shjsr) {
        this.shjsr = shjsr;
    }

    public String getShbz() {
        return shbz;
    }

    public void setShbz(String shbz) {
        this.shbz = shbz;
    }

    public String getSfzdjz() {
        return sfzdjz;
    }

    public void setSfzdjz(String sfzdjz) {
        this.sfzdjz = sfzdjz;
    }

    /**
     * jhclzt is one of the columns written by both SQL builders, so whatever is set here is stored
     * as given, after quote doubling.
     */
    public String getJhclzt() {
        return jhclzt;
    }

    public void setJhclzt(String jhclzt) {
        this.jhclzt = jhclzt;
    }

    public String getShclzt() {
        return shclzt;
    }

    public void setShclzt(String shclzt) {
        this.shclzt = shclzt;
    }

    public String getCxypzzt() {
        return cxypzzt;
    }

    public void setCxypzzt(String cxypzzt) {
        this.cxypzzt = cxypzzt;
    }

    public String getJhshzt() {
        return jhshzt;
    }

    public void setJhshzt(String jhshzt) {
        this.jhshzt = jhshzt;
    }

    public String getJbby5() {
        return jbby5;
    }

    public void setJbby5(String jbby5) {
        this.jbby5 = jbby5;
    }

    public String getJbby6() {
        return jbby6;
    }

    public void setJbby6(String jbby6) {
        this.jbby6 = jbby6;
    }

    public String getJbby7() {
        return jbby7;
    }

    public void setJbby7(String jbby7) {
        this.jbby7 = jbby7;
    }

    public String getJbby8() {
        return jbby8;
    }

    public void setJbby8(String jbby8) {
        this.jbby8 = jbby8;
    }

    public String getJbby9() {
        return jbby9;
    }

    public void setJbby9(String jbby9) {
        this.jbby9 = jbby9;
    }

    public String getJbby10() {
        return jbby10;
    }

    public void setJbby10(String jbby10) {
        this.jbby10 = jbby10;
    }

    /**
     * jbby11 and jbby4 are the only jbby fields that either SQL builder writes; the others are
     * carried only in memory.
     */
    public String getJbby11() {
        return jbby11;
    }

    public void setJbby11(String jbby11) {
        this.jbby11 = jbby11;
    }

    public String getJbby12() {
        return jbby12;
    }

    public void setJbby12(String jbby12) {
        this.jbby12 = jbby12;
    }

    public String getJbby13() {
        return jbby13;
    }

    public void setJbby13(String jbby13) {
        this.jbby13 = jbby13;
    }

    public String getJbby14() {
        return jbby14;
    }

    public void setJbby14(String jbby14) {
        this.jbby14 = jbby14;
    }

    public String getJbby15() {
        return jbby15;
    }

    public void setJbby15(String jbby15) {
        this.jbby15 = jbby15;
    }

    public String getSjdh1() {
        return sjdh1;
    }

    public void setSjdh1(String sjdh1) {
        this.sjdh1 = sjdh1;
    }

    public String getSjdh2() {
        return sjdh2;
    }

    public void setSjdh2(String sjdh2) {
        this.sjdh2 = sjdh2;
    }

    public String getSjdh3() {
        return sjdh3;
    }

    public void setSjdh3(String sjdh3) {
        this.sjdh3 = sjdh3;
    }

    public String getSjdh4() {
        return sjdh4;
    }

    public void setSjdh4(String sjdh4) {
        this.sjdh4 = sjdh4;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsertime() {
        return usertime;
    }

    public void setUsertime(String usertime) {
        this.usertime = usertime;
    }

    public String getJbby16() {
        return jbby16;
    }

    public void setJbby16(String jbby16) {
        this.jbby16 = jbby16;
    }

    public String getJbby17() {
        return jbby17;
    }

    public void setJbby17(String jbby17) {
        this.jbby17 = jbby17;
    }

    public String getJbby18() {
        return jbby18;
    }

    public void setJbby18(String jbby18) {
        this.jbby18 = jbby18;
    }

    public String getJbby19() {
        return jbby19;
    }

    public void setJbby19(String jbby19) {
        this.jbby19 = jbby19;
    }

    public String getJbby20() {
        return jbby20;
    }

    public void setJbby20(String jbby20) {
        this.jbby20 = jbby20;
    }

    public String getRate_zje() {
        return rate_zje;
    }

    public void setRate_zje(String rate_zje) {
        this.rate_zje = rate_zje;
    }

    /**
     * Covers only a subset of the fields and reads them directly rather than through the getters,
     * so dates appear unconverted and unset fields print as null. bz, the jbby and sjdh fields,
     * rate_zje and several others are left out.
     */
    @Override
    public String toString() {
        return "Psdjbxx{" +
                "id='" + id + '\'' +
                ", psdbh='" + psdbh + '\'' +
                ", pcbmbh='" + pcbmbh + '\'' +
                ", pcbmmc='" + pcbmmc + '\'' +
                ", prbmbh='" + prbmbh + '\'' +
                ", prbmmc='" + prbmmc + '\'' +
                ", jsr='" + jsr + '\'' +
                ", pssqdbh='" + pssqdbh + '\'' +
                ", sdrq='" + sdrq + '\'' +
                ", psrq='" + psrq + '\'' +
                ", clzt='" + clzt + '\'' +
                ", ysdjbh='" + ysdjbh + '\'' +
                ", zje='" + zje + '\'' +
                ", bmbh='" + bmbh + '\'' +
                ", yhmc='" + yhmc + '\'' +
                ", jhrq='" + jhrq + '\'' +
                ", jhkdy='" + jhkdy + '\'' +
                ", jhjsr='" + jhjsr + '\'' +
                ", jhbz='" + jhbz + '\'' +
                ", jhclzt='" + jhclzt + '\'' +
                ", jhshzt='" + jhshzt + '\'' +
                ", jhbz='" + jhbz + '\'' +
                '}';
    }
}
