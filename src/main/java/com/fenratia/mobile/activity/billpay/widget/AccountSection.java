/*
 * Lists the bank accounts of one section in a sectioned account picker, with header text read from
 * a string resource. Accounts are appended through addAccount. Each position maps straight to an
 * index in that list, for getItem and for getView alike.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.widget.AccountSelectorItem;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;

public class AccountSection extends OffsetPositionMapper
{
    private ArrayList<AccountItem> accounts;

    private String headerText;

    private static String getHeaderString( Resources resources, int acctType )
    {
        return resources.getString(
            R.string.widget_billpay_accounts_row_header_bank );
    }

    String getHeaderText()
    {
        return headerText;
    }

    public ArrayList<AccountItem> getAccounts()
    {
        return accounts;
    }

    @Override
    public int getCount()
    {
        // getViewTypeCount returns 0, so the count equals the number of accounts; with 3 accounts
        // it is 3.
        return accounts.size() + getViewTypeCount();
    }

    @Override
    public int getViewTypeCount()
    {
        return 0;
    }

    @Override
    public Object getItem( int position )
    {
        return getAccounts().get( position );
    }

    public AccountSection( Resources resources, LayoutInflater inflater, int acctType )
    {
        headerText = getHeaderString( resources, acctType );

        accounts = new ArrayList<AccountItem>();
    }

    public void addAccount( AccountItem acct )
    {
        accounts.add( acct );
    }

    @Override
    public View getView( int i, View view, ViewGroup viewGroup )
    {
        // An index outside the list makes the ArrayList throw IndexOutOfBoundsException.
        final AccountItem acct = getAccounts().get( i );

        if ( view == null )
        {
            // create view

            final AccountSelectorItem item
                = new AccountSelectorItem( viewGroup, acct, true );

            view = item.getView();
        }
        else
        {
            // A recycled view must carry its AccountSelectorItem as its tag, or this cast fails;
            // rebinding lets the same row show a different account.
            AccountSelectorItem selectorItem
                = (AccountSelectorItem) view.getTag();

            selectorItem.bind( acct );
        }

        return view;
    }

    @Override
    public int getItemViewType( int index )
    {
        // Every row reports view type 1.
        return 1;
    }
}
