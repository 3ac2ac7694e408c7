/*
 * Holds one entry shaped like the JSON sample above: the strings bmbh and bmmc, an int day, three
 * period figures, two percentage changes and an average. Each field has a plain getter and setter.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

/**
 * {
 * "bmbh": "10",
 * "bmmc": "测试10",
 * "day": 24,
 * "themonth": 0,
 * "priormonth": 0,
 * "prioryear": 40,
 * "monthratio": 0,
 * "yearratio": -100,
 * "avgmoney": 2.9
 * },
 */

public class SalesRatioModel implements Serializable {
    private String bmbh;
    private String bmmc;
    private int day;
    private double themonth;//本月相比
    private double priormonth;//上月相比
    private double prioryear;//去年相比
    /**
     * monthratio and yearratio are stored as given, not computed. In the sample, themonth 0
     * against prioryear 40 pairs with yearratio -100, matching (0 − 40) / 40 × 100. A priormonth
     * of 0 pairs with monthratio 0 rather than a division by zero.
     */
    private double monthratio;//环比
    private double yearratio;//同比
    private double avgmoney;//平均日流水

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public double getThemonth() {
        return themonth;
    }

    public void setThemonth(double themonth) {
        this.themonth = themonth;
    }

    public double getPriormonth() {
        return priormonth;
    }

    public void setPriormonth(double priormonth) {
        this.priormonth = priormonth;
    }

    public double getPrioryear() {
        return prioryear;
    }

    public void setPrioryear(double prioryear) {
        this.prioryear = prioryear;
    }

    public double getMonthratio() {
        return monthratio;
    }

    public void setMonthratio(double monthratio) {
        this.monthratio = monthratio;
    }

    public double getYearratio() {
        return yearratio;
    }

    public void setYearratio(double yearratio) {
        this.yearratio = yearratio;
    }

    public double getAvgmoney() {
        return avgmoney;
    }

    public void setAvgmoney(double avgmoney) {
        this.avgmoney = avgmoney;
    }
}
