/*
 * Opens the private preferences file and gives it to SessionManager, whose methods all need it in
 * place.
 */
package com.privaria.saloonhair.data;

import android.content.Context;

/**
 * Opens the app's SharedPreferences store and hands it to SessionManager. Run once by
 * AppController.onCreate, before any screen reads the session.
 */
public class DataInitializer {

    /**
     * The preferences file name; changing it starts every install from an empty session.
     */
    static final String PREFS_NAME = "saloonhair_session";

    public static void initialize(Context context) {
        SessionManager.setPreferences(context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }
}
