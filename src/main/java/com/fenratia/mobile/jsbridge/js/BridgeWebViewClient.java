/*
 * Routes WebView navigation callbacks into the owning JsBridge. Page start, page finish, load
 * errors and SSL errors are logged and passed to the bridge's optional PageLoadListener. Links
 * whose scheme is neither http nor https are handed to the system as view intents. The bridge's
 * lastLoadStartTime is set when a page starts and read when it finishes, so the log can report how
 * long the load took.
 */
package com.fenratia.mobile.jsbridge.js;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BridgeWebViewClient extends WebViewClient {

	final JsBridge bridge;

	BridgeWebViewClient(JsBridge jsBridge) {
		this.bridge = jsBridge;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		bridge.logger.debug(JsBridge.TAG, "************ Received error: " + description + " from " + failingUrl);
		// A load error reports failure and then finished, so a listener waiting for onPageFinished
		// is still released when the page never loads.
		if (bridge.pageLoadListener != null) {
			bridge.pageLoadListener.onPageResult(false);
			bridge.pageLoadListener.onPageFinished();
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		bridge.logger.debug(JsBridge.TAG, "************ Page load STARTED: " + url);
		// onPageFinished reads this value, and loadJs also sets it, so the logged duration counts
		// from whichever of the two ran last.
		bridge.lastLoadStartTime = System.currentTimeMillis();

		if (bridge.pageLoadListener != null)
			bridge.pageLoadListener.onPageStarted();

	}

	@Override
	public void onPageFinished(WebView view, String url) {
		long endTime = System.currentTimeMillis();
		bridge.logger.debug(JsBridge.TAG, "*********** Relapsed time for page load = "
				+ (endTime - bridge.lastLoadStartTime) + " msecs *******");

		if (bridge.pageLoadListener != null)
			bridge.pageLoadListener.onPageFinished();

		bridge.logger.debug(JsBridge.TAG, "************ Page load FINISHED: " + url);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean override = false;
		
		// Schemes other than HTTP(S) are handed to the system
		if (!url.startsWith("http:") && !url.startsWith("https:")) {
		    Intent i = new Intent(Intent.ACTION_VIEW);
		    i.setData(Uri.parse(url));
		    try {
		        view.getContext().startActivity(i);
		    } catch (ActivityNotFoundException e) {
		        bridge.logger.debug(JsBridge.TAG, "No handler for: " + url);
		    }
		    // Returns true even when no activity took the intent, so the WebView never tries to
		    // load a non-http URL such as a mailto link itself.
		    override = true;
		} 

		return override;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		bridge.logger.debug(JsBridge.TAG, "===================> Downloading: " + url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

		bridge.logger.debug(JsBridge.TAG, "SSL error: " + error.toString());
		// Cancelling stops the load; only onPageResult(false) is reported here, with no
		// onPageFinished call as in onReceivedError.
		handler.cancel();

		if (bridge.pageLoadListener != null)
			bridge.pageLoadListener.onPageResult(false);

	}
}
