/*
 * Checks the services grid, the search results and the search's loading indicators, each screen
 * started by an intent under Robolectric against the backend started in setUp. Both screens load
 * on OkHttp threads, so every check of a list first polls with TestSupport.idleUntil, which idles
 * the main looper until the views are filled. The offline test sets a disconnected active network
 * before the search screen starts, and startSearch builds that screen for a given key.
 */
package com.privaria.saloonhair;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.allservice.SearchActivity;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.main.home.HomeActivity;
import com.privaria.saloonhair.model.spa.ServiceSpa;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service chooser, the search screen and the loading indicator around their
 * requests, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @Before
    public void setUp() {
        // Started before any activity, so the first request gets an answer.
        TestSupport.startBackend();
        // The home screen measures the screen the service cells are sized from.
        Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the id is not found under parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void chooserShowsFirstPageOfServicesAndOpensDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 0);
        final ChoseActivity activity = Robolectric.buildActivity(ChoseActivity.class, intent).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // The grid is created together with its pager page, so both its existence and its first
        // child are polled.
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rcv_data);
                return grid != null && grid.getChildCount() > 0;
            }
        });
        // Page 1 of the backend holds nine services: one pager page of nine cells.
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(1, pager.getAdapter().getCount());
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rcv_data);
        // The adapter counts all nine services, not only the cells laid out on screen.
        assertEquals(9, grid.getAdapter().getItemCount());

        // Haircut's best treatment discount is 10; Blow Dry has none.
        final View first = grid.getChildAt(0);
        assertEquals("Haircut", text(first, R.id.tv_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_sale).getVisibility());
        // The discount is written as a double followed by %, so 10 shows as 10.0%.
        assertEquals("10.0%", text(first, R.id.tv_sale));
        View fourth = grid.getChildAt(3);
        assertEquals("Blow Dry", text(fourth, R.id.tv_name));
        // A service with no discount hides the whole sale badge.
        assertEquals(View.GONE, fourth.findViewById(R.id.view_sale).getVisibility());
        // The first gallery image arrives from the backend.
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The image arrives asynchronously, so the cell is polled until its ImageView
                // holds a drawable.
                return ((ImageView) first.findViewById(R.id.img_avatar)).getDrawable() != null;
            }
        });

        // The click starts the detail screen with the service as a Parcelable under
        // PREF_KEY_OBJECT.
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailServiceActivity.class.getName(), next.getComponent().getClassName());
        ServiceSpa service = next.getExtras().getParcelable("PREF_KEY_OBJECT");
        assertEquals("Haircut", service.getName());
    }

    @Test
    public void searchListsMatchesAndRefreshShowsLoading() throws Exception {
        // startSearch passes the key as the KEY_SEARCH extra.
        final SearchActivity activity = startSearch("curl");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_data);
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getChildCount() > 0;
            }
        });
        // "curl" is in the descriptions of Blow Dry and Perm only.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Blow Dry", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("Perm", text(list.getChildAt(1), R.id.tv_name));

        // A pull reloads: the spinner and the progress bar show until the answer is in.
        final ProgressBar progress = (ProgressBar) activity.findViewById(R.id.progress);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.sw_contacts);
        // Set by hand because onRefresh is called directly below and no swipe gesture has turned
        // the spinner on.
        swipe.setRefreshing(true);
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        ((SwipeRefreshLayout.OnRefreshListener) fragment).onRefresh();
        // Checked before any idling, so the progress bar must be shown synchronously within
        // onRefresh.
        assertEquals(View.VISIBLE, progress.getVisibility());
        TestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The spinner going off marks the end of the reload.
                return !swipe.isRefreshing();
            }
        });
        // Still two matches after the reload, so the refresh replaces the list rather than adding
        // to it.
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());

        // Made again by the system (after a rotation, say) from its class and arguments, the list
        // still shows the search's results.
        Fragment again = Fragment.instantiate(activity, fragment.getClass().getName(), fragment.getArguments());
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, again).commitNow();
        final RecyclerView results = (RecyclerView) again.getView().findViewById(R.id.rcv_data);
        TestSupport.idleUntil(() -> results.getAdapter().getItemCount() > 0);
        assertEquals(2, results.getAdapter().getItemCount());
    }

    @Test
    public void searchOfflineShowsNetworkMessage() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before the screen starts, so the search sees no connection from its first request.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SearchActivity activity = startSearch("curl");
        // Offline, the screen shows this toast and its list holds no items.
        assertEquals(activity.getString(R.string.msg_connection_network_error), ShadowToast.getTextOfLatestToast());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_data);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /**
     * Builds SearchActivity through create, start and resume with the key as an extra, and fails
     * at once if the layout has no results list.
     */
    private SearchActivity startSearch(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("KEY_SEARCH", key);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertNotNull(activity.findViewById(R.id.rcv_data));
        return activity;
    }
}
