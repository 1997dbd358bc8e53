/*
 * Contract for the disclosure data layer: queue on-page and off-page rows, seed them into storage
 * once, then query them by id lists and read back the texts and ids of the last load.
 */
package com.fenratia.mobile.disclosures;

import android.database.Cursor;

import java.util.List;

public interface DisclosureStore {
	public void addEntry(String name, String onPage, String flagged, String order, String text);
	public void addOffPageEntry(String id, String value);
	public void saveOnPageEntries();
	public void saveOffPageEntries();
	public Cursor getCursor();
	public String[] loadTexts(int[] limits);
	public FootnoteFeature[] loadEntries(int[] limits);
	public FootnoteFeature[] loadOffPageEntries(int[] limits);
	public List<String> getPageTexts();
	public List<String> getOffPageTexts();
	public Integer[] getIds();
	public void populateOnPage();
	public void populateOffPage();
}
