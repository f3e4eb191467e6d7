/*
 * Data binding adapters: the "height" attribute sets a view's layout height in pixels, and the
 * "image" attribute hands a url to ImageUtils.loadImage.
 */
package com.privaria.saloonhair.util;

import android.databinding.BindingAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Binding adapters of the bound item layouts (ItemServiceBinding): a row height and an image url.
 */
public class ViewUtils {

    @BindingAdapter("height")
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet added to a parent can have no layout params; it then gets new ones, with
        // a matching width.
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("image")
    public static void loadImage(ImageView imageView, String url) {
        ImageUtils.loadImage(imageView, url);
    }
}
