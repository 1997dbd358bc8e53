/*
 * Sectioned adapter for the bill-pay entity list that holds a single BillerListAdapter section
 * built from the given PaymentItem list, with separators off. replaceEntities rebuilds that
 * section and records whether the list was empty. dropSectionWhenBlank combines that record with
 * the header and empty-message flags to decide whether the section is dropped. The add-biller
 * button row checks confirmLeaving before it starts the biller lookup.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.billpay.BillPayAllBillsFragment;
import com.fenratia.mobile.activity.billpay.BillPaySelectEntityActivity;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.widget.SectionedAdapter;

import java.util.List;

public class EntityAdapter extends SectionedAdapter
{
    public final static int
        VIEW_TYPE_HEADER = 2,
        VIEW_TYPE_ROW = 3,
        VIEW_TYPE_FOOTER = 4,
        VIEW_TYPE_ADD_BUTTON = 5;

    /**
     * Row that holds the add-biller button; the holder stores itself as the row's tag.
     */
    public static class AddBillerRow implements View.OnClickListener
    {
        private LinearLayout rowView;
        private ActivityView activity;
        private Button addButton;

        public AddBillerRow( ViewGroup parent, ActivityView activity )
        {
            LayoutInflater inflater = LayoutInflater.from( parent.getContext() );

            rowView = (LinearLayout)inflater.inflate(
                R.layout.widget_billpay_add_biller_button_row, parent, false );

            rowView.setTag( this );

            this.activity = activity;

            addButton = (Button)rowView.findViewById( R.id.billpay_add_biller_button );
            com.appdynamics.eumagent.runtime.r.a( addButton, this );
        }

        public void setButtonEnabled( boolean enabled )
        {
            addButton.setEnabled( enabled );
        }

        public View getView()
        {
            return rowView;
        }

        @Override
        public void onClick( View view )
        {
            // The lookup starts only when confirmLeaving returns false.
            if ( !BillPaySelectEntityActivity.confirmLeaving(
                activity, R.string.billpay_addBiller_unavailable ) )
            {
                BillPayAllBillsFragment.startBillerLookup( activity.getActionBarHelper() );
            }
        }
    }

    private ActivityView activity4;

    private boolean headerVisible = true;
    private boolean emptyMessageVisible = true;
    /**
     * True until replaceEntities receives a non-empty list; it is set from the result of
     * rebuildEntries.
     */
    private boolean empty = true;

    public EntityAdapter( ActivityView activity4 )
    {
        super( activity4.getActionBarHelper() );
        this.activity4 = activity4;
        setSeparatorsEnabled( false );
        setLeadingSeparator( false );
    }

    @Override
    public int getViewTypeCount()
    {
        return 5;
    }

    /**
     * Returns true when the new list was null or empty.
     */
    public boolean replaceEntities( List<PaymentItem> entities )
    {
        boolean rv = rebuildEntries( entities );
        empty = rv;
        // Checked again after the rebuild, because the freshly added section may need dropping
        // under the current flags.
        dropSectionWhenBlank();

        notifyDataSetChanged();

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
        // Sections are dropped only while the list is empty and either the header or the empty
        // message is hidden. Turning a flag back on does not restore them; only another
        // replaceEntities builds the section again.
        if ( empty && !( headerVisible && emptyMessageVisible ) )
        {
            clearSections();
            notifyDataSetChanged();
        }
    }

    public void clearEntries()
    {
        clearSections();
        this.notifyDataSetChanged();
    }

    @Override
    public int countItems()
    {
        // Reports one position more than the superclass count: 4 section rows give 5.
        return super.countItems() + 1;
    }

    @Override
    protected int getSectionViewType(int position)
    {
        // Every position passed here gets the footer view type.
        return VIEW_TYPE_FOOTER;
    }

    @Override
    protected View getSectionView( int position, View convertView, ViewGroup parent )
    {
        // A new add-biller row is built only when there is no view to recycle; a recycled view is
        // returned unchanged.
        if ( convertView == null )
        {
            // create view

            final AddBillerRow item = new AddBillerRow( parent, activity4 );

            convertView = item.getView();
        }
        else
        {
            AddBillerRow row = (AddBillerRow)convertView.getTag();
        }

        return convertView;
    }

    protected boolean rebuildEntries( List<PaymentItem> entities )
    {
        boolean rv = true;

        // Clears the old sections before adding the new one, so sections do not pile up across
        // rebuilds.
        clearEntries();

        BillerListAdapter section = new BillerListAdapter(
                activity4.getActionBarHelper(),
                getInflater() );

        // The section is added even for an empty list, so its header and empty row can still
        // appear.
        addSection( section );

        if ( entities != null
                && entities.size() != 0 )
        {
            for ( PaymentItem entity : entities )
            {
                section.addBiller( entity );
            }

            rv = false;
        }

        return rv;
    }

}
