package com.fenratia.mobile.activity.transfers.widget;

import com.fenratia.mobile.activity.transfers.TransferStatusActivity;
import com.fenratia.mobile.activity.transfers.transferobject.Transfer;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;
import java.util.List;

public class TransferStatusListAdapter extends SectionedAdapter
{
	public static final int EMPTY_VIEW_TYPE = 3;
	public static final int HEADER_VIEW_TYPE = 2;
	/**
	 * Must be greater than the highest view type (EMPTY_VIEW_TYPE 3), or view recycling mixes row
	 * layouts.
	 */
	public static final int VIEW_TYPE_COUNT = 4; // Don't forget that this controls the recycling.
	
	public TransferStatusListAdapter(TransferStatusActivity activity)
	{
		super(activity);
	}

	@Override
	public int getViewTypeCount()
	{
		return VIEW_TYPE_COUNT;
	}
	
	public boolean setTransfers(List<Transfer> transfers)
	{
		// True means there is nothing to show, for both a null list and an empty one.
		boolean empty = generateSections(transfers);
		notifyDataSetChanged();
		return empty;
	}
	
	public void clear()
	{
		clearSections();
		notifyDataSetChanged();
	}

	// Groups transfers into sections by date; returns true when there are no transfers
	protected boolean generateSections(List<Transfer> transfers)
	{
		clear();
		boolean empty;
		if (transfers == null)
		{
			empty = true;
		}
		else
		{
			empty = true;
			Calendar lastDate= null;
			TransferStatusListViewSection lastSection = (TransferStatusListViewSection) getCurrentSection();
			for (Transfer transfer : transfers){
				// Transfers are grouped only while they are consecutive. Input not ordered by date
				// repeats a day's section.
				Calendar currentDate = transfer.getTransferDate();
				// does the date meet the criteria to put in a new set of rows?
				if (lastSection==null ||
						
						currentDate != lastDate && (
								
								// a null date never matches a non-null one
								currentDate == null ||
								lastDate == null ||
								
								// now, we know both of them are not null, so go ahead and compare them.
								DateUtils.differenceInDays(lastDate, currentDate) != 0))
				{
					// A new section starts when the dates are a day or more apart, or when exactly
					// one of them is null. Two nulls, or the same Calendar object, stay together,
					// so a run of undated transfers shares one headerless section.
					lastDate = currentDate;
					lastSection = new TransferStatusListViewSection((TransferStatusActivity) this.getActivity(),getInflater(),lastDate);
					addSection(lastSection);
				}
				lastSection.addTransfer(transfer);
				// Cleared only once a transfer is added, so an empty non-null list still returns
				// true.
				empty = false;
			}
		}
		return empty;
	}
}
