/*
 * Wraps the OptionChains JSON object from the chains endpoint. There is no setter, so only Gson or
 * the constructor fills the field.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class OptionChainsResponse extends ServiceResponse {

    @SerializedName("OptionChains") private OptionChainData optionChains;

    public OptionChainsResponse(OptionChainData optionChains) {
        this.optionChains = optionChains;
    }

    public OptionChainData getOptionChains() {
        return optionChains;
    }

}
