package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.event.bus.Logger;

/// <summary>
/// Activity class encapsulating all operations and data for the Trade Calculator.
/// <br>
/// This activity is a view to the underlying web view. It requires the URL of the trade calculator.
/// </summary>
public class TradeCalculatorActivity extends BaseActivity {

    public static final String URL_EXTRA_KEY = "INTENTKEY_TRADECALCULATORURL";

    /**
     * A reference to the web view in which this activity will render the trade calculator.
     */
    private WebView webView;

    /**
     * The progress layout that displays the activity indicator when the web view is loading.
     */
    private View progressLayout;

    /**
     * The trade calculator url.
     */
    @FieldLabel(label = URL_EXTRA_KEY, required = true)
    private String calculatorUrl;

    static final String TAG18 = TradeCalculatorActivity.class.getSimpleName();

    @Inject Logger calculatorService;

    boolean paused = false;

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_calculator_layout);
        onStatusChanged(3);
        bindViews();
        // The web view starts visible with the progress layout hidden.
        showWebView();
        webView.requestFocusFromTouch();
        webView.setHorizontalScrollBarEnabled(false);
        final WebSettings settings = webView.getSettings();
        // The calculator page needs JavaScript; the lint warning is suppressed on this method.
        // Scripts still cannot open windows automatically.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebViewClient(new TradeCalculatorWebViewClient(this));
        webView.loadUrl(calculatorUrl);
    }

    @Override
    public void onPause(){
        super.onPause();
        // This flag is set on pause and is not cleared in this class.
        paused = true;
    }

    /**
     * Look up views and cache references.
     */
    private void bindViews() {
        progressLayout = findViewById(R.id.progressBar_layout);
        webView = (WebView) findViewById(R.id.tradeCalculatorWebView);
    }

    /**
     * Both true and false show the progress layout and bring it to the front. Only true hides the
     * web view. showWebView reverses both.
     */
    final void setLoading(final boolean loading) {
        if (loading) {
            webView.setVisibility(View.GONE);
        }
        progressLayout.setVisibility(View.VISIBLE);
        progressLayout.bringToFront();
    }

    final void showWebView() {
        webView.setVisibility(View.VISIBLE);
        // The animation is cleared before hiding so the progress layout ends up gone.
        progressLayout.clearAnimation();
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public CharSequence getHeaderTitle() {
        return getString(R.string.trade_calculator_header_title);
    }
}
