/*
 * Process-wide holder of one OkHttp client and one Retrofit RestAdapter.Builder from which typed
 * service proxies are built. createInstance must run first: the call that creates the singleton
 * injects the cookie manager and context through the injector reached via the Context, which must
 * be a Subscriber or the cast throws, then configures client and builder. createService reuses
 * that single builder for every service, resetting endpoint, log level, client, header interceptor
 * and converter each time. Server root and user agent are read as named strings from the same
 * injector when needed.
 */
package com.fenratia.mobile.network;

import android.content.Context;
import android.os.Build;

import com.squareup.okhttp.OkHttpClient;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Names;
import com.fenratia.mobile.event.bus.GsonConfigurer;
import com.fenratia.mobile.event.bus.SessionFlags;
import com.fenratia.mobile.messaging.Subscriber;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import org.apache.commons.lang.StringUtils;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

public final class ApiClient {

    public static final String serverRootKey = "ServerRoot";
    public static final String webServerRootKey = "WebServerRoot";
    public static final String userAgentKey = "UserAgent";
    public static final String HTTPS_PREFIX = "https://";

    private final static String jsonContentType = "application/json; charset=utf-8";

    private static ApiClient instance = null;
    private static int maxConnections = 5;
    private static int maxIdleConnections = 5;
    private static int timeoutSeconds = 60;
    private static int timeoutMillis = timeoutSeconds * 1000;
    /**
     * Set on every createInstance call from the session debug flag, then applied to each adapter
     * built afterward.
     */
    private static RestAdapter.LogLevel logLevel;

    /**
     * One thread, so requests Retrofit hands to this executor run one at a time in submission
     * order.
     */
    final ExecutorService executor;
    private OkHttpClient httpClient;
    private RestAdapter.Builder adapterBuilder;
    @Inject
    private CookieManager cookieManager;
    @Inject
    private Context context;

    private ApiClient() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static ApiClient createInstance(Context context) {
        // Must be captured before getInstance, which would otherwise already have created the
        // instance.
        boolean isFirstEntry = (instance == null);
        ApiClient client = ApiClient.getInstance();
        Injector injector = ((Subscriber) context).getRowSink().getInjector();

        if (SessionFlags.getInstance().isDebugOn()) {
            logLevel = RestAdapter.LogLevel.FULL;
        }
        else {
            logLevel = RestAdapter.LogLevel.NONE;
        }

        // Injection must precede setupClient because configureHttpClient dereferences the injected
        // cookieManager; later calls skip both and only refresh logLevel.
        if (isFirstEntry) {
            injector.injectMembers(client);
            client.setupClient();
        }
        return client;
    }

    public static ApiClient getInstance() {

        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    private void resetBuilder() {
        adapterBuilder = new RestAdapter.Builder();
    }

    public static Gson createGson(GsonConfigurer configurer) {

        // Upper camel naming maps a field accountId to the JSON key AccountId unless
        // SerializedName overrides it; HTML characters stay unescaped and null fields are written
        // as null instead of being dropped.
        GsonBuilder builder = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
                .disableHtmlEscaping()
                .serializeNulls();

        // The configurer runs after the defaults, so it can override any of them.
        if (configurer != null) {
            configurer.configure(builder);
        }

        return builder.create();
    }

    private void setupClient() {

        try {
            configureHttpClient();
        } catch (NoSuchAlgorithmException e) {
            // SSLContext.getDefault can throw the checked exception; it is rethrown unchecked so
            // createInstance callers need not declare it.
            throw new RuntimeException("Unable to create proper OkHttpClient", e);
        }

        resetBuilder();
    }

    private void configureHttpClient() throws NoSuchAlgorithmException {
        httpClient = new OkHttpClient();

        // Added as an application interceptor, so each call through this client is timed and
        // logged while debugging is on.
        httpClient.interceptors().add(new LoggingInterceptor());

        httpClient.setConnectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        httpClient.setReadTimeout(timeoutSeconds, TimeUnit.SECONDS);

        // Set TLS 1.2 for older versions of Android
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Only API levels 16 to 19 take this path; the default context's factory is wrapped so
            // each new socket also enables TLSv1.2.
            SSLContext sc;
            sc = SSLContext.getDefault();
            TlsSocketFactory noSSLv3Factory = new TlsSocketFactory(sc.getSocketFactory());
            httpClient.setSslSocketFactory(noSSLv3Factory);
        }

        // Accepting all cookies and installing the manager as the client's cookie handler lets
        // cookies from one response go out with later requests.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        httpClient.setCookieHandler(cookieManager);
    }

    public void clearCookies() {
        // Only a WebKitCookieManager is cleared; any other injected manager is left as is.
        if (cookieManager instanceof WebKitCookieManager) {
            ((WebKitCookieManager) cookieManager).clearAllCookies();
        }
    }

    public static <T> T createService(Class<T> service,
                                      GsonConfigurer gsonConfigurer,
                                      boolean setNoCacheHeader,
                                      String contentType,
                                      Converter converter,
                                      String serverRoot) {

        if (StringUtils.isEmpty(serverRoot)) {
            serverRoot = getInstance().getServerRoot();
        }

        // The builder is shared, so each call overwrites the previous call's settings before
        // building; every service gets a new OkClient around the same OkHttpClient, sharing its
        // cookies and timeouts.
        getInstance().adapterBuilder.setEndpoint(serverRoot).setLogLevel(logLevel)
                .setExecutors(getInstance().executor, null)
                .setClient(new OkClient(getInstance().httpClient))
                .setRequestInterceptor(new HeaderInterceptor(contentType));

        // An explicit converter wins; otherwise a Gson converter is built by createGson with the
        // given configurer.
        if (converter != null) {
            getInstance().adapterBuilder.setConverter(converter);
        }
        else {
            getInstance().adapterBuilder.setConverter(new GsonConverter(createGson(gsonConfigurer)));
        }

        RestAdapter r = getInstance().adapterBuilder.build();
        return (r.create(service));
    }

    public static <T> T createService(Class<T> service, GsonConfigurer configurer) {
        return createService(service, configurer, false, jsonContentType, null, null);
    }

    /**
     * Package-private for HeaderInterceptor, which calls it on each request; returns null until a
     * context has been injected.
     */
    final String getUserAgent() {

        String userAgent = null;

        if (context != null) {
            Key<String> name = Key.get(String.class, Names.named(userAgentKey));
            userAgent = ((Subscriber) context).getRowSink().getInjector().getInstance(name);
        }

        return userAgent;
    }

    private String getServerRoot() {
        String serverRoot = null;

        if (context != null) {
            Key<String> name = Key.get(String.class, Names.named(serverRootKey));
            serverRoot = HTTPS_PREFIX + ((Subscriber) context).getRowSink().getInjector()
                    .getInstance(name);
        }

        return serverRoot;
    }

    private String getWebServerRoot() {
        String webServerRoot = null;

        if (context != null) {
            Key<String> name = Key.get(String.class, Names.named(webServerRootKey));
            webServerRoot = HTTPS_PREFIX + ((Subscriber) context).getRowSink().getInjector().getInstance(name);
        }

        return webServerRoot;
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
