/*
 * A generic response wrapper with no setters and no constructor, so its fields are filled only by
 * reflection-based deserialization. Absent fields stay false, 0 or null.
 */
package com.app.net.base.response.model;

/**
 * The API's answer envelope: whether the call succeeded, its code and message, and the data.
 */
public class ApiResponse<T> {
    private boolean success;
    private int code;
    private String msg;
    private T data;

    public boolean getSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
