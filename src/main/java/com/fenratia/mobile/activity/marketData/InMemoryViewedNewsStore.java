package com.fenratia.mobile.activity.marketData;

import com.google.inject.Inject;
import com.fenratia.mobile.state.ViewState;

import java.util.Set;

/**
 * Keeps viewed article IDs in a set supplied by the injected state object; nothing is written to storage.
 */
public class InMemoryViewedNewsStore implements StringLookup {
  
  private Set<String> viewedIds;

  @Inject
  public InMemoryViewedNewsStore(ViewState s) {
    viewedIds = s.getSelectedIds();
  }

  @Override
  public boolean matches(String documentId) {
    return viewedIds.contains(documentId);
  }

  @Override
  public int indexOf(String value) {
    // Adds the ID and always returns 1, even when the ID was already present; the set keeps no
    // duplicates.
    viewedIds.add(value);
    return 1;
  }
  
}
