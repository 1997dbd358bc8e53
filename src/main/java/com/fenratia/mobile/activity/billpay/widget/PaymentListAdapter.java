/*
 * Sectioned adapter that shows scheduled eBill payments in a single AllBillsAdapter section, which
 * receives the EBillSelectionListener passed in. replaceItems rebuilds that section and records
 * whether the list was empty. The header and empty-message setters drop the section when the list
 * is empty and either of them is hidden.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;

import com.fenratia.mobile.activity.billpay.EBillSelectionListener;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

public class PaymentListAdapter extends SectionedAdapter
{
    public final static int
        VIEW_TYPE_HEADER = 2,
        VIEW_TYPE_ROW = 3,
        VIEW_TYPE_FOOTER = 4;

    EBillSelectionListener controller;

    private boolean headerVisible = true;
    private boolean emptyMessageVisible = true;
    private boolean empty = true;

    public PaymentListAdapter( Activity activity, EBillSelectionListener callback )
    {
        super( activity );

        controller = callback;

        setSeparatorsEnabled( false );

        setLeadingSeparator( false );
    }

    @Override
    public int getViewTypeCount()
    {
        return 4;
    }

    public boolean replaceItems( List<ScheduledPayment> items )
    {
        // This does not re-check the visibility flags; a section built from an empty list is
        // dropped only when one of the setters runs afterwards.
        boolean rv = rebuildItems( items );
        empty = rv;

        this.notifyDataSetChanged();

        return rv;
    }

    /**
     * Without its header or its empty message an adapter that holds no rows shows nothing at
     * all; with rows, the section stays as built.
     */
    public void setHeaderVisible( boolean visible )
    {
        headerVisible = visible;
        dropSectionWhenBlank();
    }

    public void setEmptyMessageVisible( boolean visible )
    {
        emptyMessageVisible = visible;
        dropSectionWhenBlank();
    }

    private void dropSectionWhenBlank()
    {
        // Once dropped, the section comes back only through another replaceItems call.
        if ( empty && !( headerVisible && emptyMessageVisible ) )
        {
            clearSections();
            notifyDataSetChanged();
        }
    }

    public void clearItems()
    {
        clearSections();
        this.notifyDataSetChanged();
    }

    protected boolean rebuildItems( List<ScheduledPayment> items )
    {
        boolean rv = true;

        clearItems();

        AllBillsAdapter newSection = new AllBillsAdapter( controller, getInflater() );

        addSection( newSection );

        if ( items != null )
        {
            for ( ScheduledPayment item : items )
            {
                newSection.addEbill( item );

                // Any single item makes the result false; a null or empty list returns true.
                rv = false;
            }
        }

        return rv;
    }
}
