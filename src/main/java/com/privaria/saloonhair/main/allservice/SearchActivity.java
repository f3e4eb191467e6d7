/*
 * Shows the search results for the term passed as the "KEY_SEARCH" extra. It places a
 * ServiceListFragment built from that term into R.id.content, under a "search" toolbar title.
 */
package com.privaria.saloonhair.main.allservice;

import android.os.Bundle;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseActivity.NavigationType;
import com.privaria.saloonhair.base.ui.BaseLayoutActivity;

public class SearchActivity extends BaseLayoutActivity {
    private String searchKey = "";
    private Bundle extras;

    @Override
    protected NavigationType getNavigationType() {
        return NavigationType.NAVI;
    }

    @Override
    protected void initComponents() {
        // The launching intent must carry extras, or this line throws. A missing "KEY_SEARCH"
        // yields null, and the fragment cannot compare a null term.
        extras = getIntent().getExtras();
        searchKey = extras.getString("KEY_SEARCH");
        // The fragment is added here in initComponents, while the toolbar title waits for
        // initData.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, ServiceListFragment.newInstance(searchKey)).commit();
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

    }

    @Override
    protected void initData() {
        setToolbarTitleRes(R.string.search);
    }
}
