package com.privaria.saloonhair.main.detail;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.util.ImageUtils;
import com.privaria.saloonhair.model.spa.UrlImage;

/**
 * One gallery page that shows a single image.
 */
public class DetailImageFragment extends BaseFragment {
    private ImageView imageView;
    private UrlImage urlImage;

    public static DetailImageFragment newInstance(UrlImage urlObject){
        DetailImageFragment detailImageFragment= new DetailImageFragment();
        // urlImage is set only here, not through fragment arguments, so afterViews needs an
        // instance built by newInstance.
        detailImageFragment.urlImage = urlObject;

        return detailImageFragment;
    }

    @Override
    protected void initViews(View view) {
        imageView= (ImageView) view.findViewById(R.id.image);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {
        // urlImage must be non-null at this point.
        ImageUtils.loadImage(imageView, urlImage.getUrl());
        Log.e("image", "avatar = " + urlImage.getUrl());
    }
}
