package com.fenratia.mobile.activity.navigation;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenratia.mobile.R;
import com.fenratia.mobile.domainmodel.common.Error;

class IdeaHubWebViewClient extends WebViewClient  {
  final IdeaHubFragment fragment;

  IdeaHubWebViewClient(IdeaHubFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    fragment.logger.info(IdeaHubFragment.LOG_TAG,
        "************ Received error: "
            + description
            + " from "
            + failingUrl);

    // Only a URL mapped to true reports. Setting it to false stops repeat error reports and the
    // later success tracking for that URL.
    if (fragment.loadedUrls.containsKey(failingUrl) && fragment.loadedUrls.get(failingUrl)) {
      fragment.showError(new Error(9001,
          fragment.getString(R.string.common_error)), (Object) null);
      fragment.loadedUrls.put(failingUrl, false);
      fragment.tracker.track("Idea hub failure", 0L);
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    fragment.logger.info(IdeaHubFragment.LOG_TAG, "************ Page load STARTED: " + url);
    
    fragment.setProgressVisible(true);
    
    // Abort the load if a tab switch or pause happened while loading.
    if (fragment.tradeTabPending || fragment.paused) {
      fragment.tradeTabPending = false;
      fragment.paused = false;
      view.stopLoading();
      
      fragment.onLoadFinished();
      
      fragment.logger.info(IdeaHubFragment.LOG_TAG, "************ Page load ABORTED: " + url);
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    fragment.logger.info(IdeaHubFragment.LOG_TAG, "*********** Page load ENDED: " + url);

    // Trade-detail loads leave the progress state running here.
    if (!url.contains("returnUrl=IdeaTradeDetails")) {
      fragment.onLoadFinished();
    }
    
    // Success is tracked once per URL; the entry is removed afterwards.
    if (fragment.loadedUrls.containsKey(url) && fragment.loadedUrls.get(url)) {
      fragment.tracker.track("Idea hub success", 0L);
      fragment.loadedUrls.remove(url);
    }
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    fragment.logger.info(IdeaHubFragment.LOG_TAG,
        ">>>>> ************ onLoadResource requested: " + url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    fragment.logger.error(IdeaHubFragment.LOG_TAG, ">>>>> ************ shouldOverrideUrlLoading with: " + url);

    boolean result;
    // Allowed trade-detail URLs load through the fragment with progress shown; other allowed URLs
    // get default handling. Disallowed URLs never load here; a confirmation is posted to run after
    // this callback returns.
    if (fragment.isAllowedUrl(url)) {
      if (url.contains("returnUrl=IdeaTradeDetails")) {
        fragment.setProgressVisible(true);
        fragment.loadUrl(url);
        result = true;
      } else {
        result = super.shouldOverrideUrlLoading(view, url);
      }
    } else {
      result = true;
      fragment.logger.error(IdeaHubFragment.LOG_TAG, ">>>>> ************ shouldOverrideUrlLoading returning false");
      view.post(new UrlLoadRunnable(this, url));
    }

    return result;
  }
}
