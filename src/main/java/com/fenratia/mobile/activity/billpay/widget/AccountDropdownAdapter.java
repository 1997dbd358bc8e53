package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;

import com.fenratia.mobile.retail.billpay2.AccountOption;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

/**
 * AccountDropdownAdapter holds the account options shown in the bill pay account dropdown.
 */
public class AccountDropdownAdapter extends SectionedAdapter {

    /**
     * View type for section headers.
     */
    public static final int VIEW_TYPE_HEADER = 2;

    /**
     * View type for account rows.
     */
    public static final int VIEW_TYPE_ROW    = 3;


    /**
     * Convenience constructor
     * 
     * @param activity - the activity
     */
    public AccountDropdownAdapter(Activity activity) {
        super(activity);

        this.separatorsEnabled = false;
    }

    /**
     * @return The number of view types.
     */
    @Override
    public int getViewTypeCount() {
        // Fixed at 3 view types.
        return 3;
    }

    /**
     * Same as <code>rebuildAccounts(accounts)</code> followed by <code>notifyDataSetChanged()</code>.
     * 
     * @param accounts - the list of available options
     */
    public void setAccounts(List<AccountOption> accounts) {
        rebuildAccounts(accounts);

        notifyDataSetChanged();
    }

    /**
     * Removes all data from the adapter and notifies any observers of the change.
     */
    public void clearAccounts() {
        clearSections();

        notifyDataSetChanged();
    }
    
    /**
     * Does the following steps:
     * <ul>
     * <li>Removes old data</li>
     * <li>Append the new data to the adapter (data set is not invalidated)</li>
     * </ul>
     * 
     * @param accounts - the list of available options
     */
    protected void rebuildAccounts(List<AccountOption> accounts) {
    	// clearAccounts notifies observers too, so setAccounts notifies twice.
    	clearAccounts();

    	// A null list leaves no sections at all. An empty list still adds one empty section.
    	if (accounts != null) {
	        // AccountOptionsAdapter ignores the resources it is given.
	        AccountOptionsAdapter section = new AccountOptionsAdapter(this.getActivity().getResources());
	        
	        // The section is added before it is filled. Later addAccount calls append to the list
	        // it reads from.
	        addSection(section);
	        
	        for (AccountOption option : accounts) {
	        	section.addAccount(option);
	        }
    	}
    }
}
