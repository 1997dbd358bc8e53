/*
 * Handles link, load and error events for the information screen's web view. Every link is
 * intercepted: tel: links go to a dial confirmation and any other URL to an open-URL confirmation.
 * A finished page dismisses any error dialog. A load error is logged through the host's account
 * session and shown as the common error message, and dismissing that message finishes the
 * activity.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.content.DialogInterface.OnDismissListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenratia.mobile.activity.navigation.NavigationHelper;

class InfoWebViewClient extends WebViewClient 
				{
	
		final InformationActivity2 fragment;
	
		InfoWebViewClient(InformationActivity2 informationActivity) 
		{
			fragment = informationActivity;
		}
	
		@Override
   	    public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
   	    	
      	    // respond to phone scheme
      	    String telStr = "tel:";
      	    // index is 4, the length of "tel:", so tel:5550100 leaves 5550100.
      	    int index = telStr.length();
			if (url.startsWith(telStr)) {
      	    	
      	    	// trim extraneous text from tel:
      	    	String phoneString = url.substring(index);
      	    	// The cast requires the web view's context to be an InformationActivity; any other
      	    	// context throws ClassCastException.
      	    	NavigationHelper.confirmDialPhoneOrUrl((InformationActivity)view.getContext(), null, phoneString);
      	    } else {
      	    	NavigationHelper.confirmOpenUrl((InformationActivity)view.getContext(), url);
      	    }
      	    // Returning true stops the web view from loading any URL itself.
      	    return true;
   	    }
	
		@Override
		public void onPageFinished(WebView view, String url) 
		{
			this.fragment.dismissErrorDialog();
		}
	
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) 
		{
			InformationActivity context = (InformationActivity)view.getContext();
			
			String message = "Received Error: Code = " + errorCode + " desc = '" + description + "' failingUrl = '" + failingUrl + "'";
			fragment.getHostActivity().getAccountSession().log(getClass().getName(), message);
			
			OnDismissListener dismissListener = new WebErrorDismissListener(this);
			String errorMsg = context.getString(R.string.common_error);
			fragment.getHostActivity().showMessageDialog(null, errorMsg, dismissListener);
			
		}
	}
