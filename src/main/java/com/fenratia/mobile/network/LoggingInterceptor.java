/*
 * Times each call through the OkHttp chain, logging the request before and the response after at
 * debug level.
 */
package com.fenratia.mobile.network;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.fenratia.mobile.event.bus.LogcatLogger;

import java.io.IOException;

public class LoggingInterceptor implements Interceptor {
    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long t1 = System.nanoTime();
        // The message is formatted even when the debug flag makes LogcatLogger drop it.
        LogcatLogger.getInstance().debug("LoggingInterceptor", String.format("Sending request %s on %s%n%s%s",
                request.url(), chain.connection(), request.headers(), request.body()));

        Response response = chain.proceed(request);

        long t2 = System.nanoTime();
        // The nanoTime difference over 1e6 gives milliseconds to one decimal; 2,345,678 ns prints
        // as 2.3ms.
        LogcatLogger.getInstance().debug("LoggingInterceptor", String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }
}
