/*
 * Fills an account selector with AllianceAccount items. When the wanted account is not in the
 * list, it switches to a prompt mode that shows that account as a pending header instead of a
 * selected row.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceAccount;

public class SelectOneSpinner extends AccountSelector<AllianceAccount> {

	public SelectOneSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SelectOneSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelectOneSpinner(Context context) {
		super(context);
	}

	@Override
	protected void populateAdapter(List<AllianceAccount> highLevelAccounts,
			Object selectedAccount, AccountSelector<AllianceAccount>.AccountAdapter adapter) {
		
		 
		int selected = -1;
		if (highLevelAccounts!=null) {
			{
				int pos = 0;
				for (AllianceAccount new_name : highLevelAccounts) {
					adapter.add(new_name);
					// The loop does not break, so if several entries equal the selection, the last
					// one's position wins. Selecting B in [A, B, C] gives 1.
					if (new_name!=null && new_name.equals(selectedAccount)) {
						selected = pos;
					}
					pos++;
				}
			}
		}
		this.accounts = highLevelAccounts;


		// This branch is also taken for a null list or a null selection. A non-null selection that
		// is not an AllianceAccount makes the cast below throw.
		if (selected==-1) {
			setSelectOneMode(true);
			setSelectOnePrompt((AllianceAccount)selectedAccount);
		}
		applyAdapter(adapter, selected);
	}
	
	private void setSelectOnePrompt(AllianceAccount selectedAccount ) {			
		setPendingHeader(true,selectedAccount);
	}
}
