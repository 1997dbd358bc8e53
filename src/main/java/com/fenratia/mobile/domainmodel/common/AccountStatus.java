package com.fenratia.mobile.domainmodel.common;

/**
 * Role codes of an account (the "AccountRole" int of the account models) that limit what the
 * screens offer: margin features, restricted and view-only accounts, SIA accounts.
 */
public final class AccountStatus {
    public static final int MARGIN = 1;
    public static final int RESTRICTED = 2;
    public static final int SIA = 3;
    public static final int SIA_NO_TRADE = 4;
    public static final int VIEW_ONLY = 5;

    private AccountStatus() {
    }
}
