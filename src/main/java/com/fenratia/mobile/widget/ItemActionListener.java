package com.fenratia.mobile.widget;

import com.fenratia.mobile.account.Account2;

/**
 * Listener interface for handling actions on list items.
 */
public interface ItemActionListener {

    /**
     * Call when the action is pressed.
     * 
     * @param account
     *            associated with the cell.
     */
    void onItemAction(Account2 account, int position);
}
