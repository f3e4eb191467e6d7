/*
 * Stores the application context at start-up so static code can reach resources; getContext
 * returns null until init has run.
 */
package com.privaria.saloonhair.common;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the static helpers that have no context of their own (screen
 * density, the default API url). Set once by AppController.onCreate.
 */
public class AppHelper {

    private static Context appContext;

    public static void init(Application application) {
        // The application context lives as long as the process, so holding it statically keeps no
        // screen alive.
        appContext = application.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
