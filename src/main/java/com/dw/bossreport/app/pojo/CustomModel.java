package com.dw.bossreport.app.pojo;

/**
 * Row of an object existence check: the id of the object, if any.
 */
public class CustomModel {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
