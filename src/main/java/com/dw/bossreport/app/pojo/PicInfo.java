/*
 * Holds one picture entry: an int id and set_date, a pic_load string, and starttime and endtime as
 * long values.
 */
package com.dw.bossreport.app.pojo;

public class PicInfo {

    private int id;
    private int set_date;
    private String pic_load;
    private long starttime;
    private long endtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSet_date() {
        return set_date;
    }

    public void setSet_date(int set_date) {
        this.set_date = set_date;
    }

    public String getPic_load() {
        return pic_load;
    }

    public void setPic_load(String pic_load) {
        this.pic_load = pic_load;
    }

    public long getStarttime() {
        return starttime;
    }

    /**
     * The setter takes an int, which Java widens to the long field, so values set through it stay
     * within int range.
     */
    public void setStarttime(int starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(int endtime) {
        this.endtime = endtime;
    }
}
