/*
 * Serializable holder filled through setters and read through getters: department and item
 * identifiers, two float totals, a client-side open flag and a list of item models, with no
 * computation or checks of its own.
 */
package com.dw.bossreport.app.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Returned products of one department and item, with the single return lines (models) that the
 * client groups under it.
 */
public class DepartReturnProductModel implements Serializable {
    private String bmbh;
    private String bmmc;
    private String xmbh;
    private String xmmc;
    /**
     * tcsl and tcje are float, so values with more than about seven significant digits are rounded
     * when stored.
     */
    private float tcsl;
    private float tcje;
    /**
     * Client-side state: whether the return lines are shown.
     */
    private boolean isOpen = false;
    /**
     * Null until setModels is called, and the getter hands out this same list, so changes made
     * through it change this model.
     */
    private ArrayList<DepartReturnProductItemModel> models;

    public String getBmbh() {
        return bmbh;
    }

    public void setBmbh(String bmbh) {
        this.bmbh = bmbh;
    }

    public String getBmmc() {
        return bmmc;
    }

    public void setBmmc(String bmmc) {
        this.bmmc = bmmc;
    }

    public String getXmbh() {
        return xmbh;
    }

    public void setXmbh(String xmbh) {
        this.xmbh = xmbh;
    }

    public String getXmmc() {
        return xmmc;
    }

    public void setXmmc(String xmmc) {
        this.xmmc = xmmc;
    }

    public float getTcsl() {
        return tcsl;
    }

    public void setTcsl(float tcsl) {
        this.tcsl = tcsl;
    }

    public float getTcje() {
        return tcje;
    }

    public void setTcje(float tcje) {
        this.tcje = tcje;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public ArrayList<DepartReturnProductItemModel> getModels() {
        return models;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setModels(ArrayList<DepartReturnProductItemModel> models) {
        this.models = models;
    }
}
