package com.fenratia.mobile.ad.plan;

import com.fenratia.mobile.ad.summary.model.SummaryAccounts;
import com.fenratia.mobile.format.AppConstants;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.account.AccountHolder;
import com.fenratia.mobile.account.AccountProvider;
import com.fenratia.mobile.account.RewardsProgram;
import com.fenratia.mobile.account.RewardsProgramList;
import com.fenratia.mobile.retirement.model.ParticipantPlanInfo;
import com.fenratia.mobile.retirement.model.ParticipantPlansReply;
import com.fenratia.mobile.model.TimedError;
import com.fenratia.mobile.domainmodel.accounts.AccountsOverview;
import com.fenratia.mobile.domainmodel.accounts.EmployerPlans;
import com.fenratia.mobile.domainmodel.common.AccountInfo;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.core.AccountsReply;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

/**
 * The model holding employer sponsored plan entries.
 **/

public class PlanModel extends AccountProvider {
    /**
     * Filled by nothing in this class; filterVisible returns it as it stands.
     */
    private List<Account2> accounts;

    /**
     * Master list of plan details. applyResponse replaces it whole, and addItem grows it after a
     * duplicate check.
     */
    private List<AccountDetail> entries;

    /**
     * External subset of entries. applyResponse rebuilds it with isExternal; addItem appends every
     * new detail here as well.
     */
    private List<Account2> selectedItems;

    private RewardsProgramList plan;

    private AccountHolder summary;

    /**
     * applyResponse overwrites this on every call, even when the response is null.
     */
    private TimedError status;

    private AccountDetail selectedItem;

    /**
     * List of external balances.
     */
    private List<RewardsProgram> balances = new ArrayList<RewardsProgram>();

    /**
     * Indicates that the plan entries hold more than one account in total.
     */
    private boolean multiple = false;

    /**
     * Indicates that the single plan account does not show its details.
     */
    private boolean pending = false;

    /**
     * Saves a set of plan entries for later display.
     * 
     * @param all -- Plan entries
     */
    public PlanModel(AccountsReply[] all) {
        // A null array leaves balances empty and both multiple and pending false.
        if (all != null) {
            // Collect external balances.
            collectBalances(all);

            // Every reply's getAccounts() must be non-null here, because the count reads its
            // length.
            checkMultiple(all);
        }
    }

    /**
     * Counts the accounts of all entries and flags the model when there is more than one.
     * 
     * @param all -- Plan entries
     */
    private void checkMultiple(AccountsReply[] all) {
        if (all != null) {
            // The count runs across all replies, so two replies with one account each give 2 and
            // set multiple.
            int count = 0;

            for (AccountsReply next : all) {
                // Count the number of accounts for this entry.
                count += next.getAccounts().length;
            }
            if (count > 1) {
            	this.multiple = true;
            }else if (count == 1){
            	// A total of 1 lands here, and checkFirstItem expects the first reply to hold
            	// an account.
            	checkFirstItem(all);
            }
        }
    }
    
    /**
     * Marks the model as pending when the first account of the first entry does not show details.
     * 
     * @param all -- Plan entries
     */
    private void checkFirstItem(AccountsReply[] all) {
    	AccountsReply item = all[0];
    	// This is the only place pending is set, and nothing in this class clears it.
    	if(!item.getAccounts()[0].isShowDetails()){
    		pending = true;
    	}
    }

    /**
     * Test whether the plans call is in progress or not.
     * 
     * @return <code>true</code> if plans call has not completed
     */
    @Override
    public boolean isBusy() {
        // Returns the pending flag fixed during construction.
        return pending;
    }

    /**
     * Sets visibility of plan entries. Does nothing.
     * 
     * @param newValue -- New visibility state (UNUSED)
     */
    public void setVisible(boolean newValue) {
        // This data set only contains external plan entries, so saving visibility is pointless.
    }

    /**
     * Gets the plan entries.
     * 
     * @return The plan entries
     */
    public List<Account2> filterVisible() {
        return accounts;
    }

    /**
     * Gets all plan entries for a plan type. The plan type is ignored.
     * 
     * @param type -- Plan type (UNUSED)
     * @return Plan entries of the specified type
     */
    @Override
    public List<Account2> getAccountsByType(int type) {
        // The type is ignored. This is null until addItem or applyResponse has created the list.
        return selectedItems;
    }

    /**
     * Gets all plan entries regardless of type.
     * 
     * @return All available plan entries
     */
    @Override
    public List<AccountDetail> getItems() {
        // This is null until addItem or applyResponse has created the list.
        return entries;
    }

    /**
     * Gets the plan details.
     * 
     * @return Plan details
     */
    public RewardsProgramList getPlan() {
        return plan;
    }

    /**
     * Gets a summary of all plan entries.
     * 
     * @return Summary of all plan entries
     */
    public AccountHolder getSummary2() {
        // Set only by applyResponse, and only when the reply holds at least one plan.
        return summary;
    }

    /**
     * Assigns a plan detail to a summary.
     * 
     * @return a Summary Detail
     */
    public SummaryAccounts buildPlanDetail() {
        // Only the plan, summary and status slots are filled; the other five positions are passed
        // as null.
        return new SummaryAccounts(null, null, null, plan, summary, null, null, status);
    }

    /**
     * Saves status for a plan transaction account.
     * 
     * @param newValue -- Status (integrated response/error status and time)
     */
    public void setStatus(TimedError newValue) {
        status = newValue;
    }

    /**
     * Gets the status for a plan transaction account.
     * 
     * @return status (integrated response/error status and time)
     */
    public TimedError getStatus() {
        return status;
    }

    /**
     * Collects a list of external accounts.
     * 
     * @param all -- All received plan entries
     */
    private void collectBalances(AccountsReply[] all) {
        for (AccountsReply next : all) {
            // getStatusType() must be non-null; its text is looked up in
            // AppConstants.accountTypes.
            final String type = next.getStatusType().toString();

            // indexOf returns -1 for a type missing from the list, which matches no case, so
            // nothing is added.
            switch (ArrayUtils.indexOf(AppConstants.accountTypes, type)) {
                case 6:
                    // Only the type at index 6 of AppConstants.accountTypes contributes balances.
                    addRewardPrograms(next);
                    break;
            }
        }
    }

    /**
     * Adds the accounts of an entry to the list of external accounts.
     * 
     * @param reply -- The entry whose accounts are added
     */
    private void addRewardPrograms(AccountsReply reply) {
        // A null reply is skipped, but a non-null reply must return a non-null accounts array.
        if (reply != null) {
            for (AccountInfo next : reply.getAccounts()) {
                // Only the name is kept, and accounts with the same name are each added.
                balances.add(new RewardsProgram(next.getName()));
            }
        }
    }

    /**
     * Counts the number of external balances.
     * 
     * @return Count of external balances
     */
    public int countBalances() {
        // Counts programs added during construction; the list never shrinks.
        return balances.size();
    }

    /**
     * Adds an external plan account.
     * 
     * @param update -- The details of an external plan update
     */
    public void addItem(ParticipantPlanInfo update) {
        // No master list? Create one.
        if (entries == null) {
            // Created on first use so addItem works before any applyResponse.
            entries = new ArrayList<AccountDetail>();
        }

        // No external list? Create one.
        if (selectedItems == null) {
            selectedItems = new ArrayList<Account2>();
        }

        // Does the key exist?
        for (AccountDetail next : entries) {
            // All components of the identifier are needed to uniquely
            // identify the detail.
            if (next.getHolding().getPath().equalsIgnoreCase(update.getParticipantPlanId().getPath())
                    && next.getHolding().getCompanyCode().equalsIgnoreCase(update.getParticipantPlanId().getCompanyCode())
                    && next.getHolding().getItemId().equalsIgnoreCase(update.getParticipantPlanId().getItemId())) {
                // If so, abort.
                return;
            }
        }

        // No duplicate found. Save the external entry.
        final AccountDetail detail = new AccountDetail(update);
        // Reached only when no entry matches path, company code and item id, all compared ignoring
        // case, so "ab" and "AB" count as one key.
        entries.add(detail);
        // The same object goes into both lists, and isExternal is not checked here.
        selectedItems.add(detail);
    }

    /**
     * Integrates all valid plan entries returned in a response.
     * 
     * @param base -- The base error (if any) that applies to all details
     * @param response -- The returned response
     * @return Updated status (error details and time stamp), or <code>null</code> without a response
     */
    public TimedError applyResponse(Error base, ParticipantPlansReply response) {
        // The local value is what is returned, and this.status is what is kept. They differ only
        // for a null response.
        TimedError status;

        // No response to work with? Just save the base error.
        if (response == null) {
            // With no server time stamp, the kept status uses the current time, while the caller
            // gets null.
            this.status = new TimedError(base, Calendar.getInstance());
            status = null;
        } else {
            // Grab the list of plan entries (if any).
            final ParticipantPlanInfo[] items = response.getPlans();

            // Are there any details? Just pass on information, if not.
            if (items == null || items.length == 0) {
                // A missing or empty plan array keeps the previous entries, summary and selection;
                // only the status changes.
                status = new TimedError(base, response.getUpdateTs());
                this.status = status;
            } else {
                // Reference a plan detail list along with
                // map that is used to group by holding.
                final List<AccountDetail> entries = new ArrayList<AccountDetail>(items.length);
                // HashMap order is unspecified, so groups come out in no fixed order. Details
                // within a group keep response order.
                final Map<String, List<AccountDetail>> holdings = new HashMap<String, List<AccountDetail>>();
                List<AccountDetail> sublist;

                for (ParticipantPlanInfo next : items) {
                    final AccountDetail detail = new AccountDetail(next);
                    // Details with equal holding strings end up next to each other in entries.
                    final String key = detail.getPlanSponsorName();

                    // Group details by holding.
                    if (!holdings.containsKey(key)) {
                        holdings.put(key, new ArrayList<AccountDetail>());
                    }

                    // Get the matching grouping and add the detail to it.
                    sublist = holdings.get(key);
                    sublist.add(detail);
                }

                // All details have been grouped; save them in group order.
                for (List<AccountDetail> next : holdings.values()) {
                    for (AccountDetail nextDetail : next) {
                        entries.add(nextDetail);
                    }
                }

                // Summarize the plan entry models.
                this.summary = new AccountHolder(entries);

                // Save the plan details.
                this.entries = entries;
                // Save the first plan of this list.
                setPrimary(entries.get(0));

                // Filter out internal details.
                this.selectedItems = new ArrayList<Account2>(0);
                // Entries added earlier through addItem are dropped here together with the old
                // lists.
                for (AccountDetail next : entries) {
                    if (next.isExternal()) {
                        selectedItems.add(next);
                    }
                }

                // Save the error details and the "updated" time.
                status = new TimedError(base, response.getUpdateTs());
                this.status = status;
            }
        }

        // Null only for a null response; otherwise this is the same object saved in this.status.
        return status;
    }

    /**
     * Gather balance information in plan allocations.
     * 
     * @param all -- An Account Overview
     * @return A list of plan allocations
     */
    private RewardsProgramList parseAllocation(AccountsOverview all) {
        // Stays null when there are no employer plans, so callers get null rather than an empty
        // list.
        RewardsProgramList response = null;

        // Grab a list of employer plans.
        final EmployerPlans list[] = all.getEmployerSponsoredAccounts();
        if (list != null && list.length != 0) {
            final List<RewardsProgram> plans = new ArrayList<RewardsProgram>(list.length);

            // Save each plan allocation.
            for (EmployerPlans next : list) {
                // One program per employer plan, in array order, with the last constructor slot
                // null.
                plans.add(new RewardsProgram(next.getCompanyName(), next.getEquityAwardAccounts(),
                        next.getEquityAwardTotalValue(), next.getRetirementAccounts(), next.getRetirementTotalValue(),
                        next.getUnvestedTotalValue(), null));
            }

            // Create plan allocation totals out of the plan allocation summary.
            response = new RewardsProgramList(plans, all.getMonthlyAccruedDefinedBenefit());
        }

        return response;
    }

    /**
     * Sets the selected account used for order management.
     * 
     * @param newValue -- The selected account
     */
    public void setSelected(AccountDetail newValue) {
        selectedItem = newValue;
    }

    /**
     * Determines whether the plan entries hold more than one account.
     * 
     * @return Whether there is more than one account
     */
    public boolean isMultiple() {
        return multiple ;
    }

    /**
     * Gets the selected account used for order management.
     * 
     * @return The selected account
     */
    @Override
    public AccountDetail getSelected() {
        return selectedItem;
    }
}
