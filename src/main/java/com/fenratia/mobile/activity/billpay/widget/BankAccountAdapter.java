/*
 * Sectioned adapter that splits a list of bank accounts into AccountSection groups by account
 * type, with separators turned off. updateAccounts rebuilds every section from scratch and then
 * notifies listeners.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;

import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

public class BankAccountAdapter extends SectionedAdapter
{
    public final static int
        VIEW_TYPE_HEADER = 2,
        VIEW_TYPE_ROW = 3;

    public BankAccountAdapter( Activity activity )
    {
        super( activity );
        separatorsEnabled = false;
    }


    @Override
    public int getViewTypeCount()
    {
        return 3;
    }


    public void updateAccounts( List<AccountItem> accounts )
    {
        buildSections( accounts );
        this.notifyDataSetChanged();
    }

    public void clearItems()
    {
        clearSections();
        notifyDataSetChanged();
    }

    protected void buildSections( List<AccountItem> accounts )
    {
        // Drops the old sections first, so repeated calls never pile up accounts; a null list
        // leaves no sections.
        clearItems();

        if ( accounts != null )
        {
            AccountSection currentSection = (AccountSection)getCurrentSection();

            int currentAcctType = -1;

            for ( AccountItem account : accounts )
            {
                int acctType = account.getType();

                // Only consecutive accounts of the same type share a section: types 1, 1, 2 give
                // two sections of sizes 2 and 1, while 1, 2, 1 give three sections.
                if ( ( currentSection == null ) || ( acctType != currentAcctType ) )
                {
                    currentSection = new AccountSection( getActivity().getResources(), getInflater(), acctType );

                    currentAcctType = acctType;

                    addSection( currentSection );
                }

                currentSection.addAccount( account );
            }
        }
    }
}
