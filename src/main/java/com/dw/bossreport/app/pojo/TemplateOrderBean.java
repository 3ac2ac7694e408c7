package com.dw.bossreport.app.pojo;

/**
 * Row of the head-office settings (ZBJBCSSZ); by20 "1" allows template orders only.
 */
public class TemplateOrderBean {
    private String by20;

    public String getBy20() {
        return by20;
    }

    public void setBy20(String by20) {
        this.by20 = by20;
    }
}
