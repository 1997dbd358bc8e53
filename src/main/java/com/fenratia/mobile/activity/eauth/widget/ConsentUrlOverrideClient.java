/*
 * Intercepts one fixed app-scheme URL inside the consent WebView and opens the widget's terms of
 * use in its place.
 */
package com.fenratia.mobile.activity.eauth.widget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ConsentUrlOverrideClient extends WebViewClient {
	final ConsentFlowWidget widget;
	
	ConsentUrlOverrideClient(ConsentFlowWidget widget) {
		this.widget = widget;
	}
	
	@Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url){
        // Returning true tells WebView the app handled the URL, so nothing loads; false lets
        // WebView load every other URL as usual.
        boolean handled = false;
        // The whole URL must match exactly, ignoring letter case only.
        if(url.equalsIgnoreCase("schwabapp://goToMobileTermsOfUse"))
        {
        	webview.stopLoading();
        	widget.openTermsOfUse();
        	handled = true;
        }
        return handled;
    }
}
