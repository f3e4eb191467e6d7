/*
 * Wraps the Facebook SDK's login for one screen. login registers a callback on the shared
 * CallbackManager and then starts the login. The SDK's result returns through the activity, which
 * must forward it to onActivityResult so the manager can run that callback. On success a Graph
 * request fetches the name and email first, so onLoggedIn arrives asynchronously.
 */
package com.privaria.saloonhair.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Facebook login of the login screen: login() opens Facebook's login, and the result the screen
 * passes to onActivityResult brings the account, whose id, name and email reach the listener.
 */
public class FacebookLogin {

    public interface OnLoginListener {
        void onLoggedIn(String id, String name, String email);

        void onLoginFailed(String message);
    }

    /**
     * Static and shared by every login, so onActivityResult needs no instance to route a result.
     */
    private static final CallbackManager callbackManager = CallbackManager.Factory.create();

    public static void login(Activity activity, final OnLoginListener listener) {
        // Registered before the login starts, so the callback is in place when the result comes
        // back.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult result) {
                // The name and email come from the Graph API's "me" of the new token.
                GraphRequest.newMeRequest(result.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // The id comes from the access token, not from the Graph object; optString
                        // returns an empty string when the answer has no name or email.
                        listener.onLoggedIn(result.getAccessToken().getUserId(),
                                object.optString("name"), object.optString("email"));
                    }
                }).executeAsync();
            }

            @Override
            public void onCancel() {
                // The user closed Facebook's login: the login screen stays as it is.
            }

            @Override
            public void onError(FacebookException error) {
                listener.onLoginFailed(error.getMessage());
            }
        });
        // Asks for the email permission as well as the public profile, since socialLogin sends the
        // email on to the backend.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    /**
     * Results that are not Facebook's are left alone.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
