/*
 * Page state built on the shared view state. It holds a positions snapshot built from login and
 * plan replies, the current page request, three keyed maps (transaction filters, history requests
 * and integer-pair overlays) and stale, cursor and loading markers. getResult returns the
 * snapshot. clearRecentItems resets the request and the maps but leaves the snapshot and the
 * markers in place.
 */
package com.fenratia.mobile.state;

import com.google.inject.Inject;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.account.PositionsSnapshot;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.services.common.IntPair;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.transactions.TransactionFilter;
import com.fenratia.mobile.domainmodel.login.session.AccountsStatusReply;
import com.fenratia.mobile.domainmodel.login.session.IdeaHubDefinition;

import java.util.HashMap;
import java.util.Map;

public class DefaultPageState extends DefaultViewState implements PageState {

  private IdeaHubDefinition pageRequest;

  private PositionsSnapshot pageResponse;

  /**
   * Filled by putPageData and emptied only by clearRecentItems.
   */
  private Map<String, TransactionFilter> pageData;

  private Map<String, HistoryRequest> pageExtras;

  private Map<String, IntPair> pageOverlays;

  private boolean stale;

  private boolean pageComplete;

  private String cursor;

  /**
   * The loading marker is separate from the inherited pending flag. It is changed only through
   * setLoading.
   */
  private boolean loading = false;

  /**
   * Returns the snapshot from the two-argument resetResult. The inherited one-argument overload
   * fills a different field, which this getter ignores.
   */
  @Override
  public AllianceRepository getResult() {
    return this.getPageResponse();
  }


  @Inject
  public DefaultPageState() {
    this.initMaps();
  }

  /**
   * Puts in new empty maps rather than clearing the old ones, so a map returned earlier by
   * getPageItems keeps its old entries.
   */
  private void initMaps() {
    this.pageData = new HashMap<String, TransactionFilter>(0);
    this.pageOverlays = new HashMap<String, IntPair>(0);
    this.pageExtras = new HashMap<String, HistoryRequest>(0);
  }

  /**
   * Ignores the inherited one-argument result and builds a new snapshot from both reply arrays.
   */
  @Override
  public void
      resetResult(AccountsStatusReply[] loginReplies, EmployerPlanSummary[] planReplies) {
    this.pageResponse = new PositionsSnapshot(loginReplies, planReplies);
  }

  @Override
  public void setDetails(SecurityDetails details) {
    super.setDetails(details);
  }

  @Override
  public void setPageRequest(IdeaHubDefinition pageRequest) {
    this.pageRequest = pageRequest;
  }

  /**
   * Returns null when nothing is stored under the key.
   */
  @Override
  public TransactionFilter getPageData(String key) {
    return this.pageData.get(key);
  }

  @Override
  public void putPageData(String key, TransactionFilter data) {
    this.pageData.put(key, data);
  }

  @Override
  public void putPageOverlay(String key, IntPair pair) {
    this.pageOverlays.put(key, pair);
  }

  @Override
  public void putPageExtra(String key, HistoryRequest data) {
    this.pageExtras.put(key, data);
  }

  @Override
  public HistoryRequest getPageExtra(String key) {
    return this.pageExtras.get(key);
  }


  /**
   * Returns the live overlay map until the next clearRecentItems, which replaces it.
   */
  @Override
  public Map<String, IntPair> getPageItems() {
    return this.pageOverlays;
  }

  @Override
  public IntPair getPageOverlay(String key) {
    return this.pageOverlays.get(key);
  }

  @Override
  public void setStale(boolean stale) {
    this.stale = stale;
  }

  @Override
  public void setCursor(String cursor) {
    this.cursor = cursor;
  }

  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  @Override
  public boolean isStale() {
    return this.stale;
  }

  @Override
  public PositionsSnapshot getPageResponse() {
    return this.pageResponse;
  }

  /**
   * Only the request and the maps are reset before the inherited clearing. The snapshot, stale,
   * cursor and loading are left as they are.
   */
  @Override
  public void clearRecentItems() {
    if (this.pageRequest != null) {
      this.pageRequest = null;
    }
    this.initMaps();
    super.clearRecentItems();
  }

  @Override
  public IdeaHubDefinition getPageRequest() {
    return this.pageRequest;
  }

  /**
   * True only when a snapshot exists and its accounts are non-null.
   */
  @Override
  public boolean hasPageItems() {
    return (this.getPageResponse() != null && this.getPageResponse().getAccounts() != null) ? true : false;
  }

  /**
   * Worked out again on each call and never read from the cached field first. It is true only when
   * a snapshot exists and its option groups are non-null.
   */
  @Override
  public boolean isPageComplete() {
    this.pageComplete = true;
    // False when called before resetResult has built a response.
    if (this.pageResponse == null || this.pageResponse.getOptionGroups() == null) {
      this.pageComplete = false;
    }
    return this.pageComplete;
  }

  /**
   * Same pattern as hasPageItems, but it checks the snapshot's items.
   */
  @Override
  public boolean hasPageGroups() {
    return (this.getPageResponse() != null && this.getPageResponse().getItems() != null) ? true : false;
  }

  @Override
  public String getCursor() {
    return this.cursor;
  }

  @Override
  public boolean isLoading() {
    return this.loading;
  }
}
