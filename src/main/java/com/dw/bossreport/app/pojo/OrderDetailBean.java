/*
 * Carries one order line with every value held as a String, so nothing here checks or converts the
 * price or the quantity.
 */
package com.dw.bossreport.app.pojo;

/**
 * One goods line of a delivery order: name, price, quantity and taste request (kwyq).
 */
public class OrderDetailBean {
    private String title;
    /**
     * price and total are text and null until set; parse them before doing any arithmetic.
     */
    private String price;
    private String total;
    private String kwyq;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getKwyq() {
        return kwyq;
    }

    public void setKwyq(String kwyq) {
        this.kwyq = kwyq;
    }
}
