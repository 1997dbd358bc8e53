/*
 * Draws the theme's listDivider drawable between RecyclerView items and reserves room for it.
 * getItemOffsets adds space below each item (vertical) or to its right (horizontal). onDraw paints
 * the drawable into that gap, placed after each child's margin. hasMargin extends the run of
 * trailing vertical items that get no space from one item to two.
 */
package com.fenratia.mobile.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	/**
	 * Theme attribute read once in the constructor to obtain the divider drawable.
	 */
	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	private int orientation;

	/**
	 * Extra trailing items, beyond the last, that get no bottom offset in vertical mode; 1 when
	 * hasMargin is set, else 0.
	 */
	private int lastItemOffset = 0;

	private Drawable divider;

	/**
	 * The styled attributes are recycled straight after reading, and setOrientation throws
	 * IllegalArgumentException for anything other than 0 or 1.
	 */
	public DividerItemDecoration(Context context, int orientation, boolean hasMargin) {
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		divider = a.getDrawable(0);
		a.recycle();
		setOrientation(orientation);

		if (hasMargin) {
			lastItemOffset = 1;
		}
	}

	public DividerItemDecoration(Context context, int orientation) {
		this(context, orientation, false);

	}

	public void setOrientation(int orientation) {
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException("invalid orientation");
		}
		this.orientation = orientation;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Any orientation other than VERTICAL draws horizontally; setOrientation only allows the
		// two constants.
		if (orientation == VERTICAL) {
			drawVertical(c, parent);
		} else {
			drawHorizontal(c, parent);
		}

	}

	public void drawVertical(Canvas c, RecyclerView parent) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();

		final int childCount = parent.getChildCount();

		// the last child gets no divider
		for (int i = 0; i < childCount - 1; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The line starts below the child's bottom margin and is as tall as the drawable's
			// intrinsic height.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	public void drawHorizontal(Canvas c, RecyclerView parent) {

		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();
		// Unlike drawVertical, this loop also draws after the last attached child.
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getRight() + params.rightMargin;
			final int right = left + divider.getIntrinsicWidth();
			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (orientation == VERTICAL) {
			// With a count of 5 from state.getItemCount() and lastItemOffset 1, positions 0-2 get a bottom
			// offset and positions 3-4 get none.
			if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1 - lastItemOffset) {
				outRect.set(0, 0, 0, divider.getIntrinsicHeight());
			} else {
				outRect.set(0, 0, 0, 0);
			}
		} else {
			// For the last position outRect is not set here, so it keeps whatever value it came in
			// with.
			if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
				outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
			}
		}

	}

}
