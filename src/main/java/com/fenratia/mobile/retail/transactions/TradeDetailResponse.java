/*
 * Service reply carrying a single TradeDetail under the TradeDetail key, passing the error on to
 * ServiceResponse; tradeDetail is stored even if null.
 */
package com.fenratia.mobile.retail.transactions;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class TradeDetailResponse extends ServiceResponse {

	public TradeDetailResponse(Error error, TradeDetail tradeDetail) {
		super(error);

		this.tradeDetail = tradeDetail;
	}
	
	@SerializedName("TradeDetail")
	private TradeDetail tradeDetail;
	
	public TradeDetail getTradeDetail() { return tradeDetail; }
}
