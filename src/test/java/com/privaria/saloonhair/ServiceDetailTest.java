/*
 * Drives the service detail screen under Robolectric the way the app reaches it: the services list
 * loads from the backend, its first cell is clicked, and the intent that click starts is passed
 * through a Parcel before it opens the detail activity. The test then works through the
 * description and content dialogs, the treatment chooser, the date and time pickers and the Book
 * button, signed out and then signed in. Most clicks are followed by an idle of the paused main
 * looper, because dialog results and view updates are posted to it. SessionManager holds static
 * session state shared by all tests, so it is cleared after each one.
 */
package com.privaria.saloonhair;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.allservice.ServicePageFragment;
import com.privaria.saloonhair.main.booking.BookingActivity;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.main.user.LoginActivity;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.model.spa.Order;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.model.spa.Treatment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

/** The service detail screen, opened from a services page as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailTest {

    @After
    public void signOut() {
        // Runs after every test, so the user saved before the second Book click does not leak into
        // tests that expect a signed-out start.
        SessionManager.clearSession();
    }

    @Test
    public void detailShowsServiceAndBooks() throws Exception {
        // The services page fetches its list over the network, so the backend must be running
        // before ChoseActivity is built.
        TestSupport.startBackend();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 0);
        final ChoseActivity chose = Robolectric.buildActivity(ChoseActivity.class, start).setup().get();
        // The page fragment's view exists only after the pager attaches it, so the test polls
        // instead of reading it straight after setup.
        TestSupport.idleUntil(() -> firstPage(chose) != null);
        firstPage(chose).onItemClick(0);
        Intent sent = shadowOf(chose).getNextStartedActivity();
        // Read from the intent before it is parceled; it supplies the expected values for the rest
        // of the test.
        ServiceSpa service = sent.getExtras().getParcelable("PREF_KEY_OBJECT");
        // Android parcels extras on their way to the next screen; so does this test.
        Intent open = parceled(sent);

        ActivityController<DetailServiceActivity> controller =
                Robolectric.buildActivity(DetailServiceActivity.class, open).setup();
        DetailServiceActivity detail = controller.get();
        // ScreenMetrics is measured on this activity, as HomeActivity does in ServicesTest,
        // because this test never starts the home screen.
        ScreenMetrics.measure(detail);
        View root = detail.findViewById(R.id.scroll_view);
        ViewPager gallery = detail.findViewById(R.id.view_pager);
        // The gallery pager has one page per gallery image.
        assertEquals(service.getGallery().size(), gallery.getAdapter().getCount());
        assertNotNull(findText(root, service.getContent()));

        ((View) findText(root, service.getDescription()).getParent()).performClick();
        assertDialogTitleAndClose("Description", service.getDescription());
        ((View) findText(root, service.getContent()).getParent()).performClick();
        assertDialogTitleAndClose("Content", service.getContent());

        View book = detail.findViewById(R.id.btn);
        book.performClick();
        // With no treatment chosen, Book stops at this toast.
        assertEquals("Please choose a treatment.", ShadowToast.getTextOfLatestToast());

        findText(root, "Choose your treatment").performClick();
        idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView rows = chooser.findViewById(R.id.list_item);
        // Position 1 is picked because the discount check below needs a treatment with a discount,
        // and position 0 has none.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_view).performClick();
        idle();
        Treatment chosen = service.getClasses().get(1);
        // Picking a row closes the chooser and writes the treatment's name into the detail screen.
        assertFalse(chooser.isShowing());
        assertNotNull(findText(root, chosen.getName()));
        // A row that showed a discount, bound again to a treatment without one, shows none
        RecyclerView.ViewHolder discounted = rows.findViewHolderForAdapterPosition(1);
        // The expected label is built from getDiscount's own string form plus "% OFF!", so it
        // matches whatever number type getDiscount returns.
        assertEquals(chosen.getDiscount() + "% OFF!", ((TextView) discounted.itemView.findViewById(R.id.tv_sale)).getText().toString());
        assertEquals(0, service.getClasses().get(0).getDiscount(), 0);
        // Rebinding the same holder to position 0 proves the adapter clears the label rather than
        // keeping the old discount on a recycled row.
        rows.getAdapter().onBindViewHolder(discounted, 0);
        assertEquals("", ((TextView) discounted.itemView.findViewById(R.id.tv_sale)).getText().toString());

        findText(root, "Choose a date").performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A past date, which the screen must refuse.
        datePicker.updateDate(2000, 0, 1);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Please choose a later time.", ShadowToast.getTextOfLatestToast());
        // The refusal opens a new picker instead of reusing the old one, hence assertNotSame.
        DatePickerDialog again = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertNotSame(datePicker, again);
        // Today is taken
        Calendar today = Calendar.getInstance();
        again.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The screen shows the chosen date as yyyy-MM-dd, so the expected text is formatted the
        // same way.
        assertNotNull(findText(root, new SimpleDateFormat("yyyy-MM-dd").format(today.getTime())));

        findText(root, "Choose a time").performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(17, 7);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // 17:07 is shown in 12-hour form with a zero-padded minute.
        assertNotNull(findText(root, "5:07 PM"));

        book.performClick();
        // A complete booking made while signed out opens the login screen first.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        SessionManager.saveUser(new Gson().fromJson("{\"id\":\"1\",\"name\":\"Anna Baker\"}", User.class));
        book.performClick();
        // Parceled like the first intent, so the Treatment and Order extras must survive
        // writeToParcel and createFromParcel, not merely be the same objects.
        Intent booking = parceled(shadowOf(detail).getNextStartedActivity());
        assertEquals(BookingActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals(chosen.getName(), ((Treatment) booking.getExtras().getParcelable("PREF_KEY_TREATMENT")).getName());
        assertEquals("5:07 PM", ((Order) booking.getExtras().getParcelable("PREF_KEY_ORDER")).getTime());

        // Recreated, as after a rotation, the gallery's pages come back with their images
        controller.recreate();
        // The gallery count is read from the new activity that recreate builds, not from the old
        // pager.
        idle();
        ViewPager recreated = controller.get().findViewById(R.id.view_pager);
        assertEquals(service.getGallery().size(), recreated.getAdapter().getCount());
    }

    /**
     * Writes the intent into a Parcel, rewinds to position 0 so reading starts where writing
     * began, and builds a new Intent from it. Its extras come back as newly created objects, which
     * exposes a Parcelable whose write and read disagree. The parcel is recycled once the copy
     * exists.
     */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /**
     * Returns the first ServicePageFragment that already has a view, or null while none does; the
     * idleUntil condition above relies on that null.
     */
    private static ServicePageFragment firstPage(ChoseActivity chose) {
        for (Fragment fragment : chose.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ServicePageFragment && fragment.getView() != null) {
                return (ServicePageFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Checks the latest dialog's heading and body, then presses its OK button and requires the
     * dialog to be closed.
     */
    private static void assertDialogTitleAndClose(String title, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.title_dialog)).getText().toString());
        assertEquals(text, ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    private static TextView findText(View root, String text) {
        // Searches depth first with children in order, comparing the exact text after toString;
        // there is no check that a view is shown.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task posted to the main looper but does not wait for background threads;
        // network answers need TestSupport.idleUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
