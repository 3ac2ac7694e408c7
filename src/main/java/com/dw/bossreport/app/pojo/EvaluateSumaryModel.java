/*
 * Holds counts of good, middle and bad evaluations plus all_count, each as a String with a getter
 * and setter. Serializable lets the object go through Java serialization.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;

public class EvaluateSumaryModel implements Serializable{
    private String good_eva;  // 好评
    private String center_eva;  //中评
    private String bad_eva; // 差评
    /**
     * Stored separately from the three counts, so nothing here guarantees it equals their sum.
     * Parse each String before computing shares; for example, 8 good out of an all_count of 10
     * gives 80%.
     */
    private String all_count;

    public String getGood_eva() {
        return good_eva;
    }

    public void setGood_eva(String good_eva) {
        this.good_eva = good_eva;
    }

    public String getCenter_eva() {
        return center_eva;
    }

    public void setCenter_eva(String center_eva) {
        this.center_eva = center_eva;
    }

    public String getBad_eva() {
        return bad_eva;
    }

    public void setBad_eva(String bad_eva) {
        this.bad_eva = bad_eva;
    }

    public String getAll_count() {
        return all_count;
    }

    public void setAll_count(String all_count) {
        this.all_count = all_count;
    }
}
