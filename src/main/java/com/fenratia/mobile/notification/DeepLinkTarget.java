/*
 * Base for the deep-link targets. It holds the four first-segment names and the PARSE_ALL mode
 * that starts every parse, plus the context and Intent each subclass fills. Its ViewState comes
 * from the application's injector.
 */
package com.fenratia.mobile.notification;

import android.content.Context;
import android.content.Intent;

import com.google.inject.Inject;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.di.InjectorProvider;

import java.util.List;

public abstract class DeepLinkTarget {

    public static final String ACCOUNTS = "accounts";
    public static final String TRADE = "trade";
    public static final String TRANSFERS = "transfers";
    public static final String NOTIFICATIONS = "notifications";

    public static final String PARSE_ALL = "PARSE_ALL";

    @Inject
    ViewState accessor;

    protected Intent intent = null;
    protected Context context;

    public DeepLinkTarget() {

    }

    /**
     * The application context must implement InjectorProvider or the cast throws. Injection fills
     * accessor, which isTabSuffix needs; the no-argument constructor leaves both null.
     */
    public DeepLinkTarget(Context context) {
        this.context = context;
        ((InjectorProvider) context.getApplicationContext()).getInjector().injectMembers(this);
    }

    abstract Intent resolveIntent(List<String> urlSegments, String parseMode);

    /**
     * Selects the account whose name ends with the given three characters.
     */
    boolean isTabSuffix(String urlSegment) {
        // Accounts are checked in list order and the first match is selected as a side effect.
        // Each name needs at least three characters, and a segment that is not exactly three
        // characters long never matches.
        AllianceRepository result = accessor.getResult();
        for (AllianceAccount account : result.getAccounts()) {
            String fullName = account.getName2();
            String tabSuffix = fullName.substring(fullName.length() - 3, fullName.length());
            if (tabSuffix.equals(urlSegment)) {
                result.setSelectedAccount(account);
                return true;
            }
        }
        return false;
    }
}
