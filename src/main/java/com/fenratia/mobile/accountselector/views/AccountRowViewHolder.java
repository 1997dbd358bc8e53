/*
 * Inflates and fills one row of the account picker list, either a section header or an account
 * card. create picks the layout from the view type and stores that type, so bind later fills the
 * matching views. For an account row, bind reads the account at the given position and sets its
 * texts. It colours a side indicator by account type and shows the selected mark by comparing with
 * the previously chosen account. It also attaches a RowClickListener that reports the tapped
 * account to the supplied callback.
 */
package com.fenratia.mobile.accountselector.views;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;

import java.util.List;

public class AccountRowViewHolder extends RecyclerView.ViewHolder
{

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ROW = 1;

    /**
     * Fixed at construction, so bind can tell header holders from row holders each time the holder
     * is reused for another position.
     */
    private int viewType;


    public static AccountRowViewHolder create( final Context context, final ViewGroup parent, final int viewType )
    {
        int layoutId = 0;

        switch( viewType )
        {
            case TYPE_HEADER:
                layoutId = R.layout.accountselector_row_header;
                break;

            case TYPE_ROW:
                layoutId = R.layout.accountselector_row;
                break;
        }

        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the root's layout parameters resolve against it.
        final View v = LayoutInflater.from( context ).inflate( layoutId, parent, false );

        return new AccountRowViewHolder( v, viewType );
    }


    private AccountRowViewHolder( final View itemView, final int viewType )
    {
        super( itemView );
        this.viewType = viewType;
    }






    /**
     * sectionTitle is read only by header holders and the remaining arguments only by row holders.
     * position indexes accounts directly, so the caller must pass the account's index in that
     * list.
     */
    public void bind( final String sectionTitle, final Account2 previouslySelectedAccount, final List<Account2> accounts, int position, final ItemTouchListener callback )
    {
        switch( this.viewType )
        {
            case TYPE_HEADER:

                final TextView sectionHeader = (TextView) this.itemView.findViewById( R.id.section_header );
                sectionHeader.setText( sectionTitle );
                break;

            case TYPE_ROW:

                final Account2 account = accounts.get( position );

                final CardView selectorRowCardView = (CardView) this.itemView.findViewById( R.id.selector_row );
                selectorRowCardView.setCardElevation( 10f );
                final TextView accountNickName = (TextView) this.itemView.findViewById( R.id.account_nick_name );
                final TextView accountId = (TextView) this.itemView.findViewById( R.id.account_id );
                final TextView accountBalance = (TextView) this.itemView.findViewById( R.id.account_balance );

                accountNickName.setText( account.getNumber() );
                accountId.setText( account.getLabel() );

                this.bindAccountTypeIndicator( account );
                this.bindSelectedIndicator( account, previouslySelectedAccount );

                final RowClickListener rowClickListener = new RowClickListener( this, callback, account );
                r.a( this.itemView, rowClickListener );

                break;
        }
    }

    /**
     * The indicator is made visible on every bind, then given one of two colours, e.g. type 1 or
     * any other non-2 type resolves to color_brokerage_account.
     */
    private void bindAccountTypeIndicator( final Account2 account )
    {
        final View accountTypeIndicator = this.itemView.findViewById( R.id.account_type_indicator );
        accountTypeIndicator.setVisibility( View.VISIBLE );

        // type 2 is a bank account
        if( account.getType() == 2 )
        {
            int colorRes = R.color.color_schwab_bank_account;
            final int bgColor = ContextCompat.getColor( this.itemView.getContext(), colorRes );
            accountTypeIndicator.setBackgroundColor( bgColor );
        }
        else
        {
            int colorRes = R.color.color_brokerage_account;
            final int bgColor = ContextCompat.getColor( this.itemView.getContext(), colorRes );
            accountTypeIndicator.setBackgroundColor( bgColor );
        }
    }


    /**
     * Rows are marked when getName2 matches the selected account's ignoring case, so "abc" and
     * "ABC" count as the same. INVISIBLE rather than GONE keeps the indicator's space, so rows
     * line up either way.
     */
    private void bindSelectedIndicator( final Account2 account, final Account2 selectedAccount )
    {
        // With no account or no prior selection, the indicator keeps whatever visibility it
        // already had.
        if ((account == null)||(selectedAccount == null)) {return;}
        final View accountSelectedIndicator = this.itemView.findViewById( R.id.account_selected_indicator );

        if( account.getName2().equalsIgnoreCase( selectedAccount.getName2() ) )
        {
            accountSelectedIndicator.setVisibility( View.VISIBLE );
        }
        else
        {
            accountSelectedIndicator.setVisibility( View.INVISIBLE );
        }
    }
}
