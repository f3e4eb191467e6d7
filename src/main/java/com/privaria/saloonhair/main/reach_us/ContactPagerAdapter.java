/*
 * Pager adapter that serves a fixed, caller-supplied list of fragments, one per page, with the
 * page count equal to the list size. Tab titles come from string resources for positions 0 and 1
 * only.
 */
package com.privaria.saloonhair.main.reach_us;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privaria.saloonhair.R;

import java.util.ArrayList;

public class ContactPagerAdapter extends FragmentPagerAdapter {
    Context context;
    ArrayList<Fragment> fragments;

    public ContactPagerAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.context = context;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws from ArrayList.get.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position past 1 keeps this empty title.
        String title = "";
        switch (position) {
            case 0:
                title = context.getResources().getString(R.string.social);
                break;
            case 1:
                title = context.getResources().getString(R.string.location);
                break;


        }
        return title;
    }
}
