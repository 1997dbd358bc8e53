/*
 * Base view state shared by the page and ad states. It holds the details whose priority groups are
 * exposed, ready and pending flags, a result provider, a symbol, a set of selected ids, a
 * most-recent-first list of looked-up symbols and three keyed maps for flags, counts and totals.
 * Subclasses override getResult and resetResult to supply their own result object.
 */
package com.fenratia.mobile.state;

import com.fenratia.mobile.account.AccountProvider;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.model.SymbolGroups;
import com.fenratia.mobile.domainmodel.summary.EmployerPlanSummary;
import com.fenratia.mobile.domainmodel.login.session.AccountsStatusReply;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DefaultViewState implements ViewState {

  private SecurityDetails details;

  private boolean ready;

  private boolean pending = false;

  private AccountProvider result;

  /**
   * Starts as the empty string rather than null.
   */
  private String symbol = "";

  /**
   * Handed out live by getSelectedIds, so callers add and remove ids on it directly.
   */
  private Set<String> selectedIds = new HashSet<String>();

  private List<SymbolInfo> recentItems = new ArrayList<SymbolInfo>();

  /**
   * Hashtable throws on null keys or values, and so do counts and totals unless a setter replaces
   * them with another map type.
   */
  private Map<String, Boolean> flags = new Hashtable<String, Boolean>(0);

  private Map<String, Integer> counts = new Hashtable<String, Integer>(0);

  private Map<String, Integer> totals = new Hashtable<String, Integer>(0);

  public DefaultViewState() {
  }

  /**
   * Both overloads ignore the replies and just put a new AccountProvider in place.
   */
  @Override
  public void resetResult(AccountsStatusReply[] loginReplies) {
    this.result = new AccountProvider();
  }

  @Override
  public void resetResult(AccountsStatusReply[] loginReplies, EmployerPlanSummary[] planReplies) {
    this.result = new AccountProvider();
  }

  @Override
  public AllianceRepository getResult() {
    return result;
  }

  /**
   * Returns the SecurityDetails passed to setDetails, typed as its SymbolGroups base, or null.
   */
  @Override
  public SymbolGroups getDetails() {
    return details;
  }

  public void setDetails(SecurityDetails details) {
    this.details = details;
  }

  /**
   * Each group getter returns null when no details are set, and otherwise the details' live list.
   */
  @Override
  public ArrayList<String> getFirstGroup() {
    return details != null ? details.getFirstGroup() : null;
  }

  @Override
  public ArrayList<String> getSecondGroup() {
    return details != null ? details.getSecondGroup() : null;
  }

  @Override
  public ArrayList<String> getThirdGroup() {
    return details != null ? details.getThirdGroup() : null;
  }

  @Override
  public void setReady(boolean ready) {
    this.ready = ready;
  }

  @Override
  public void setPending(boolean pending) {
    this.pending = pending;
  }

  @Override
  public boolean isReady() {
    return this.ready;
  }

  @Override
  public boolean isPending() {
    return this.pending;
  }

  @Override
  public boolean isStale() {
    return false;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  public String getSymbol() {
    return this.symbol;
  }

  @Override
  public void clearRecentItems() {
    // Clears the list in place, so a list returned earlier by getRecentItems is emptied too.
    if (this.recentItems != null & this.recentItems.size() > 0) {
      this.recentItems.clear();
    }
  }

  @Override
  public Set<String> getSelectedIds() {
    return this.selectedIds;
  }

  @Override
  public List<SymbolInfo> getRecentItems() {
    return this.recentItems;
  }

  // Moves the item to the front, drops entries with the same symbol and keeps at most 20 entries.
  @Override
  public void addRecentItem(SymbolInfo item) {
    // Builds a new list and swaps it in, so a list returned earlier by getRecentItems no longer
    // changes.
    List<SymbolInfo> temp = new ArrayList<SymbolInfo>();
    int guard = 0;
    for (SymbolInfo next : this.recentItems) {
      // The match ignores case, and the item's symbol must be non-null. guard only counts entries
      // that differ, so at most 19 old entries survive before the new one goes in front. Example:
      // [MSFT, aapl, IBM] plus AAPL gives [AAPL, MSFT, IBM].
      if (item.getSymbol().compareToIgnoreCase(next.getSymbol()) != 0 && ++guard < 20) {
        temp.add(next);
      }
    }
    temp.add(0, item);
    this.recentItems = temp;
  }

  @Override
  public Map<String, Boolean> getFlags() {
    return flags;
  }

  /**
   * Each of these setters replaces the map outright, which also decides its null handling.
   */
  @Override
  public void setFlags(Map<String, Boolean> flags) {
    this.flags = flags;
  }

  @Override
  public Map<String, Integer> getCounts() {
    return counts;
  }

  @Override
  public void setCounts(Map<String, Integer> counts) {
    this.counts = counts;
  }

  @Override
  public Map<String, Integer> getTotals() {
    return totals;
  }

  @Override
  public void setTotals(Map<String, Integer> totals) {
    this.totals = totals;
  }

}
