/*
 * Shows cost-basis positions as list sections: setOrders wraps one batch of positions, with its
 * title and display map, in an AccountPositionsAdapter and appends it as a section, while refresh
 * drops every section and redraws.
 */
package com.fenratia.mobile.activity.account.widget;

import com.fenratia.mobile.activity.account.CostBasisPositionsFragment;
import com.fenratia.mobile.retail.costbasis.model.DisplayMapEntry;
import com.fenratia.mobile.retail.costbasis.model.Position;
import com.fenratia.mobile.widget.SectionedAdapter;

public class AccountSectionAdapter extends SectionedAdapter {
	
	private CostBasisPositionsFragment account;
    
    public static final int VIEW_TYPE_ROW = 2;
    public static final int VIEW_TYPE_FOOTER = 3;
    
	public AccountSectionAdapter(CostBasisPositionsFragment account) {
		// The fragment must already be attached, since its activity is taken as the superclass
		// context here.
		super(account.getActivity());
		this.account = account;
	 
	}
	
	public int getViewTypeCount() {
    	return VIEW_TYPE_FOOTER;
    }
	
	public void refresh() {
		clearSections(); 
		this.notifyDataSetChanged();
	}
	 
	/**
	 * Nothing here clears earlier sections, so call refresh first to replace rather than append.
	 */
	public void setOrders(Position[] positions, String title, DisplayMapEntry[] displayMap) {
		buildOrderSection(positions, title, displayMap); 			
		notifyDataSetChanged();
	}
 
	protected void buildOrderSection(Position[] positions, String title, 
			DisplayMapEntry [] displayMap) {
		AccountPositionsAdapter adapter = new AccountPositionsAdapter(getInflater(), account, title, displayMap); 
		for(Position position : positions){
			adapter.addPosition (position);
		}
		this.addSection(adapter);
	}
 
 
}
