package com.fenratia.mobile.activity.marketData.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Use this list view to create a list view that is not scrollable,
 * but will instead expand as large as it can so that the containing
 * layout can handle the scrolling.
 */
public class ExpandedListView extends ListView {

	/**
	 * Only views added through the overrides below are counted toward the expanded height.
	 */
	private List<View> headerViews = new ArrayList<View>();
	private List<View> footerViews = new ArrayList<View>();


	public ExpandedListView(Context context) {
		super(context);
	}

	public ExpandedListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ExpandedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * When the adapter is set it causes the list view adapt to the size of the content
	 * it contains.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);

		// The height is computed once here. Later data changes need an explicit
		// resizeBasedOnChildren call.
		resizeBasedOnChildren();
	}

	/**
	 * Calculate have big the list really is based on its children and then
	 * set the list view so that it is as big as all the children
	 */
	public void resizeBasedOnChildren() {
		ListAdapter listAdapter = getAdapter();

		if (listAdapter != null) {
			int totalHeight = 0;
			// Items are measured no wider than the list's current width.
			int desiredWidth = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);

			// add the height of all the list header views
			for (int i = 0; i < headerViews.size(); i++) {
				View listItem = headerViews.get(i);
				listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
				totalHeight += listItem.getMeasuredHeight();
			}

			// add the heights the items inside this list
			for (int i = 0; i < listAdapter.getCount(); i++) {
				// Each row is built fresh with no recycled view, so the cost grows with the item
				// count.
				View listItem = listAdapter.getView(i, null, this);
				listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
				totalHeight += listItem.getMeasuredHeight();
			}
			
			if(listAdapter instanceof SectionedAdapter){
				// Adds one pixel per separator row. With 5 rows of which 3 are non-separators, 2
				// is added.
				totalHeight += listAdapter.getCount() - ((SectionedAdapter) listAdapter).getNonSeparatorCount();
			}

			// add the height of all the list footer views
			for (int i = 0; i < footerViews.size(); i++) {
				View listItem = footerViews.get(i);
				listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED);
				totalHeight += listItem.getMeasuredHeight();
			}

			ViewGroup.LayoutParams params = getLayoutParams();
			// Dividers sit only between adapter rows. For example, 3 rows of 40px with a 2px
			// divider give 120 + 2*2 = 124.
			params.height = totalHeight + (getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
			setLayoutParams(params);
			requestLayout();
		}
	}

	/**
	 * When a header is added store it's view so that we can calculate it's height
	 * when we calculate total height of this list
	 */
	@Override
	public void addHeaderView(View v, Object data, boolean isSelectable) {
		super.addHeaderView(v, data, isSelectable);
		headerViews.add(v);
	}

	/**
	 * Adds a header without storing its view here; ListView forwards this
	 * call to the three-argument overload, which stores it.
	 */
	@Override
	public void addHeaderView(View v) {
		super.addHeaderView(v);
	}

	/**
	 * When a header is removed remove it's view so that we stop calculate it's height
	 * when we calculate total height of this list
	 */
	@Override
	public boolean removeHeaderView(View v) {
		boolean removal = super.removeHeaderView(v);
		// Drop the view only if ListView really removed it, so both header lists stay in step.
		if (removal == true) {
			headerViews.remove(v);
		}
		return removal;
	}

	/**
	 * When a footer is added store it's view so that we can calculate it's height
	 * when we calculate total height of this list
	 */
	@Override
	public void addFooterView(View v, Object data, boolean isSelectable) {
		super.addFooterView(v, data, isSelectable);
		footerViews.add(v);
	}

	/**
	 * Adds a footer without storing its view here; ListView forwards this
	 * call to the three-argument overload, which stores it.
	 */
	@Override
	public void addFooterView(View v) {
		super.addFooterView(v);
	}

	/**
	 * When a footer is removed remove it's view so that we stop calculate it's height
	 * when we calculate total height of this list
	 */
	@Override
	public boolean removeFooterView(View v) {
		boolean removal = super.removeFooterView(v);
		if (removal == true) {
			// Mirrors the header case, keeping footerViews matched to ListView's footers.
			footerViews.remove(v);
		}
		return removal;
	}
}
