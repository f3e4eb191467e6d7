/*
 * View model for the paged list of all services, shown in a two-column vertical grid. Construction
 * requests page 1 at once. Each non-empty page is appended through addListData, and the response's
 * "total_page" value is passed to checkLoadingMoreComplete, which decides whether more pages are
 * fetched.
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

public class ListServiceSpaVM extends BaseViewModelList {
    /**
     * Column count of the grid. ItemServiceSpaVM divides the screen width by this same value, so
     * changing it resizes the cells as well as the grid.
     */
    public static int COLUMN = 2;
    public ListServiceSpaVM(Context context) {
        super(context);
        // Loading begins in the constructor, so creating this object already sends a request.
        getData(1);
    }

    @Override
    public void getData(int page) {
        ApiService.getServices(page, new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Errors, and responses with an empty list, add nothing and leave the existing
                // items in place. An error is shown and ends the paging.
                if (!response.isError()) {
                    ArrayList<ServiceSpa> listServiceSpa = (ArrayList<ServiceSpa>) response.getDataList(ServiceSpa.class);
                    if (listServiceSpa != null && !listServiceSpa.isEmpty()) {
                        addListData(listServiceSpa);

                        Log.e("list service", "listServiceSpa = " + new Gson().toJson(listServiceSpa));
                    }
                    // optInt falls back to 0 when "total_page" is absent or not numeric.
                    checkLoadingMoreComplete(response.getJsonObject().optInt("total_page"));
                } else {
                    onError(response.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                AppUtils.showToastMessage(self, error);
                // Error responses from onResponse also end up here, so a toast and a page total of
                // 0 follow every failure.
                checkLoadingMoreComplete(0);
            }
        });

    }


    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A fresh GridLayoutManager per call, because a layout manager can be attached to only one
        // RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(self, COLUMN);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        return layoutManager;
    }
}
