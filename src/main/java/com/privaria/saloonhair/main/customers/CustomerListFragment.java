/*
 * Shows the customer list in a RecyclerView. initViews finds the list, and afterViews requests the
 * customers from ApiService and, on a successful response, builds a CustomerAdapter over the
 * returned data. The list has no adapter or layout manager until that response arrives, and a
 * failed request only shows the error text as a toast.
 */
package com.privaria.saloonhair.main.customers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.model.Customers;
import com.privaria.saloonhair.util.AppUtils;

import java.util.ArrayList;

public class CustomerListFragment extends BaseFragment {
    private ArrayList<Customers> customers;
    private RecyclerView recyclerView;
    private CustomerAdapter adapter;

    public CustomerListFragment() {
    }

    public static CustomerListFragment newInstance() {
        CustomerListFragment fragment = new CustomerListFragment();
        Bundle bundle = new Bundle();
        // The arguments bundle is empty; it is set so getArguments returns a bundle rather than
        // null.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.rcv_data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        // The callback uses recyclerView and context, so it expects initViews to have run before
        // afterViews.
        ApiService.getCustomers(new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (!apiResponse.isError()) {
                    // The cast requires getDataList to return an ArrayList, or it throws
                    // ClassCastException.
                    customers = (ArrayList<Customers>) apiResponse.getDataList(Customers.class);
                    // A new adapter and layout manager are set on each successful response,
                    // replacing any earlier ones.
                    adapter = new CustomerAdapter(customers, context);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    recyclerView.setAdapter(adapter);
                    // Fixed size tells the RecyclerView that item changes don't change its own
                    // dimensions, so it can skip relaying itself out.
                    recyclerView.setHasFixedSize(true);
                }
            }

            @Override
            public void onError(String error) {
                AppUtils.showToastMessage(context, error);
            }
        });
    }

}
