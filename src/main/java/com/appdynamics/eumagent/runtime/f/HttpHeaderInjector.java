/*
 * Reflective callbacks that run around an outbound HTTP client request, with no compile-time
 * dependency on the client library. beforeRequest adds each name/value pair from t.a() to the
 * request through its addHeader method, then obtains a j from n.a for the request URL and hands it
 * the request's headers. It returns that j, and the same object comes back as the tracker argument
 * of afterResponse or reportException. Those two methods record either an abort, the response
 * status, reason and headers, or an IOException, and then call f(). Every reflective step catches
 * Throwable, logs it through r.a and carries on, so a failure never reaches the instrumented
 * client.
 */
package com.appdynamics.eumagent.runtime.f;

import com.appdynamics.eumagent.runtime.j;
import com.appdynamics.eumagent.runtime.n;
import com.appdynamics.eumagent.runtime.r;
import com.appdynamics.eumagent.runtime.t;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpHeaderInjector
{
    public static class Adapters
    {
        public static class Clients
        {
            public static class Callbacks
            {
                public static Object beforeRequest(final Object client, final Object method, final Object httpContext, final Object httpHost)
                {
                    j tracker = null;

                    // Abort if the invocation was invalidated.
                    if (method == null || httpContext == null || null == httpHost)
                    {
                        // The early return yields null, so any later callback gets a null tracker.
                        return tracker;
                    }

                    // Add correlation headers to the outbound request.
                    try
                    {
                        Class<?> methodClass = method.getClass();
                        // getMethod only finds a public addHeader(String, String) on the runtime
                        // class; if none exists, no headers are added, but the tracker step below
                        // still runs.
                        Method addHeader = methodClass.getMethod("addHeader", String.class, String.class);
                        for (Map.Entry<String, List<String>> header : t.a().entrySet())
                        {
                            for (String value : header.getValue())
                            {
                                // Each value gets its own addHeader call, so a name mapped to two
                                // values adds two separate headers.
                                addHeader.invoke(method, header.getKey(), value);
                            }
                        }
                    }
                    catch (Throwable ex)
                    {
                        r.a("Trying to add correlation headers.", ex);
                    }

                    // Create a tracker for the request URL and pass it the request headers.
                    Class<?> methodClass = null;
                    // This is a separate try, so a failure while adding headers does not stop the
                    // tracker from being created.
                    try
                    {
                        methodClass = method.getClass();
                        Object original = methodClass.getMethod("getOriginal").invoke(method);
                        Class<?> originalClass = original.getClass();
                        Object uri = originalClass.getMethod("getURI").invoke(original);
                        // toURL requires an absolute URI; a relative one such as "/path" throws
                        // here, and tracker stays null.
                        URL url = ((URI) uri).toURL();
                        tracker = n.a(url);
                    }
                    catch (Throwable ex)
                    {
                        r.a("Trying to obtain URL to create tracker.", ex);
                        tracker = null;
                    }
                    if (tracker != null)
                    {
                        try
                        {
                            Map<String, List<String>> allHeaders = buildHeaderMap(methodClass, method);
                            tracker.b(allHeaders);
                        }
                        catch (Throwable ex)
                        {
                            r.a("Trying to transfer headers to tracker", ex);
                        }
                    }
                    return tracker;
                }

                public static void afterResponse(final Object client, final Object response, final Object tracker, final Object method, final Object httpContext,
                        final Object httpHost)
                {
                    // A null tracker passes this cast, but the calls on it then throw inside the
                    // try blocks below and are only logged.
                    j requestTracker = (j) tracker;
                    if (response == null)
                    {
                        // If a response wasn't received, this indicates an abort.
                        try
                        {
                            requestTracker.a("Request aborted").f();
                        }
                        catch (Throwable ex)
                        {
                            r.a("Trying to report aborted request.", ex);
                        }
                    }
                    else
                    {

                        // If a response was received, collect the response data.
                        try
                        {
                            Class<?> responseClass = response.getClass();
                            Object statusLine = responseClass.getMethod("getStatusLine").invoke(response);
                            Class<?> statusLineClass = statusLine.getClass();
                            int statusCode = ((Integer)statusLineClass.getMethod("getStatusCode").invoke(statusLine)).intValue();
                            // The reason phrase is fetched only for error statuses: 404 fetches
                            // it, while 200 passes null to b.
                            String reason = (statusCode < 400) ? null : (String)statusLineClass.getMethod("getReasonPhrase").invoke(statusLine);
                            // The response headers are read from the response object itself, in
                            // the same way buildHeaderMap reads the request headers in
                            // beforeRequest.
                            requestTracker.b(reason).a(statusCode).a(buildHeaderMap(responseClass, response)).f();
                        }
                        catch (Throwable ex)
                        {
                            r.a("Trying to collect response data.", ex);
                        }
                    }
                }

                public static void reportException(final Object method, final Object tracker, final IOException ex)
                {
                    j requestTracker = (j) tracker;
                    try
                    {
                        requestTracker.a(ex).f();
                    }
                    catch (Throwable ex2)
                    {
                        r.a("Trying to report exception.", ex2);
                    }
                }
            }
        }
    }

    /**
     * Builds a map of header name-value.
     */
    private static Map<String, List<String>> buildHeaderMap(final Class<?> headersClass, final Object headersSource)
    {
        Map<String, List<String>> headers = new HashMap<String, List<String>>();
        try
        {
            Method getAllHeaders = headersClass.getMethod("getAllHeaders");
            Object[] allHeaders = (Object[]) getAllHeaders.invoke(headersSource);
            if (allHeaders.length > 0)
            {
                // getName and getValue are resolved once from the first element's class and reused
                // for every element, which assumes all headers share one class.
                Class<?> headerClass = allHeaders[0].getClass();
                Method getName = headerClass.getMethod("getName");
                Method getValue = headerClass.getMethod("getValue");
                for (Object header : allHeaders)
                {
                    // Each name maps to a single-value list, so when a name repeats, the later
                    // value replaces the earlier one.
                    headers.put((String) getName.invoke(header), Collections.singletonList((String) getValue.invoke(header)));
                }
            }
        }
        catch (Throwable ex)
        {
            // An error partway through still returns whatever was collected so far, and an empty
            // header array returns an empty map.
            r.a("Trying to build header map.", ex);
        }
        return headers;
    }
}
