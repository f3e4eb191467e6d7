/*
 * An EditText that takes the shared FontManager's Lato Regular typeface when it is inflated, so
 * FontManager's fonts must be loaded before any such field is inflated.
 */
package com.privaria.saloonhair.widgets.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.privaria.saloonhair.widgets.textview.FontManager;

/**
 * The Lato Regular ("LR") field of the sign-up form, in the typeface loadFonts has set up.
 */
public class CustomEditTextLR extends EditText {

    public CustomEditTextLR(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontManager.getInstance().latoRegularTypeface);
    }
}
