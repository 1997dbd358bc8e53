/*
 * An order-timing choice built on TradeBase. It adds two flags that Gson maps, and it always
 * reports the OrderTiming change type.
 */
package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Timing extends TradeBase implements Serializable {
	private static final long serialVersionUID = 7396536788152264474L;

	/**
	 * The JSON key reads "allOrNone" while the field and its accessors read "allOrNon"; Gson
	 * matches on the key, so the field name can differ.
	 */
	@SerializedName("allOrNoneAndMinimumQuantityEnabled")
	private boolean allOrNonAndMinimumQuantityEnabled;	
	
	@SerializedName("canShowOptionalOrderInstructions")
	private boolean canShowOptionalOrderInstructions;
		
	public boolean canShowOptionalOrderInstructions() {
		return canShowOptionalOrderInstructions;
	}
	
	public void setCanShowOptionalOrderInstructions(boolean canShowOptionalOrderInstructions) {
		this.canShowOptionalOrderInstructions = canShowOptionalOrderInstructions;
	}
	
	public boolean getAllOrNonAndMinimumQuantityEnabled() {
		return allOrNonAndMinimumQuantityEnabled;
	}
	
	public void setAllOrNonAndMinimumQuantityEnabled(boolean allOrNonAndMinimumQuantityEnabled) {
		this.allOrNonAndMinimumQuantityEnabled = allOrNonAndMinimumQuantityEnabled;
	}
	
    /**
     * Fixed for every Timing, whatever values its fields hold.
     */
    @Override
    public ChangeTypeEnum getChangeType() {
        return ChangeTypeEnum.OrderTiming;
    }

	
}
