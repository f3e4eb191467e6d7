/*
 * Drives the order-history and testimonial lists of ChoseActivity and the order detail screen
 * against the running backend, reading what Robolectric lays out. Each test starts the backend and
 * a HomeActivity first, then opens ChoseActivity with a position extra that picks the screen. Rows
 * arrive asynchronously, so every check waits with TestSupport.idleUntil before reading views. The
 * history test needs a signed-in session, which it stores through SessionManager before the screen
 * starts. It then follows the intent from a row click into OrderDetailsActivity, whose fields come
 * from data binding.
 */
package com.privaria.saloonhair;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.databinding.OrderDetailsBinding;
import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.home.HomeActivity;
import com.privaria.saloonhair.main.order.OrderDetailsActivity;
import com.privaria.saloonhair.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's order history with its details, and the testimonials.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Builds ChoseActivity through create, start, resume and visible with the given position, so
     * its views exist when the caller reads them.
     */
    private static ChoseActivity startChose(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", position);
        return Robolectric.buildActivity(ChoseActivity.class, intent).setup().get();
    }

    /**
     * Reads the text of a TextView under parent; a ClassCastException here means the id points to
     * another kind of view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void orderHistoryListsTheUsersOrdersAndOpensDetails() throws Exception {
        // Signs in as the seeded customer who has order 1, the way the login screen keeps her.
        SessionManager.saveUser(BackendRulesTest.answer(l -> ApiService.login("anna@salon.test", "anna1234", l))
                .getObject(User.class));

        final ChoseActivity activity = startChose(1);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_data);
        // The orders load after the activity is set up, so the adapter starts empty; reading the
        // last row before it fills would index below zero.
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        // Newest first, so the seeded order is the last row (other tests may add newer ones).
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // scrollToPosition only requests a layout; idling the main looper runs it, so the last
        // child afterwards is the last order row.
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("1", text(row, R.id.tv_id));
        assertEquals("Anna Baker", text(row, R.id.tv_name));
        // The list shows the amount with a space after the sign, unlike the total on the detail
        // screen below.
        assertEquals("$ 84.15", text(row, R.id.tv_price));

        row.performClick();
        // getNextStartedActivity pops the intent the click started; that activity does not run
        // until it is built by hand below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("PREF_KEY_ID", 0));

        final OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                OrderDetailsBinding binding = bindingOf(details);
                // The rebind waits for a display frame; the paused clock never brings one.
                binding.executePendingBindings();
                return "Full colour".equals(binding.nameTreatmentText.getText().toString());
            }
        });
        // A fresh lookup after the wait; these views were filled by the same load that set the
        // treatment name.
        OrderDetailsBinding binding = bindingOf(details);
        // Id 1 shows as #0001, while the unknown-order test shows 999999 as #999999, so short ids
        // are zero-padded to four digits and longer ones are kept whole.
        assertEquals("#0001", binding.orderNumberText.getText().toString());
        assertEquals("2024-06-05", binding.dateText.getText().toString());
        assertEquals("10:00 AM", binding.timeText.getText().toString());
        assertEquals("$84.15", binding.totalText.getText().toString());
    }

    @Test
    public void unknownOrderSaysSoAndKeepsTheScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("PREF_KEY_ID", 999999);
        final OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The backend has no order 999999; the screen reports this in a toast instead of closing.
        TestSupport.idleUntil(() -> "No order 999999".equals(ShadowToast.getTextOfLatestToast()));
        // Flushes the pending rebind, which no display frame would run, before reading the number
        // the screen still shows from the intent.
        bindingOf(details).executePendingBindings();
        assertEquals("#999999", bindingOf(details).orderNumberText.getText().toString());
    }

    /**
     * The activity inflates its bound layout as the first child of content_main; findBinding
     * returns the binding attached to that root, or null if that view was not inflated through
     * data binding.
     */
    private static OrderDetailsBinding bindingOf(OrderDetailsActivity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.content_main);
        return DataBindingUtil.findBinding(content.getChildAt(0));
    }

    @Test
    public void testimonialsListTheCustomers() throws Exception {
        ChoseActivity activity = startChose(2);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_data);
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for laid-out children, not just items, because the row views are read
                // next.
                return list.getAdapter() != null && list.getChildCount() > 0;
            }
        });
        // The seeded testimonials number four, and the first child is the first in adapter order.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Maria K.", text(first, R.id.txtCustomName));
        assertEquals("Riverside", text(first, R.id.txtCustomLocation));
        assertEquals("Time: 2024-06-10", text(first, R.id.txtDate));
        assertEquals("The best balayage I have ever had, and the team is so friendly.",
                text(first, R.id.txtCustomContent));
    }
}
