/*
 * Shared helper, reached through a lazily created instance. It picks which account ids to request
 * together, posts each account reply from a multi-account response on the event bus, and compares
 * account ids ignoring case.
 */
package com.fenratia.mobile.retail.positions.model;

import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.events.EventBusHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PositionsHelper {
    
    private static PositionsHelper instance;
    
    public static PositionsHelper getInstance(){
        if (instance == null){
            instance = new PositionsHelper();
        }
        return instance;
    }
    
    /**
     * Returns up to four ids, with the given account last and the accounts that follow it in the
     * page's list before it, wrapping to the start. With accounts A to E and C given, seed is 3
     * and ids become D, E, A, C. With no accounts it returns null.
     */
    public String[] buildAccountIds(String accountId, PageState pageState) {
        String[] ids;
        List<AllianceAccount> accounts = pageState.getPageResponse().getAccounts();
        int accountSize = accounts.size();
        if (accountSize > 0) {
            int no = Math.min(accountSize, 4);
            ids = new String[no];
            ids[no - 1] = accountId;

            // Front load the accounts that follow the given one, wrapping around
            AllianceAccount first = AllianceAccount.findByName(accounts, accountId);
            // If the given account is not in the list, indexOf gives -1, so seed is 0 and filling
            // starts at the first account.
            int seed = accounts.indexOf(first) + 1;
            for (int i = 0; i < no - 1; i++) {
                int n = wrapIndex(seed + i, accountSize);
                ids[i] = accounts.get(n).getName2();
            }
        } else {
            ids = null;
        }
        return ids;
    }
    
    /**
     * For seed -1 and count 5: (-1 % 5 + 5) % 5 = 4. count must be above zero, and buildAccountIds
     * calls this only when the account list is non-empty.
     */
    private static int wrapIndex(int seed, int count) {
        // (seed % count + count) % count; returns non-negative values for positive and negative seeds
        return ((seed % count) + count) % count;
    }
    
    /**
     * reply and its positions array must be non-null. One event is posted per entry, in array
     * order.
     */
    public void processReply(MultiAcctPositionsReply reply){
        // Put notice for each account position entry
        for (AccountPositionEntry each : reply.getPositions()) {
            EventBusHelper.getInstance().post(each.getReply());
        }
    }

    public boolean isSameAccount(String acctIdOne, String acctIdTwo){
        // StringUtils.equalsIgnoreCase is null-tolerant: two nulls match, a null against a value
        // does not, and "ab" matches "AB".
        return StringUtils.equalsIgnoreCase(acctIdOne, acctIdTwo);
    }
}
