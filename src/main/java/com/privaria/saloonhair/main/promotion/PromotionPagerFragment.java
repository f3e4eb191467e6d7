/*
 * Builds the promotions screen as three swipeable pages: recent, popular and featured, each a
 * PromotionListFragment created with its type. A TabLayout is linked to the pager. The pages go to
 * NewsPagerAdapter with the child fragment manager because they are nested inside this fragment.
 */
package com.privaria.saloonhair.main.promotion;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.main.news.NewsPagerAdapter;

import java.util.ArrayList;

public class PromotionPagerFragment extends BaseFragment {

    public static PromotionPagerFragment newInstance(){
        PromotionPagerFragment fragment = new PromotionPagerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View v) {
        ViewPager pager = v.findViewById(R.id.pagerSliderPromotion);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(PromotionListFragment.newInstance(PromotionListFragment.PromotionType.Recent));
        fragments.add(PromotionListFragment.newInstance(PromotionListFragment.PromotionType.Popular));
        fragments.add(PromotionListFragment.newInstance(PromotionListFragment.PromotionType.Feature));

        // Page order is the list order above; setupWithViewPager creates one tab per page and
        // takes the tab labels from the adapter's page titles.
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getActivity(),getChildFragmentManager(), fragments);

        pager.setAdapter(newsPagerAdapter);
        TabLayout tabLayout = v.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(pager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_saleoff;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {

    }
}
