package com.fenratia.mobile.domainmodel.common;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Account types of the account and summary models (same labels as AccountType2), keyed by label. Every constant is created during class
 * initialization and registered in INSTANCES_BY_LABEL, so fromLabel returns the same object each
 * time and == comparisons between types work.
 */
public class AccountType implements Serializable
{
    /**
     * These are compile-time String constants and are inlined, so their position relative to the
     * map does not matter.
     */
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
     * Must stay above the instance constants, because static fields initialize in text order.
     * Moved below them, the first constructor call would put into a null map and class
     * initialization would fail with ExceptionInInitializerError.
     */
    private static HashMap INSTANCES_BY_LABEL = new HashMap();
    private String label;
    public static final AccountType INVESTOR_CHECKING = new AccountType(INVESTOR_CHECKING_LABEL );
    public static final AccountType INVESTOR_SAVINGS = new AccountType(INVESTOR_SAVINGS_LABEL );
    public static final AccountType OVERDRAFT_CREDIT_LIMIT = new AccountType(OVERDRAFT_CREDIT_LIMIT_LABEL );
    public static final AccountType HOME_EQTY_LINE_OF_CREDIT = new AccountType(HOME_EQTY_LINE_OF_CREDIT_LABEL );
    public static final AccountType CREDIT_CARD = new AccountType(CREDIT_CARD_LABEL );
    public static final AccountType MORTGAGE = new AccountType(MORTGAGE_LABEL );
    public static final AccountType BROKERAGE = new AccountType(BROKERAGE_LABEL );
    public static final AccountType FIVE_29 = new AccountType(FIVE_29_LABEL );
    public static final AccountType EMPLOYER_SPONSORED_ACCT = new AccountType(EMPLOYER_SPONSORED_ACCT_LABEL );
    public static final AccountType ALLIANCE = new AccountType(ALLIANCE_LABEL );
    public static final AccountType OTHER = new AccountType(OTHER_LABEL );
    public static final AccountType OPTIONS_EXPRESS = new AccountType(OPTIONS_EXPRESS_LABEL );
    public static final AccountType GLOBAL = new AccountType(GLOBAL_LABEL );
    public static final AccountType ANNUITY = new AccountType(ANNUITY_LABEL );
    public static final AccountType CHARITABLE = new AccountType(CHARITABLE_LABEL );
    public static final AccountType SIP = new AccountType(SIP_LABEL );
    public static final AccountType IIP = new AccountType(IIP_LABEL );
    /**
     * Order among the constants matters only for duplicates: if a label repeated, the later
     * instance would be the one left in the map.
     */
    public static final AccountType PERSONAL_CHOICE = new AccountType(PERSONAL_CHOICE_LABEL );
    public static final AccountType EQUITY_AWARD = new AccountType(EQUITY_AWARD_LABEL );
    public static final AccountType TEMP = new AccountType(TEMP_LABEL );
    public static final AccountType TEMP_2 = new AccountType(TEMP_2_LABEL );
    public static final AccountType PLATINUM_CARD = new AccountType(PLATINUM_CARD_LABEL );
    public static final AccountType INVESTOR_CARD = new AccountType(INVESTOR_CARD_LABEL );
    public static final AccountType SCHWAB_INTELLIGENT_ADVISOR = new AccountType(SCHWAB_INTELLIGENT_ADVISOR_LABEL );


    /**
     * Protected so that subclasses can add types. Each new instance registers under its label and
     * replaces any earlier instance with that label.
     */
    protected AccountType(String label){
        this.label = label;
        INSTANCES_BY_LABEL.put(label, this);
    }

    public String getLabel() {
        return label;
    }

    /**
     * Exact, case-sensitive match: "brokerage" or null throws IllegalArgumentException with no
     * message, so an unexpected label surfaces as that exception.
     */
    public static AccountType fromLabel(String label)
    {
        Object obj = INSTANCES_BY_LABEL.get(label);
        if(obj == null)
            throw new IllegalArgumentException();
        else
            return (AccountType)obj;
    }

    public static AccountType parseLabel(String label)
    {
        return fromLabel(label);
    }

    public String toString()
    {
        return label;
    }

    /**
     * Returns the registered constant for this label, so a deserialized copy can be replaced by
     * the shared instance.
     */
    public Object resolveInstance()
    {
        return fromLabel(label);
    }

}
