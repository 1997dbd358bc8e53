/*
 * Declares how one AccountSelectionListener is handed to an implementer.
 */
package com.fenratia.mobile.activity.account;

public interface AccountSelectionListenerRegistry {
    void setListener(AccountSelectionListener listener);
}
