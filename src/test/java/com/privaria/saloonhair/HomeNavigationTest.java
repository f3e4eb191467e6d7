/*
 * Signs a user in, then checks that each of nine home buttons starts ChoseActivity with
 * PREF_KEY_POSITION set to its number, 0 to 8. It also checks that ChoseActivity, given each
 * position, shows the matching title and puts the matching fragment class into R.id.content. The
 * button table and the title and fragment arrays use the same position numbers, so a change to one
 * needs the same change in the others.
 */
package com.privaria.saloonhair;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.main.about.AboutTabsFragment;
import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.allservice.ServiceViewPagerFragment;
import com.privaria.saloonhair.main.customers.CustomerListFragment;
import com.privaria.saloonhair.main.email.EmailFragment;
import com.privaria.saloonhair.main.home.HomeActivity;
import com.privaria.saloonhair.main.news.NewsTabsFragment;
import com.privaria.saloonhair.main.order.OrderListFragment;
import com.privaria.saloonhair.main.profile.ProfileFragment;
import com.privaria.saloonhair.main.promotion.PromotionPagerFragment;
import com.privaria.saloonhair.main.reach_us.ReachUsFragment;
import com.privaria.saloonhair.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home buttons open ChoseActivity at their positions, and each position's screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

    @Before
    public void signIn() {
        TestSupport.startBackend();
        // Gson fills only id and name; every other User field keeps Gson's default of null or
        // zero.
        SessionManager.saveUser(new Gson().fromJson("{\"id\":\"1\",\"name\":\"Anna Baker\"}", User.class));
    }

    @Test
    public void menuAndHeaderButtonsOpenTheirPositions() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Menu buttons are wired through android:onClick, the header buttons through onClick(View).
        int[][] buttons = {{R.id.btn_services, 0}, {R.id.btn_order, 1}, {R.id.btn_testimonals, 2},
                {R.id.btn_profile, 3}, {R.id.btn_news, 4}, {R.id.btn_appointment, 5},
                {R.id.btn_reach_us, 6}, {R.id.btn_about_us, 7}, {R.id.btn_promotion, 8}};
        for (int[] button : buttons) {
            // performClick returns true only if a click listener ran, so a button with no handler
            // fails here.
            assertTrue(home.findViewById(button[0]).performClick());
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ChoseActivity.class.getName(), started.getComponent().getClassName());
            // The default of -1 makes a missing extra fail instead of matching position 0.
            assertEquals(button[1], started.getIntExtra("PREF_KEY_POSITION", -1));
        }
    }

    @Test
    public void choseActivityShowsTitleAndFragmentOfEachPosition() {
        int[] titles = {R.string.choose_service, R.string.order_history, R.string.testimonals,
                R.string.profile, R.string.news, R.string.appointment, R.string.reach_us,
                R.string.about, R.string.promotion};
        Class<?>[] fragments = {ServiceViewPagerFragment.class, OrderListFragment.class,
                CustomerListFragment.class, ProfileFragment.class, NewsTabsFragment.class,
                EmailFragment.class, ReachUsFragment.class, AboutTabsFragment.class,
                PromotionPagerFragment.class};
        // 9 is the length of both arrays; a fresh ChoseActivity is built for each position.
        for (int position = 0; position < 9; position++) {
            Intent intent = new Intent().putExtra("PREF_KEY_POSITION", position);
            ChoseActivity chose = Robolectric.buildActivity(ChoseActivity.class, intent).setup().get();
            TextView title = (TextView) chose.findViewById(R.id.tb_tv_title);
            // The message names the position, so a failure points at the row of the table that
            // differs.
            assertEquals("title at " + position, chose.getString(titles[position]), title.getText().toString());
            // Looking up by the container id finds the fragment that ChoseActivity placed in
            // R.id.content.
            Fragment content = chose.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals("fragment at " + position, fragments[position], content.getClass());
        }
    }
}
