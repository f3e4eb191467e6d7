/*
 * Hosts the order detail screen. beforeInit reads the order id from the launching intent's
 * "PREF_KEY_ID" extra, and createViewModel hands that id to OrderDetailsVM, which loads and
 * exposes the detail. initData sets the toolbar title and keeps the binding typed as
 * OrderDetailsBinding. createViewModel depends on beforeInit having run first; otherwise orderId
 * is still 0.
 */
package com.privaria.saloonhair.main.order;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseActivity.NavigationType;
import com.privaria.saloonhair.base.ui.BaseBindingActivity;
import com.privaria.saloonhair.base.vm.BaseViewModel;
import com.privaria.saloonhair.databinding.OrderDetailsBinding;

public class OrderDetailsActivity extends BaseBindingActivity {

    private OrderDetailsVM orderDetailsViewModel;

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

    private int orderId;

    @Override
    protected boolean isToolbarOverride() {
        return false;
    }

    @Override
    protected BaseViewModel createViewModel() {
        orderDetailsViewModel = new OrderDetailsVM(this,orderId);
        return orderDetailsViewModel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        setToolbarTitleRes(R.string.order_details);
        orderDetailsBinding = (OrderDetailsBinding) binding;
    }

    @Override
    protected void beforeInit() {
        super.beforeInit();
        // getExtras is used directly, so the activity must be launched with a bundle; if the key
        // is absent, getInt returns its default of 0.
        orderId = getIntent().getExtras().getInt("PREF_KEY_ID");
    }

    OrderDetailsBinding orderDetailsBinding;
}
