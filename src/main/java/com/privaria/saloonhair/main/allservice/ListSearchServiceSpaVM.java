/*
 * Paged list view model that loads services from ApiService.getServices into a two-column vertical
 * grid. It starts at page 1 as soon as it is constructed. Each non-empty page is appended through
 * addListData, and the response's "total_page" value goes to checkLoadingMoreComplete so the base
 * list can judge whether more pages remain.
 */
package com.privaria.saloonhair.main.allservice;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.gson.Gson;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.vm.BaseViewModelList;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.util.AppUtils;

import java.util.ArrayList;

public class ListSearchServiceSpaVM extends BaseViewModelList {
    /**
     * Span count used by getLayoutManager.
     */
    public static int COLUMN = 2;
    public ListSearchServiceSpaVM(Context context) {
        super(context);
        // The first request is sent from the constructor, before any view is attached.
        getData(1);
    }

    @Override
    public void getData(int page) {
        ApiService.getServices(page, new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // On an error response or onError the list is left as it is, the error is shown
                // and the paging ends.
                if (!response.isError()) {
                    ArrayList<ServiceSpa> listServiceSpa = (ArrayList<ServiceSpa>) response.getDataList(ServiceSpa.class);
                    if (listServiceSpa != null && !listServiceSpa.isEmpty()) {
                        addListData(listServiceSpa);

                        Log.e("list service", "listServiceSpa = " + new Gson().toJson(listServiceSpa));
                    }
                    // optInt yields 0 when "total_page" is missing or is not a number.
                    checkLoadingMoreComplete(response.getJsonObject().optInt("total_page"));
                } else {
                    onError(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                AppUtils.showToastMessage(self, error);
                // onResponse also routes error responses here, so both failure paths show a toast
                // and report 0 pages.
                checkLoadingMoreComplete(0);
            }
        });

    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Builds a new manager on each call; a RecyclerView needs its own instance, so one result
        // cannot serve two lists.
        GridLayoutManager layoutManager = new GridLayoutManager(self, COLUMN);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        return layoutManager;
    }
}
