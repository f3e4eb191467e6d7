/*
 * Connects the booking layout's views to a BookingVM. The constructor finds the views in the
 * inflated tree. Once a view model arrives through setViewModel or setVariable, it is registered
 * for change notifications. Each change sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and, if any were set,
 * points the check-out view's click listener at the view model, the only view-model behaviour
 * wired in this layout.
 */
package com.privaria.saloonhair.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.main.booking.BookingVM;

public class BookingBinding extends ViewDataBinding {

    /**
     * A null table means the layout has no included sub-layouts whose bindings must be created
     * alongside this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The switch is found by its resource id rather than a binding tag, so it lands in slot 4
        // of the array built in the constructor.
        sViewsWithIds.put(R.id.tgDeliver, 4);
    }
    // views
    public final TextView btnCheckOut;
    public final Switch deliverSwitch;
    private final LinearLayout contentLayout;
    private final LinearLayout footerLayout;
    private final RelativeLayout rootLayout;
    // variables
    private BookingVM viewModel;
    // listeners
    private OnCheckOutClickListener checkOutListener;

    /**
     * Bit 0x1 marks a view-model change and 0x2 a full invalidation. The constructor's
     * invalidateAll replaces this starting value with 0x2 before any binding runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;


    public BookingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 5 sizes the result array, so slots 0 to 4 are the only valid indices below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnCheckOut = (TextView) bindings[3];
        this.btnCheckOut.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);
        // Unlike the views above, the switch keeps its tag because it was located by id, not by a
        // binding tag that needs clearing.
        this.deliverSwitch = (Switch) bindings[4];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any pending view-model bit, which is harmless
            // because 0x2 alone already makes executeBindings rebind everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public static BookingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_booking_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new BookingBinding(bindingComponent, view);
    }
    /**
     * Only field id 0 marks the binding dirty. Any other field id returns false, so no rebind
     * follows from it.
     */
    private boolean onChangeViewModel(BookingVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(BookingVM ViewModel) {
        // Registering under local id 0 is what routes later change notifications from this object
        // to onFieldChange case 0.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Variable id 1 is the id setVariable maps to this view model. Example: right after
        // construction the flags are 0x2; this setter makes them 0x3, and the next executeBindings
        // sees a nonzero mask and binds.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 1 :
                setViewModel((BookingVM) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BookingVM) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BookingVM viewModel = this.viewModel;
        OnCheckOutClickListener viewModelOnClickCheckOutAndroi = null;

        // A null view model leaves the listener local null, so the click handler is removed rather
        // than left pointing at an old model.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onClickCheckOut(android.view.View)
                    if (checkOutListener == null) { checkOutListener = new OnCheckOutClickListener(); }
                // The single listener instance is reused on every pass and only repointed at the
                // current view model.
                viewModelOnClickCheckOutAndroi = checkOutListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCheckOut.setOnClickListener(viewModelOnClickCheckOutAndroi);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckOutClickListener implements android.view.View.OnClickListener{
        private BookingVM viewModel;
        public OnCheckOutClickListener withViewModel(BookingVM value) {
            this.viewModel = value;
            // Returning null for a null model lets setOnClickListener clear the handler instead of
            // installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on withViewModel having stored a non-null model, which holds whenever this
            // instance was installed as a listener.
            this.viewModel.onClickCheckOut(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
