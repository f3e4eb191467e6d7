/*
 * Backs the login screen through data binding. The typed user name and password live in plain
 * fields that the binding reads and writes. Each click handler either checks them or starts a
 * sign-in. All three paths (password, Facebook, Google) end in a SignInListener that saves the
 * session and calls onLoggedIn; Facebook and Google reach it through socialLogin with their type.
 * Both context and self are cast to activity types (Activity, LoginActivity, BaseActivity), so
 * both must be the login activity.
 */
package com.privaria.saloonhair.main.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.ui.BaseActivity;
import com.privaria.saloonhair.base.vm.BaseViewModel;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.facebook.FacebookLogin;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.util.PriceFormatter;

import org.json.JSONObject;

/**
 * View model of the login screen, bound by LoginBinding: the user name (an email) and password
 * typed in, and the sign-in by password, Facebook or Google. A sign-in that works saves the user in
 * the session and tells the listener; backend messages are shown on the screen.
 */
public class LoginVM extends BaseViewModel {

    /**
     * Keys of the email and password SignUpActivity hands over.
     */
    private static final String KEY_EMAIL = "PREF_KEY_EMAIL";
    private static final String KEY_PASSWORD = "PREF_KEY_PASS";

    public interface LoginListener {
        void showMessage(int msgId);

        /**
         * The user is signed in.
         */
        void onLoggedIn();

        void onSignUpRequested();
    }

    /**
     * Public so code outside the view model can forward activity results to its onActivityResult.
     */
    public final GooglePlusManager googlePlusManager;
    private final LoginListener listener;
    private String userName;
    private String password;

    public LoginVM(Context context, LoginListener listener) {
        super(context);
        this.listener = listener;
        // The context must be an Activity, or this cast throws ClassCastException.
        googlePlusManager = new GooglePlusManager((Activity) context, new GooglePlusManager.OnSignedInListener() {
            @Override
            public void onSignedIn(String id, String name, String email) {
                socialLogin("google", id, name, email);
            }
        });
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Fills the fields with the email and password sign-up handed over, when it did.
     */
    public void getInfoAcc() {
        // self must be a LoginActivity; when its extras are null, the fields stay as they are.
        Bundle extras = ((LoginActivity) self).extras;
        if (extras != null && extras.containsKey(KEY_EMAIL)) {
            userName = extras.getString(KEY_EMAIL);
            // Only the email key is checked; a missing password key gives null.
            password = extras.getString(KEY_PASSWORD);
            // notifyChange makes the binding show the new values.
            notifyChange();
        }
    }

    public void onClickLogin(View view) {
        // A null name counts as empty, and surrounding spaces are trimmed off before sending.
        String email = userName == null ? "" : userName.trim();
        // The email is checked before the password, so at most one message shows.
        if (PriceFormatter.isEmpty(email)) {
            listener.showMessage(R.string.error_Email_empty);
        } else if (PriceFormatter.isEmpty(password)) {
            listener.showMessage(R.string.msg_password_required);
        } else {
            ApiService.login(email, password, new SignInListener(false));
        }
    }

    /**
     * Asks the backend to send a new password to the email typed in.
     */
    public void onClickLoginForgot(View view) {
        String email = userName == null ? "" : userName.trim();
        if (PriceFormatter.isEmpty(email)) {
            listener.showMessage(R.string.error_Email_empty);
        } else if (!PriceFormatter.isValidEmail(email)) {
            listener.showMessage(R.string.msg_field_email_invalid);
        } else {
            ApiService.resetPassword(email, new ApiCallbacks.ResponseListener() {
                @Override
                public void onResponse(ApiResponse apiResponse) {
                    // The backend's message is shown whether or not the answer is an error.
                    showText(apiResponse.getMessage());
                }

                @Override
                public void onError(String error) {
                    // The failure text is dropped in favour of a fixed network message.
                    listener.showMessage(R.string.msg_connection_network_error);
                }
            });
        }
    }

    public void onClickSignUp(View view) {
        listener.onSignUpRequested();
    }

    public void onClickLoginFb(View view) {
        FacebookLogin.login((Activity) self, new FacebookLogin.OnLoginListener() {
            @Override
            public void onLoggedIn(String id, String name, String email) {
                socialLogin("facebook", id, name, email);
            }

            @Override
            public void onLoginFailed(String message) {
                // Facebook's own error message goes to the snackbar.
                showText(message);
            }
        });
    }

    public void onClickLoginGg(View view) {
        googlePlusManager.signIn();
    }

    /**
     * Signs in with the account a social network returned; the backend makes it on first use.
     */
    private void socialLogin(String type, String socialId, String name, String email) {
        ApiService.socialLogin(type, socialId, name, email, new SignInListener(true));
    }

    private void showText(String message) {
        ((BaseActivity) self).showSnackbarText(message);
    }

    /**
     * Saves the signed-in user, its token and whether it came from a social network; a refused
     * sign-in shows the backend's message.
     */
    private class SignInListener implements ApiCallbacks.ResponseListener {
        /**
         * Saved with the session through setSocialLogin: false for password login, true for
         * Facebook and Google.
         */
        private final boolean social;

        SignInListener(boolean social) {
            this.social = social;
        }

        @Override
        public void onResponse(ApiResponse apiResponse) {
            // A refused sign-in returns here, before anything is saved.
            if (apiResponse.isError()) {
                showText(apiResponse.getMessage());
                return;
            }
            // The token sits in the answer's data object; when data is absent the token is saved
            // as null.
            JSONObject data = apiResponse.getJsonObject().optJSONObject("data");
            SessionManager.saveUser(apiResponse.getObject(User.class));
            SessionManager.saveToken(data == null ? null : data.optString("token", null));
            // All three writes come before onLoggedIn, so the listener finds the whole session
            // saved.
            SessionManager.setSocialLogin(social);
            listener.onLoggedIn();
        }

        @Override
        public void onError(String error) {
            listener.showMessage(R.string.msg_connection_network_error);
        }
    }
}
