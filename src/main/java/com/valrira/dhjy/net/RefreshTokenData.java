package com.valrira.dhjy.net;

/**
 * The stored session: the API token and the csrf value of the login screen. Also the data of
 * token/refresh.
 */
public class RefreshTokenData {

    private String token;
    private String csrf_code_value;

    public RefreshTokenData(String token, String csrf_code_value) {
        this.token = token;
        this.csrf_code_value = csrf_code_value;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCsrf_code_value() {
        return csrf_code_value;
    }

    public void setCsrf_code_value(String csrf_code_value) {
        this.csrf_code_value = csrf_code_value;
    }
}
