/*
 * Posted by IdeaHubWebViewClient for URLs it does not load. When run, it passes the URL to
 * NavigationHelper.confirmOpenUrl along with the fragment's current host activity.
 */
package com.fenratia.mobile.activity.navigation;

class UrlLoadRunnable implements Runnable {
  final IdeaHubWebViewClient client;
  final String url;

  UrlLoadRunnable(IdeaHubWebViewClient client, String url) {
    this.client = client;
    this.url = url;
  }

  @Override
  public void run() {
    NavigationHelper.confirmOpenUrl(client.fragment.getHostActivity(), url);
  }
}
