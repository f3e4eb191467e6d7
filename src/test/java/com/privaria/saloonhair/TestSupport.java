package com.privaria.saloonhair;

import android.os.Looper;

import com.privaria.saloonhair.backend.SalonBackend;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the Robolectric tests: starts the backend stand-in and waits on the paused main looper
 * for answers that arrive from OkHttp's threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startBackend() {
        SalonBackend.start();
    }

    /** Idles the main looper until the condition holds; fails after about 10 seconds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in time");
    }
}
