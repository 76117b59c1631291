package com.cyrivik.shoppingguide.network;

/**
 * The server's answer envelope: status 0 = ok, else msg tells why; total for paged lists.
 */
public class ApiResult<T> {

    /**
     * Gson leaves this 0 when the key is missing, and 0 means ok.
     */
    private int status;
    private String msg;
    private int total;
    /**
     * May be null even when status is 0; callers dereference it without checking.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
