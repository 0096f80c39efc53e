package com.valrira.dhjy.callback;

import com.google.gson.Gson;
import com.valrira.dhjy.baseclass.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Unwraps the envelope: code 0 goes to onSuccess, any other code goes to onError with the server's
 * own code and message. A non-2xx answer is read as an envelope too; a failed connection or an
 * unreadable answer gives {@link #NETWORK_ERROR}.
 */
public abstract class HttpCallback<T> implements Callback<T> {

    public static final int NETWORK_ERROR = -1;

    public abstract void onSuccess(Call<T> call, T response);

    public abstract void onError(int code, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (response.isSuccessful() && body != null) {
            BaseResponse envelope = (BaseResponse) body;
            if (envelope.getCode() == 0) {
                onSuccess(call, body);
            } else {
                onError(envelope.getCode(), envelope.getMsg());
            }
            return;
        }
        BaseResponse error = null;
        try {
            if (response.errorBody() != null) {
                error = new Gson().fromJson(response.errorBody().string(), BaseResponse.class);
            }
        } catch (Exception ignored) {
            // not an envelope: fall back to the HTTP status below
        }
        if (error != null && error.getCode() != 0) {
            onError(error.getCode(), error.getMsg());
        } else if (response.isSuccessful()) {
            onError(NETWORK_ERROR, "数据解析失败");
        } else {
            onError(response.code(), "服务器错误(" + response.code() + ")");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(NETWORK_ERROR, "网络连接失败，请检查网络");
    }
}
