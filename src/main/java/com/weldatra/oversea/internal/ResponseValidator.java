package com.weldatra.oversea.internal;

import com.weldatra.oversea.api.response.BaseResponse;
import com.weldatra.oversea.framework.ResponseCallback;

public class ResponseValidator {

    /** The result code of a successful reply. */
    public static final int CODE_SUCCESS = 1;

    /**
     * Reports to the callback a reply that could not be read (CODE_ERROR_PARSE_DATA) or that
     * carries an error code, and returns whether it did.
     */
    public static boolean handleError(BaseResponse response, ResponseCallback callback) {
        if (response == null || response.getResult() == null) {
            callback.onError(new Error(Error.CODE_ERROR_PARSE_DATA, "cannot parse the reply"));
            return true;
        }
        if (response.getResult().getCode() != CODE_SUCCESS) {
            callback.onError(Error.adapter(response));
            return true;
        }
        return false;
    }
}
