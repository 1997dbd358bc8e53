/*
 * Holds role accounts with a total and a limit amount, plus separate new and old position lists
 * that start empty. applySummary replaces the total and limit from a group record. It then pushes
 * each balance record onto the position with the same account id; records with no matching
 * position are ignored.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.f.accounts.AccountGroup;
import com.fenratia.mobile.f.accounts.AccountBalances;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class AccountSummary
{
    private List<RoleAccount> positions;
    private Amount total;
    private Amount limit;
    private List<RoleAccount> newPositions;
    private List<RoleAccount> oldPositions;

    public AccountSummary(List<RoleAccount> positions, Amount total, Amount limit)
    {
        super();
        this.positions = positions;
        this.total = total;
        this.limit = limit;
        this.oldPositions = new ArrayList<>();
        this.newPositions = new ArrayList<>();
    }

    public List<RoleAccount> getPositions()
    {
        return positions;
    }

    public List<RoleAccount> getNewPositions()
    {
        return newPositions;
    }

    public List<RoleAccount> getOldPositions()
    {
        return oldPositions;
    }

    public void setPositions(List<RoleAccount> positions)
    {
        this.positions = positions;
    }

    public void setNewPositions(List<RoleAccount> newPositions)
    {
        this.newPositions = newPositions;
    }

    public void setOldPositions(List<RoleAccount> oldPositions)
    {
        this.oldPositions = oldPositions;
    }

    public Amount getTotal()
    {
        return total;
    }

    public void setTotal(Amount total)
    {
        this.total = total;
    }

    public Amount getLimit()
    {
        return limit;
    }

    public void setLimit(Amount limit)
    {
        this.limit = limit;
    }

    public boolean hasSelected()
    {
        boolean selected = false;
        // Null entries are skipped; a null or empty list gives false.
        if (positions != null && !positions.isEmpty())
        {
            for (RoleAccount a : positions)
            {
                if (a != null && a.isSelected())
                {
                    selected = true;
                    break;
                }
            }
        }
        return selected;
    }

    /**
     * Replaces total and limit from src and applies its balances to the positions.
     */
    public void applySummary(AccountGroup src)
    {
        // The total comes from the cash value and the limit from the owed balance, each wrapped in
        // a new Amount.
        setTotal(new Amount(src.getCashValue()));
        setLimit(new Amount(src.getOwedBalance()));
        applyBalances(src.getAccounts());
    }

    public void applyBalances(AccountBalances[] src)
    {
        // src must be non-null. Records are applied in order, so a later record for the same id
        // overwrites an earlier one.
        for (AccountBalances d : src)
        {
            applyBalance(d);
        }
    }

    public void applyBalance(AccountBalances balances)
    {
        for (RoleAccount a : positions)
        {
            if (StringUtils.equals(a.getName2(), balances.getAccountId()))
            {
                // The paid-off, pending and end-of-day flags land in RoleAccount's required,
                // optional and selected parameters, in that order. The position's role rank then
                // decides whether the available or the owed balance is kept.
                a.update(new Amount(balances.getAvailableBalance()), new Amount(balances.getOwedBalance()),
                        balances.isPaidOffIndicator(), balances.isPendingIndicator(), balances.isEodBalanceOnly());
                break;
            }
        }
    }
}
