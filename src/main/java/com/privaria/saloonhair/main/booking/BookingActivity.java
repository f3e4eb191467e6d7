/*
 * Hosts the booking flow. It reads the treatment and the order from the launching intent's extras
 * and keeps them in public fields, which OrderConfirmFragment later reads back through
 * getActivity(). It then shows OrderInfoFragment in R.id.content, passing the whole extras bundle
 * as that fragment's arguments.
 */
package com.privaria.saloonhair.main.booking;

import android.os.Bundle;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseActivity;
import com.privaria.saloonhair.base.ui.BaseLayoutActivity;
import com.privaria.saloonhair.model.spa.Order;
import com.privaria.saloonhair.model.spa.Treatment;

public class BookingActivity extends BaseLayoutActivity {

    private Bundle extras;
    public Treatment treatment;
    public Order order;

    @Override
    protected BaseActivity.NavigationType getNavigationType() {
        return BaseActivity.NavigationType.NAVI;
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

        // The launching intent must carry extras, and both parcelables are read by key. The
        // setArguments call below replaces the empty bundle that newInstance attached.
        extras = getIntent().getExtras();
        treatment = extras.getParcelable("PREF_KEY_TREATMENT");
        order = extras.getParcelable("PREF_KEY_ORDER");
        OrderInfoFragment orderInfoFragment = OrderInfoFragment.newInstance();
        orderInfoFragment.setArguments(extras);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, orderInfoFragment)
                .commit();
    }

    @Override
    protected void initData() {

    }
}
