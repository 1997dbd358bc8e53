/*
 * Groups the three fund-fact sections (fees and expenses, minimum investment and trading details)
 * under one serializable root, together with a root-level error string and a request timestamp.
 * Callers fill it through the setters and read it back through the getters. Nothing is computed or
 * checked, so any field that was never set reads back as null. Each section class also implements
 * Serializable, so serializing the root carries the whole tree of sections.
 */
package com.nortazo.schemas.v2.mutualfunds.facts;

public class FactsOutputRoot implements java.io.Serializable {
    /**
     * This error is independent of the error field inside each section object, and setting one
     * does not touch the others.
     */
    private java.lang.String error;

    private com.nortazo.schemas.v2.mutualfunds.facts.FeesExpensesOutput feesExpensesOutput;

    private com.nortazo.schemas.v2.mutualfunds.facts.MinimumInvestmentOutput minimumInvestmentOutput;

    /**
     * The setter stores the caller's Date object itself rather than a copy. Changing that Date
     * afterwards changes what getRequestTimestamp returns.
     */
    private java.util.Date requestTimestamp;

    private com.nortazo.schemas.v2.mutualfunds.facts.TradingDetailsOutput tradingDetailsOutput;

    public java.lang.String getError() {
        return error;
    }

    /**
     * Returns the same instance that was set, so edits made through the returned object show up in
     * this root.
     */
    public com.nortazo.schemas.v2.mutualfunds.facts.FeesExpensesOutput getFeesExpensesOutput() {
        return feesExpensesOutput;
    }

    public com.nortazo.schemas.v2.mutualfunds.facts.MinimumInvestmentOutput getMinimumInvestmentOutput() {
        return minimumInvestmentOutput;
    }

    public java.util.Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public com.nortazo.schemas.v2.mutualfunds.facts.TradingDetailsOutput getTradingDetailsOutput() {
        return tradingDetailsOutput;
    }

    /**
     * Sets the error value for this FactsOutputRoot.
     * 
     * @param error
     */
    public void setError(java.lang.String error) {
        this.error = error;
    }

    /**
     * Sets the feesExpensesOutput value for this FactsOutputRoot.
     * 
     * @param feesExpensesOutput
     */
    public void setFeesExpensesOutput(
            com.nortazo.schemas.v2.mutualfunds.facts.FeesExpensesOutput feesExpensesOutput) {
        this.feesExpensesOutput = feesExpensesOutput;
    }

    /**
     * Sets the minimumInvestmentOutput value for this FactsOutputRoot.
     * 
     * @param minimumInvestmentOutput
     */
    public void setMinimumInvestmentOutput(
            com.nortazo.schemas.v2.mutualfunds.facts.MinimumInvestmentOutput minimumInvestmentOutput) {
        this.minimumInvestmentOutput = minimumInvestmentOutput;
    }

    /**
     * Sets the requestTimestamp value for this FactsOutputRoot.
     * 
     * @param requestTimestamp
     */
    public void setRequestTimestamp(java.util.Date requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    /**
     * Sets the tradingDetailsOutput value for this FactsOutputRoot.
     * 
     * @param tradingDetailsOutput
     */
    public void setTradingDetailsOutput(
            com.nortazo.schemas.v2.mutualfunds.facts.TradingDetailsOutput tradingDetailsOutput) {
        this.tradingDetailsOutput = tradingDetailsOutput;
    }
}
