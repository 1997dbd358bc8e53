/*
 * Lists tax lots grouped into sections, one CostBasisLotsSection per term; each setLots call
 * appends a section and refreshes the list, and clearLots empties it.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.activity.account.BrkrCostBasisLotsActivity;
import com.fenratia.mobile.retail.costbasis.model.TaxLot;
import com.fenratia.mobile.widget.SectionedAdapter;

public class CostBasisLotsAdapter extends SectionedAdapter {
	
	/**
	 * These row types are shared with CostBasisLotsSection, which uses 1 for lot rows.
	 */
	public static final int TYPE_SECTION_HEADER = 2;
	public static final int TYPE_NO_LOTS = 3;
	
	private static final int TYPE_LOT = 4;
	
	private final BrkrCostBasisLotsActivity activity;

	public CostBasisLotsAdapter(BrkrCostBasisLotsActivity activity) 
	{
		super(activity);
		this.activity = activity;
	}
	
	@Override 
	public int getViewTypeCount() 
	{
		return 4;
	}

	/**
	 * Clear all items from the list.
	 */
	public void clearLots()
	{
		clearSections();
		notifyDataSetChanged();
	}
	
	@Override 
	public boolean isEnabled(int position) 
	{
		// No row is enabled, so none can be selected or tapped.
		return false;
	}	

	public void setLots(String term, TaxLot[] lots)  
	{		
    	CostBasisLotsSection termSection = new CostBasisLotsSection(activity, getInflater(), term, lots);
    	addSection(termSection);

    	notifyDataSetChanged();
	}

}
