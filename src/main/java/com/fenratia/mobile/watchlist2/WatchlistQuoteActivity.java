/*
 * Shows the same watchlist screen with quote-driven rows, and its quote handlers also receive a
 * context key. onCreate builds the layout and attaches the Quote listeners, which send list,
 * subscribe and unsubscribe commands through the injected bridge. onStart registers the context
 * with the bridge under context key, screen id and sourceId, and onDestroy removes it with the
 * same values. Each quote updates or creates one row per symbol. The static getChangeColor picks
 * the change color here and in WatchlistActivity.
 */
package com.fenratia.mobile.watchlist2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ContextActivity;
import com.fenratia.mobile.jsbridge.contract.BridgeMarker;
import com.fenratia.mobile.jsbridge.js.JsBridgeHandler;
import com.fenratia.mobile.jsbridge.js.JsBridgeMethod;
import com.fenratia.mobile.jsbridge.js.ScriptHost;
import com.fenratia.mobile.messaging.Subscriber;
import com.fenratia.mobile.state.ContextIdentifier;
import com.fenratia.mobile.retirement.state.quote.QuoteChange;

import java.util.HashMap;

public class WatchlistQuoteActivity extends ContextActivity
{
	private static final String SYMBOL_QUOTE_MESSAGE = "SymbolQuoteMessage";

	private final static String WATCHLIST_NAME = "WATCHLIST";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Window features and fullscreen flags come before super.onCreate and setContentView,
		// since requestWindowFeature must precede adding content.
		Window window = this.getWindow();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_watchlist_activity);

		// Shared by the list and start listeners; the stop listener needs only the activity.
		ContextIdentifier request = new ContextIdentifier(getContextKey(), getScreenId());

		rowsHolder = (LinearLayout) findViewById(R.id.rowsHolderLayout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		r.a((Button) findViewById(R.id.btnList), new QuoteListButtonListener(this, request));

		r.a((Button) findViewById(R.id.btnStart), new QuoteStartButtonListener(this, request));

		r.a((Button) findViewById(R.id.btnStop), new QuoteStopButtonListener(this));
	}

	public String getContextKey()
	{
		return WATCHLIST_NAME;
	}

	@Override
	public CharSequence getScreenTitle()
	{
		return null;
	}

	public String getScreenId()
	{
		return "WATCHLIST_View_1";
	}

	@Inject
	ScriptHost bridge;

	@Override
	protected void onStart()
	{
		// The same context key, screen id and sourceId are given to removeListenerWithContext in
		// onDestroy.
		bridge.dispatchContext(getContextKey(), getScreenId(), sourceId);
		super.onStart();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		bridge.removeListenerWithContext(getContextKey(), getScreenId(), sourceId);
		super.onDestroy();
	}

	@JsBridgeHandler(name = "NetworkRequestBeginEvent", handlerType = BridgeMarker.class)
	public void onNetworkRequestBegin(BridgeMarker message)
	{
		progressBar.setVisibility(View.VISIBLE);
	}

	@JsBridgeHandler(name = "NetworkRequestEndEvent", handlerType = BridgeMarker.class)
	public void onNetworkRequestEnd(BridgeMarker message)
	{
		progressBar.setVisibility(View.GONE);
	}

	@JsBridgeMethod(name = "SymbolQuoteMessage", handlerType = QuoteChange.class)
	public void onSymbolQuoteMessage(String contextKey, QuoteChange data)
	{
	}

	/**
	 * Bound to SymbolQuoteMessage under the alias equal to getScreenId(). The contextKey argument
	 * is not read, and a null payload is ignored.
	 */
	@JsBridgeHandler(name = SYMBOL_QUOTE_MESSAGE, alias = "WATCHLIST_View_1", handlerType = QuoteChange.class)
	public void onWatchlistSymbolQuote(String contextKey, QuoteChange data)
	{
		if (data != null)
		{
			// one row per symbol, created on first quote
			if (!symbolRows.containsKey(data.getSymbol()))
			{
				// A symbol's row is created only on its first quote. attachToRoot is false so that
				// addView below attaches the row once, after it is stored in symbolRows.
				LayoutInflater inflater = this.getLayoutInflater();
				View row = inflater.inflate(R.layout.layout_symbol_row, rowsHolder, false);
				symbolRows.put(data.getSymbol(), row);
				rowsHolder.addView(row);

			}

			// The row is looked up again so that new and existing symbols go through the same
			// update steps.
			View row = symbolRows.get(data.getSymbol());

			TextView tvSymbol = (TextView) row.findViewById(R.id.tvSymbol);
			tvSymbol.setText(data.getSymbol());

			TextView tvLastPrice = (TextView) row.findViewById(R.id.tvLastPrice);
			tvLastPrice.setText(data.getLastPrice());

			TextView tvChange = (TextView) row.findViewById(R.id.tvChange);
			tvChange.setText(data.getFormattedChange());

			// This passes tvChange only so that getChangeColor can reach its Resources.
			tvChange.setTextColor(getChangeColor(tvChange, data.getLastChangeType()));

		}
	}

	// 1 = up, -1 = down, anything else = unchanged
	public static ColorStateList getChangeColor(TextView labelView, int changeType)
	{
		// The label view is used only to get Resources for the color lookup.
		Resources resources = labelView.getResources();

		// Change type 1 selects the positive color and -1 the negative one. Any other value, such
		// as 0 or 2, fails both tests and gets the neutral color.
		ColorStateList changeColor = changeType == 1 ? resources.getColorStateList(R.color.common_text_positiveValue) : changeType == -1 ? resources
				.getColorStateList(R.color.common_text_negativeValue) : resources.getColorStateList(R.color.common_text_neutralValue);

		return changeColor;
	}

	Subscriber application;

	/**
	 * Identifies this screen to the bridge for context registration, removal and button commands.
	 */
	String sourceId = "WOOT";

	/**
	 * Maps each symbol to its row. Rows are added on first sight and never removed while the
	 * activity lives.
	 */
	HashMap<String, View> symbolRows = new HashMap<String, View>();

	LinearLayout rowsHolder;

	ProgressBar progressBar;
}
