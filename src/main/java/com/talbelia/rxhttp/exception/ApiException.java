package com.talbelia.rxhttp.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * A failed API call: the server's result code and message, or one of the codes below for a failure
 * on the way.
 */
public class ApiException extends Exception {
    public static final int NETWORK_ERROR = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int UNKNOWN = 1002;

    private final int code;

    public ApiException(Throwable throwable, int code) {
        // The message is the cause's message and may be null.
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        // An ApiException passes through with its code as it is.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // Any IOException counts as a network error; everything not listed becomes UNKNOWN.
        if (e instanceof IOException) {
            return new ApiException(e, NETWORK_ERROR);
        }
        if (e instanceof JsonParseException) {
            return new ApiException(e, PARSE_ERROR);
        }
        return new ApiException(e, UNKNOWN);
    }
}
