/*
 * Sorts the adapter's full account list into available and unavailable groups on the background
 * filtering pass, then hands the available list back to the adapter when results are published.
 * With a null or empty constraint and a nonzero filter mode, each account is passed to the
 * adapter's buildRow: a null result keeps it as available, a result flagged show-as-unavailable
 * moves it to the adapter's unavailable list with its reasons, and any other result drops it. The
 * unavailable list is written straight onto the adapter before publishResults calls setAccounts,
 * which reads it.
 */
package com.fenratia.mobile.adapters;

import android.util.Log;
import android.widget.Filter;

import com.fenratia.mobile.retail.moneymove.model.ExclusionAccount;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;

import java.util.ArrayList;

class AccountFilter extends Filter
{

	final AccountSelectAdapter adapter;

	AccountFilter(AccountSelectAdapter adapter)
	{
		super();
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint)
	{

		FilterResults results = new FilterResults();
		ArrayList<MoveMoneyAccount> filteredList = new ArrayList<MoveMoneyAccount>();
		ArrayList<MoveMoneyAccount> un = new ArrayList<MoveMoneyAccount>();

		if (constraint == null || constraint.length() == 0)
		{

			if (adapter.filterMode != 0)
			{

				for (MoveMoneyAccount source : adapter.allAccounts)
				{
					ExclusionAccount r = adapter.buildRow(source);
					if (r == null)
					{
						source.setUnavailableMessages(null);
						filteredList.add(source);
					}
					else if (r.isShowAsUnavailable())
					{
						source.setUnavailableMessages(r.getExclusionReasons());
						un.add(source);
					}
				}

			}
			else
			{

				// Mode 0 passes the full list through unchanged, so this cast needs allAccounts to
				// be an ArrayList at runtime.
				filteredList = (ArrayList<MoveMoneyAccount>) adapter.allAccounts;
				adapter.unavailableAccounts = null;
			}
		}

		// With a non-empty constraint neither branch runs, so both lists stay empty and the
		// adapter ends up with no rows.
		adapter.unavailableAccounts = un;

		results.count = filteredList.size();
		results.values = filteredList;

		Log.e("VALUES", results.values.toString());
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void publishResults(CharSequence constraint, FilterResults results)
	{
		adapter.setAccounts((ArrayList<MoveMoneyAccount>) results.values);
	}
}
