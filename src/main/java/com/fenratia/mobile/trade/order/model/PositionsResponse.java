/*
 * Pairs the ServiceResponse error with the positions array read by Gson from the Positions key.
 * The array is null when the key is absent, and getPositions returns that same array, not a copy.
 */
package com.fenratia.mobile.trade.order.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.domainmodel.positions.Position;

public class PositionsResponse extends ServiceResponse {

	@SerializedName("Positions")
	private Position[] positions;
	
	public PositionsResponse(Error error, Position[] positions) {
		super(error);
		this.positions = positions;
	}
	
	public Position[] getPositions() {
		return positions;
	}

}
