package com.fenratia.mobile.activity.marketData;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.name.Names;
import com.fenratia.mobile.BaseApplication;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;

/**
 * Shows the interactive chart as a web page in a WebView. It is rebuilt on every resume and on
 * refresh.
 */
public class HtmlInteractiveChartActivity extends BaseActivity {
    /** TAG. */
    static final String TAG = HtmlInteractiveChartActivity.class.getSimpleName();
    /** Progress bar. */
    private ProgressBar progressBar;
    /** WebView. */
    WebView webView;
    
    /** Symbol. */
    @FieldLabel(label = "INTENTKEY_SYMBOL")
    private String symbol;
    
    /** the retirementMode */
    @FieldLabel(label = "INTENTKEY_RETIREMENT_MODE", required = true)
    private boolean retirementMode;
    
    /** Boolean indicating if the activity is loading. */
    boolean loading = false;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(final Bundle savedInstanceState) {
        loginRequired = true; //This screen can only be accessed by logged in customers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_interactive_chart_layout);
        setInteractive(false);

        findViews();
        // Stays hidden until loadChart switches to the loading state.
        progressBar.setVisibility(View.GONE);

        webView.requestFocusFromTouch();
        final WebSettings settings = webView.getSettings();
        // The chart page needs JavaScript, but it may not open new windows by itself.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setOnTouchListener(new WebViewTouchListener(this));
        webView.setWebViewClient(new HtmlChartWebViewClient(this));
    }

    /** Finds the view in the activity and binds them to their corresponding variables. */
    private void findViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webView = (WebView) findViewById(R.id.chartWebView);
    }

    @Override
    public void onResume() {

        super.onResume();
        //onResume forces chart to reload and does not cache the interactive chart.
        loadChart();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadChart();
    }

    /** Sets the activity to be in a loading state. */
    private void showLoading() {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Sets the activity to be in a non-loading state. */
    final void hideLoading() {
        webView.setVisibility(View.VISIBLE);
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }

    /** Builds and loads the chart. */
    private void loadChart() {
        showLoading();
        loading = false;
        webView.loadUrl(buildChartUrl());
    }

    /** @return String. The url for the chart. */
    private String buildChartUrl() {
        final Injector injector = BaseApplication.from(this).getRowSink().getInjector();

        final StringBuilder locationBuilder = new StringBuilder(
                "https://" + injector.getInstance(Key.get(String.class, Names.named("ServerRoot"))) + "/");
        locationBuilder.append(getString(R.string.intr_chart_html_chart_mod_url));
        locationBuilder.append("?symbol=").append(symbol);
        if(retirementMode) {
            locationBuilder.append("&retirement=1");
        }

        return locationBuilder.toString();
    }

    @Override
    protected void onDestroy() {
        // Stop loading and detach the view before destroying it. The parent must be a LinearLayout
        // or the cast throws, and an unattached view is not destroyed.
        if (webView != null) {
            webView.stopLoading();

            final LinearLayout parent = (LinearLayout) webView.getParent();
            if (parent != null) {
                parent.removeView(this.webView);
                webView.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public CharSequence getPageTitle() {
        return null;
    }
}
