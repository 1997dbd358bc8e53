/*
 * Adds the same headers to every Retrofit request: Content-Type only when a non-empty type was
 * given, plus Keep-Alive, the singleton's current user agent and no-cache.
 */
package com.fenratia.mobile.network;

import org.apache.commons.lang.StringUtils;

import retrofit.RequestInterceptor;

final class HeaderInterceptor implements RequestInterceptor {
    final String contentType;

    HeaderInterceptor(String type) {
        contentType = type;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {

        if (!StringUtils.isEmpty(contentType)) {
            requestFacade.addHeader("Content-Type", contentType);
        }

        requestFacade.addHeader("Connection", "Keep-Alive");
        requestFacade.addHeader("User-Agent", ApiClient.getInstance().getUserAgent());
        requestFacade.addHeader("Cache-Control", "no-cache");
    }
}
