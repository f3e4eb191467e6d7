/*
 * Drives ChoseActivity's appointment form, at position 5, through Robolectric. It covers the
 * ticks, the date and time dialogs, email validation, and a successful send checked on the screen
 * and then in the backend's appointment list. A second send has its activity destroyed before the
 * answer arrives. The expected date and time are built from the same Calendar values given to the
 * pickers, so they hold in any year or locale.
 */
package com.privaria.saloonhair;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.gson.JsonObject;
import com.privaria.saloonhair.config.ApiEndpoints;
import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.network.ApiCallbacks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The appointment form ticks filled fields, takes a date and a time from its pickers,
 * reports the first failed check, and sends: the backend keeps the message and the screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    @Test
    public void fillCheckAndSend() throws Exception {
        TestSupport.startBackend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 5);
        ActivityController<ChoseActivity> controller = Robolectric.buildActivity(ChoseActivity.class, intent).setup();
        ChoseActivity activity = controller.get();
        EditText name = activity.findViewById(R.id.edtUserEmail);
        EditText email = activity.findViewById(R.id.edtEmail);
        EditText date = activity.findViewById(R.id.etDate);
        EditText time = activity.findViewById(R.id.etFreferTime);
        View nameTick = activity.findViewById(R.id.checkName);

        name.setText("Clara Visit");
        // The tick shows right after setText, with no looper idle, so it reacts to the text change
        // synchronously.
        assertEquals(View.VISIBLE, nameTick.getVisibility());
        ((EditText) activity.findViewById(R.id.edtPhoneNumber)).setText("0100 555 000");
        ((EditText) activity.findViewById(R.id.edtAddress)).setText("3 Elm Road");
        ((EditText) activity.findViewById(R.id.etSubjectEmail)).setText("Colour");
        ((EditText) activity.findViewById(R.id.etContentEmail)).setText("Root touch-up, please (appointment test)");

        date.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Using next year keeps the chosen date in the future whenever the test runs.
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        datePicker.updateDate(nextYear, Calendar.MARCH, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BookingTest.settle();
        // The date field reads day-month-year without zero padding, so 5 March gives 5-3 followed
        // by the year.
        assertEquals("5-3-" + nextYear, date.getText().toString());
        time.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(14, 5);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BookingTest.settle();
        Calendar twoPm = Calendar.getInstance();
        twoPm.set(Calendar.HOUR_OF_DAY, 14);
        twoPm.set(Calendar.MINUTE, 5);
        // Formatted with the default locale in the same way as the field, so in an English locale
        // 14:05 shows as 02:05 PM.
        String timeText = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(twoPm.getTime());
        assertEquals(timeText, time.getText().toString());

        // A bad email fails its check
        email.setText("clara@");
        activity.findViewById(R.id.btSend).performClick();
        // No looper idle is needed here: the failed check shows its toast during the click itself.
        assertEquals(activity.getString(R.string.error_Email_wrong), ShadowToast.getTextOfLatestToast());

        // Sent: the notice shows, the fields clear and their ticks hide
        email.setText("clara@salon.test");
        activity.findViewById(R.id.btSend).performClick();
        // tv_notify becoming visible is the sign that the send's answer has been handled.
        TestSupport.idleUntil(() -> activity.findViewById(R.id.tv_notify).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.your_message_has_been_sent), ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString());
        assertEquals(View.INVISIBLE, nameTick.getVisibility());

        // The backend keeps it
        boolean kept = false;
        // Reads the whole appointment list back through ApiCallbacks and looks for any entry that
        // matches every sent field. Messages from other runs may be there too, hence any match and
        // not a fixed position.
        for (JsonObject message : BackendRulesTest.answer(l -> ApiCallbacks.getInstance()
                .get(ApiEndpoints.appointmentUrl, null, l)).getDataList(JsonObject.class)) {
            kept |= message.get("content").getAsString().equals("Root touch-up, please (appointment test)")
                    && message.get("email").getAsString().equals("clara@salon.test")
                    && message.get("subject").getAsString().equals("Colour")
                    && message.get("date").getAsString().equals("5-3-" + nextYear)
                    && message.get("time").getAsString().equals(timeText);
        }
        assertTrue(kept);

        // Sent again, the screen closed before the answer: the answer is still told, nothing breaks
        name.setText("Clara Visit");
        ((EditText) activity.findViewById(R.id.edtPhoneNumber)).setText("0100 555 000");
        ((EditText) activity.findViewById(R.id.edtAddress)).setText("3 Elm Road");
        ((EditText) activity.findViewById(R.id.etSubjectEmail)).setText("Colour");
        ((EditText) activity.findViewById(R.id.etContentEmail)).setText("Closed before the answer");
        email.setText("clara@salon.test");
        activity.findViewById(R.id.btSend).performClick();
        // The count is taken before the activity is destroyed, so the wait below ends only on a
        // toast shown after the destroy.
        final int toasts = ShadowToast.shownToastCount();
        // Destroying the activity right after the click leaves the request in flight; its answer
        // must still produce the success toast.
        controller.pause().stop().destroy();
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(activity.getString(R.string.your_message_has_been_sent), ShadowToast.getTextOfLatestToast());
    }
}
