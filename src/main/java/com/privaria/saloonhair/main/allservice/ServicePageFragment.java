/*
 * Shows one page of at most nine services in a three-column grid. ServicePagerAdapter replaces the
 * empty arguments from newInstance with the full service list as JSON under "PREF_KEY_OBJECT" and
 * a page index under "PREF_KEY_POSITION". afterViews decodes both and copies this page's slice
 * into the list the adapter was built on. Tapping a cell opens DetailServiceActivity with that
 * service.
 */
package com.privaria.saloonhair.main.allservice;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.model.spa.Data;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.util.AppUtils;

import java.util.ArrayList;

public class ServicePageFragment extends BaseFragment implements MenuItemListener {
    private ArrayList<ServiceSpa> services;
    /**
     * The slice the adapter shows. It must stay the same instance, because the adapter holds this
     * reference from initViews onward.
     */
    private ArrayList<ServiceSpa> pageServices;
    private Data data;
    private Bundle arguments;
    private int position;
    private ServiceAdapter adapter;
    private RecyclerView recyclerView;

    public static ServicePageFragment newInstance() {
        Bundle args = new Bundle();
        ServicePageFragment fragment = new ServicePageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        // Built over pageServices, which is still empty here and is filled in afterViews.
        adapter = new ServiceAdapter(pageServices, context, ServicePageFragment.this);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PREF_KEY_OBJECT", pageServices.get(position));
        AppUtils.startIntentWithBundle(getActivity(), DetailServiceActivity.class, bundle);
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_data);
        services = new ArrayList<>();
        pageServices = new ArrayList<>();

        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        arguments = getArguments();

        // Every page decodes the whole list, not just its own share.
        data = new Gson().fromJson(arguments.getString("PREF_KEY_OBJECT"), Data.class);
        services = data.getServiceSpas();
        position = arguments.getInt("PREF_KEY_POSITION");

        pageServices.clear();
        // Page p covers indexes 9p to 9p+8. With 20 services, page 1 takes 9 to 17 because 20 >
        // 18, while page 2 fails 20 > 27 and takes 18 and 19 in the else branch. With exactly 27
        // services, page 2 also lands in the else branch and still gets nine items.
        if (services.size() > ((position + 1) * 9)) {
            for (int i = (position * 9); i < (position + 1) * 9; i++) {
                pageServices.add(services.get(i));
            }
        } else {
            for (int j = (position * 9); j < services.size(); j++) {
                pageServices.add(services.get(j));
            }
        }

        adapter.notifyDataSetChanged();
    }
}
