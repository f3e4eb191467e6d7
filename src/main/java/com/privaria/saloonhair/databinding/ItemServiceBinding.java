/*
 * Binds one service row to an ItemServiceSpaVM. The model's name goes to a text view, its image
 * value to a circular image, and its height to the root layout, and tapping the root calls the
 * model's onClick. setViewModel listens to the model in observable slot 0 and sets bit 0x1. Model
 * notifications with fieldId 0 set that same bit, and invalidateAll sets 0x2, so either bit makes
 * executeBindings read every getter again. A single ClickHandler is kept and pointed at the
 * current model on each pass.
 */
package com.privaria.saloonhair.databinding;

import android.view.View;

import com.privaria.saloonhair.main.allservice.ItemServiceSpaVM;

public class ItemServiceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by id. All three views are located through binding tags, which the
     * constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final de.hdodenhof.circleimageview.CircleImageView imageView;
    public final android.widget.TextView nameText;
    // variables
    private ClickHandler clickHandler;
    private com.privaria.saloonhair.main.allservice.ItemServiceSpaVM viewModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public ItemServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 3 slots: 0 for the root, 1 for the image and 2 for the name.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.imageView.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // The first pass has no model, so the name is null, the height is 0 and no click listener
        // is set.
        invalidateAll();
    }

    public static ItemServiceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout, including a null tag, ends in a RuntimeException.
        if (!"layout/item_service_vm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so bits set during the pass trigger another one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelImage = null;
        int viewModelHeight = 0;
        com.privaria.saloonhair.main.allservice.ItemServiceSpaVM viewModel = this.viewModel;
        ClickHandler viewModelClickHandler = null;

        // The mask 0x3 covers both bits, and there is no per-property bit, so any change rewrites
        // all views.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model every value keeps its default: null name and image, height 0,
                // and a null listener that removes any earlier one.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.height
                    viewModelHeight = viewModel.getHeight();
                    // read viewModel.onClick(...)
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    // Returns the shared handler when the model is non-null and null otherwise,
                    // and that result is what the root receives as its listener.
                    viewModelClickHandler = clickHandler.setViewModel(viewModel);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                this.rootLayout.setOnClickListener(viewModelClickHandler);
            // The model's height is applied on every pass, and with no model it is 0.
            com.privaria.saloonhair.util.ViewUtils.setHeight(this.rootLayout, viewModelHeight);

            com.privaria.saloonhair.util.ViewUtils.loadImage(this.imageView, viewModelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask, so pending 0x1 does not need to be kept.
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
        // Accepts only variable id 1 and returns false for others. A wrong type fails at the cast.
        switch (variableId) {
            case 1: {
                setViewModel((com.privaria.saloonhair.main.allservice.ItemServiceSpaVM) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.privaria.saloonhair.main.allservice.ItemServiceSpaVM viewModel) {
        // Moves the slot 0 listener from any earlier model to this one, so its later notifications
        // reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable id 1 to observers of this binding before the rebind request.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeViewModel(com.privaria.saloonhair.main.allservice.ItemServiceSpaVM Model, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Other fields are ignored.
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
                return onChangeViewModel((ItemServiceSpaVM) object, fieldId);
        }
        return false;
    }

    public static class ClickHandler implements android.view.View.OnClickListener {
        private ItemServiceSpaVM Model;

        public ClickHandler setViewModel(ItemServiceSpaVM Model) {
            this.Model = Model;
            // Returning null for a null model lets the binding pass set no listener at all.
            return Model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to whichever model was last passed to setViewModel.
            Model.onClick(arg0);
        }
    }
}
