/*
 * On every touch-down, calls WebView's protected onScrollChanged on the bridge's WebView by
 * reflection, with all positions zero, and ignores any exception. It then returns the result of
 * performClick as the touch-consumed flag.
 */
package com.fenratia.mobile.jsbridge.js;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;

class TouchScrollListener implements View.OnTouchListener {

	final JsBridge bridge;
	
	TouchScrollListener(JsBridge bridge) {
		this.bridge = bridge;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Fake a scroll event on each touch down
		if (event.getAction() == MotionEvent.ACTION_DOWN){
			try
			{
				final Method onScrollChangedMethod = WebView.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
				onScrollChangedMethod.setAccessible(true);
				onScrollChangedMethod.invoke(bridge.webView, 0, 0, 0, 0);
			}
			catch (Exception ee)
			{
				//Ignore
			}
		}

		return v.performClick();
	}

}
