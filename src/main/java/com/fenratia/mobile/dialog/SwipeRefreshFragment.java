/*
 * Base fragment that wraps a subclass's content in a swipe-to-refresh layout with a hint area and
 * a last-updated label. onCreateView inflates the shared layout, and initSwipeViews looks up the
 * swipe views. Swipe is enabled only when both the swipe layout and the hint layout are found;
 * contentLayout, where subclasses add content, is set only in that case. A swipe goes through
 * SwipeRefreshListener to refresh, which shows the spinner and calls onRefresh. Subclasses end it
 * with stopRefreshing or onLoadingFinished.
 */
package com.fenratia.mobile.dialog;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.SchwabSwipeRefreshLayout;
import com.fenratia.mobile.widget.SwipeRefreshHintLayout;

import java.util.Calendar;

public abstract class SwipeRefreshFragment extends BaseFragment {

	private SchwabSwipeRefreshLayout swipeLayout;
	private SwipeRefreshHintLayout swipeHintLayout;
	private TextView updatedText;
	protected FrameLayout contentLayout;
	protected View rootView;
	private boolean swipeEnabled = false;
	private static final String TAG = SwipeRefreshFragment.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.inflateContent(R.layout.widget_swiperefresh_layout,
				inflater, container);
		initSwipeViews(rootView);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Some screens build their content in setUpScreen or setupView rather than onFirstCreate.
	 */
	@Override
	protected void onFirstCreate() {
		// onFirstCreate calls setUpScreen, whose default calls setupView, so a subclass can
		// override at either level.
		setUpScreen();
	}

	protected void setUpScreen() {
		setupView();
	}

	protected void setupView() {
	}

	/**
	 * Enabling takes effect only when a swipe layout exists; e.g. setSwipeEnabled(true) before
	 * onCreateView leaves swipeEnabled false. Unlike initSwipeViews, this does not require the
	 * hint layout.
	 */
	public void setSwipeEnabled(boolean swipeEnabled) {
		this.swipeEnabled = swipeEnabled;

		// Swipe stays off when there is no swipe layout
		if (this.swipeEnabled) {
			this.swipeEnabled = swipeLayout != null;
			if (this.swipeEnabled) {
				swipeLayout.setEnabled(true);
			}

		} else {
			if (swipeLayout != null) {
				swipeLayout.setEnabled(false);
			}
		}
	}

	public void stopRefreshing() {

		if (swipeEnabled) {
			swipeLayout.setRefreshing(false);
		}

	}

	protected void refresh() {

		// The spinner is set only if a swipe has not already set it, then the subclass's onRefresh
		// runs. With swipe disabled, nothing happens, and onRefresh is not called either.
		if (swipeEnabled) {
			if (!swipeLayout.isRefreshing()) {
				swipeLayout.setRefreshing(true);
			}

			onRefresh();
		}
	}

	protected void initSwipeViews(final View rootView) {
		swipeLayout = (SchwabSwipeRefreshLayout)rootView.findViewById(R.id.swipe_container);
		swipeHintLayout = (SwipeRefreshHintLayout)rootView.findViewById(R.id.swipe_hint);
		updatedText = (TextView)rootView.findViewById(R.id.swipe_updated_text);

		// Both views must be present; e.g. a layout without the hint view leaves swipe disabled
		// and contentLayout null.
		swipeEnabled = swipeLayout != null && swipeHintLayout != null;

		if (swipeEnabled) {
			contentLayout = (FrameLayout)swipeLayout.findViewById(R.id.swipe_content_layout);
			swipeHintLayout.setSwipeLayoutTarget(swipeLayout);
			swipeLayout.setColorSchemeResources(R.color.swipeRefreshColor);
			swipeLayout.setOnRefreshListener(new SwipeRefreshListener(this));

		} else {
			if (swipeLayout != null) {
				swipeLayout.setEnabled(false);
			}
		}
	}

	protected void addContent(int resId) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// Inflating with a null parent gives the root no layout params from contentLayout, so
		// addView applies FrameLayout defaults. This needs contentLayout, which initSwipeViews
		// sets only when swipe is enabled.
		contentLayout.addView(inflater.inflate(resId, null, false));
	}

	/**
	 * The base class records the timestamp, then the label shows it formatted by FormatUtils;
	 * updatedText must exist in the layout.
	 */
	public void setLastUpdated3(Calendar timestamp) {
		super.setLastUpdated3(timestamp);
		String updated = getString(R.string.widget_common_lastUpdated,
				FormatUtils.formatDateTimeAmPm(timestamp));
		updatedText.setText(updated);
	}

	public void setLastUpdatedText(String text) {
		super.setLastUpdatedText(text);
		updatedText.setText(text);
	}

	// swipe helpers

	protected void setSwipeableChildren(int... ids) {
		swipeLayout.setSwipeableChildren(ids);
	}

	/**
	 * These helpers call swipeLayout without checking swipeEnabled, so they need the swipe layout
	 * to be present.
	 */
	protected void setHintMessage(int id) {
		swipeLayout.addSwipeableChildId(id);
	}

	protected void hideHint() {
		swipeLayout.clearSwipeableChildren();
	}

	protected void setSwipeableView(View view) {
		swipeLayout.addSwipeableChild(view);
	}

	protected boolean isRefreshing() {
		return swipeLayout.isRefreshing();
	}

	// Loading shows as the swipe spinner.
	protected boolean isAccountLoading() {
		return isRefreshing();
	}

	protected void startLoading() {
		if (swipeEnabled) {
			swipeLayout.setRefreshing(true);
		}
	}

	protected void onLoadingFinished() {
		stopRefreshing();
	}
}
