package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.trade.action.ActionItem;

/**
 * A leg's cost basis method: a method menu item plus the lots chosen for it.
 */
public class CostBasisMethod extends ActionItem {

	private static final long serialVersionUID = 6043395402851432017L;

	@SerializedName("lots")
	private CostBasisMethodLot[] lots;

	@SerializedName("userEdited")
	private boolean userEdited;

	public CostBasisMethodLot[] getLots() {
		return lots;
	}

	public void setLots(CostBasisMethodLot[] lots) {
		this.lots = lots;
	}

	public boolean isUserEdited() {
		return userEdited;
	}

	public void setUserEdited(boolean userEdited) {
		this.userEdited = userEdited;
	}
}
