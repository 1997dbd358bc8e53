/*
 * Logs each page-load stage and each load error of the interactive chart's WebView under the
 * activity's TAG, and tells the activity to hide its loading indicator once a page finishes.
 */
package com.fenratia.mobile.activity.marketData;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class HtmlChartWebViewClient extends WebViewClient{
	final HtmlInteractiveChartActivity activity;

	HtmlChartWebViewClient(HtmlInteractiveChartActivity activity) {
		this.activity = activity;
	}

	/**
	 * Errors are only logged; hiding the loading indicator is left to onPageFinished.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		activity.logger.log(HtmlInteractiveChartActivity.TAG, "************ Received error: " + description + " from " + failingUrl);            
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.logger.log(HtmlInteractiveChartActivity.TAG, "************ Page load STARTED: " + url);            
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.logger.log(HtmlInteractiveChartActivity.TAG, "*********** Page load ENDED: " + url);
		activity.hideLoading();            
	}

	/**
	 * Runs for each resource the page requests, so it logs one line for every script, image or
	 * other file loaded.
	 */
	@Override
	public void onLoadResource(WebView view, String url) {
		activity.logger.log(HtmlInteractiveChartActivity.TAG, ">>>>> ************ onLoadResource requested: " + url);            
	}
}
