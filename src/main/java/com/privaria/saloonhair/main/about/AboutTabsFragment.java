/*
 * Shows the salon's About page. Once the views are in place, afterViews starts a GET through
 * ApiService.getAbout. A good answer is read as About, and bindAbout fills the text views from its
 * Info and gives its gallery to a pager of image pages with a dot indicator. A backend error or a
 * network failure only shows a toast and leaves the fields empty. The fragment keeps no data
 * beyond the view references that initViews finds.
 */
package com.privaria.saloonhair.main.about;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.api.ApiService;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.main.detail.DetailImagePagerAdapter;
import com.privaria.saloonhair.model.About;
import com.privaria.saloonhair.model.Info;
import com.privaria.saloonhair.network.ApiCallbacks;
import com.privaria.saloonhair.network.ApiResponse;
import com.privaria.saloonhair.util.AppUtils;

import me.relex.circleindicator.CircleIndicator;

/**
 * The About screen (position 7 of ChoseActivity): loads the salon's About data from the backend
 * and shows its gallery in a pager with an indicator, then its Info texts.
 */
public class AboutTabsFragment extends BaseFragment {

    private ViewPager galleryPager;
    private CircleIndicator indicator;
    private TextView nameText, contentText, addressText, phoneText, emailText, websiteText;

    public static AboutTabsFragment newInstance() {
        // Takes no arguments; the bundle is set empty.
        AboutTabsFragment fragment = new AboutTabsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadAbout() {
        ApiService.getAbout(new ApiCallbacks.ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // An error response leaves the screen empty and shows its message.
                if (!response.isError()) {
                    bindAbout(response.getObject(About.class));
                } else {
                    AppUtils.showToastMessage(context, response.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // A network failure shows its raw message as a toast.
                AppUtils.showToastMessage(context, message);
            }
        });
    }

    private void bindAbout(About about) {
        // The text views take the values as they come, and TextView shows a null value as empty
        // text.
        Info info = about.getInformation();
        nameText.setText(info.getName());
        contentText.setText(info.getContent());
        addressText.setText(info.getAddress());
        phoneText.setText(info.getPhone());
        emailText.setText(info.getEmail());
        websiteText.setText(info.getWebsite());

        // Child fragment manager, because the image pages are nested inside this fragment.
        galleryPager.setAdapter(new DetailImagePagerAdapter(getChildFragmentManager(), about.getGallery()));
        // Attached after the adapter is set, since the indicator draws its dots from the pager's
        // adapter.
        indicator.setViewPager(galleryPager);
    }

    @Override
    protected void initViews(View view) {
        // bindAbout writes to these fields, so they must be found before an answer is bound.
        galleryPager = (ViewPager) view.findViewById(R.id.view_pager);
        indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        nameText = (TextView) view.findViewById(R.id.tv_about_name);
        contentText = (TextView) view.findViewById(R.id.tv_about_content);
        addressText = (TextView) view.findViewById(R.id.tv_about_address);
        phoneText = (TextView) view.findViewById(R.id.tv_about_phone);
        emailText = (TextView) view.findViewById(R.id.tv_about_email);
        websiteText = (TextView) view.findViewById(R.id.tv_about_website);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    /**
     * Nothing to prepare here; all data comes from loadAbout.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        loadAbout();
    }
}
