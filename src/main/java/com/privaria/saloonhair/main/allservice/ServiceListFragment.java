/*
 * Shows services in a three-column grid with pull to refresh, either the first page of all
 * services or the results for a search term, chosen by the "KEY_SEARCH" argument. initViews builds
 * the list and adapter, initData reads the term, and afterViews picks the request; onRefresh
 * simply runs afterViews again. Both requests replace the shared list's contents and notify the
 * adapter. Every path, whether success, error or no network, turns the refresh spinner off.
 * Tapping a cell opens DetailServiceActivity with that service.
 */
package com.privaria.saloonhair.main.allservice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.network.NetworkUtils;
import com.privaria.saloonhair.util.AppUtils;

import java.util.ArrayList;

public class ServiceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MenuItemListener {

    private static final String TAG = ServiceListFragment.class.getSimpleName();
    private String searchKey = "";
    private RecyclerView recyclerView;
    /**
     * Owned here and handed to the adapter by reference, so it is cleared and refilled rather than
     * replaced.
     */
    private ArrayList<ServiceSpa> services;
    private ServiceAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;

    public static ServiceListFragment newInstance(String key) {

        Bundle args = new Bundle();

        ServiceListFragment fragment = new ServiceListFragment();
        // Kept in the arguments, so a fragment the system recreates still runs the same search. A
        // null key makes afterViews throw on equals.
        args.putString("KEY_SEARCH", key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.sw_contacts);

        // Color of loading icon
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorAccent);
        swipeRefresh.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.rcv_data);

        // Created before setupRecyclerView, which hands this very list to the adapter.
        services = new ArrayList<>();
        setupRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_service;
    }

    @Override
    protected void initData() {
        // afterViews chooses between loading all services and searching based on this value.
        searchKey = getArguments().getString("KEY_SEARCH");
    }

    @Override
    protected void afterViews() {
        // An empty term loads the first page of all services; any other term runs a search.
        if (searchKey.equals("")) {
            loadAllServices();
        } else {
            loadSearchResults();
        }
    }

    private void loadSearchResults() {
        if (NetworkUtils.isConnected()) {
            ApiService.searchServices(searchKey, new ApiCallbacks.ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (!response.isError()) {
                        ArrayList<ServiceSpa> listServiceSpa = (ArrayList<ServiceSpa>) response.getDataList(ServiceSpa.class);
                        // A successful response with no items keeps whatever the grid showed
                        // before, so a search with no matches leaves the earlier list on screen.
                        if (listServiceSpa != null && !listServiceSpa.isEmpty()) {
                            services.clear();
                            services.addAll(listServiceSpa);
                            adapter.notifyDataSetChanged();
                            Log.e("listservice", "list search = " + new Gson().toJson(listServiceSpa));
                        }
                    }
                    // Reached for both successful and error responses, so the spinner stops either
                    // way. Error responses show no message here; only onError does.
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(String error) {
                    swipeRefresh.setRefreshing(false);
                    AppUtils.showToastMessage(context, error);
                }
            });
        } else {
            // Without a connection no request is sent: the spinner stops and a network error toast
            // appears.
            swipeRefresh.setRefreshing(false);
            AppUtils.showToast(context, R.string.msg_connection_network_error);
        }
    }

    private void loadAllServices() {
        if (NetworkUtils.isConnected()) {
            // Always page 1; this fragment fetches no further pages.
            ApiService.getServices(1, new ApiCallbacks.ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (!response.isError()) {
                        ArrayList<ServiceSpa> listServiceSpa = (ArrayList<ServiceSpa>) response.getDataList(ServiceSpa.class);
                        if (listServiceSpa != null && !listServiceSpa.isEmpty()) {
                            services.clear();
                            services.addAll(listServiceSpa);
                            adapter.notifyDataSetChanged();
                            Log.e("listservice", "listServiceSpa = " + new Gson().toJson(listServiceSpa));
                        }
                    }
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onError(String error) {
                    swipeRefresh.setRefreshing(false);
                    AppUtils.showToastMessage(context, error);
                }
            });
        } else {
            swipeRefresh.setRefreshing(false);
            AppUtils.showToast(context, R.string.msg_connection_network_error);
        }
    }

    private void setupRecyclerView() {
        adapter = new ServiceAdapter(services, context, this);
        recyclerView.setHasFixedSize(true);
        // Three columns, matching the division by 3 in ServiceAdapter's cell width.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Repeats the same choice as the first load, so refreshing a search reruns that search.
        afterViews();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Indexes the same list the adapter shows, so position must come from this fragment's
        // adapter.
        bundle.putParcelable("PREF_KEY_OBJECT", services.get(position));
        AppUtils.startIntentWithBundle(context, DetailServiceActivity.class, bundle);
    }
}
