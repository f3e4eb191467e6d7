/*
 * Lists one kind of promotion, chosen by the PromotionType that newInstance stores in the
 * arguments. initViews finds the RecyclerView, initData reads the type, and afterViews calls the
 * matching loader. Each loader hands its response to handleResponse, which on success takes the
 * returned list as items and sets a new PromotionAdapter on the view. A tap copies that row's
 * fields into a bundle and opens DetailPromotionActivity.
 */
package com.privaria.saloonhair.main.promotion;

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
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.model.SaleOff;

import java.util.ArrayList;

public class PromotionListFragment extends BaseFragment implements MenuItemListener {

    public static PromotionListFragment newInstance(PromotionType promotionType){
        PromotionListFragment fragment = new PromotionListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments, so a list the system recreates loads the same kind.
        args.putSerializable("type", promotionType);
        fragment.setArguments(args);
        return fragment;
    }

    private ArrayList<SaleOff> items;
    private RecyclerView recyclerView;
    private PromotionAdapter adapter;
    /**
     * The Recent default is overwritten in initData by the argument; newInstance(null) therefore
     * leaves type null, and afterViews then starts no request.
     */
    private PromotionType type = PromotionType.Recent;

    private void loadFeatured() {
        ApiService.getFeaturedPromotions(new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                handleResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                AppUtils.showToastMessage(context,errorMessage);
            }
        });
    }

    private void handleResponse(ApiResponse response){
        // When the response is flagged as an error, the list stays as it was and no message
        // appears; only the loaders' onError shows a toast.
        if (!response.isError()){
            // The cast requires getDataList to return an ArrayList; this same list backs the
            // adapter and is where onItemClick looks up positions.
            items = (ArrayList<SaleOff>) response.getDataList(SaleOff.class);
            // items is a new list on every response, so a new adapter is built around it instead
            // of notifying the old one.
            adapter = new PromotionAdapter(items,context,this);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Tells RecyclerView that content changes never resize the view itself, so it can skip
            // relayout of the whole view when items change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(adapter);
        }
    }

    private void loadPopular() {
        ApiService.getPopularPromotions(new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                handleResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                AppUtils.showToastMessage(context,errorMessage);
            }
        });

    }

    private void loadRecent(){
        ApiService.getRecentPromotions(new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                handleResponse(response);
            }

            @Override
            public void onError(String errorMessage) {
                AppUtils.showToastMessage(context,errorMessage);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Only reachable after handleResponse has set items, because rows exist only once an
        // adapter has been attached.
        SaleOff saleOff = items.get(position);
        Bundle bundle = new Bundle();
        // All five fields travel as strings; SaleOffDetailFragment reads back title, content and
        // image by these same keys.
        bundle.putString("id",saleOff.getId());
        bundle.putString("title",saleOff.getTitle());
        bundle.putString("description",saleOff.getDescription());
        bundle.putString("content",saleOff.getContent());
        bundle.putString("image",saleOff.getImage());
        AppUtils.startActivityWithBundle(context, DetailPromotionActivity.class,bundle);
    }

    @Override
    protected void initViews(View v) {
        recyclerView = v.findViewById(R.id.rcv_data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion;
    }

    @Override
    protected void initData() {
        type = (PromotionType) getArguments().getSerializable("type");
    }

    @Override
    protected void afterViews() {
        // Each type maps to one endpoint; any other value, including null, triggers no request.
        if (type == PromotionType.Recent){
            loadRecent();
        }
        else if(type == PromotionType.Popular){
            loadPopular();
        }
        else if (type == PromotionType.Feature){
            loadFeatured();
        }
    }

    public enum PromotionType{
        Recent,Popular,Feature
    }
}
