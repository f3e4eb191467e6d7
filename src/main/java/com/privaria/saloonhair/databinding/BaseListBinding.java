/*
 * Binds a list layout, made of a RecyclerView, a no-data text and an empty-state layout, to a
 * BaseViewModelList, and keeps the empty-state layout's visibility in step with the model's
 * isDataAvailable ObservableInt. Updates happen in two stages. Setters and change callbacks only
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits and writes to the views. Observable slot 0 watches the ObservableInt
 * and slot 1 watches the view model itself, and onFieldChange sends each slot to its own flag bit.
 */
package com.privaria.saloonhair.databinding;

import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.vm.BaseViewModelList;

public class BaseListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have no binding tag a place in the bindings array by id, putting the
     * RecyclerView in slot 2 and the no-data text in slot 3.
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
     * Found through its binding tag in slot 1, this is the only view whose state the binding pass
     * changes.
     */
    private final android.widget.LinearLayout emptyStateLayout;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private BaseViewModelList viewModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public BaseListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding can listen on, matching slots 0 and
        // 1 passed to updateRegistration.
        super(bindingComponent, root, 2);
        // Resolves 4 views. Slots 0 and 1 come from binding tags, which are cleared just below
        // with setTag(null), and slots 2 and 3 come through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateLayout = (android.widget.LinearLayout) bindings[1];
        this.emptyStateLayout.setTag(null);
        this.listRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        this.noDataText = (com.privaria.saloonhair.widgets.textview.TextViewRegular) bindings[3];
        setRootTag(root);
        // The first pass runs with no model, so the empty-state layout gets visibility 0, which is
        // View.VISIBLE, until a model is set.
        invalidateAll();
    }

    public static BaseListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout. Any other tag, including null, throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/_base_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseListBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change arriving while views are
            // being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelIsDataAvailable = null;
        int viewModelIsDataAvailableGet = 0;
        com.privaria.saloonhair.base.vm.BaseViewModelList viewModel = this.viewModel;

        // The mask 0x7 covers all three bits, so a change to the observable, the model or a full
        // invalidation each recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model the observable stays null, slot 0 ends up with no
                // registration, and the visibility falls back to 0.
                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
            // Re-registering on each pass moves the listener to whichever ObservableInt the
            // current model exposes. Later set calls on it then reach onFieldChange as slot 0.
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
            // Assigning instead of OR-ing drops other pending bits, which is harmless because 0x4
            // alone passes the 0x7 mask and recomputes everything.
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
        // Only variable id 1 is accepted, and any other id returns false. A value of another type
        // fails with a ClassCastException at the cast.
        switch (variableId) {
            case 1: {
                setViewModel((com.privaria.saloonhair.base.vm.BaseViewModelList) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.privaria.saloonhair.base.vm.BaseViewModelList viewModel) {
        // Listens to the model in slot 1, so the model's own notifications reach onChangeViewModel
        // and set bit 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which tells the base class to schedule a
     * rebind. For example, isDataAvailable.set(8) arrives as slot 0 with fieldId 0, and the next
     * pass calls setVisibility(8), which is View.GONE.
     */
    private boolean onChangeViewModelIsDataAvailable(android.databinding.ObservableInt isDataAvailable, int fieldId) {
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
    private boolean onChangeViewModel(com.privaria.saloonhair.base.vm.BaseViewModelList Model, int fieldId) {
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
        // Slot 0 is the ObservableInt registered in executeBindings and slot 1 is the model
        // registered in setViewModel. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataAvailable((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModel((com.privaria.saloonhair.base.vm.BaseViewModelList) object, fieldId);
        }
        return false;
    }
}
