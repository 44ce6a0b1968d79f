package com.u7u9.android.data.api.core;

/**
 * Response envelope with a typed data payload; every *Rsp model extends it.
 */
public class ApiResponse<T> extends ApiResponseBase {

    /**
     * This stays null when the JSON has no data field.
     */
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
