/*
 * Builds a list of auto-saving rows from a DeferralInfo. Each deferral row is converted with
 * toDeferralAutoSavingRow, and the order is kept.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeferralAutoSavingList implements Serializable {
	@SerializedName ("DeferralAutoSavingRow")
	DeferralAutoSavingRow[] deferralAutoSavingRows;

	public DeferralAutoSavingRow[] getDeferralAutoSavingRows()	{
		return deferralAutoSavingRows;
	}
	
	public DeferralAutoSavingList(DeferralInfo deferralInfo) {
		// Reads the package-private field directly. The result has the same length as the source,
		// so a null deferralRows fails here.
		deferralAutoSavingRows = new DeferralAutoSavingRow[deferralInfo.deferralRows.length];
		for(int i=0; i<deferralAutoSavingRows.length; i++) {
			deferralAutoSavingRows[i] = deferralInfo.deferralRows[i].toDeferralAutoSavingRow();
		}
		
	}
}
