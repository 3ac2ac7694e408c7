/*
 * Plain holder for one evaluation row: store name, date, score and two comment texts, each kept as
 * the String it was set to, with no parsing or checks.
 */
package com.dw.bossreport.app.pojo;

/**
 * One customer evaluation of a delivery order.
 */
public class EvaluateModel {
    private String store_name;
    /**
     * The date stays text, so any format passes through unparsed and sorting by date is up to the
     * caller.
     */
    private String eva_date;
    /**
     * The score is text too; parse it before comparing scores as numbers.
     */
    private String orderCommentScore;
    private String commentContent;
    private String addComment;

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getEva_date() {
        return eva_date;
    }

    public void setEva_date(String eva_date) {
        this.eva_date = eva_date;
    }

    public String getOrderCommentScore() {
        return orderCommentScore;
    }

    public void setOrderCommentScore(String orderCommentScore) {
        this.orderCommentScore = orderCommentScore;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getAddComment() {
        return addComment;
    }

    public void setAddComment(String addComment) {
        this.addComment = addComment;
    }
}
