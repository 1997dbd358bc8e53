/*
 * Steers the trade-tools WebView. It logs each load, toggles the fragment's progress indicator and
 * records success or failure timings for URLs the fragment tracks in loadedUrls. URL overrides
 * send trade links to a trade tab, load trade-detail pages through the fragment and pass
 * disallowed URLs to a confirmation step. State is shared through fragment fields, such as
 * tradeTabPending and paused, which onPageStarted reads and clears.
 */
package com.fenratia.mobile.activity.navigation;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenratia.mobile.R;
import com.fenratia.mobile.domainmodel.common.Error;

class IdeaHubWebViewClient extends WebViewClient  {
  final TradeToolsActivity2 fragment;

  IdeaHubWebViewClient(TradeToolsActivity2 fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
  }

  @Override
  public void onReceivedError(WebView view, int errorCode, String description,
      String failingUrl) {
    fragment.logger.info(TradeToolsActivity2.TAG13,
        "************ Received error: "
            + description
            + " from "
            + failingUrl);

    // Only URLs still marked true are reported, and the flag then flips to false, so a second
    // error on the same URL shows no second error and logs no second failure. containsKey is
    // checked first so an untracked URL is never unboxed from null.
    if (fragment.loadedUrls.containsKey(failingUrl) && fragment.loadedUrls.get(failingUrl)) {
      fragment.handleError(new Error(9001,
          fragment.getString(R.string.common_error)), null);
      fragment.loadedUrls.put(failingUrl, false);
      fragment.tracker.logTiming("Idea hub failure", 0L);
    }
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    fragment.logger.info(TradeToolsActivity2.TAG13, "************ Page load STARTED: " + url);
    
    fragment.setProgressVisible(true);
    
    // Abort the load if a tab switch or pause happened while loading.
    if (fragment.tradeTabPending || fragment.paused) {
      // Both flags are cleared so that only the load already under way is aborted.
      fragment.tradeTabPending = false;
      fragment.paused = false;
      view.stopLoading();
      
      fragment.onLoadFinished();
      
      fragment.logger.info(TradeToolsActivity2.TAG13, "************ Page load ABORTED: " + url);
    }
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    fragment.logger.info(TradeToolsActivity2.TAG13, "*********** Page load ENDED: " + url);

    // onLoadFinished is skipped for trade-detail pages; shouldOverrideUrlLoading turned progress
    // on for those loads.
    if (!url.contains("returnUrl=IdeaTradeDetails")) {
      fragment.onLoadFinished();
    }
    
    // Success is logged only for URLs still marked true. Example: a URL stored as true that errors
    // becomes false, so its finish logs nothing and its entry stays in the map; a clean load logs
    // success and removes its entry.
    if (fragment.loadedUrls.containsKey(url) && fragment.loadedUrls.get(url)) {
      fragment.tracker.logTiming("Idea hub success", 0L);
      fragment.loadedUrls.remove(url);
    }
  }

  @Override
  public void onLoadResource(WebView view, String url) {
    fragment.logger.info(TradeToolsActivity2.TAG13,
        ">>>>> ************ onLoadResource requested: " + url);
  }

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
    fragment.logger.error(TradeToolsActivity2.TAG13, ">>>>> ************ shouldOverrideUrlLoading with: " + url);

    boolean result;
    // Allowed trade-detail URLs load through the fragment with progress shown; other allowed URLs
    // get default handling. Disallowed URLs never load here; a confirmation is posted to run after
    // this callback returns. An allowed trade link (a URL ending in "/trade&symbol=X&qty=1") opens
    // the options ticket prefilled from its "trade&" on.
    if (fragment.isAllowedUrl(url)) {
      if (url.contains("/trade&")) {
        // lastIndexOf picks the final /trade& segment, and the +1 drops that segment's leading
        // slash.
        fragment.openTradeTab(url.substring(url.lastIndexOf("/trade&") + 1));
        // True tells the WebView not to load this URL itself.
        result = true;
      } else if (url.contains("returnUrl=IdeaTradeDetails")) {
        fragment.setProgressVisible(true);
        fragment.loadUrl(url);
        result = true;
      } else {
        result = super.shouldOverrideUrlLoading(view, url);
      }
    } else {
      result = true;
      fragment.logger.error(TradeToolsActivity2.TAG13, ">>>>> ************ shouldOverrideUrlLoading returning false");
      view.post(new UrlLoadRunnable(this, url));
    }

    return result;
  }
}
