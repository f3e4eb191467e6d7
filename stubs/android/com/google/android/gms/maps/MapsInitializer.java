// Stand-in for Google Play services maps (com.google.android.gms.maps.MapsInitializer).
package com.google.android.gms.maps;

import android.content.Context;

/**
 * The maps service needs setting up before its factories are used; the stand-in's map draws
 * itself, so there is nothing to set up.
 */
public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static void initialize(Context context) {
    }
}
