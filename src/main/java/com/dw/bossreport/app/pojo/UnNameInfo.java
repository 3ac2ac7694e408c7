/*
 * Wraps one int code; if never set it reads 0, the first listed meaning.
 */
package com.dw.bossreport.app.pojo;

public class UnNameInfo {

    /**
     * 0	过期或未授权的容灾
     * 1	未授权权限访问
     */
    private int unnamed1;


    public int getUnnamed1() {
        return unnamed1;
    }

    public void setUnnamed1(int unnamed1) {
        this.unnamed1 = unnamed1;
    }
}
