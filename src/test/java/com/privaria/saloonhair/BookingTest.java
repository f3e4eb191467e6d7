/*
 * Two end-to-end Robolectric tests of booking, each with a freshly signed-up user. The first picks
 * a service, a treatment, a date and a time on DetailServiceActivity and follows the intent it
 * starts into BookingActivity. It walks the contact form's checks, reads the priced confirm step,
 * places the order and reads it back from the backend. The second starts BookingActivity directly
 * with the extras the detail screen passes, makes the settings call fail, and checks that the
 * order keeps the discounted price without VAT. settle is also used by AppointmentTest.
 */
package com.privaria.saloonhair;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.robolectric.RuntimeEnvironment;

import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.main.booking.BookingActivity;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.model.OrderHistory;
import com.privaria.saloonhair.model.User;
import com.privaria.saloonhair.model.spa.Order;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.model.spa.Treatment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Book on a service's detail screen (signed in, choices made) opens the booking form,
 * prefilled and checked; its confirm step prices the treatment with the backend's settings, and
 * Order places the order and closes booking and detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Test
    public void bookConfirmAndOrder() throws Exception {
        TestSupport.startBackend();
        final String email = "booking" + System.nanoTime() + "@salon.test";
        final User user = signInNewBooker(email);
        // Index 1 of services page 1 is taken as the colouring service, so the test depends on the
        // order of the backend's data.
        ServiceSpa colouring = BackendRulesTest.answer(l -> ApiService.getServices(1, l))
                .getDataList(ServiceSpa.class).get(1);

        // Detail: treatment "Full colour" ($90, 15% off), a date next year, 10:30
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailServiceActivity.class)
                .putExtra("PREF_KEY_OBJECT", colouring);
        DetailServiceActivity detail = Robolectric.buildActivity(DetailServiceActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        // Lets the detail screen's bindings and layout run, so the choose buttons are shown and
        // withText can find them.
        settle();
        withText(screen, detail.getString(R.string.choose_your_treatment)).performClick();
        RecyclerView treatments = ShadowDialog.getLatestDialog().findViewById(R.id.list_item);
        // Measured and laid out by hand at 480 by 800 px so that the adapter binds rows;
        // findViewHolderForAdapterPosition finds only rows that have been laid out.
        treatments.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        treatments.layout(0, 0, 480, 800);
        // Adapter position 1 is the treatment that the confirm step shows later.
        treatments.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_view).performClick();
        withText(screen, detail.getString(R.string.choose_date)).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        datePicker.updateDate(nextYear, Calendar.MARCH, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        withText(screen, detail.getString(R.string.choose_a_time)).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(10, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        detail.findViewById(R.id.btn).performClick();
        // Detail starts booking for a result, which is how result code 9 can reach it later.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(BookingActivity.class.getName(), started.intent.getComponent().getClassName());

        // Contact form, prefilled from the signed-in user
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, started.intent).setup().get();
        EditText phone = booking.findViewById(R.id.edtPhoneNumber);
        EditText address = booking.findViewById(R.id.edtAddress);
        assertEquals("Bea Booker", text(booking, R.id.edtUserEmail));
        assertEquals(email, text(booking, R.id.edtEmail));
        assertEquals("0100 200 300", phone.getText().toString());
        assertEquals("1 Booking Road", address.getText().toString());
        // The user has no postcode on record: the user types one
        assertEquals("", text(booking, R.id.edtPostCode));
        ((EditText) booking.findViewById(R.id.edtPostCode)).setText("BK1 2AB");

        // Checks run in order: with phone and address empty, the phone is reported
        View next = booking.findViewById(R.id.btn_continue);
        phone.setText("");
        address.setText("");
        next.performClick();
        assertEquals(booking.getString(R.string.msg_field_phone), ShadowToast.getTextOfLatestToast());
        phone.setText("0100 200 300");
        address.setText("1 Booking Road");

        // Unchecking the toggle shows the receiver section, whose fields are then required too
        ToggleButton deliver = booking.findViewById(R.id.tgDeliver);
        View receiver = booking.findViewById(R.id.llParentInfoReceiver);
        // Set to true and then to false, so the toggle's listener sees a real change each way,
        // whatever the layout's initial state.
        deliver.setChecked(true);
        assertEquals(View.GONE, receiver.getVisibility());
        deliver.setChecked(false);
        assertEquals(View.VISIBLE, receiver.getVisibility());
        next.performClick();
        assertEquals(booking.getString(R.string.msg_field_recieve_name), ShadowToast.getTextOfLatestToast());
        // Checked again, so the receiver fields are no longer required and continue can pass.
        deliver.setChecked(true);
        next.performClick();
        // Runs the main-thread work queued by the continue click before the wait on the total
        // below.
        shadowOf(getMainLooper()).idle();

        // Confirm step: price, discount, then VAT (10%) from the backend's settings and the total
        TestSupport.idleUntil(() -> "$84.15".equals(text(booking, R.id.tvTotalPrice)));
        assertEquals("Full colour", text(booking, R.id.tv_name));
        assertEquals("$90.00", text(booking, R.id.tv_price_old));
        assertEquals("15", text(booking, R.id.tv_sale));
        assertEquals("$76.50", text(booking, R.id.tv_price_new));
        assertEquals("10.00%", text(booking, R.id.tvVAT));
        assertEquals("10:30 AM", text(booking, R.id.tv_time));
        // The confirm step shows the date as year-month-day with zero padding, so March 5 gives
        // 03-05.
        assertEquals(nextYear + "-03-05", text(booking, R.id.tv_date));

        // Order: booking closes with result 9, which closes the detail screen too
        booking.findViewById(R.id.btn_order).performClick();
        TestSupport.idleUntil(booking::isFinishing);
        assertEquals(booking.getString(R.string.order_sucess), ShadowToast.getTextOfLatestToast());
        assertEquals(9, shadowOf(booking).getResultCode());
        // The two activities were built separately, so the test hands the booking result to the
        // detail screen itself.
        shadowOf(detail).receiveResult(started.intent, 9, null);
        assertTrue(detail.isFinishing());

        // The backend has the order under the user, with the transport fee of its settings
        List<OrderHistory> orders = BackendRulesTest.answer(l -> ApiService.getOrders(user.getId(), l))
                .getDataList(OrderHistory.class);
        // Exactly one order is expected, because the user was created for this test.
        assertEquals(1, orders.size());
        assertEquals(84.15, orders.get(0).getTotal(), 0.001);
        assertEquals(5, orders.get(0).getTransportFee());
        assertEquals("Bea Booker", orders.get(0).getBillingName());
    }

    @Test
    public void orderWithoutSettingsCarriesThePrice() throws Exception {
        TestSupport.startBackend();
        final User user = signInNewBooker("nosettings" + System.nanoTime() + "@salon.test");
        Treatment fullColour = BackendRulesTest.answer(l -> ApiService.getServices(1, l))
                .getDataList(ServiceSpa.class).get(1).getClasses().get(1);
        // As the detail screen starts booking
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingActivity.class)
                .putExtra("PREF_KEY_ORDER", new Order(fullColour.getName(), "2030-03-05", "10:30 AM", "90"))
                .putExtra("PREF_KEY_TREATMENT", fullColour);
        BookingActivity booking = Robolectric.buildActivity(BookingActivity.class, intent).setup().get();
        ((EditText) booking.findViewById(R.id.edtPostCode)).setText("BK1 2AB");
        ((ToggleButton) booking.findViewById(R.id.tgDeliver)).setChecked(true);

        // The settings can't be had: the order still carries the discounted price
        TestSupport.failCalls("offline", "setting");
        booking.findViewById(R.id.btn_continue).performClick();
        shadowOf(getMainLooper()).idle();
        // Without VAT, the total is just the discounted price: 90 less 15% is 76.50.
        assertEquals("$76.50", text(booking, R.id.tvTotalPrice));
        booking.findViewById(R.id.btn_order).performClick();
        TestSupport.idleUntil(booking::isFinishing);
        List<OrderHistory> orders = BackendRulesTest.answer(l -> ApiService.getOrders(user.getId(), l))
                .getDataList(OrderHistory.class);
        assertEquals(76.5, orders.get(0).getTotal(), 0.001);
    }

    /** A new account of the test's own, signed in the way the login screen keeps one. */
    private static User signInNewBooker(String email) throws Exception {
        User user = BackendRulesTest.answer(l -> ApiService.signUp(email, "booking1",
                "Bea Booker", "1 Booking Road", "0100 200 300", "2", l)).getObject(User.class);
        // Saving the user makes it the signed-in user that BookingActivity prefills its form from.
        SessionManager.saveUser(user);
        return user;
    }

    /** Runs what is due on the main looper, frames (layout, bindings) included. */
    static void settle() {
        // Idling through 100 ms of looper time, rather than a plain idle, also runs work posted
        // with a delay, such as frames.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown view whose text is the given one, as a user finds it. */
    static View withText(View view, String text) {
        // isShown rejects views hidden by themselves or by an ancestor, so a match inside a closed
        // section is skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Searches depth-first with children in order: the first shown match wins, and null
            // means none was found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
