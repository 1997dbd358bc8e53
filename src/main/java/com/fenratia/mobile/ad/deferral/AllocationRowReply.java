/*
 * Flattens an AllocationResponse into one AllocationRow per fund, serialized under the
 * AllocationRows key. The constructor walks asset classes in order and their funds in order,
 * putting each fund's fields and its asset class's source fields on one row.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllocationRowReply implements Serializable {

	@SerializedName("AllocationRows")
	AllocationRow[] allocationRows;

	public AllocationRow[] getAllocationRows() {
		return allocationRows;
	}

	public AllocationRowReply(AllocationResponse allocationResponse) {
		List<AllocationRow> allocationRows = new ArrayList<>();
		for (AssetClass assetClass : allocationResponse.getAssetClasses()) {
			for (Fund fund : assetClass.getFunds()) {
				AllocationRow row = new AllocationRow();
				row.setContribPct(fund.getContribPct());
				row.setTicker(fund.getTicker());
				row.setFundName(fund.getFundName());
				row.setSourceId(assetClass.getSourceId());
				row.setSourceName(assetClass.getSourceName());
				row.setSourceNumber(assetClass.getSourceNumber());
				allocationRows.add(row);
			}
		}
		Object[] allocationRowObj = allocationRows.toArray();
		// Gives a typed array: two asset classes with three funds and one fund give four rows, and
		// no funds give a zero-length array.
		this.allocationRows = Arrays.copyOf(allocationRowObj, allocationRowObj.length, AllocationRow[].class);
	}
}
