/*
 * Shows one explanatory message in the Remote Deposit Capture flow, chosen by the messageId and
 * mode that the launch screen puts in its intent. onCreate sets the layout and binds the title and
 * body views. populateMessage then passes mode to onStatusChanged, loads the bank or brokerage
 * disclosures into the disclosures widget, and fills the views from a switch over the RdcConstants
 * message ids. The views must be bound before populateMessage runs, since it writes to them.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.widget.AccountSelectionCallback;
import com.fenratia.mobile.widget.Disclosures;

/**
 * Displays a message to the user when an error occurs or if there
 * is some other issue with enrolling/interacting with the rdc feature
 * set.
 */
public class RdcMessageActivity extends RdcDepositBaseActivity {

    /**
     * The labels match the "mode" and "messageId" extras that RdcLaunchActivity writes; mode is
     * marked required and starts at 0.
     */
    @FieldLabel( label = "mode", required = true )
    private int mode = 0;
    @FieldLabel( label = "messageId" )
    private int messageId;

    @Inject
    private PageState userSession;

    @Inject
    private AccountSelectionCallback disclosuresWidget;

    private TextView titleView;
    private TextView bodyView;

    /** {@inheritDoc} */
    @Override
    public void onCreate( final Bundle instance )
    {
        super.onCreate( instance );
        setContentView( R.layout.activity_rdc_message_layout );
        bindViews();
        populateMessage();
    }

    /**
     * binds the incoming views
     */
    private void bindViews()
    {
        titleView = (TextView) findViewById( R.id.rdc_message_title );
        bodyView = (TextView) findViewById( R.id.rdc_message_body );
    }

    /**
     * populates the message screen based on the message id
     */
    private void populateMessage()
    {
        onStatusChanged( mode );

        // The disclosures view is bound into the widget before its selection is set.
        final Disclosures disclosures = (Disclosures) findViewById( R.id.disclosures );
        disclosuresWidget.bindSelection( disclosures );

        // MODE_BANK selects the bank disclosures, and every other mode the brokerage ones.
        if ( mode == RdcConstants.MODE_BANK )
        {
            disclosuresWidget.onSelectionChanged( R.array.disclosures_ids_mrdc_messages_bank, mode );
        }
        else
        {
            disclosuresWidget.onSelectionChanged( R.array.disclosures_ids_mrdc_messages_brokerage, mode );
        }

        // -1 marks no title, so an unknown messageId leaves the title view unchanged and sets an
        // empty body.
        int title = -1;
        String body = "";

        switch ( messageId )
        {
            case RdcConstants.MESSAGE_NO_CAMERA:
                title = R.string.rdc_message_error_noCamera_title;
                body = getString( R.string.rdc_message_error_noCamera_text );
                break;
            case RdcConstants.MESSAGE_NO_PRIMARY_EMAIL:
                title = R.string.rdc_message_error_noPrimaryEmail_title;
                body = getString( R.string.rdc_message_error_noPrimaryEmail_text );
                break;
            case RdcConstants.MESSAGE_NOT_ELIGABLE:
                title = R.string.rdc_message_error_notEligible_title;
                body = getString( R.string.rdc_message_error_notEligible_text );
                break;
            case RdcConstants.MESSAGE_PENDING:
                title = R.string.rdc_message_error_pending_title;
                // The pending and under-review texts take the session cursor as their format
                // argument.
                body = getString( R.string.rdc_message_error_pending_text, userSession.getCursor() );
                break;
            case RdcConstants.MESSAGE_NOT_ENROLLED:
                title = R.string.rdc_message_error_notEnrolled_title;
                body = getString( R.string.rdc_message_error_notEnrolled_text );
                break;
            case RdcConstants.MESSAGE_APP_UNDER_REVIEW:
                title = R.string.rdc_message_info_underReview_title;
                body = getString( R.string.rdc_message_info_underReview_text, userSession.getCursor() );
                break;
            case RdcConstants.MESSAGE_NO_ELIGIBLE_BANK_ACCCOUNTS:
                title = R.string.rdc_message_info_noEligibleBankAccounts_title;
                body = getString( R.string.rdc_message_info_noEligibleBankAccounts_text );
                break;
            case RdcConstants.MESSAGE_CMS_UNAVAILABLE:
                title = R.string.rdc_message_error_cmsNotAvailable_title;
                body = getString( R.string.rdc_message_error_cmsNotAvailable_text );
                break;
            default:
                break;
        }

        if ( title != -1 )
        {
            titleView.setText( title );
        }

        bodyView.setText( body );
        // Runs after setText because it scans the text already in the view, turning email
        // addresses in the body into links.
        Linkify.addLinks( bodyView, Linkify.EMAIL_ADDRESSES );
    }
}
