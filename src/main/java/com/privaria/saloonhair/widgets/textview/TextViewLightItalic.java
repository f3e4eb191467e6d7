/*
 * TextView that sets the shared light italic typeface from FontManager after the base constructor.
 * Fonts from layout XML are therefore replaced.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLightItalic extends TextView {

    /**
     * Only AttributeSet constructors exist. The field is copied now, so FontManager.loadFonts must
     * have run before inflation.
     */
    public TextViewLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTypeface(FontManager.getInstance().lightItalicTypeface);
    }
    public TextViewLightItalic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(FontManager.getInstance().lightItalicTypeface);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
    }
}
