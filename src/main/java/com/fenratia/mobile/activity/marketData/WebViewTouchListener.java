/*
 * On each touch-down, calls WebView's protected onScrollChanged on the activity's webView with
 * all-zero positions through reflection, then returns false so the view still handles the touch
 * itself.
 */
package com.fenratia.mobile.activity.marketData;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;

class WebViewTouchListener implements View.OnTouchListener {
	final HtmlInteractiveChartActivity activity;

	WebViewTouchListener(HtmlInteractiveChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On touch down, call the WebView's protected onScrollChanged through reflection
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Any exception from the lookup or the call is swallowed, so a failure leaves touch
			// handling unchanged.
			try {
				Method metodo = WebView.class.getDeclaredMethod("onScrollChanged", new Class[]{int.class, int.class, int.class, int.class});
				metodo.setAccessible(true);
				metodo.invoke(activity.webView, 0, 0, 0, 0);
			} catch (Exception e) { }
		}
		return false;
	}

}
