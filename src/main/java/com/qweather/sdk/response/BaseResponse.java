package com.qweather.sdk.response;

import java.io.Serializable;

/**
 * Fields most responses share: status code, time of the data and a link to its web page. Each
 * subclass declares its own refer.
 */
public class BaseResponse implements Serializable {
    private String code;
    private String updateTime;
    private String fxLink;

    public String getCode() {
        return code;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getFxLink() {
        return fxLink;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }
}
