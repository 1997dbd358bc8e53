/*
 * Keeps an ordered list of enrollment accounts and refreshes it from grouped account data,
 * matching by position rather than by id. applyGroups resets a shared offset, then each group
 * overwrites the next run of entries.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.f.accounts.AccountTypeGroup;

import java.util.List;

public class PositionHolder
{
    private List<EnrollmentAccount> positions;

    private int offset;

    public PositionHolder(List<EnrollmentAccount> positions)
    {
        super();
        this.positions = positions;
    }

    public List<EnrollmentAccount> getPositions()
    {
        return positions;
    }

    public void applyGroups(AccountTypeGroup[] src)
    {
        offset = 0;
        // Example: groups of 2 and 3 accounts update entries 0–1, then 2–4, leaving offset at 5;
        // src must be non-null.
        for (AccountTypeGroup g : src)
        {
            EnrollmentAccount[] data = g.getAccounts();
            applyAccounts(data);
        }
    }

    /**
     * The index continues from where the previous group ended, so each group updates the following positions.
     * positions must hold at least as many entries as all groups together.
     */
    private void applyAccounts(EnrollmentAccount[] data)
    {
        int i = offset;
        for (EnrollmentAccount d : data)
        {
            EnrollmentAccount x = positions.get(i);
            // The existing entry is updated in place with every field of the incoming one, id
            // included, so a mismatched order changes which account an entry describes.
            x.update(d.getId(), d.getEnrollmentState(), d.getDisplayId(), d.getType(), d.getName(), d.getTotalBalance(),
                    d.getAmexUrl(), d.getMembershipRewards(), d.getSchwabBonus(), d.getYtdDepositsRewards(),
                    d.getCreditLimit(), d.getLinkedAccount(), d.getUnenrolledMessage(), d.getRemoveAccountMessage(),
                    d.getYtdReward(), d.getReplMessage());
            positions.remove(i);
            positions.add(i, x);
            i++;
        }
        offset = i;
    }

}
