package com.fenratia.mobile.activity.trade;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client for the trade calculator page. It logs page load events and opens
 * requested links in an external viewer.
*/
class TradeCalculatorWebViewClient extends WebViewClient {

	/**
	 * Web view client for the trade calculator page. It logs page load events and opens links in
	 * an external viewer.
	 */
	final TradeCalculatorActivity activity;

	/**
	 * Constructs the web view client.
	 *
	 * @param activity - the parent activity
	 */
	TradeCalculatorWebViewClient(TradeCalculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {

	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		activity.calculatorService.log(TradeCalculatorActivity.TAG18, "************ Received error: " + description + " from " + failingUrl);

	}

	/**
	 * Loading is marked as started before the pause check, so even an aborted load passes through
	 * setLoading(true).
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favIcon) {
		/*
		 * stopLoading may be called at the page load start time to deliberately abort the
		 * calculator web site loading.
		 */
		activity.calculatorService.log(TradeCalculatorActivity.TAG18, "************ Page load STARTED: " + url);
		activity.setLoading(true);

		// The paused flag is one-shot: it is cleared here, so only the first page start after a
		// pause is aborted.
		if (activity.paused) {
			activity.paused = false;
			view.stopLoading();
			// The web view is still shown after an abort, because onPageFinished may not follow a
			// stopped load.
			activity.showWebView();
			activity.calculatorService.log(TradeCalculatorActivity.TAG18, "************ Page load ABORTED: " + url);
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.calculatorService.log(TradeCalculatorActivity.TAG18, "*********** Page load ENDED: " + url);
		activity.showWebView();
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		activity.calculatorService.log(TradeCalculatorActivity.TAG18, ">>>>> ************ onLoadResource requested: " + url);
	}

	/**
	 * Returning true keeps every navigation out of this web view; each URL goes to whatever app
	 * handles ACTION_VIEW.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			activity.calculatorService.log(TradeCalculatorActivity.TAG18, "No handler for: " + url);
		}
		return true;
	}
}
