/*
 * Applies the shared FontManager's Lato Regular typeface to an EditText; only the XML-inflation
 * constructor exists, so it is built from layouts.
 */
package com.privaria.saloonhair.widgets.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.privaria.saloonhair.widgets.textview.FontManager;

/**
 * An EditText in the Lato Regular typeface, read at construction like the custom text views;
 * loadFonts must already have run.
 */
public class EditTextLatoRegular extends EditText {

    public EditTextLatoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontManager.getInstance().latoRegularTypeface);
    }
}
