package com.dw.bossreport.http.model;

/**
 * Envelope with a code (0 means success); JsonConvert reads the fields directly.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }
}
