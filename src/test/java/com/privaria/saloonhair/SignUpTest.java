/*
 * Tests the sign-up form, reached as in the app through the login screen's sign-up link. Before
 * each test the intent that login starts is checked and used to build SignUpActivity, which the
 * tests share through signUp. Each test fills the fields with type, presses the sign-up button and
 * waits for the outcome: a form message, the backend's refusal text, or a return to a prefilled
 * login screen.
 */
package com.privaria.saloonhair;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.privaria.saloonhair.main.user.LoginActivity;
import com.privaria.saloonhair.main.user.SignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up from the login screen's link, and back to login prefilled. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /**
     * Built anew before every test from the intent the login screen started.
     */
    private SignUpActivity signUp;

    /** Login's sign-up link closes login and opens sign-up. */
    @Before
    public void openSignUpFromLogin() {
        TestSupport.startBackend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_signup).performClick();
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        signUp = Robolectric.buildActivity(SignUpActivity.class, started).setup().get();
    }

    /**
     * setText fills the field without key events; any text watchers still run.
     */
    private void type(int id, String text) {
        ((EditText) signUp.findViewById(id)).setText(text);
    }

    @Test
    public void refusedCheckShowsItsMessage() throws Exception {
        type(R.id.edt_email, "sam@salon.test");
        type(R.id.edt_password, "secret1");
        type(R.id.edt_password_confirm, "secret2");
        signUp.findViewById(R.id.tv_signup).performClick();
        LoginTest.waitForText(signUp, signUp.getString(R.string.msg_password_not_match));
        // After a mismatch, focus moves to the confirm field.
        assertTrue(signUp.findViewById(R.id.edt_password_confirm).hasFocus());
    }

    @Test
    public void refusedEmailShowsTheBackendsMessage() throws Exception {
        type(R.id.edt_email, "anna@salon.test");
        type(R.id.edt_password, "secret1");
        type(R.id.edt_password_confirm, "secret1");
        type(R.id.edt_name, "Another Anna");
        type(R.id.edt_phone, "0200 300 401");
        signUp.findViewById(R.id.edt_gender).performClick();
        // Every field is filled and a gender is picked from the dialog, so the message expected
        // below is the backend's answer, not a form check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        signUp.findViewById(R.id.tv_signup).performClick();
        LoginTest.waitForText(signUp, "This email is already registered");
        // A refusal keeps the form open.
        assertFalse(signUp.isFinishing());
    }

    @Test
    public void registerReturnsToLoginPrefilled() throws Exception {
        type(R.id.edt_email, "sam@salon.test");
        type(R.id.edt_password, "secret1");
        type(R.id.edt_password_confirm, "secret1");
        type(R.id.edt_name, "Sam Signup");
        type(R.id.edt_phone, "0200 300 400");
        signUp.findViewById(R.id.edt_gender).performClick();
        Dialog genders = ShadowDialog.getLatestDialog();
        genders.findViewById(R.id.tv_male).performClick();
        // The chosen gender is written into the field as the string resource's text.
        assertEquals(signUp.getString(R.string.male), ((TextView) signUp.findViewById(R.id.edt_gender)).getText().toString());

        signUp.findViewById(R.id.tv_signup).performClick();
        // Sign-up finishes only after the network answer arrives, hence the polling.
        TestSupport.idleUntil(() -> signUp.isFinishing());
        assertEquals(signUp.getString(R.string.msg_register_success), ShadowToast.getTextOfLatestToast());

        // The login intent carries the new email and password, which the login screen puts into
        // its fields.
        Intent started = shadowOf(signUp).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        assertEquals("sam@salon.test", ((EditText) login.findViewById(R.id.edt_email)).getText().toString());
        assertEquals("secret1", ((EditText) login.findViewById(R.id.edt_password)).getText().toString());
    }
}
