/*
 * Holds a store name and a merchant name. mer_name is set only by the constructor and has no
 * accessor.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class RevenueStreamStoreInfo implements Serializable {

    private String store_name;
    private String mer_name;

    /**
     * Declaring this constructor removes the implicit no-argument constructor.
     */
    public RevenueStreamStoreInfo(String mer_name) {
        this.mer_name = mer_name;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }
}
