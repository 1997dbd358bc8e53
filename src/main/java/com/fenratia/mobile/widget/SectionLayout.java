/*
 * Extends LinearLayout so that visible children are separated by gaps of dividerHeight pixels
 * along the orientation, with a drawable painted in each gap. onMeasure lets LinearLayout measure
 * and then lengthens the main axis by one gap per pair of adjacent visible children. onLayout lets
 * LinearLayout place the children and then pushes each one along by the gaps before it.
 * dispatchDraw paints the children and then the dividers. GONE children take no gap and get no
 * divider, and dividerHeight is the thickness in both orientations: a height when vertical, a
 * width when horizontal.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;


public class SectionLayout extends LinearLayout {
	
	// Draw the dividers at the bounds of this rect in either dimension.
	private final Rect dividerBounds = new Rect();
	private Drawable dividerDrawable;	
	private boolean dividerIsColor;
	/**
	 * Divider thickness in pixels along the main axis; drawing is skipped when it is zero or less,
	 * but onMeasure and onLayout use it as is.
	 */
	private int dividerHeight;

	public SectionLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		
		// defStyle is applied only when reading these attributes; the super call above does not
		// receive it.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionLayout, defStyle, 0);
		final int dividerHeight = a.getDimensionPixelSize(R.styleable.SectionLayout_android_dividerHeight, -1);
		final Drawable divider = a.getDrawable(R.styleable.SectionLayout_android_divider);
		final int orientation = a.getInt(R.styleable.SectionLayout_android_orientation, LinearLayout.VERTICAL);
		
		// Must run before the explicit height is applied, because setDividerDrawable overwrites
		// dividerHeight with the drawable's intrinsic height; an android:dividerHeight attribute
		// therefore wins over the drawable's own size.
		setDividerDrawable(divider);
		if (dividerHeight != -1) {
			this.dividerHeight = dividerHeight;
		}
		a.recycle();

		setOrientation(orientation);
	}

	public SectionLayout(Context context) {
		this(context, null);
	}

	public SectionLayout(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.sectionLayoutDefaultStyle);
	}

	/**
	 * Does not call the LinearLayout implementation, so only this class's code draws the divider;
	 * each call also resets dividerHeight, discarding an earlier setDividerHeight value.
	 */
	@Override
	public void setDividerDrawable(Drawable drawable) {
		if (drawable != null) {
			// A drawable without an intrinsic height reports -1 here, which is stored as 0 and
			// turns drawing off until setDividerHeight supplies a positive value.
			dividerHeight = Math.max(drawable.getIntrinsicHeight(), 0);
			// Color drawables are later confined to the divider rect by clipping as well as by
			// setBounds.
			dividerIsColor = drawable instanceof ColorDrawable;
		} else {
			dividerHeight = 0;
			dividerIsColor = false;
		}
		dividerDrawable = drawable;
	}

	/**
	 * Only stores the value, with no requestLayout or invalidate, so the new thickness shows at
	 * the next measure, layout and draw passes.
	 */
	public void setDividerHeight(int height) {
		dividerHeight = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// One gap per pair of adjacent visible children, e.g. 3 visible children with a 2 px
		// divider add 4 px; with no visible children max() keeps the extra at 0 instead of a
		// negative gap.
		final int dividerSpace = Math.max(getVisibleChildCount() - 1, 0) * dividerHeight;
		switch (getOrientation()) {
			case LinearLayout.HORIZONTAL:
				measureHorizontal(dividerSpace, widthMeasureSpec, heightMeasureSpec);
				break;
			case LinearLayout.VERTICAL:
				measureVertical(dividerSpace, widthMeasureSpec, heightMeasureSpec);
				break;
		}
	}

	private void measureVertical(int dividerSpace, int widthMeasureSpec, int heightMeasureSpec) {
		final int measuredHeight = getMeasuredHeight() + dividerSpace;
		setMeasuredDimension(getMeasuredWidth(), measuredHeight);
	}

	private void measureHorizontal(int dividerSpace, int widthMeasureSpec, int heightMeasureSpec) {
		final int measuredWidth = getMeasuredWidth() + dividerSpace;
		setMeasuredDimension(measuredWidth, getMeasuredHeight());
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		switch (getOrientation()) {
			case LinearLayout.HORIZONTAL:
				layoutHorizontal();
				break;
			case LinearLayout.VERTICAL:
				layoutVertical();
				break;
		}
	}

	/**
	 * Moves each visible child down by dividerHeight times its position among visible children,
	 * e.g. with 2 px the first stays put, the second moves 2 px and the third 4 px, opening the
	 * space onMeasure reserved.
	 */
	private void layoutVertical() {
		int offset = 0;
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				final int position = child.getTop() + offset * dividerHeight;
				layoutChild(child, child.getLeft(), position, child.getWidth(), child.getHeight());
				offset++;
			}
		}
	}

	/**
	 * Same shift as layoutVertical but along x, so the gaps open to the left of each visible child
	 * after the first.
	 */
	private void layoutHorizontal() {
		int offset = 0;
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				final int position = child.getLeft();
				layoutChild(child, position + offset * dividerHeight, child.getTop(), child.getWidth(), child.getHeight());	
				offset++;
			}
		}
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn first so the dividers paint over whatever lies in the gaps.
		super.dispatchDraw(canvas);
		
		switch (getOrientation()) {
			case LinearLayout.HORIZONTAL:
				drawDividersHorizontal(canvas);
				break;
			case LinearLayout.VERTICAL:
				drawDividersVertical(canvas);
				break;
		}
	}

	private void drawDividersVertical(Canvas canvas) {
		final int height = dividerHeight;
		if (height <= 0 || dividerDrawable == null) {
			return;
		}

		final Rect bounds = dividerBounds;
		bounds.left = getPaddingLeft();
		// getRight() - getLeft() is this view's own width, so the rect spans the padded content
		// width in local coordinates.
		bounds.right = getRight() - getLeft() - getPaddingRight();

		// skip the first child
		boolean skipFirstChild = true;

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				// Each visible child after the first gets one divider in the gap just above it, so
				// n visible children give n - 1 dividers, matching the space onMeasure added.
				if (!skipFirstChild) {
					final View previousChild = child;
					// The gap ends at the child's top minus its top margin, e.g. top 50, topMargin
					// 4 and thickness 2 give a rect from 44 to 46.
					final int position = previousChild.getTop() - ((LinearLayout.LayoutParams)previousChild.getLayoutParams()).topMargin;
					// set the bounds of the divider and draw them
					bounds.top = position - height;
					bounds.bottom = position;
					drawDivider(canvas, bounds);
				} else {
					skipFirstChild = false;
				}
			}
		}
	}

	private void drawDividersHorizontal(Canvas canvas) {
		final int width = dividerHeight;
		if (width <= 0 || dividerDrawable == null) {
			return;
		}

		final Rect bounds = dividerBounds;
		bounds.top = getPaddingTop();
		bounds.bottom = getBottom() - getTop() - getPaddingBottom();

		// skip the first child
		boolean skipFirstChild = true;
		
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			if (child.getVisibility() != View.GONE) {
				if (!skipFirstChild) {
					final View previousChild = child;
					// Mirrors the vertical case: the rect ends at the child's left edge minus its
					// left margin and extends the thickness to the left.
					final int position = previousChild.getLeft() - ((LinearLayout.LayoutParams)previousChild.getLayoutParams()).leftMargin;
					// set the bounds of the divider and draw them
					bounds.left = position - width;
					bounds.right = position;
					drawDivider(canvas, bounds);
				} else {
					skipFirstChild = false;
				}
			}
		}
	}

	private void drawDivider(Canvas canvas, Rect bounds) {
		final Drawable drawable = dividerDrawable;
		final boolean color = dividerIsColor;

		if (color) {
			// Color drawables draw inside a save/restore pair so the clip does not carry over into
			// later drawing on this canvas.
			canvas.save();
			canvas.clipRect(bounds);
			drawable.setBounds(bounds);
		} else {
			drawable.setBounds(bounds);
		}

		drawable.draw(canvas);

		if (color) {
			canvas.restore();
		}
	}

	/**
	 * Counts children that are not GONE; INVISIBLE children still count and still get a gap.
	 */
	private int getVisibleChildCount() {
		int count = 0;
		final int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			if (getChildAt(i).getVisibility() != View.GONE) {
				count++;
			}
		}
		return count;
	}

	private void layoutChild(View child, int left, int top, int width, int height) {
		child.layout(left, top, left + width, top + height);
	}
}
