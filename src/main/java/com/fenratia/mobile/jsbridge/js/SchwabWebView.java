/*
 * WebView subclass that creates a JsBridge lazily and forwards ScriptHost calls to it.
 * sendMessage, addListener and addListenerWithContext build the bridge on first use. The dispatch,
 * remove and callScript calls do nothing until one of those three has run. The context given to
 * the bridge is set only when addListenerWithContext is the first of those calls.
 */
package com.fenratia.mobile.jsbridge.js;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Wraps a traditional {@link android.webkit.WebView} with the {@link JsBridge} functionality.
 *
 */
public final class SchwabWebView extends WebView implements ScriptHost {
	
	/**
	 * Counts the instances created through the single-argument constructor.
	 */
	public static int instanceCount = 0;

    /**
     * Stays null until the first sendMessage, addListener or addListenerWithContext call; once
     * built it is never replaced.
     */
    private JsBridge bridge = null;
    
    /**
     * Read only when the bridge is built, so setting it afterwards has no effect on the bridge.
     */
    private String pendingContext = null;

    /**
     * Proxies to {@link WebView#WebView(Context, AttributeSet, int)}
     */
    public SchwabWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /* (non-Javadoc)
     * @see android.webkit.WebView
     */
    public SchwabWebView(Context context) {
    	this(context, null, 0);
    	// Incremented after delegation, so the two- and three-argument constructors leave the
    	// count unchanged.
    	instanceCount++;
    }

    /* (non-Javadoc)
     * @see android.webkit.WebView
     */
    public SchwabWebView(Context context, AttributeSet attrs) {
    	this(context, attrs, 0);
    }
    
    private void initBridge() {
    	// The second argument is always null, and pendingContext is null unless
    	// addListenerWithContext triggered this call.
    	bridge = new JsBridge(this, null, pendingContext);
    }

	public void sendMessage(String url) {
		if (bridge == null) {
			initBridge();
		}
		// Hands the string to the bridge's loadJs, creating the bridge first if needed.
		bridge.loadJs(url);
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.jsbridge.js.ScriptHost#addListener(java.lang.String, com.fenratia.mobile.jsbridge.js.BroadcastSink)
	 */
	@Override
	public void addListener(String event, BroadcastSink listener) {
		if (bridge == null) {
			initBridge();
		}
		bridge.addListener(event, listener);
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.jsbridge.js.ScriptHost#addListenerWithContext(java.lang.String, com.fenratia.mobile.jsbridge.js.BroadcastSink, java.lang.String)
	 */
	@Override
	public void addListenerWithContext(String event, BroadcastSink listener, String context) {
		// When the bridge already exists, the context is only passed to this call and is not
		// stored in pendingContext.
		if (bridge == null) {
			pendingContext = context;
			initBridge();
		}
		bridge.addListenerWithContext(event, listener, context);
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.jsbridge.js.ScriptHost#dispatchWithData(java.lang.String, java.lang.String, java.lang.Object, java.lang.String)
	 */
	@Override
	public void dispatchWithData(String context, String event, Object data, String status) {
		// Calls made before any listener or sendMessage call are dropped silently, without
		// queueing.
		if (bridge != null) {
			bridge.dispatchWithData(context, event, data, status);
		}
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.jsbridge.js.ScriptHost#dispatchData(java.lang.String, java.lang.Object, java.lang.String)
	 */
	@Override
	public void dispatchData(String event, Object data, String contextName) {
		if (bridge != null) {
			bridge.dispatchData(event, data, contextName);
		}
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.jsbridge.js.ScriptHost#removeListener(java.lang.String, java.lang.String)
	 */
	@Override
	public void removeListener(String event, String contextName) {
		if (bridge != null) {
			bridge.removeListener(event, contextName);
		}
	}

	/* (non-Javadoc)
	 * @see com.fenratia.mobile.jsbridge.js.ScriptHost#callScript(java.lang.String, java.lang.String)
	 */
	@Override
	public void callScript(String scriptName, String method) {
		if (bridge != null) {
			bridge.callScript(scriptName, method);
		}
	}

	/**
	 * Arguments are forwarded in the order received; like the other dispatch calls, this is
	 * ignored until the bridge exists.
	 */
	@Override
	public void dispatchContext(String event, String contextName, String status) {
		if (bridge != null) {
			bridge.dispatchContext(event, contextName, status);
		}
	}
	
	@Override
	public void removeListenerWithContext(String event, String context, String originalContext) {
		// All three arguments pass straight through to the bridge.
		if (bridge != null) {
			bridge.removeListenerWithContext(event, context, originalContext);
		}
	}
}
