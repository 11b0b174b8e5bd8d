/*
 * Maps the result block of a server reply; ResponseValidator reports a missing block as a parse
 * error and any code other than 1 as the server's error.
 */
package com.weldatra.oversea.api.response;

/**
 * Every server reply: {"result":{"code":1,"message":"success"}, ...}.
 */
public class BaseResponse {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
