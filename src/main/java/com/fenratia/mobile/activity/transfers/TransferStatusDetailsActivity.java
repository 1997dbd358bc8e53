/*
 * Shows the details of one funds transfer passed in through intent extras, and lets the user call
 * for help, change the transfer or cancel it, depending on the transfer's eligible action. To
 * change a transfer, the screen fetches account pairs in the background, finds the pair that
 * matches the transfer's accounts and opens the setup entry screen for a result; when that screen
 * returns RESULT_OK, this one finishes with RESULT_OK. To cancel, it asks for confirmation, sends
 * a delete request in the background and reports the outcome in a dialog whose dismissal also
 * finishes with RESULT_OK. Each background task shows and clears its own progress dialog through
 * pre-execute and reply hooks, and the task references are handed to and restored from the base
 * activity under integer tags.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.navigation.CommonNavigationHelper;
import com.fenratia.mobile.activity.transfers.transferobject.Transfer;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.service.MomErrorCodes;
import com.fenratia.mobile.service.serialization.transfers.JsonActionTypeSerializer;
import com.fenratia.mobile.service.transfers.IFundsTransferService;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;
import com.fenratia.mobile.service.transfers.domainmodel.TransferEntry;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.commons.lang.ArrayUtils;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.account.fundstransferservice.GetTransferAcctPairsReply;
import schwab.mobile.account.fundstransferservice.MediaType;
import schwab.mobile.account.fundstransferservice.Message;
import schwab.mobile.account.fundstransferservice.SeverityLevel;
import schwab.mobile.account.fundstransferservice.TransferAcctPair;
import schwab.mobile.account.fundstransferservice.TransferReply;
import schwab.mobile.account.fundstransferstatusservice.ActionType;

public class TransferStatusDetailsActivity extends BaseActivity {
	
	private static final String LOG_TAG = TransferStatusDetailsActivity.class.getName();
	
	public static final String INTENTKEY_FUNDSTRANSFER = "INTENTKEY_FUNDSTRANSFER";
	public static final String INTENTKEY_LASTUPDATED = "INTENTKEY_LASTUPDATED";
	
	/**
	 * Request code for the change screen; onActivityResult compares against it so that only a
	 * successful change finishes this screen.
	 */
	private static final int REQUEST_CHANGE = 0;
	
	/**
	 * Keys under which the two background tasks are stored in getAsyncServiceOperations and
	 * matched again in restoreAsyncServiceOperations, so each value must stay distinct.
	 */
	private static final int TASKTAG_CANCELTRANSFER = 0;
	private static final int TASKTAG_GETACCOUNTPAIR = 1;
	
	@InjectExtra(INTENTKEY_LASTUPDATED) private Calendar lastUpdated;
	@InjectExtra(INTENTKEY_FUNDSTRANSFER) private Transfer transfer;
	
	/**
	 * Holds the request built for the most recent cancel; it is replaced on every confirmed
	 * cancel.
	 */
	private TransferEntry transferEntry;
	/**
	 * Derived from the transfer in setupViews, then passed both to the change screen and into the
	 * cancel request.
	 */
	private MediaType mediaType;
	
	@InjectView(R.id.transfers_status_details_summary_row_date) private ViewGroup rowDate;
	@InjectView(R.id.transfers_status_details_section_notes) private ViewGroup sectionNotes;
	
	@InjectView(R.id.transfers_status_details_summary_text_status) private TextView textStatus;
	@InjectView(R.id.transfers_status_details_summary_text_amount) private TextView textAmount;
	@InjectView(R.id.transfers_status_details_summary_text_from_name) private TextView textFromName;
	@InjectView(R.id.transfers_status_details_summary_text_from_id) private TextView textFromId;
	@InjectView(R.id.transfers_status_details_summary_text_to_name) private TextView textToName;
	@InjectView(R.id.transfers_status_details_summary_text_to_id) private TextView textToId;
	@InjectView(R.id.transfers_status_details_summary_text_frequency) private TextView textFrequency;
	@InjectView(R.id.transfers_status_details_summary_text_date) private TextView textDate;
	@InjectView(R.id.transfers_status_details_notes_text) private TextView textNotes;
	
	@InjectView(R.id.transfers_status_details_btn_call) private TextView btnCall;
	@InjectView(R.id.transfers_status_details_btn_change) private TextView btnChange;
	@InjectView(R.id.transfers_status_details_btn_cancel) private TextView btnCancel;
	
	/**
	 * Each progress field is null while no dialog of that kind is showing, which lets the show
	 * methods skip creating a second dialog.
	 */
	private ProgressDialog progressGetAccountPair;
	private AsyncGetTransferAcctPair taskGetAccountPair;
	
	private ProgressDialog progressCancelTransfer;
	private AsyncCancelTransfer taskCancel;
	
	/**
	 * Dialog references are kept while shown; the confirmation field is set back to null by either
	 * choice in that dialog.
	 */
	private AlertDialog dialogInformation;
	private Dialog dialogConfirmCancel;
		
	/**
	 * The layout is set before setupViews because the injected views are bound to it, and the
	 * listeners are attached only after the button visibility has been decided.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfers_status_details_layout);
		
		setLastUpdated(lastUpdated);
		
		setupViews();
		setupListeners();	
	}
	
	/**
	 * A RESULT_OK from the change screen is passed upward by finishing this screen with RESULT_OK;
	 * any other result leaves the details showing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == REQUEST_CHANGE && resultCode == RESULT_OK) {
			displayTransferStatus();
		}
	}
	
	/**
	 * Fills the summary from the injected transfer; if the transfer has no date, the date row is
	 * hidden instead of showing empty text.
	 */
	private void setupViews() {
		// Rebuilds the media type from its raw value, so later requests carry a value of this
		// service MediaType type.
		this.mediaType = MediaType.fromValue(transfer.getMediaType().getValue());
		
		TransferAccount fromAccount = transfer.getFromAccount();
		TransferAccount toAccount = transfer.getToAccount();
		
		textStatus.setText(TransfersTextFormatter.format(getResources(), transfer.getStatus()));
		textAmount.setText(TextFormatter.formatAsCurrency(transfer.getAmount()));
		
		textFromName.setText(fromAccount.getAccountName());
		textFromId.setText(fromAccount.getAccountDisplayId());
		
		textToName.setText(toAccount.getAccountName());
		textToId.setText(toAccount.getAccountDisplayId());
		
		textFrequency.setText(transfer.getFrequency());
		
		Calendar transferDate = transfer.getTransferDate();
		if (transferDate == null) {
			rowDate.setVisibility(View.GONE);
		} else {
			rowDate.setVisibility(View.VISIBLE);
			textDate.setText(TextFormatter.formatAsShortDateLongYear(transferDate));
		}
	
		setupNotes(transfer.getNotes());
		
		setupButtons(transfer.getEligableAction());
	}
	
	private void setupListeners() {
		btnCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCallClick();
			}			
		});
		
		btnChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChangeClick();
			}			
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCancelClick();
			}
		});
	}
	
	/**
	 * Joins the notes with single newlines, so ["a", "b"] shows as "a\nb"; a null or zero-length
	 * array hides the notes section.
	 */
	private void setupNotes(String notesList[]) {
		boolean noNotes = true;
		
		if (notesList != null) {
			int len = notesList.length;
			if (len != 0) {
				noNotes = false;
				
				// Growth starts from zero capacity; the first note is appended before the loop so
				// that no leading separator is added.
				StringBuilder notes = new StringBuilder(0);
				
				notes.append(notesList[0]);
				for (int i = 1; i < len; i++) {
					notes.append("\n");
					notes.append(notesList[i]);
				}
				
				sectionNotes.setVisibility(View.VISIBLE);
				textNotes.setText(notes);
			}
		}
		
		if (noNotes) {
			sectionNotes.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Looks up the position of the eligible action's value in the serializer's value array; a
	 * value that is not found gives -1, which, like 2 or any other unlisted position, falls
	 * through the switch and hides every button.
	 */
	private void setupButtons(ActionType eligAction) {
		int index = ArrayUtils.indexOf(JsonActionTypeSerializer.enumValues, eligAction.getValue());
		
		boolean changeBtnVisible = false;
		boolean cancelBtnVisible = false;
		boolean callBtnVisible = false;
		
		// the position of the eligible action decides which buttons are shown
		switch (index) {
			case 0:
				changeBtnVisible = true;
				cancelBtnVisible = true;
				break;
			case 1:
				callBtnVisible = true;
				break;
			case 3:
				cancelBtnVisible = true;
				break;
		}
		
		// Every button gets an explicit visibility, so a button hidden in the layout is shown only
		// when its flag was set in the switch.
		btnChange.setVisibility(changeBtnVisible ? View.VISIBLE : View.GONE);
		btnCancel.setVisibility(cancelBtnVisible ? View.VISIBLE : View.GONE);
		btnCall.setVisibility(callBtnVisible ? View.VISIBLE : View.GONE);
	}
	
	private void onCallClick() {
		CommonNavigationHelper.showCallSchwab(this);
	}
	
	/**
	 * Change does not open the edit screen directly; it first needs the account pair that matches
	 * this transfer, which is fetched in the background.
	 */
	private void onChangeClick() {
		getAccountPairForChangeTransfer();
	}
	
	/**
	 * Cancellation happens only after the user confirms; deny just dismisses the dialog.
	 */
	private void onCancelClick() {		
		Dialog dialog = createConfirmDialog(
			0,
			R.string.transfers_status_details_dialog_cancel_confirm_body,
			R.string.transfers_status_details_dialog_cancel_confirm_btn_confirm,
			R.string.transfers_status_details_dialog_cancel_confirm_btn_cancel,
			new IBaseActivity.OnConfirmListener() {
				@Override
				public void onDeny(DialogInterface dialog) {
					dialogConfirmCancel.dismiss();
					dialogConfirmCancel = null;
				}
				
				@Override
				public void onConfirm(DialogInterface dialog) {
					// The dialog is dismissed and its reference cleared before the background
					// cancel starts.
					dialogConfirmCancel.dismiss();
					dialogConfirmCancel = null;
					
					cancelTransfer();
				}
			}
		);
		
		dialogConfirmCancel = dialog;
		dialogConfirmCancel.show();
	}
	
	/**
	 * Called from the account pair task's pre-execute hook. When the user cancels this progress
	 * dialog, the running task is cancelled and the reference is cleared, so a later tap on change
	 * can show a new one.
	 */
	private void showAccountPairAsync() {
		if (progressGetAccountPair == null ) {
			ProgressDialog progress = createProgressDialog(
				R.string.transfers_hub_dialog_getAccountPairs_title,
				getString(R.string.transfers_hub_dialog_getAccountPairs_body)
			);	
			
			progress.setCancelable(true);
			progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					TransferStatusDetailsActivity.this.cancelAsync(taskGetAccountPair);
					
					progressGetAccountPair = null;
				}
			});
			
			progress.show();
			
			progressGetAccountPair = progress;
		}
	}
	
	private void clearAccountPairAsync() {
		if (progressGetAccountPair != null) {
			progressGetAccountPair.dismiss();
			progressGetAccountPair = null;
		}
	}
	
	/**
	 * This progress dialog cannot be cancelled, so the user must wait for the delete request to
	 * finish; it is cleared only from the cancel task's reply hook.
	 */
	private void showCancelTransferAsync() {
		if (progressCancelTransfer == null) {
			ProgressDialog progress = createProgressDialog(
				R.string.transfers_status_details_dialog_cancel_async_title,
				getString(R.string.transfers_status_details_dialog_cancel_async_body)
			);
			
			progress.setCancelable(false);

			progress.show();
			
			progressCancelTransfer = progress;
		}
	}
	
	private void clearCancelTransferAsync() {
		if (progressCancelTransfer != null) {
			progressCancelTransfer.dismiss();
			progressCancelTransfer = null;
		}
	}
	
	/**
	 * Shown when the delete reply carries an app error code; dismissing it still finishes the
	 * screen with RESULT_OK, the same as a success.
	 */
	public void showCancelError() {
		AlertDialog dialog = createInformationDialog(
			null,
			getString(R.string.transfers_status_details_dialog_cancel_information_error_body),
			new DialogInterface.OnDismissListener() {				
				@Override
				public void onDismiss(DialogInterface dialog) {
					displayTransferStatus();
				}
			}
		);
		
		dialogInformation = dialog;
		dialogInformation.show();
	}
	
	/**
	 * Maps the from-account type 1 to 2 and any other type to 3, then opens the setup entry screen
	 * in change mode, prefilled from this transfer and the matched pair.
	 */
	private void displayTransferChange(TransferAcctPair pair) {
		int accountType;
		
		if (transfer.getFromAccount().getTransferAccountType() == 1) {
			accountType = 2;
		} else {
			accountType = 3;
		}
		
		Intent intent = new Intent(TransferStatusDetailsActivity.this, TransferSetupEntryActivity.class);
		intent.putExtra("INTENTKEY_CHANGEMODE", true);
		intent.putExtra("INTENTKEY_ACCOUNTTYPE", accountType);
		intent.putExtra("INTENTKEY_PREPOPULATE_ACCTPAIR", pair);
		intent.putExtra("INTENTKEY_PREPOPULATE_FROMACCOUNT ", transfer.getFromAccount());
		intent.putExtra("INTENTKEY_PREPOPULATE_TOACCOUNT", transfer.getToAccount());
		intent.putExtra("INTENTKEY_PREPOPULATE_AMOUNT", transfer.getAmount());
		intent.putExtra("INTENTKEY_PREPOPULATE_DATE", transfer.getTransferDate());
		intent.putExtra("INTENTKEY_PREPOPULATE_REQUESTID", transfer.getRequestId());
		intent.putExtra("INTENTKEY_PREPOPULATE_SECONDARYREQUESTID", transfer.getSecondaryRequestId());
		intent.putExtra("INTENTKEY_PREPOPULATE_MEDIATYPE", mediaType);
		
		// Started for a result so that onActivityResult can finish this screen after a successful
		// change.
		startActivityForResult(intent, REQUEST_CHANGE);
	}
	
	/**
	 * Sets RESULT_OK and finishes this screen.
	 */
	private void displayTransferStatus() {
		TransferStatusDetailsActivity.this.setResult(RESULT_OK);
		TransferStatusDetailsActivity.this.finish();
	}
	
	/**
	 * A new fetch starts only when no task exists or the previous one has finished, so repeated
	 * taps while a fetch is running are ignored. The false flag is passed through as forceRefresh.
	 */
	private void getAccountPairForChangeTransfer() {
		if (taskGetAccountPair == null || taskGetAccountPair.isFinished()) {
			IFundsTransferService service = getInstance(IFundsTransferService.class);		
			AsyncGetTransferAcctPairCall call = new AsyncGetTransferAcctPairCall(service, false);
	
			taskGetAccountPair = executeAsync(new AsyncGetTransferAcctPair(this, logger), call);
		}
	}
	
	/**
	 * Looks for the pair that matches this transfer's from and to accounts; with no match, an
	 * error dialog is shown and the screen stays open.
	 */
	private void handleAccountPair(GetTransferAcctPairsReply reply) {
		TransferAcctPair pair = TransferSetupEntryActivity.findAcctPair(reply.getTransferAcctPairs(), transfer.getFromAccount(), transfer.getToAccount());
		
		if (pair == null) {
			createErrorDialog(
				null,
				getString(R.string.transfers_status_details_dialog_change_error_body),
				null
			).show();
		} else {
			displayTransferChange(pair);
		}
	}
	
	/**
	 * Builds the delete request from the transfer's accounts, amount, date, media type and both
	 * request ids, and keeps it in a field before starting the task.
	 */
	private void cancelTransfer() {
		transferEntry = new TransferEntry(transfer.getFromAccount(), transfer.getToAccount(), transfer.getAmount(), transfer.getTransferDate(), mediaType, transfer.getRequestId(), transfer.getSecondaryRequestId());
		
		IFundsTransferService service = getInstance(IFundsTransferService.class);
		AsyncCancelTransferCall call = new AsyncCancelTransferCall(service, transferEntry);
		
		taskCancel =  executeAsync(new AsyncCancelTransfer(this, logger), call);
	}
	
	/**
	 * Starts with the success title and body. Only when the reply messages contain at least one of
	 * error severity are the title switched and the joined message text shown; messages without
	 * errors are not displayed.
	 */
	private void handleCancelTransferReply(TransferReply reply) {
		int titleId = R.string.transfers_status_details_dialog_cancel_information_success_title;
		CharSequence messageText = null;
		
		Message messages[] = reply.getMessages();
		if (messages != null && messages.length != 0) {
			CancelMessagesResult result = parseMessages(messages);
			
			if (result.isError()) {
				titleId = R.string.transfers_status_details_dialog_cancel_information_mom_title;
				messageText = result.getOutput();
			}
		}
		
		if (messageText == null) {
			messageText = AndroidTextFormatter.getStylizedFormatText(
				getResources(),
				R.string.transfers_status_details_dialog_cancel_information_success_body
			);
		}
		
		AlertDialog dialog = createInformationDialog(
			titleId,
			messageText,
			new DialogInterface.OnDismissListener() {
				// Dismissing the result dialog clears the reference and finishes the screen with
				// RESULT_OK.
				@Override
				public void onDismiss(DialogInterface dialog) {			
					TransferStatusDetailsActivity.this.dialogInformation = null;
					TransferStatusDetailsActivity.this.displayTransferStatus();
				}
			}
		);
		
		dialogInformation = dialog;
		dialogInformation.show();
	}
	
	/**
	 * The caller must pass a non-empty array, because the first element is read without a check.
	 * Descriptions are joined with blank lines, and a single error-severity message marks the
	 * whole result as an error: [info "A", error "B"] gives "A\n\nB" with isError true.
	 */
	private CancelMessagesResult parseMessages(Message[] messages) {
		StringBuilder builder = new StringBuilder();
		Message message = messages[0];
		builder.append(messages[0].getDesc());
		boolean isError = SeverityLevel.Error.equals(message.getType());
		
		for (int i = 1, len = messages.length; i < len; i++) {
			message = messages[i];
			
			builder.append("\n\n");
			builder.append(message.getDesc());
			
			if (SeverityLevel.Error.equals(message.getType())) {
				isError = true;
			}			
		}
		
		return new CancelMessagesResult(builder.toString(), isError);
	}
	
	/**
	 * Hands the current task references to the base activity under their tags; a task that was
	 * never started is stored as null.
	 */
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(2);
		
		map.put( TASKTAG_CANCELTRANSFER, taskCancel);
		map.put( TASKTAG_GETACCOUNTPAIR, taskGetAccountPair);
		
		return map;
	}

	/**
	 * Puts each stored task back into its field by tag; keys other than the two tags are ignored,
	 * and a null value simply leaves the field null.
	 */
	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {		
		Iterator<Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet().iterator();
		while (operations.hasNext()) {
			Entry<Integer, IAsyncServiceOperation> operation = operations.next();
			
			switch (operation.getKey()) {
			case TASKTAG_CANCELTRANSFER:
				taskCancel = (AsyncCancelTransfer) operation.getValue();
				break;
			case TASKTAG_GETACCOUNTPAIR:
				taskGetAccountPair = (AsyncGetTransferAcctPair) operation.getValue();
				break;
			}
		}
	}
		
	/**
	 * Background fetch of the transfer account pairs for the change flow. It shows the pair
	 * progress dialog before it runs and clears it once a reply is handled, whether or not the
	 * reply was used. The reply reaches handleAccountPair only when it is non-null and processing
	 * should continue.
	 */
	private static class AsyncGetTransferAcctPair extends AsyncServiceOperation<AsyncServiceOperationCall<GetTransferAcctPairsReply>, GetTransferAcctPairsReply> {

		public AsyncGetTransferAcctPair(TransferStatusDetailsActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			TransferStatusDetailsActivity activity = (TransferStatusDetailsActivity) context;
			activity.showAccountPairAsync();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context, GetTransferAcctPairsReply reply, boolean continueProcessing) {
			TransferStatusDetailsActivity activity = (TransferStatusDetailsActivity) context;
			
			if (reply != null && continueProcessing) {
				activity.handleAccountPair(reply);
			}
			
			activity.clearAccountPairAsync();
		}
	}
	
	/**
	 * Background delete request for the cancel flow, with a progress dialog the user cannot
	 * cancel. Replies with an app error code stop normal processing and show the cancel error
	 * dialog instead of the result dialog; all other error codes go to the base handling. The
	 * progress dialog is cleared after every reply hook.
	 */
	private static class AsyncCancelTransfer extends AsyncServiceOperation<AsyncServiceOperationCall<TransferReply>, TransferReply> {
		
		public AsyncCancelTransfer(TransferStatusDetailsActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			TransferStatusDetailsActivity activity = (TransferStatusDetailsActivity) context;
			activity.showCancelTransferAsync();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context, TransferReply reply, boolean continueProcessing) {
			TransferStatusDetailsActivity activity = (TransferStatusDetailsActivity) context;
			
			if (reply != null && continueProcessing) {
				activity.handleCancelTransferReply(reply);
			}
			
			activity.clearCancelTransferAsync();
		}

		@Override
		protected boolean handleReplyError(IBaseActivity context, TransferReply reply) {
			boolean continueProcessing;
			// Reads the error code from the reply, which is expected to carry an error object
			// whenever this hook runs.
			int errorCode = reply.getError().getCode();
			
			if (MomErrorCodes.isAppError(errorCode)) {
				continueProcessing = false;
				
				// The activity can be absent, for example while it is being recreated; the error
				// dialog is then skipped, but processing still stops.
				if (context != null) {
					TransferStatusDetailsActivity activity = (TransferStatusDetailsActivity) context;					
					activity.showCancelError();
				}				
			} else {
				continueProcessing = super.handleReplyError(context, reply);
			}
			return continueProcessing;
		}
	}
	
	/**
	 * Request call that asks the transfer service for account pairs, passing its forceRefresh flag
	 * and itself as the request; it reports the reply type through getResultClass.
	 */
	private static class AsyncGetTransferAcctPairCall extends AsyncServiceOperationRequestCall<GetTransferAcctPairsReply> {

		private final IFundsTransferService service;
		private final boolean forceRefresh;
		
		public AsyncGetTransferAcctPairCall(IFundsTransferService service, boolean forceRefresh) {
			this.service = service;
			this.forceRefresh = forceRefresh;
		}
		
		@Override
		public GetTransferAcctPairsReply call() throws Exception {
			return service.performGetTransferAcctPairs(forceRefresh, this);
		}

		@Override
		public Class<GetTransferAcctPairsReply> getResultClass() {
			return GetTransferAcctPairsReply.class;
		}
	}
	
	/**
	 * Request call that sends the prepared entry to the transfer service's delete operation;
	 * validate mode is turned off on the entry just before the request is made.
	 */
	private static class AsyncCancelTransferCall extends AsyncServiceOperationRequestCall<TransferReply> {
		
		private final IFundsTransferService service;
		private final TransferEntry transferEntry;
		
		public AsyncCancelTransferCall(IFundsTransferService service, TransferEntry transferEntry) {
			this.service = service;
			this.transferEntry = transferEntry;
		}

		@Override
		public TransferReply call() throws Exception {
			transferEntry.setValidateModeEnabled(false);

			return service.performDeleteTransfer(transferEntry, this);
		}

		@Override
		public Class<TransferReply> getResultClass() {
			return TransferReply.class;
		}
	}
	
	/**
	 * Immutable result of parseMessages: the joined message descriptions and whether any message
	 * had error severity.
	 */
	private static class CancelMessagesResult {
		
		private final String output;
		private final boolean isError;
		
		public CancelMessagesResult(String output, boolean isError) {
			this.output = output;
			this.isError = isError;
		}
		
		public String getOutput() {
			return output;
		}
		
		public boolean isError() {
			return isError;
		}
	}
}
