package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class acts as a combined POJO for the deferral and allocation data
 * Information from both is put into a combined data structure
 */
public class EnrollmentRows {

	@SerializedName("DeferralAutoSavingRow")
	DeferralAutoSavingRow[] deferralAutoSavingRows;

	@SerializedName("AllocationRows")
	AllocationRow[] allocationRows;

	public DeferralAutoSavingRow[] getDeferralAutoSavingRows() {
		return deferralAutoSavingRows;
	}

	public void setDeferralAutoSavingRows(
			DeferralAutoSavingRow[] deferralAutoSavingRows) {
		this.deferralAutoSavingRows = deferralAutoSavingRows;
	}

	public AllocationRow[] getAllocationRows() {
		return allocationRows;
	}

	public void setAllocationRows(AllocationRow[] allocationRows) {
		this.allocationRows = allocationRows;
	}

	/**
	 * Builds one deferral row per auto-saving entry of the save. It then builds one allocation row
	 * per fund, flattened across asset classes in their order. A null array anywhere in the save
	 * throws NullPointerException.
	 */
	public EnrollmentRows(DeferralSave deferralSave) {
		deferralAutoSavingRows = new DeferralAutoSavingRow[deferralSave.getDeferralAutoSaving().length];
		for (int i = 0; i < deferralSave.getDeferralAutoSaving().length; i++) {
			deferralAutoSavingRows[i] = deferralSave.getDeferralAutoSaving()[i].toDeferralAutoSavingRow();
		}

		List<AllocationRow> allocationRowList = new ArrayList<AllocationRow>();

		for (int i = 0; i < deferralSave.getAllocations().getAssetClasses().length; i++) {
			// toAllocationRows builds a new array on every call, so this loop rebuilds it for the
			// bound check and for each fund. Each rebuild copies the same fields, so the rows
			// added are equal.
			for (int j = 0; j < deferralSave.getAllocations().getAssetClasses()[i].toAllocationRows().length; j++) {
				allocationRowList.add(deferralSave.getAllocations().getAssetClasses()[i].toAllocationRows()[j]);
			}
		}

		// toArray() returns Object[], and casting that to AllocationRow[] would throw
		// ClassCastException. Arrays.copyOf with the class argument creates a properly typed array
		// instead.
		Object[] allocationArray = allocationRowList.toArray();
		allocationRows = Arrays.copyOf(allocationArray, allocationArray.length, AllocationRow[].class);
	}

	/**
	 * Combines the deferral and allocation replies into a single set of data arrays
	 * @param deferralInfo
	 * @param allocationReply
	 */
	public EnrollmentRows(DeferralInfo deferralInfo,
			AllocationResponse allocationReply) {
		deferralAutoSavingRows = new DeferralAutoSavingRow[deferralInfo
		                                                   .getDeferralRows().length];
		for (int i = 0; i < deferralInfo.getDeferralRows().length; i++) {
			deferralAutoSavingRows[i] = deferralInfo.getDeferralRows()[i]
					.toDeferralAutoSavingRow();
		}		
		// Allocation rows are built by AllocationRowReply from the reply instead of being
		// flattened here.
		allocationRows = new AllocationRowReply(allocationReply).getAllocationRows();
	}
	
	/**
	 * Combines the deferral info and the allocations of the deferral save into a single set of data arrays
	 * @param deferralInfo
	 * @param deferralSave
	 */
	public EnrollmentRows(DeferralInfo deferralInfo, DeferralSave deferralSave) {
		deferralAutoSavingRows = new DeferralAutoSavingRow[deferralInfo
		                                                   .getDeferralRows().length];
		for (int i = 0; i < deferralInfo.getDeferralRows().length; i++) {
			deferralAutoSavingRows[i] = deferralInfo.getDeferralRows()[i]
					.toDeferralAutoSavingRow();
		}		
		// Deferral rows come from the stored info, while allocation rows come from the pending
		// save.
		allocationRows = new AllocationRowReply(deferralSave.getAllocations()).getAllocationRows();
	}	
}
