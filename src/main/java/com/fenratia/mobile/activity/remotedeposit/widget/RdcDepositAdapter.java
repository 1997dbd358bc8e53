package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.activity.remotedeposit.RdcDepositStatusFragment;
import com.fenratia.mobile.retail.remotedeposit.model.DepositItem;
import com.fenratia.mobile.util.DateHelper;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.Calendar;
import java.util.List;

public class RdcDepositAdapter extends SectionedAdapter {

	public static final int VIEW_TYPE_HEADER = 2;

	public static final int VIEW_TYPE_ITEM = 3;

	public static final int VIEW_TYPE_FOOTER = 4;

	private RdcDepositStatusFragment host;

	public RdcDepositAdapter(RdcDepositStatusFragment parent) {
		super(parent.getActivity());
		host = parent;
		
	}
	
	@Override
	public int getViewTypeCount() {
		return  VIEW_TYPE_FOOTER;
	}

	/**
	 * Despite the name, returns true when no deposit was added, which is the case for a null or
	 * empty list.
	 */
	public boolean setDeposits(List<DepositItem> deposits) {
		boolean changesMade = rebuildItems(deposits);
		super.notifyDataSetChanged();
		return changesMade;
	}

	public void refresh() {
		clearSections();
		super.notifyDataSetChanged();
	}

	/**
	 * Starts a new section whenever an item's date is a different number of days from the date
	 * that opened the current section. For Mon 09:00, Mon 17:00, Tue the result is two sections.
	 * Only sorted input gives one section per day.
	 */
	protected boolean rebuildItems(List<DepositItem> deposits) {
		// Rebuilds the item section. Attempts to add to the last section if
		// possible.
		// Return value indicates whether no items were added.
		// pre-emptively destroy the previous state of the list
		refresh();

		boolean noItems = true;
		if (deposits != null) {
			Calendar currentDateTime = null;
			Calendar lastDateTime = null;
			DepositStatusAdapter adapter = (DepositStatusAdapter) getCurrentSection();
			for (DepositItem entry : deposits) {
				currentDateTime = entry.getInsertTimeDateTime();
				if (adapter == null) {
					// There has never been anything added to the adapter before.
					adapter = new DepositStatusAdapter(host, getInflater(), currentDateTime);
					addSection(adapter);
					lastDateTime = currentDateTime;
				} else if (currentDateTime == null && currentDateTime != lastDateTime) {
					// No date/time is given with deposit, create new adapter.
					adapter = new DepositStatusAdapter(host, getInflater(), currentDateTime);
					addSection(adapter);
					lastDateTime = currentDateTime;
				} else if (currentDateTime != null) {
					// Compares with the first date of the section, not with the previous item.
					int diffDays = DateHelper.daysBetween(lastDateTime, currentDateTime);

					if (diffDays != 0) {
						// The most recent item will go into a new adapter.
						adapter = new DepositStatusAdapter(host, getInflater(), currentDateTime);
						addSection(adapter);
						lastDateTime = currentDateTime;

					}
				}
				// Each deposit lands in exactly one section.
				adapter.addDeposit(entry);
				noItems = false;
			}
		}
		return noItems;
	}
}
