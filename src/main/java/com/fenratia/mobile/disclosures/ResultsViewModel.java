/*
 * Contract for a list of FilterItem entries with a title, a summary, a name lookup, a TreeMap of
 * named boolean filters and a Checkpoint snapshot.
 */
package com.fenratia.mobile.disclosures;

import java.util.List;
import java.util.TreeMap;

public interface ResultsViewModel {
	public boolean containsName(String value);

	public String getTitle();

	public CharSequence getSummary();

	public void refresh();

	public List<FilterItem> getItems();

	public boolean addItems(List<FilterItem> filterItems);

	public void setItems(List<FilterItem> filterItems);

	public void setFilters(TreeMap<String, Boolean> filters);

	public void setSnapshot(Checkpoint checkpoint);

	public Checkpoint getSnapshot();
}
