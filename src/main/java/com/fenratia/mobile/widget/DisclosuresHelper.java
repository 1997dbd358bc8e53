/*
 * Reads an integer array resource through the injected context and passes it, with an account
 * type, to a Disclosures object.
 */
package com.fenratia.mobile.widget;

import android.content.Context;

import com.google.inject.Inject;

public class DisclosuresHelper implements IDisclosuresHelper {

	@Inject
	public DisclosuresHelper(Context context) {
		this.context = context;
	}

	private Context context;
	private Disclosures disclosures;

	public void setDisclosures(Disclosures disclosures) {
		this.disclosures = disclosures;
	}

	/**
	 * setDisclosures must be called first, since disclosures starts null.
	 */
	public void init(int idArrayId, int accountType) {
		int[] idList = this.context.getResources().getIntArray(idArrayId);

		disclosures.setAccountType(accountType);
		disclosures.setIdList(idList);
	}
}
