/*
 * Lists the signed-in user's orders. initViews finds the RecyclerView, and setupList wires an
 * empty list into an OrderAdapter. afterViews then requests the orders for SessionManager's
 * current user. The response refills that same list in place and notifies the adapter, and a row
 * tap opens OrderDetailsActivity with that order's id. loadOrders and onItemClick both use the
 * list setupList creates, so the views must be set up before data is loaded.
 */
package com.privaria.saloonhair.main.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.listener.MenuItemListener;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.model.OrderHistory;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment implements MenuItemListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private OrderAdapter adapter;
    private ArrayList<OrderHistory> orders;


    public static OrderListFragment newInstance(){
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    private void loadOrders(){
        // Requires SessionManager to hold a current user; that user's numeric id is sent as a
        // string.
        ApiService.getOrders(SessionManager.getUser().getId()+"", new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (!response.isError()){
                    // clear and addAll keep the list instance the adapter holds; assigning a new
                    // list here would leave the adapter showing the old one.
                    orders.clear();
                    orders.addAll(response.getDataList(OrderHistory.class));
                    adapter.notifyDataSetChanged();
                }
                else{
                    // On an error response the list keeps its previous contents and a generic
                    // error toast appears.
                    AppUtils.showToast(context,R.string.error);
                }
            }

            @Override
            public void onError(String errorMessage) {
                AppUtils.showToastMessage(context,errorMessage);
            }
        });
    }

    private void setupList() {
        orders = new ArrayList<>();
        adapter = new OrderAdapter(orders,context,this);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        Bundle extras = new Bundle();
        // Passed under "PREF_KEY_ID", the key OrderDetailsActivity reads in beforeInit.
        extras.putInt("PREF_KEY_ID",orders.get(position).getId());
        AppUtils.startActivityWithBundle(getActivity(), OrderDetailsActivity.class,extras);
    }

    @Override
    protected void initViews(View root) {
        recyclerView = (RecyclerView) root.findViewById(R.id.rcv_data);
        setupList();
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
        loadOrders();
    }
}
