/*
 * Builds the sections of the transfer-account dropdown by cutting the account list into runs of
 * the same account type, one header-plus-rows section per run. setAccounts rebuilds the sections
 * and notifies observers, and clear empties them.
 */
package com.fenratia.mobile.activity.transfers.widget;

import android.app.Activity;

import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

/*
 * An adapter that generates sections and contains TransferAccount objects
 */
public class TransferAccountListAdapter extends SectionedAdapter
{
	/**
	 * Sections return view type 2 for headers and 1 for account rows. The list recycles views per
	 * type, so this count must stay above the highest type returned.
	 */
	public static final int VIEW_TYPE_COUNT = 3; // Don't forget that this controls the recycling.
	public static final int HEADER_VIEW_TYPE = 2;

	public TransferAccountListAdapter(Activity activity)
	{
		super(activity);
		this.separatorsEnabled = false;
	}

	@Override
	public int getViewTypeCount()
	{
		return VIEW_TYPE_COUNT;
	}
	
	public void setAccounts(List<TransferAccount> accounts)
	{
		generateSections(accounts);
		notifyDataSetChanged();
	}
	
	public void clear()
	{
		clearSections();
		notifyDataSetChanged();
	}

	// Starts a new section whenever the account type changes
	protected void generateSections(List<TransferAccount> accounts)
	{
		// Clearing first makes each call replace the sections instead of appending to them. A null
		// list leaves the adapter empty.
		clear();
		if (accounts != null)
		{
			int lastType = -1;
			TransferAccountListViewSection lastSection = (TransferAccountListViewSection)getCurrentSection();
			for (TransferAccount account : accounts){
				int currentType = account.getTransferAccountType();
				// Only adjacent accounts of the same type share a section. Types 0,0,1,0 give
				// three sections, so input sorted by type gives one section per type.
				if (lastSection==null || currentType != lastType)
				{
					lastType = currentType;
					lastSection = new TransferAccountListViewSection(this.getActivity().getResources(),getInflater(),lastType);
					addSection(lastSection);
				}
				lastSection.addAccount(account);
			}
		}
	}

}
