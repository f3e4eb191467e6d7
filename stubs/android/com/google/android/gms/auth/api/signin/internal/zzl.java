// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin.internal.zzl):
// one call to the sign-in service over a GoogleApiClient, holding its result.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

abstract class zzl {
    /**
     * Status code of a call that could not reach the service.
     */
    private static final int INTERNAL_ERROR = 8;

    private final GoogleApiClient client;
    private Result result;

    zzl(GoogleApiClient client) {
        this.client = client;
    }

    /**
     * The result a call ending with this failure status has.
     */
    protected abstract Result a(Status status);

    /**
     * Sends the call through the connected sign-in client.
     */
    protected abstract void a(Api.zzb signInClient);

    /**
     * Runs the call; the result is null until the service has answered.
     */
    final Result b() {
        try {
            a(client.a(Auth.GOOGLE_SIGN_IN_API));
        } catch (IllegalStateException e) {
            c(a(new Status(INTERNAL_ERROR)));
        }
        return result;
    }

    /**
     * The service's answer.
     */
    final void c(Result result) {
        this.result = result;
    }
}
