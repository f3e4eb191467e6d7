/*
 * Displays one banner image. newInstance stores the drawable id in the fragment arguments,
 * initData reads it back, and afterViews applies it to the image view.
 */
package com.privaria.saloonhair.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;

public class BannerFragment extends BaseFragment {

    private ImageView imageView;

    private int imageRes;

    public BannerFragment() {

    }

    public static BannerFragment newInstance(int imageRes) {
        BannerFragment fragment = new BannerFragment();
        // Kept in the arguments, so a banner the system recreates still shows its image.
        Bundle args = new Bundle();
        args.putInt("imageRes", imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View v) {
        imageView = (ImageView) v.findViewById(R.id.img);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_pager_home;
    }

    @Override
    protected void initData() {
        // Needs the arguments made by newInstance; a fragment built with the bare constructor has
        // no arguments, and this call would hit null.
        imageRes = getArguments().getInt("imageRes");
    }

    @Override
    protected void afterViews() {
        imageView.setImageResource(imageRes);
    }

}
