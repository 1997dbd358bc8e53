package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.format.FormatUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Used for contract pair of an option.
 * 
 */


public class OptionPair implements Serializable {

    /**
     * The call contract for this option.
     */
    @SerializedName("Call")
    private OptionContract2 call;

    /**
     * The put contract for this option.
     */
    @SerializedName("Put")
    private OptionContract2 put;

    public OptionPair() {
	// Nothing to do.
    }

    /**
     * @return the call
     */
    public OptionContract2 getCall() {
	return call;
    }

    /**
     * @return the put
     */
    public OptionContract2 getPut() {
	return put;
    }

    /**
     * Get the strike price for the call contract.
     * 
     * @return the parsed strike price, or 0 if it cannot be parsed
     */
    public BigDecimal getCallStrikePrice() {
	// A null from the parser means the strike text could not be read, and it becomes zero.
	BigDecimal value = call == null ? null : FormatUtils.parseDecimal(call.getStrikePrice());
	// This zero has scale 0, so compare results with compareTo rather than equals; equals is false
	// against a zero of another scale such as 0.00.
	return value == null ? new BigDecimal(0) : value;
    }
}
