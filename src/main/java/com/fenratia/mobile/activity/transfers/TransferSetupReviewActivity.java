/*
 * Shows a read-only review of a pending funds transfer passed in as an intent extra, and lets the
 * user submit it, cancel it or go back to change it. onCreate checks the account type, then fills
 * the summary and the message table from the TransferEntry; the messages decide, through the
 * shared error flag, whether Submit is enabled. Submit runs one AsyncPlaceTransfer at a time, and
 * its callbacks show a progress dialog, then either open the acknowledgment screen or show the
 * server's error text and leave. Change and Back finish with RESULT_OK, while a confirmed Cancel
 * finishes with RESULT_CANCELED.
 */
package com.fenratia.mobile.activity.transfers;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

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

import schwab.mobile.account.fundstransferservice.Message;
import schwab.mobile.account.fundstransferservice.SeverityLevel;
import schwab.mobile.account.fundstransferservice.TransferReply;

public class TransferSetupReviewActivity extends BaseActivity {

	/**
	 * Extra keys shared with the acknowledgment screen; displayAcknowledgment forwards all three
	 * under the same names.
	 */
	public static final String INTENTKEY_CHANGEMODE = "INTENTKEY_CHANGEMODE";
	public static final String INTENTKEY_ACCOUNTTYPE = "INTENTKEY_ACCOUNTTYPE";
	public static final String INTENTKEY_TRANSFERENTRY = "INTENTKEY_TRANSFERENTRY";

	/**
	 * Key under which the place-transfer task is stored in the map exchanged with the base class
	 * through getAsyncServiceOperations and restoreAsyncServiceOperations.
	 */
	private static final int TASKTAG_PLACETRANSFER = 0;

	@InjectExtra(value = INTENTKEY_ACCOUNTTYPE)
	private int accountType;

	@InjectView(R.id.common_schwabHeader)
	private SchwabHeader schwabHeader;

	@InjectView(R.id.common_disclosures)
	private Disclosures disclosures;

	@InjectView(R.id.transfers_setup_step_text_header)
	private TextView textStepHeader;

	@InjectExtra(value = INTENTKEY_TRANSFERENTRY)
	private TransferEntry transferEntry;

	@InjectView(R.id.transfers_setup_review_summary_text_from_name)
	private TextView textFromName;
	@InjectView(R.id.transfers_setup_review_summary_text_from_id)
	private TextView textFromId;
	@InjectView(R.id.transfers_setup_review_summary_text_to_name)
	private TextView textToName;
	@InjectView(R.id.transfers_setup_review_summary_text_to_id)
	private TextView textToId;
	@InjectView(R.id.transfers_setup_review_summary_text_amount)
	private TextView textAmount;
	@InjectView(R.id.transfers_setup_review_summary_text_date)
	private TextView textDate;

	@InjectView(R.id.transfers_setup_review_btn_submit)
	private Button btnSubmit;
	@InjectView(R.id.transfers_setup_review_btn_cancel)
	private Button btnCancel;
	@InjectView(R.id.transfers_setup_review_btn_change)
	private Button btnChange;

	/**
	 * The open cancel confirmation, or null; both of its buttons dismiss it through this field and
	 * reset it to null.
	 */
	private Dialog dialogCancel;

	/**
	 * Optional extra, so a missing value keeps place mode; it picks the header text, the cancel
	 * dialog strings and whether the background call changes or places the transfer.
	 */
	@InjectExtra(optional = true, value = INTENTKEY_CHANGEMODE)
	private boolean changeMode = false;

	/**
	 * Non-null only while the submit progress dialog is on screen, and used as the guard that
	 * keeps showPlaceTransferAsync from stacking a second dialog.
	 */
	private ProgressDialog progressPlaceTransfer;

	/**
	 * Set to true when any attached message has Error severity; nothing in this class resets it,
	 * and updateError reads it to disable Submit.
	 */
	private boolean error = false;
	/**
	 * The last submitted task, kept so taps are ignored while it runs and so it can be handed to
	 * and restored from the base class.
	 */
	private AsyncPlaceTransfer task;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		noHistory = true;
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_transfers_setup_review_layout);

		// Validation comes first, so an unsupported type throws before any view is filled in.
		parseIntent();
		setupViews();
		setupListeners();
	}

	/**
	 * Only checks the injected account type; any other value throws and onCreate stops before
	 * views and listeners are set up.
	 */
	private void parseIntent() {
		// only account types 2 and 3 are supported here
		if ((accountType != 3)
				&& (accountType != 2)) {
			throw new RuntimeException("Unsupported account type: "
					+ accountType);
		}
	}

	private void setupViews() {
		schwabHeader.setAccountType(accountType);
		
		// Show disclosures based on account type
		disclosures.setAccountType(accountType);
		// Type 2 gets its own disclosure list, and every other value, including 3, uses the
		// brokerage list; only 2 and 3 reach this point because parseIntent throws for the rest.
		switch(accountType) {
			case 2   : disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_transfers)); break;
			case 3   : disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_transfers_brokerage)); break;
			case 1   : disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_transfers_brokerage)); break;
			default  : disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_transfers_brokerage)); break;
		}

		
		if (changeMode) {
			this.textStepHeader
					.setText(R.string.transfers_setup_step_text_header_review_change);
		} else {
			this.textStepHeader
					.setText(R.string.transfers_setup_step_text_header_review);
		}

		// Both accounts are read without null checks, so the entry must carry a from and a to
		// account.
		TransferAccount fromAccount = transferEntry.getFromAccount();
		TransferAccount toAccount = transferEntry.getToAccount();

		this.textFromName.setText(fromAccount.getAccountName());
		this.textFromId.setText(fromAccount.getAccountDisplayId());
		this.textToName.setText(toAccount.getAccountName());
		this.textToId.setText(toAccount.getAccountDisplayId());
		this.textAmount
				.setText(TextFormatter.formatAsCurrency(transferEntry
						.getAmount()));
		this.textDate.setText(TextFormatter
				.formatAsShortDateLongYear(transferEntry.getTransferDate()));

		// Must run before updateError, which reads the error flag this call may set.
		setupMessagesViews();
		updateError();
	}

	/**
	 * Hides both message sections when the entry has no messages; otherwise writes a
	 * comma-separated list of numbered reference ids and adds one table row per message, numbered
	 * from 1 in the same order.
	 */
	private void setupMessagesViews() {
		View sectionMessages = findViewById(R.id.transfers_setup_review_section_messages);
		View sectionMessageIds = findViewById(R.id.transfers_setup_review_messages_section_messageIds);
		TextView textMessageIds = (TextView) findViewById(R.id.transfers_setup_review_messages_messageIds_text);

		Message[] messages = transferEntry.getMessages();
		if ((messages == null) || (messages.length == 0)) {
			sectionMessages.setVisibility(View.GONE);
			sectionMessageIds.setVisibility(View.GONE);
		} else {
			sectionMessages.setVisibility(View.VISIBLE);
			sectionMessageIds.setVisibility(View.VISIBLE);

			int i = 0;
			// messages[0] exists because this branch needs at least one message; writing the first
			// piece before the loop puts the separator only between items, e.g. three messages
			// give the formatted pieces for positions 1, 2 and 3 joined by ", ".
			StringBuilder messageIds = new StringBuilder(getString(
					R.string.transfers_setup_review_messageIds_text_id,
					i + 1, messages[i].getRefNum()));
			int len = messages.length;
			for (i = 1; i < len; ++i) {
				messageIds.append(", ");
				messageIds
						.append(getString(
								R.string.transfers_setup_review_messageIds_text_id,
								i + 1, messages[i].getRefNum()));
			}
			textMessageIds.setText(messageIds.toString());

			TableLayout tableNormal = (TableLayout) findViewById(R.id.transfers_setup_review_table_messages);
			LayoutInflater inflater = getLayoutInflater();

			i = 1;
			for (Message message : messages) {
				// Inflated with the table as parent for its layout params but not attached, so it
				// is added explicitly below once its texts are set.
				View messageRow = inflater.inflate(
						R.layout.widget_transfers_setup_review_messages_row,
						tableNormal, false);

				TextView label = (TextView) messageRow
						.findViewById(R.id.widget_transfers_setup_review_messages_row_label);
				TextView text = (TextView) messageRow
						.findViewById(R.id.widget_transfers_setup_review_messages_row_text);

				label.setText(getString(
						R.string.widget_transfers_setup_review_messages_row_label,
						i));
				text.setText(message.getDesc());

				// A single Error-severity message disables Submit for the whole screen, while
				// other severities are only shown; the constant-first equals also treats a null
				// type as non-error.
				if (SeverityLevel.Error.equals(message.getType())) {
					error = true;
				}

				tableNormal.addView(messageRow);
				i++;
			}
		}
	}

	private void setupListeners() {
		this.btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmitClick();
			}
		});

		this.btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCancelClick();
			}
		});

		this.btnChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onChangeClick();
			}
		});
	}

	/**
	 * Back and the Change button both end here with RESULT_OK, which lets the caller tell them
	 * apart from a confirmed cancel, which returns RESULT_CANCELED.
	 */
	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_OK);
		finish();

		return;
	}

	private void onSubmitClick() {
		placeTransfer();
	}

	private void onCancelClick() {
		displayCancelConfirmation();
	}

	/**
	 * handlePlaceTransfer also comes here after its error dialog is dismissed.
	 */
	private void onChangeClick() {
		onBackPressed();
	}

	/**
	 * With the error flag set, the top error text replaces the summary text and Submit is
	 * disabled; e.g. one Error message shows the error text, hides the summary and greys out
	 * Submit.
	 */
	private void updateError() {
		TextView textTopError = (TextView) findViewById(R.id.transfers_setup_error_text);
		TextView textMessage = (TextView) findViewById(R.id.transfers_setup_review_summary_text);

		if (error) {
			textTopError.setVisibility(View.VISIBLE);
			textMessage.setVisibility(View.GONE);
		} else {
			textTopError.setVisibility(View.GONE);
			textMessage.setVisibility(View.VISIBLE);
		}

		this.btnSubmit.setEnabled(!error);
	}

	/**
	 * Called from the task's pre-execute step; cancelling this dialog finishes the whole activity
	 * rather than only closing the dialog.
	 */
	private void showPlaceTransferAsync() {
		if (progressPlaceTransfer != null) {
			return;
		}

		ProgressDialog progress = createProgressDialog(
				R.string.transfers_setup_review_dialog_placeTransfer_title,
				getString(R.string.transfers_setup_review_dialog_placeTransfer_body));
		progress.setCancelable(true);
		progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				finish();
			}
		});
		progress.show();

		progressPlaceTransfer = progress;
	}

	/**
	 * Called after every reply, handled or not; the null check makes a repeated call, or a call
	 * with no dialog shown, do nothing.
	 */
	private void clearPlaceTransferAsync() {
		if (progressPlaceTransfer == null) {
			return;
		}

		progressPlaceTransfer.dismiss();
		progressPlaceTransfer = null;
	}

	/**
	 * Change mode uses its own body and button texts. dialogCancel is assigned before show, so
	 * either button can dismiss and clear it; only confirm goes on to cancelTransfer.
	 */
	private void displayCancelConfirmation() {
		int bodyId, confirmBtnId, cancelBtnId;

		if (changeMode) {
			bodyId = R.string.transfers_setup_review_dialog_cancel_body_change;
			confirmBtnId = R.string.transfers_setup_review_dialog_cancel_btn_confirm_change;
			cancelBtnId = R.string.transfers_setup_review_dialog_cancel_btn_cancel_change;
		} else {
			bodyId = R.string.transfers_setup_review_dialog_cancel_body;
			confirmBtnId = R.string.transfers_setup_review_dialog_cancel_btn_confirm;
			cancelBtnId = R.string.transfers_setup_review_dialog_cancel_btn_cancel;
		}

		Dialog dialog = createConfirmDialog(null, getString(bodyId),
				confirmBtnId, cancelBtnId,
				new IBaseActivity.OnConfirmListener() {
					@Override
					public void onDeny(DialogInterface dialog) {
						dialogCancel.dismiss();
						dialogCancel = null;
					}

					@Override
					public void onConfirm(DialogInterface dialog) {
						dialogCancel.dismiss();
						dialogCancel = null;

						cancelTransfer();
					}
				});

		dialogCancel = dialog;
		dialog.show();
	}

	/**
	 * Forwards the same three extras to the acknowledgment screen, with the entry already updated
	 * from the reply; this activity does not finish itself here.
	 */
	private void displayAcknowledgment() {
		Intent intent = new Intent(this,
				TransferSetupAcknowledgmentActivity.class);
		intent.putExtra(INTENTKEY_CHANGEMODE, changeMode);
		intent.putExtra(INTENTKEY_ACCOUNTTYPE, accountType);
		intent.putExtra(INTENTKEY_TRANSFERENTRY, transferEntry);
		startActivity(intent);

		return;
	}

	/**
	 * Ignores the tap while the previous task is still running, and a finished or absent task lets
	 * a new one start. The call object gets this same entry object and the current mode.
	 */
	private void placeTransfer() {
		if ((task != null) && (task.isFinished() == false)) {
			return;
		}

		IFundsTransferService service = getInstance(IFundsTransferService.class);
		AsyncPlaceTransferCall call = new AsyncPlaceTransferCall(service,
				transferEntry, changeMode);

		task = executeAsync(new AsyncPlaceTransfer(this, logger), call);

		return;
	}

	/**
	 * Runs only for a non-null reply while processing is allowed. With no Error messages, the
	 * reply values are copied into the entry before it goes to the acknowledgment screen;
	 * otherwise every error text is shown, and dismissing the dialog takes the Back path.
	 */
	private void handlePlaceTransfer(TransferReply reply) {
		String errorMessage = parseErrorMessages(reply.getMessages());
		if (errorMessage == null) {
			transferEntry.updateValues(reply);
			displayAcknowledgment();
		} else { // display error message and return to previous screen
			Dialog errorDialog = createErrorDialog(null, errorMessage,
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							onChangeClick();
						}
					});

			errorDialog.show();
		}

		return;
	}

	/**
	 * Joins the descriptions of Error-severity messages with a blank line between them, and
	 * returns null when there are none or the array is null. E.g. Error A, Warning B, Error C
	 * gives A, a blank line, then C; a lone Warning gives null, which handlePlaceTransfer treats
	 * as success.
	 */
	private String parseErrorMessages(Message[] messages) {
		String desc;

		StringBuilder errorString = null;

		if (messages != null) {
			for (Message message : messages) {
				if (SeverityLevel.Error.equals(message.getType())) {
					desc = message.getDesc();
					if (errorString == null) {
						errorString = new StringBuilder(desc);
					} else {
						errorString.append("\n\n" + desc);
					}
				}
			}
		}

		return (errorString == null) ? null : errorString.toString();
	}

	/**
	 * A confirmed cancel returns RESULT_CANCELED with INTENTKEY_CHANGED false, unlike Back, which
	 * returns RESULT_OK with no data.
	 */
	private void cancelTransfer() {
		setResult(Activity.RESULT_CANCELED,
				new Intent().putExtra(
						"INTENTKEY_CHANGED", false));
		finish();

		return;
	}

	/**
	 * The single-entry map holds a null task when nothing was submitted;
	 * restoreAsyncServiceOperations casts it back under the same tag.
	 */
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(
				1);

		map.put(TASKTAG_PLACETRANSFER, this.task);

		return map;
	}

	@Override
	protected void restoreAsyncServiceOperations(
			Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations
				.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey()) {
			case TASKTAG_PLACETRANSFER:
				// The cast relies on the tag having been stored by getAsyncServiceOperations; a
				// null value leaves no task, so the next submit starts a new one.
				this.task = (AsyncPlaceTransfer) operation.getValue();
				break;

			// any other task types that you implement above should be added
			// here
			default:
				break;
			}
		}
	}

	/**
	 * Static nested, so it keeps no hidden reference to the activity; every callback reaches the
	 * activity through the context argument and casts it back.
	 */
	private static class AsyncPlaceTransfer
			extends
			AsyncServiceOperation<AsyncServiceOperationCall<TransferReply>, TransferReply> {

		public AsyncPlaceTransfer(TransferSetupReviewActivity context,
				ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			super.onContextPreExecute(context);

			TransferSetupReviewActivity activity = (TransferSetupReviewActivity) context;
			activity.showPlaceTransferAsync();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context,
				TransferReply reply, boolean continueProcessing) {
			TransferSetupReviewActivity activity = (TransferSetupReviewActivity) context;

			// A null reply or a stopped operation skips the result, but the progress dialog is
			// cleared in every case.
			if ((reply != null) && continueProcessing) {
				activity.handlePlaceTransfer(reply);
			}

			activity.clearPlaceTransferAsync();
		}
	}

	/**
	 * Carries the service, the entry and the mode into the background call; it holds the same
	 * entry object that the activity shows.
	 */
	private static class AsyncPlaceTransferCall extends
			AsyncServiceOperationRequestCall<TransferReply> {

		private final IFundsTransferService service;
		private final TransferEntry transferEntry;
		private final boolean changeMode;

		public AsyncPlaceTransferCall(IFundsTransferService service,
				TransferEntry transferEntry, boolean changeMode) {
			this.service = service;
			this.transferEntry = transferEntry;
			this.changeMode = changeMode;
		}

		@Override
		public TransferReply call() throws Exception {
			// Validate mode is turned off on the shared entry before sending and stays off
			// afterwards. The mode picks the change or the place request, and this call object is
			// passed along as the request argument.
			transferEntry.setValidateModeEnabled(false);
			return changeMode ? service.performChangeTransfer(transferEntry,
					this) : service.performPlaceTransfer(transferEntry, this);
		}

		@Override
		public Class<TransferReply> getResultClass() {
			return TransferReply.class;
		}

	}
}
