// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzo):
// the app's Google sign-in on this device.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

public final class zzo {
    private final zzz store;

    private zzo(Context context) {
        store = zzz.a(context);
    }

    public static zzo a(Context context) {
        return new zzo(context);
    }

    /**
     * Signs out on this device: the kept account and options are forgotten.
     */
    public void a() {
        store.c();
    }
}
