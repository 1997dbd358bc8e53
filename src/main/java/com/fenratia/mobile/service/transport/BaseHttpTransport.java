/*
 * Sends POST and GET requests through Apache HttpClient and turns the replies into strings or
 * readers. Each request method builds its URL from the base or rewrite URL and gives the request
 * to an optional RequestOwner. It then checks that a network is available, executes the request,
 * and passes the response through a status check and gzip- and charset-aware decoding. A null
 * result flows back to callers when the owner declines the request or aborts it while it runs.
 * Cookies live in the store given to the constructor, so clearing them affects every holder of
 * that store.
 */
package com.fenratia.mobile.service.transport;

import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.IConnectionDetector;
import com.fenratia.mobile.service.translator.ITranslator;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerPNames;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * Each instance gets its own client, but all of them share the static connection pool and
 * start from a copy of the static parameters. Subclasses supply the URLs, because this class
 * returns null for both.
 */
public class BaseHttpTransport implements ITransport
{
    /**
     * URL prefix for subclasses to use; it matches the only scheme registered with the connection
     * pool in the static block.
     */
    protected final static String defaultScheme = "https://";

    private final static String LOG_TAG = BaseHttpTransport.class.getName();
    /**
     * Serves as both the per-route cap and the total cap, so all instances together hold at most
     * 10 pooled connections.
     */
    private static final int MAX_CONNECTIONS = 10;

    /**
     * Sixty seconds, used for socket reads, for connection setup and for waiting on a free pooled
     * connection.
     */
    private static final int TIMEOUT_MS = 60000;
    private static ThreadSafeClientConnManager connectionManager = null;
    /**
     * Never given per-client settings itself; the user agent is set only on each client's copy, so
     * one instance's agent does not leak into clients created later.
     */
    private static BasicHttpParams httpParams = new BasicHttpParams();

    private AbstractHttpClient httpClient = null;
    private final ILogger logger;
    private final ITranslator translator;
    /**
     * Consulted just before each execute, after the RequestOwner has accepted the request; when it
     * reports no network, the thrown NetworkUnavailableException carries its airplane-mode flag.
     */
    private IConnectionDetector connectionDetector;

    static {
        // Runs once at class load, before any constructor, so the shared pool exists by the time
        // the first client is built.
        httpParams.setParameter(ConnManagerPNames.MAX_CONNECTIONS_PER_ROUTE, new ConnPerRouteBean(MAX_CONNECTIONS));
        httpParams.setIntParameter(ConnManagerPNames.MAX_TOTAL_CONNECTIONS, MAX_CONNECTIONS);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT_MS);
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT_MS);
        ConnManagerParams.setTimeout(httpParams, TIMEOUT_MS);

        SchemeRegistry schreg = new SchemeRegistry();
        // Only https on port 443 is registered, using the factory supplied by CustomSocketFactory,
        // so request URLs need that scheme.
        schreg.register(new Scheme("https", CustomSocketFactory.getSocketFactory(), 443));

        connectionManager = new ThreadSafeClientConnManager(httpParams, schreg);
    }

    public BaseHttpTransport(CookieStore cookieStore, ITranslator translator, IConnectionDetector connectionDetector, ILogger logger, UserAgent userAgent) {
        this.logger = logger;
        this.translator = translator;

        this.connectionDetector = connectionDetector;

        this.httpClient = new DefaultHttpClient(connectionManager, httpParams.copy());

        // The store remains owned by the caller; this client reads and writes cookies in it
        // directly rather than in a private copy.
        this.httpClient.setCookieStore(cookieStore);
        HttpProtocolParams.setUserAgent(this.httpClient.getParams(), userAgent.toString());
    }
    
    protected AbstractHttpClient getHttpClient() {
    	return this.httpClient;
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    @Override
    public String getRewriteUrl() {
        return null;
    }

    protected String sendPostRequest(
            String serialized, String serviceName, String operationName, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
        // Defaults to attaching the serialized string as the request body.
        return sendPostRequest(serialized, serviceName, operationName, true, requestOwner);
    }

    protected String sendPostRequest(
            String serialized, String serviceName, String operationName, boolean serializeBody, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
        // res is null when the owner declined the request or aborted it mid-flight; handleResponse
        // then returns null instead of throwing.
        HttpResponse res = sendPostRequestNonHandling(serialized, serviceName, operationName, serializeBody, requestOwner);
        return handleResponse(res);
    }

    protected Reader sendPostRequestStreaming(
            String serialized, String serviceName, String operationName, boolean serializeBody, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
        HttpResponse res = sendPostRequestNonHandling(serialized, serviceName, operationName, serializeBody, requestOwner);
        // The returned reader is still open on the response stream, so the caller must read and
        // close it.
        return handleResponseStreaming(res);
    }

    // This is used for the deposit request.
    protected String sendDepositPostRequest(
            HttpEntity entity, String serviceName, String operationName, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
        // The entity is sent unchanged, so a CountingEntity passed in here reports upload progress
        // while HttpClient writes it.
        HttpResponse res = sendDepositPostRequestNonHandling(entity, serviceName, operationName, requestOwner);

        return handleResponse(res);
    }

    // requestOwner can be null.
    private HttpResponse sendPostRequestNonHandling(
            String serialized, String serviceName, String operationName, boolean serializeBody, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
        String requestUrl;
        // A null operationName selects the rewrite form. For example, rewrite "R/" with service
        // "S" gives "R/S", while base "B/", service "S", translator URL "/t/" and operation "Op"
        // give "B/S/t/Op".
        if (operationName == null)
            requestUrl = getRewriteUrl() + serviceName;
        else
            requestUrl = getBaseUrl() + serviceName + translator.getUrl() + operationName;

        final String debugMomUrl = "######## Request Used: " + requestUrl + " ###########";
        logger.logDebug(LOG_TAG, debugMomUrl);

        // Create the POST request, set the content type and serialize it
        HttpPost postRequest = new HttpPost(requestUrl);
        postRequest.setHeader("Content-Type", translator.getContentType());
        // Lets the server compress the reply; getResponseReader inflates it when the response
        // declares gzip.
        postRequest.setHeader("Accept-Encoding", "gzip");
        // When false, no entity is attached at all and the POST goes out with an empty body.
        if (serializeBody)
            postRequest.setEntity(new StringEntity(serialized, HTTP.UTF_8));

        boolean continueWithRequest = true;
        if (requestOwner != null)
            continueWithRequest = requestOwner.setRequest(postRequest);

        HttpResponse res = null;

        if (continueWithRequest) {
            // Execute the request.
            if (!connectionDetector.isNetworkAvailable())
                throw new NetworkUnavailableException(connectionDetector.isInAirplaneMode());

            try {
                res = httpClient.execute(postRequest);
            }
            catch (IOException e) {
                // An IOException that follows an owner's abort is swallowed and null is returned;
                // any other IOException, or one with no owner, is rethrown.
                if ((requestOwner == null) || !requestOwner.isAborted())
                    throw e;
            }
        }

        return res;
    }

    // requestOwner can be null.
    private HttpResponse sendDepositPostRequestNonHandling(
            HttpEntity multiPartEntity, String serviceName, String operationName, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
        // Fixed path appended to the base URL; no operation or translator parts are used, and no
        // Content-Type or Accept-Encoding header is set here.
        final String serviceUrl = getBaseUrl() + "RemoteDeposit/StreamedCapture/service.svc/RdcDeposit";

        final HttpPost postRequest = new HttpPost(serviceUrl);
        postRequest.setEntity(multiPartEntity);

        boolean continueWithRequest = true;
        if (requestOwner != null)
            continueWithRequest = requestOwner.setRequest(postRequest);

        HttpResponse res = null;

        if (continueWithRequest) {
            // Execute the request.
            if (!connectionDetector.isNetworkAvailable())
                throw new NetworkUnavailableException(connectionDetector.isInAirplaneMode());

            // Logged only after the network check passes, unlike the POST path, which logs before
            // it.
            logger.logDebug(LOG_TAG, "Service Url: " + serviceUrl);

            try {
                res = this.httpClient.execute(postRequest);
            }
            catch (IOException e) {
                if ((requestOwner == null) || !requestOwner.isAborted())
                    throw e;
            }
        }

        return res;
    }
    
    protected String sendGetRequest(
            String serialized, String serviceName, String operationName, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
        return sendGetRequest(serialized, serviceName, operationName, true, requestOwner);
    }

    protected String sendGetRequest(
            String serialized, String serviceName, String operationName, boolean serializeBody, IMomTransport.RequestOwner requestOwner
    ) throws IOException {
    	String requestUrl;
        // Same URL rules as the POST path.
        if (operationName == null)
            requestUrl = getRewriteUrl() + serviceName;
        else
            requestUrl = getBaseUrl() + serviceName + translator.getUrl() + operationName;
        
        if (serializeBody)
        	requestUrl += serialized;

        HttpGet getRequest = new HttpGet(requestUrl);
        getRequest.setHeader("Content-Type", translator.getContentType());
        getRequest.setHeader("Accept-Encoding", "gzip");

        boolean continueWithRequest = true;
        if (requestOwner != null)
            continueWithRequest = requestOwner.setRequest(getRequest);

        String response = null;

        if (continueWithRequest) {
            // Execute the request.
            if (!connectionDetector.isNetworkAvailable())
                throw new NetworkUnavailableException(connectionDetector.isInAirplaneMode());

            final String debugMomUrl = "######## Request Used: " + requestUrl + " ###########";
            logger.logDebug(LOG_TAG, debugMomUrl);

            HttpResponse res = null;

            try {
                res = httpClient.execute(getRequest);
            }
            catch (IOException e) {
                if ((requestOwner == null) || !requestOwner.isAborted())
                    throw e;
            }

            // Unlike the POST helpers, this path handles the response itself; after an aborted
            // execute res is null and null is returned.
            response = handleResponse(res);
        }

        return response;
    }

    // May be null.
    protected String handleResponse(HttpResponse res) throws IOException {
        // Checks the status first and only then reads the whole body; a null response passes
        // straight through as null.
        String responseBody = null;

        if (res != null) {
            handleStatusError(res);
            responseBody = getResponseBody(res);
        }

        return responseBody;
    }

    // May be null.
    protected Reader handleResponseStreaming(HttpResponse res) throws IOException {
        // Same status check as handleResponse, but it returns an open reader instead of reading
        // the whole body into a string.
        Reader responseReader = null;

        if (res != null) {
            handleStatusError(res);
            responseReader = getResponseReader(res);
        }

        return responseReader;
    }

    private void handleStatusError(HttpResponse res) throws IOException {
        final StatusLine statusLine = res.getStatusLine();
        final int statusCode = statusLine.getStatusCode();

        // Only exactly 200 is accepted, so 201 or 204 also throw. For example, a 404 with reason
        // "Not Found" throws "404: Not Found".
        if (statusCode != 200) {
            final String error = Integer.toString(statusCode) + ": " + statusLine.getReasonPhrase();
            // Reading the error body consumes the entity; the body goes only to the debug log, and
            // the thrown exception carries just the status and reason.
            final String body = getResponseBody(res);

            final String tagError;
            if ((body == null) || (body.length() == 0))
                tagError = error;
            else
                tagError = error + "\n" + body;

            logger.logDebug(LOG_TAG, "Error:\n" + tagError);

            throw new ClientProtocolException(error);
        }
    }

    /**
     * Reads in 1024-char blocks until end of stream and closes the reader even when a read fails;
     * an empty entity yields "".
     */
    protected static String getResponseBody(HttpResponse res) throws IOException {
        final Reader reader = getResponseReader(res);
        StringBuilder buffer = new StringBuilder();

        try {
            final char[] chars = new char[1024];
            int written;
            while ((written = reader.read(chars)) != -1)
                buffer.append(chars, 0, written);
        }
        finally {
            reader.close();
        }

        return buffer.toString();
    }

    protected static Reader getResponseReader(HttpResponse res) throws IOException {
        InputStream istream = res.getEntity().getContent();
        Header contentEncoding = res.getFirstHeader("Content-Encoding");
        // Decompresses only when the first Content-Encoding header equals "gzip", ignoring case;
        // otherwise the raw stream is decoded.
        if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip"))
            istream = new GZIPInputStream(istream);

        String charset = getContentCharSet(res.getEntity());
        // Falls back to HttpCore's default content charset, ISO-8859-1, when Content-Type names
        // none.
        if (charset == null)
            charset = HTTP.DEFAULT_CONTENT_CHARSET;

        return new InputStreamReader(istream, charset);
    }

    /**
     * Takes the charset parameter of the first Content-Type element. For example,
     * "application/json; charset=utf-8" gives "utf-8", and a type with no charset gives null.
     */
    protected static String getContentCharSet(final HttpEntity entity) throws ParseException {
        if (entity == null)
            throw new IllegalArgumentException("HTTP entity may not be null");

        String charset = null;
        if (entity.getContentType() != null) {
            final HeaderElement[] values = entity.getContentType().getElements();
            if (values.length > 0) {
                final NameValuePair param = values[0].getParameterByName("charset");
                if (param != null)
                    charset = param.getValue();
            }
        }

        return charset;
    }

    @Override
    public String getLocalAddress() {
        try {
            for (final Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                final NetworkInterface intf = en.nextElement();
                for (final Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }

        }
        catch (SocketException ex) {
            logger.logError(LOG_TAG, ExceptionUtils.getFullStackTrace(ex));
        }
        return null;
    }

    protected ILogger getLogger() {
        return logger;
    }

    @Override
    public ITranslator getTranslator() {
        return translator;
    }

    @Override
    public void clearCookies() {
        // Empties the store passed to the constructor, so other clients or callers holding the
        // same store lose their cookies too.
        final CookieStore cookieStore = this.httpClient.getCookieStore();
        cookieStore.clear();

    }
}
