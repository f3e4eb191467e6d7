/*
 * Loads the first page of services and shows them as swipeable pages of nine, with a dot indicator
 * under the pager. afterViews starts the request. On a non-empty successful response, the list is
 * refilled and a new ServicePagerAdapter is attached, and the indicator is bound to the pager and
 * registered for data changes. Failures only show a toast, and an empty or error response leaves
 * the pager as it was.
 */
package com.privaria.saloonhair.main.allservice;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.network.NetworkUtils;
import com.privaria.saloonhair.util.AppUtils;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class ServiceViewPagerFragment extends BaseFragment {
    private ViewPager viewPager;
    private ArrayList<ServiceSpa> services;
    private ServicePagerAdapter pagerAdapter;
    private CircleIndicator indicator;
    private int page = 1;

    public static ServiceViewPagerFragment newInstance() {
        Bundle args = new Bundle();
        ServiceViewPagerFragment fragment = new ServiceViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Sets the pager height to 1.2 times the screen height, for example 2304 px on a 1920 px
        // screen, in place of the layout's value.
        viewPager.getLayoutParams().height = (int) (ScreenMetrics.screenHeight * 1.2 );
        indicator = (CircleIndicator) view.findViewById(R.id.indicator);

        services = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewpager_indicator;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        loadServices();
    }
    private void loadServices() {
        if (NetworkUtils.isConnected()) {
            ApiService.getServices(1, new ApiCallbacks.ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    // An error response shows nothing here, unlike onError, which shows a toast.
                    if (!response.isError()) {
                        ArrayList<ServiceSpa> listServiceSpa = (ArrayList<ServiceSpa>) response.getDataList(ServiceSpa.class);
                        if (listServiceSpa != null && !listServiceSpa.isEmpty()) {
                            services.clear();
                            services.addAll(listServiceSpa);
                            // Called only after a non-empty list has been copied in.
                            setupViewPager();
                            Log.e("listservice", "listServiceSpa = " + new Gson().toJson(listServiceSpa));
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    AppUtils.showToastMessage(context, error);
                }
            });
        } else {
            AppUtils.showToast(context, R.string.msg_connection_network_error);
        }
    }


    private void setupViewPager(){
        // Always true when called from loadServices; until then, the pager keeps the visibility
        // set in the layout.
        if (services.size() > 0 ) {
            viewPager.setVisibility(View.VISIBLE);
        }

        // Creates a new adapter on each successful load. It is given the services list itself, so
        // pages are cut from that list's current contents.
        pagerAdapter = new ServicePagerAdapter(getFragmentManager(), services);
        viewPager.setAdapter(pagerAdapter);
        // The indicator is tied to the pager only after the adapter is set. The extra observer
        // keeps its dots in step whenever the adapter reports data changes.
        indicator.setViewPager(viewPager);
        pagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
    }
}
