/*
 * Shows the final summary of a funds transfer that has just been set up, built from the
 * TransferEntry and account type in the launching intent, plus any service messages attached to
 * the entry. From here the user can open the transfer status screen or start another transfer.
 * Starting another transfer fetches account pairs in the background behind a cancelable progress
 * dialog, derives an account type from them and routes to the entry screen or the hub. The running
 * fetch is kept in one field and handed to the base class under a fixed tag, so it can be given
 * back after the activity is re-created.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.transfers.IFundsTransferService;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;
import com.fenratia.mobile.service.transfers.domainmodel.TransferEntry;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SchwabHeader;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.MediaType;
import schwab.mobile.account.fundstransferservice.Message;
import schwab.mobile.account.fundstransferservice.TransferAcctPair;

public class TransferSetupAcknowledgmentActivity extends BaseActivity {

    public static final String INTENTKEY_TRANSFERENTRY = "INTENTKEY_TRANSFERENTRY";
    public static final String INTENTKEY_ACCOUNTTYPE = "INTENTKEY_ACCOUNTTYPE";
    public static final String INTENTKEY_CHANGEMODE = "INTENTKEY_CHANGEMODE";

    public static final String INTENTKEY_ACKNOWLEDGED = "INTENTKEY_ACKNOWLEDGED";

    /**
     * Only 2 and 3 are accepted; parseIntent rejects any other value during onCreate.
     */
    @InjectExtra(value = INTENTKEY_ACCOUNTTYPE)
    private int accountType;
    @InjectExtra(value = INTENTKEY_TRANSFERENTRY)
    private TransferEntry transferEntry;
    /**
     * Optional; when true the step header uses the change wording, otherwise the plain
     * acknowledgment wording.
     */
    @InjectExtra(optional = true, value = INTENTKEY_CHANGEMODE)
    private boolean changeMode = false;

    @InjectView(R.id.common_schwabHeader)
    private SchwabHeader schwabHeader;
    @InjectView(R.id.common_disclosures)
    private Disclosures disclosures;
    @InjectView(R.id.transfers_setup_step_text_header)
    private TextView textStepHeader;
    @InjectView(R.id.transfers_setup_acknowledgment_summary_text_from_name)
    private TextView textFromName;
    @InjectView(R.id.transfers_setup_acknowledgment_summary_text_from_id)
    private TextView textFromId;
    @InjectView(R.id.transfers_setup_acknowledgment_summary_text_to_name)
    private TextView textToName;
    @InjectView(R.id.transfers_setup_acknowledgment_summary_text_to_id)
    private TextView textToId;
    @InjectView(R.id.transfers_setup_acknowledgment_summary_text_amount)
    private TextView textAmount;
    @InjectView(R.id.transfers_setup_acknowledgment_summary_text_date)
    private TextView textDate;
    @InjectView(R.id.transfers_setup_acknowledgment_text)
    private TextView textMessage;
    @InjectView(R.id.transfers_setup_acknowledgment_btn_status)
    private Button btnStatus;
    @InjectView(R.id.transfers_setup_acknowledgment_btn_newTransfer)
    private Button btnNewTransfer;

    @InjectView(R.id.transfers_setup_acknowledgment_section_messages)
    private ViewGroup sectionMessages;

    @Inject
    private IFundsTransferService fundsTransferService;

    /**
     * Key under which the account-pairs task goes into the map from getAsyncServiceOperations and
     * is matched again in restoreAsyncServiceOperations.
     */
    private static final int TASKTAG_GETACCOUNTPAIRS = 0;

    /**
     * Non-null only while the progress dialog is on screen; showAccountPairsAsync and
     * clearAccountPairsAsync both use it as their guard.
     */
    private ProgressDialog progressGetAccountPairs;
    /**
     * Last started account-pairs fetch, kept after it finishes so isFinished can be checked before
     * another one starts.
     */
    private AsyncGetTransferAcctPairs task;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        noHistory = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfers_setup_acknowledgment_layout);
        // setupViews fills the injected views from transferEntry, so it runs only after the layout
        // is set and the account type has been checked.
        parseIntent();
        setupViews();
        setupListeners();
        fundsTransferService.clearCache();
    }

    /**
     * Throws for any account type other than 2 or 3, so an unsupported launch fails in onCreate
     * before any view is filled.
     */
    private void parseIntent () {
        if (accountType != 3 && accountType != 2) {
            throw new RuntimeException("Unsupported account type: " + accountType);
        }
    }

    private void setupViews () {
        schwabHeader.setAccountType(accountType);
        disclosures.setAccountType(accountType);
        
        // Type 3 gets the brokerage disclosure list and type 2 the general transfers list; the
        // default branch also uses the brokerage list.
        switch(accountType){
        	case 1:
        	case 3:
        		disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_transfers_brokerage));
        		break;
        	case 2:
        		disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_transfers));
        		break;
       		default:
       			disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_transfers_brokerage));
        		break;
        }
        
        if (changeMode) {
            textStepHeader.setText(R.string.transfers_setup_step_text_header_acknowledgment_change);
        } else {
            textStepHeader.setText(R.string.transfers_setup_step_text_header_acknowledgment);
        }

        TransferAccount fromAccount = transferEntry.getFromAccount();
        TransferAccount toAccount = transferEntry.getToAccount();
        textFromName.setText(fromAccount.getAccountName());
        textFromId.setText(fromAccount.getAccountDisplayId());
        textToName.setText(toAccount.getAccountName());
        textToId.setText(toAccount.getAccountDisplayId());
        textAmount.setText(TextFormatter.formatAsCurrency(transferEntry.getAmount()));
        textDate.setText(TextFormatter.formatAsShortDateLongYear(transferEntry.getTransferDate()));

        // Intra-bank transfers get their own acknowledgment text and hide the status button, so
        // only other media types can reach TransferStatusActivity from here.
        if (MediaType.IntraBank.equals(transferEntry.getMediaType())) {
            textMessage.setText(R.string.transfers_setup_acknowledgment_text_interBank);
            btnStatus.setVisibility(View.GONE);
        } else {
            textMessage.setText(R.string.transfers_setup_acknowledgment_text);
            btnStatus.setVisibility(View.VISIBLE);
        }

        setupMessagesViews();
    }

    /**
     * Both message sections are hidden when the entry has no messages, whether the array is null
     * or empty. Otherwise each message adds one reference number to a comma-separated line and one
     * row to the messages table.
     */
    private void setupMessagesViews () {
        View sectionMessageIds = findViewById(R.id.transfers_setup_acknowledgment_messages_section_messageIds);
        TextView textMessageIds = (TextView) findViewById(R.id.transfers_setup_acknowledgment_messages_messageIds_text);

        Message[] messages = transferEntry.getMessages();

        if (null == messages || 0 == messages.length) {
            sectionMessages.setVisibility(View.GONE);
            sectionMessageIds.setVisibility(View.GONE);
        } else {
            sectionMessages.setVisibility(View.VISIBLE);
            sectionMessageIds.setVisibility(View.VISIBLE);

            // The first id is written before the loop so the separator falls only between items,
            // and the post-increment makes the loop resume at index 1. With three messages the
            // line holds the formatted ids numbered 1, 2 and 3, joined by ", ".
            int i = 0;
            StringBuilder messageIds = new StringBuilder(getString(R.string.transfers_setup_acknowledgment_messageIds_text_id, i + 1,
                    messages[i++].getRefNum()));
            for (int len = messages.length; i < len; i++) {
                messageIds.append(", ");
                messageIds.append(getString(R.string.transfers_setup_acknowledgment_messageIds_text_id, i + 1, messages[i].getRefNum()));
            }
            textMessageIds.setText(messageIds.toString());

            TableLayout tableNormal = (TableLayout) findViewById(R.id.transfers_setup_acknowledgment_table_messages);
            LayoutInflater inflater = getLayoutInflater();
            // Row labels are numbered from 1 again, matching the numbering in the id line above.
            i = 1;
            for (Message message : messages) {
                // Inflated with the table as parent for its layout params but not attached, then
                // added explicitly below.
                View row = inflater.inflate(R.layout.widget_transfers_setup_review_messages_row, tableNormal, false);
                TextView label = (TextView) row.findViewById(R.id.widget_transfers_setup_review_messages_row_label);
                TextView text = (TextView) row.findViewById(R.id.widget_transfers_setup_review_messages_row_text);

                label.setText(getString(R.string.widget_transfers_setup_review_messages_row_label, i++));
                text.setText(message.getDesc());

                tableNormal.addView(row);
            }
        }
    }

    private void setupListeners () {
        btnNewTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onNewTransferClick();
            }
        });
        btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                onStatusClick();
            }
        });
    }

    private void onNewTransferClick () {
        getAccountPairsForNewTransfer();
    }

    private void onStatusClick () {
        displayTransferStatus();
    }

    /**
     * Creates and shows the dialog only when none is showing, so a repeated pre-execute call does
     * not stack dialogs. Cancelling the dialog cancels the current task through cancelAsync.
     */
    private void showAccountPairsAsync () {
        if (null == progressGetAccountPairs) {
            ProgressDialog progress = createProgressDialog(R.string.transfers_hub_dialog_getAccountPairs_title,
                    getString(R.string.transfers_hub_dialog_getAccountPairs_body));
            progress.setCancelable(true);
            progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel (DialogInterface dialog) {
                    cancelAsync(task);
                }
            });
            progress.show();
            progressGetAccountPairs = progress;
        }
    }

    /**
     * Dismisses the dialog and clears the field, so the next fetch creates a fresh dialog.
     */
    private void clearAccountPairsAsync () {
        if (null != progressGetAccountPairs) {
            progressGetAccountPairs.dismiss();
            progressGetAccountPairs = null;
        }
    }

    /**
     * Types 2 and 3 go straight to the entry screen with that type; any other value from
     * determineAccountType falls back to the hub without a forced refresh. CLEAR_TOP removes the
     * activities above an existing instance of the target in the back stack.
     */
    private void placeNewTransfer (int accountType) {
        Intent intent;

        if (accountType == 2 || accountType == 3) {
            intent = new Intent(this, TransferSetupEntryActivity.class);
            intent.putExtra("INTENTKEY_ACCOUNTTYPE", accountType);
        } else {
            intent = new Intent(this, TransfersHubActivity.class);
            intent.putExtra("INTENTKEY_FORCEREFRESH", false);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void displayTransferStatus () {
        Intent intent = new Intent(this, TransferStatusActivity.class);
        startActivity(intent);
    }

    /**
     * Starts a fetch only when there is no task or the last one has finished, so taps made while a
     * request is in flight are ignored. The request is built with forceRefresh set to true.
     */
    private void getAccountPairsForNewTransfer () {
        if (null == task || task.isFinished()) {
            IFundsTransferService service = getInstance(IFundsTransferService.class);
            AsyncGetTransferAcctPairsCall call = new AsyncGetTransferAcctPairsCall(service, true);
            task = executeAsync(new AsyncGetTransferAcctPairs(this, logger), call);
        }
    }

    /**
     * Static nested class, so it holds no implicit reference to an activity; it reaches the
     * activity only through the context argument and casts it back.
     */
    private static class AsyncGetTransferAcctPairs extends AsyncServiceOperation<AsyncServiceOperationCall<GetTransferAcctPairsReply>, GetTransferAcctPairsReply> {

        public AsyncGetTransferAcctPairs (TransferSetupAcknowledgmentActivity context, ILogger logger) {
            super(context, logger);
        }

        @Override
        protected void onContextPreExecute (IBaseActivity context) {
            TransferSetupAcknowledgmentActivity activity = (TransferSetupAcknowledgmentActivity) context;
            activity.showAccountPairsAsync();
        }

        @Override
        protected void handleContextServiceReply (IBaseActivity context, GetTransferAcctPairsReply reply, boolean continueProcessing) {
            TransferSetupAcknowledgmentActivity activity = (TransferSetupAcknowledgmentActivity) context;
            activity.clearAccountPairsAsync();

            if (null != reply && continueProcessing) {
                activity.handleAccountPairs(reply);
            }
        }
    }

    /**
     * Supplies the service request for the async operation, passing itself to
     * performGetTransferAcctPairs together with the refresh flag.
     */
    private static class AsyncGetTransferAcctPairsCall extends AsyncServiceOperationRequestCall<GetTransferAcctPairsReply> {
        private final IFundsTransferService service;
        private final boolean forceRefresh;

        public AsyncGetTransferAcctPairsCall (IFundsTransferService service, boolean forceRefresh) {
            this.service = service;
            this.forceRefresh = forceRefresh;
        }

        @Override
        public GetTransferAcctPairsReply call () throws Exception {
            return service.performGetTransferAcctPairs(forceRefresh, this);
        }

        @Override
        public Class<GetTransferAcctPairsReply> getResultClass () {
            return GetTransferAcctPairsReply.class;
        }
    }

    /**
     * Where the user goes next depends only on the account type that
     * TransfersHubActivity.determineAccountType derives from the returned pairs.
     */
    private void handleAccountPairs (GetTransferAcctPairsReply reply) {
        TransferAcctPair[] pairs = reply.getTransferAcctPairs();
        int accountType = TransfersHubActivity.determineAccountType(pairs);
        placeNewTransfer(accountType);
    }

    @Override
    protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations () {
        HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(1);
        map.put(TASKTAG_GETACCOUNTPAIRS, task);
        return map;
    }

    @Override
    protected void restoreAsyncServiceOperations (Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
        Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
        for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
            switch (operation.getKey()) {
            case TASKTAG_GETACCOUNTPAIRS:
                task = (AsyncGetTransferAcctPairs) operation.getValue();
                break;
            default:
                break;
            }
        }
    }
}
