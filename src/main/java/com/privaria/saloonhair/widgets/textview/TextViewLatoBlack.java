/*
 * TextView whose constructors set the shared Lato Black typeface from FontManager after TextView
 * applies the XML attributes. The custom font wins over any typeface set in layout.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLatoBlack extends TextView {

    /**
     * Reads latoBlackTypeface at construction, so the value is null if FontManager.loadFonts has
     * not yet run.
     */
    public TextViewLatoBlack(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTypeface(FontManager.getInstance().latoBlackTypeface);
    }

    public TextViewLatoBlack(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.setTypeface(FontManager.getInstance().latoBlackTypeface);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
    }
}
