/*
 * Caches the APIService in two static fields: the service and the resolved base URL it was built
 * with. getAPIService is synchronized, so both fields are read and replaced together, and each
 * build adds logging and Gson conversion.
 */
package com.valrira.dhjy.net;

import com.valrira.dhjy.common.ConstantData;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's APIService for ConstantData.MAIN_ADDRESS, built again whenever that address changes.
 */
public class RetrofitClient {

    private static APIService apiService;
    private static String address;

    public static synchronized APIService getAPIService() {
        String current = RetrofitBuilder.resolve(ConstantData.MAIN_ADDRESS);
        // The check uses equals, so only a change in the resolved string forces a rebuild.
        if (apiService == null || !current.equals(address)) {
            apiService = new RetrofitBuilder()
                    .addLogInterceptor()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(current)
                    .build()
                    .create(APIService.class);
            address = current;
        }
        return apiService;
    }
}
