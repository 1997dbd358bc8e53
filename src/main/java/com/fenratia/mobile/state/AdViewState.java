package com.fenratia.mobile.state;

import com.fenratia.mobile.ad.plan.PlanModel;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.domainmodel.login.core.AccountsReply;

/**
 * View state for the ad screen: it takes security details, rebuilds an ad plan from account
 * replies and exposes it, and holds an ads-enabled switch.
 */
public interface AdViewState extends ViewState {

  public void setDetails(SecurityDetails details);

  public void resetResult(AccountsReply[] mboxReplies);

  public PlanModel getAds();

  public boolean isAdsEnabled();

  public void setAdsEnabled(boolean adsEnabled);
}
