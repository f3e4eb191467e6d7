/*
 * TextView that sets the shared Lato Light typeface from FontManager in each constructor, after
 * the base class has read its attributes. Layout fonts are therefore replaced.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLatoLight extends TextView {

    /**
     * Reads latoLightTypeface once. A view constructed before FontManager.loadFonts gets null and
     * keeps it, because nothing here reapplies the font.
     */
    public TextViewLatoLight(Context context) {
        super(context);

        this.setTypeface(FontManager.getInstance().latoLightTypeface);
    }

    public TextViewLatoLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTypeface(FontManager.getInstance().latoLightTypeface);
    }

    public TextViewLatoLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.setTypeface(FontManager.getInstance().latoLightTypeface);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
    }
}
