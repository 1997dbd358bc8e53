package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;

import com.fenratia.mobile.activity.billpay.EBillSelectionListener;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

/**
 * Single-section adapter for scheduled payments.
 */
public class PaymentListAdapter extends SectionedAdapter
{
    public final static int
        VIEW_TYPE_HEADER = 2,
        VIEW_TYPE_ROW = 3,
        VIEW_TYPE_FOOTER = 4;

    EBillSelectionListener controller;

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
        boolean rv = rebuildItems( items );

        this.notifyDataSetChanged();

        return rv;
    }

    public void clearItems()
    {
        clearSections();
        this.notifyDataSetChanged();
    }

    /**
     * The section is always added, even for a null or empty list. Returns true only when nothing
     * was added, so an empty list gives true and one item gives false.
     */
    protected boolean rebuildItems( List<ScheduledPayment> items )
    {
        boolean rv = true;

        clearItems();

        ScheduledPaymentSection newSection = new ScheduledPaymentSection( controller, getInflater() );

        addSection( newSection );

        if ( items != null )
        {
            for ( ScheduledPayment item : items )
            {
                newSection.addPayment( item );

                rv = false;
            }
        }

        return rv;
    }
}
