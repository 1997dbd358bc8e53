/*
 * Ad screen state built on the shared view state. resetResult with account replies builds a new
 * PlanModel, and getResult returns that plan instead of the inherited result. Clearing recent
 * items also drops the plan.
 */
package com.fenratia.mobile.state;

import com.google.inject.Inject;
import com.fenratia.mobile.ad.plan.PlanModel;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.domainmodel.login.core.AccountsReply;
import com.fenratia.mobile.domainmodel.login.session.IdeaHubDefinition;

public class DefaultAdViewState extends DefaultViewState implements AdViewState {

  private IdeaHubDefinition pageRequest;

  private PlanModel ads;

  private boolean adsEnabled;

  /**
   * Returns the ad plan, which is null until resetResult(AccountsReply[]) has run. The
   * AccountProvider built by the inherited resetResult overloads is never returned here.
   */
  @Override
  public AllianceRepository getResult() {
    return this.getAds();
  }


  @Inject
  public DefaultAdViewState() {}

  @Override
  public void resetResult(AccountsReply[] mboxReplies) {
    this.ads = new PlanModel(mboxReplies);
  }

  @Override
  public void setDetails(SecurityDetails details) {
    super.setDetails(details);
  }

  /**
   * Always false, whatever setPending was given.
   */
  @Override
  public boolean isPending() {
    return false;
  }

  @Override
  public PlanModel getAds() {
    return this.ads;
  }

  /**
   * The plan and request are dropped before the inherited recent-item clearing. The ads-enabled
   * switch and the details are kept.
   */
  @Override
  public void clearRecentItems() {
    this.ads = null;
    this.pageRequest = null;
    super.clearRecentItems();
  }

  @Override
  public void setAdsEnabled(boolean adsEnabled) {
    this.adsEnabled = adsEnabled;
  }

  @Override
  public boolean isAdsEnabled() {
    return this.adsEnabled;
  }
}
