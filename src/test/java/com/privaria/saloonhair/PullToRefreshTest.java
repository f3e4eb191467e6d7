/*
 * Puts a PullToRefreshListView of 50 rows into a bare activity and drags it with synthetic touch
 * events. It checks when each refresh callback fires and how the header and footer open and close.
 * The listener records each callback in order, so the assertions compare the recorded calls; the
 * header is the view's first child and the footer its third. Every drag idles the main looper, so
 * layout changes and any scrolling finish before the next check.
 */
package com.privaria.saloonhair;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privaria.saloonhair.widgets.pulltorefresh.PullToRefreshBase;
import com.privaria.saloonhair.widgets.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pull down at the top and pull up at the bottom of a real ListView, driven by MotionEvents. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    @Test
    public void pullsAtTheEdgesRefreshUntilComplete() {
        // Only create runs before the content is set; start, resume and visible follow once the
        // listener is attached.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        PullToRefreshListView pull = new PullToRefreshListView(activity, null);
        activity.setContentView(pull);
        ListView list = pull.getRefreshableView();
        // Fifty rows overflow the screen, so the list has separate top and bottom edges.
        String[] rows = new String[50];
        Arrays.fill(rows, "row");
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        final List<String> calls = new ArrayList<>();
        pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("down");
                // Sets the header's label while refreshing; the test reads it back from the
                // header's second child.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel("Updated 10:00");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add("up");
            }
        });
        controller.start().resume().visible();
        idle();
        // The indexes follow the layout order: header, list, footer.
        View header = pull.getChildAt(0);
        View footer = pull.getChildAt(2);

        // At the top a pull up is the list's own scroll, not a refresh.
        drag(pull, 300, 100);
        assertTrue(calls.isEmpty());
        list.setSelection(0);
        idle();

        drag(pull, 100, 300);
        assertEquals(Arrays.asList("down"), calls);
        assertTrue(header.getHeight() > 0);
        assertEquals("Updated 10:00", ((TextView) ((ViewGroup) header).getChildAt(1)).getText().toString());
        // A second pull during the refresh starts nothing.
        drag(pull, 100, 300);
        assertEquals(1, calls.size());
        // onRefreshComplete closes the header, and idling lets that finish at zero height.
        pull.onRefreshComplete();
        idle();
        assertEquals(0, header.getHeight());

        // Selecting the last row puts the list at its bottom, where an upward drag fires
        // onPullUpToRefresh.
        list.setSelection(rows.length - 1);
        idle();
        drag(pull, 300, 100);
        assertEquals(Arrays.asList("down", "up"), calls);
        assertTrue(footer.getHeight() > 0);
        pull.onRefreshComplete();
        idle();
        assertEquals(0, footer.getHeight());
    }

    /**
     * Sends a down, five evenly spaced moves 10 ms apart and an up at 60 ms, all at x 100; for
     * example, a drag from 100 to 300 passes through 140, 180, 220, 260 and 300.
     */
    private static void drag(View view, float fromY, float toY) {
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            // The product is a float, so the division by 5 is a float division and the
            // intermediate points keep their fractions.
            float y = fromY + (toY - fromY) * i / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
