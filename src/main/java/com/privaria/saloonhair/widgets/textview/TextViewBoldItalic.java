/*
 * TextView that sets the shared bold italic typeface from FontManager once each constructor
 * returns from super. Any font chosen in layout XML is therefore overridden.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewBoldItalic extends TextView {

    /**
     * Only AttributeSet constructors exist, so the view is meant to be created by inflation, and a
     * null field before loadFonts gives a null Typeface.
     */
    public TextViewBoldItalic(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTypeface(FontManager.getInstance().boldItalicTypeface);
    }

   public TextViewBoldItalic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

       this.setTypeface(FontManager.getInstance().boldItalicTypeface);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
    }
}
