/*
 * Holds the basic part of one order: its number, total count and price as strings, meal and
 * dateline text, the dining mode, a nested SignBean note, and contact fields plus tables. Getters
 * and setters store values unchanged, and because the totals stay as strings, any arithmetic needs
 * parsing by the caller.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

/**
 * 基本信息
 */
public class OrderBasicBean implements Serializable {
    private String ordersn;//订单号
    private String totalnum;//总份数
    private String totalprice;//订单总价
    /**
     * meal_time and dateline are plain strings with no parsing here, so any format the source
     * sends is kept as it is.
     */
    private String meal_time;
    private String dateline;
    private String dining_mode;//就餐方式
    /**
     * sign is a nested object rather than text; it stays null when no note is set, and toString
     * then prints sign=null.
     */
    private SignBean sign;//备注

    // 外卖订单单独字段
    private String username;
    /**
     * address and tel are free strings with no format checks.
     */
    private String address;
    private String tel;
    private String tables;

    public String getTables() {
        return tables;
    }

    public void setTables(String tables) {
        this.tables = tables;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public String getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(String totalprice) {
        this.totalprice = totalprice;
    }

    public String getMeal_time() {
        return meal_time;
    }

    public void setMeal_time(String meal_time) {
        this.meal_time = meal_time;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public String getDining_mode() {
        return dining_mode;
    }

    public void setDining_mode(String dining_mode) {
        this.dining_mode = dining_mode;
    }

    public SignBean getSign() {
        return sign;
    }

    public void setSign(SignBean sign) {
        this.sign = sign;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        // Quoted string fields show a null as 'null' inside quotes, while sign is printed through
        // SignBean.toString, or as a bare null.
        return "OrderBasicBean{" +
                "ordersn='" + ordersn + '\'' +
                ", totalnum='" + totalnum + '\'' +
                ", totalprice='" + totalprice + '\'' +
                ", meal_time='" + meal_time + '\'' +
                ", dateline='" + dateline + '\'' +
                ", dining_mode='" + dining_mode + '\'' +
                ", sign=" + sign +
                ", username='" + username + '\'' +
                ", address='" + address + '\'' +
                ", tel='" + tel + '\'' +
                '}';
    }

    /**
     * SignBean pairs an int count with a text note; sign_num defaults to 0 when it is never set,
     * so an unset count reads the same as an explicit 0.
     */
    public static class SignBean {
        /**
         * "sign_num": 1,
         * "sign_text": "脆一点"
         */
        private int sign_num;
        private String sign_text;

        public int getSign_num() {
            return sign_num;
        }

        public void setSign_num(int sign_num) {
            this.sign_num = sign_num;
        }

        public String getSign_text() {
            return sign_text;
        }

        public void setSign_text(String sign_text) {
            this.sign_text = sign_text;
        }

        @Override
        public String toString() {
            // Prints the count bare and the text quoted, for example SignBean{sign_num=1,
            // sign_text='x'}.
            return "SignBean{" +
                    "sign_num=" + sign_num +
                    ", sign_text='" + sign_text + '\'' +
                    '}';
        }
    }
}
