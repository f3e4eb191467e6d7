/*
 * Connects a layout with a RatingBar to a DetailServiceVM. Its binding pass only takes and clears
 * the dirty flags, and no view receives a value. setViewModel stores the model without registering
 * it, marking a bit or requesting a rebind. One observable slot is declared, and onFieldChange
 * routes slot 0 to a handler that sets bit 0x1.
 */
package com.privaria.saloonhair.databinding;

import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.main.detail.DetailServiceVM;

public class CountReviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RatingBar is found by id into slot 1, while the root comes from its binding tag in
        // slot 0.
        sViewsWithIds.put(R.id.rating, 1);
    }
    // views
    public final android.widget.RatingBar ratingBar;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.privaria.saloonhair.main.detail.DetailServiceVM viewModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public CountReviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, which is the slot onFieldChange handles as 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[1];
        setRootTag(root);
        // Schedules a pass whose only effect is clearing the flags.
        invalidateAll();
    }

    public static CountReviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException showing the actual tag when the root view is not tagged for
        // this layout.
        if (!"layout/layout_count_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CountReviewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags is the whole pass, after which hasPendingBindings
            // returns false until a bit is set again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 1 is taken, and other ids return false.
        switch (variableId) {
            case 1: {
                setViewModel((com.privaria.saloonhair.main.detail.DetailServiceVM) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.privaria.saloonhair.main.detail.DetailServiceVM viewModel) {
        // Keeps only the reference; nothing here marks the binding dirty or listens to the model.
        this.viewModel = viewModel;
    }

    private boolean onChangeViewModel(com.privaria.saloonhair.main.detail.DetailServiceVM Model, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other field ids leave the flags alone.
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
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DetailServiceVM) object, fieldId);
        }
        return false;
    }
}
