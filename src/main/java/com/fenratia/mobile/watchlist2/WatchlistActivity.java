/*
 * Shows a live watchlist screen. onCreate builds the layout and wires the List, Start and Stop
 * buttons to listeners that send commands through the injected script bridge. onStart registers
 * the screen's context with the bridge, and onDestroy removes it, both keyed by context key,
 * screen id and sourceId. Quote messages arrive in onWatchlistSymbolQuote, which keeps one row per
 * symbol and rewrites its text. Network begin and end events show and hide the progress bar.
 */
package com.fenratia.mobile.watchlist2;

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

public class WatchlistActivity extends ContextActivity
{
	private static final String SYMBOL_QUOTE_MESSAGE = "SymbolQuoteMessage";

	private final static String WATCHLIST_NAME = "WATCHLIST";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The no-title feature and fullscreen flags are set before super.onCreate and
		// setContentView, because Android requires requestWindowFeature to be called before
		// content is added.
		Window window = this.getWindow();
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_watchlist_activity);

		application = (Subscriber) getApplication();

		// Both listeners that carry a request share this one identifier, built from the fixed
		// context key and screen id.
		ContextIdentifier request = new ContextIdentifier(getContextKey(), getScreenId());

		rowsHolder = (LinearLayout) findViewById(R.id.rowsHolderLayout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		r.a((Button) findViewById(R.id.btnList), new ListButtonListener(this, request));

		r.a((Button) findViewById(R.id.btnStart), new StartButtonListener(this, request));

		r.a((Button) findViewById(R.id.btnStop), new StopButtonListener(this));
	}

	@Override
	public String getContextKey()
	{
		return WATCHLIST_NAME;
	}

	@Override
	public CharSequence getScreenTitle()
	{
		return null;
	}

	@Override
	public String getScreenId()
	{
		return "WATCHLIST_View_1";
	}

	@Inject
	ScriptHost bridge;

	@Override
	protected void onStart()
	{
		// The context is dispatched before super.onStart. onDestroy passes the same three values
		// to removeListenerWithContext.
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
	public void onSymbolQuoteMessage(QuoteChange data)
	{

	}

	/**
	 * Bound to SymbolQuoteMessage under an alias equal to getScreenId(). A null payload changes
	 * nothing.
	 */
	@JsBridgeHandler(name = SYMBOL_QUOTE_MESSAGE, alias = "WATCHLIST_View_1", handlerType = QuoteChange.class)
	public void onWatchlistSymbolQuote(QuoteChange data)
	{
		if (data != null)
		{
			// one row per symbol, created on first quote
			if (!symbolRows.containsKey(data.getSymbol()))
			{
				// The row is inflated with attachToRoot false, so it joins the holder only through
				// addView below, after being recorded in the map. A symbol seen again skips this
				// block and reuses its row.
				LayoutInflater inflater = this.getLayoutInflater();
				View row = inflater.inflate(R.layout.layout_symbol_row, rowsHolder, false);
				symbolRows.put(data.getSymbol(), row);
				rowsHolder.addView(row);

			}

			// Every quote, first or later, rewrites all three text fields, so the row shows the
			// latest values.
			View row = symbolRows.get(data.getSymbol());

			TextView tvSymbol = (TextView) row.findViewById(R.id.tvSymbol);
			tvSymbol.setText(data.getSymbol());

			TextView tvLastPrice = (TextView) row.findViewById(R.id.tvLastPrice);
			tvLastPrice.setText(data.getLastPrice());

			TextView tvChange = (TextView) row.findViewById(R.id.tvChange);
			tvChange.setText(data.getFormattedChange());

			// The color comes from the static helper in WatchlistQuoteActivity, which maps change
			// type 1 to positive, -1 to negative and anything else to neutral.
			tvChange.setTextColor(WatchlistQuoteActivity.getChangeColor(tvChange, data.getLastChangeType()));

		}
	}

	Subscriber application;

	/**
	 * Identifies this screen to the bridge in dispatchContext, in removeListenerWithContext and in
	 * every button command.
	 */
	String sourceId = "WOOT";

	/**
	 * Maps each symbol to its row view. Entries are only added, never removed, so the holder grows
	 * by one row per new symbol while the activity lives.
	 */
	HashMap<String, View> symbolRows = new HashMap<String, View>();

	LinearLayout rowsHolder;

	ProgressBar progressBar;
}
