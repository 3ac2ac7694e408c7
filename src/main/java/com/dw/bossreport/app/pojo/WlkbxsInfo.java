package com.dw.bossreport.app.pojo;

/**
 * Cross-unit factor of a material: the material number (kbyclbh) and its quantity (kbsl).
 */
public class WlkbxsInfo {
    private String kbyclbh;
    private String kbsl;

    public String getKbyclbh() {
        return kbyclbh;
    }

    public void setKbyclbh(String kbyclbh) {
        this.kbyclbh = kbyclbh;
    }

    public String getKbsl() {
        return kbsl;
    }

    public void setKbsl(String kbsl) {
        this.kbsl = kbsl;
    }
}
