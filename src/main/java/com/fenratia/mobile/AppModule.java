/*
 * Guice module that sets up app-wide cookie, networking and web-bridge services from the
 * application Context. The constructor enables WebView cookies and installs an accept-all
 * WebKitCookieManager as the JVM-wide cookie handler. configure binds interfaces to
 * implementations and requests static injection. Provider methods build server roots from debug
 * flags and stored preferences. provideWebView lazily creates the script host and sets up the
 * bridge until it reports ready. Subclasses supply the app and host names and store the UserAgent
 * that initBridge and provideUserAgent read, so it must be set before those run.
 */
package com.fenratia.mobile;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.fenratia.mobile.activity.ForegroundTracker;
import com.fenratia.mobile.R;
import com.fenratia.mobile.disclosures.ConnectivityReceiver;
import com.fenratia.mobile.disclosures.DeviceFeatureChecker;
import com.fenratia.mobile.disclosures.EncryptedPreferences;
import com.fenratia.mobile.disclosures.FeatureToggles;
import com.fenratia.mobile.disclosures.FilterSelection;
import com.fenratia.mobile.disclosures.ImageTextRecognizer;
import com.fenratia.mobile.disclosures.JpegBase64Encoder;
import com.fenratia.mobile.disclosures.PreferenceStore;
import com.fenratia.mobile.disclosures.ResultsViewModel;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.AppDynamicsReporter;
import com.fenratia.mobile.event.bus.LogcatLogger;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.SessionFlags;
import com.fenratia.mobile.format.AppConfig;
import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.jsbridge.contract.EventBridge;
import com.fenratia.mobile.jsbridge.js.LocalBroadcastBridge;
import com.fenratia.mobile.jsbridge.js.SchwabWebView;
import com.fenratia.mobile.jsbridge.js.ScriptHost;
import com.fenratia.mobile.network.WebKitCookieManager;
import com.fenratia.mobile.service.core.ConnectionState;
import com.fenratia.mobile.service.core.http.UserAgent;
import com.fenratia.mobile.annotations.GsonJsonService;
import com.fenratia.mobile.annotations.JsonService;
import com.fenratia.mobile.widget.AccountSelectionCallback;
import com.fenratia.mobile.widget.DisclosuresPresenterImpl;

import java.net.CookieHandler;
import java.net.CookiePolicy;
import java.util.Locale;

public abstract class AppModule extends AbstractModule {

    /**
     * Fallback preference value for the host choice; getMomRoot changes it to "12" when debug is
     * on and SessionFlags is active, and, being static, that changes the fallback of later
     * non-debug lookups.
     */
    private static String defaultMomValue = "2";
    /**
     * Written by BridgeReadyListener when the BridgeReadyEvent arrives; until then each
     * provideWebView call runs initBridge again.
     */
    boolean bridgeReady = false;
    private final Context appContext;
    private UserAgent userAgentInfo;
    private WebKitCookieManager cookieHandler;
    /**
     * Created lazily by provideWebView and then reused by this module instance.
     */
    private ScriptHost webView;

    public AppModule(Context context) {
        appContext = context;
        // createInstance is called before CookieManager is used, as older WebView versions
        // require.
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().setAcceptCookie(true);

        // Installing it as the CookieHandler default makes java.net HTTP connections store and
        // send cookies through it; ACCEPT_ALL accepts cookies from any host.
        cookieHandler = new WebKitCookieManager(null, CookiePolicy.ACCEPT_ALL);
        CookieHandler.setDefault(cookieHandler);
    }

    protected Context getContext() {
        return appContext;
    }

    @Override
    protected void configure() {
        // Singleton scope is per injector, so one ForegroundTracker and one ConnectivityReceiver
        // serve every AppConfig and ConnectionState request.
        bind(AppConfig.class).to(ForegroundTracker.class).in(Singleton.class);
        bind(ConnectionState.class).to(ConnectivityReceiver.class).in(Singleton.class);
        bind(AccountSelectionCallback.class).to(DisclosuresPresenterImpl.class);

        bind(JsonService.class).to(GsonJsonService.class);

        // Static injection fills EncryptedPreferences' static injected members when the injector
        // is created, apart from the singleton binding that follows.
        requestStaticInjection(EncryptedPreferences.class);
        bind(PreferenceStore.class).to(EncryptedPreferences.class).in(Singleton.class);

        requestStaticInjection(DeviceFeatureChecker.class);
        bind(FeatureToggles.class).to(DeviceFeatureChecker.class);

        bind(ImageTextRecognizer.class).to(JpegBase64Encoder.class);
    }

    /**
     * @return true once the bridge has reported its BridgeReadyEvent.
     */
    public boolean isBridgeReady() {
        return bridgeReady;
    }

    /**
     * Subscribes a BridgeReadyListener to the global BridgeReadyEvent and registers the bridge
     * with the web view for the HTTPS web server root. It reads the webView field directly, so it
     * depends on provideWebView having created it first.
     */
    void initBridge() {

        EventBridge bridge = LocalBroadcastBridge.getInstance(appContext.getApplicationContext());

        bridge.subscribe(
                "BridgeReadyEvent",
                "GLOBAL",
                new BridgeReadyListener(this));

        String urlScheme = "https://";
        String serverUrl = provideWebServerRoot();
        String host = urlScheme + serverUrl;

        String userAgent = getUserAgentInfo().toString();
        webView.addListenerWithContext(host, bridge, userAgent);
    }

    @Provides
    java.net.CookieManager provideCookieManager() {
        // Returns the same handler the constructor installed as the default, so injected code
        // shares its cookies.
        return cookieHandler;
    }

    @Provides
    AnalyticsTracker provideNetworkConfig() {
       // Unscoped, so each injection gets a new AppDynamicsReporter.
       return new AppDynamicsReporter();
    }

    @Provides
    Logger provideUserSession() {
        // Hands out the logger's shared instance rather than a new one.
        return LogcatLogger.getInstance();
    }

    @Provides
    @Named("WebServerRoot")
    String provideWebServerRoot() {
        // Joins host and web context root with a slash, for example m.example/rapp-7.3 when debug
        // is on and SessionFlags is inactive.
        String mom = getMomRoot(appContext);
        String contextRoot = getWebContextRoot(appContext);
        return mom + "/" + contextRoot;
    }

    @Provides
    @Named("ServerRoot")
    String provideServerRoot() {
        // Same host as the web root but with the service context root, for example m.example/r-7.3
        // when debug is on and SessionFlags is inactive.
        String mom = getMomRoot(appContext);
        String contextRoot = getContextRoot(appContext);
        return mom + "/" + contextRoot;
    }

    @Provides
    @Named("UserAgent")
    String provideUserAgent() {
        return getUserAgentInfo().toString();
    }

    @Provides
    Context provideContext() {
        return appContext;
    }

    @Provides
    ScriptHost provideWebView() {
        // The provider is unscoped, yet repeated calls return the same cached host for this module
        // instance.
        if (webView == null) {
            webView = new SchwabWebView(appContext);
        }
        if (!bridgeReady) {
            initBridge();
        }

        return webView;
    }

    @Provides
    @Singleton
    EventBridge provideBridgeRegistry() {
        return LocalBroadcastBridge.getInstance(appContext);
    }

    @Provides
    @Singleton
    ResultsViewModel provideSettingsStore() {
        return new FilterSelection();
    }

    @Provides
    ContentResolver provideContentResolver() {
        return appContext.getContentResolver();
    }

    @Provides
    ConnectivityManager provideConnectivityManager() {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Provides
    ActivityManager provideActivityManager() {
        return (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    Geocoder provideGeocoder(Context context) {
        // Uses the injected Context, which provideContext supplies as appContext, and the device's
        // default locale at call time.
        return new Geocoder(context, Locale.getDefault());
    }

    public static boolean isHfbChecked(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the flag stored under the key named by the hfbCheckKey string resource; false when
        // nothing is stored.
        return prefs.getBoolean(context.getString(R.string.hfbCheckKey), false);
    }

    public abstract String getAppName();

    public abstract String getHostName(Context context);

    /**
     * Three cases. With debug off, the host comes from the format package's
     * AppConstants.resolveHost applied to momPref and momEdit. With debug on and SessionFlags
     * active, it switches to mpre.example. With debug on but inactive, it keeps m.example. For
     * example, debug off with no stored preferences passes "2" and "NOT_SELECTED", or "12" after
     * an earlier debug-active call.
     */
    public static String getMomRoot(Context context) {
        String momRoot = "m.example";
        if (!SessionFlags.getInstance().isDebugOn()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            momRoot = AppConstants.resolveHost(
                    prefs.getString("momPref", defaultMomValue),
                    prefs.getString("momEdit", "NOT_SELECTED"));
        } else if (SessionFlags.getInstance().isActive()) {
            defaultMomValue = "12";
            momRoot = "mpre.example";
        }

        return momRoot;
    }

    public static String getContextRoot(Context context) {
        String contextRoot = "r-7.3";
        // Preferences are read only when debug and active are both off; otherwise r-7.3 is
        // returned, and it is also the fallback for a missing stored value.
        if (!SessionFlags.getInstance().isDebugOn() && !SessionFlags.getInstance().isActive()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            contextRoot = prefs.getString(context.getString(R.string.contextRootPref), contextRoot);
        }
        return contextRoot;
    }

    public static String getWebContextRoot(Context context) {
        String contextRoot = "rapp-7.3";
        // Same rule as getContextRoot but with the web root preference key and rapp-7.3 as the
        // default.
        if (!SessionFlags.getInstance().isDebugOn() && !SessionFlags.getInstance().isActive()) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            contextRoot = prefs.getString(context.getString(R.string.contextWebRootPref), contextRoot);
        }
        return contextRoot;
    }

    /**
     * Builds a platform string from build and locale data, for example "Android 9; ModelX
     * Build/ABC1; en-us". The release string is replaced by "1.0" when empty.
     */
    protected static String buildUserAgent() {
        Locale locale = Locale.getDefault();
        StringBuffer buffer = new StringBuffer();

        buffer.append("Android ");
        String version = Build.VERSION.RELEASE;
        if (version.length() > 0) {
            buffer.append(version);
        } else {
            buffer.append("1.0");
        }

        // The device model is added only on final platform builds, whose codename is REL.
        if ("REL".equals(Build.VERSION.CODENAME)) {
            String model = Build.MODEL;
            if (model.length() > 0) {
                buffer.append("; ");
                buffer.append(model);
            }
        }
        String id = Build.ID;
        if (id.length() > 0) {
            buffer.append(" Build/");
            buffer.append(id);
        }

        buffer.append("; ");

        String language = locale.getLanguage();
        if (language != null) {
            buffer.append(language.toLowerCase(Locale.getDefault()));
            String country = locale.getCountry();
            if (country != null && country.length() > 0) {
                buffer.append("-");
                buffer.append(country.toLowerCase(Locale.getDefault()));
            }
        } else {
            buffer.append("en");
        }
        return buffer.toString();
    }

    public UserAgent getUserAgentInfo() {
        return userAgentInfo;
    }

    protected void setUserAgentInfo(UserAgent info) {
        this.userAgentInfo = info;
    }

}
