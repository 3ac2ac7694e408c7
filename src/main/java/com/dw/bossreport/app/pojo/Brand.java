/*
 * Serializable wrapper whose only field is filled by Gson from the JSON key "brand" and holds a
 * BrandBean.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Brand implements Serializable {

    @SerializedName("brand")
    private BrandBean bean;

    public BrandBean getBean() {
        return bean;
    }

    public void setBean(BrandBean bean) {
        this.bean = bean;
    }

}
