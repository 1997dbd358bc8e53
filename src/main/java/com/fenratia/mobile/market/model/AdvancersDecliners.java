/*
 * Wraps the advancers/decliners list from a market overview reply; initExchanges can fill it with
 * three placeholder entries in place of parsed data.
 */
package com.fenratia.mobile.market.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.quote.model.MarketBreadth;

public class AdvancersDecliners {
    @SerializedName("AdvancersDeclinersOutputList")
	private MarketBreadth[] outputs;

	public MarketBreadth[] getOutputs() {
		return outputs;
	}


	/**
	 * Initializes the outputs with one default entry per exchange.
	 */
	public void initExchanges() {
		// Replaces any parsed array, so calling it after deserialization discards the server's
		// entries; the order is NYSE, NASDAQ, NYSE MKT.
		outputs = new MarketBreadth[3];
		
		outputs[0] = new MarketBreadth();
		outputs[0].initialize("NYSE");
		
		outputs[1] = new MarketBreadth();
		outputs[1].initialize("NASDAQ");
		
		outputs[2] = new MarketBreadth();
		outputs[2].initialize("NYSE MKT");
		
	}
	
}
