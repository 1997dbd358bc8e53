/*
 * Hosts a JavaScript-enabled WebView that shows the feedback form at the URL passed in the
 * launching intent. The helper classes call back into this activity. The view client drives
 * showProgress, hideProgress and showLoadError as pages start, finish or fail. The chrome client
 * turns page alerts and confirms into native dialogs. The touch listener reads feedbackWebView
 * directly. WebView state is saved and restored with the activity, and the form is loaded only on
 * a fresh start.
 */
package com.fenratia.mobile.feedback;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.activity.BaseActivity;

public class FeedbackFormWebViewActivity extends BaseActivity {

    /**
     * Static, and reassigned from the intent extra on each create whose intent is present.
     */
    private static String feedbackUrl = "";
    private View progressLayout;

    WebView feedbackWebView;

    public static String FEEDBACK_URL_KEY = "INTENTKEY_FEEDBACK_URL";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbackform_webview_layout);
        onStatusChanged(3);

        // getStringExtra yields null when the intent lacks FEEDBACK_URL_KEY, and that null then
        // replaces the current value.
        if (getIntent() != null)
        {
            feedbackUrl = getIntent().getStringExtra(FEEDBACK_URL_KEY);
        }
        // This must run before the lines below, which use both views.
        initViews();

        // The progress layout starts hidden. The view client shows it when a page begins loading.
        progressLayout.setVisibility(View.GONE);
        feedbackWebView.requestFocusFromTouch();
        feedbackWebView.setHorizontalScrollBarEnabled(false);

        AppModule module = getInstance(AppModule.class);
        WebSettings settings = feedbackWebView.getSettings();
        // Pages receive the app's own user agent string instead of the WebView default.
        settings.setUserAgentString(module.getUserAgentInfo().toString());
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        feedbackWebView.setWebChromeClient(new FeedbackWebChromeClient(this));
        feedbackWebView.setOnTouchListener(new FeedbackWebViewTouchListener(this));
        feedbackWebView.setWebViewClient(new FeedbackWebViewClient(this));

        // On re-creation the page comes back through onRestoreInstanceState instead, and loading
        // here would replace the restored page.
        if (savedInstanceState == null)
        {
            feedbackWebView.loadUrl(feedbackUrl);
        }

        disableInput();
    }

    private void initViews()
    {
        progressLayout = findViewById(R.id.progressBar_layout);
        feedbackWebView = (WebView) this.findViewById(R.id.feedbackFormWebView);
    }

    /**
     * onPageStarted passes true, which hides the WebView so only the progress layout shows.
     * bringToFront keeps the layout above its siblings whenever both are visible.
     */
    final void showProgress(boolean isInitialLoad)
    {

        if (isInitialLoad)
        {
            feedbackWebView.setVisibility(View.GONE);

        }
        progressLayout.setVisibility(View.VISIBLE);
        progressLayout.bringToFront();
    }

    final void hideProgress()
    {
        feedbackWebView.setVisibility(View.VISIBLE);

        progressLayout.clearAnimation();
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * The WebView is cleared to about:blank and hidden, so the failed content is not left on
     * screen. Dismissing the dialog finishes this activity through FinishOnDismissListener.
     */
    final void showLoadError()
    {
        feedbackWebView.setVisibility(View.GONE);
        feedbackWebView.stopLoading();
        feedbackWebView.loadUrl("about:blank");
        AlertDialog dialog = showConfirmDialog(null, getString(R.string.feedback_form_loading_error_body), new FinishOnDismissListener(this));
        dialog.setOwnerActivity(this);
        dialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        // The WebView's back/forward state goes into the same bundle that onRestoreInstanceState
        // reads.
        feedbackWebView.saveState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        feedbackWebView.restoreState(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public CharSequence getPageTitle()
    {
        return (getString(R.string.common_pageTitle_Feedback));
    }
}
