/*
 * TextView that sets the shared bold typeface from FontManager in each constructor. This runs
 * after TextView has applied the XML attributes, so a typeface or textStyle given in layout XML is
 * replaced.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBold extends TextView {

    /**
     * The Typeface is copied at construction, so FontManager.loadFonts must have run before this
     * view is inflated.
     */
    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(FontManager.getInstance().boldTypeface);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(FontManager.getInstance().boldTypeface);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
