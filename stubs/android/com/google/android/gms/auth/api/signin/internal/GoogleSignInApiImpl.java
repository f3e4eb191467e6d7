// Stand-in for Google Play services sign-in: the GoogleSignInApi behind Auth. A sign-in comes back
// as the intent Google Play services' sign-in screen returns, with the account in its
// EXTRA_SIGN_IN_ACCOUNT extra.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApiImpl implements GoogleSignInApi {
    /**
     * Status code of a sign-in the user left without an account.
     */
    private static final int SIGN_IN_CANCELLED = 12501;

    @Override
    public Intent getSignInIntent(GoogleApiClient client) {
        return ((zzd) client.a(Auth.GOOGLE_SIGN_IN_API)).d();
    }

    @Override
    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null
                : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_SIGN_IN_ACCOUNT);
        // The status comes only from whether an account came back, so every failure reads as
        // cancelled, where the library takes the status from the intent.
        return new GoogleSignInResult(new Status(account != null ? 0 : SIGN_IN_CANCELLED), account);
    }

    @Override
    public Result revokeAccess(GoogleApiClient client) {
        return new zzh(client).b();
    }
}
