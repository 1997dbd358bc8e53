/*
 * Builds a RadioGroup of segments whose backgrounds are reassigned as each child is added, so the
 * first segment takes the start-cap resource, the last the end-cap one and those between the plain
 * one. When a divider drawable is configured, an ImageView showing it is inserted before every
 * segment after the first, so the children alternate segment, divider, segment. getSegmentCount
 * and getSegment convert between segment indexes and child indexes on that basis.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;


public class SegmentedControl extends RadioGroup {
	private int childBackground;
	private int startCapBackground;
	private int endCapBackground;
	private Drawable dividerDrawable;
	private int segmentMarginLeft = 0;
	private int segmentMarginTop = 0;
	private int segmentMarginRight = 0;
	private int segmentMarginBottom = 0;
	private View lastSegment;

	public SegmentedControl(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentedControl, defStyle, 0);
		dividerDrawable = a.getDrawable(R.styleable.SegmentedControl_ourdivider);
		childBackground = a.getResourceId(R.styleable.SegmentedControl_childBackground, 0);
		startCapBackground = a.getResourceId(R.styleable.SegmentedControl_childStartCapBackground, 0);
		endCapBackground = a.getResourceId(R.styleable.SegmentedControl_childEndCapBackground, 0);
		
		// Caps fall back to the plain background, so a style that sets only childBackground gives
		// every segment the same look.
		if (startCapBackground == 0) {
			startCapBackground = childBackground;
		}
		if (endCapBackground == 0) {
			endCapBackground = childBackground;
		}
		
		a.recycle();
	}

	public SegmentedControl(Context context) {
		this(context, null);
	}

	public SegmentedControl(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.segmentedControlDefaultStyle);
	}
	
	/**
	 * With dividers there are n segments and n - 1 dividers, so (children + 1) / 2 recovers n,
	 * e.g. 5 children give 3.
	 */
	public int getSegmentCount() {
		int childCount = getChildCount();
		if (dividerDrawable != null) {
			childCount += 1;
			childCount /= 2;
		}
		return childCount;
	}
	
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		final Resources resources = getResources();
		
		// The count is taken before the new child is added. Adding A, B, C: A alone keeps the
		// plain background; when B arrives A is the only segment, so A takes the start cap and B
		// the end cap; C then turns B plain and takes the end cap.
		if (childBackground != 0) {
			if (lastSegment != null) {
				if (getSegmentCount() == 1) {
					lastSegment.setBackgroundDrawable(resources.getDrawable(startCapBackground));
				} else {
					lastSegment.setBackgroundDrawable(resources.getDrawable(childBackground));
				}
				child.setBackgroundDrawable(resources.getDrawable(endCapBackground));
			} else {
				child.setBackgroundDrawable(resources.getDrawable(childBackground));
			}
			lastSegment = child;
		}
		
		// Because the count is read before the child is added, the first segment gets no divider;
		// the divider is appended at the end, ahead of the child, and every divider ImageView
		// shares the one Drawable instance.
		if (dividerDrawable != null && getSegmentCount() > 0) {
			final ImageView imageView = new ImageView(getContext());
			final LayoutParams dividerParams = new LayoutParams(dividerDrawable.getIntrinsicWidth(), LayoutParams.FILL_PARENT);
			// left, top, right, bottom
			dividerParams.setMargins(segmentMarginLeft, segmentMarginTop, segmentMarginRight, segmentMarginBottom);
			imageView.setBackgroundDrawable(dividerDrawable);
			super.addView(imageView, -1, dividerParams);
		}
		
		super.addView(child, index, params);
	}
	
	public View getSegment(int index) {
		// Segments sit at even child indexes when dividers are present.
		index = dividerDrawable == null ? index : index * 2;
		
		return super.getChildAt(index);
	}

	/**
	 * Only segments are toggled; divider ImageViews keep their state.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		final int segmentCount = getSegmentCount();
		for (int i = 0; i < segmentCount; i++) {
			getSegment(i).setEnabled(enabled);
		}
	}
	
	/**
	 * Only stored; the margins apply to dividers created by later addView calls, not to ones
	 * already added.
	 */
	public void setSegmentMargins(int left, int top, int right, int bottom) {
		segmentMarginLeft = left;
		segmentMarginTop = top;
		segmentMarginRight = right;
		segmentMarginBottom = bottom;
	}

}
