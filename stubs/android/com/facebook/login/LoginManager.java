// Stand-in for the Facebook SDK (com.facebook.login.LoginManager): starts the Facebook login screen
// and reads the intent it comes back with. That intent carries the account in the extras named
// below; with RESULT_CANCELED the user left the login.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public final class LoginManager {
    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_USER_ID = "com.facebook.user_id";
    public static final String EXTRA_NAME = "com.facebook.name";
    public static final String EXTRA_EMAIL = "com.facebook.email";

    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    private LoginManager() {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (data == null || data.getStringExtra(EXTRA_USER_ID) == null) {
                    callback.onError(new FacebookException("Facebook login returned no account"));
                } else {
                    callback.onSuccess(new LoginResult(readToken(data)));
                }
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // Only the Facebook app is targeted, so without it installed startActivityForResult throws
        // ActivityNotFoundException, where the SDK falls back to a web login.
        Intent intent = new Intent("com.facebook.LOGIN").setPackage("com.facebook.katana");
        intent.putStringArrayListExtra("permissions", new ArrayList<String>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static AccessToken readToken(Intent data) {
        JSONObject profile = new JSONObject();
        try {
            profile.putOpt("name", data.getStringExtra(EXTRA_NAME));
            profile.putOpt("email", data.getStringExtra(EXTRA_EMAIL));
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return new AccessToken(data.getStringExtra(EXTRA_USER_ID), profile);
    }
}
