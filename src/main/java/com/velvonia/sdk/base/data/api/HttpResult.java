package com.velvonia.sdk.base.data.api;

/**
 * The server's envelope: a code (see {@link ApiHelper}), a message and the data.
 */
public class HttpResult<T> {

    /**
     * A new HttpResult holds code 0, which isSuccess rejects, and null message and data.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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
}
