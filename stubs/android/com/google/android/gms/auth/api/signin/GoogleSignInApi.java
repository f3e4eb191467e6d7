// Stand-in for Google Play services sign-in (com.google.android.gms.auth.api.signin
// .GoogleSignInApi): starting a Google sign-in and reading how it came back.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

public interface GoogleSignInApi {

    /**
     * The extra of the intent a sign-in comes back with that holds the signed-in
     * GoogleSignInAccount; with none, the sign-in did not happen.
     */
    String EXTRA_SIGN_IN_ACCOUNT = "googleSignInAccount";

    /**
     * The intent that starts a sign-in with the client's sign-in options.
     */
    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    /**
     * Revokes the access this app was given, through the connected client; the result is null until
     * the service has answered.
     */
    Result revokeAccess(GoogleApiClient client);
}
