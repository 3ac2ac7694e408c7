/*
 * Pairs two report parts under the JSON keys report_basic and report_data, which Gson maps onto
 * basicInfo and dataModel through @SerializedName. Renaming the Java fields therefore leaves the
 * JSON mapping unchanged.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportAllDataModel implements Serializable{

    @SerializedName("report_basic")
    ReportActivitiesInfoModel basicInfo;
    @SerializedName("report_data")
    ReportDataModel dataModel;

    public ReportActivitiesInfoModel getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(ReportActivitiesInfoModel basicInfo) {
        this.basicInfo = basicInfo;
    }

    public ReportDataModel getDataModel() {
        return dataModel;
    }

    public void setDataModel(ReportDataModel dataModel) {
        this.dataModel = dataModel;
    }
}
