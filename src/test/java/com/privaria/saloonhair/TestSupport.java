/*
 * Gives the Robolectric tests three shared tools: starting the backend, waiting for answers that
 * OkHttp threads post while the main looper is paused, and making chosen calls fail. failCalls
 * rebuilds the app's OkHttpClient with a single interceptor and puts it into ApiCallbacks' static
 * field by reflection. It also clears ApiUtils' static Retrofit service, so the swap reaches
 * Retrofit calls as well as direct OkHttp calls.
 */
package com.privaria.saloonhair;

import android.os.Looper;

import com.privaria.saloonhair.backend.SalonBackend;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.retrofit.ApiUtils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the Robolectric tests: starts the backend stand-in, waits on the paused main looper
 * for answers that arrive from OkHttp's threads, and makes chosen calls fail.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startBackend() {
        SalonBackend.start();
    }

    /**
     * From now on the app's calls (OkHttp and Retrofit) whose path ends in one of the names fail:
     * "error" answers {"error": true}, "http500" a bare status 500, "offline" can't connect. No
     * names: every call goes through again.
     */
    public static void failCalls(final String failure, final String... names) throws Exception {
        OkHttpClient.Builder builder = ApiCallbacks.getClient().newBuilder();
        // Clearing removes every application interceptor, including those copied from the current
        // client and any added by an earlier failCalls, so failures never stack.
        builder.interceptors().clear();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String path = chain.request().url().encodedPath();
                for (String name : names) {
                    // Matched on the last path segment: a name of "login" catches /api/login but
                    // not /api/relogin.
                    if (path.endsWith("/" + name)) {
                        if (failure.equals("offline")) {
                            // An IOException thrown by an interceptor reaches the caller as a
                            // failed call.
                            throw new IOException("Failed to connect");
                        }
                        // The answer is built without any network round trip; the request is
                        // attached so the response reads as the answer to it.
                        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(failure.equals("http500") ? 500 : 200).message("Test")
                                .body(ResponseBody.create(MediaType.parse("application/json"),
                                        failure.equals("http500") ? "" : "{\"error\":true,\"message\":\"Refused\"}"))
                                .build();
                    }
                }
                // Every other path goes to the network unchanged; with no names the loop never
                // matches, so every call proceeds.
                return chain.proceed(chain.request());
            }
        });
        set(ApiCallbacks.class, "client", builder.build());
        set(ApiUtils.class, "apiService", null);
    }

    /**
     * Writes a private static field by reflection; the null target works only for static fields,
     * and a renamed field fails here with NoSuchFieldException.
     */
    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Idles the main looper until the condition holds; fails after about 10 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // 200 rounds with a 50 ms sleep each give about 10 seconds; the sleep lets OkHttp threads
        // post their answers to the looper.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked straight after each idle, so a condition that already holds returns after
            // one idle with no sleep.
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }
}
