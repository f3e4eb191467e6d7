/*
 * Base screen that chooses a shell layout from its navigation type and two flags, then sets up the
 * toolbar, back arrow, content frame and progress bar. onCreate runs initComponents, then
 * setupLayout, then bindViews, so subclasses that call super.onCreate first can inflate into
 * contentFrame afterwards. The activity is registered as a LoadingListener with ApiCallbacks, and
 * its loading calls drive the progress bar. Helpers set the title, swap fragments and show
 * messages. While resumed, a receiver reports connectivity changes in a snackbar.
 */
package com.privaria.saloonhair.base.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.LoadingListener;
import com.privaria.saloonhair.network.NetworkUtils;
import com.privaria.saloonhair.util.AppUtils;

public abstract class BaseActivity extends AppCompatActivity implements LoadingListener {

    protected FrameLayout contentFrame;
    protected Toolbar toolbar;
    protected ProgressBar progressBar;
    protected TextView titleView;
    protected RelativeLayout coordinatorLayout;
    public Context context;

    public enum NavigationType {
        NAVI, NORMAL, MENU_LEFT, NONE
    }

    /**
     * Abstract Methods
     */
    protected abstract NavigationType getNavigationType();

    protected abstract boolean isTransparent();

    protected abstract boolean isToolbarOverride();

    protected abstract void initComponents();

    /**
     * Initialize
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the anonymous click listener and the toast helper can reach the activity.
        context = this;
        // Registers the activity as the loading listener, so showLoading and hideLoading reach the
        // progress bar.
        ApiCallbacks.getInstance().register(this);
        // Runs before any shell layout is set, so views from that layout cannot be looked up here.
        initComponents();

        // Must come before bindViews, because content_main and progress exist only in the chosen
        // shell.
        setupLayout();
        bindViews();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy();
    }

    /**
     * setup navigation layout
     */
    private void setupLayout() {
        // getNavigationType is called up to four times, so it should return a constant. With NAVI,
        // isTransparent true and isToolbarOverride false, _base_nav_trans is used; with both true,
        // _base_nav_trans_toolbar_overide_content is used. NONE sets no toolbar, so toolbar and
        // titleView stay null and the title setters cannot be used.
        if (getNavigationType() == NavigationType.MENU_LEFT) {
            setContentView(R.layout._base_drawer);
            initToolbar();
        } else if (getNavigationType() == NavigationType.NAVI) {
            /**
             * Have navigation, toolbar, content
             */

            if (isTransparent() && !isToolbarOverride()) {
                setContentView(R.layout._base_nav_trans);
            } else if (isToolbarOverride() && !isTransparent()) {
                setContentView(R.layout._base_nav_toolbar_overide_content);
            } else if (isToolbarOverride() && isTransparent()) {
                setContentView(R.layout._base_nav_trans_toolbar_overide_content);
            } else {
                setContentView(R.layout._base_nav);
            }

            initToolbar();
            initNavigation();
        } else if (getNavigationType() == NavigationType.NORMAL) {

            /**
             * Have toolbar, content
             */
            if (isTransparent()) {
                setContentView(R.layout._base_nav_trans);
            } else {
                setContentView(R.layout._base_nav);
            }
            initToolbar();
        } else if (getNavigationType() == NavigationType.NONE) {
            /**
             * Have only content
             */
            setContentView(R.layout._base_content);
        }
    }


    protected void initToolbar() {
        coordinatorLayout = (RelativeLayout) findViewById(R.id.coordinatorLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title is drawn by this text view inside the toolbar, not by the action bar.
        titleView = (TextView) toolbar.findViewById(R.id.tb_tv_title);

        setSupportActionBar(toolbar);
        // Clears the action bar's own title so it does not appear next to titleView.
        getSupportActionBar().setTitle("");
    }

    protected void initNavigation() {
        // The up arrow appears only for NAVI. Clicking it finishes the activity with the same
        // slide-back transition as onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish ();
                AppUtils.slideBackTransition ((Activity)context);
            }
        });
    }

    private void bindViews() {
        contentFrame = (FrameLayout) findViewById(R.id.content_main);
        progressBar = (ProgressBar) findViewById(R.id.progress);
    }

    public void openActivity(Class<?> clazz) {
        AppUtils.startActivity(this, clazz);
    }

    public void setToolbarTitle(String title) {
        titleView.setText(title);
    }

    public void setToolbarTitleRes(int res) {
        titleView.setText(getString (res));
    }

    public void replaceFragment(String tag, int container, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Replace removes whatever fragments the container holds. The tag is used both as the
        // fragment tag and as the back-stack entry name, so Back returns to the previous fragment.
        transaction.replace(container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public void addFragment(String tag, Fragment fragment) {
        // Despite its name, this replaces rather than adds, and it targets the R.id.content
        // container, not contentFrame.
        replaceFragment(tag, R.id.content, fragment);
    }


    public void showProgress(boolean show) {
        if (show) {
            // The visibility checks skip redundant changes. GONE also frees the bar's space in the
            // layout.
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressBar.isShown()) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }


    public void showSnackbar(int res) {
        // Anchored on contentFrame, so the shell needs a content_main view.
        Snackbar.make (contentFrame, getString(res), Snackbar.LENGTH_LONG).show();
    }

    public void showSnackbarText(String res) {
        Snackbar.make (contentFrame, res, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(int res) {
        AppUtils.showToastMessage(context, getString(res));
    }

    @Override
    public void showLoading() {
        showProgress(true);
    }

    @Override
    public void hideLoading() {
        showProgress(false);
    }

    @Override
    public void onBackPressed() {
        // The normal back handling runs first, then the slide-back animation replaces the default
        // transition.
        super.onBackPressed ();
        AppUtils.slideBackTransition ((Activity)context);
    }

    /**
     * Registered only between onResume and onPause, so connectivity messages appear only while the
     * screen is in the foreground.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NetworkUtils.isConnected()) {
                showSnackbar (R.string.msg_network_connected);
            } else {
                showSnackbar (R.string.msg_network_notify);
            }
        }
    };

    @Override
    protected void onResume () {
        super.onResume();
        ApiCallbacks.getInstance ().register (this);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause () {
        super.onPause();
        // Pairs with the registration in onResume. Each resume registers again, so every pause
        // must unregister.
        unregisterReceiver(networkReceiver);
    }
}
