package com.valrira.dhjy.stubserver;

/**
 * Part of the stand-in for the app's backend: thrown by a handler to answer with an error
 * envelope {"code":code,"msg":msg}. Business errors go out with HTTP 200; {@link #unauthorized()}
 * and {@link #notImplemented()} carry their own HTTP status.
 */
public class ApiError extends RuntimeException {

    /** Generic code for a request the server refuses (bad or missing field, wrong code...). */
    public static final int BAD_REQUEST = 40000;

    public final int http;
    public final int code;

    public ApiError(int code, String msg) {
        this(200, code, msg);
    }

    public ApiError(int http, int code, String msg) {
        super(msg);
        this.http = http;
        this.code = code;
    }

    /** A refused request with the generic code 40000. */
    public static ApiError bad(String msg) {
        return new ApiError(BAD_REQUEST, msg);
    }

    /** No token, or an unknown or expired one, on an endpoint that needs a user. */
    public static ApiError unauthorized() {
        return new ApiError(401, 40100, "登录已失效，请重新登录");
    }

    public static ApiError notImplemented() {
        return new ApiError(404, 40400, "not implemented");
    }
}
