/*
 * Touch listener for the feedback WebView. On each finger-down it calls WebView's protected
 * onScrollChanged through reflection.
 */
package com.fenratia.mobile.feedback;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;

class FeedbackWebViewTouchListener implements View.OnTouchListener {
    final FeedbackFormWebViewActivity activity;

    FeedbackWebViewTouchListener(FeedbackFormWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Invokes the WebView's protected onScrollChanged with zero offsets on touch down
            try {
                Method method = WebView.class.getDeclaredMethod("onScrollChanged",
                        new Class[]{int.class, int.class, int.class, int.class});
                // setAccessible is needed because onScrollChanged is protected. Any reflection
                // failure is caught and ignored, so touch handling continues.
                method.setAccessible(true);
                method.invoke(activity.feedbackWebView, new Object[]{0, 0, 0, 0});
            } catch (Exception e) {
            }
        }

        // Returning false leaves the event unconsumed, so the WebView still scrolls and receives
        // taps as usual.
        return false;
    }
}
