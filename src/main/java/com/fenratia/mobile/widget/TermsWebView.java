package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView used in displaying Terms of Service.  This can be used in the context
 * where a user is required to read the terms prior to accepting.
 * 
 */
public class TermsWebView extends WebView {
    public interface OnTermsEndListener {
        void onEndReached();
    }

    private boolean reachedEnd = false;

    private OnTermsEndListener termsListener;

    public TermsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	@Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // This call runs the end-of-content check and ignores the returned offset.
        computeVerticalScrollOffset();
    }

    /**
     * Register a listener to be notified when the user has fully scrolled to the end of the WebView
     * content.
     * 
     * @param termsListener
     *            listener to be notified when the user is done scrolling through the terms
     */
    public void setTermsListener(OnTermsEndListener termsListener) {
        this.termsListener = termsListener;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        int scrollY = super.computeVerticalScrollOffset();

        int contentHeight = computeVerticalScrollRange();

        // The end is reached when offset + extent >= range. For example, range 5000, extent 800
        // and offset 4200 fire the event. A zero range, before content exists, never fires.
        // reachedEnd is never reset, so the event fires at most once per instance. If no listener
        // is registered at that moment, the event is lost.
        if (contentHeight > 0 && !reachedEnd && scrollY + computeVerticalScrollExtent() >= contentHeight) {
            if (termsListener != null) {
                termsListener.onEndReached();
            }
            
            // Once we have reached the end, no longer care to track
            reachedEnd = true;
        }

        return scrollY;
    }
}
