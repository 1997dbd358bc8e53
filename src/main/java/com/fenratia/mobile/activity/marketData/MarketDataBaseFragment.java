/*
 * Abstract base for market-data fragments that provides the fade delays, a fade-in/fade-out
 * helper, and table-row helpers. animateFadeSequence wraps a ShowViewRunnable and a
 * HideViewRunnable in a DelayedUiRunnable on a new thread, which waits SHORT_DELAY_MS, shows the
 * view, waits LONG_DELAY_MS and hides it, posting each step to the UI thread. setDate forwards a
 * timestamp as an Eastern calendar to setLastUpdated, and addHeaderRow and addDetailRow each
 * inflate one template row into a table.
 */
package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.util.DateHelper;

import java.util.Date;

public abstract class MarketDataBaseFragment extends BaseFragment{

	// +----------------------------------------------------------------------------------+
	// | Keys.
	// +----------------------------------------------------------------------------------+
	protected static final String LAST_SYMBOL = "lastSymbol";
	protected static final String LAST_DURATION = "lastDuration";

	// +----------------------------------------------------------------------------------+
	// | Constants
	// +----------------------------------------------------------------------------------+
	static final int			SHORT_DELAY_MS							= 1000;
	/**
	 * Milliseconds read by both delayed runnables: 1000 before the view is shown and 5000 more
	 * before it is hidden, so the text disappears about 6 seconds after the call.
	 */
	static final int			LONG_DELAY_MS							= 5000;

	// +----------------------------------------------------------------------------------+
	// | Properties and injected dependency fields.
	// +----------------------------------------------------------------------------------+
	@Inject
	protected Logger marketDataService;

	// +----------------------------------------------------------------------------------+
	// | Utility methods.
	// +----------------------------------------------------------------------------------+
	/**
	 * Execute one animation fade in, wait 5 seconds, and run another animation or just hide.
	 */
	public static void animateFadeSequence(BaseFragment fragment, TextView textView, View nextFocusView) {
		// The fragment must be attached so that getActivity is non-null; that activity loads the
		// animations and runs the UI posts.
		FragmentActivity activity = fragment.getActivity();
		Animation fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		Animation fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out);

		// Segue from fade-in to fade-out after delay.
		Runnable fadeInRunnable = new ShowViewRunnable(textView, fadeIn);
		Runnable fadeOutRunnable = new HideViewRunnable(textView, fadeOut, nextFocusView);
		DelayedUiRunnable delayedAction = new DelayedUiRunnable(activity, fadeInRunnable, fadeOutRunnable);

		// The sleeps happen on this thread and keep the UI thread free; only the show and hide
		// steps are posted back.
		Thread fadeInOutBackgroundThread = new Thread(delayedAction);
		fadeInOutBackgroundThread.start();
	}

	protected void setDate(Date timestamp) {
		// setLastUpdated is inherited; the timestamp is converted to Eastern time before it is
		// passed on.
		setLastUpdated(DateHelper.toEasternCalendar(timestamp));
	}

	protected void addHeaderRow(TableLayout table, String text) {

		// Rows are appended at the end of the table, so headers and details appear in call order.
		TableRow row = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.widget_quote_details_header_template, null);
		((TextView) row.findViewById(R.id.quote_details_table_header_label)).setText(text);

		table.addView(row);
	}

	protected void addDetailRow(TableLayout table, String label, String value) {

		// The label and value fill the template's two text views of a single row.
		TableRow row = (TableRow) getActivity().getLayoutInflater().inflate(R.layout.widget_quote_details_row_template, null);
		((TextView) row.findViewById(R.id.quote_details_table_item1_label)).setText(label);
		((TextView) row.findViewById(R.id.quote_details_table_item1_value)).setText(value);

		table.addView(row);
	}

}
