// Stand-in for Google Play services (com.google.android.gms.common.GooglePlayServicesUtil).
package com.google.android.gms.common;

import android.content.Context;

public final class GooglePlayServicesUtil {
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    /**
     * True when the given uid belongs to the Google Play services package on this device.
     */
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages != null) {
            for (String name : packages) {
                // Matches the package name only; the library also checks Google's signature.
                if (GMS_PACKAGE.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
