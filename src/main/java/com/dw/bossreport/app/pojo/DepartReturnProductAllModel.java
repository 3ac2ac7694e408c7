/*
 * Wraps a two-part response that Gson fills. The "data1" array becomes productModels and the
 * "data2" array becomes items, a list of DepartReturnProductItemModel rows.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DepartReturnProductAllModel implements Serializable{

    /**
     * A missing "data1" key leaves this null rather than empty, and the same holds for "data2" and
     * items.
     */
    @SerializedName("data1")
    ArrayList<DepartReturnProductModel> productModels;

    @SerializedName("data2")
    ArrayList<DepartReturnProductItemModel> items;

    public ArrayList<DepartReturnProductModel> getProductModels() {
        return productModels;
    }

    public void setProductModels(ArrayList<DepartReturnProductModel> productModels) {
        this.productModels = productModels;
    }

    public ArrayList<DepartReturnProductItemModel> getItems() {
        return items;
    }

    public void setItems(ArrayList<DepartReturnProductItemModel> items) {
        this.items = items;
    }
}
