package com.privaria.saloonhair.main.home;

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
        // Set on the instance, not in the arguments Bundle. A fragment built with the empty
        // constructor keeps imageRes at 0.
        fragment.imageRes = imageRes;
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

    }

    @Override
    protected void afterViews() {
        imageView.setImageResource(imageRes);
    }

}
