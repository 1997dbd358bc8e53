package com.fenratia.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Beware! this class makes two assumptions:
 *    1. You intend to use this class to display text vertically.
 *    2. This class only rotates text (the views bounds and all other attributes stay the same)
 **/
public class RotatedTextView extends TextView {

    public RotatedTextView(Context context) {
        super(context);
    }

    public RotatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotatedTextView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    //
    //invalidate() called from setText() will call this.onDraw()
    //
    @Override protected void onDraw(Canvas canvas) {
        canvas.save();
        // Turns the text 90 degrees clockwise about (getLeft(), getTop()). Save and restore keep
        // the rotation from reaching later drawing on the canvas.
        canvas.rotate(90, getLeft(), getTop());
        super.onDraw(canvas);
        canvas.restore();
    }
}
