/*
 * Holds a two-part delivery cost response that Gson fills from JSON. The list under key "data1"
 * becomes basicModels and the list under "data2" becomes contentModels, each with a plain getter
 * and setter.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 描述： 美团、饿了吗分析
 */

public class DeliveryCostModel {
    /**
     * Gson matches the JSON key "data1" to this field. If the key is absent the field stays null
     * rather than an empty list, so check it before iterating.
     */
    @SerializedName("data1")
    ArrayList<DeliveryCostBasicModel> basicModels;

    @SerializedName("data2")
    ArrayList<DepartDeliveryContentModel> contentModels;

    public ArrayList<DeliveryCostBasicModel> getBasicModels() {
        return basicModels;
    }

    public void setBasicModels(ArrayList<DeliveryCostBasicModel> basicModels) {
        this.basicModels = basicModels;
    }

    public ArrayList<DepartDeliveryContentModel> getContentModels() {
        return contentModels;
    }

    public void setContentModels(ArrayList<DepartDeliveryContentModel> contentModels) {
        this.contentModels = contentModels;
    }
}
