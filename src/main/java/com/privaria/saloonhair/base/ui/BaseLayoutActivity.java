package com.privaria.saloonhair.base.ui;

import android.os.Bundle;

/**
 * Fixes the order after the shell is built: beforeInit, inflating content into contentFrame,
 * initViews, then initData.
 */
public abstract class BaseLayoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeInit();
        inflateContent();
        initViews();
        initData();
    }

    /**
     * Abstract Methods
     */
    protected abstract int getContentLayoutId();

    protected abstract void initViews();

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
        getLayoutInflater().inflate(getContentLayoutId(), contentFrame);
    }

}
