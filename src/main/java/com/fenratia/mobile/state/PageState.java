/*
 * Contract for page state. It adds a positions snapshot, the page request, keyed filter, history
 * and overlay lookups, and cursor, loading and stale markers on top of the shared view state.
 * Default methods turn the login and order-status inputs into the plain setters: the definition
 * becomes the page request, the alliance-customer flag becomes ready, and integer-pair page data
 * goes to the overlays.
 */
package com.fenratia.mobile.state;

import com.fenratia.mobile.account.PositionsSnapshot;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.services.common.IntPair;
import com.fenratia.mobile.domainmodel.history.HistoryRequest;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.transactions.TransactionFilter;
import com.fenratia.mobile.domainmodel.login.session.AccountsStatusReply;
import com.fenratia.mobile.domainmodel.login.session.IdeaHubDefinition;

import java.util.Map;

public interface PageState extends ViewState {

  PositionsSnapshot getPageResponse();

  public IdeaHubDefinition getPageRequest();

  public void setPageRequest(IdeaHubDefinition request);

  /**
   * Same as setPageRequest.
   */
  default void setIdeaHubDefinition(IdeaHubDefinition definition) { setPageRequest(definition); }

  /** The login reply's alliance-customer flag is kept as the ready flag. */
  default void setAllianceCustomer(Boolean allianceCustomer) { setReady(Boolean.TRUE.equals(allianceCustomer)); }

  /** The page overlays stored by key. */
  Map<String, IntPair> getPageItems();

  /**
   * Whether the snapshot holds accounts.
   */
  public boolean hasPageItems();

  public boolean isPageComplete();

  /**
   * Whether the snapshot holds items.
   */
  public boolean hasPageGroups();

  public String getCursor();

  public void setCursor(String cursor);

  boolean isLoading();

  public void setLoading(boolean loading);

  public void setDetails(SecurityDetails details);

  public TransactionFilter getPageData(String key);

  /**
   * A call with an IntPair value selects the default overload below, which stores it as an overlay
   * instead of here.
   */
  public void putPageData(String key, TransactionFilter filter);

  public HistoryRequest getPageExtra(String key);

  public void putPageExtra(String key, HistoryRequest filter);

  public IntPair getPageOverlay(String key);

  public void putPageOverlay(String key, IntPair pair);

  /** The order status filters are stored as overlays. */
  default void putPageData(String key, IntPair pair) { putPageOverlay(key, pair); }

  /**
   * Redeclared here because implementations build the page snapshot from both reply arrays.
   */
  @Override
  public void
      resetResult(AccountsStatusReply[] loginReplies, EmployerPlanSummary[] planReplies);

  public void setStale(boolean stale);
}
