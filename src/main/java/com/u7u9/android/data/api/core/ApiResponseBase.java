/*
 * Common envelope of API responses: a status, an error code, a message and a free-form ext map,
 * with isSuccess combining the first two.
 */
package com.u7u9.android.data.api.core;

import java.net.HttpURLConnection;
import java.util.Map;

public class ApiResponseBase {
    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setExt(Map<String, Object> ext) {
        this.ext = ext;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private int status;

    private int errcode;

    private String msg;

    private Map<String, Object> ext;

    public int getStatus() {
        return status;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    /**
     * Both checks are required. For example, status 200 with errcode 5 fails, and a body that
     * omits status leaves it 0 and also fails.
     */
    public boolean isSuccess() {
        return status == HttpURLConnection.HTTP_OK &&
                errcode == 0;
    }
}
