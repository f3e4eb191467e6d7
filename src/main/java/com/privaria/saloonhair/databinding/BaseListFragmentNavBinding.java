/*
 * Ties a list-with-navigation layout to a BaseViewModelList, driving the empty-state layout's
 * visibility directly from the model's isDataAvailable ObservableInt. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the instance lock and ask for a rebind.
 * executeBindings then consumes those bits and updates the view. Two observable slots are used:
 * slot 0 holds the ObservableInt, re-registered on each pass, and slot 1 holds the model,
 * registered in setViewModel.
 */
package com.privaria.saloonhair.databinding;

import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.vm.BaseViewModelList;

public class BaseListFragmentNavBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings locate the untagged RecyclerView and no-data text by id, at slots 2 and 3
     * of the bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rcv_data, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView listRecycler;
    public final com.privaria.saloonhair.widgets.textview.TextViewRegular noDataText;
    /**
     * Reached through its binding tag at slot 1, and the single view the binding pass modifies.
     */
    private final android.widget.LinearLayout emptyStateLayout;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private BaseViewModelList viewModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public BaseListFragmentNavBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Declares two observable slots, which matches the indices 0 and 1 given to
        // updateRegistration below.
        super(bindingComponent, root, 2);
        // Collects 4 views. The tagged ones at slots 0 and 1 have their tags cleared right after,
        // while slots 2 and 3 are looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyStateLayout.setTag(null);
        this.listRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.noDataText = (com.privaria.saloonhair.widgets.textview.TextViewRegular) bindings[3];
        setRootTag(root);
        // Until a model arrives, the pass reads 0 and shows the empty-state layout, since 0 equals
        // View.VISIBLE.
        invalidateAll();
    }

    public static BaseListFragmentNavBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag differs from this layout's marker, null included, with a
        // RuntimeException that names the tag seen.
        if (!"layout/_base_list_fragment_nav_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseListFragmentNavBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps bits set by concurrent callbacks
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelIsDataAvailable = null;
        int viewModelIsDataAvailableGet = 0;
        com.privaria.saloonhair.base.vm.BaseViewModelList viewModel = this.viewModel;

        // Any of the three bits passes 0x7, so all of them lead to the same recomputation.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null model leaves the observable null, unregisters slot 0, and yields
                // visibility 0.
                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
            // Rebinding slot 0 each pass follows the model's current ObservableInt, so its later
            // set calls come back through onFieldChange with localFieldId 0.
            updateRegistration(0, viewModelIsDataAvailable);


            // read viewModel.isDataAvailable.get()
            viewModelIsDataAvailableGet = (viewModelIsDataAvailable != null) ? viewModelIsDataAvailable.get() : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

                // isDataAvailable holds the visibility value of the empty-state layout
                this.emptyStateLayout.setVisibility(viewModelIsDataAvailableGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of combining, because 0x4 by itself already forces a full pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one handled, and other ids return false. Passing an object
        // that is not a BaseViewModelList throws ClassCastException.
        switch (variableId) {
            case 1: {
                setViewModel((com.privaria.saloonhair.base.vm.BaseViewModelList) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.privaria.saloonhair.base.vm.BaseViewModelList viewModel) {
        // Puts the model in slot 1 so its whole-object notifications set bit 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeViewModelIsDataAvailable(android.databinding.ObservableInt isDataAvailable, int fieldId) {
        // Only fieldId 0 counts. It sets 0x1 and returns true so a rebind is scheduled. For
        // instance, set(4) on the observable leads to setVisibility(4), which is View.INVISIBLE.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModelList Model, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot, with 0 for the ObservableInt and 1 for the model. Anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((BaseViewModelList) object, fieldId);
        }
        return false;
    }
}
