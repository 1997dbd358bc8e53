/*
 * Account of type 6 holding AllianceAccount children, built either from retirement-account data or
 * from account summaries. The first constructor rebuilds the children from the data, reusing
 * entries found in a previous list. The second creates fresh children from summaries; applySummary
 * or applySummaries then refresh matching children in place by id. The group keeps its own
 * external flag, which the isExternal override reads instead of the inherited one.
 */
package com.fenratia.mobile.account;

import com.fenratia.mobile.domainmodel.accounts.PersonalRetirementAccount;
import com.fenratia.mobile.domainmodel.summary.AccountSummary;
import com.fenratia.mobile.domainmodel.common.Amount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * An account that contains several other accounts.
 * */
public class AccountGroup extends Account2
{
    private List<AllianceAccount> items;
    private String groupNumber;
    private String groupLabel;
    /**
     * Shadows the inherited flag; it stays false for groups made by the first constructor.
     */
    private boolean external;

    public AccountGroup(String name, Amount amount, PersonalRetirementAccount[] accounts, List<AllianceAccount> prev, String groupNumber)
    {
        super(6, name, amount);
        // items stays null when accounts is null.
        items = buildAccounts(accounts, prev);
        this.groupNumber = groupNumber;
    }

    public AccountGroup(String groupLabel, String groupNumber, BigDecimal totaAmount,
                        AccountSummary[] accounts, String defaultId, String selectedId, boolean external)
    {
        // The groupNumber argument becomes the inherited number; the groupNumber field gets
        // defaultId, and groupLabel gets selectedId.
        super(6, groupNumber, new Amount(totaAmount));
        setName(groupLabel);
        this.groupNumber = defaultId;
        this.groupLabel = selectedId;
        this.external = external;
        addSummaries(accounts);
    }

    public List<AllianceAccount> getItems()
    {
        return items;
    }

    private void addSummaries(AccountSummary[] summaries)
    {
        if (summaries != null)
        {
            for (AccountSummary a : summaries)
            {
                // The list is created on the first summary only, so a null or empty array leaves
                // items null.
                if (items == null)
                {
                    items = new ArrayList<>();
                }
                // Each child takes the summary id as its name; every child gets acct role 0 and
                // the pcra flag set.
                final AllianceAccount aa = new AllianceAccount(a.getId(), null, null, true, false, false, false, false, -1, -1);
                aa.setDetail(a.getType());
                aa.setDisplayAmount(a.getName(), new Amount(a.getValue()));
                aa.setPcraEnabled(true);
                aa.setAcctRole(0);
                items.add(aa);
            }
        }
    }

    public void applySummaries(AccountSummary[] summaries)
    {
        if (summaries != null)
        {
            for (AccountSummary a : summaries)
            {
                applySummary(a);
            }
        }
    }

    public void applySummary(AccountSummary summary)
    {
        // items must be non-null. Only the first child whose name equals the summary id is
        // updated; a summary with no match changes nothing.
        for (AllianceAccount acct : items)
        {
            if (StringUtils.equals(acct.getName2(), summary.getId()))
            {
                acct.update(summary.getName(), summary.getValue(), summary.getDayChangeValue(), summary.getDayChangePercent());
                break;
            }
        }
    }

    private List<AllianceAccount> buildAccounts(PersonalRetirementAccount[] data, List<AllianceAccount> prev)
    {
        List<AllianceAccount> items = data == null ? null : new ArrayList<AllianceAccount>(data.length);
        if (data != null)
        {
            for (PersonalRetirementAccount pcra : data)
            {
                // Reuses a previous child for the same account id, so state held on it carries
                // over; a new child is built only when the lookup returns null.
                AllianceAccount a = AllianceAccount.findByName(prev, pcra.getAccountId());
                if (a == null)
                {
                    a = new AllianceAccount(pcra.getAccountId(), null, null, true, false, false, false, false, -1, -1);
                }
                BigDecimal amt = pcra.getValue();
                // A null day-change value is passed on as null instead of being unwrapped.
                a.update(pcra.getName(), amt, pcra.getDayChangeValue() != null ? pcra.getDayChangeValue().getValue() : null, pcra.getDayChangePercent());
                a.setPcraEnabled(true);
                items.add(a);
            }

        }
        return items;
    }

    public String getGroupNumber()
    {
        return groupNumber;
    }

    @Override
    public boolean isExternal()
    {
        return external;
    }
}
