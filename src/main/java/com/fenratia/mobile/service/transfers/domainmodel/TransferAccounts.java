/*
 * Holds the from and to account lists built by TransferAccount.parseTransferAcctPairs; the lists
 * are stored and returned as given, so a change made through one holder is seen by every other.
 */
package com.fenratia.mobile.service.transfers.domainmodel;

import java.util.List;

public class TransferAccounts {

    private final List<TransferAccount> fromAccounts;
    private final List<TransferAccount> toAccounts;

    public TransferAccounts(final List<TransferAccount> fromAccounts,
            final List<TransferAccount> toAccounts) {
        this.fromAccounts = fromAccounts;
        this.toAccounts = toAccounts;
    }

    // getters
    public List<TransferAccount> getFromAccounts() {
        return fromAccounts;
    }

    public List<TransferAccount> getToAccounts() {
        return toAccounts;
    }

}
