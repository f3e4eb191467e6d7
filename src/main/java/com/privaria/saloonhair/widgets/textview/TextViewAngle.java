/*
 * Custom TextView that paints its own string, set through setTexts, on a canvas rotated by a fixed
 * angle, using the shared light typeface in white at the normal text size. TextView's regular text
 * is then drawn on the same rotated canvas.
 */
package com.privaria.saloonhair.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.privaria.saloonhair.AppController;
import com.privaria.saloonhair.R;

public class TextViewAngle extends TextView {

    /**
     * Degrees of rotation about (pivotX, pivotY). Because Android's y axis points down, 45 with
     * the pivot at the top-left corner tilts the text down and to the right.
     */
    private float angle = 45f;
    private float pivotX = 0f;
    private float pivotY = 0f;
    private String text = "";

    public TextViewAngle(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public void onDraw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setTypeface(FontManager.getInstance().lightTypeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(AppController.getInstance().getResources().getColor(R.color.white));
        paint.setTextSize(AppController.getInstance().getResources().getDimension(R.dimen.text_size_normal));


        // The rotation is never restored, so super.onDraw below also draws into the rotated
        // canvas.
        canvas.rotate(angle, pivotX, pivotY);
        canvas.drawText(text, 0, 0, paint);

        super.onDraw(canvas);

    }

    /**
     * Only stores the string, and nothing here requests a redraw, so the new text appears at the
     * next draw.
     */
    public void setTexts(String text) {
        this.text = text;
    }
}
