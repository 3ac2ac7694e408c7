/*
 * Holds six fields with plain getters and setters; jcrs is the only int, and the other five are
 * Strings.
 */
package com.dw.bossreport.app.pojo;

public class WmlsbjbBean {

    /**
     * Package-private fields, so classes in this package can bypass the accessors.
     */
    String wmdbh;
    /**
     * As an int, this starts at 0 and stays 0 when nothing sets it, unlike the String fields,
     * which default to null.
     */
    int jcrs;
    String jysj;
    String jcsj;
    String ys;
    String zh;

    public String getWmdbh() {
        return wmdbh;
    }

    public void setWmdbh(String wmdbh) {
        this.wmdbh = wmdbh;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getYs() {
        return ys;
    }

    public void setYs(String ys) {
        this.ys = ys;
    }

    public int getJcrs() {
        return jcrs;
    }

    public void setJcrs(int jcrs) {
        this.jcrs = jcrs;
    }

    public String getJysj() {
        return jysj;
    }

    public void setJysj(String jysj) {
        this.jysj = jysj;
    }

    public String getJcsj() {
        return jcsj;
    }

    public void setJcsj(String jcsj) {
        this.jcsj = jcsj;
    }
}
