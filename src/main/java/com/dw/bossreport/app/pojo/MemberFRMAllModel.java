/*
 * Holds a Gson-mapped response that pairs one SetInfoModel with a list of MemberFRMModel rows,
 * binding the JSON keys set_info and list through @SerializedName so the Java field names can
 * change freely.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 会员粉丝模型
 */
public class MemberFRMAllModel {

    @SerializedName("set_info")
    SetInfoModel model;

    @SerializedName("list")
    ArrayList<MemberFRMModel> dataList;

    public ArrayList<MemberFRMModel> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<MemberFRMModel> dataList) {
        this.dataList = dataList;
    }

    public SetInfoModel getModel() {
        return model;
    }

    public void setModel(SetInfoModel model) {
        this.model = model;
    }
}
