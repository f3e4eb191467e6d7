// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zze):
// makes the intent that starts a Google sign-in.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

final class zze {

    private zze() {
    }

    /**
     * Google Play services' sign-in screen, told the app and its options in the "config" extra.
     */
    static Intent a(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage("com.google.android.gms");
        intent.putExtra("config", new SignInConfiguration(context.getPackageName(), options));
        return intent;
    }
}
