package com.fenratia.mobile.widget;

import android.view.View;

/**
 * Clears the search text of the symbol search view.
 */
class ClearTextClickListener implements View.OnClickListener
{
	final SymbolSearchView view;
	ClearTextClickListener(SymbolSearchView view)
	{
		this.view = view;
	}
	
    /* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Clearing goes through setText, so the text watcher sees the empty string.
		view.searchText.setText("");
	}
}
