/*
 * Contract for the state behind a view. It covers building the result from login replies, priority
 * groups taken from the details, ready, pending and stale flags, recently looked-up symbols,
 * selected ids, and keyed flag, count and total maps.
 */
package com.fenratia.mobile.state;

import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.model.SymbolGroups;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.login.session.AccountsStatusReply;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ViewState {

  /**
   * Both overloads replace the held result, and implementations choose which overload feeds
   * getResult.
   */
  public void
      resetResult(AccountsStatusReply[] loginReplies);

  public void resetResult(AccountsStatusReply[] loginReplies, EmployerPlanSummary[] planReplies);

  public AllianceRepository getResult();

  public SymbolGroups getDetails();

  public ArrayList<String> getFirstGroup();

  public ArrayList<String> getSecondGroup();

  public ArrayList<String> getThirdGroup();

  public boolean isReady();

  public boolean isPending();

  public boolean isStale();

  public void setReady(boolean ready);

  public void setPending(boolean pending);

  /**
   * reset below calls this, so an override that clears more is also what logout clears.
   */
  public void clearRecentItems();

  /** Forgets the recent items and the page data, as on logout. */
  default void reset() { clearRecentItems(); }

  public Set<String> getSelectedIds();

  public List<SymbolInfo> getRecentItems();

  /**
   * Puts the item first, and the implementation limits the list's length.
   */
  public void addRecentItem(SymbolInfo item);

  public Map<String, Boolean> getFlags();

  public void setFlags(Map<String, Boolean> flags);

  public Map<String, Integer> getCounts();

  /**
   * The argument replaces the counts map.
   */
  public void setCounts(Map<String, Integer> amounts);

  public Map<String, Integer> getTotals();

  public void setTotals(Map<String, Integer> totals);
}
