/*
 * Covers three home screen behaviours: sign-out after confirmation, Back with and without the
 * navigation drawer open, and the notice shown when connectivity drops. Each test starts the
 * backend and builds HomeActivity; session state in SessionManager is saved before the build so
 * the drawer header reflects it. Confirm dialogs are checked and accepted through confirm, which
 * idles the main looper so the OK click's effects are applied before the next assertion.
 */
package com.privaria.saloonhair;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.main.home.HomeActivity;
import com.privaria.saloonhair.model.User;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign out, exit (and Back with the drawer open) and the network notice on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static HomeActivity startHome() {
        TestSupport.startBackend();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** The shown confirm dialog: checks its message and presses OK. */
    private static void confirm(Context context, int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Compared with the resolved string resource, so the test follows the resource id rather
        // than fixed wording.
        assertEquals(context.getString(message), shadowOf((AlertDialog) dialog).getMessage().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signOutConfirmedClearsSessionAndHeader() {
        // Saved before startHome, so the header is filled from a signed-in session when the
        // activity is created.
        SessionManager.saveUser(new Gson().fromJson("{\"id\":\"1\",\"name\":\"Anna Baker\"}", User.class));
        // Set to true so the test can show that sign-out clears the social-login flag as well as
        // the user.
        SessionManager.setSocialLogin(true);
        HomeActivity home = startHome();
        assertEquals("Anna Baker", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_sign_out).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_sign_in).getVisibility());

        home.findViewById(R.id.btn_sign_out).performClick();
        confirm(home, R.string.msg_confirm_sign_out);

        assertNull(SessionManager.getUser());
        assertFalse(SessionManager.isSocialLogin());
        assertEquals(home.getString(R.string.sign_out), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_sign_in).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_sign_out).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_loged).getVisibility());
        // With nobody signed in, the header shows the app name.
        assertEquals(home.getString(R.string.app_name), ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void backClosesOpenDrawerElseConfirmsExit() {
        HomeActivity home = startHome();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer is open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        home.onBackPressed();
        // The drawer slides shut over the next frames; each frame settles it a step further.
        for (int frame = 0; frame < 100 && drawer.isDrawerOpen(GravityCompat.START); frame++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back only closes the drawer: no exit dialog appears and the activity stays.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(home.isFinishing());

        // With the drawer shut, Back asks for confirmation and does not finish until OK is
        // pressed.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        confirm(home, R.string.msg_confirm_exit);
        assertTrue(home.isFinishing());
    }

    @Test
    public void connectivityChangeShowsNotice() {
        HomeActivity home = startHome();
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reports that there is no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        // The broadcast is delivered through the main looper, hence the idle before the snackbar
        // is read.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The notice is a design-library Snackbar, found by its text view id under the decor view.
        TextView notice = (TextView) home.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(home.getString(R.string.msg_network_notify), notice.getText().toString());
    }
}
