package com.fenratia.mobile.activity.billpay.widget;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.retail.billpay2.AccountOption;
import com.fenratia.mobile.widget.AccountSelectorItem;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;

/**
 * AccountOptionsAdapter is the section holding the account options of the bill pay account dropdown.
 */
public class AccountOptionsAdapter extends OffsetPositionMapper {

    /**
     * getAccounts returns this same list.
     */
    private ArrayList<AccountOption> accounts;

    /**
     * Convenience constructor
     * 
     * @param res - resources (not used)
     */
    public AccountOptionsAdapter(Resources res) {
        super();

        this.accounts = new ArrayList<AccountOption>();
    }

    /**
     * Get the current list of accounts added to the list.
     */
    public ArrayList<AccountOption> getAccounts() {
    	return this.accounts;
    }
    
    /**
     * This section has no header or empty row, so every position is an account.
     */
    @Override
    public int getCount() {
        return (this.accounts.size());
    }
    
    @Override
    public Object getItem(int position) {
    	// Positions index the list directly. An out-of-range position throws
    	// IndexOutOfBoundsException.
    	return this.getAccounts().get(position);
    }

    /**
     * Add an account option to the list of Accounts.
     * 
     * @param account - the option to add
     */
    public void addAccount(AccountOption account) {
    	this.accounts.add(account);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	AccountOption account = this.getAccounts().get(position);

        if (convertView == null) {
            // Reuse casts the recycled view's tag to AccountSelectorItem.
            convertView = (new AccountSelectorItem(parent, account, true)).getView();
        } else {
            ((AccountSelectorItem) convertView.getTag()).bind(account);
        }

        return convertView;
    }

	@Override
	public int getItemViewType(int position) {
		// Every row has the same type.
		return 1;
	}
}
