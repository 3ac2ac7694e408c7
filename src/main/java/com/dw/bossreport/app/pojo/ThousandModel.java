/*
 * Pairs two lists of SingleOrTypeThousandModel rows, whose JSON key names Gson takes from the
 * @SerializedName annotations.
 */
package com.dw.bossreport.app.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 堂食千人次
 */

public class ThousandModel implements Serializable {

    /**
     * Gson fills typeList from key data1 and singleList from key data2, and a list whose key is
     * absent stays null. The getters hand back the stored list itself.
     */
    @SerializedName("data1")
    ArrayList<SingleOrTypeThousandModel> typeList;
    @SerializedName("data2")
    ArrayList<SingleOrTypeThousandModel> singleList;

    public ArrayList<SingleOrTypeThousandModel> getSingleList() {
        return singleList;
    }

    public void setSingleList(ArrayList<SingleOrTypeThousandModel> singleList) {
        this.singleList = singleList;
    }

    public ArrayList<SingleOrTypeThousandModel> getTypeList() {
        return typeList;
    }

    public void setTypeList(ArrayList<SingleOrTypeThousandModel> typeList) {
        this.typeList = typeList;
    }
}
