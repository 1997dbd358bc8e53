/*
 * Web view client for DisclosuresViewHolder that sends each link the page tries to follow to a
 * WebsiteAlertDialog; returning true stops the web view from loading it itself.
 */
package com.fenratia.mobile.equityawards.grantui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenratia.mobile.equityawards.settings.WebsiteAlertDialog;

class DisclosureWebViewClient extends WebViewClient {
	final DisclosuresViewHolder owner;

	DisclosureWebViewClient(DisclosuresViewHolder caller) {
		owner = caller;
	}

	@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
		WebsiteAlertDialog.show(owner.itemView.getContext(), url);
		return true;
	}
}
