/*
 * Hosts a tab bar over a ViewPager with two pages: contact details first and the map second.
 * initViews binds both views, creates the child fragments once and hands them to a
 * ContactPagerAdapter. The TabLayout is then linked to the pager so its tabs follow the adapter's
 * titles.
 */
package com.privaria.saloonhair.main.reach_us;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;

import java.util.ArrayList;

public class ReachUsFragment extends BaseFragment {

    // Components
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ContactSocialFragment socialFragment;
    private ContactLocationFragment locationFragment;

    public ReachUsFragment() {
    }

    public static ReachUsFragment newInstance() {
        ReachUsFragment fragment = new ReachUsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View v) {
        viewPager = (ViewPager) v.findViewById(R.id.pagerSliderContact);
        tabLayout = (TabLayout) v.findViewById(R.id.tab_layout);

        // The null checks keep the same child instances if initViews runs again for a re-created
        // view, because these fields outlive the view.
        if (socialFragment == null)
            socialFragment = new ContactSocialFragment();
        if (locationFragment == null)
            locationFragment = new ContactLocationFragment();

        setupViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reach_us;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {

    }

    public void setupViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        // List order sets page order, and it must match the adapter's titles: index 0 is social
        // and index 1 is location.
        fragments.add(socialFragment);
        fragments.add(locationFragment);

        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new ContactPagerAdapter(getActivity(), getChildFragmentManager(), fragments));
        tabLayout.setupWithViewPager(viewPager);
    }
}
