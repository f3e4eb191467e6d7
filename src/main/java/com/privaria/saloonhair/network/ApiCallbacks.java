/*
 * Sends GET and form POST requests through one OkHttpClient that setup builds, and setup must run
 * before the first request because execute uses the static client. Each call shows the indicator
 * of the screen that last called register, then enqueues the request. On OkHttp's background
 * thread the body becomes an ApiResponse, or its failure becomes an error message. Both outcomes
 * are posted to the main thread, where the listener runs first and the indicator is hidden after
 * it.
 */
package com.privaria.saloonhair.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the app's GET and form POST requests on the one shared OkHttpClient. Each request shows the
 * registered screen's loading indicator, and its answer, parsed as an ApiResponse, reaches the
 * listener on the main thread before the indicator is hidden again.
 */
public class ApiCallbacks {

    /**
     * The 2000 ms timeout AppController names, for connecting, reading and writing.
     */
    private static final long TIMEOUT_MILLIS = 2000L;

    /**
     * Created lazily by getInstance; this one object holds the loading listener shared by all
     * screens.
     */
    private static ApiCallbacks instance;
    private static OkHttpClient client;

    /**
     * Bound to the main looper, so posts made from OkHttp's worker threads run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds one listener at a time: register replaces the previous one, and null means no
     * indicator.
     */
    private LoadingListener loadingListener;

    public interface ResponseListener {
        void onResponse(ApiResponse apiResponse);

        void onError(String error);
    }

    /**
     * Called once from AppController.onCreate.
     */
    public static void setup() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .build();
    }

    public static synchronized ApiCallbacks getInstance() {
        if (instance == null) {
            instance = new ApiCallbacks();
        }
        return instance;
    }

    /**
     * The shared client, also used by the Retrofit service.
     */
    public static OkHttpClient getClient() {
        return client;
    }

    public void register(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void get(String url, Map<String, String> params, ResponseListener listener) {
        // HttpUrl.get throws for a malformed url on the caller's thread, before any indicator is
        // shown. Query values are percent-encoded, so key "q" with "a b" adds "?q=a%20b".
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        execute(new Request.Builder().url(builder.build()).build(), listener);
    }

    /**
     * Parameters go as a url-encoded form body; null params send an empty form, still as a POST.
     */
    public void post(String url, Map<String, String> params, ResponseListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
        }
        execute(new Request.Builder().url(url).post(body.build()).build(), listener);
    }

    private void execute(Request request, final ResponseListener listener) {
        // The screen registered now is the one whose indicator is hidden again, even if another
        // screen registers while the request runs.
        final LoadingListener loading = loadingListener;
        if (loading != null) {
            loading.showLoading();
        }
        // enqueue returns at once, and the callback runs later on an OkHttp thread, never on the
        // caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final ApiResponse apiResponse;
                // Reading and parsing the body happen here, off the main thread. A body that is
                // not a JSON object lands in the catch and reaches onError with the exception's
                // message.
                try {
                    apiResponse = new ApiResponse(response.body().string());
                } catch (Exception e) {
                    deliverError(e.getMessage());
                    return;
                } finally {
                    // Runs on both paths after the body text is read, so the connection is
                    // released even when parsing fails.
                    response.close();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(apiResponse);
                        hide(loading);
                    }
                });
            }

            private void deliverError(final String message) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(message);
                        hide(loading);
                    }
                });
            }
        });
    }

    private void hide(LoadingListener loading) {
        if (loading != null) {
            loading.hideLoading();
        }
    }
}
