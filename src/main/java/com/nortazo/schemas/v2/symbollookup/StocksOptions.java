package com.nortazo.schemas.v2.symbollookup;

import com.nortazo.schemas.v2.symbollookup.stocksoptions.ExpirationDates;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.OptionQuote;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.OptionsChain;
import com.nortazo.schemas.v2.symbollookup.stocksoptions.UnderlyingQuote;

import java.io.Serializable;
import java.util.Date;

/**
 * Options branch of a lookup, holding the underlying quote, one option quote, the chain and the
 * expiration dates, all from the stocksoptions package. Each part is set on its own, and none is
 * required to be present, even when error is empty.
 */
public class StocksOptions implements Serializable
{

    /**
     * "error" attribute : This will be empty if it is not an error response.
     * <br />(Optional)
     * 
     */
    private String error;
    /**
     * "underlyingQuote" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.UnderlyingQuote underlyingQuote;
    /**
     * "optionQuote" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.OptionQuote optionQuote;
    /**
     * "optionsChain" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.OptionsChain optionsChain;
    /**
     * "expirationDates" element :  
     * 
     */
    private com.nortazo.schemas.v2.symbollookup.stocksoptions.ExpirationDates expirationDates;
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
        // Stored as given. Empty is documented to mean no error, but the field is null until this
        // runs, so callers should treat null and "" alike.
        this.error = error;
    }

    /**
     * @return
     *     The underlyingQuote
     */
    public UnderlyingQuote getUnderlyingQuote() {
        return underlyingQuote;
    }

    /**
     * @param underlyingQuote
     *     The underlyingQuote
     */
    public void setUnderlyingQuote(UnderlyingQuote underlyingQuote) {
        this.underlyingQuote = underlyingQuote;
    }

    /**
     * @return
     *     The optionQuote
     */
    public OptionQuote getOptionQuote() {
        return optionQuote;
    }

    /**
     * @param optionQuote
     *     The optionQuote
     */
    public void setOptionQuote(OptionQuote optionQuote) {
        this.optionQuote = optionQuote;
    }

    /**
     * @return
     *     The optionsChain
     */
    public OptionsChain getOptionsChain() {
        return optionsChain;
    }

    /**
     * @param optionsChain
     *     The optionsChain
     */
    public void setOptionsChain(OptionsChain optionsChain) {
        this.optionsChain = optionsChain;
    }

    /**
     * @return
     *     The expirationDates
     */
    public ExpirationDates getExpirationDates() {
        return expirationDates;
    }

    /**
     * @param expirationDates
     *     The expirationDates
     */
    public void setExpirationDates(ExpirationDates expirationDates) {
        this.expirationDates = expirationDates;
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
        this.requestTimestamp = requestTimestamp;
    }

}
