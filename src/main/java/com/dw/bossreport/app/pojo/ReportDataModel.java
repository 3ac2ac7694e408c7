/*
 * Carries one report's figures as ten private String fields with plain accessors and no derivation
 * between them. No @SerializedName is present, so Gson matches JSON keys to the field names
 * exactly, and renaming a field changes which key it reads.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

/**
 * The class implements Serializable without a serialVersionUID, so the JVM computes one from the
 * class shape. Adding or removing a field therefore makes instances serialized earlier fail to
 * deserialize.
 */
public class ReportDataModel implements Serializable {

    private String id;
    private String djbh;
    private String fqzl;
    private String yqzl;
    private String xyl;
    private String qxfje;
    private String ldxfje;
    private String jezj;
    private String qxfzb;
    private String ldxfzb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDjbh() {
        return djbh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public String getFqzl() {
        return fqzl;
    }

    public void setFqzl(String fqzl) {
        this.fqzl = fqzl;
    }

    public String getYqzl() {
        return yqzl;
    }

    public void setYqzl(String yqzl) {
        this.yqzl = yqzl;
    }

    public String getXyl() {
        return xyl;
    }

    public void setXyl(String xyl) {
        this.xyl = xyl;
    }

    public String getQxfje() {
        return qxfje;
    }

    public void setQxfje(String qxfje) {
        this.qxfje = qxfje;
    }

    public String getLdxfje() {
        return ldxfje;
    }

    public void setLdxfje(String ldxfje) {
        this.ldxfje = ldxfje;
    }

    public String getJezj() {
        return jezj;
    }

    public void setJezj(String jezj) {
        this.jezj = jezj;
    }

    public String getQxfzb() {
        return qxfzb;
    }

    public void setQxfzb(String qxfzb) {
        this.qxfzb = qxfzb;
    }

    public String getLdxfzb() {
        return ldxfzb;
    }

    public void setLdxfzb(String ldxfzb) {
        this.ldxfzb = ldxfzb;
    }
}
