/*
 * Lists billers as one section of a sectioned adapter. Position 0 is a header, followed by one row
 * per biller, or by a single empty row when there are no billers. getItemViewType chooses the kind
 * of row for each position, and getView builds or rebinds the matching view and hides the divider
 * on the last position. BillerRow holds the views of one biller row and rebinds them when the row
 * is recycled; tapping the row opens that biller's tab. Billers are only appended, through
 * addBiller.
 */
package com.fenratia.mobile.activity.billpay.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.BillPayAllBillsFragment;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;

public class BillerListAdapter extends OffsetPositionMapper
{
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Returns the live list rather than a copy, so a caller's changes show up in the adapter.
     */
    public ArrayList<PaymentItem> getBillers()
    {
        return billers;
    }
    private ArrayList<PaymentItem> billers;

    @Override
    public int getCount()
    {
        // One header row plus one row per biller, or one empty row. With 3 billers the count is 4.
        return 1 + Math.max( billers.size(), 1 );
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public Object getItem( int position )
    {
        // The header and the empty row return null; every other position is offset by one into billers.
        return ( position == 0 || getBillers().isEmpty() ) ? null : getBillers().get( position - 1 );
    }

    public BillerListAdapter( Activity parentActivity, LayoutInflater builder )
    {
        activity = parentActivity;
        inflater = builder;
        billers = new ArrayList<PaymentItem>();
    }

    public void addBiller( PaymentItem biller )
    {
        billers.add( biller );
    }

    @Override
    public View getView( int i, View view, ViewGroup viewGroup )
    {
        // Type 1 is a biller row, type 2 the header and type 3 the empty row, as chosen by
        // getItemViewType.
        switch ( getItemViewType( i ) )
        {
            case 1:
                // get biller info
                final PaymentItem biller = billers.get( i - 1 );

                if ( view == null )
                {
                    // create view
                    final BillerRow item = new BillerRow( viewGroup, biller );
                    view = item.getView();
                }
                else
                {
                    // A recycled biller row carries its BillerRow as its tag, set in the BillerRow
                    // constructor, so it can be rebound without inflating again.
                    BillerRow billerItem = (BillerRow)view.getTag();
                    billerItem.bind( biller );
                }
                break;

            case 2:

                if( view == null )
                {
                    view = inflater.inflate( R.layout.widget_billpay_allbills_billers_row_header, viewGroup, false );
                }

                // Column titles show only when there is at least one biller.
                view.findViewById( R.id.billpay_row_header_titles ).setVisibility(
                        ( billers.size() == 0 ) ? View.GONE : View.VISIBLE );
                break;

            case 3:
                // The empty row is inflated anew on every call; a view passed in for reuse is
                // ignored.
                view = new EmptyRow( viewGroup ).getView();
                break;

            default:
                throw new ArrayIndexOutOfBoundsException( i );
        }

        // With 3 billers the count is 4, so position 3, the last biller, loses its divider; with
        // no billers, the empty row at position 1 loses it. The count is always at least 2, so the
        // header is never last, but the biller row and empty row layouts must both contain
        // ebill_divider or findViewById returns null here.
        if( i == getCount() - 1 )
        {
            view.findViewById( R.id.ebill_divider ).setVisibility( View.GONE );
        }
        return view;
    }

    @Override
    public int getItemViewType( int i )
    {
        // Position 0 is always the header; after it, the empty row appears only when there are no
        // billers.
        int rv;

        if ( i == 0 )
        {
            rv = 2;
        }
        else if ( billers == null ||
                billers.size() < 1 )
        {
            rv = 3;
        }
        else
        {
            rv = 1;
        }

        return rv;
    }

    /**
     * Holds the views of one biller row and the biller currently bound to it.
     */
    public class BillerRow implements View.OnClickListener
    {
        private ViewGroup rowView;
        private TextView nameView;
        private TextView nicknameView;
        private TextView accountNumberView;
        private TextView amountView;
        private TextView dateView;
        private TextView moreView;
        private PaymentItem biller;

        public View getView()
        {
            return rowView;
        }

        public BillerRow( ViewGroup parent, PaymentItem biller )
        {
            rowView = (ViewGroup) inflater.inflate( R.layout.widget_billpay_allbills_billers_row, parent, false );
            // Tagging the row with this holder lets getView rebind a recycled view.
            rowView.setTag( this );

            ClickableSection highlight = (ClickableSection)rowView.findViewById( R.id.widget_billpay_allbills_billers_row );

            nameView = (TextView)highlight.findViewById( R.id.billpay_allbills_billers_name );
            nicknameView = (TextView)highlight.findViewById( R.id.billpay_allbills_billers_nickname );
            accountNumberView = (TextView)highlight.findViewById( R.id.billpay_allbills_billers_accountNumber );
            amountView = (TextView)highlight.findViewById( R.id.billpay_allbills_billers_amount );
            dateView = (TextView)highlight.findViewById( R.id.billpay_allbills_billers_date );
            moreView = (TextView)highlight.findViewById( R.id.billpay_allbills_billers_more );

            com.appdynamics.eumagent.runtime.r.a( highlight, this );

            bind( biller );
        }

        /**
         * Each optional field is hidden when empty or null and shown again otherwise, because a
         * recycled row may still show the state of an earlier biller.
         */
        public void bind( PaymentItem rowBiller )
        {
            biller = rowBiller;

            nameView.setText( rowBiller.getName() );

            String nickname = rowBiller.getNickname();

            if ( TextUtils.isEmpty( nickname ) )
            {
                nicknameView.setVisibility( View.GONE );
            }
            else
            {
                nicknameView.setVisibility( View.VISIBLE );

                nicknameView.setText( nickname );
            }

            String accountNumber = rowBiller.getAccountNumber();

            if ( TextUtils.isEmpty( accountNumber ) )
            {
                accountNumberView.setVisibility( View.GONE );
            }
            else
            {
                accountNumberView.setVisibility( View.VISIBLE );

                accountNumberView.setText( accountNumber );
            }

            if ( rowBiller.getDueDate() == null )
            {
                dateView.setVisibility( View.GONE );
            }
            else
            {
                dateView.setVisibility( View.VISIBLE );

                dateView.setText( FormatUtils.formatDateYear( rowBiller.getDueDate() ) );
            }

            if ( rowBiller.getAmountDue() == null )
            {
                amountView.setVisibility( View.GONE );
            }
            else
            {
                amountView.setVisibility( View.VISIBLE );

                TextFormatter.setDecimalDisplay( amountView, rowBiller.getAmountDue() );
            }

            Integer more = rowBiller.getPendingPaymentCount();

            // A pending count of 2 is shown through the pending-more string with 2 as its
            // argument. A null, zero or negative count hides the view and clears its text.
            if ( more != null && more > 0 )
            {
                moreView.setVisibility( View.VISIBLE );
                String text = moreView.getResources().getString( R.string.billpay_allbills_biller_pending_more, more );
                moreView.setText( text );
            }
            else
            {
                moreView.setVisibility( View.GONE );
                moreView.setText( null );
            }
        }

        @Override
        public void onClick( View view )
        {
            // Uses the biller last passed to bind, so a recycled row opens the biller it currently
            // shows.
            BillPayAllBillsFragment.startBillerTab( activity, biller );
        }
    }

    /**
     * Inflates the placeholder shown in place of biller rows when the list is empty.
     */
    public class EmptyRow
    {
        View rowView;
        public EmptyRow( ViewGroup parent )
        {
            rowView = inflater.inflate( R.layout.widget_billpay_allbills_billers_emptyrow, parent, false );
            rowView.setTag( this );
        }

        public View getView()
        {
            return rowView;
        }
    }
}
