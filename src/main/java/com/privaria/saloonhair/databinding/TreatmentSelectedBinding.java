/*
 * Shows a selected treatment's name, time and price from a DetailServiceVM in three text views. A
 * divider view is located by id, and no binding value touches it. setViewModel listens to the
 * model in observable slot 0, sets bit 0x1 and requests a rebind. Model notifications with fieldId
 * 0 set the same bit, and invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the lock and, if either is set, reads the three getters and writes the texts.
 */
package com.privaria.saloonhair.databinding;

import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.main.detail.DetailServiceVM;

public class TreatmentSelectedBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by id into slot 4. The other four views come from binding tags.
        sViewsWithIds.put(R.id.devider, 4);
    }
    // views
    public final android.view.View divider;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView timeText;
    public final android.widget.TextView nameText;
    public final android.widget.TextView priceText;
    // variables
    private com.privaria.saloonhair.main.detail.DetailServiceVM viewModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public TreatmentSelectedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the model.
        super(bindingComponent, root, 1);
        // Resolves 5 slots. Slots 0 to 3 carry binding tags that are cleared below, and slot 4 is
        // looked up by id and keeps its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.divider = (android.view.View) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (android.widget.TextView) bindings[2];
        this.timeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        setRootTag(root);
        // The first pass sees no model and sets all three texts to null.
        invalidateAll();
    }

    public static TreatmentSelectedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, is refused with a RuntimeException naming the tag
        // found.
        if (!"layout/layout_treatment_selected_vm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TreatmentSelectedBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes arriving mid-pass set bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeTreatment = null;
        java.lang.String viewModelPriceTreatment = null;
        java.lang.String viewModelNameTreatment = null;
        com.privaria.saloonhair.main.detail.DetailServiceVM viewModel = this.viewModel;

        // 0x3 covers both bits. Any change rereads all three getters, since there is no bit per
        // property.
        if ((dirtyFlags & 0x3L) != 0) {


                // Without a model the three strings stay null, which clears the texts.
                if (viewModel != null) {
                    // read viewModel.timeTreatment
                    viewModelTimeTreatment = viewModel.getTimeTreatment();
                    // read viewModel.priceTreatment
                    viewModelPriceTreatment = viewModel.getPriceTreatment();
                    // read viewModel.nameTreatment
                    viewModelNameTreatment = viewModel.getNameTreatment();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTimeTreatment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameTreatment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceTreatment);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards any pending 0x1, since 0x2 alone already forces every value
            // to be read again.
            mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // Variable id 1 is the only accepted id, and any other returns false. A wrong type
            // fails at the cast.
            case 1: {
                setViewModel((com.privaria.saloonhair.main.detail.DetailServiceVM) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.privaria.saloonhair.main.detail.DetailServiceVM viewModel) {
        // Drops the listener on any previous model in slot 0 and listens to this one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeViewModel(com.privaria.saloonhair.main.detail.DetailServiceVM Model, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which triggers a rebind.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the model registered in setViewModel, and other slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DetailServiceVM) object, fieldId);
        }
        return false;
    }
}
