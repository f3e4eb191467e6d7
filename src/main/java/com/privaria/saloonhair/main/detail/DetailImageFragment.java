/*
 * Shows one gallery image: newInstance stores a UrlImage in the arguments, initViews finds the
 * image view, initData reads the UrlImage back, and afterViews loads its URL into that view.
 * afterViews needs both earlier steps to have run, since it uses imageView and urlImage.
 */
package com.privaria.saloonhair.main.detail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;
import com.privaria.saloonhair.util.ImageUtils;
import com.privaria.saloonhair.model.spa.UrlImage;

public class DetailImageFragment extends BaseFragment {
    private ImageView imageView;
    private UrlImage urlImage;

    public static DetailImageFragment newInstance(UrlImage urlObject){
        DetailImageFragment detailImageFragment= new DetailImageFragment();
        // Kept in the arguments, so a page the system recreates still has its image.
        Bundle args = new Bundle();
        args.putParcelable("PREF_KEY_OBJECT", urlObject);
        detailImageFragment.setArguments(args);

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
        // The key must match the one newInstance writes; a fragment built without newInstance has
        // no arguments to read here.
        urlImage = getArguments().getParcelable("PREF_KEY_OBJECT");
    }

    @Override
    protected void afterViews() {
        ImageUtils.loadImage(imageView, urlImage.getUrl());
        Log.e("image", "avatar = " + urlImage.getUrl());
    }
}
