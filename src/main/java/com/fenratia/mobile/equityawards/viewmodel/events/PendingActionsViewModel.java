/*
 * Wraps pending actions for a card: the constructor builds a PendingActionsSummary once,
 * getSummary exposes it, and createHolder returns a new CardHolder on each call.
 */
package com.fenratia.mobile.equityawards.viewmodel.events;

import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.holder.card.CardHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.PendingActions;

public class PendingActionsViewModel extends ViewModel {
  private PendingActionsSummary summary;

  public PendingActionsViewModel(PendingActions pendingActions) {
    this.summary = new PendingActionsSummary(pendingActions);
  }

  public PendingActionsSummary getSummary() {
    return summary;
  }

  @Override
  public ViewModelHolder createHolder(ViewGroup parent) {
    return new CardHolder(parent);
  }
}
