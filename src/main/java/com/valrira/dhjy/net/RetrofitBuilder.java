/*
 * Collects OkHttp and Retrofit settings through chained calls. build() adds the token interceptor
 * and the 401 authenticator last, so they come after any logging interceptor added earlier. The
 * interceptor puts TokenStore's token on each request that lacks the header. On a 401,
 * refreshToken, which is synchronized, calls token/refresh, stores the new token and returns the
 * request to send again with it. baseUrl must be called before build, because Retrofit's builder
 * throws when no base URL is set.
 */
package com.valrira.dhjy.net;

import android.text.TextUtils;
import android.util.Log;

import com.valrira.dhjy.baseclass.BaseResponse;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds a Retrofit whose client sends the stored token in the "token" header of each request.
 * When the server answers 401, the token is renewed once through token/refresh and the request
 * is sent again. Where the setting "dhjy.api.address" is set, it replaces every base URL.
 */
public class RetrofitBuilder {

    /**
     * The system property that, when set, overrides every URL passed to baseUrl.
     */
    static final String ADDRESS_SETTING = "dhjy.api.address";
    static final String TOKEN_HEADER = "token";
    private static final String TAG = "RetrofitBuilder";

    /**
     * Each RetrofitBuilder fills one client builder and one Retrofit builder; the chained calls
     * add to them, and build() finishes both.
     */
    private final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    private final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

    public RetrofitBuilder addLogInterceptor() {
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                // Logs the method, URL and status code after the response arrives, without
                // changing the response.
                Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code());
                return response;
            }
        });
        return this;
    }

    public RetrofitBuilder addConverterFactory(Converter.Factory factory) {
        retrofitBuilder.addConverterFactory(factory);
        return this;
    }

    public RetrofitBuilder baseUrl(String url) {
        retrofitBuilder.baseUrl(resolve(url));
        return this;
    }

    static String resolve(String url) {
        // System.getProperty returns the passed URL when the property is unset, so the override
        // applies only when the property exists.
        return System.getProperty(ADDRESS_SETTING, url);
    }

    public Retrofit build() {
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String token = TokenStore.getTokenStore().getToken();
                // No header is added while the stored token is empty, and a token header already
                // on the request is kept as it is.
                if (!token.isEmpty() && request.header(TOKEN_HEADER) == null) {
                    request = request.newBuilder().header(TOKEN_HEADER, token).build();
                }
                return chain.proceed(request);
            }
        });
        // OkHttp calls the authenticator for 401 answers; returning null hands the 401 back to the
        // caller.
        clientBuilder.authenticator(new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                return refreshToken(response);
            }
        });
        return retrofitBuilder.client(clientBuilder.build()).build();
    }

    /**
     * Renews the token after a 401 and gives the request to send again, or null to keep the 401.
     */
    private static synchronized Request refreshToken(Response response) throws IOException {
        Request request = response.request();
        String sent = request.header(TOKEN_HEADER);
        // Gives up in three cases: when the request carried no token, when it is already a retry
        // (priorResponse is set), which stops a loop, and when the failing request is the refresh
        // call itself.
        if (sent == null || response.priorResponse() != null
                || request.url().encodedPath().endsWith("token/refresh")) {
            return null;
        }
        TokenStore store = TokenStore.getTokenStore();
        // If the stored token differs from the one sent, another thread refreshed it while this
        // one waited for the lock. For example, two requests fail with token A; the first
        // refreshes to B, and the second sees B, skips the refresh and retries with B.
        if (sent.equals(store.getToken())) {
            retrofit2.Response<BaseResponse<RefreshTokenData>> refreshed =
                    RetrofitClient.getAPIService().getRefreshToken().execute();
            BaseResponse<RefreshTokenData> body = refreshed.body();
            // A missing body, a non-zero code or an empty token counts as a failed refresh, and
            // the original 401 is kept.
            if (body == null || body.getCode() != 0 || body.getData() == null
                    || TextUtils.isEmpty(body.getData().getToken())) {
                return null;
            }
            // Only the token is replaced, so the stored csrf value is kept.
            RefreshTokenData data = store.getRefreshTokenData();
            data.setToken(body.getData().getToken());
            store.setRefreshTokenData(data);
        }
        String token = store.getToken();
        // An empty stored token keeps the 401; otherwise the request is sent again with the
        // current token.
        return token.isEmpty() ? null : request.newBuilder().header(TOKEN_HEADER, token).build();
    }
}
