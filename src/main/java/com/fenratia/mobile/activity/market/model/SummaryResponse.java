/*
 * Market item that combines advancers and decliners figures with a most-actives list as one tile's
 * data.
 */
package com.fenratia.mobile.activity.market.model;

import com.fenratia.mobile.market.model.AdvancersDecliners;
import com.fenratia.mobile.market.model.MostActivesList;

public class SummaryResponse implements MarketItem{

	public AdvancersDecliners getSummary() {
		return summary;
	}
	public void setSummary(AdvancersDecliners aSummary) {
		summary = aSummary;
	}

	public MostActivesList getQuotes() {
		return quotes;
	}

	public void setQuotes(MostActivesList quotes) {
		this.quotes = quotes;
	}

	private AdvancersDecliners summary;

	private MostActivesList quotes;

}
