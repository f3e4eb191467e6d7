/*
 * Opens ChoseActivity at position 4, which the test expects to show a pager of three news tabs,
 * each holding a PullToRefreshListView. It waits for page 1 (five rows) in each tab. Synthetic
 * touch events then pull up at the list's end, loading page 2 and then the end-of-pages toast, and
 * the last row opens its detail screen. A second test makes next-page calls fail and checks that
 * each failure leaves five rows and that a later pull retries. BookingTest.settle runs after every
 * pager switch or scroll.
 */
package com.privaria.saloonhair;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.news.BlogDetailActivity;
import com.privaria.saloonhair.model.NewEvent;
import com.privaria.saloonhair.widgets.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tabs list page 1 of their kind, a pull up at the end loads the next page, a
 * pull past the last page says so, and a row opens the blog detail.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void tabsPageAndOpenDetail() throws Exception {
        TestSupport.startBackend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 4);
        ChoseActivity activity = Robolectric.buildActivity(ChoseActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pagerSliderBlog);

        // Page 1 (five rows) of each kind: newest, most read, featured
        ListView recent = list(pager, 0);
        ListView popular = list(pager, 1);
        // Tabs 0 and 1 are waited for together without switching pages; tab 2 is read only after
        // it is made current.
        TestSupport.idleUntil(() -> recent.getCount() == 5 && popular.getCount() == 5);
        assertEquals("Meet our new stylist", title(recent, 1));
        assertEquals("Keratin explained", title(popular, 1));
        // The pager switches without animation and is settled before the third tab's list is
        // looked up.
        pager.setCurrentItem(2, false);
        BookingTest.settle();
        ListView featured = list(pager, 2);
        TestSupport.idleUntil(() -> featured.getCount() == 5);
        assertEquals("Caring for curly hair", title(featured, 1));

        // Pull up at the end of Featured: page 2 (one more row); once more: the end message
        pullUpAtEnd(featured);
        // 6 is the five rows of page 1 plus the one row of page 2.
        TestSupport.idleUntil(() -> featured.getCount() == 6);
        // Runs every task due within the next second before pulling again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        pullUpAtEnd(featured);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A pull past the last page adds no rows and shows the endPage toast.
        assertEquals(activity.getString(R.string.endPage), ShadowToast.getTextOfLatestToast());

        // The last row opens its blog detail
        View lastRow = featured.getChildAt(featured.getChildCount() - 1);
        assertEquals("Gift cards are here", ((TextView) lastRow.findViewById(R.id.txtNewTitle)).getText().toString());
        lastRow.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The intent the row started is used to build BlogDetailActivity, whose content view must
        // show the content of item 5.
        BlogDetailActivity blog = Robolectric.buildActivity(BlogDetailActivity.class, opened).setup().get();
        assertEquals(((NewEvent) featured.getAdapter().getItem(5)).getContent(),
                ((TextView) blog.findViewById(R.id.ContentNews)).getText().toString());
    }

    /** On each tab a next page that fails ends the pull, and the next pull up asks for it again. */
    @Test
    public void failedNextPageEndsThePullAndIsAskedAgain() throws Exception {
        TestSupport.startBackend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 4);
        ChoseActivity activity = Robolectric.buildActivity(ChoseActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pagerSliderBlog);
        // Each tab is made current and settled first, so its fragment has a view for list() to
        // read.
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab, false);
            BookingTest.settle();
            ListView rows = list(pager, tab);
            TestSupport.idleUntil(() -> rows.getCount() == 5);
            for (String failure : new String[]{"error", "offline"}) {
                // Each failure kind is set for "news" calls in turn; the pull must end with the
                // row count still five.
                TestSupport.failCalls(failure, "news");
                pullUpAtEnd(rows);
                // The progress view going GONE marks the end of the pull.
                TestSupport.idleUntil(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
                shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(5, rows.getCount());
            }
            // With "offline" passed again and no call name, the test expects the next pull to load
            // the next page.
            TestSupport.failCalls("offline");
            pullUpAtEnd(rows);
            TestSupport.idleUntil(() -> rows.getCount() > 5);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Reaches the ListView inside the tab fragment's PullToRefreshListView; getView() is null
     * until the fragment has created its view, so the tab must have been shown first.
     */
    private static ListView list(ViewPager pager, int tab) {
        android.support.v4.app.Fragment page =
                ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return ((PullToRefreshListView) page.getView().findViewById(R.id.lvNewEvent)).getRefreshableView();
    }

    /**
     * Reads the title from the adapter's item rather than from a row view, so rows scrolled off
     * screen can be read too.
     */
    private static String title(ListView list, int row) {
        return ((NewEvent) list.getAdapter().getItem(row)).getTitle();
    }

    /** Scrolls to the last row, then drags the finger up over most of the list and lets go. */
    private static void pullUpAtEnd(ListView list) {
        // Jumps to the last row, so the list sits at its end, where a pull up must begin.
        list.setSelection(list.getCount() - 1);
        BookingTest.settle();
        // Touch events go to the list's parent, the view that handles the pull gesture.
        View pull = (View) list.getParent();
        // The drag runs from 90% to 10% of the height; at 800 px that is from 720 down to 80, with
        // one middle move at 400.
        float from = pull.getHeight() * 0.9f;
        float to = pull.getHeight() * 0.1f;
        long t = SystemClock.uptimeMillis();
        // Every event shares the down time t and moves 10 ms apart, at x = 10 with no meta state.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (from + to) / 2, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, to, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, to, 0));
        BookingTest.settle();
    }
}
