/*
 * Turns a reply that has no data into a BaseResponse<Void>.
 */
package com.dw.bossreport.http.model;

/**
 * Envelope without data, read for BaseResponse&lt;Void&gt;.
 */
public class SimpleResponse {
    public int code;
    public String msg;

    public BaseResponse<Void> toBaseResponse() {
        BaseResponse<Void> baseResponse = new BaseResponse<>();
        baseResponse.code = code;
        // msg is copied into message, while data stays null.
        baseResponse.message = msg;
        return baseResponse;
    }
}
