/*
 * Drives a WebView that hosts a JavaScript command bus. Native callers send commands through
 * dispatchData or dispatchWithData, which serialize a BridgeMessage to JSON, escape it and load it
 * as a javascript: URL that calls sendCommand; a TimerTask per correlation id then logs a timeout
 * after sixty seconds. Page script answers through the androidbridge interface. Each reply is
 * posted to the main looper, where its callback runs in the page, the matching timeout task is
 * cancelled and the event is broadcast to the message listener. Until a BridgeReadyEvent reply
 * arrives, addListenerWithContext loads a page instead of registering anything.
 */
package com.fenratia.mobile.jsbridge.js;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.google.gson.annotations.SerializedName;
import com.google.inject.Inject;
import com.fenratia.mobile.di.InjectorProvider;
import com.fenratia.mobile.event.bus.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang.StringEscapeUtils;

public final class JsBridge implements ScriptHost {

	/**
	 * Delay after the cookie sync before the posted command runs
	 */
	private static final int POST_DELAY_MS = 200;
	/**
	 * One minute; MessageDeliveryRunnable also subtracts it to recover when a tracked task was
	 * scheduled.
	 */
	private static final int TIMEOUT_MS = 60 * 1000;
	static final String TAG = JsBridge.class.getSimpleName();

	/**
	 * Created by onJsEvent on the first event that arrives from a thread whose id is not 1, then
	 * reused for all later events.
	 */
	private Handler mainHandler;

	@Inject Logger logger;
	
	/**
	 * Keyed by correlation id; each id has at most one live task, because trackCommand cancels any
	 * previous task before replacing it.
	 */
	private Map<String, TimerTask> timeoutTasks;
	private Timer timer;

	private JsonMapper serializer = new JsonMapper();
	/**
	 * Set to true by the first BridgeReadyEvent reply and never reset; while it is false,
	 * addListenerWithContext loads a page.
	 */
	private boolean bridgeReady = false;
	private BroadcastSink messageListener;
	private String userAgent = null;
	private String pendingUrl;

	/**
	 * Written by loadJs and BridgeWebViewClient.onPageStarted, and read by onPageFinished to log
	 * load duration.
	 */
	long lastLoadStartTime;

	WebView webView;
	PageLoadListener pageLoadListener;

	public interface PageLoadListener {
		public void onPageStarted();
		public void onPageResult(boolean success);
		public void onPageFinished();
	}

	class JsInterface {

		private final JsBridge bridge;

		public JsInterface(JsBridge bridge) {
			this.bridge = bridge;
		}

		@JavascriptInterface
		public void onEvent(final String jsParams) {
			if (bridge != null) {
				logger.debug(TAG, "==================> From JSInterface: Thread Id: " + Thread.currentThread().getId());
				bridge.onJsEvent(jsParams);
			}
		}
	}

	/**
	 * Configures the WebView only after the delegated constructor has injected logger, because
	 * configureWebView logs through it.
	 */
	public JsBridge(WebView webView) {
		this(webView, null);
		configureWebView();
	}

	/**
	 * Sets the fields and injects dependencies; the WebView is not configured here
	 */
	public JsBridge(WebView webView, PageLoadListener listener) {
		this.webView = webView;
		this.pageLoadListener = listener;
		// The application context must implement InjectorProvider or this cast throws
		// ClassCastException; member injection fills logger.
		InjectorProvider injectorProvider = (InjectorProvider) webView.getContext().getApplicationContext();
		injectorProvider.getInjector().injectMembers(this);
	}

	class ConsoleChromeClient extends WebChromeClient {

		@Override
		public boolean onConsoleMessage(final ConsoleMessage consoleMessage) {
			logger.debug(TAG, "onConsoleMessage: t=" + consoleMessage.messageLevel().name() + ",l=" + consoleMessage.lineNumber()
					+ ",s=" + consoleMessage.sourceId() + ",m=" + consoleMessage.message());

			// Returning true marks the console message as handled by this client.
			return true;
		}

		@Override
		public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedDatabaseSize,
				long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
			logger.debug(TAG, "*********** onExceededDatabaseQuota: url=" + url + ",dbId=" + databaseIdentifier);
		}

		@Override
		public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
			logger.debug(TAG, "*********** onReachedMaxAppCacheSize: requiredStorage=" + requiredStorage + ",quota=" + quota);
		}
	}

	/**
	 * Sets userAgent before configureWebView runs, so the custom string reaches the WebSettings.
	 */
	public JsBridge(WebView webView, PageLoadListener listener, String userAgent) {
		this(webView, listener);
		this.userAgent = userAgent;
		configureWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView() {
		// The timeout map and the timer exist only after this runs, so trackCommand depends on a
		// constructor that calls configureWebView.
		this.timeoutTasks = new HashMap<String, TimerTask>();
		this.timer = new Timer();
		webView.setId(new Random().nextInt());

		// Zero selects the WebView's default initial scale.
		webView.setInitialScale(0);
		webView.requestFocusFromTouch();

		// We need to trap window.console with the WebChromeClient to be able to see
		// what's going on in the 'pages'
		webView.setWebChromeClient(new ConsoleChromeClient());

		webView.setOnTouchListener(new TouchScrollListener(this));

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		// Don't let JS open windows automatically
		settings.setJavaScriptCanOpenWindowsAutomatically(false);

		settings.setBuiltInZoomControls(false); // no zoom controls

		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		/***** NavDump workaround for HTCs on old Android versions ***/
		try {
			// Looked up by reflection because setNavDump may be absent; that case is caught as
			// NoSuchMethodException and logged. The method is invoked only on pre-Honeycomb
			// devices whose manufacturer string contains HTC.
			Method m = WebSettings.class.getMethod("setNavDump", new Class[] { boolean.class });
			String str = android.os.Build.MANUFACTURER;
			logger.debug(TAG, "Device manufacturer: " + str);

			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB 
					&& android.os.Build.MANUFACTURER.contains("HTC")) {
				m.invoke(settings, true);
			}
		} catch (NoSuchMethodException e) {
			logger.debug(TAG, "We are on a newer version of Android, this should not happen when HTCs with 2.3 disappear");
		} catch (IllegalArgumentException e) {
			logger.debug(TAG, "Doing the NavDump failed with bad arguments");
		} catch (IllegalAccessException e) { // shouldn't happen
			logger.debug(TAG, "This should never happen.");
		} catch (InvocationTargetException e) { // shouldn't happen
			logger.debug(TAG, "This should never happen.");
		}
		/***** NavDump workaround ends here ***/

		// Place the db directory in a well known location
		String dbPath;
		
		settings.setSaveFormData(false);
		settings.setSavePassword(false);

		// Use the app cache directory in internal storage
		dbPath = webView.getContext().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();

		logger.debug(TAG, "========>> External storage dir: " + dbPath);
		settings.setDatabasePath(dbPath);

		// Database will never be used
		settings.setDatabaseEnabled(false);
		// Read back only to log the state that took effect.
		boolean dbEnabled = settings.getDatabaseEnabled();

		if (dbEnabled) {
			logger.debug(TAG, "========>> Database enabled at location: " + dbPath);
		} else {
			logger.debug(TAG, "========>> Database disabled");
		}

		// DOM storage stays enabled while the SQL database is off.
		settings.setDomStorageEnabled(true);

		if (settings.getDomStorageEnabled()) {
			logger.debug(TAG, "========>> DOM storage: " + "enabled");
		} else {
			logger.debug(TAG, "========>> DOM storage: " + "disabled");
		}

		// Turn on application cache with a 5MB quota
		settings.setAppCacheMaxSize(5 * 1024 * 1024);
		settings.setAppCachePath(dbPath); // same as database locatiom
		settings.setAppCacheEnabled(true);

		logger.debug(TAG, "========>> Appcache enabled at location: " + dbPath);

		settings.setAllowFileAccess(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// Only override UA when one was provided
		if (userAgent != null) {
			// Only the three-argument constructor sets userAgent before this point; otherwise the
			// WebView keeps its default string.
			settings.setUserAgentString(userAgent);
		}

		/*
		 * Rather than putting all the onReceived* callbacks here, we define them in a
		 * separate new class
		 */
		webView.setWebViewClient(new BridgeWebViewClient(this));

		// Add the bridge as an object so the JS can call it
		webView.addJavascriptInterface(new JsInterface(this), "androidbridge");
	}

	public void loadJs(final String pageUrl) {
		
		logger.debug(TAG, "*********** From loadJSFrom: " + pageUrl);
		logger.debug(TAG, "*********** From loadJSFrom: We are " + (Thread.currentThread().getId() == 1 ? "" : "NOT") + " on UI thread");
		// Marks the request time just before loadUrl; onPageStarted overwrites it when the page
		// actually starts.
		lastLoadStartTime = System.currentTimeMillis();

		webView.loadUrl(pageUrl);
	}

	@Override
	public void dispatchContext(final String commandName, final String contextId, final String correlationId) {

		// Sync the WebView cookies to storage, then post the load command on the main looper
		postWithCookieSync(new LoadContextRunnable(this, commandName, contextId, correlationId));
	}
	
	@Override
	public void removeListenerWithContext(String url, String source,
			String correlationId) {
		// url and source are serialized as ContextKey and ContextId respectively.
		dispatchData("DisposeContextCommand", new ContextParams(url, source), correlationId);	
	}
	
	private void sendCommand(final String message, final boolean trackTime) {
		logger.debug(TAG, "*********** Before sendCommand: " + message);
		// Derived from the message text, not from the caller's correlation id; the only caller in
		// this class passes trackTime false and tracks its own id instead.
		String correlationId = generateCorrelationId(message, null, null);
		// The message must already be JavaScript-escaped because it sits inside a single-quoted
		// string literal; dispatchWithData does this escaping.
		callJavascript("javascript:sendCommand('" + message + "');");
		if (trackTime)
			trackCommand(correlationId);
	}

	private String generateCorrelationId(String commandName, String objectId, String objectType) {
		// Sums the three hash codes, counting null as 0; for example commandName "a" (hash 97)
		// with two nulls gives "97". The int sum wraps on overflow, and different inputs can give
		// the same id.
		int cmdHash = commandName == null ? 0 : commandName.hashCode();
		int idHash = objectId == null ? 0 : objectId.hashCode();
		int typeHash = objectType == null ? 0 : objectType.hashCode();
		int total = cmdHash + idHash + typeHash;

		return String.valueOf(total);
	}

	private void trackCommand(String correlationId) {
		// Tracking an id again cancels its earlier timer, so only the newest send for that id can
		// time out.
		TimerTask existingTask = timeoutTasks.get(correlationId);
		if (existingTask != null)
			existingTask.cancel();
		
		CorrelationTimeoutTask newTask = new CorrelationTimeoutTask(this, correlationId);
		timeoutTasks.put(correlationId, newTask);
		logger.debug(TAG, "Added JS command to tracking map with correlationId: " + correlationId);
		timer.schedule(newTask, TIMEOUT_MS);
	}

	/**
	 * Callback from the WebView that the Javascript bridge wishes to send us an
	 * event
	 */
	private void onJsEvent(final String jsParams) {

		logger.debug(TAG, "==================> From onJSEvent: Thread Id: " + Thread.currentThread().getId());
		
		// The handler is created only when the calling thread's id is not 1, and it is kept for
		// later events.
		if ((Thread.currentThread().getId() != 1) && (mainHandler == null)){
			mainHandler = new Handler(Looper.getMainLooper());
		}

		if (jsParams != null) {
			logger.debug(TAG, "*********** From onEvent: Before post, jsParams: " + jsParams);
			// post event on a main looper handler
			mainHandler.post(new MessageDeliveryRunnable(messageListener, jsParams));
		}
	}
	
		
	/**
	 * Syncs the cookies, then posts the runnable to the main looper after a delay
	 */
	private void postWithCookieSync(Runnable runnable) {

		// createInstance must come before getInstance; sync then flushes the cookies to storage.
		CookieSyncManager.createInstance(webView.getContext().getApplicationContext());
		CookieSyncManager.getInstance().sync();

		if (runnable != null)
		{
			// A new main-looper handler is made on each call; a null runnable only syncs cookies.
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.postDelayed(runnable, POST_DELAY_MS);
		}
	}

	private void callJavascript(final String jsCode) {
		
		logger.debug(TAG, "*********** javascriptMethodCall: " + jsCode);
		// Page loads and script calls both go through loadUrl; a javascript: URL runs its code in
		// the current page.
		webView.loadUrl(jsCode);
	}

	/**
	 * Sets the listener that receives the events coming from the JS bridge.
	 */
	public void setMessageListener(BroadcastSink listener) {
		logger.debug(TAG, "==================> From setOnJSMessageListener: Thread Id: " + Thread.currentThread().getId());
		// Each MessageDeliveryRunnable captures the listener when it is created, so a new listener
		// affects only events that arrive after this call.
		this.messageListener = listener;
	}

	public void setPageLoadListener(PageLoadListener pageLoadListener) {
		this.pageLoadListener = pageLoadListener;
	}

	@Override
	public void dispatchWithData(String type, String command, Object data, String correlationId) {
		BridgeMessage bridgeMessage = new BridgeMessage(type, command, correlationId, data);
		String json = serializer.toJson(bridgeMessage);
		// Escaping quotes and backslashes keeps the JSON intact inside sendCommand's single-quoted
		// literal; for example it's becomes it\'s.
		String escapedJson = StringEscapeUtils.escapeJavaScript(json);
		sendCommand(escapedJson, false);
		// Tracking uses the caller's correlation id, which the reply must echo back for
		// MessageDeliveryRunnable to find and cancel the timer.
		trackCommand(correlationId);
	}

	@Override
	public void dispatchData(String command, Object data, String correlationId) {
		// Every data dispatch goes out with the message type GLOBAL.
		dispatchWithData("GLOBAL", command, data, correlationId);
	}
	
	public WebView getWebView() {
		return webView;
	}


	@Override
	public void addListener(String commandName, BroadcastSink listener) {
		addListenerWithContext(commandName, listener, null);
	}

	@Override
	public void addListenerWithContext(String commandName, BroadcastSink listener,
			String context) {
		// Acts only before the bridge is ready. commandName is taken as the page URL and context
		// as the user agent value; a null or empty URL returns before the listener is stored. Once
		// the bridge is ready, the call does nothing.
		if (!this.bridgeReady) {
			this.pendingUrl = commandName;
			if (pendingUrl == null || pendingUrl.length() == 0)
				return;			

			this.messageListener = listener;
			this.userAgent = context;
			loadJs(pendingUrl);
		}
	}	

	@Override
	public void callScript(String commandName, String correlationId) {
		// Sends PauseCommand with no data; commandName is ignored.
		dispatchData("PauseCommand", null, correlationId);
	}

	@Override
	public void removeListener(String commandName, String correlationId) {
		// Sends ResumeCommand with no data; commandName is ignored.
		dispatchData("ResumeCommand", null, correlationId);
	}

	public class MessageDeliveryRunnable implements Runnable {

		private final BroadcastSink listener;
		final String jsParams;

		public MessageDeliveryRunnable(BroadcastSink listener, String jsParams) {
			this.listener = listener;
			this.jsParams = jsParams;
		}

		@Override
		public void run() {

			logger.debug(TAG, "==================> From MessageDeliveryRunnable: Thread Id: " + Thread.currentThread().getId());
			logger.debug(TAG, "*********** From onEvent Runnable: We are " + (Thread.currentThread().getId() == 1 ? "" : "NOT") + " on UI thread");

			BridgeResponse response = serializer.fromJson(jsParams, BridgeResponse.class);
			// Removes every occurrence of undefined from the callback before it runs as a URL in
			// the page.
			response.setCallback(response.getCallback().replaceAll("undefined", ""));

			logger.debug(TAG, "*********** From onEvent Runnable: " + response.getCallback());
			callJavascript(response.getCallback());

			TimerTask task = timeoutTasks.get(response.getCorrelationId());
			if (task != null) {

				// The task was scheduled TIMEOUT_MS after tracking began, so subtracting
				// TIMEOUT_MS recovers the start. For example, tracked at t=1000, scheduled for
				// 61000, reply at 1500 gives 500 ms.
				logger.debug(TAG, "*********** Relapsed time for correlation id: " + response.getCorrelationId()
						+ " JS invocation = " + (System.currentTimeMillis() - (task.scheduledExecutionTime() - TIMEOUT_MS)) 
						+ " msecs *******");
				
				task.cancel();
			} else {
				logger.debug(TAG, "Could not find JS task timer for correlation: " + response.getCorrelationId());
			}

			/****
			 * !!! Here we intercept the system events that need to impact the app in some way
			 ****/
			bridgeReady = bridgeReady || "BridgeReadyEvent".equals(response.getType());

			if (listener == null)
				logger.debug(TAG, "*********** From onEvent Runnable: listener reference is null!");

			// forward everything to interested parties
			if (listener != null && response != null)
				listener.broadcast(response.getType(), response.getContext(), response.getCorrelationId(),
						(response.getData() == null ? "" : response.getData().toString()), response.getStatus(), response.getMessage());
		}
	}

	/**
	 * Gson serializes these fields as ContextKey and ContextId; the same type is sent with both
	 * load and dispose context commands.
	 */
	public static class ContextParams {
		@SerializedName("ContextKey")
		private String contextKey;

		@SerializedName("ContextId")
		private String contextId;

		public ContextParams(String contextKey, String contextId) {
			this.contextKey = contextKey;
			this.contextId = contextId;
		}
	}
	
}
