package com.nortazo.schemas.v2.symbollookup;

import com.nortazo.schemas.v2.symbollookup.stocks.DividendsOutput;
import com.nortazo.schemas.v2.symbollookup.stocks.PutCallOutput;
import com.nortazo.schemas.v2.symbollookup.stocks.QuoteOutput;

import java.io.Serializable;
import java.util.Date;

/**
 * Stock branch of a lookup. Each section is optional and held on its own, so any of them may be
 * null, and setting an error does not clear them.
 */
public class Stocks implements Serializable
{

    /**
     * "error" attribute : This will be empty if it is not an error response.
     * <br />(Optional)
     * 
     */
    private String error;
    /**
     * "quoteOutput" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocks.QuoteOutput quoteOutput;
    /**
     * "putCallOutput" element : putCallOutput may be present for certain stocks. It is not expected to be present for most stocks.
     * <br />(Optional)
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocks.PutCallOutput putCallOutput;
    /**
     * "companyOverviewOutput" element :  
     * 
     */
    private CompanyOverviewOutput companyOverviewOutput;
    /**
     * "fundamentalsOutput" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocks.FundamentalsOutput fundamentalsOutput;
    /**
     * "dividendsOutput" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocks.DividendsOutput dividendsOutput;
    /**
     * "requestTimestamp" element : This will be the current system date and time
     * 
     */
    private Date requestTimestamp;

    /**
     * @return
     *     The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error
     *     The error This will be empty if it is not an error response.
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return
     *     The quoteOutput
     */
    public QuoteOutput getQuoteOutput() {
        return quoteOutput;
    }

    /**
     * @param quoteOutput
     *     The quoteOutput
     */
    public void setQuoteOutput(QuoteOutput quoteOutput) {
        this.quoteOutput = quoteOutput;
    }

    /**
     * @return
     *     The putCallOutput
     */
    public PutCallOutput getPutCallOutput() {
        return putCallOutput;
    }

    /**
     * @param putCallOutput
     *     The putCallOutput putCallOutput may be present for certain stocks. It is not expected to be present for most stocks.
     */
    public void setPutCallOutput(PutCallOutput putCallOutput) {
        // Usually left null; nothing here fills it in or requires it.
        this.putCallOutput = putCallOutput;
    }

    /**
     * @return
     *     The companyOverviewOutput
     */
    public CompanyOverviewOutput getCompanyOverviewOutput() {
        return companyOverviewOutput;
    }

    /**
     * @param companyOverviewOutput
     *     The companyOverviewOutput
     */
    public void setCompanyOverviewOutput(CompanyOverviewOutput companyOverviewOutput) {
        this.companyOverviewOutput = companyOverviewOutput;
    }

    /**
     * @return
     *     The fundamentalsOutput
     */
    public com.nortazo.schemas.v2.symbollookup.stocks.FundamentalsOutput getFundamentalsOutput() {
        // The full name is needed because the simple name FundamentalsOutput in this package
        // resolves to the package-level class that MutualFunds uses, not to the stocks variant.
        return fundamentalsOutput;
    }

    /**
     * @param fundamentalsOutput
     *     The fundamentalsOutput
     */
    public void setFundamentalsOutput(com.nortazo.schemas.v2.symbollookup.stocks.FundamentalsOutput fundamentalsOutput) {
        // Takes only the stocks variant. Passing the package-level FundamentalsOutput will not
        // compile.
        this.fundamentalsOutput = fundamentalsOutput;
    }

    /**
     * @return
     *     The dividendsOutput
     */
    public DividendsOutput getDividendsOutput() {
        return dividendsOutput;
    }

    /**
     * @param dividendsOutput
     *     The dividendsOutput
     */
    public void setDividendsOutput(DividendsOutput dividendsOutput) {
        this.dividendsOutput = dividendsOutput;
    }

    /**
     * @return
     *     The requestTimestamp
     */
    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    /**
     * @param requestTimestamp
     *     The requestTimestamp This will be the current system date and time
     */
    public void setRequestTimestamp(Date requestTimestamp) {
        // The Date is kept by reference, so later changes to the passed object show up here.
        // Nothing here sets the current time.
        this.requestTimestamp = requestTimestamp;
    }

}
