/*
 * Login screen backed by a LoginVM that reports back through the LoginListener callbacks. initData
 * sizes the root layout, keeps the launch extras and asks the view model to load account info.
 * Google sign-in results go to the view model's manager and every other result goes to the
 * Facebook handler. A successful login sets resultLoggedIn and closes the screen, and a sign-up
 * request swaps this screen for SignUpActivity.
 */
package com.privaria.saloonhair.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseActivity;
import com.privaria.saloonhair.base.ui.BaseBindingActivity;
import com.privaria.saloonhair.base.vm.BaseViewModel;
import com.privaria.saloonhair.facebook.FacebookLogin;
import com.privaria.saloonhair.util.AppUtils;

public class LoginActivity extends BaseBindingActivity implements LoginVM.LoginListener {
    /**
     * requestCodeLogin and resultLoggedIn share the value 111, one as a request code and the other
     * as a result code.
     */
    public static int requestCodeLogin = 111;
    public static int resultLoggedIn = 111;
    public static int resultFailed = 100;
    /**
     * Assigned only in createViewModel, which must run before initData and onActivityResult, since
     * both dereference it.
     */
    private LoginVM viewModel;
    private ViewGroup rootLayout;

    public Bundle extras;

    @Override
    protected BaseActivity.NavigationType getNavigationType() {
        return BaseActivity.NavigationType.NONE;
    }

    @Override
    protected void initComponents() {

    }

    @Override
    protected boolean isTransparent() {
        return false;
    }

    @Override
    protected boolean isToolbarOverride() {
        return false;
    }

    @Override
    public void showMessage(int msgId) {
        showSnackbar(msgId);
    }

    @Override
    protected BaseViewModel createViewModel() {
        // The activity passes itself both as context and as the listener whose onLoggedIn,
        // onSignUpRequested and showMessage the view model calls.
        viewModel = new LoginVM(this, this);
        return viewModel;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the Google sign-in flow
        if (requestCode == GooglePlusManager.REQUEST_SIGN_IN) {
            viewModel.googlePlusManager.onActivityResult(requestCode, data);
        } else {
            // Every other request code goes to the Facebook handler. Any new request started from
            // here must be routed before this branch.
            FacebookLogin.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the stored extras, so values from the first launch are lost.
        extras = intent.getExtras();
    }

    @Override
    protected void initData() {
        rootLayout = (ViewGroup) findViewById(R.id.rlt_root_function);
        // The root is sized to the full screen height minus the status bar height. For example, a
        // 1920-pixel screen with a 72-pixel status bar gives a 1848-pixel height.
        rootLayout.getLayoutParams().height = AppUtils.getScreenHeight(this) - AppUtils.getStatusBarHeight(this);

        extras = getIntent().getExtras();

        viewModel.getInfoAcc();
    }

    @Override
    public void onLoggedIn() {
        if (extras == null) {
            extras = new Bundle();
        }

        // Only a result code is set, with no data intent, so the caller sees resultLoggedIn and
        // receives no extras.
        setResult(resultLoggedIn);

        finish();
    }

    @Override
    public void onSignUpRequested() {
        // finish removes the login screen, so backing out of sign-up does not return here.
        openActivity(SignUpActivity.class);
        finish();
    }
}
