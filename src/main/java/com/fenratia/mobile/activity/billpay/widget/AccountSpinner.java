/*
 * Account selector for bill pay that shows accounts grouped into sections. setAccounts sorts the
 * list, refills a flat AccountAdapter through populateAdapter, and rebuilds a BankAccountAdapter's
 * sections. It then installs the sectioned adapter as the dropdown.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.widget.AccountSelector;

import java.util.Collections;
import java.util.List;

public class AccountSpinner extends AccountSelector<AccountItem>
{
    private AccountAdapter dropdownAdapter;
    private BankAccountAdapter sectionAdapter;

    public AccountSpinner( Context context )
    {
        super( context );
    }

    public AccountSpinner( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    public AccountSpinner( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
    }

    @Override
    public void setAccounts( List<AccountItem> accounts, Account2 account )
    {
        if ( accounts != null )
        {
            // Sorts the caller's list in place. BankAccountAdapter starts a new section whenever
            // the type changes between neighbouring accounts, so the grouping depends on the order
            // this sort produces.
            Collections.sort( accounts );
        }

        // The context must be an Activity, or this cast throws ClassCastException.
        Activity context = (Activity)getContext();

        // Both adapters are created on the first call and reused after that; the flat one is
        // cleared before it is refilled.
        if ( dropdownAdapter == null )
        {
            dropdownAdapter = new AccountAdapter( context, selectedItemLayout );

            dropdownAdapter.setDropDownViewResource( dropDownItemLayout );
        }
        else
        {
            dropdownAdapter.clear();
        }

        if ( sectionAdapter == null )
        {
            sectionAdapter = new BankAccountAdapter( context );
        }

        sectionAdapter.updateAccounts( accounts );

        populateAdapter( accounts, account, dropdownAdapter );

        setDropdownAdapter( sectionAdapter );
    }
}
