package com.fenratia.mobile.activity.marketData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.marketData.widget.SymbolLookupAdapter;
import com.fenratia.mobile.activity.marketData.widget.SymbolMatchesAdapter;
import com.fenratia.mobile.domainmodel.marketdata.symbollookup.SymbolInfo;

import java.util.List;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.marketdata.symbollookupservice.SymbolMatch;

/**
 * The Class RecentSymbolsActivity.
 */
public class RecentSymbolsActivity extends BaseActivity {

	@Inject IRecentSymbols recentSymbols;
	@InjectView(R.id.symbolLookup_searchText) private EditText editText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_marketdata_recentsymbols_layout);
		initDisplay();
	}
	
	@Override
	public void onResume() {
		super.onResume();

		// The list is rebuilt on every resume, so symbols recorded while another screen was on top
		// show up on return.
		listRecentSymbols();
	}
	
	private void initDisplay() {

		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openOverlay();
			}
		});
	}

	/**
	 * This method opens the symbol lookup overlay page from the main activity
	 */
	private void openOverlay() {
		Intent intentSymbolLookup = new Intent(this, SymbolLookupActivity.class);
		intentSymbolLookup.putExtra("PARAM_RETURNSINGLERESULT", 0);
		startActivityForResult(intentSymbolLookup, 0);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// A cancelled lookup leaves the screen unchanged.
		if (resultCode == RESULT_OK) {

			String symbol = intent.getStringExtra("INTENTKEY_REPLY_SYMBOL");
			// A single looked-up symbol is submitted as a one-element list with index 0.
			handleSubmitSymbols(new String[] { symbol }, 0);
		}
	}

	/**
	 * The Class SymbolClickListener handles the click event of a quote item
	 */
	private class SymbolClickListener implements View.OnClickListener {

		private RecentSymbolsActivity context;

		/**
		 * Instantiates a new symbol click listener.
		 *
		 * @param context the context
		 */
		public SymbolClickListener(RecentSymbolsActivity context) {
			this.context = context;
		}

		@Override
		public void onClick(View v) {
			SymbolMatchesAdapter.SymbolRowHolder section = (SymbolMatchesAdapter.SymbolRowHolder) v.getTag();
			// The whole section of the tapped item is sent, not just the tapped symbol, so the
			// index must point into this section's order.
			SymbolInfo[] allMatches = section.getOwner().getSymbols();
			int selectedIndex = section.getPosition();

			String[] symbols = new String[allMatches.length];
			for (int i = 0; i < allMatches.length; i++) {
				symbols[i] = allMatches[i].getSymbol();
			}

			context.handleSubmitSymbols(symbols, selectedIndex);
		}
	}
	
	/**
	 * This method populates the recent symbol list of this page, if there are any recent symbols.
	 */
	public void listRecentSymbols()
	{
		List<SymbolMatch> recentSymbolList =recentSymbols.selectAll(0);
		
		// A null or empty list returns without touching the layout, so any list built earlier
		// stays on screen.
		if(recentSymbolList != null)
		{
		try
		{
			if(recentSymbolList.size()>0)
			{
				LinearLayout listlayout = (LinearLayout) findViewById(R.id.symbolLookup_recentList); //recent symbol list view reference
				// Clears the previous ListView; otherwise each resume would stack another list
				// below the old one.
				listlayout.removeAllViews();
				ListView listView = new ListView(this); //populated recent list view of linear layout
				SymbolLookupAdapter adapter = new SymbolLookupAdapter(this, logger, 0); //recent symbol list item adapter
				adapter.generateSections(recentSymbolList, new SymbolClickListener(this), null, true);
				listView.setAdapter(adapter);
				listView.setDivider(null);
				listlayout.addView(listView);
			}
		}
		catch(Exception ex)
		{
			// Failures while building the list are only printed, and whatever views were already
			// added stay visible.
			ex.printStackTrace();
		}
		}

	}

	/**
	 * This method processes the selected symbol item from the recent symbol list.
	 * @param symbols the symbols of the list
	 * @param index the index of the selected position of symbol
	 */
	private void handleSubmitSymbols(String[] symbols, int index) {
		Intent intent = new Intent();
		intent = new Intent(this, QuoteDetailsActivity.class);
		intent.putExtra("INTENTKEY_SYMBOLS", symbols);
		intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", index);
		intent.putExtra("INTENTKEY_SYMBOL", symbols[index]);
		intent.putExtra("PARAM_RETURNSINGLERESULT", 0);
		startActivity(intent);
	}
	
	@Override
	public boolean handleReplyError(Reply reply) {
		// Errors are not handled here.
		return true;
	}
}
