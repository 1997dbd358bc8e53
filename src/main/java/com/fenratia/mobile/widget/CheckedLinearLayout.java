package com.fenratia.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A LinearLayout row that is Checkable and, while checked, draws its android:checkMark drawable
 * at its right edge, inset by the right padding. Subclasses place the drawable.
 */
public class CheckedLinearLayout extends LinearLayout implements Checkable {

	private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

	private boolean checked;
	private Drawable checkDrawable;

	public CheckedLinearLayout(Context context) {
		this(context, null);
	}

	public CheckedLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.checkMark }, defStyle, 0);
		checkDrawable = a.getDrawable(0);
		a.recycle();
		// A LinearLayout skips drawing unless told otherwise.
		setWillNotDraw(false);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
			invalidate();
		}
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		int[] state = super.onCreateDrawableState(extraSpace + 1);
		if (checked) {
			mergeDrawableStates(state, CHECKED_STATE_SET);
		}
		return state;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (checked && checkDrawable != null) {
			checkDrawable.setState(getDrawableState());
			drawCheckDrawable(canvas, checkDrawable, getPaddingRight(), checkDrawable.getIntrinsicWidth());
		}
	}

	/**
	 * Draws the check drawable with its right edge padding in from the right of this view and the
	 * given width; the top sits at 0 and the height is the drawable's own.
	 */
	protected void drawCheckDrawable(Canvas canvas, Drawable d, int padding, int width) {
		int right = getWidth() - padding;
		d.setBounds(right - width, 0, right, d.getIntrinsicHeight());
		d.draw(canvas);
	}
}
