/*
 * List adapter for equity award details that holds at most one section. That section is an
 * EquityAwardsDetailsAdapter built from a header, balance items, a total and an unvested amount.
 * setDetails rebuilds the section and notifies the list, and clearDetails drops it. The view type
 * constants are the values the details section reports from getItemViewType.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.BalanceItem;
import com.fenratia.mobile.activity.account.AccountSummaryEquityAwardsDetailsActivity;
import com.fenratia.mobile.domainmodel.common.Amount;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

public class EquityAwardsAdapter extends SectionedAdapter {
	
	public static final int VIEW_TYPE_HEADER = 2;
	public static final int VIEW_TYPE_TOTAL = 3;
	public static final int VIEW_TYPE_UNVESTED = 4;
	public static final int VIEW_TYPE_REFRESH = 5;
	
	
	public EquityAwardsAdapter(AccountSummaryEquityAwardsDetailsActivity activity) {
		super(activity);
	}


	@Override
	public int getViewTypeCount() {
		// Detail rows use type 1 and the constants above use 2 to 5, which makes five values.
		return 5;
	}
	
	/**
	 * Set the adapter items
	 */
	public void setDetails(String header, List<BalanceItem> items, Amount total, Amount unvested){

		rebuildRows(header, items, total, unvested);
		notifyDataSetChanged();
	}

	public void clearDetails() {
		clearSections();
		notifyDataSetChanged();
	}
	
	/**
	 * With null items the old section is kept and nothing is cleared, although setDetails still
	 * notifies the list.
	 */
	protected void rebuildRows(String header, List<BalanceItem> items, Amount total, Amount unvested) {
		if (items != null){
			clearSections();
			
			addSection(new EquityAwardsDetailsAdapter(getInflater(), header, items, total, unvested));
		}	
	}
	
	
	/**
	 * View holder for the refresh row
	 */
	public class RefreshRowHolder {
		
		private LinearLayout rowLayout;
		private TextView noDataText;
		private LinearLayout loadingSection;

		/**
		 * The noData argument goes straight to setLoading, so true shows the loading section and
		 * hides the no-data text. The holder is stored as the row's tag so the row can be traced
		 * back to it.
		 */
		public RefreshRowHolder(ViewGroup parent, boolean noData) {

			rowLayout = (LinearLayout)getInflater().inflate(R.layout.widget_account_brkrhistory_refreshrow, parent, false);
			rowLayout.setTag(this);
			noDataText = (TextView)rowLayout.findViewById(R.id.account_transaction_text_noData);
			loadingSection = (LinearLayout)rowLayout.findViewById(R.id.account_transaction_section_loading);
			
			setLoading(noData);
		}
		
		public void setLoading(final boolean isLoading){
			
			if(isLoading){			
				loadingSection.setVisibility(View.VISIBLE);
				noDataText.setVisibility(View.GONE);
			} else {	
				loadingSection.setVisibility(View.GONE);
				noDataText.setVisibility(View.VISIBLE);
			}
			
		}
		
		public View getView(){
			return rowLayout;
		}
	}

}
