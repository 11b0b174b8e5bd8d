/*
 * An exception that carries a numeric code with its message. Positive codes are set on the client
 * (parse, network, billing), and negative codes come from the server result. The adapter overloads
 * build one from a throwable, a bare code or a server response. getMessage returns the stored
 * message and falls back to the Exception message when none is stored.
 */
package com.weldatra.oversea.internal;

import android.os.Parcel;

import com.weldatra.oversea.api.response.BaseResponse;

import java.io.Serializable;

public class Error extends Exception implements Serializable {

    private static final long serialVersionUID = 1L;

    // cannot parse response data to an object
    public static final int CODE_ERROR_PARSE_DATA = 63;
    public static final int CODE_ERROR_USERINFO = 62;
    public static final int CODE_ERROR_NULL = 61;
    // request failure
    public static final int CODE_ERROR_NETWORD = 60;

    public static final int CODE_ERROR_NORMAL = -1;
    // account that does not exist
    public static final int CODE_ERROR_USER_INEXIST = -1;
    // account is locked
    public static final int CODE_ERROR_USER_LOCKED = -15;
    // incorrect password
    public static final int CODE_ERROR_PASSWORD_INCORRENT = -12;
    // unknown error
    public static final int CODE_ERROR_UNKNOW = -11;
    // account is not activated
    public static final int CODE_ERROR_USER_INACTIVE = -10;
    // user has exist
    public static final int CODE_ERROR_USER_EXIST = -18;
    // email has exist
    public static final int CODE_ERROR_EMAIL_EXIST = -19;
    // Email failed send
    public static final int CODE_ERROR_EMAIL_FAILED_SEND = -6;
    // This email has been bound
    public static final int CODE_ERROR_EMAIL_HASBEEN_BOUND = -7;
    public final static int CODE_ERROR_USER_BANNED = -21;
    public static final int CODE_ERROR_USER_LOGOUT = -4;

    // the billing that initialize error
    public static final int CODE_ERROR_BILLING_INIT = 80;
    // the billing has not initialized
    public static final int CODE_ERROR_BILLING_NOT_EXIST = 81;
    // the sku has not been consumed
    public static final int CODE_ERROR_BILLING_NOT_CONSUMED = 82;
    // generate google order error
    public static final int CODE_ERROR_GENERATE_GOOGLE_ORDER = 83;



    public static final String MSG_BILLING_INIT_ERROR = "It is failed to set up google billing";
    public static final String MSG_BILLING_NOT_INITIALIZED = "Google billing is not initialized";
    public static final String MSG_BILLING_NOT_CONCUMED = "This sku is not consumed so that you can buy it again";
    public static final String MSG_USER_NOT_ACTIVITE = "Please check your email to activate this account";


    private String mMessage;

    private int mCode;
    private int type;


    public Error() {

    }

    public Error(Parcel parcel) {

    }

    /**
     * Only this constructor and the adapters built on it set mCode. Every other constructor leaves
     * the code at 0.
     */
    public Error(int code, String msg) {
        mCode = code;
        mMessage = msg;
    }

    public Error(String detailMessage) {
        super(detailMessage);
    }

    /**
     * The message is built with String.format, e.g. ("bad %s", "sku") gives "bad sku". A call with
     * a single string resolves to the String constructor above, not to this varargs one.
     */
    public Error(String detailMessage, Object... args) {
        this(String.format(detailMessage, args));
    }

    /**
     * Exception(Throwable) sets the detail message to the cause's toString, which is what
     * getMessage returns here.
     */
    public Error(Throwable throwable) {
        super(throwable);
    }

    public static Error adapter(Throwable e) {
        return new Error(e);
    }

    /**
     * Only the three billing codes get a fixed message. For example, 81 gives "Google billing is
     * not initialized", while 60 or any other code keeps the generic hint text, and the code
     * itself is kept either way.
     */
    public static Error adapter(int errorCode) {
        String msg = "Please find out the error message by error code";
        switch (errorCode) {
            case CODE_ERROR_BILLING_INIT:
                msg = MSG_BILLING_INIT_ERROR;
                break;
            case CODE_ERROR_BILLING_NOT_EXIST:
                msg = MSG_BILLING_NOT_INITIALIZED;
                break;
            case CODE_ERROR_BILLING_NOT_CONSUMED:
                msg = MSG_BILLING_NOT_CONCUMED;
                break;
            default:
                break;
        }
        return new Error(errorCode, msg);
    }

    /**
     * Takes code and message from the response result. For code -10 (inactive user) the server
     * message is replaced with MSG_USER_NOT_ACTIVITE. A null response or null result gives an
     * Error with code 0 and a null message.
     */
    public static Error adapter(BaseResponse response) {
        if (response != null) {
            BaseResponse.Result result = response.getResult();
            if (result != null) {
                int code = result.getCode();
                String msg = result.getMessage();

                switch (code) {
                    case CODE_ERROR_USER_INACTIVE:
                        msg = MSG_USER_NOT_ACTIVITE;
                        break;
                }
                return new Error(code, msg);
            }
        }
        return new Error();
    }


    public int getCode() {
        return mCode;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getMessage() {
        // mMessage is null unless the (code, msg) constructor set it. Otherwise this returns the
        // Exception detail message, which is null for the no-arg constructor.
        return (mMessage == null) ? super.getMessage() : mMessage;
    }


    @Override
    public String toString() {
        return "Error : error code = " + mCode + " message = " + mMessage;
    }
}
