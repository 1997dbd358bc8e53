/*
 * Model of an accounts response with one container per account family, plus an update time and an
 * error. The constructor derives both the timestamp and the error from a TimedError.
 * getAllAccounts walks the brokerage, bank, employer and retirement containers and keeps only the
 * accounts whose isExternal returns true. The Oxps, IP and MIIP containers are not consulted.
 */
package com.fenratia.mobile.ad.summary.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AccountDetail;
import com.fenratia.mobile.account.AccountHolder;
import com.fenratia.mobile.account.AccountSummary;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.AllianceSummary;
import com.fenratia.mobile.account.OptionTaxLotList;
import com.fenratia.mobile.account.RewardsDetailSummary;
import com.fenratia.mobile.account.RewardsProgramList;
import com.fenratia.mobile.account.RoleAccount;
import com.fenratia.mobile.account.TaxLotList;
import com.fenratia.mobile.model.TimedError;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Summary accounts response, grouped by account type.
 */
public class SummaryAccounts extends ServiceResponse {
    /**
     * Set by the constructor, but when Gson parses a response it comes from UpdateTs instead,
     * since Gson skips the constructor.
     */
    @SerializedName("UpdateTs")
    private Calendar updateTs;
    @SerializedName("BrokerageAccounts")
    private AllianceSummary brokerageAccounts;
    @SerializedName("OxpsAccounts")
    private OptionTaxLotList oxpsAccounts;
    @SerializedName("BankAccounts")
    private AccountSummary bankAccounts;
    @SerializedName("EmployerSponsoredAccounts")
    private RewardsProgramList employerAccounts;
    @SerializedName("RetirementPlanAccounts")
    private AccountHolder retirementAccounts;
    @SerializedName("IpAccounts")
    private TaxLotList ipAccounts;
    @SerializedName("MIIPAccounts")
    private RewardsDetailSummary miipAccounts;

    /**
     * A non-null error supplies both the timestamp and the service error. A null one leaves no
     * error set and stamps the instance with the current time.
     */
    public SummaryAccounts(AllianceSummary brokerageAccounts, OptionTaxLotList oxpsAccounts, AccountSummary bankAccounts, RewardsProgramList employerAccounts, AccountHolder retirementAccounts, TaxLotList ipAccounts, RewardsDetailSummary miipAccounts, TimedError error) {
        this.brokerageAccounts = brokerageAccounts;
        this.oxpsAccounts = oxpsAccounts;
        this.bankAccounts = bankAccounts;
        this.employerAccounts = employerAccounts;
        this.retirementAccounts = retirementAccounts;
        this.ipAccounts = ipAccounts;
        this.miipAccounts = miipAccounts;

        if (error != null) {
            this.updateTs = error.getTimestamp();
            this.setError(error.getError());
        } else {
            updateTs = Calendar.getInstance();
        }

    }

    public AllianceSummary getBrokerageAccounts() {
        return brokerageAccounts;
    }

    public OptionTaxLotList getOxpsAccounts() {
        return oxpsAccounts;
    }

    public TaxLotList getIpAccounts() {
        return ipAccounts;
    }

    public RewardsDetailSummary getMiipAccounts() {
        return miipAccounts;
    }

    public AccountSummary getBankAccounts() {
        return bankAccounts;
    }

    public RewardsProgramList getEmployerAccounts() {
        return employerAccounts;
    }

    public AccountHolder getRetirementAccounts() {
        return retirementAccounts;
    }

    public Calendar getUpdateTs() {
        return updateTs;
    }

    /**
     * Collects the external accounts of the brokerage, bank, employer and retirement groups.
     */
    public List<Account2> getAllAccounts() {
        // Each source list is read only when its container is non-null; a null container or a null
        // list simply skips that group.
        List<AllianceAccount> brAccounts = brokerageAccounts != null ? brokerageAccounts.getAccounts() : null;
        List<RoleAccount> bankPositions = bankAccounts != null ? bankAccounts.getPositions() : null;
        // This local shadows the field of the same name, which is why the field is reached through
        // this.
        List<AllianceAccount> employerAccounts = this.employerAccounts != null ? this.employerAccounts.collectAccounts() : null;
        List<AccountDetail> allDetails = retirementAccounts != null ? retirementAccounts.getAll() : null;


        // The result is always a new list, never null, and is empty when every group is missing or
        // no account is external. The order is brokerage, then bank, employer and retirement, each
        // in source order.
        List<Account2> externalAccounts = new ArrayList<Account2>();
        if (null != brAccounts) {
            for (Account2 account : brAccounts) {
                // Example: two brokerage accounts, one of them external, with a null bank
                // container, give a one-element list from this loop alone.
                if (account.isExternal()) {
                    externalAccounts.add(account);
                }
            }
        }

        if (null != bankPositions) {
            for (Account2 account : bankPositions) {
                if (account.isExternal()) {
                    externalAccounts.add(account);
                }
            }
        }

        // An account present in more than one group is added once per group; nothing removes
        // duplicates.
        if (null != employerAccounts) {
            for (Account2 account : employerAccounts) {
                if (account.isExternal()) {
                    externalAccounts.add(account);
                }
            }
        }

        if (null != allDetails) {
            for (Account2 account : allDetails) {
                if (account.isExternal()) {
                    externalAccounts.add(account);
                }
            }
        }

        return externalAccounts;
    }
}
