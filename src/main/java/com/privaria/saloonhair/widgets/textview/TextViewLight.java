/*
 * TextView that sets the shared light typeface from FontManager in every constructor, after the
 * super call. A font given in layout XML is therefore overridden.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLight extends TextView {

    /**
     * The code constructor and both XML constructors copy lightTypeface at creation.
     * FontManager.loadFonts must run before any of them, or the value is null.
     */
    public TextViewLight(Context context) {
        super(context);

        this.setTypeface(FontManager.getInstance().lightTypeface);
    }
    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setTypeface(FontManager.getInstance().lightTypeface);
    }
    public TextViewLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setTypeface(FontManager.getInstance().lightTypeface);
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
    }
}
