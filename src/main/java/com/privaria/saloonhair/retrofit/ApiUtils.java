/*
 * Builds the APIService lazily on the first call and reuses it afterwards. It needs the shared
 * client, so ApiCallbacks.setup must have run before the first call.
 */
package com.privaria.saloonhair.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.privaria.saloonhair.config.ApiEndpoints;
import com.privaria.saloonhair.network.ApiCallbacks;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit service once, on the app's shared OkHttpClient, with callbacks run on the
 * main thread. Text parts go as plain text, answers are read by Gson.
 */
public class ApiUtils {

    private static APIService apiService;

    public static synchronized APIService getAPIService() {
        if (apiService == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // Converters are tried in the order added. Scalars takes the String parts and sends
            // them as plain text, where Gson would add JSON quotes. Gson handles the rest, such as
            // ResponeUser.
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiEndpoints.apiBaseUrl)
                    .client(ApiCallbacks.getClient())
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Retrofit hands each finished call's callback here; posting to the
                            // main looper lets onResponse touch views.
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);
        }
        return apiService;
    }
}
