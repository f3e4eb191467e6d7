/*
 * Feeds a ViewPager one DetailImageFragment per UrlImage in the list it is given, so the page
 * count and page order follow that list.
 */
package com.privaria.saloonhair.main.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.privaria.saloonhair.model.spa.UrlImage;

import java.util.ArrayList;

public class DetailImagePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<UrlImage> images;

    public DetailImagePagerAdapter(FragmentManager fm, ArrayList<UrlImage> images) {
        super(fm);

        this.images= images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page's fragment gets the image at the same index in the list.
        return DetailImageFragment.newInstance(images.get(position));
    }
}
