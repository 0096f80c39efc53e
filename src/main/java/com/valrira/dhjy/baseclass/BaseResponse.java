package com.valrira.dhjy.baseclass;

/**
 * The envelope of every API answer: {"code":0,"msg":"...","data":...}. Code 0 means success.
 * token/csrf also repeats its csrf_token at the top level.
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;
    private String csrf_token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getCsrf_token() {
        return csrf_token;
    }
}
