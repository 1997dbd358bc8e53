/*
 * Handles a tap on one account row by forwarding the tapped view and that row's account to the
 * list's ItemTouchListener.
 */
package com.fenratia.mobile.accountselector.views;

import android.view.View;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;

class RowClickListener implements View.OnClickListener
{
    final AccountRowViewHolder viewHolder;
    final ItemTouchListener callback;
    final Account2 account;


    RowClickListener( final AccountRowViewHolder aViewHolder, final ItemTouchListener aCallback, final Account2 anAccount )
    {
        this.viewHolder = aViewHolder;
        this.callback = aCallback;
        this.account = anAccount;
    }


    @Override
    public void onClick( final View v )
    {
        // With a null callback, taps on the row do nothing.
        if( callback != null )
        {
            callback.onItemTouch( v, account );
        }
    }
}
