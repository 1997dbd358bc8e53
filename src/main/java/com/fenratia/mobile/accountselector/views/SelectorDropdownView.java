/*
 * Shows the current account and opens a selection dialog when tapped, in a compact or a full-width
 * layout. The host must be a BaseActivity, which supplies the shared AllianceRepository holding
 * the selected and primary accounts. setAccounts must run before any tap or setAccountNotifier
 * call, because it creates the AccountSelectorHelper both use. It also wires in a
 * DropdownSelectionListener, which rebinds this view and updates the model when the dialog reports
 * a choice.
 */
package com.fenratia.mobile.accountselector.views;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.accountselector.AccountSelectionListener;
import com.fenratia.mobile.accountselector.AccountSelectorDialog;
import com.fenratia.mobile.accountselector.model.AccountSelectorHelper;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.state.ViewState;

import java.util.List;

public class SelectorDropdownView extends RelativeLayout implements View.OnClickListener
{
    private BaseActivity activity;

    // = account name
    private TextView nameView;
    // = account number
    private TextView numberView;
    private RelativeLayout backgroundLayout;

    private AccountSelectorHelper selectorHelper;
    /**
     * In full mode a different layout is used, the number text is never set and the background is
     * never tinted.
     */
    private boolean fullMode;

    /**
     * Package-private so DropdownSelectionListener can set the primary account after a pick.
     */
    AllianceRepository selectionModel;


    public SelectorDropdownView( final Context context, final AttributeSet attrs, final int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        this.initView( context, false );
    }


    public SelectorDropdownView( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        this.initView( context, false );
    }


    public SelectorDropdownView( final Context context )
    {
        super( context );


        this.initView( context, false );
    }


    public SelectorDropdownView( final Context context, final boolean aFullMode )
    {
        super( context );


        this.initView( context, aFullMode );
    }


    private void initView( final Context context, final boolean aFullMode )
    {
        // The cast requires a BaseActivity context; any other context fails here with a
        // ClassCastException.
        this.activity = (BaseActivity) this.getContext();
        this.bindSelectionModel();
        this.fullMode = aFullMode;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        final View view;

        if( fullMode )
        {
            // Inflating into this view with attachToRoot true returns this view, so the lookups
            // below search its new children.
            view = inflater.inflate( R.layout.accountselector_dropdown_full_view_layout, this, true );
        }
        else
        {
            view = inflater.inflate( R.layout.accountselector_dropdown_regular_view_layout, this, true );
        }

        this.backgroundLayout = (RelativeLayout) view.findViewById( R.id.account_dropdown_background );

        this.nameView = (TextView) view.findViewById( R.id.account_name );

        this.numberView = (TextView) view.findViewById( R.id.account_number );

        r.a( this.backgroundLayout, this );
    }


    private void bindSelectionModel()
    {

        this.selectionModel = this.activity.getInstance3( ViewState.class ).getResult();
    }


    public void setAccountNotifier( final AccountSelectionListener listener )
    {
        this.selectorHelper.setPrimaryListener( listener );
    }


    /**
     * A null account shows a generic title chosen by accountType: 2 gives the bank title and
     * anything else gives the brokerage title. The number text and background keep their previous
     * state.
     */
    public void bindAccount( final Account2 account, final int accountType )
    {
        if( account != null )
        {
            this.nameView.setText( account.getNumber() );

            if( !this.fullMode )
            {
                this.numberView.setText( account.getLabel() );
            }

            this.applyTypeBackground( account.getType() );

        }
        else
        {
            int labelId = R.string.widget_selector_brokerage_title;

            // type 2 is a bank account
            if( accountType == 2 )
            {
                labelId = R.string.widget_selector_bank_title;
            }

            this.nameView.setText( labelId );
        }
    }


    /**
     * Returns a colour resource id, not a resolved colour, so callers still resolve it against a
     * Context.
     */
    public static int getAccountTypeColor( final int type )
    {
        int colorRes = R.color.color_brokerage_account;

        switch( type )
        {
            case 2:
                colorRes = R.color.color_schwab_bank_account;
                break;
        }

        return colorRes;
    }


    public AccountSelectorHelper getSelectorHelper()
    {
        return this.selectorHelper;
    }


    public void setAccounts( final List<Account2> accounts, final Account2 appContextAccount )
    {
        // Each call replaces the helper, so any listener given to setAccountNotifier earlier must
        // be set again.
        this.selectorHelper = new AccountSelectorHelper( accounts );
        this.selectorHelper.setFullScreen( this.fullMode );
        this.selectorHelper.setSecondaryListener( this.selectionListener );

        if( appContextAccount != null )
        {
            this.bindAccount( appContextAccount, appContextAccount.getType() );
        }
        else if( accounts != null && accounts.size() > 0 )
        {
            this.bindAccount( appContextAccount, accounts.get( 0 ).getType() );
        }

        this.selectionModel.setPrimaryAccount( appContextAccount );
    }


    public void applyTypeBackground( final int type )
    {
        if( !this.fullMode )
        {
            switch( type )
            {
                case 2:

                    this.backgroundLayout.setBackgroundColor( ContextCompat.getColor( this.getContext(), R.color.color_schwab_bank_account ) );
                    break;

                default:
                    this.backgroundLayout.setBackgroundColor( ContextCompat.getColor( this.getContext(), R.color.color_brokerage_account ) );
                    break;
            }
        }
    }

    /**
     * Field initializers run before any constructor body, so this listener exists by the time
     * setAccounts reads it.
     */
    private AccountSelectionListener selectionListener = new DropdownSelectionListener( this );




    @Override
    public void onClick( final View v )
    {
        // Copies the model's current selection into the helper first, so the dialog opens with the
        // latest choice marked.
        this.selectorHelper.setSelectedAccount( this.selectionModel.getSelectedAccount() );
        final AccountSelectorDialog dialog = AccountSelectorDialog.newInstance( this.getSelectorHelper() );
        dialog.show( this.activity.getFragmentManager(), "AccountSelector" );
    }
}
