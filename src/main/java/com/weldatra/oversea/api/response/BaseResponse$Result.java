package com.weldatra.oversea.api.response;

public class BaseResponse$Result {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
