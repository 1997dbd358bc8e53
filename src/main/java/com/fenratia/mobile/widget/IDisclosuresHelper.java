/*
 * Sets a Disclosures object, then initialises it with ids and account type.
 */
package com.fenratia.mobile.widget;

public interface IDisclosuresHelper {
	void setDisclosures(Disclosures disclosures);
	
	void init(int idArrayId, int accountType);
}
