/*
 * Static helpers that build copies of login data and map Notifications values onto a
 * SecurityDetails session object. Both return null for null input.
 */
package com.fenratia.mobile.ad.session.model;

import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.domainmodel.login.core.AccountsReply;

public class ModelConverter {

    /**
     * Makes a new AccountsReply for each group from its status type, code, message and accounts.
     * The accounts value is passed through, not copied. A zero-length input gives a zero-length
     * result.
     */
    public static AccountsReply[] copyAccountGroups(AccountsReply[] groups) {
        AccountsReply [] copy = null;

        if (groups != null) {
            copy = new AccountsReply[groups.length];
            for (int i = 0; i < groups.length; ++i) {
                AccountsReply original = groups[i];
                copy[i] = new AccountsReply(original.getStatusType(), original.getCode(), original.getMessage(), original.getAccounts());
            }
        }

        return copy;
    }

    /**
     * Copies the Notifications getters in order into SecurityDetails. The last two constructor
     * arguments are always 0 and null.
     */
    public static SecurityDetails toSession(Notifications notifications) {
        SecurityDetails session = null;

        if (notifications != null) {
            session = new SecurityDetails(notifications.getDisabledFeatures(),
                    notifications.getHiddenFeatures(),
                    notifications.getNotifications(),
                    notifications.getAccountGroups(),
                    notifications.getRememberUsernameReply(),
                    notifications.getDeviceId(),
                    notifications.getSessionTimeout(),
                    notifications.getMustUpdateCredentials(),
                    0,
                    null);
        }

        return session;
    }
}
