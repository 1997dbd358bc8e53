/*
 * Transaction-type filter values, each built from a label constant and registered under that label
 * in a shared static map. A string can then be turned back into its instance: fromName and parse
 * look the label up and throw IllegalArgumentException when it is unknown. getName, getValue and
 * toString all return the same label, so any of them gives back text that fromName accepts.
 */
package com.fenratia.mobile.domainmodel.history;

import java.util.HashMap;

/**
 * This class defines the filter of the transaction type value.
 */
public class TranTypeFilter {

    public static final String ALL_LABEL = "ALL";
    public static final String DEPOSITS_WITHDRAWALS_LABEL = "DepositsWithdrawals";
    public static final String CHECKS_LABEL = "Checks";
    public static final String TRADES_LABEL = "Trades";
    public static final String DIVIDENDS_INTEREST_LABEL = "DividendsInterest";
    public static final String SECURITY_TRANSFERS_LABEL = "SecurityTransfers";
    public static final String ATM_ACTIVITY_LABEL = "AtmActivity";
    public static final String ELECTRONIC_TRANSFERS_LABEL = "ElectronicTransfers";
    public static final String BANK_SWEEP_TRANSFERS_LABEL = "BankSweepTransfers";
    public static final String VISA_DEBIT_CARD_LABEL = "VisaDebitCard";
    public static final String OTHERS_LABEL = "Others";
    public static final String GRANTS_LABEL = "Grants";
    public static final String CONTRIBUTIONS_LABEL = "Contributions";

    /**
     * This map is declared before the constants because static initialisers run in textual order.
     * If it were moved below them, it would still be null when the first constructor calls put,
     * and loading the class would fail with an ExceptionInInitializerError.
     */
    private static HashMap valuesByName = new HashMap();

    public static final TranTypeFilter ALL = new TranTypeFilter(ALL_LABEL);
    public static final TranTypeFilter DEPOSITS_WITHDRAWALS = new TranTypeFilter(DEPOSITS_WITHDRAWALS_LABEL);
    public static final TranTypeFilter CHECKS= new TranTypeFilter(CHECKS_LABEL);
    public static final TranTypeFilter TRADES = new TranTypeFilter(TRADES_LABEL);
    public static final TranTypeFilter DIVIDENDS_INTEREST = new TranTypeFilter(DIVIDENDS_INTEREST_LABEL);
    public static final TranTypeFilter SECURITY_TRANSFERS = new TranTypeFilter(SECURITY_TRANSFERS_LABEL);
    public static final TranTypeFilter ATM_ACTIVITY = new TranTypeFilter(ATM_ACTIVITY_LABEL);
    public static final TranTypeFilter ELECTRONIC_TRANSFERS = new TranTypeFilter(ELECTRONIC_TRANSFERS_LABEL);
    public static final TranTypeFilter BANK_SWEEP_TRANSFERS = new TranTypeFilter(BANK_SWEEP_TRANSFERS_LABEL);
    public static final TranTypeFilter VISA_DEBIT_CARD = new TranTypeFilter(VISA_DEBIT_CARD_LABEL);
    public static final TranTypeFilter OTHERS = new TranTypeFilter(OTHERS_LABEL);
    public static final TranTypeFilter GRANTS = new TranTypeFilter(GRANTS_LABEL);
    public static final TranTypeFilter CONTRIBUTIONS = new TranTypeFilter(CONTRIBUTIONS_LABEL);

    private String name;

    /**
     * The constructor is private, so only the thirteen constants below are built through it. Two
     * constants with the same label would leave just the later one in the map.
     */
    private TranTypeFilter(String name) {
        this.name = name;
        valuesByName.put(this.name, this);
    }

    /**
     * Returns the transaction type filter value.
     *
     * @return The transaction type filter value.
     */
    public String getName() {
        return name;
    }

    public String getValue() {
        return getName();
    }

    public static TranTypeFilter fromName(String name) {
        // The lookup is exact and case-sensitive. For example, "Trades" finds TRADES, while
        // "trades", "ALL " or null finds nothing and ends in the exception below.
        TranTypeFilter value = (TranTypeFilter) valuesByName.get(name);
        if (value == null) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Parses string representation of history filter type and returns corresponding transaction type filter.
     *
     * @param value History filter type name.
     * @return History filter type.
     */
    public static TranTypeFilter parse(String value) {
        // This does the same lookup as fromName, with the same exception for an unknown or null
        // label.
        return fromName(value);
    }

    @Override
    public String toString() {
        return this.name;
    }
}
