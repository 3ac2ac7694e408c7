/*
 * One update-record entry: a numeric id plus a text title, content and date, each stored as set
 * with no parsing.
 */
package com.dw.bossreport.app.pojo;

/**
 * One entry of the app update record.
 */
public class UpdateRecordModel {
    /**
     * An int, so it reads 0 when it is never set.
     */
    private int id;
    private String title;
    private String content;
    /**
     * Kept as text; sorting by it gives date order only if the text format sorts that way.
     */
    private String set_date;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSet_date() {
        return set_date;
    }

    public void setSet_date(String set_date) {
        this.set_date = set_date;
    }
}
