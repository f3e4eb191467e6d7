/*
 * Wraps Google Sign-In for one activity. The constructor builds a GoogleApiClient with the default
 * sign-in options plus the email scope, and signIn starts Google's sign-in activity with that
 * client. The activity must forward its result to onActivityResult, which ignores other request
 * codes and passes a successful account's details to the listener.
 */
package com.privaria.saloonhair.main.user;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

/**
 * Google sign-in of the login screen: signIn() opens Google's sign-in for request 9001, and the
 * result the screen passes to onActivityResult brings the account, whose id, name and email reach
 * the listener.
 */
public class GooglePlusManager {
    /**
     * The request code onActivityResult checks; a result with any other code is left alone.
     */
    public static final int REQUEST_SIGN_IN = 9001;

    public interface OnSignedInListener {
        void onSignedIn(String id, String name, String email);
    }

    private final Activity activity;
    private final GoogleApiClient client;
    private final OnSignedInListener listener;

    public GooglePlusManager(Activity activity, OnSignedInListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The default sign-in, asking for the email address as well.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("email")).build();
        // Built once per manager with the sign-in options; signIn takes its intent from it.
        client = new GoogleApiClient.Builder(activity).addApi(Auth.GOOGLE_SIGN_IN_API, options).build();
    }

    public void signIn() {
        // The result arrives in the activity's own onActivityResult, not here, so the activity has
        // to pass it on.
        activity.startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(client), REQUEST_SIGN_IN);
    }

    /**
     * A sign-in left without an account changes nothing.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_SIGN_IN) {
            return;
        }
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            listener.onSignedIn(account.getId(), account.getDisplayName(), account.getEmail());
        }
    }
}
