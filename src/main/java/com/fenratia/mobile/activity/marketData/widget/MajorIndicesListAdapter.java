/*
 * Sectioned list adapter for major market indices. Each addIndexData call appends one section
 * holding a named market header followed by its index quotes, and clear removes every section.
 * Both refresh the list through notifyDataSetChanged.
 */
package com.fenratia.mobile.activity.marketData.widget;

import com.fenratia.mobile.activity.marketData.MajorIndicesActivity;
import com.fenratia.mobile.widget.SectionedAdapter;
import com.nortazo.schemas.v2.markets.indices.MarketIndicesQuoteOutput;

import java.util.List;

public class MajorIndicesListAdapter extends SectionedAdapter {
	MajorIndicesActivity activity;
	public static final int HEADER_VIEW_TYPE = 2;
	public static final int REFRESH_VIEW_TYPE = 3;
	/**
	 * Four view types are declared. Sections return header type 2 for their first row and type 1
	 * for their quote rows.
	 */
	public static final int VIEW_TYPE_COUNT = 4;
	
	public MajorIndicesListAdapter(MajorIndicesActivity context) {
		super(context);
		activity = context;
	}

	@Override
	public int getViewTypeCount() {
	    return VIEW_TYPE_COUNT;
	}
	
	public int getContentCount(){
		return super.getNonSeparatorCount();
	}
	
	public int getNonSeparatorCount(){
		return getContentCount();
	}
	
	public void clear(){
		clearSections();
		notifyDataSetChanged();
	}

	public void addIndexData(String name, List <MarketIndicesQuoteOutput> quotes) {		
		generateMajorIndexSections(name, quotes);
		notifyDataSetChanged();
	}
	
	protected void generateMajorIndexSections(String name, List<MarketIndicesQuoteOutput> quotes){
		MarketIndicesListViewSection newSection = new MarketIndicesListViewSection(activity, name, quotes);
		addSection(newSection);
	}
}
