package com.privaria.saloonhair.base.ui;

import android.os.Bundle;

/**
 * Fixes the order after the shell is built: beforeInit, inflating content into contentFrame,
 * bindViews, then initData.
 */
public abstract class BaseLayoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInit();
        inflateContent();
        bindViews();
        initData();
    }

    /**
     * Abstract Methods
     */
    protected abstract int setupLayout();

    protected abstract void bindViews();

    protected abstract void initData();

    /**
     * Before Initialize
     */
    protected void beforeInit() { }

    /**
     * Content Inflate
     */
    private void inflateContent() {
        // Attached straight to contentFrame as root; contentFrame must already exist.
        getLayoutInflater().inflate(setupLayout(), contentFrame);
    }

}
