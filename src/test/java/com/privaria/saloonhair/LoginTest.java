/*
 * Runs LoginActivity against the backend, starting each test with a cleared session. It covers a
 * password login after registering the account, empty-field, wrong-password and forgot-password
 * messages found by searching the view tree, and Facebook and Google sign-in by feeding a result
 * intent back to the request the screen started. Another test checks that a fragment's own request
 * gets its result. A successful login finishes the activity, saves the user in SessionManager and
 * sets resultLoggedIn as the result code.
 */
package com.privaria.saloonhair;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.main.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen, by password, Facebook and Google, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A fresh activity for each test, built in openLogin.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        TestSupport.startBackend();
        // Cleared before the screen is built, so each test starts signed out.
        SessionManager.clearSession();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets the text directly, with no key events or focus changes.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
    }

    /** Waits until some text view on the screen (a snackbar included) shows the text. */
    static void waitForText(final Activity activity, final String text) throws Exception {
        // Searches from the window's decor view on every poll, so any text view in the window
        // counts; the text must match in full.
        TestSupport.idleUntil(() -> shows(activity.getWindow().getDecorView(), text));
    }

    /**
     * Depth-first search that returns at the first TextView whose whole text equals the given
     * text. Visibility is not checked, so a hidden view also counts.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void goodPasswordSavesSessionAndFinishesWithResult() throws Exception {
        // The account is registered first, through BackendRulesTest.answer, so the password login
        // below has an account to match.
        BackendRulesTest.answer(l -> ApiService.signUp("login.job@salon.test", "secret1", "Lena Job", "",
                "0100", "2", l));
        type(R.id.edt_email, "login.job@salon.test");
        type(R.id.edt_password, "secret1");
        click(R.id.tv_login);
        // The login is done when the activity finishes; the session checks only make sense after
        // that.
        TestSupport.idleUntil(() -> login.isFinishing());

        assertEquals("Lena Job", SessionManager.getUser().getName());
        assertFalse(SessionManager.isSocialLogin());
        assertEquals(LoginActivity.resultLoggedIn, shadowOf(login).getResultCode());
    }

    @Test
    public void emptyFieldsWrongPasswordAndForgotShowMessages() throws Exception {
        // Email is checked before password: an empty form reports the email first, and only a
        // typed email brings up the password message.
        click(R.id.tv_login);
        waitForText(login, login.getString(R.string.error_Email_empty));
        type(R.id.edt_email, "anna@salon.test");
        click(R.id.tv_login);
        waitForText(login, login.getString(R.string.msg_password_required));

        type(R.id.edt_password, "not-her-password");
        click(R.id.tv_login);
        // The exact text of the backend's message for a wrong password.
        waitForText(login, "Email or password is incorrect");
        // A failed login saves no user and leaves the screen open.
        assertNull(SessionManager.getUser());
        assertFalse(login.isFinishing());

        // Forgot password sends the typed email; the backend's answer is shown.
        type(R.id.edt_email, "nobody@salon.test");
        click(R.id.tv_forgot_password);
        // The message shown is the backend's answer for an email with no account.
        waitForText(login, "No account signs in with this email");
    }

    @Test
    public void facebookAccountSignsInAsSocial() throws Exception {
        click(R.id.tv_login_fb);
        // The Facebook button must start an activity for result with LoginManager's request code;
        // sign-in goes no further until that result comes back.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(LoginManager.REQUEST_CODE, started.requestCode);

        Intent result = new Intent()
                .putExtra(LoginManager.EXTRA_USER_ID, "fb-1001")
                .putExtra(LoginManager.EXTRA_NAME, "Fiona Book")
                .putExtra(LoginManager.EXTRA_EMAIL, "fiona@fb.test");
        // receiveResult delivers this intent to onActivityResult as if the started activity had
        // returned RESULT_OK.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestSupport.idleUntil(() -> login.isFinishing());

        assertEquals("fiona@fb.test", SessionManager.getUser().getEmail());
        assertTrue(SessionManager.isSocialLogin());
        assertEquals(LoginActivity.resultLoggedIn, shadowOf(login).getResultCode());
    }

    /** A part of the screen that asks another screen for a result. */
    public static class ResultFragment extends Fragment {
        /**
         * Stays -1 until a result reaches the fragment.
         */
        int requestCode = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    @Test
    public void fragmentOfTheBoundScreenGetsItsResult() {
        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment at once, so it can start an activity on the next line.
        login.getSupportFragmentManager().beginTransaction().add(fragment, "asker").commitNow();
        // The fragment asks with request code 7 through its host activity; the check below expects
        // the result to come back to the fragment with the same 7.
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK), 7);
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent());
        assertEquals(7, fragment.requestCode);
    }

    @Test
    public void googleAccountSignsInAsSocial() throws Exception {
        click(R.id.tv_login_gg);
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The Google button is expected to start its request with code 9001.
        assertEquals(9001, started.requestCode);

        // The account travels in the result intent under GoogleSignInApi's extra key; its display
        // name is what later ends up in the session.
        Intent result = new Intent().putExtra(GoogleSignInApi.EXTRA_SIGN_IN_ACCOUNT,
                new GoogleSignInAccount("g-2002", "gina@google.test", "Gina Green"));
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, result);
        TestSupport.idleUntil(() -> login.isFinishing());

        assertEquals("Gina Green", SessionManager.getUser().getName());
        assertTrue(SessionManager.isSocialLogin());
    }
}
