/*
 * ListView that sets its own height to fit every header, adapter item and footer. Header and
 * footer views are recorded as they are added, so they can be measured along with the adapter's
 * rows. Setting an adapter recomputes the height when expansion on attach is enabled. The next
 * layout pass after each adapter change posts one follow-up runnable. getHeightUpTo uses the same
 * measurements to give the offset of the end of a given row.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;


import java.util.ArrayList;
import java.util.List;

public class ExpandedListView extends ListView {
	private ListAdapter listAdapter;
	private List<View> headerViews = new ArrayList<View>();
	private List<View> footerViews = new ArrayList<View>();
	/**
	 * Read from the expanded attribute, true by default. When false, setAdapter leaves the height
	 * alone.
	 */
	private boolean expandedOnAttach = true;
	/**
	 * Set by setAdapter and cleared by the first layout that follows it.
	 */
	private boolean needsLayout = true;

	public ExpandedListView(Context context) {
		super(context);

		readAttributes(context, null, R.attr.expandedListViewDefaultStyle);
	}

	public ExpandedListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs, R.attr.expandedListViewDefaultStyle);
	}

	public ExpandedListView(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);

		readAttributes(context, attrs, style);
	}

	private void readAttributes(Context context, AttributeSet attributeSet, int style) {
		TypedArray attrs = context.obtainStyledAttributes(attributeSet, R.styleable.ExpandedListView, style, 0);

		expandedOnAttach = attrs.getBoolean(R.styleable.ExpandedListView_expanded, true);

		attrs.recycle();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);

		listAdapter = adapter;
		needsLayout = true;

		if(expandedOnAttach)
			updateHeight(false);
	}

	@Override
	protected void onLayout(boolean p_changed, int p_left, int p_top, int p_right, int p_bottom) {
		super.onLayout(p_changed, p_left, p_top, p_right, p_bottom);

		if(needsLayout) {
			// Posted rather than run inline, so it runs after this layout pass finishes, once per
			// adapter change.
			getHandler().postDelayed(new ExpandedListViewRunnable(this), 0L);
			needsLayout = false;
		}
	}

	public void expand() {
		updateHeight(true);
	}

	public void resizeBasedOnChildren() {
		expand();
	}

	private void updateHeight(boolean notify) {
		ListAdapter adapter = listAdapter;

		if(adapter != null) {
			// Each row is measured at most as wide as the list with an unspecified height, so it
			// takes its natural height.
			final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
			int height = 0;

			for(int i = 0;i < headerViews.size();i++) {
				View header = headerViews.get(i);
				header.measure(widthMeasureSpec, 0);
				height += header.getMeasuredHeight();
			}

			int count = adapter.getCount();
			for(int i = 0;i < count;i++) {
				View listItem = adapter.getView(i, null, this);
				listItem.measure(widthMeasureSpec, 0);
				height += listItem.getMeasuredHeight();
			}

			if(adapter instanceof SectionedAdapter) {
				// For a sectioned adapter, each non-item row adds one pixel.
				int numDividers = adapter.getCount() - ((SectionedAdapter)adapter).countItems();

				height += numDividers;
			}

			for(int i = 0;i < footerViews.size();i++) {
				View header = footerViews.get(i);
				header.measure(widthMeasureSpec, 0);
				height += header.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = getLayoutParams();

			int heightPerDivider = getDividerHeight();

			// Dividers sit between rows, so n rows add n-1 of them. Example: 2 headers of 40, 3
			// rows of 60 and a 2-pixel divider give 80 + 180 + 2 x 2 = 264.
			params.height = height + (Math.max(0, adapter.getCount() - 1) * heightPerDivider);

			// Without notify, the params object is changed in place and only a layout is
			// requested.
			if(notify)
				setLayoutParams(params);

			requestLayout();
		}
	}

	@Override
	public void addHeaderView(View view, Object data, boolean isSelectable) {
		super.addHeaderView(view, data, isSelectable);

		headerViews.add(view);
	}

	@Override
	public void addHeaderView(View view) {
		// ListView routes this overload through the three-argument form, which records the view in
		// headerViews.
		super.addHeaderView(view);
	}

	@Override
	public boolean removeHeaderView(View view) {
		boolean removed = super.removeHeaderView(view);

		// Only views that ListView actually removed are dropped from the list, keeping both in
		// step.
		if(removed)
			headerViews.remove(view);

		return removed;
	}

	@Override
	public void addFooterView(View view, Object data, boolean isSelectable) {
		super.addFooterView(view, data, isSelectable);

		footerViews.add(view);
	}

	@Override
	public void addFooterView(View view) {
		// Routed by ListView through the three-argument form, which records the view in
		// footerViews.
		super.addFooterView(view);
	}

	@Override
	public boolean removeFooterView(View view) {
		boolean removed = super.removeFooterView(view);

		if(removed)
			footerViews.remove(view);

		return removed;
	}

	/**
	 * index runs over headers, then adapter rows, then footers, starting from 0, and the result is
	 * the height through the end of that entry. Example: one header of 40 and rows of 60 with a
	 * divider of 2 and no section dividers give 40 for index 0 and 40 + 60 + 2 = 102 for index 1.
	 * An index past the end or below 0 gives the full height, and no adapter gives 0.
	 */
	public int getHeightUpTo(int index) {
		ListAdapter adapter = listAdapter;

		if(adapter != null) {
			final int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
			int height = 0;
			int currentIndex = -1;

			for(int i = 0;i < headerViews.size();i++) {
				View header = headerViews.get(i);
				header.measure(widthMeasureSpec, 0);
				height += header.getMeasuredHeight();

				if(index == ++currentIndex)
					return height;
			}

			if(adapter instanceof SectionedAdapter) {
				int numDividers = adapter.getCount() - ((SectionedAdapter)adapter).countItems();

				height += numDividers;
			}

			int count = adapter.getCount();
			for(int i = 0;i < count;i++) {
				View listItem = adapter.getView(i, null, this);
				listItem.measure(widthMeasureSpec, 0);
				// Here each row carries its own divider, unlike in updateHeight.
				height += listItem.getMeasuredHeight() + getDividerHeight();

				if(index == ++currentIndex)
					return height;
			}

			for(int i = 0;i < footerViews.size();i++) {
				View header = footerViews.get(i);
				header.measure(widthMeasureSpec, 0);
				height += header.getMeasuredHeight();

				if(index == ++currentIndex)
					return height;
			}

			return height;
		}

		return 0;
	}

}
