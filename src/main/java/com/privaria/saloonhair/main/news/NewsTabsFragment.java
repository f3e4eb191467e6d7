/*
 * Builds the news screen: a ViewPager holding the recent, popular and featured list fragments, and
 * a TabLayout whose tab labels come from NewsPagerAdapter.getPageTitle.
 */
package com.privaria.saloonhair.main.news;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;

import java.util.ArrayList;

public class NewsTabsFragment extends BaseFragment {
	
	public static NewsTabsFragment newInstance() {
		NewsTabsFragment fragment = new NewsTabsFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initViews(View view) {
		ViewPager viewPager = (ViewPager) view.findViewById(R.id.pagerSliderBlog);
		// This order sets both the page order and the tab titles, because NewsPagerAdapter assigns
		// titles by position.
		ArrayList<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new RecentNewsFragment());
		fragments.add(new PopularNewsFragment());
		fragments.add(new FeaturedNewsFragment());

		// The child fragment manager ties the page fragments to this fragment's lifecycle rather
		// than the activity's.
		NewsPagerAdapter adapter = new NewsPagerAdapter(getActivity(), getChildFragmentManager(),
				fragments);
		viewPager.setAdapter(adapter);
		
		TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
		tabLayout.setupWithViewPager(viewPager);
	}

	@Override
	protected int getLayoutId() {
		return  R.layout.fragment_newevent;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void afterViews() {

	}
}
