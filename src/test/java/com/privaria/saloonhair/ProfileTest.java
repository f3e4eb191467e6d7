/*
 * Exercises the profile screen of ChoseActivity for a user who is signed up fresh before each
 * test: editing and saving fields, the avatar upload, a failed save, the password dialog and the
 * image picker. setUp signs up through ApiService and stores the returned user in SessionManager;
 * the screen reads its fields from there and the save writes back to it. TestSupport.failCalls
 * makes named calls fail, and the after-method calls it with no names so that later calls go
 * through. Each step waits on a toast, which is how it knows the asynchronous backend reply
 * arrived.
 */
package com.privaria.saloonhair;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.home.HomeActivity;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.util.ImageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen of a signed-in user, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The password the account is created with; the password change below succeeds only when this
     * is sent as the current one.
     */
    private static final String PASSWORD = "secret123";
    /**
     * Set per test in setUp; the profile screen must show it in its email field.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // A fresh account of this test's own, signed in the way the login screen keeps one.
        email = "profile" + System.nanoTime() + "@salon.test";
        SessionManager.saveUser(BackendRulesTest.answer(l -> ApiService.signUp(email, PASSWORD, "Grace Hopper",
                "7 Navy Yard", "555 0001", "2", l)).getObject(User.class));
        // A non-social session keeps the change-password button visible; the last test sets the
        // opposite.
        SessionManager.setSocialLogin(false);
    }

    @After
    public void callsGoThrough() throws Exception {
        TestSupport.failCalls("offline");
    }

    /**
     * Position 3 opens ChoseActivity on the profile screen, whose field ids the tests read.
     */
    private static ChoseActivity startProfile() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 3);
        return Robolectric.buildActivity(ChoseActivity.class, intent).setup().get();
    }

    /**
     * Compares only the latest toast, so a toast left earlier with the same text would end the
     * wait at once; each wait here follows an action that shows a new toast.
     */
    private static void waitForToast(final String text) throws Exception {
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void profileEditsSavesChangesPasswordAndPicksAvatar() throws Exception {
        ChoseActivity activity = startProfile();
        EditText name = (EditText) activity.findViewById(R.id.edt_name);
        EditText phone = (EditText) activity.findViewById(R.id.edt_phone);
        EditText address = (EditText) activity.findViewById(R.id.edt_address);
        assertEquals("Grace Hopper", name.getText().toString());
        assertEquals(email, ((EditText) activity.findViewById(R.id.edt_email)).getText().toString());
        // Fields start read-only, and the edit button enables them.
        assertFalse(name.isEnabled());

        // Edit, fail the first check, then save through update-profile.
        activity.findViewById(R.id.btn_edit_info).performClick();
        assertTrue(name.isEnabled());
        View save = activity.findViewById(R.id.btn_save);
        // Whitespace only counts as missing, so the save stops with the full-name message.
        name.setText("  ");
        save.performClick();
        assertEquals(activity.getString(R.string.msg_fill_full_name), ShadowToast.getTextOfLatestToast());
        name.setText("Ada Lovelace");
        phone.setText("555 0100");
        address.setText("1 Engine Row");
        // The avatar shows a picked image; saving uploads it, and the backend serves it back.
        ImageView avatar = (ImageView) activity.findViewById(R.id.img_avatar);
        // Puts a 40 by 30 bitmap in the avatar so the save has an image to upload.
        avatar.setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        save.performClick();
        // The bytes come from the same drawable the save encoded, so they must equal what the
        // backend serves at the stored avatar URL.
        byte[] sent = ImageUtils.drawableToBytes(activity, avatar.getDrawable());
        waitForToast(activity.getString(R.string.msg_update_successfully));
        // Read from SessionManager, which shows the screen writes the server's reply back to the
        // session.
        User saved = SessionManager.getUser();
        try (InputStream served = new URL(saved.getAvatar()).openStream()) {
            assertArrayEquals(sent, served.readAllBytes());
        }
        assertEquals("Ada Lovelace", saved.getName());
        assertEquals("555 0100", saved.getPhone());
        assertEquals("1 Engine Row", saved.getAddress());
        assertEquals("Ada Lovelace", name.getText().toString());
        // A successful save hides the save button and leaves the fields holding the new values.
        assertEquals(View.GONE, save.getVisibility());

        // The server fails the next save with a bare error status: the user is told.
        TestSupport.failCalls("http500", "update-profile");
        activity.findViewById(R.id.btn_edit_info).performClick();
        save.performClick();
        waitForToast(activity.getString(R.string.msg_update_fail));
        // From here calls reach the backend again, as the password calls below show.
        TestSupport.failCalls("offline");

        // Change password: the backend refuses a wrong current password, the dialog stays open.
        activity.findViewById(R.id.btn_change_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView current = (TextView) dialog.findViewById(R.id.edt_current_pass);
        current.setText("wrongpass");
        ((TextView) dialog.findViewById(R.id.edt_password)).setText("newpass99");
        ((TextView) dialog.findViewById(R.id.edt_password_confirm)).setText("newpass99");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The dialog reports the server's own refusal text.
        waitForToast("The current password is incorrect");
        // A refused change leaves the dialog up so the user can correct the field, while the
        // success below dismisses it.
        assertTrue(dialog.isShowing());
        current.setText(PASSWORD);
        dialog.findViewById(R.id.btn_ok).performClick();
        waitForToast(activity.getString(R.string.msg_changed_password));
        assertFalse(dialog.isShowing());

        // The avatar button asks for an image from the picker.
        activity.findViewById(R.id.btn_edit_avatar).performClick();
        // The button starts a pick intent for any image type instead of a screen inside the app.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void socialAccountHasNoPasswordChange() {
        // Set before the screen starts, so the screen sees a social session when it builds its
        // views.
        SessionManager.setSocialLogin(true);
        ChoseActivity activity = startProfile();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_change_password).getVisibility());
    }
}
