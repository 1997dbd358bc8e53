/*
 * Gathers the separate summary sections for one stock request, namely company overview, dividends,
 * fundamentals, put/call ratio and quote, under one object with a request timestamp. Each section
 * is an independent object with its own error and status fields, while error here is a separate
 * top-level string, so a caller checks the root and each section it uses. A section that was never
 * set stays null.
 */
package com.nortazo.schemas.v2.stocks.summary;

import java.io.Serializable;

public class SummaryRootOutput
    implements Serializable
{
    private CompanyOverviewOutput companyOverviewOutput;
    private DividendsOutput dividendsOutput;
    /**
     * Setting this does not clear or mark any section, so the sections may still hold data.
     */
    private java.lang.String error;
    private FundamentalsOutput fundamentalsOutput;
    private PutCallOutput putCallOutput;
    private QuoteOutput quoteOutput;
    /**
     * Stored by reference as a mutable Date: the setter keeps the caller's object rather than a
     * copy.
     */
    private java.util.Date requestTimestamp;

    public CompanyOverviewOutput getCompanyOverviewOutput()
    {
        return companyOverviewOutput;
    }

    public DividendsOutput getDividendsOutput()
    {
        return dividendsOutput;
    }

    public java.lang.String getError()
    {
        return error;
    }

    public FundamentalsOutput getFundamentalsOutput()
    {
        return fundamentalsOutput;
    }

    public PutCallOutput getPutCallOutput()
    {
        return putCallOutput;
    }

    public QuoteOutput getQuoteOutput()
    {
        return quoteOutput;
    }

    public java.util.Date getRequestTimestamp()
    {
        return requestTimestamp;
    }

    public void setCompanyOverviewOutput(CompanyOverviewOutput companyOverviewOutput)
    {
        this.companyOverviewOutput = companyOverviewOutput;
    }

    public void setDividendsOutput(DividendsOutput dividendsOutput)
    {
        this.dividendsOutput = dividendsOutput;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setFundamentalsOutput(FundamentalsOutput fundamentalsOutput)
    {
        this.fundamentalsOutput = fundamentalsOutput;
    }

    public void setPutCallOutput(PutCallOutput putCallOutput)
    {
        this.putCallOutput = putCallOutput;
    }

    public void setQuoteOutput(QuoteOutput quoteOutput)
    {
        this.quoteOutput = quoteOutput;
    }

    public void setRequestTimestamp(java.util.Date requestTimestamp)
    {
        this.requestTimestamp = requestTimestamp;
    }
}
