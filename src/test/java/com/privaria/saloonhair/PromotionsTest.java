/*
 * Opens ChoseActivity on the promotions pager, checks the rows each tab's fragment loads from the
 * backend, and follows a tap into DetailPromotionActivity. It then rebuilds the featured fragment
 * from its class and arguments. Tabs are reached through the pager's FragmentPagerAdapter and each
 * fragment's rcv_data list, so a tab can be read only after its fragment has a view.
 */
package com.privaria.saloonhair;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.promotion.DetailPromotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Three tabs of promotions (newest, most viewed, featured); a tap opens the promotion's
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

    @Test
    public void tabsListPromotionsAndTapOpensDetail() throws Exception {
        TestSupport.startBackend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseActivity.class)
                .putExtra("PREF_KEY_POSITION", 8);
        ChoseActivity activity = Robolectric.buildActivity(ChoseActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pagerSliderPromotion);

        // With the pager on tab 0, only the first two fragments have views; the fragment for tab 2
        // is created once the pager moves beside it, which is why it is read later.
        RecyclerView recent = rows(pager, 0);
        RecyclerView popular = rows(pager, 1);
        // The adapters stay null until each list's data arrives, so reading counts before this
        // would throw.
        TestSupport.idleUntil(() -> recent.getAdapter() != null && popular.getAdapter() != null);
        assertEquals(5, recent.getAdapter().getItemCount());
        assertEquals("20% off balayage", title(recent, 0));
        assertEquals("Bring a friend", title(popular, 0));
        // Passing false skips the scroll animation, so the page switch completes in the next
        // settle.
        pager.setCurrentItem(2, false);
        BookingTest.settle();
        RecyclerView featured = rows(pager, 2);
        TestSupport.idleUntil(() -> featured.getAdapter() != null);
        assertEquals(3, featured.getAdapter().getItemCount());
        // Position 2 is the third featured row, and the detail screen opened below must show the
        // same promotion.
        assertEquals("Student Tuesdays", title(featured, 2));

        // findViewHolderForAdapterPosition returns null for rows not laid out; title() has already
        // settled this list.
        featured.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        DetailPromotionActivity detail = Robolectric.buildActivity(DetailPromotionActivity.class, opened).setup().get();
        assertEquals("Student Tuesdays", text(detail.findViewById(R.id.tvTitleDetailSale)));
        assertEquals("Show a valid student card on Tuesdays and get 10% off any cut.",
                text(detail.findViewById(R.id.tvContentDetailSale)));

        // Made again by the system (after a rotation, say) from its class and arguments, the
        // featured list still lists the featured ones
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        // Builds the fragment the way the system does on re-creation, from only its class name and
        // arguments, so whatever makes the list featured must travel in those arguments.
        Fragment again = Fragment.instantiate(activity, shown.getClass().getName(), shown.getArguments());
        // commitNow attaches the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, again).commitNow();
        final RecyclerView rows = again.getView().findViewById(R.id.rcv_data);
        TestSupport.idleUntil(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    /**
     * Needs getItem for the tab to return a fragment whose view exists; otherwise getView is null
     * and the call throws.
     */
    private static RecyclerView rows(ViewPager pager, int tab) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rcv_data);
    }

    /** The title the row shows, once the list is laid out. */
    private static String title(RecyclerView rows, int position) {
        // settle lays out the rows so the view holder for the position exists.
        BookingTest.settle();
        return text(rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtSaleTitle));
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
