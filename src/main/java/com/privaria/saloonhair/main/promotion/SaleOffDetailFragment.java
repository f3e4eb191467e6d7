/*
 * Shows one promotion's title, content text and image. initViews finds the three views, and
 * afterViews fills them from the extras bundle of the host DetailPromotionActivity, loading the
 * image URL with Picasso.
 */
package com.privaria.saloonhair.main.promotion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privaria.saloonhair.R;
import com.privaria.saloonhair.base.ui.BaseFragment;

public class SaleOffDetailFragment extends BaseFragment {


    private TextView titleText;
    private TextView contentText;
    private ImageView imageView;

    public static SaleOffDetailFragment newInstance(){
        SaleOffDetailFragment fragment = new SaleOffDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View v) {
        titleText = v.findViewById(R.id.tvTitleDetailSale);
        contentText = v.findViewById(R.id.tvContentDetailSale);
        imageView = v.findViewById(R.id.imageSaleOffDetail);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.detail_saleoff;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterViews() {

        // The host must be a DetailPromotionActivity whose initData has already filled extras; any
        // other host throws ClassCastException here.
        Bundle extras = ((DetailPromotionActivity)getActivity()).extras;
        // These keys match the ones PromotionListFragment.onItemClick puts into the bundle; the id
        // and description it also passes are not shown here.
        String title = extras.getString("title");
        String content = extras.getString("content");
        String imgPath = extras.getString("image");

        titleText.setText(title);
        contentText.setText(content);
        Picasso.with(getActivity()).load(imgPath).into(imageView);
    }
}
