/*
 * Groups the three totals reported for a group of positions: cost basis, gain/loss and market
 * value. The same type appears at two levels: under the key Tots on CostBasisAccount and under
 * Totals on PositionSection.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CostBasisTotals implements Serializable {
	@SerializedName("CstBasTot")
	private CostBasisTotal costBasisTotal;
	@SerializedName("GLTot")
	private GainLossTotal gainLossTotal;
	@SerializedName("MktValTot")
	private MarketValueTotal marketValueTotal;

	public CostBasisTotals(CostBasisTotal costBasisTotal, GainLossTotal gainLossTotal, MarketValueTotal marketValueTotal) {
		this.costBasisTotal = costBasisTotal;
		this.gainLossTotal = gainLossTotal;
		this.marketValueTotal = marketValueTotal;
	}

	public CostBasisTotal getCostBasisTotal() {
		return costBasisTotal;
	}

	public GainLossTotal getGainLossTotal() {
		return gainLossTotal;
	}

	public MarketValueTotal getMarketValueTotal() {
		return marketValueTotal;
	}
}
