/*
 * A CheckedLinearLayout whose check drawable is drawn in a strip at the top right of the view.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class COECheckedLinearLayout extends CheckedLinearLayout {

    public COECheckedLinearLayout(Context context) {
        super(context);
    }

    public COECheckedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COECheckedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawCheckDrawable(Canvas canvas, Drawable d, int padding, int rightInset) {
        if (d != null) {
            final int height = d.getIntrinsicHeight();
            final int paddingRight = padding;
            final int width = getWidth();
            // The strip is rightInset wide and the drawable's intrinsic height tall, ending
            // padding pixels from the right edge: width 400, padding 10, inset 40 gives left 350
            // and right 390.
            d.setBounds(width - (rightInset + paddingRight), 0, width - paddingRight, 0 + height);
            d.draw(canvas);
        }
    }

}
