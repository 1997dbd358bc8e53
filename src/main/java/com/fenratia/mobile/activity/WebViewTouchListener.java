package com.fenratia.mobile.activity;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.fenratia.mobile.event.bus.LogcatLogger;

import java.lang.reflect.Method;

class WebViewTouchListener implements View.OnTouchListener {
    final WhatsNewAlertActivity whatsNewActivity;

    WebViewTouchListener(WhatsNewAlertActivity whatsNewAlertActivity) {
        whatsNewActivity=whatsNewAlertActivity;
    }

    /*
     * Invokes the WebView's non-public onScrollChanged(int l, int t, int oldl, int oldt) through reflection so the
     * scrollbar adjusts to runtime content changes. The passed values are not relevant.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN triggers the call, so it runs once per touch gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                // getDeclaredMethod finds only methods declared on WebView itself. A missing
                // declaration ends in the catch block below.
                final Method onScrollChanged = WebView.class.getDeclaredMethod("onScrollChanged", int.class,
                        int.class, int.class, int.class);
                onScrollChanged.setAccessible(true);
                onScrollChanged.invoke(whatsNewActivity.webView, 0, 0, 0, 0);
            } catch (Exception exception) {
                // Any failure is logged and swallowed, so touch handling carries on.
                LogcatLogger.getInstance().error(
                        "A Exception was caught ", "NullPointer" + exception.getMessage());
            }
        }
        // Returning false leaves the event unconsumed, so the WebView still receives and handles
        // it.
        return false;
    }
}
