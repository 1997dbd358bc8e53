/*
 * On each touch down, calls WebView's protected onScrollChanged with all zeros on the fragment's
 * webView through reflection. It returns false so the touch still reaches the view's own handling.
 */
package com.fenratia.mobile.activity.navigation;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;

class ScrollResetTouchListener implements View.OnTouchListener {
  final TradeToolsActivity2 fragment;

  ScrollResetTouchListener(TradeToolsActivity2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      try {
        // The method is looked up on WebView itself, so the call fails if WebView does not declare
        // it.
        Method m = WebView.class
            .getDeclaredMethod("onScrollChanged", new Class[] {
                int.class, int.class, int.class, int.class });
        m.setAccessible(true);
        m.invoke(fragment.webView, new Object[] { 0, 0, 0, 0 });
      } catch (Exception e) {
        // Reflection failures are ignored.
      }
    }

    return false;
  }
}
