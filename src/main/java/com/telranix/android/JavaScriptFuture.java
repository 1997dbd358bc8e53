/*
 * Runs a collector script inside a hidden WebView and exposes the string the script reports back
 * as a Future. The constructor posts WebView setup to the main looper, loads the HTML template
 * with the script substituted in, and returns at once. The page calls the "TelraNix" JavaScript
 * interface, which stores the result or error, releases the latch and destroys the WebView. get
 * blocks on that latch, so result and error are read only after the callback wrote them.
 */
package com.telranix.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class JavaScriptFuture implements Future<String> {

    /**
     * Read once from the classpath when the class initialises; an IOException there makes class
     * initialisation fail with a RuntimeException.
     */
    static final String pageTemplate;

    static {
        try {
            InputStream htmlIn = JavaScriptFuture.class.getClassLoader().getResourceAsStream("com/telranix/android/android-template.html");
            try {
                InputStreamReader htmlReader = new InputStreamReader(htmlIn, "UTF-8");
                try {
                    pageTemplate = TelraNixUtil.readToEnd(htmlReader);
                } finally {
                    htmlReader.close();
                }
            } finally {
                htmlIn.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(JavaScriptFuture.class.getName() + " initialization failed", e);
        }
    }

    private String result = null;
    private Throwable error = null;

    /**
     * Counted down once by whichever Callback method fires first; that countdown is what makes get
     * return and isDone true.
     */
    private final CountDownLatch resultLatch = new CountDownLatch(1);

    /** Touched only on the main thread. */
    private WebView webview = null;

    public JavaScriptFuture(final Context context, final String collectorScript) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @SuppressLint("SetJavaScriptEnabled")
            public void run() {
                // Created inside the posted Runnable because a WebView must be built and used on
                // the main thread.
                webview = new WebView(context);

                WebViewClient client = new WebViewClient();
                webview.setWebViewClient(client);
                webview.getSettings().setJavaScriptEnabled(true);

                // Enable our JavaScript interface to call back
                webview.addJavascriptInterface(new Callback(), "TelraNix");
                webview.getSettings().setDefaultTextEncodingName("UTF-8");

                // Replace placeholder in the HTML template
                String content = pageTemplate.replace("@__JSC__@", collectorScript);
                webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
        });
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Cancellation is not supported; the WebView lives until a callback arrives or a timed get
        // expires.
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return resultLatch.getCount() == 0;
    }

    @Override
    public String get() throws InterruptedException, ExecutionException {
        resultLatch.await();
        if (error != null)
            throw new ExecutionException(error);
        return result;
    }

    @Override
    public String get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!resultLatch.await(timeout, unit)) {
            // On timeout the page is torn down; a late callback still counts down the latch and
            // posts another destroy, which then finds the field already null.
            destroyWebView();
            throw new TimeoutException();
        }
        if (error != null)
            throw new ExecutionException(error);
        return result;
    }

    private void destroyWebView() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (webview != null) {
                    webview.destroy();
                    webview = null;
                }
            }
        });
    }

    /**
     * The interface for JavaScript to call back up to Java.
     */
    class Callback {
        @JavascriptInterface
        public void call(String result) {
            // A null string from the page is stored as-is, and generateJscPayload turns it into an
            // exception.
            JavaScriptFuture.this.result = result;
            resultLatch.countDown();
            destroyWebView();
        }

        @JavascriptInterface
        public void callError(String error) {
            // Always a TelraNixException, which generateJscPayload relies on when unwrapping.
            JavaScriptFuture.this.error = new TelraNixException(error).fillInStackTrace();
            resultLatch.countDown();
            destroyWebView();
        }
    }
}
