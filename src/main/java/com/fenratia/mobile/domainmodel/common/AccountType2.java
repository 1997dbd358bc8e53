/*
 * Implements a set of account types as a type-safe enumeration built from a class: each public
 * constant is a single instance, registered by its label in a shared static map. Both fromLabel
 * and parseLabel turn a label string back into that instance. readResolve routes Java
 * deserialization through the same lookup, so a deserialized copy is replaced by the registered
 * instance. Since equals is not overridden, instances compare by identity, and that replacement
 * keeps such comparisons reliable.
 */
package com.fenratia.mobile.domainmodel.common;

import java.io.Serializable;
import java.util.HashMap;

public class AccountType2 implements Serializable
{
    public static final String INVESTOR_CHECKING_LABEL = "InvestorChecking";
    public static final String INVESTOR_SAVINGS_LABEL = "InvestorSavings";
    public static final String OVERDRAFT_CREDIT_LIMIT_LABEL = "OverdraftCreditLimit";
    public static final String HOME_EQTY_LINE_OF_CREDIT_LABEL = "HomeEqtyLineOfCredit";
    public static final String CREDIT_CARD_LABEL = "CreditCard";
    public static final String MORTGAGE_LABEL = "Mortgage";
    public static final String BROKERAGE_LABEL = "Brokerage";
    public static final String FIVE_29_LABEL = "Five29";
    public static final String EMPLOYER_SPONSORED_ACCT_LABEL = "EmployerSponsoredAcct";
    public static final String ALLIANCE_LABEL = "Alliance";
    public static final String OTHER_LABEL = "Other";
    public static final String OPTIONS_EXPRESS_LABEL = "OptionsExpress";
    public static final String GLOBAL_LABEL = "Global";
    public static final String ANNUITY_LABEL = "Annuity";
    public static final String CHARITABLE_LABEL = "Charitable";
    public static final String SIP_LABEL = "SIP";
    public static final String IIP_LABEL = "IIP";
    public static final String EQUITY_AWARD_LABEL = "EquityAward";
    public static final String PERSONAL_CHOICE_LABEL = "PersonalChoice";
    public static final String TEMP_LABEL = "Temp";
    public static final String TEMP_2_LABEL = "Temp2";
    public static final String PLATINUM_CARD_LABEL = "PlatinumCard";
    public static final String INVESTOR_CARD_LABEL = "InvestorCard";
    public static final String SCHWAB_INTELLIGENT_ADVISOR_LABEL = "SchwabIntelligentAdvisor";
    /**
     * Must be declared before the constants below: static initializers run in textual order, and
     * each constructor call puts into this map, which would still be null if it came later. It
     * uses raw types, so the map holds Object values that the lookups cast back.
     */
    private static HashMap INSTANCES_BY_LABEL = new HashMap();
    private String label;
    public static final AccountType2 INVESTOR_CHECKING = new AccountType2(INVESTOR_CHECKING_LABEL );
    public static final AccountType2 INVESTOR_SAVINGS = new AccountType2(INVESTOR_SAVINGS_LABEL );
    public static final AccountType2 OVERDRAFT_CREDIT_LIMIT = new AccountType2(OVERDRAFT_CREDIT_LIMIT_LABEL );
    public static final AccountType2 HOME_EQTY_LINE_OF_CREDIT = new AccountType2(HOME_EQTY_LINE_OF_CREDIT_LABEL );
    public static final AccountType2 CREDIT_CARD = new AccountType2(CREDIT_CARD_LABEL );
    public static final AccountType2 MORTGAGE = new AccountType2(MORTGAGE_LABEL );
    public static final AccountType2 BROKERAGE = new AccountType2(BROKERAGE_LABEL );
    public static final AccountType2 FIVE_29 = new AccountType2(FIVE_29_LABEL );
    public static final AccountType2 EMPLOYER_SPONSORED_ACCT = new AccountType2(EMPLOYER_SPONSORED_ACCT_LABEL );
    public static final AccountType2 ALLIANCE = new AccountType2(ALLIANCE_LABEL );
    public static final AccountType2 OTHER = new AccountType2(OTHER_LABEL );
    public static final AccountType2 OPTIONS_EXPRESS = new AccountType2(OPTIONS_EXPRESS_LABEL );
    public static final AccountType2 GLOBAL = new AccountType2(GLOBAL_LABEL );
    public static final AccountType2 ANNUITY = new AccountType2(ANNUITY_LABEL );
    public static final AccountType2 CHARITABLE = new AccountType2(CHARITABLE_LABEL );
    public static final AccountType2 SIP = new AccountType2(SIP_LABEL );
    public static final AccountType2 IIP = new AccountType2(IIP_LABEL );
    public static final AccountType2 PERSONAL_CHOICE = new AccountType2(PERSONAL_CHOICE_LABEL );
    public static final AccountType2 EQUITY_AWARD = new AccountType2(EQUITY_AWARD_LABEL );
    public static final AccountType2 TEMP = new AccountType2(TEMP_LABEL );
    public static final AccountType2 TEMP_2 = new AccountType2(TEMP_2_LABEL );
    public static final AccountType2 PLATINUM_CARD = new AccountType2(PLATINUM_CARD_LABEL );
    public static final AccountType2 INVESTOR_CARD = new AccountType2(INVESTOR_CARD_LABEL );
    public static final AccountType2 SCHWAB_INTELLIGENT_ADVISOR = new AccountType2(SCHWAB_INTELLIGENT_ADVISOR_LABEL );


    /**
     * Protected so that subclasses can add types; each construction registers its label, and a
     * repeated label replaces the earlier map entry, so later lookups return the newer instance.
     */
    protected AccountType2(String label){
        this.label = label;
        INSTANCES_BY_LABEL.put(label, this);
    }

    public String getLabel() {
        return label;
    }

    /**
     * Exact, case-sensitive lookup: fromLabel("Brokerage") returns BROKERAGE, while "brokerage",
     * an unknown label or null finds no entry and throws IllegalArgumentException with no message.
     */
    public static AccountType2 fromLabel(String label)
    {
        Object obj = INSTANCES_BY_LABEL.get(label);
        if(obj == null)
            throw new IllegalArgumentException();
        else
            return (AccountType2)obj;
    }

    public static AccountType2 parseLabel(String label)
    {
        return fromLabel(label);
    }

    /**
     * Returns the label, so string concatenation and logging show the same text that fromLabel
     * accepts.
     */
    public String toString()
    {
        return label;
    }

    public Object resolveInstance()
    {
        return fromLabel(label);
    }

    /**
     * Called by Java serialization after an instance is read; returning the registered instance
     * for its label discards the freshly read copy, so == against the constants still works. A
     * label with no registered instance makes this throw IllegalArgumentException during
     * deserialization.
     */
    protected Object readResolve()
    {
        return resolveInstance();
    }

}
