package com.fenratia.mobile.network;

import android.annotation.SuppressLint;
import android.os.Build;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes java.net cookie handling to the Android WebView cookie store, so HTTP calls and WebViews
 * see the same cookies.
 */
public class WebKitCookieManager extends CookieManager {

    private android.webkit.CookieManager webCookieManager = android.webkit.CookieManager.getInstance();

    public WebKitCookieManager() {
        this(null, null);
    }

    public WebKitCookieManager(CookieStore store, CookiePolicy cookiePolicy) {
        // the given store is ignored; cookies are kept in the WebKit cookie manager
        super(null, cookiePolicy);
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) {

        // A null URI or null headers are ignored here, while get throws for them.
        if (uri != null && responseHeaders != null) {
            String url = uri.toString();

            for (String headerKey : responseHeaders.keySet()) {
                // Header names are compared without regard to case. Each cookie value is stored
                // separately against the full request URL.
                if (headerKey != null && (headerKey.equalsIgnoreCase("Set-Cookie2") || headerKey.equalsIgnoreCase("Set-Cookie"))) {
                    for (String headerValue : responseHeaders.get(headerKey)) {
                        webCookieManager.setCookie(url, headerValue);
                    }
                }
            }
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
        if (uri == null || requestHeaders == null) {
            throw new IllegalArgumentException("Argument is null");
        }

        // Returns at most one "Cookie" entry holding the WebView's combined cookie string, or an
        // empty map when there is none.
        Map<String, List<String>> cookieMap = new HashMap<>();
        String cookie = webCookieManager.getCookie(uri.toString());
        if (cookie != null) {
            cookieMap.put("Cookie", Arrays.asList(cookie));
        }
        return cookieMap;
    }

    @Override
    public CookieStore getCookieStore() {
        // Cookies live in the WebView store, not a Java CookieStore, so there is none to return.
        throw new UnsupportedOperationException();
    }

    /**
     * super.getCookieStore reaches the parent's in-memory store and bypasses the overriding
     * getCookieStore, which throws.
     */
    @SuppressLint("all")
    void clearAllCookies() {

        // Ensure our "Java" cookie store clears any cookies it contains.
        super.getCookieStore().removeAll();

        // Clear the WebKit cookies with the calls available on this API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This version of Android (21+) supports "removeAllCookies()".
            // Call flush() after removeAllCookies to persist the change.
            webCookieManager.removeAllCookies(null);
            webCookieManager.flush();
        } else {
            // This version of Android does not support removeAllCookies(),
            //  so instead run the now-deprecated removeAllCookie() command,
            //  followed by removeSessionCookie() for session cookies.
            webCookieManager.removeAllCookie();
            webCookieManager.removeSessionCookie();
        }
    }
}
