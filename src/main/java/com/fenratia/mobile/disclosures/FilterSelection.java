/*
 * Holds the current filter item list, the same items split into active and inactive sorted sets, a
 * map of boolean flags and a Checkpoint reference. The sets are filled only by setItems; getTitle
 * reads the list while getSummary reads the sets. addItems compares a candidate list with the
 * current one without changing state.
 */
package com.fenratia.mobile.disclosures;

import android.text.Html;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;

/**
 * Represents the model object for filter selection.
 */
public class FilterSelection implements ResultsViewModel{
	
	private TreeSet<FilterItem> activeItems;
	private TreeSet<FilterItem> inactiveItems;
	private TreeMap<String, Boolean> flags;
	private List<FilterItem> items;
	private Checkpoint callback;
	public FilterSelection(){
		items = new ArrayList<FilterItem>();
		activeItems = new TreeSet<FilterItem>();
		inactiveItems = new TreeSet<FilterItem>();
		flags = new TreeMap<String, Boolean>();
	}

	@Override
	public void setItems(List<FilterItem> items) {
		// Sorts the caller's list in place and keeps it by reference, so later changes to that
		// list, including refresh clearing it, show through both ways. Items with the same label
		// and active flag compare equal and collapse to one set entry.
		Collections.sort(items);
		this.items = items;
		activeItems.clear();
		inactiveItems.clear();
		for (FilterItem x : items){
			if(!x.getActive()){
				inactiveItems.add(x);
			}else{
				activeItems.add(x);
			}
		}
	}

	@Override
	public List<FilterItem> getItems(){
		return this.items;
	}

	@Override
	public void setSnapshot(Checkpoint callback) {
		this.callback = callback;
	}

	@Override
	public Checkpoint getSnapshot() {
		return callback;
	}

	@Override
	public String getTitle() {
		return joinInactiveLabels();
	}

	private String joinInactiveLabels() {
		String title = "";
		if (items != null){
			// Walks items in sorted order, so inactive labels B and D give "B,D"; with none the
			// title is empty.
			for (FilterItem x : items){
				if(!x.getActive()){
					title+=x.getLabel();
					title+=",";
				}
			}
			if (StringUtils.isNotEmpty(title))
				title = title.substring(0, title.length()-1);
		}

		return title;
	}

	@Override
	public CharSequence getSummary() {
		return buildSummaryHtml();
	}

	private CharSequence buildSummaryHtml() {
		StringBuilder html = new StringBuilder();
		html.append("Filter:");
		html.append(" ");
		// Each label is written as a space, the label and a comma, with inactive labels inside a
		// grey font tag; active A and inactive B give "Filter: A, B," with B grey.
		for (FilterItem active : activeItems){
			html.append(" ");
			html.append(active.getLabel());
			html.append(",");
		}

		html.append("<font color=\"#cccccc\">");
		for (FilterItem inactive : inactiveItems){
			html.append(" ");
			html.append(inactive.getLabel());
			html.append(",");
		}
		html.append("</font>");

		Spanned summary = Html.fromHtml(html.toString());
		// Drops the last character, the comma after the final label when any label exists.
		return summary.subSequence(0, summary.length()-1);
	}

	@Override
	public boolean addItems(@android.support.annotation.NonNull List<FilterItem> incoming) {
		boolean changed=false;
		// Compares position by position with compareItem, so differences only in value or selected
		// do not count; lists of different sizes always count as changed. The current items stay
		// as they are.
		if(items.size()==incoming.size()) {
			for (int i = 0; i < incoming.size(); i++) {
				if(incoming.get(i).compareItem(items.get(i))!=0){
					changed = true;
					break;
				}
			}
		}else{
			changed=true;
		}
		return changed;
	}

	@Override
	public void setFilters(TreeMap<String, Boolean> flags) {
		this.flags = flags;
	}

	@Override
	public boolean containsName(String value) {
		Boolean flag = flags.get(value);
		// A missing key reads as false.
		return (flag==null) ? false : flag.booleanValue();
	}

	@Override
	public void refresh(){
		// Items, activeItems and inactiveItems are all cleared, so getSummary matches the empty
		// item list.
		items.clear();
		activeItems.clear();
		inactiveItems.clear();
		// getSnapshot returns null until setSnapshot runs again.
		callback = null;
	}
}
