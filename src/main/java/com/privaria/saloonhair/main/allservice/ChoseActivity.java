/*
 * Hosts one of nine screens in the shared main layout, picked by the integer extra
 * "PREF_KEY_POSITION" from the launching intent. initComponents reads that index, the base class's
 * transparency and toolbar hooks answer from it, and initData swaps the matching fragment into
 * R.id.content and sets the toolbar title. Index 0, the service picker, is the only screen drawn
 * full screen with an overridden toolbar. An index outside 0 to 8 leaves the content area empty
 * and the title unchanged.
 */
package com.privaria.saloonhair.main.allservice;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseActivity.NavigationType;
import com.privaria.saloonhair.base.ui.BaseLayoutActivity;
import com.privaria.saloonhair.main.about.AboutTabsFragment;
import com.privaria.saloonhair.main.email.EmailFragment;
import com.privaria.saloonhair.main.customers.CustomerListFragment;
import com.privaria.saloonhair.main.news.NewsTabsFragment;
import com.privaria.saloonhair.main.order.OrderListFragment;
import com.privaria.saloonhair.main.profile.ProfileFragment;
import com.privaria.saloonhair.main.promotion.PromotionPagerFragment;
import com.privaria.saloonhair.main.reach_us.ReachUsFragment;
import com.privaria.saloonhair.util.AppUtils;

public class ChoseActivity extends BaseLayoutActivity {

    /**
     * Screen index from the launching intent, 0 when the extra is absent. isTransparent,
     * isToolbarOverride and inflateContent all branch on it, so it must be set before any of them
     * runs.
     */
    private int position;
    @Override
    protected NavigationType getNavigationType() {
        return NavigationType.NAVI;
    }

    @Override
    protected void initComponents() {
        position = getIntent().getIntExtra("PREF_KEY_POSITION", 0);
    }

    @Override
    protected boolean isTransparent() {
        boolean result = false;

        // Only index 0 is transparent. setFullScreen is a side effect of this query, so it happens
        // whenever the base class asks.
        switch (position) {
            case 0:
                AppUtils.setFullScreen(this);
                result = true;
            break;
        }

        return result;
    }

    @Override
    protected boolean isToolbarOverride() {
        boolean result = false;

        // Kept in step with isTransparent: index 0 alone overrides the toolbar, and every other
        // index keeps the default one.
        switch (position) {
            case 0:
                result = true;
                break;
        }

        return result;
    }

    @Override
    protected int setupLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void initData() {
        inflateContent();
    }

    /**
     * Each case sets the title and replaces whatever sits in R.id.content with a fresh fragment,
     * so a repeat call swaps the screen instead of stacking another one. For example, index 5
     * gives the appointment title over an EmailFragment. Unmatched indexes change nothing.
     */
    private void inflateContent(){
        switch (position){
            case 0:
                setToolbarTitleRes(R.string.choose_service);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, ServiceViewPagerFragment.newInstance()).commit();
                break;
            case 1:
                setToolbarTitleRes(R.string.order_history);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, OrderListFragment.newInstance()).commit();
                break;
            case 2:
                setToolbarTitleRes(R.string.testimonals);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, CustomerListFragment.newInstance()).commit();
                break;
            case 3:
                setToolbarTitleRes(R.string.profile);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, ProfileFragment.newInstance()).commit();
                break;
            case 4:
                setToolbarTitleRes(R.string.news);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, NewsTabsFragment.newInstance()).commit();
                break;
            case 5:
                setToolbarTitleRes(R.string.appointment);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, EmailFragment.newInstance()).commit();
                break;
            case 6:
                setToolbarTitleRes(R.string.reach_us);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, ReachUsFragment.newInstance()).commit();
                break;
            case 7:
                setToolbarTitleRes(R.string.about);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, AboutTabsFragment.newInstance()).commit();
                break;
            case 8:
                setToolbarTitleRes(R.string.promotion);
                getSupportFragmentManager().beginTransaction().replace(R.id.content, PromotionPagerFragment.newInstance()).commit();
                break;
        }
    }
}
