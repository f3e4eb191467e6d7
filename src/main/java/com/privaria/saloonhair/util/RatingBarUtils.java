/*
 * Colours a RatingBar's filled stars by putting a SRC_ATOP colour filter on the progress layer of
 * its progress drawable, falling back to the whole drawable when there is no such layer.
 */
package com.privaria.saloonhair.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.RatingBar;

/**
 * Tints the filled stars of a rating bar.
 */
public class RatingBarUtils {

    /**
     * Only the progress layer (the filled stars) takes the colour; the empty stars keep theirs. A
     * bar whose drawable has no layers is tinted whole.
     */
    public static void setRatingColor(RatingBar ratingBar, int color) {
        Drawable drawable = ratingBar.getProgressDrawable();
        if (drawable instanceof LayerDrawable) {
            Drawable progress = ((LayerDrawable) drawable).findDrawableByLayerId(android.R.id.progress);
            if (progress != null) {
                drawable = progress;
            }
        }
        // SRC_ATOP keeps each star's alpha shape and replaces only its colour, so transparent
        // pixels stay transparent.
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
