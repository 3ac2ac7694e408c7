/*
 * Plain holder for store display data and two business periods, all as strings; no field is parsed
 * or checked here, so reading the open flag and the time fields is left to callers.
 */
package com.dw.bossreport.app.pojo;

/**
 * Store info of the delivery platform. is_show "1" means the store is open; begintime/endtime and
 * begintime1/endtime1 are the two business periods.
 */
public class ShopInfoBean {
    private String title;
    /**
     * Only the logo text is kept here; nothing in this class loads an image.
     */
    private String logo;
    /**
     * Held as a String, so a check for the open state compares text, not a number or a boolean.
     */
    private String is_show;
    /**
     * The first period uses begintime and endtime, and the second uses begintime1 and endtime1;
     * the second pair stays null when it is never set.
     */
    private String begintime;
    private String begintime1;
    private String endtime;
    private String endtime1;
    private String weid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public String getBegintime() {
        return begintime;
    }

    public void setBegintime(String begintime) {
        this.begintime = begintime;
    }

    public String getBegintime1() {
        return begintime1;
    }

    public void setBegintime1(String begintime1) {
        this.begintime1 = begintime1;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime1() {
        return endtime1;
    }

    public void setEndtime1(String endtime1) {
        this.endtime1 = endtime1;
    }

    public String getWeid() {
        return weid;
    }

    public void setWeid(String weid) {
        this.weid = weid;
    }
}
