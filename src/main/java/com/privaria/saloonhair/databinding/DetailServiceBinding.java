/*
 * Binds the service-detail layout to a DetailServiceVM and owns the binding of a review-count
 * sub-layout included inside it. The constructor maps twenty view slots: tagged views have their
 * tags cleared, while id-only views such as the pager, indicator, rating bar and scroll view are
 * exposed but never bound. The view model is registered for change notifications, and any change
 * sets dirtyFlags and requests a rebind. executeBindings then copies texts, visibility,
 * focusability and six click listeners from the view model onto the views and always runs the
 * included binding afterwards. invalidateAll and hasPendingBindings likewise pass through to that
 * included binding.
 */
package com.privaria.saloonhair.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.main.detail.DetailServiceVM;
import com.privaria.saloonhair.widgets.scrollview.ScrollViewExt;
import com.privaria.saloonhair.widgets.textview.TextViewItalic;
import com.privaria.saloonhair.widgets.textview.TextViewLight;
import com.privaria.saloonhair.widgets.textview.TextViewRegular;

import me.relex.circleindicator.CircleIndicator;

public class DetailServiceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 20 to match the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The included layout sits inside the view at index 1 (topLayout), and its binding object
        // is stored in slot 15 of the mapped array.
        sIncludes.setIncludes(1, new String[]{"layout_count_review"}, new int[]{15}, new int[]{R.layout.layout_count_review});
        sViewsWithIds = new SparseIntArray();
        // These four views are found by resource id, taking slots 16 to 19. They are exposed for
        // outside code but receive no values in executeBindings.
        sViewsWithIds.put(R.id.scroll_view, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.indicator, 18);
        sViewsWithIds.put(R.id.rating_review, 19);
    }
    // views
    public final CircleIndicator indicator;
    public final TextViewLight btnBookTreatment;
    public final RatingBar ratingBar;
    public final TextViewItalic priceText;
    public final TextViewItalic saleText;
    public final ViewPager viewPager;
    public final TextViewLight treatmentNameText;
    public final ScrollViewExt scrollView;
    public final TextView timeTreatmentText;
    private final LinearLayout contentLayout;
    /**
     * Child binding for the included review-count layout. Its invalidation, pending state and
     * execution are all driven from this class.
     */
    private final CountReviewBinding countReviewBinding;
    private final TextViewRegular contentText;
    private final RelativeLayout rootLayout;
    private final LinearLayout descriptionLayout;
    private final TextViewRegular descriptionText;
    private final LinearLayout topLayout;
    private final TextViewLight dateText;
    private final TextViewLight treatmentText;
    private final LinearLayout treatmentLayout;
    private final TextViewLight timeText;
    // variables
    private DetailServiceVM viewModel;
    // listeners
    private OnBookTreatmentClickListener bookTreatmentListener;
    private OnChooseDateClickListener chooseDateListener;
    private OnShowDescriptionClickListener showDescriptionListener;
    private OnShowContentClickListener showContentListener;
    private OnChooseTimeClickListener chooseTimeListener;
    private OnChooseTreatmentClickListener chooseTreatmentListener;

    /**
     * Bit 0x1 means the view model changed and 0x2 means full invalidation. The constructor's
     * invalidateAll overwrites this starting value with 0x2.
     */
    private long dirtyFlags = 0xffffffffffffffffL;


    public DetailServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Twenty slots cover indices 0 to 19: 0 to 14 are tagged views, 15 is the included binding
        // and 16 to 19 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnBookTreatment = (TextViewLight) bindings[14];
        this.btnBookTreatment.setTag(null);
        // Views from the id table keep their tags; only views located through binding tags get
        // setTag(null).
        this.indicator = (CircleIndicator) bindings[18];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.descriptionLayout = (LinearLayout) bindings[10];
        this.descriptionLayout.setTag(null);
        this.countReviewBinding = (CountReviewBinding) bindings[15];
        // Registers the included binding as a child of this one, so it is treated as part of this
        // binding's hierarchy.
        setContainedBinding(this.countReviewBinding);
        this.descriptionText = (TextViewRegular) bindings[11];
        this.descriptionText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[12];
        this.contentLayout.setTag(null);
        this.contentText = (TextViewRegular) bindings[13];
        this.contentText.setTag(null);
        this.treatmentText = (TextViewLight) bindings[2];
        this.treatmentText.setTag(null);
        this.treatmentLayout = (LinearLayout) bindings[3];
        this.treatmentLayout.setTag(null);
        this.dateText = (TextViewLight) bindings[8];
        this.dateText.setTag(null);
        this.timeText = (TextViewLight) bindings[9];
        this.timeText.setTag(null);
        this.ratingBar = (RatingBar) bindings[19];
        this.scrollView = (ScrollViewExt) bindings[16];
        this.timeTreatmentText = (TextView) bindings[5];
        this.timeTreatmentText.setTag(null);
        this.treatmentNameText = (TextViewLight) bindings[4];
        this.treatmentNameText.setTag(null);
        this.priceText = (TextViewItalic) bindings[6];
        this.priceText.setTag(null);
        this.saleText = (TextViewItalic) bindings[7];
        this.saleText.setTag(null);
        this.viewPager = (ViewPager) bindings[17];
        this.setRootTag(root);
        // Runs last so every final field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment discards a pending 0x1 bit, but 0x2 by itself already forces a full
            // rebind.
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the review-count
        // views.
        countReviewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has nothing pending, the answer comes from the included binding, so a
        // change queued only there still counts.
        return countReviewBinding.hasPendingBindings();
    }

    public static DetailServiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this exact layout variant; any other tag, including null,
        // ends in a RuntimeException whose message shows the tag found.
        if (!"layout/activity_detail_service_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new DetailServiceBinding(bindingComponent, view);
    }
    /**
     * Only field id 0 sets the view-model bit and returns true. Other field ids return false and
     * trigger no rebind.
     */
    private boolean onChangeViewModel(DetailServiceVM ViewModel, int fieldId) {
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

    public void setViewModel(DetailServiceVM ViewModel) {
        // Observing under local id 0 sends later notifications from this view model to
        // onFieldChange case 0. Passing a new model replaces the earlier registration.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable accepts for this view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 1 :
                setViewModel((DetailServiceVM) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DetailServiceVM) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and zeroing under the lock means a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null: null text, false
        // focusability, visibility 0 (View.VISIBLE) and no click listeners.
        boolean viewModelIsFocusTreatment = false;
        boolean viewModelIsFocusDate = false;
        String viewModelNameTreatment = null;
        boolean viewModelIsFocusTime = false;
        int viewModelIsHideChooseTreatment = 0;
        String viewModelGetDate = null;
        int viewModelIsShowTreatmentSelected = 0;
        String viewModelTreatment = null;
        String viewModelTime = null;
        String viewModelContent = null;
        String viewModelSaleTreatment = null;
        String viewModelPriceTreatment = null;
        DetailServiceVM viewModel = this.viewModel;
        OnChooseTimeClickListener viewModelOnClickChooseTimeAndro = null;
        String viewModelGetTimeTreatment = null;
        OnChooseTreatmentClickListener viewModelOnClickChooseTreatmentAndroi = null;
        OnBookTreatmentClickListener viewModelOnClickBookTreatmentAndroi = null;
        OnChooseDateClickListener viewModelOnClickChooseDateAndroidV = null;
        OnShowDescriptionClickListener viewModelOnClickShowDescriptionA = null;
        String viewModelGetDescription = null;
        OnShowContentClickListener viewModelOnClickShowContentAndroidV = null;

        // Either bit triggers the same full read, so a single view-model change refreshes every
        // bound view, not just the one that changed.
        if ((dirtyFlags & 0x3L) != 0) {

                // The getters and listener hookups below run only for a non-null view model;
                // otherwise the defaults above are applied.
                if (viewModel != null) {
                    // read viewModel.isFocusTreatment
                    viewModelIsFocusTreatment = viewModel.getFocusTreatment();
                    // read viewModel.isFocusDate
                    viewModelIsFocusDate = viewModel.getFocusDate();
                    // read viewModel.nameTreatment
                    viewModelNameTreatment = viewModel.getNameTreatment();
                    // read viewModel.isFocusTime
                    viewModelIsFocusTime = viewModel.getFocusTime();
                    // read viewModel.isHideChooseTreatment
                    viewModelIsHideChooseTreatment = viewModel.isHideChooseTreatment();
                    // read viewModel.date
                    viewModelGetDate = viewModel.getDate();
                    // read viewModel.isShowTreatmentSelected
                    viewModelIsShowTreatmentSelected = viewModel.isShowTreatmentSelected();
                    // read viewModel.treatment
                    viewModelTreatment = viewModel.getTreatment();
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.content
                    viewModelContent = viewModel.getContent();
                    // read viewModel.timeTreatment
                    viewModelGetTimeTreatment = viewModel.getTimeTreatment();
                    // read viewModel.saleTreatment
                    viewModelSaleTreatment = viewModel.getSaleTreatment();
                    // read viewModel::onClickChooseTime(android.view.View)
                    if (chooseTimeListener == null) { chooseTimeListener = new OnChooseTimeClickListener(); }
                // Each listener object is created once and then reused, with withViewModel only
                // repointing it at the current model.
                viewModelOnClickChooseTimeAndro = chooseTimeListener.withViewModel(viewModel);
                // read viewModel.priceTreatment
                viewModelPriceTreatment = viewModel.getPriceTreatment();
                // read viewModel::onClickChooseTreatment(android.view.View)
                if (chooseTreatmentListener == null) { chooseTreatmentListener = new OnChooseTreatmentClickListener(); }
                viewModelOnClickChooseTreatmentAndroi = chooseTreatmentListener.withViewModel(viewModel);
                // read viewModel::onClickBookTreatment(android.view.View)
                if (bookTreatmentListener == null) { bookTreatmentListener = new OnBookTreatmentClickListener(); }
                viewModelOnClickBookTreatmentAndroi = bookTreatmentListener.withViewModel(viewModel);
                // read viewModel::onClickChooseDate(android.view.View)
                if (chooseDateListener == null) { chooseDateListener = new OnChooseDateClickListener(); }
                viewModelOnClickChooseDateAndroidV = chooseDateListener.withViewModel(viewModel);
                // read viewModel::onClickShowDescription(android.view.View)
                if (showDescriptionListener == null) { showDescriptionListener = new OnShowDescriptionClickListener(); }
                viewModelOnClickShowDescriptionA = showDescriptionListener.withViewModel(viewModel);
                // read viewModel.description
                viewModelGetDescription = viewModel.getDescription();
                // read viewModel::onClickShowContent(android.view.View)
                if (showContentListener == null) { showContentListener = new OnShowContentClickListener(); }
                viewModelOnClickShowContentAndroidV = showContentListener.withViewModel(viewModel);
            }
        }
        // Same mask as the read block, so views are written exactly when fresh values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBookTreatment.setOnClickListener(viewModelOnClickBookTreatmentAndroi);
            this.descriptionLayout.setOnClickListener(viewModelOnClickShowDescriptionA);
            TextViewBindingAdapter.setText(this.descriptionText, viewModelGetDescription);
            this.contentLayout.setOnClickListener(viewModelOnClickShowContentAndroidV);
            TextViewBindingAdapter.setText(this.contentText, viewModelContent);
            // The view model returns an int here, which is passed straight to setVisibility and so
            // must be a View visibility constant.
            this.treatmentText.setVisibility(viewModelIsHideChooseTreatment);
            this.treatmentText.setFocusable(viewModelIsFocusTreatment);
            // The same choose-treatment listener is set on both treatmentText and treatmentLayout,
            // so tapping either one runs the same view-model method.
            this.treatmentText.setOnClickListener(viewModelOnClickChooseTreatmentAndroi);
            TextViewBindingAdapter.setText(this.treatmentText, viewModelTreatment);
            this.treatmentLayout.setOnClickListener(viewModelOnClickChooseTreatmentAndroi);
            // This visibility int comes from a different getter than the one controlling
            // treatmentText just above, so the two views can show or hide independently.
            this.treatmentLayout.setVisibility(viewModelIsShowTreatmentSelected);
            this.dateText.setFocusable(viewModelIsFocusDate);
            this.dateText.setOnClickListener(viewModelOnClickChooseDateAndroidV);
            TextViewBindingAdapter.setText(this.dateText, viewModelGetDate);
            this.timeText.setFocusable(viewModelIsFocusTime);
            this.timeText.setOnClickListener(viewModelOnClickChooseTimeAndro);
            TextViewBindingAdapter.setText(this.timeText, viewModelTime);
            TextViewBindingAdapter.setText(this.timeTreatmentText, viewModelGetTimeTreatment);
            TextViewBindingAdapter.setText(this.treatmentNameText, viewModelNameTreatment);
            TextViewBindingAdapter.setText(this.priceText, viewModelPriceTreatment);
            TextViewBindingAdapter.setText(this.saleText, viewModelSaleTreatment);
        }
        // Runs on every pass, even when no bits were set here, so the included layout can apply
        // changes of its own.
        executeBindingsOn(this.countReviewBinding);
    }
    // Listener Stub Implementations
    public static class OnBookTreatmentClickListener implements android.view.View.OnClickListener{
        private DetailServiceVM viewModel;
        /**
         * Storing the model and returning null for null lets the caller clear the click listener
         * in one call.
         */
        public OnBookTreatmentClickListener withViewModel(DetailServiceVM value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged to the view model's handler.
            this.viewModel.onClickBookTreatment(arg0);
        }
    }
    public static class OnChooseTimeClickListener implements android.view.View.OnClickListener{
        private DetailServiceVM viewModel;
        /**
         * Same null-to-null contract as the other listener stubs, so a null model removes the time
         * picker's click handler.
         */
        public OnChooseTimeClickListener withViewModel(DetailServiceVM value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickChooseTime(arg0);
        }
    }
    public static class OnShowContentClickListener implements android.view.View.OnClickListener{
        private DetailServiceVM viewModel;
        /**
         * Returns this only for a non-null model; onClick is therefore never reached while the
         * stored model is null.
         */
        public OnShowContentClickListener withViewModel(DetailServiceVM value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickShowContent(arg0);
        }
    }
    public static class OnShowDescriptionClickListener implements android.view.View.OnClickListener{
        private DetailServiceVM viewModel;
        /**
         * Repointed on each rebind rather than recreated, so the descriptionLayout keeps one
         * listener object for the binding's lifetime.
         */
        public OnShowDescriptionClickListener withViewModel(DetailServiceVM value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickShowDescription(arg0);
        }
    }
    public static class OnChooseTreatmentClickListener implements android.view.View.OnClickListener{
        private DetailServiceVM viewModel;
        /**
         * One instance serves both treatment views, so repointing it here updates both at once.
         */
        public OnChooseTreatmentClickListener withViewModel(DetailServiceVM value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickChooseTreatment(arg0);
        }
    }
    public static class OnChooseDateClickListener implements android.view.View.OnClickListener{
        private DetailServiceVM viewModel;
        /**
         * Null input yields null, which clears the date view's click handler during the rebind.
         */
        public OnChooseDateClickListener withViewModel(DetailServiceVM value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickChooseDate(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
