/*
 * Swipe-to-refresh fragment that hosts a web view with JavaScript enabled. onFirstCreate inflates
 * the layout and sets up the web view's settings, clients and touch listener, and onStart begins
 * loading through a NavigationTradeCallback. loadUrl and onLoadFinished switch between the
 * progress overlay and the page. isAllowedUrl checks a URL's host against a fixed domain list, and
 * openTradeTab passes a query string to the trade tab screen.
 */
package com.fenratia.mobile.activity.navigation;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.trade.TradeTabActivity;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.util.DateHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class TradeToolsActivity2 extends SwipeRefreshFragment
{
    public static final String TRADE_TOOLS_TAG = "TAG_TRADE_TOOLS";
    private static final String IDEA_HUB_FAILURE_MSG = "Idea hub failure";
    private static final String IDEA_HUB_SUCCESS_MSG = "Idea hub success";
    static final String  TAG13 = TradeToolsActivity2.class.getSimpleName( );
    // hosts (and their subdomains) that are treated as trusted
    private static final String[] ALLOWED_DOMAINS = new String[] { "tradepartner.example", "broker.example" };
    private View progressLayout;
    WebView webView;

    com.fenratia.mobile.event.bus.Logger      logger;
    @Inject
    com.fenratia.mobile.event.bus.AnalyticsTracker     tracker;
    boolean tradeTabPending = false;
    boolean paused = false;
    private String     pendingUrl = "";
    /**
     * Each URL loaded or refreshed is recorded here with true; entries are overwritten but never
     * removed.
     */
    HashMap<String, Boolean> loadedUrls = new HashMap<String, Boolean>(  );

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        // The logger comes from the host activity's account session, so it exists only after
        // onCreate; isAllowedUrl uses it to log malformed URLs.
        this.logger = getHostActivity().getAccountSession();
    }

    @Override
    protected void onFirstCreate()
    {
        addContent(R.layout.activity_trade_tools_layout);
        setSwipeableChildren( new int[] { R.id.tradeToolsWebView } );
        bindViews(contentLayout);
        // The progress overlay starts hidden; setProgressVisible shows it when a load begins.
        progressLayout.setVisibility(View.GONE);
        webView.requestFocusFromTouch();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebChromeClient(new IdeaHubChromeClient(this));
        webView.setOnTouchListener(new ScrollResetTouchListener(this));
        webView.setWebViewClient(new IdeaHubWebViewClient(this));
        webView.setHorizontalScrollBarEnabled(false);
    }

    private void bindViews(View parent)
    {
        progressLayout = parent.findViewById(R.id.progressBar_layout);
        webView = (WebView) parent.findViewById(R.id.tradeToolsWebView);
        webView.getSettings().setJavaScriptEnabled( true );
    }

    @Override
    public void onRefresh()
    {
        this.loadedUrls.put( webView.getUrl(), true );
        // Reloads the current page by running window.location.reload inside it, after recording
        // the page's URL as loaded.
        this.webView.loadUrl( "javascript:window.location.reload( true )" );
        updateTimestamp();
        super.onRefresh();
    }

    /**
     * Accepts a host that equals an allowed domain or ends with a dot followed by one:
     * "news.broker.example" passes but "mybroker.example" does not. A malformed URL, or one with
     * no host, returns false.
     */
    boolean isAllowedUrl(String url)
    {
        boolean allowed = false;

        URL uri;

        try
        {
            uri = new URL( url );
        }
        catch (MalformedURLException e)
        {
            logger.debug(TAG13, ">>>>> ************ Noticed bad url: "
                                + url);
            uri = null;
        }

        if (uri != null)
        {
            String domain = uri.getHost();

            for (String item:ALLOWED_DOMAINS)
            {
                if (StringUtils.equalsIgnoreCase( domain, item )
                    || StringUtils.endsWithIgnoreCase( domain, "." + item ))
                {
                    allowed = true;
                    break;
                }
            }
        }
        return allowed;
    }

    @Override
    public boolean isReady()
    {
        boolean result = true;

        // While the web view has earlier pages, this steps back one page and returns false; only
        // when it has no history does it defer to the base class.
        if (this.webView.canGoBack())
        {
            this.webView.goBack();
            result = false;
        }
        else
        {
            result = super.isReady();
        }

        return result;
    }

    @Override
    public void onPause()
    {
        super.onPause( );
        this.paused = true;
    }

    @Override
    public void onStart()
    {
        super.onStart( );
        loadIdeaHub();
    }

    void setProgressVisible(boolean state)
    {
        // The page is hidden only when state is true, while the overlay is shown for either value
        // unless a swipe refresh is already in progress.
        if (state)
        {
            this.webView.setVisibility(View.GONE);
        }

        if (!isRefreshing())
        {
            this.progressLayout.setVisibility(View.VISIBLE);
            this.progressLayout.bringToFront();
        }
    }

    /**
     * Shows the page, hides the overlay and ends any swipe refresh, undoing setProgressVisible.
     */
    final void onLoadFinished()
    {
        webView.setVisibility(View.VISIBLE);
        progressLayout.clearAnimation();
        progressLayout.setVisibility(View.GONE);
        stopRefreshing();
    }

    void loadUrl(String url)
    {
        setProgressVisible(true);
        this.loadedUrls.put( url, true );
        webView.loadUrl( url );
    }

    public void loadIdeaHub()
    {
        getHostActivity();
        new NavigationTradeCallback(this, ServiceRequest.newRequestId());
    }

    void openTradeTab(String data) {
        // Keeps the text after the first "&": "trade&symbol=ABC" gives "symbol=ABC", and with no
        // "&" indexOf returns -1, so the whole string is kept.
        String queryStr = data.substring(data.indexOf("&") + 1);
        tradeTabPending = true;
        final Bundle bundle = new Bundle();
        bundle.putString("INTENTKEY_QUERYPARAM", queryStr);
        TradeTabActivity.start(getActivity(), 1, bundle);
    }

    final void updateTimestamp()
    {
        setLastUpdated3( DateHelper.toEasternCalendar( (Date)null ) );
    }
}
