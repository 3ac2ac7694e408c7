/*
 * Bundles a list of detail records under the JSON key detail_info with one store record under
 * store_info. getDetailList returns the field itself, so changes made through the returned list
 * alter this model's list.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class RevenueStreamDetailModel implements Serializable{

    @SerializedName("detail_info")
    ArrayList<RevenueStreamDetailInfo> detailList;
    @SerializedName("store_info")
    RevenueStreamStoreInfo storeInfo;

    public ArrayList<RevenueStreamDetailInfo> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<RevenueStreamDetailInfo> detailList) {
        this.detailList = detailList;
    }

    public RevenueStreamStoreInfo getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(RevenueStreamStoreInfo storeInfo) {
        this.storeInfo = storeInfo;
    }
}
