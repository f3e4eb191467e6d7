/*
 * Row view model for one ServiceSpa in a grid; it exposes the avatar, the name and a cell height,
 * and opens the detail screen on tap. setData swaps the model in place and notifies the bound
 * views.
 */
package com.privaria.saloonhair.main.allservice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.privaria.saloonhair.base.vm.BaseItemViewModel;
import com.privaria.saloonhair.main.detail.DetailServiceActivity;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.util.AppUtils;

public class ItemServiceSpaVM extends BaseItemViewModel {

    private ServiceSpa model;
    /**
     * Screen width divided by the grid's column count, for example 1080 px over 2 columns gives
     * 540.
     */
    private int heightOfView;

    public ItemServiceSpaVM(Context context, Object item, int position) {
        super(context, position);

        model = ((ServiceSpa) item);
        // The context must be an Activity, or this cast throws.
        heightOfView  = AppUtils.getScreenWidth((Activity) context) / ListServiceSpaVM.COLUMN;
    }

    public int getHeight(){
        return heightOfView;
    }

    public String getImage() {
        return model.getAvatar();
    }

    public String getName() {
        return model.getName();
    }

    public String getSale() {
        return "12";
    }

    /**
     * Hands the whole model to DetailServiceActivity as a Parcelable under "PREF_KEY_OBJECT".
     */
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PREF_KEY_OBJECT", model);
        AppUtils.startIntentWithBundle(self, DetailServiceActivity.class, bundle);
    }

    @Override
    public void setData(Object object) {
        model =  ((ServiceSpa) object);
        notifyChange();
    }
}
