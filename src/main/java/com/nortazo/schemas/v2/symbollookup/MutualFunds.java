package com.nortazo.schemas.v2.symbollookup;

import com.nortazo.schemas.v2.symbollookup.mutualfunds.QuoteOutput;

import java.io.Serializable;
import java.util.Date;

/**
 * Mutual fund branch of a lookup. quoteOutput is the mutualfunds QuoteOutput, while
 * fundamentalsOutput is the class in this package, not the stocks one.
 */
public class MutualFunds implements Serializable
{

    /**
     * "error" attribute : This will be empty if it is not an error response.
     * <br />(Optional)
     * 
     */
    private String error;
    /**
     * "fundamentalsOutput" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.FundamentalsOutput fundamentalsOutput;
    /**
     * "quoteOutput" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.mutualfunds.QuoteOutput quoteOutput;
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
     *     The fundamentalsOutput
     */
    public FundamentalsOutput getFundamentalsOutput() {
        return fundamentalsOutput;
    }

    /**
     * @param fundamentalsOutput
     *     The fundamentalsOutput
     */
    public void setFundamentalsOutput(FundamentalsOutput fundamentalsOutput) {
        this.fundamentalsOutput = fundamentalsOutput;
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
        // The Date is kept by reference, so changing that object after this call also changes the
        // stored timestamp. Nothing here fills in the current time.
        this.requestTimestamp = requestTimestamp;
    }

}
