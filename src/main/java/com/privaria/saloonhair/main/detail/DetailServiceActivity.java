/*
 * Shows one spa service: initComponents reads the ServiceSpa and an optional position from the
 * launching intent, createViewModel hands both to a DetailServiceVM and titles the toolbar, and
 * initData wires the scroll listener, the image gallery and the rating bars. The view model drives
 * booking, and onActivityResult handles what comes back from the booking screen it opens with
 * request code 10. onResume slides the book button in each time the screen comes to the front.
 */
package com.privaria.saloonhair.main.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RatingBar;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.animation.AnimationHelper;
import com.privaria.saloonhair.base.ui.BaseActivity;
import com.privaria.saloonhair.base.ui.BaseBindingActivity;
import com.privaria.saloonhair.base.vm.BaseViewModel;
import com.privaria.saloonhair.util.RatingBarUtils;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.main.user.LoginActivity;
import com.privaria.saloonhair.model.spa.ServiceSpa;
import com.privaria.saloonhair.widgets.scrollview.ScrollViewExt;
import com.privaria.saloonhair.widgets.scrollview.ScrollViewListener;

import me.relex.circleindicator.CircleIndicator;

public class DetailServiceActivity extends BaseBindingActivity implements ScrollViewListener {
    private ScrollViewExt scrollView;

    // process gallery
    private ViewPager viewPager;
    private CircleIndicator indicator;
    private DetailImagePagerAdapter galleryAdapter;

    private ServiceSpa service;
    /**
     * Stays 0 on a fresh instance when the intent has no "PREF_KEY_POSITION".
     */
    private int position;

    private RatingBar ratingBar;
    private RatingBar ratingReviewBar;
    private View bookButton;

    private DetailServiceVM detailViewModel;

    private void initRatingsAndBookButton(){
        ratingBar = (RatingBar) findViewById(R.id.rating);
        ratingReviewBar = (RatingBar) findViewById(R.id.rating_review);
        bookButton = findViewById(R.id.btn);

        RatingBarUtils.setRatingColor(ratingBar, getResources().getColor(R.color.colorPrimary));
        RatingBarUtils.setRatingColor(ratingReviewBar, getResources().getColor(R.color.colorPrimary));

    }

    private void initGallery(){
        viewPager= (ViewPager) findViewById(R.id.view_pager);
        indicator= (CircleIndicator) findViewById(R.id.indicator);

        // The adapter is given the gallery list itself, so the pager's pages track that list.
        galleryAdapter= new DetailImagePagerAdapter(getSupportFragmentManager(), service.getGallery());

        viewPager.setAdapter(galleryAdapter);
        indicator.setViewPager(viewPager);
        // Registering the indicator's observer lets its dots redraw when the adapter reports a
        // data change.
        galleryAdapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    @Override
    public void onScrollChanged(ScrollViewExt scrollViewExt, int x, int y, int oldX, int oldY) {
        // The last child is the scrolled content; diff is how far its bottom lies below the
        // visible bottom edge. For example, a content bottom of 2000, a view height of 800 and a
        // scrollY of 1200 give 0, meaning scrolled to the end.
        View view = scrollViewExt.getChildAt(scrollViewExt.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollViewExt.getHeight() + scrollViewExt
                .getScrollY()));

        if (diff == 0) {
            // your pagination code
        }
    }

    @Override
    protected BaseActivity.NavigationType getNavigationType() {
        return BaseActivity.NavigationType.NAVI;
    }

    @Override
    protected void initComponents() {
        Bundle extras = getIntent().getExtras();
        // The extras must exist and hold "PREF_KEY_OBJECT", because createViewModel and initGallery
        // dereference service without a null check.
        service = extras.getParcelable("PREF_KEY_OBJECT");

        if(extras.containsKey("PREF_KEY_POSITION"))
            position= extras.getInt("PREF_KEY_POSITION");
    }

    @Override
    protected boolean isTransparent() {
        return false;
    }

    @Override
    protected boolean isToolbarOverride() {
        return true;
    }

    @Override
    protected BaseViewModel createViewModel() {
        // The view model is kept in a field so onActivityResult can call back into it.
        detailViewModel= new DetailServiceVM(context, service, position);

        setToolbarTitle(service.getName());
        return detailViewModel;
    }

    @Override
    protected int getLayoutRes() {
        // Full-screen mode is set here as a side effect, before the layout is returned.
        AppUtils.setFullScreen(this);
        return R.layout.activity_detail_service;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 10 is the one DetailServiceVM.onLoginSuccess uses to open the booking
        // screen; a result of 9 from it also closes this screen.
        if (requestCode == 10) {
            if (resultCode == 9) {
                finish();
            } else if (resultCode == LoginActivity.requestCodeLogin) {
                detailViewModel.onLoginSuccess();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // bookButton is assigned in initRatingsAndBookButton, which is called from initData. That
        // must have run before the first onResume.
        AnimationHelper.slideIn(bookButton);
    }

    @Override
    protected void initData() {
        scrollView = (ScrollViewExt) findViewById(R.id.scroll_view);

        scrollView.setScrollViewListener(this);

        initGallery();

        initRatingsAndBookButton();
    }
}
