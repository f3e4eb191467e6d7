/*
 * Binds the login layout to a LoginVM in both directions. Outward, executeBindings writes the user
 * name and password texts into the two inputs and points five click listeners at view-model
 * methods, or clears them all when there is no view model. Inward, on a full invalidation it
 * attaches text watchers whose inverse listeners copy each edit back through the view model's
 * setters. State changes travel through dirtyFlags: setViewModel and view-model notifications set
 * bit 0x1, invalidateAll sets 0x2, and executeBindings consumes both under the object lock.
 */
package com.privaria.saloonhair.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.main.user.LoginVM;
import com.privaria.saloonhair.widgets.edittext.EditTextLatoRegular;
import com.privaria.saloonhair.widgets.textview.TextViewItalic;
import com.privaria.saloonhair.widgets.textview.TextViewLatoBold;

public class LoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no child bindings have to be created or forwarded to.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id in slots 8 to 11. They are exposed but never written by
        // executeBindings, and they keep their tags.
        sViewsWithIds.put(R.id.rlt_root_function, 8);
        sViewsWithIds.put(R.id.ll_logo, 9);
        sViewsWithIds.put(R.id.img, 10);
        sViewsWithIds.put(R.id.ll_input, 11);
    }
    // views
    public final ImageView logoImage;
    public final LinearLayout footerLayout;
    public final RelativeLayout logoLayout;
    public final RelativeLayout inputLayout;
    private final EditTextLatoRegular passwordInput;
    private final RelativeLayout rootLayout;
    private final TextViewLatoBold googleLoginButton;
    private final TextViewItalic signUpText;
    private final TextViewItalic forgotPasswordText;
    private final TextViewLatoBold loginButton;
    private final EditTextLatoRegular userNameInput;
    private final TextViewLatoBold facebookLoginButton;
    // variables
    private LoginVM viewModel;
    // listeners
    private OnLoginForgotClickListener loginForgotListener;
    private OnLoginClickListener loginListener;
    private OnSignUpClickListener signUpListener;
    private OnLoginGgClickListener googleLoginListener;
    private OnLoginFbClickListener facebookLoginListener;

    /**
     * The constructor's invalidateAll replaces this starting value with 0x2, the only bit that
     * also installs the text watchers.
     */
    private long dirtyFlags = 0xffffffffffffffffL;


    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Twelve slots: 0 to 7 are tagged views that get bound, and 8 to 11 come from the id table
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.logoImage = (ImageView) bindings[10];
        this.footerLayout = (LinearLayout) bindings[8];
        this.logoLayout = (RelativeLayout) bindings[9];
        this.inputLayout = (RelativeLayout) bindings[11];
        this.passwordInput = (EditTextLatoRegular) bindings[2];
        this.passwordInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.googleLoginButton = (TextViewLatoBold) bindings[6];
        this.googleLoginButton.setTag(null);
        this.signUpText = (TextViewItalic) bindings[7];
        this.signUpText.setTag(null);
        this.forgotPasswordText = (TextViewItalic) bindings[3];
        this.forgotPasswordText.setTag(null);
        this.loginButton = (TextViewLatoBold) bindings[4];
        this.loginButton.setTag(null);
        this.userNameInput = (EditTextLatoRegular) bindings[1];
        this.userNameInput.setTag(null);
        this.facebookLoginButton = (TextViewLatoBold) bindings[5];
        this.facebookLoginButton.setTag(null);
        this.setRootTag(root);
        // The first pass after this call sees bit 0x2, so the text watchers are attached even if
        // no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; 0x2 alone already forces the full read and listener
            // installation.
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

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, including null, throws a RuntimeException that reports the tag
        // actually found.
        if (!"layout/activity_login_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new LoginBinding(bindingComponent, view);
    }
    /**
     * Only field id 0 marks the binding dirty. Other field ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(LoginVM ViewModel, int fieldId) {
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

    public void setViewModel(LoginVM ViewModel) {
        // Registering under local id 0 is what makes later notifications from this model reach
        // onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Example: with flags at 0 after a pass, this setter leaves them at 0x1. The next pass
        // binds texts and listeners but skips the watcher block, because 0x1 & 0x2 is 0.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        switch(variableId) {
            case 1 :
                setViewModel((LoginVM) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginVM) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together under the lock ensures a change that arrives
        // during the pass schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelGetUserName = null;
        OnLoginForgotClickListener viewModelOnClickLoginForgotAndroi = null;
        OnLoginClickListener viewModelOnClickLoginAndroidViewView = null;
        OnSignUpClickListener viewModelOnClickSignUpAndroidViewView = null;
        OnLoginGgClickListener viewModelOnClickLoginGgAndroidViewVie = null;
        String viewModelGetPassword = null;
        LoginVM viewModel = this.viewModel;
        OnLoginFbClickListener viewModelOnClickLoginFbAndroidViewVie = null;

        // With a null view model nothing is read, so both inputs get null text and all five click
        // listeners are removed.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelGetUserName = viewModel.getUserName();
                    // read viewModel::onClickLoginForgot(android.view.View)
                    if (loginForgotListener == null) { loginForgotListener = new OnLoginForgotClickListener(); }
                // Listener instances are created once and reused, only repointed at the current
                // model on each pass.
                viewModelOnClickLoginForgotAndroi = loginForgotListener.withViewModel(viewModel);
                // read viewModel::onClickLogin(android.view.View)
                if (loginListener == null) { loginListener = new OnLoginClickListener(); }
                viewModelOnClickLoginAndroidViewView = loginListener.withViewModel(viewModel);
                // read viewModel::onClickSignUp(android.view.View)
                if (signUpListener == null) { signUpListener = new OnSignUpClickListener(); }
                viewModelOnClickSignUpAndroidViewView = signUpListener.withViewModel(viewModel);
                // read viewModel::onClickLoginGg(android.view.View)
                if (googleLoginListener == null) { googleLoginListener = new OnLoginGgClickListener(); }
                viewModelOnClickLoginGgAndroidViewVie = googleLoginListener.withViewModel(viewModel);
                // read viewModel.password
                viewModelGetPassword = viewModel.getPassword();
                // read viewModel::onClickLoginFb(android.view.View)
                if (facebookLoginListener == null) { facebookLoginListener = new OnLoginFbClickListener(); }
                viewModelOnClickLoginFbAndroidViewVie = facebookLoginListener.withViewModel(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The password field is written from the view model on every bound pass, so an outside
            // change to the model replaces what the user typed.
            TextViewBindingAdapter.setText(this.passwordInput, viewModelGetPassword);
            this.forgotPasswordText.setOnClickListener(viewModelOnClickLoginForgotAndroi);
            this.loginButton.setOnClickListener(viewModelOnClickLoginAndroidViewView);
            this.facebookLoginButton.setOnClickListener(viewModelOnClickLoginFbAndroidViewVie);
            this.googleLoginButton.setOnClickListener(viewModelOnClickLoginGgAndroidViewVie);
            this.signUpText.setOnClickListener(viewModelOnClickSignUpAndroidViewView);
            TextViewBindingAdapter.setText(this.userNameInput, viewModelGetUserName);
        }

        // Only a full invalidation reaches this block, so the watchers are attached once per
        // invalidateAll rather than on every view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // two-way binding: push edited text back into the view model

                TextViewBindingAdapter.setTextWatcher(this.passwordInput,
                        (TextViewBindingAdapter.BeforeTextChanged)null,
                        (TextViewBindingAdapter.OnTextChanged)null,
                        (TextViewBindingAdapter.AfterTextChanged)null,
                    passwordInputandroidTextAttrChanged);
                // The user-name watcher mirrors the password one; each forwards only after-change
                // notifications, through its inverse listener.
                TextViewBindingAdapter.setTextWatcher(this.userNameInput,
                        (TextViewBindingAdapter.BeforeTextChanged)null,
                        (TextViewBindingAdapter.OnTextChanged)null,
                        (TextViewBindingAdapter.AfterTextChanged)null,
                    userNameInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnLoginForgotClickListener implements android.view.View.OnClickListener{
        private LoginVM viewModel;
        public OnLoginForgotClickListener withViewModel(LoginVM value) {
            this.viewModel = value;
            // A null model yields a null listener, which clears the forgot-password click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickLoginForgot(arg0);
        }
    }
    public static class OnSignUpClickListener implements android.view.View.OnClickListener{
        private LoginVM viewModel;
        public OnSignUpClickListener withViewModel(LoginVM value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called only while installed, which requires a non-null model stored by
            // withViewModel.
            this.viewModel.onClickSignUp(arg0);
        }
    }
    public static class OnLoginClickListener implements android.view.View.OnClickListener{
        private LoginVM viewModel;
        public OnLoginClickListener withViewModel(LoginVM value) {
            this.viewModel = value;
            // Same null-to-null rule: the login button has no handler while there is no view
            // model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickLogin(arg0);
        }
    }
    public static class OnLoginFbClickListener implements android.view.View.OnClickListener{
        private LoginVM viewModel;
        public OnLoginFbClickListener withViewModel(LoginVM value) {
            this.viewModel = value;
            // Returns this only for a real model, so onClick never runs against a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickLoginFb(arg0);
        }
    }
    public static class OnLoginGgClickListener implements android.view.View.OnClickListener{
        private LoginVM viewModel;
        public OnLoginGgClickListener withViewModel(LoginVM value) {
            this.viewModel = value;
            // Repointed, not recreated, on each rebind like the other stubs.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onClickLoginGg(arg0);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword(newValue)
            boolean viewModelJavaLangObjectNull = false;
            // The binding's current model is read at edit time, so edits go to whichever model is
            // set when the text changes.
            LoginVM viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model set, the edit is dropped and stays only in the view.
            if (viewModelJavaLangObjectNull) {
                // viewModel.setPassword(TextViewBindingAdapter.getTextString(passwordInput))
                java.lang.String passwordInputandroidTextGetText = TextViewBindingAdapter.getTextString(LoginBinding.this.passwordInput);
                // Calling the setter can raise a change notification that marks the binding dirty
                // and rebinds the same text back into the input.
                viewModel.setPassword(
                passwordInputandroidTextGetText);
            }
        }
    };
    private InverseBindingListener userNameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userName
            //         is viewModel.setUserName(newValue)
            boolean viewModelJavaLangObjectNull = false;
            // Uses the same current-model lookup as the password listener above.
            LoginVM viewModel = LoginBinding.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.setUserName(TextViewBindingAdapter.getTextString(userNameInput))
                java.lang.String userNameInputandroidTextGetText = TextViewBindingAdapter.getTextString(LoginBinding.this.userNameInput);
                // Like the password path, this writes into whatever model is current, and a null
                // model drops the edit.
                viewModel.setUserName(
                userNameInputandroidTextGetText);
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
