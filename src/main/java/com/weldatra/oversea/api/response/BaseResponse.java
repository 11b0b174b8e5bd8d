package com.weldatra.oversea.api.response;

/**
 * Every server reply: {"result":{"code":1,"message":"success"}, ...}.
 */
public class BaseResponse {

    private BaseResponse$Result result;

    public BaseResponse$Result getResult() {
        return result;
    }
}
