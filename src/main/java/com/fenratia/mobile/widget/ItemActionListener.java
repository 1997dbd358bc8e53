package com.fenratia.mobile.widget;

import com.fenratia.mobile.format.model.Account;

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
    void onItemAction(Account account, int position);
}
