/*
 * Shows one promotion. initData keeps the intent extras in the public extras field, sets the
 * toolbar title, and places a new SaleOffDetailFragment into the content container. That fragment
 * then reads title, content and image from extras. The field is assigned before the fragment
 * transaction is committed.
 */
package com.privaria.saloonhair.main.promotion;

import android.os.Bundle;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseActivity.NavigationType;
import com.privaria.saloonhair.base.ui.BaseLayoutActivity;

public class DetailPromotionActivity extends BaseLayoutActivity {
    public Bundle extras;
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
    }

    @Override
    protected void initData() {
        extras = getIntent().getExtras();

        setToolbarTitleRes(R.string.detail_promotion);

        getSupportFragmentManager().beginTransaction().replace(R.id.content, SaleOffDetailFragment.newInstance()).commit();
    }
}
