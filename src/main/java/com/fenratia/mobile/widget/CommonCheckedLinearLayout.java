/*
 * Subclass of CheckedLinearLayout that only moves the check indicator: it is drawn at the top of
 * the view, at its intrinsic height, inset from the view's right edge.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class CommonCheckedLinearLayout extends CheckedLinearLayout {

	public CommonCheckedLinearLayout(Context context) {
		super(context);
	}

	public CommonCheckedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonCheckedLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void drawCheckDrawable(Canvas canvas, Drawable cbIndicator, int y, int right) {
		if (cbIndicator != null) {
			int h = cbIndicator.getIntrinsicHeight();
			int w = getWidth();
			// With width 300, y 10 and right 24, the bounds run horizontally from 266 to 290 and
			// vertically from 0 to the intrinsic height.
			cbIndicator.setBounds(w - (y + right), 0, (w - (y)), 0 + h);
			cbIndicator.draw(canvas);
		}
	}
	
}
