/*
 * Wraps a PendingActions result for display. It answers whether items are pending, sums purchase
 * periods across every enrollment, and converts acceptable awards to EAward objects once at
 * construction through DataUtils. The awards list starts empty and is replaced only when both the
 * actions and their award list are non-null.
 */
package com.fenratia.mobile.equityawards.viewmodel.events;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;

import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppOfferingPeriod;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppParticipant;
import com.fenratia.mobile.retail.equityawards.model.espp.EsppPlan;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.PendingActions;

import java.util.ArrayList;

public class PendingActionsSummary {
  private PendingActions actions;

  private ArrayList<EAward> awards = new ArrayList<EAward>();

  public PendingActionsSummary(PendingActions pendingActions) {
    this.actions = pendingActions;
    loadAwards();
  }

  @StringRes
  public int getStatusTextId() {
    // Most getters read actions directly and need it non-null; only getParticipants and loadAwards
    // check for null.
    return actions.getHasPendingItems() ? R.string.events_have_pending_actions : R.string.events_no_pending_actions;
  }

  public boolean isPending() {
    return actions.getHasPendingItems();
  }

  public boolean hasPending() {
    return actions.getHasPendingItems();
  }

  public boolean hasParticipants() {
    // True whenever an enrollments array exists, even an empty one.
    return actions.getEnrollments() != null;
  }

  public boolean hasAwards() {
    return awards.size() != 0;
  }

  public boolean hasParticipantsWithAwards() {
    return hasParticipants() && hasAwards();
  }

  @StringRes
  public int getOpenEnrollmentTextId() {
    return R.string.events_open_enrollment;
  }

  /**
   * Sums the length of each offering's purchase-period array across every participant and plan,
   * skipping null arrays. For example, two offerings holding 3 and 2 periods give "5".
   */
  public String countOfferingPeriods() {
    int count = 0;

    for (EsppParticipant p : actions.getEnrollments()) {
      for (EsppPlan plan : p.getEsppPlans()) {
        for (EsppOfferingPeriod offering : plan.getEsppOfferingPeriods()) {
          if (offering.getEsppPurchasePeriods() != null) {
            count += offering.getEsppPurchasePeriods().length;
          }
        }
      }
    }

    return String.valueOf(count);
  }

  @StringRes
  public int getAwardsToAcceptTextId() {
    return R.string.events_awards_to_accept;
  }

  public String getAwardCountText() {
    return String.valueOf(awards.size());
  }

  public EsppParticipant[] getParticipants() {
    return actions == null ? null : actions.getEnrollments();
  }

  public ArrayList<EAward> getAwards() {
    return awards;
  }

  public PendingActions getActions() {
    return actions;
  }

  private void loadAwards() {
    if (actions != null) {
      if (actions.getAcceptableAwards() != null) {
        awards = DataUtils.toEAwards(actions.getAcceptableAwards());
      }
    }
  }
}
