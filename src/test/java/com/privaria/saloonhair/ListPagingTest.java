/*
 * Drives ListServiceSpaVM through its pages against the backend, polling with
 * TestSupport.idleUntil until the list grows. An anonymous BaseViewModelList whose search matches
 * nothing then checks the empty state. A second test lays out MenuLeftAdapter rows in a
 * RecyclerView of fixed size and checks each row's text, badge and background, and the position a
 * tap reports. The view models take the started HomeActivity as their context.
 */
package com.privaria.saloonhair;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.vm.BaseViewModelList;
import com.privaria.saloonhair.listener.OnItemClickListener;
import com.privaria.saloonhair.main.allservice.ListServiceSpaVM;
import com.privaria.saloonhair.main.home.HomeActivity;
import com.privaria.saloonhair.main.menu.MenuLeftAdapter;
import com.privaria.saloonhair.model.MenuLeft;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Paging of the list view models against the backend stand-in, and the left menu rows. */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {

    private static HomeActivity startHome() {
        TestSupport.startBackend();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Builds a poll condition for idleUntil that turns true once the model holds more than size
     * items; passing the current size therefore waits for growth.
     */
    private static Callable<Boolean> sizeAbove(final BaseViewModelList model, final int size) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return model.getListData().size() > size;
            }
        };
    }

    @Test
    public void servicesPageUntilTheLastAndEmptyAnswerShowsEmptyState() throws Exception {
        HomeActivity home = startHome();
        final ListServiceSpaVM services = new ListServiceSpaVM(home);
        // No load is asked for here; the test expects that creating the model fetches page 1.
        TestSupport.idleUntil(sizeAbove(services, 0));
        // 12 services at 9 a page: page 1 holds 9, page 2 the other 3 after them.
        assertEquals(9, services.getListData().size());
        // GONE means the empty state is hidden while the list has data.
        assertEquals(View.GONE, services.isDataAvailable.get());
        // Kept so the test can later prove that page 2 was appended rather than the list rebuilt.
        Object first = services.getListData().get(0);

        services.loadMore();
        TestSupport.idleUntil(sizeAbove(services, 9));
        assertEquals(2, services.getPage());
        assertEquals(12, services.getListData().size());
        // The same object is still first, so loading page 2 added to the list instead of replacing
        // it.
        assertSame(first, services.getListData().get(0));
        // Index 11 is the last item: 9 from page 1 plus 3 from page 2, minus one.
        assertEquals(ServiceSpa.class, services.getListData().get(11).getClass());

        // Page 2 was the last: no page 3 is asked for.
        services.loadMore();
        // Checked at once, with no waiting: page 2 is the last page, so loadMore must not move to
        // page 3.
        assertEquals(2, services.getPage());

        // A page that answers with no items shows the empty state.
        final BaseViewModelList none = new BaseViewModelList(home) {
            @Override
            public void getData(int page) {
                ApiService.searchServices("no such service", new ApiCallbacks.ResponseListener() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        // optInt returns 0 when total_page is absent; the test expects this call
                        // to leave the empty state visible.
                        checkLoadingMoreComplete(response.getJsonObject().optInt("total_page"));
                    }

                    @Override
                    public void onError(String error) {
                    }
                });
            }

            @Override
            public RecyclerView.LayoutManager getLayoutManager() {
                return new LinearLayoutManager(self);
            }
        };
        // Page 1 is requested directly.
        none.getData(1);
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return none.isDataAvailable.get() == View.VISIBLE;
            }
        });
        // The empty state appears while the list stays at zero items.
        assertEquals(0, none.getListData().size());
    }

    @Test
    public void menuLeftRowsShowItemsAndReportTaps() {
        HomeActivity home = startHome();
        // The test expects the first boolean to pick the accent background (true for Home) and the
        // second to show the tv_new badge (true for News).
        ArrayList<MenuLeft> items = new ArrayList<>(Arrays.asList(
                new MenuLeft(R.drawable.bg1, "Home", true, false),
                new MenuLeft(R.drawable.bg2, "News", false, true)));
        // A one-element array lets the anonymous listener store a value the test can read
        // afterwards; it stays -1 until a row is tapped.
        final int[] tapped = {-1};
        RecyclerView list = new RecyclerView(home);
        list.setLayoutManager(new LinearLayoutManager(home));
        list.setAdapter(new MenuLeftAdapter(items, home, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tapped[0] = position;
            }
        }));
        // A RecyclerView that is not attached to a window does not lay itself out. Measuring it
        // exactly at 480×800 and laying it out makes the adapter bind the rows, so getChildAt can
        // return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View home0 = list.getChildAt(0);
        View news1 = list.getChildAt(1);
        assertEquals("Home", ((TextView) home0.findViewById(R.id.tv_item_menu)).getText().toString());
        assertEquals(View.GONE, home0.findViewById(R.id.tv_new).getVisibility());
        assertEquals(View.VISIBLE, news1.findViewById(R.id.tv_new).getVisibility());
        int accent = home.getResources().getColor(R.color.colorAccent);
        // The cast expects the adapter to set a plain colour background; any other drawable type
        // would throw ClassCastException.
        assertEquals(accent, ((android.graphics.drawable.ColorDrawable) home0.getBackground()).getColor());
        assertEquals(home.getResources().getColor(R.color.transparent),
                ((android.graphics.drawable.ColorDrawable) news1.getBackground()).getColor());

        // Tapping the second row must report position 1 to the listener.
        news1.performClick();
        assertEquals(1, tapped[0]);
    }
}
