package com.dw.bossreport.app.pojo;

/**
 * Row of a stored-procedure existence check: the id of the procedure, if any.
 */
public class LiveDeskProcBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
