package com.rensaNex.network.entity;

/**
 * Common answer of the app API: an error code and message, and the id or url of what was created.
 */
public class BaseValue {
    private int errCode;
    private String errMsg;
    private String id;
    private String url;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
