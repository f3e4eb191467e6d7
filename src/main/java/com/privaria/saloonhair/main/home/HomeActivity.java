/*
 * Runs the home screen: an auto-advancing banner pager, an account area that switches between
 * signed-in and signed-out views, and six round menu buttons. Each menu handler marks its button
 * as selected, restyles all six through updateMenuButtons, and opens ChoseActivity with an int
 * under PREF_KEY_POSITION. The banner timer shares one Handler and Runnable; onResume starts the
 * loop and onPause removes it. bindViews must measure the screen before initMenuButtons, because
 * the button sizes come from the screen height.
 */
package com.privaria.saloonhair.main.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privaria.saloonhair.AppController;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseDrawerActivity;
import com.privaria.saloonhair.config.ScreenMetrics;
import com.privaria.saloonhair.data.SessionManager;
import com.privaria.saloonhair.main.allservice.ChoseActivity;
import com.privaria.saloonhair.main.reach_us.LocationInMapActivity;
import com.privaria.saloonhair.main.user.LoginActivity;
import com.privaria.saloonhair.main.user.SignUpActivity;
import com.privaria.saloonhair.util.AppUtils;
import com.privaria.saloonhair.util.DialogUtils;
import com.privaria.saloonhair.util.ImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class HomeActivity extends BaseDrawerActivity implements View.OnClickListener {

    /**
     * Created with the looper of the thread that constructs the activity, so the slide runnable is
     * posted back to that same thread.
     */
    private Handler handler = new Handler();
    private ArrayList<View> menuButtons;
    /**
     * One params object is shared by every selected button, and normalLayoutParams is likewise
     * shared by every normal one.
     */
    private LinearLayout.LayoutParams selectedLayoutParams;
    private View servicesButton;
    private LinearLayout.LayoutParams normalLayoutParams;
    private int normalSize;
    private int selectedSize;
    private View testimonialsButton;
    private CircleImageView avatarImage;
    private TextView signInButton;
    private TextView signUpButton;
    private View loggedInLayout;
    private TextView signOutButton;
    private TextView nameText;
    private TextView orderButton;
    private TextView profileButton;
    private View appointmentButton;
    private View reachUsButton;
    private View newsButton;
    private View aboutUsButton;
    /**
     * Null until a menu handler runs; updateMenuButtons reads its id, so it is only called after
     * this is set.
     */
    private View selectedButton;
    /**
     * Rebuilt by each handler just before starting ChoseActivity; it carries only the position
     * key.
     */
    private Bundle extras;
    private TextView newText;
    private CircleIndicator indicator;
    /**
     * Holds the page last moved to by showNextBanner; it is not updated when the pager wraps to 0.
     */
    private int currentPage;

    private ViewPager viewPager;

    private BannerPagerAdapter bannerAdapter;

    // Advances the banner pager every 5 seconds
    private Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            showNextBanner();
            // Re-posting itself keeps the loop alive after a single run() call. onPause must
            // remove it, or the next resume would start a second chain and double the slide rate.
            handler.postDelayed(slideRunnable, 5000);
        }
    };

    @Override
    protected void initComponents() {

    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

    @Override
    protected boolean isToolbarOverride() {
        return false;
    }

    @Override
    protected int setupLayout() {
        // Full-screen mode is applied here, before the layout id is returned to the base class.
        AppUtils.setFullScreen(this);
        return R.layout.activity_home;
    }

    @Override
    protected void bindViews() {
        // Must come first, because initMenuButtons divides ScreenMetrics.screenHeight to size the
        // buttons.
        ScreenMetrics.measure(this);
        initViewPager();
        // The account views are looked up before refreshUserState runs inside this call, since
        // that method writes to them.
        bindAccountViews();

        initMenuButtons();
    }

    /**
     * Positions passed to ChoseActivity across this class: services 0, order history 1,
     * testimonials 2, profile 3, news 4, appointment 5, reach us 6, about us 7, promotion 8.
     */
    public void onAboutUs(View view) {
        selectedButton = aboutUsButton;
        updateMenuButtons();
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 7);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    public void onAppointment(View view) {
        selectedButton = appointmentButton;
        updateMenuButtons();
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 5);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    public void onChooseService(View view) {
        selectedButton = servicesButton;
        updateMenuButtons();
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 0);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in bindAccountViews, and only those
        // five buttons get this listener. Order and profile open the same positions as
        // onOrderHistory and onProfile without changing the menu highlight.
        if (v == signInButton) {
            // Returning from sign-in or sign-up resumes this activity, and refreshUserState in
            // onResume then updates the account area.
            AppUtils.startActivityForResultAnimated(this, LoginActivity.class, LoginActivity.resultFailed);
        } else if (v == signOutButton) {
            confirmSignOut();
        } else if (v == signUpButton) {
            AppUtils.startActivityForResultAnimated(this, SignUpActivity.class, SignUpActivity.requestCodeSignUp);
        } else if (v == orderButton) {
            extras = new Bundle();
            extras.putInt("PREF_KEY_POSITION", 1);
            AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
        } else if (v == profileButton) {
            extras = new Bundle();
            extras.putInt("PREF_KEY_POSITION", 3);
            AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
        }
    }

    public void onClickMain(View view) {

    }

    public void onNews(View view) {
        selectedButton = newsButton;
        updateMenuButtons();
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 4);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_find_place) {
            AppUtils.startActivity(this, LocationInMapActivity.class);
        }
        // The base class is still called after the find-place item is handled, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    public void onOrderHistory(View view) {
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 1);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // removeCallbacks drops every pending post of slideRunnable, so the pager stops advancing
        // while the screen is not in the foreground.
        handler.removeCallbacks(slideRunnable);
    }

    public void onProfile(View view) {
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 3);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    public void onPromotion(View view) {
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 8);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }


    public void onReachUs(View view) {
        selectedButton = reachUsButton;
        updateMenuButtons();
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 6);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the session each time the screen returns, picking up a sign-in, sign-up or
        // sign-out done elsewhere.
        refreshUserState();
        startAutoSlide();
    }

    public void onTestimonals(View view) {
        selectedButton = testimonialsButton;
        updateMenuButtons();
        extras = new Bundle();
        extras.putInt("PREF_KEY_POSITION", 2);
        AppUtils.startActivityWithBundle(this, ChoseActivity.class, extras);
    }

    private void bindAccountViews() {
        avatarImage = (CircleImageView) findViewById(R.id.img_avatar);
        nameText = (TextView) findViewById(R.id.tv_name);

        signInButton = (TextView) findViewById(R.id.btn_sign_in);
        signUpButton = (TextView) findViewById(R.id.btn_sign_up);
        signOutButton = (TextView) findViewById(R.id.btn_sign_out);
        orderButton = (TextView) findViewById(R.id.btn_order);
        profileButton = (TextView) findViewById(R.id.btn_profile);
        loggedInLayout = findViewById(R.id.btn_loged);
        newText = (TextView) findViewById(R.id.tv_new);

        signOutButton.setOnClickListener(this);
        signUpButton.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);

        refreshUserState();
    }

    /**
     * Compares by view id rather than identity. For example, after onNews the news button gets the
     * larger selected size and background, and the other five are reset to normal.
     */
    private void updateMenuButtons() {
        for (int i = 0; i < menuButtons.size(); i++) {
            if (menuButtons.get(i).getId() == selectedButton.getId()) {
                setSelectedStyle(menuButtons.get(i));
            } else {
                setNormalStyle(menuButtons.get(i));
            }
        }
    }

    private void confirmSignOut() {
        DialogUtils.showConfirmDialog(this, R.string.msg_confirm_sign_out, new DialogUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The session is cleared before refreshUserState so the account area switches to
                // the signed-out layout at once.
                SessionManager.clearSession();
                AppUtils.showToast(context, R.string.sign_out);
                refreshUserState();
            }
        });
    }

    private void refreshUserState() {
        if (SessionManager.getUser() != null) {
            // Runs on every refresh while signed in, so the session token is applied to
            // AppController again each time the screen resumes.
            AppController.getInstance().setApiUrl(SessionManager.getToken());
            ImageUtils.loadImage(avatarImage, SessionManager.getUser().getAvatar());
            nameText.setText(SessionManager.getUser().getName());
            signInButton.setVisibility(View.GONE);
            signUpButton.setVisibility(View.GONE);
            signOutButton.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadImage(avatarImage, "");
            nameText.setText(getResources().getString(R.string.app_name));
            signUpButton.setVisibility(View.VISIBLE);
            signInButton.setVisibility(View.VISIBLE);
            signOutButton.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.GONE);
        }
    }

    private void setNormalStyle(View view) {
        view.setLayoutParams(normalLayoutParams);
        view.setBackgroundResource(R.drawable.bg_cicle);
    }

    private void setSelectedStyle(View view) {
        view.setLayoutParams(selectedLayoutParams);
        view.setBackgroundResource(R.drawable.bg_cicle_selected);
    }

    private void showNextBanner() {
        // With five pages, page 4 gives 4 + 1 equal to the count 5, so the pager wraps to page 0;
        // page 2 moves on to page 3.
        if (viewPager.getCurrentItem() + 1 == bannerAdapter.getCount()) {
            viewPager.setCurrentItem(0);
        } else if (viewPager.getCurrentItem()>=0) {
            currentPage = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(currentPage);
        }
    }

    private void initMenuButtons() {
        menuButtons = new ArrayList<>();
        servicesButton = findViewById(R.id.btn_services);
        testimonialsButton = findViewById(R.id.btn_testimonals);
        appointmentButton = findViewById(R.id.btn_appointment);
        reachUsButton = findViewById(R.id.btn_reach_us);
        newsButton = findViewById(R.id.btn_news);
        aboutUsButton = findViewById(R.id.btn_about_us);

        menuButtons.add(servicesButton);
        menuButtons.add(testimonialsButton);
        menuButtons.add(appointmentButton);
        menuButtons.add(reachUsButton);
        menuButtons.add(newsButton);
        menuButtons.add(aboutUsButton);

        // Integer division truncates: a screenHeight of 1920 gives normalSize 274 and selectedSize
        // 274 + 39 = 313, so a selected button is about one seventh larger.
        normalSize = ScreenMetrics.screenHeight / 7;
        selectedSize = normalSize + normalSize / 7;

        selectedLayoutParams = new LinearLayout.LayoutParams(selectedSize, selectedSize);
        normalLayoutParams = new LinearLayout.LayoutParams(normalSize, normalSize);
        Log.e("sizeButton", " " + normalSize + " " + selectedSize);

        // All buttons start in the normal style; none is highlighted until a menu handler sets
        // selectedButton.
        for (int i = 0; i < menuButtons.size(); i++) {
            setNormalStyle(menuButtons.get(i));
        }
    }

    private void initViewPager() {
        bannerAdapter = new BannerPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicator = (CircleIndicator) findViewById(R.id.indicator);

        // Pages appear in the pager in the order they are added here.
        bannerAdapter.addFragment(BannerFragment.newInstance(R.drawable.bg1));
        bannerAdapter.addFragment(BannerFragment.newInstance(R.drawable.bg3));
        bannerAdapter.addFragment(BannerFragment.newInstance(R.drawable.bg2));
        bannerAdapter.addFragment(BannerFragment.newInstance(R.drawable.bg4));
        bannerAdapter.addFragment(BannerFragment.newInstance(R.drawable.bg5));

        viewPager.setAdapter(bannerAdapter);
        // The indicator is attached once the pager has its adapter, and its observer is registered
        // so later data-set changes reach the dots.
        indicator.setViewPager(viewPager);
        bannerAdapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    private void startAutoSlide() {
        // Calling run directly makes the first advance immediate: on each resume the banner moves
        // one page at once, then every 5000 ms after that.
        slideRunnable.run();
    }

    @Override
    protected void initData() {
        // Uses newText, so the account views must already be bound; the count shown is the literal
        // 2 and is not derived from any data.
        newText.setText("2 "+context.getResources().getString(R.string.news));
    }

}
