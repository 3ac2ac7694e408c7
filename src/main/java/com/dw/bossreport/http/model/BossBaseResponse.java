/*
 * Generic envelope holding a status, two message fields, a typed payload and three counters. Only
 * status, the messages and the payload have setters. data_count, rows_affected and total can only
 * be read here, and they stay 0 unless something writes the fields directly.
 */
package com.dw.bossreport.http.model;

/**
 * Reply envelope of the RestDB bridge and the member API. status 1 means success.
 */
public class BossBaseResponse<T> {
    private int status;
    /**
     * msg and message are separate fields, and nothing here merges them, so each caller has to
     * choose which one to read.
     */
    private String msg;
    private String message;
    private T data;
    private int data_count;
    private int rows_affected;
    private int total;

    /**
     * The no-argument constructor lets the object be created first and its fields filled in
     * afterwards.
     */
    public BossBaseResponse() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getData_count() {
        return data_count;
    }

    public int getRows_affected() {
        return rows_affected;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        // data is printed through its own toString, so a large payload makes a long string.
        return "BossBaseResponse{status=" + status + ", msg='" + msg + "', message='" + message
                + "', data_count=" + data_count + ", rows_affected=" + rows_affected + ", total=" + total
                + ", data=" + data + "}";
    }
}
