/*
 * Full-screen, untitled activity that loads the page named by an intent extra into a web view with
 * scripts and zoom turned off. A touch listener and a web view client are both handed this
 * activity, and showProgress and hideProgress are package-visible for them to use. Leaving by back
 * or by the close button saves the app version to default preferences, but only when
 * versionChanged is true. Each lifecycle method also calls the matching r method.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.AppModule;
import com.fenratia.mobile.BaseApplication;

import org.apache.commons.lang.StringUtils;

/**
 * This Activity shows the whats new page in a web view
 * 
 */
public class WhatsNewAlertActivity extends Activity {

    /**
     * The caller must fill this extra with the page URL; if it is missing or blank, the web view
     * stays empty.
     */
    public static final String WHATS_NEW_URL_KEY = "INTENTKEY_WHATSNEWURL";
    private String whatsNewUrl;
    private static final String MIME_TYPE = "text/html";
    private static final String ENCODING = "utf-8";
    private static final int ZERO_VALUE = 0;
    private static final int NO_VALUE = -1;
    WebView webView;
    int progress;
    private View progressBar;
    private String appVersion;
    /**
     * Package-visible and false after initViews; while it is false, leaving saves no version.
     */
    boolean versionChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      r.a(this);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_whats_new_alert);
        // May be null when the extra is absent; loadWhatsNewPage checks for that.
        whatsNewUrl = getIntent().getStringExtra(WHATS_NEW_URL_KEY);
        // initViews must run first, because loadWhatsNewPage uses the web view it looks up.
        initViews();
        loadWhatsNewPage();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void initViews() {

        // get current app version
        appVersion = BaseApplication.injectorFor(this).getInstance(AppModule.class).getHostName(
                this);
        versionChanged = false;

        progress = ZERO_VALUE;
        // progressBar loading whats new page
        progressBar = findViewById(R.id.progressBar_whatsNew_layout);

        // Stays hidden until showProgress is called.
        progressBar.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.whatsNewWebView);
        webView.requestFocusFromTouch();

        WebSettings webSettings = webView.getSettings();
        // With JavaScript, script-opened windows and zoom all off, the page renders as static
        // content at a fixed scale.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(LayoutAlgorithm.NORMAL);

        // Both helpers receive this activity, which gives them access to its package-visible
        // members.
        webView.setOnTouchListener(new WebViewTouchListener(this));
        webView.setWebViewClient(new WhatsNewWebViewClient(this));

    }

    /**
     * Loads Whats new url in web view
     */
    private void loadWhatsNewPage() {
        // isNotBlank rejects null, empty and whitespace-only values, and in those cases nothing is
        // loaded.
        if (StringUtils.isNotBlank(whatsNewUrl)) {
            webView.loadUrl(whatsNewUrl);
        }

    }

    /**
     * Saves current app version in to preferences Call by onBackPressed button
     */

    private void saveAppVersion(String appVersion) {
        SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefEditor.putString(getString(R.string.preference_key_whatsNewCurrentAppVersion), appVersion);
        // commit writes synchronously, and its boolean result is ignored.
        prefEditor.commit();
    }

    /**
     * Show progress bar on while loading whats new web page
     */
    final void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        // bringToFront raises the bar within its parent so it draws over its siblings.
        progressBar.bringToFront();
    }

    /**
     * Hide progress bar ones whats new web page loaded
     */
    final void hideProgress() {
        // Stops any running animation before the bar is hidden.
        progressBar.clearAnimation();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Call when close button clicked
     */
    public void closeBtn_Click(View view) {
        // Sends the close button through onBackPressed so both ways out share the version save.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // save app version when the version has changed
        if (versionChanged) {
            saveAppVersion(appVersion);
        }

        // super.onBackPressed is not called; finish closes the screen directly.
        finish();
    }

  @Override
  protected void onDestroy() {
    // Each lifecycle override calls super first and then the matching r method with this activity.
    super.onDestroy();
    r.f(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    r.d(this);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    r.g(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    r.c(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    r.b(this);
  }

  @Override
  protected void onStop() {
    super.onStop();
    r.e(this);
  }
}
