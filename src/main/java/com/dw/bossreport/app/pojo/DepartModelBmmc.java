package com.dw.bossreport.app.pojo;

/**
 * Name and number of one department, read from the local DepartModel table.
 */
public class DepartModelBmmc {
    private String bmbh;
    private String bmmc;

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

    @Override
    public String toString() {
        return "DepartModelBmmc{" +
                "bmbh='" + bmbh + '\'' +
                ", bmmc='" + bmmc + '\'' +
                '}';
    }
}
