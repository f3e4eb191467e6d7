/*
 * Fills an order-details screen from an OrderDetailsVM and routes the OK view's click to the
 * model's onClickOk. Twelve text views receive strings read from the model's getters. The items
 * RecyclerView is only located and exposed, and no binding value reaches it here. setViewModel
 * listens to the model in observable slot 0 and sets bit 0x1, model notifications with fieldId 0
 * set the same bit, and invalidateAll sets 0x2. executeBindings snapshots those bits under the
 * lock and, when either is present, reads all getters and writes every view.
 */
package com.privaria.saloonhair.databinding;

import android.view.View;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.main.order.OrderDetailsVM;

public class OrderDetailsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is the only view found by id, landing in the last slot, 14. Slots 0 to
        // 13 come from binding tags.
        sViewsWithIds.put(R.id.rcv_items, 14);
    }
    // views
    public final com.privaria.saloonhair.widgets.textview.TextViewLight okButton;
    public final android.support.v7.widget.RecyclerView itemsList;
    public final com.privaria.saloonhair.widgets.textview.TextViewLatoMedium dateText;
    public final android.widget.TextView timeTreatmentText;
    public final com.privaria.saloonhair.widgets.textview.TextViewLatoBold paymentMethodText;
    public final com.privaria.saloonhair.widgets.textview.TextViewLight nameTreatmentText;
    public final com.privaria.saloonhair.widgets.textview.TextViewLatoBold orderNumberText;
    public final com.privaria.saloonhair.widgets.textview.TextViewItalic priceTreatmentText;
    public final com.privaria.saloonhair.widgets.textview.TextViewItalic saleTreatmentText;
    public final com.privaria.saloonhair.widgets.textview.TextViewLatoMedium timeText;
    public final com.privaria.saloonhair.widgets.textview.TextViewLatoHeavy totalText;
    /**
     * The private views are written only by this class's binding pass.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final com.privaria.saloonhair.widgets.textview.TextViewRegular priceAfterDiscountText;
    private final com.privaria.saloonhair.widgets.textview.TextViewRegular vatText;
    private final com.privaria.saloonhair.widgets.textview.TextViewLatoRegular vatLabelText;
    // variables
    private ClickHandler clickHandler;
    private OrderDetailsVM viewModel;
    // pending binding flags
    private long mDirtyFlags = -1L;

    public OrderDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setViewModel uses for the model.
        super(bindingComponent, root, 1);
        // Resolves 15 slots. Slots 0 to 13 come from binding tags, which are then cleared with
        // setTag(null), and slot 14 is resolved by id through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Slot numbers follow the layout's tags, not field order: the OK view is slot 13 and the
        // order number slot 1.
        this.okButton = (com.privaria.saloonhair.widgets.textview.TextViewLight) bindings[13];
        this.okButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceAfterDiscountText = (com.privaria.saloonhair.widgets.textview.TextViewRegular) bindings[10];
        this.priceAfterDiscountText.setTag(null);
        this.vatText = (com.privaria.saloonhair.widgets.textview.TextViewRegular) bindings[11];
        this.vatText.setTag(null);
        this.vatLabelText = (com.privaria.saloonhair.widgets.textview.TextViewLatoRegular) bindings[9];
        this.vatLabelText.setTag(null);
        // Left without setTag(null) because this view was found by id, not through a binding tag.
        this.itemsList = (android.support.v7.widget.RecyclerView) bindings[14];
        this.dateText = (com.privaria.saloonhair.widgets.textview.TextViewLatoMedium) bindings[3];
        this.dateText.setTag(null);
        this.timeTreatmentText = (android.widget.TextView) bindings[6];
        this.timeTreatmentText.setTag(null);
        this.paymentMethodText = (com.privaria.saloonhair.widgets.textview.TextViewLatoBold) bindings[4];
        this.paymentMethodText.setTag(null);
        this.nameTreatmentText = (com.privaria.saloonhair.widgets.textview.TextViewLight) bindings[5];
        this.nameTreatmentText.setTag(null);
        this.orderNumberText = (com.privaria.saloonhair.widgets.textview.TextViewLatoBold) bindings[1];
        this.orderNumberText.setTag(null);
        this.priceTreatmentText = (com.privaria.saloonhair.widgets.textview.TextViewItalic) bindings[7];
        this.priceTreatmentText.setTag(null);
        this.saleTreatmentText = (com.privaria.saloonhair.widgets.textview.TextViewItalic) bindings[8];
        this.saleTreatmentText.setTag(null);
        this.timeText = (com.privaria.saloonhair.widgets.textview.TextViewLatoMedium) bindings[2];
        this.timeText.setTag(null);
        this.totalText = (com.privaria.saloonhair.widgets.textview.TextViewLatoHeavy) bindings[12];
        this.totalText.setTag(null);
        setRootTag(root);
        // The first pass runs without a model, so every text becomes null and the OK view has no
        // listener until setViewModel is called.
        invalidateAll();
    }

    public static OrderDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, and any other value, null included, raises a
        // RuntimeException quoting it.
        if (!"layout/activity_order_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailsBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means bits set by callbacks during the
            // pass survive for the next pass.
            mDirtyFlags = 0;
        }
        // These locals start as null, so a pass with no model clears every text view.
        java.lang.String viewModelPriceTreatment = null;
        java.lang.String viewModelPriceAfterDiscount = null;
        java.lang.String viewModelVAT = null;
        java.lang.String viewModelSaleTreatment = null;
        java.lang.String viewModelNameTreatment = null;
        java.lang.String viewModelOrderNumber = null;
        com.privaria.saloonhair.main.order.OrderDetailsVM viewModel = this.viewModel;
        ClickHandler viewModelClickHandler = null;
        java.lang.String viewModelDate = null;
        java.lang.String viewModelTimeTreatment = null;
        java.lang.String viewModelTime = null;
        java.lang.String viewModelPaymentMethod = null;
        java.lang.String viewModelTotal = null;

        // Either bit passes the 0x3 mask. There is no bit per property, so a change to one value
        // rewrites all twelve views.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model skips every getter and leaves all locals at their defaults.
                if (viewModel != null) {
                    // read viewModel.priceTreatment
                    viewModelPriceTreatment = viewModel.getPriceTreatment();
                    // read viewModel.priceAfterDiscount
                    viewModelPriceAfterDiscount = viewModel.getPriceAfterDiscount();
                    // read viewModel.VAT
                    viewModelVAT = viewModel.getVAT();
                    // read viewModel.saleTreatment
                    viewModelSaleTreatment = viewModel.getSaleTreatment();
                    // read viewModel.orderNumber
                    viewModelOrderNumber = viewModel.getOrderNumber();
                    // read viewModel.nameTreatment
                    viewModelNameTreatment = viewModel.getNameTreatment();
                    // read viewModel.onClickOk(...)
                    if (clickHandler == null) {
                        clickHandler = new ClickHandler();
                    }
                    // Points the shared handler at this pass's model and returns it, so the
                    // listener always calls the model read in the same pass.
                    viewModelClickHandler = clickHandler.setViewModel(viewModel);
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.timeTreatment
                    viewModelTimeTreatment = viewModel.getTimeTreatment();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.paymentMethod
                    viewModelPaymentMethod = viewModel.getPaymentMethod();
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // A null listener here removes any listener set by an earlier pass.
                this.okButton.setOnClickListener(viewModelClickHandler);
            // TextViewBindingAdapter.setText returns early when the view already shows the same
            // characters, so rewriting unchanged values on every pass costs little.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceAfterDiscountText, viewModelPriceAfterDiscount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatText, viewModelVAT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatLabelText, viewModelVAT);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTreatmentText, viewModelTimeTreatment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodText, viewModelPaymentMethod);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameTreatmentText, viewModelNameTreatment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumberText, viewModelOrderNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.priceTreatmentText, viewModelPriceTreatment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.saleTreatmentText, viewModelSaleTreatment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, viewModelTotal);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits, since 0x2 by itself passes the 0x3 mask and forces a full
            // pass.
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
        // Only variable id 1 is handled and anything else returns false. A value that is not an
        // OrderDetailsVM throws ClassCastException.
        switch (variableId) {
            case 1: {
                setViewModel((com.privaria.saloonhair.main.order.OrderDetailsVM) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.privaria.saloonhair.main.order.OrderDetailsVM viewModel) {
        // Replaces any listener on a previous model in slot 0, so only the current model's
        // notifications mark the binding dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable id 1 changed, before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeViewModel(com.privaria.saloonhair.main.order.OrderDetailsVM Model, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // pass. Other field ids return false.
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
        // Slot 0 is the only observable slot, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((com.privaria.saloonhair.main.order.OrderDetailsVM) object, fieldId);
        }
        return false;
    }

    public static class ClickHandler implements android.view.View.OnClickListener {
        private com.privaria.saloonhair.main.order.OrderDetailsVM Model;

        /**
         * Updates the shared handler in place and returns it, or null when the model is null so
         * the OK view gets no listener.
         */
        public ClickHandler setViewModel(com.privaria.saloonhair.main.order.OrderDetailsVM Model) {
            this.Model = Model;
            return Model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped view, the OK view, to the model's onClickOk.
            Model.onClickOk(arg0);
        }
    }
}
