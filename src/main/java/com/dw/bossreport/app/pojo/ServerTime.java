package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Row of the server check query: the database server's current time.
 */
public class ServerTime {
    @SerializedName(value = "datetime", alternate = {"dateTime"})
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        return "ServerTime{dateTime='" + dateTime + "'}";
    }
}
