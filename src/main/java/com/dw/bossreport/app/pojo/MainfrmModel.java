/*
 * Receives a JSON payload whose six arrays arrive under the keys data1 to data6, which Gson's
 * @SerializedName maps onto descriptively named ArrayList fields. Matching goes by key, so the
 * declaration order, with data5 first, has no effect. A key absent from the JSON leaves its field
 * null, so callers must check before iterating. Each getter hands back the stored list itself.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MainfrmModel {

    @SerializedName("data5")
    private ArrayList<AttributeAccountModel> attributeAccountList;
    @SerializedName("data4")
    private ArrayList<OtherIncomeDetailModel> otherIncomeDetailModelList;
    /**
     * The JSON key data1 fills this list. Because the field is declared as the concrete ArrayList
     * type, Gson builds an ArrayList for it.
     */
    @SerializedName("data1")
    private ArrayList<SalesBasicDataModel> salesBasicDataModelList;
    @SerializedName("data2")
    private ArrayList<PayMethodDetailModel> payMethodDetailModelList;
    @SerializedName("data3")
    private ArrayList<ActuallyIncomeDetailModel> actuallyIncomeDetailModelList;
    /**
     * data6 carries DepartModel entries, the same element type MemberDepartBean uses for both of
     * its lists.
     */
    @SerializedName("data6")
    private ArrayList<DepartModel> storeList;

    public ArrayList<AttributeAccountModel> getAttributeAccountList() {
        return attributeAccountList;
    }

    public void setAttributeAccountList(ArrayList<AttributeAccountModel> attributeAccountList) {
        this.attributeAccountList = attributeAccountList;
    }

    public ArrayList<OtherIncomeDetailModel> getOtherIncomeDetailModelList() {
        return otherIncomeDetailModelList;
    }

    public void setOtherIncomeDetailModelList(ArrayList<OtherIncomeDetailModel> otherIncomeDetailModelList) {
        this.otherIncomeDetailModelList = otherIncomeDetailModelList;
    }

    public ArrayList<SalesBasicDataModel> getSalesBasicDataModelList() {
        return salesBasicDataModelList;
    }

    public void setSalesBasicDataModelList(ArrayList<SalesBasicDataModel> salesBasicDataModelList) {
        this.salesBasicDataModelList = salesBasicDataModelList;
    }

    public ArrayList<PayMethodDetailModel> getPayMethodDetailModelList() {
        return payMethodDetailModelList;
    }

    public void setPayMethodDetailModelList(ArrayList<PayMethodDetailModel> payMethodDetailModelList) {
        this.payMethodDetailModelList = payMethodDetailModelList;
    }

    public ArrayList<ActuallyIncomeDetailModel> getActuallyIncomeDetailModelList() {
        return actuallyIncomeDetailModelList;
    }

    public void setActuallyIncomeDetailModelList(ArrayList<ActuallyIncomeDetailModel> actuallyIncomeDetailModelList) {
        this.actuallyIncomeDetailModelList = actuallyIncomeDetailModelList;
    }

    public ArrayList<DepartModel> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<DepartModel> storeList) {
        this.storeList = storeList;
    }
}
