package com.dw.bossreport.app.pojo;

/**
 * One other-income line: its content (nr) and amount (fkje).
 */
public class OtherIncomeDetailModel {
    private String nr;
    private String fkje;

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getFkje() {
        return fkje;
    }

    public void setFkje(String fkje) {
        this.fkje = fkje;
    }
}
