/*
 * Screen that shows only the location map. It uses the shared activity_main layout with a titled
 * toolbar, and initData places a fresh ContactLocationFragment into its content container.
 */
package com.privaria.saloonhair.main.reach_us;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseLayoutActivity;

public class LocationInMapActivity extends BaseLayoutActivity {

    @Override
    protected NavigationType getNavigationType() {
        return NavigationType.NAVI;
    }

    @Override
    protected void initComponents() {

    }

    @Override
    protected boolean isTransparent() {
        return false;
    }

    @Override
    protected boolean isToolbarOverride() {
        return false;
    }

    @Override
    protected int setupLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindViews() {
        setToolbarTitleRes(R.string.location_our);
    }

    @Override
    protected void initData() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment firstFragment = ContactLocationFragment.newInstance();

        FragmentTransaction ft = fm.beginTransaction();
        // replace removes any fragment already in R.id.content, so running this again still leaves
        // a single map fragment.
        ft.replace(R.id.content, firstFragment);
        // commit is asynchronous, so the fragment is attached on a later pass of the main thread,
        // not before initData returns.
        ft.commit();
    }
}
