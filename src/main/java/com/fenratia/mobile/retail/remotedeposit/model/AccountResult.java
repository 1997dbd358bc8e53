/*
 * Adapts the deposit service's AccountDetails to the app's Account2 type and back. The role code,
 * id and name go to the Account2 constructor and the deposit limit goes to setAmount, while region
 * and contributions stay in this class's own fields. accountTypeToCode and accountTypeFromCode
 * translate between AccountType and the role code in each direction.
 */
package com.fenratia.mobile.retail.remotedeposit.model;

import com.fenratia.mobile.account.Account2;

import java.math.BigDecimal;

public class AccountResult extends Account2 {

    /**
     * <p>Serial version UID</p>
     */
    private static final long serialVersionUID = 640747428993909185L;

    private Coast region;
    private Contribution[] contributions;

    public AccountResult(int acctRole, String name, String number, String label, Coast region, BigDecimal depositLimit,
                         Contribution[] contributions) {
        super(acctRole, name, number, label, false);
        setAmount(depositLimit);
        this.region = region;
        this.contributions = contributions;
    }

    /**
     * The account id is passed as both the name and the number, and the account balance becomes
     * the deposit limit.
     */
    public AccountResult(AccountDetails accountDetails) {
        this(accountTypeToCode(accountDetails.getAccountType()), accountDetails.getAccountId(), accountDetails.getAccountId(),
             accountDetails.getAccountName(), accountDetails.getRegion(), accountDetails.getAccountBalance(),
             accountDetails.getContributions());
    }

    /** The account id, which is also its number. */
    public String getAccountId() {
        return getName2();
    }

    /** The masked number, as the deposit tab's account selector shows it. */
    public String getAccountNumber() {
        return getLabel();
    }

    public BigDecimal getDepositLimit() {
        return getAmount();
    }


    public Coast getRegion() {
        return region;
    }

    public Contribution[] getContributions() {
        return contributions;
    }

    /**
     * accountTypeFromCode turns whatever getType returns back into an AccountType, giving null for
     * any code other than 2, 3 or 14.
     */
    public AccountDetails toAccountDetails() {
        return new AccountDetails(getName2(), getLabel(), accountTypeFromCode(getType()), getAmount(), region,
                contributions);
    }

    // account role codes: 3 brokerage, 2 bank, 14 retirement, 0 when no type is given
    private static int accountTypeToCode(AccountType accountType) {
        // A null type throws from the equals call before either branch is taken, and the catch
        // turns that into 0; e.g. null gives 0, Bank gives 2, Ira 14, and Brokerage keeps the
        // starting 3.
        int acctRole;
        try {
            acctRole = 3;
            if (accountType.equals(AccountType.Bank)) {
                acctRole = 2;
            } else if  (accountType.equals(AccountType.Ira)) {
                acctRole = 14;
            }
        } catch (NullPointerException npe) {
            acctRole = 0;
        }
        return acctRole;
    }

    public static AccountType accountTypeFromCode(int acctRole) {
        AccountType accountType =  null;
        // Code 0, or any code not listed, leaves the result null, so a null type that became 0 in
        // accountTypeToCode comes back as null.
        switch (acctRole) {
            case 3: accountType =  AccountType.Brokerage;
                break;
            case 2: accountType =  AccountType.Bank;
                break;
            case 14: accountType =  AccountType.Ira;
                break;
        }
        return accountType;
    }
}
