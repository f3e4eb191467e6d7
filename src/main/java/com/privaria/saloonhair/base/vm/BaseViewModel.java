/*
 * Observable base view model holding a context, an optional Bundle and a LoadingListener. Its
 * lifecycle, result, menu and paging hooks do nothing here, so subclasses override only what they
 * need.
 */
package com.privaria.saloonhair.base.vm;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.os.Bundle;
import android.view.MenuItem;

import com.privaria.saloonhair.network.LoadingListener;

public abstract class BaseViewModel extends BaseObservable {

    public Context self;
    /**
     * Null unless the two-argument constructor is used.
     */
    protected Bundle bundle;
    protected LoadingListener listenerLoading;
    private boolean isVisibleToUser;

    public LoadingListener getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(LoadingListener listenerLoading) {
        this.listenerLoading = listenerLoading;
    }

    public void setVisibleToUser(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
    }

    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    public BaseViewModel(Context context) {
        this.self = context;
    }

    public BaseViewModel(Context context, Bundle bundle) {
        this(context);
        this.bundle = bundle;
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onResume() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onOptionsItemSelected(MenuItem itemMenu) {
    }

    public void onDestroyView() {
    }

    public void getData(int page){

    }

    /**
     * Return true if fragment has menu option for Toolbar, and vice versa.
     */
    public boolean isHasMenuOption(){
        // With false as the default, no menu is added unless a subclass overrides this and
        // getMenuLayout.
        return false;
    }
    /**
     * Returns 0 as the default, meaning no menu layout resource.
     */
    public int getMenuLayout() {
        return 0;
    }
}
