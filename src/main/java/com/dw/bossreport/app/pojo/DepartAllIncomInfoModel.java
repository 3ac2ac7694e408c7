/*
 * Carries one income response. Gson puts the "all_data" object into summaryModel and the
 * "stores_data" array into detailList. Serializable lets the whole object go through Java
 * serialization, and both element types implement Serializable too.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DepartAllIncomInfoModel implements Serializable{

    @SerializedName("all_data")
    DepartIncomeSummaryModel summaryModel;

    /**
     * Null when the JSON has no "stores_data" key, while an empty JSON array gives an empty list.
     */
    @SerializedName("stores_data")
    ArrayList<DepartIncomeDetailInfoModel> detailList;


    public DepartIncomeSummaryModel getSummaryModel() {
        return summaryModel;
    }

    public void setSummaryModel(DepartIncomeSummaryModel summaryModel) {
        this.summaryModel = summaryModel;
    }


    public ArrayList<DepartIncomeDetailInfoModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<DepartIncomeDetailInfoModel> detailList) {
        this.detailList = detailList;
    }
}
