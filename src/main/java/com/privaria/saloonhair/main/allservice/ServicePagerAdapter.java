/*
 * Splits a service list into pages of nine for a ViewPager. It creates one ServicePageFragment per
 * page, whose arguments carry the whole list as JSON plus that page's index.
 */
package com.privaria.saloonhair.main.allservice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.google.gson.Gson;
import com.privaria.saloonhair.model.spa.Data;
import com.privaria.saloonhair.model.spa.ServiceSpa;

import java.util.ArrayList;

public class ServicePagerAdapter extends FragmentPagerAdapter {
    private ArrayList<ServiceSpa> services;
    private Data data;
    private int pageCount = 0;

    public ServicePagerAdapter(FragmentManager fm, ArrayList<ServiceSpa> services) {
        super(fm);
        this.services = services;
        this.data = new Data(services);
    }

    // Nine services per page
    private void updatePageCount() {
        // Ceiling of size / 9, with a minimum of 1. For example, 20 services give 20 / 9 = 2 plus
        // 1 for the remainder, so 3 pages; 18 give exactly 2; 0 to 9 give 1, so an empty list
        // still shows one empty page.
        if (services.size() > 9) {
            pageCount = services.size() / 9;
            if (pageCount > 0) {
                if (services.size() % 9 > 0) {
                    pageCount = pageCount + 1;
                }
            }
        } else {
            pageCount = 1;
        }
    }

    @Override
    public int getCount() {
        // Recomputed on every call, so the count follows the current size of the stored list.
        updatePageCount();
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        ServicePageFragment serviceFragment = ServicePageFragment.newInstance();
        Bundle bundle = new Bundle();
        // Serialized from the Data built in the constructor; each page receives the full list and
        // slices out its own part.
        bundle.putString("PREF_KEY_OBJECT", new Gson().toJson(data));
        bundle.putInt("PREF_KEY_POSITION", position);
        serviceFragment.setArguments(bundle);
        return serviceFragment;
    }

}
