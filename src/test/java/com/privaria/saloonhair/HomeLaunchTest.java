/*
 * Starts the app the way the launcher does and checks the home screen. The menu buttons must be
 * visible with a real width, the header must be signed out, ScreenMetrics must record the bar
 * heights, and the banner pager must advance when the main looper's clock moves five seconds. A
 * second test recreates HomeActivity and checks that every banner page still has an image.
 * launch() is static so other tests can reuse it; it always starts the backend first.
 */
package com.privaria.saloonhair;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.main.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTest {

    /** The manifest's launcher activity, started the way the launcher starts it. */
    @SuppressWarnings("unchecked")
    static Activity launch() throws Exception {
        // The backend is started before the activity is built, so anything the screen loads during
        // setup() gets an answer.
        TestSupport.startBackend();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        // Resolves the MAIN/LAUNCHER entry of the manifest rather than naming a class, so the test
        // follows whichever activity the manifest declares.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and making it visible, so views
        // are laid out when the checks run.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launcherShowsMenuAndSignedOutHeader() throws Exception {
        Activity home = launch();
        assertEquals("com.privaria.saloonhair.main.home.HomeActivity", home.getClass().getName());
        int[] buttons = {R.id.btn_services, R.id.btn_testimonals, R.id.btn_appointment,
                R.id.btn_reach_us, R.id.btn_news, R.id.btn_about_us};
        for (int id : buttons) {
            View button = home.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative, so a width above 0 means the
            // button was given an explicit pixel width.
            assertTrue(button.getLayoutParams().width > 0);
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_sign_in).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_sign_up).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_sign_out).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_loged).getVisibility());

        // The bar heights it measured: the system's status bar and the toolbar's
        int statusBar = home.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is missing, and getDimensionPixelSize(0) would
        // then throw Resources.NotFoundException.
        assertEquals(home.getResources().getDimensionPixelSize(statusBar), ScreenMetrics.statusBarHeight);
        // The toolbar's laid-out height must equal the action bar height stored in ScreenMetrics.
        assertEquals(home.findViewById(R.id.toolbar).getHeight(), ScreenMetrics.actionBarHeight);

        // The banner pager advances every 5 seconds.
        ViewPager banner = home.findViewById(R.id.view_pager);
        int page = banner.getCurrentItem();
        // idleFor runs every task due within the next 5 seconds, and the test expects exactly one
        // step: page n becomes n + 1.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(page + 1, banner.getCurrentItem());
    }

    @Test
    public void recreatedHomeShowsItsBanners() throws Exception {
        TestSupport.startBackend();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // recreate() destroys the activity and builds it again as on a configuration change, so
        // the banner must be rebuilt for the new instance.
        controller.recreate();
        ViewPager banner = controller.get().findViewById(R.id.view_pager);
        // Requiring at least one page keeps the loop below from passing on an empty pager; each
        // page's R.id.img must then hold a drawable.
        assertTrue(banner.getChildCount() > 0);
        for (int i = 0; i < banner.getChildCount(); i++) {
            assertNotNull(((ImageView) banner.getChildAt(i).findViewById(R.id.img)).getDrawable());
        }
    }
}
