// Stand-in for Google Play services (com.google.android.gms.auth.api.Auth): the Google sign-in API.
package com.google.android.gms.auth.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInApiImpl;
import com.google.android.gms.auth.api.signin.internal.zzd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.zzr;

public final class Auth {

    /**
     * The sign-in API, whose client is a zzd.
     */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<GoogleSignInOptions>(
            new Api.zza<zzd, GoogleSignInOptions>() {
                @Override
                public zzd a(Context context, Looper looper, zzr settings, GoogleSignInOptions options,
                             GoogleApiClient.ConnectionCallbacks callbacks,
                             GoogleApiClient.OnConnectionFailedListener failedListener) {
                    return new zzd(context, looper, settings, options, callbacks, failedListener);
                }
            });

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApiImpl();

    private Auth() {
    }
}
