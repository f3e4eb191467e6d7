/*
 * Supplies the caller-built list of news fragments to a ViewPager and titles the first three
 * positions with the recent, popular and featured strings.
 */
package com.privaria.saloonhair.main.news;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privaria.saloonhair.R;

import java.util.ArrayList;

public class NewsPagerAdapter extends FragmentPagerAdapter {
	
	ArrayList<Fragment> fragments;
	Context context;
	
	
	public NewsPagerAdapter(Context context,FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.context=context;
		this.fragments = fragments;
	}
	
	@Override
	public int getCount() {
		return fragments.size();
	}
	
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		String title = "";
		// Positions past 2 get an empty title. Titles follow list position, so the caller must add
		// fragments in recent, popular, featured order.
		switch (position) {
		case 0:
			title = context.getResources().getString(R.string.recent);
			break;
		case 1:
			title = context.getResources().getString(R.string.popular);
			break;
		case 2:
			title = context.getResources().getString(R.string.featured);
			break;
		}
		return title;
	}
	
}
