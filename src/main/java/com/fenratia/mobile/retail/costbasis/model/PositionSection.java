/*
 * One asset-class group of an account: its totals and the positions in it. CostBasisAccount holds
 * one section per class, and any of them may be null.
 */
package com.fenratia.mobile.retail.costbasis.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PositionSection implements Serializable {
	@SerializedName("Totals")
	private CostBasisTotals totals;
	@SerializedName("Positions")
	private Position[] positions;

	public PositionSection(CostBasisTotals totals, Position[] positions) {
		this.totals = totals;
		this.positions = positions;
	}

	public CostBasisTotals getTotals() {
		return totals;
	}

	public Position[] getPositions() {
		return positions;
	}
}
