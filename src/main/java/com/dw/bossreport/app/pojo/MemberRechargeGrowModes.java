/*
 * Holds one point made of an RQ string and a float CZJE amount, exposed by plain getters and
 * setters.
 */
package com.dw.bossreport.app.pojo;

/**
 * 充值增长模型
 */
public class MemberRechargeGrowModes {
    private String RQ;
    private float CZJE;

    public String getRQ() {
        return RQ;
    }

    public void setRQ(String RQ) {
        this.RQ = RQ;
    }

    public float getCZJE() {
        return CZJE;
    }

    public void setCZJE(float CZJE) {
        this.CZJE = CZJE;
    }
}
