/*
 * Shows the review step of a check deposit: the account number, the amount, an optional IRA
 * contribution year, the disclosures and the captured check images. From here the user can cancel,
 * recapture or submit. Submitting builds one DepositRequest and hands it to ReviewSubmitCallback.
 * Percentage events then drive a horizontal progress dialog, which becomes a waiting dialog that
 * back cannot dismiss once the value reaches 100. handleDepositReply either opens the confirmation
 * screen or turns the reply's status description into a message or retake dialog. Only the waiting
 * flag and the reply survive instance-state restore.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.activity.remotedeposit.widget.RDCImageButtonsComboLayout;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.event.bus.Percentage;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.model.AccountDetails;
import com.fenratia.mobile.retail.remotedeposit.model.AccountResult;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.DepositRequest;
import com.fenratia.mobile.retail.remotedeposit.model.DepositResult;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatus;
import com.fenratia.mobile.widget.AccountSelectionCallback;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.StepIndicator;

import java.math.BigDecimal;

/**
 * Activity for reviewing an RDC deposit before it is submitted
 */
public class RdcReviewDepositActivity extends RdcDepositBaseActivity  {

	/**
	 * Keys for the two values saved across recreation. A reply whose status code matches
	 * STATUS_REJECTED, in any letter case, counts as a failed deposit.
	 */
	private static final String SAVE_KEY_WAITING_DIALOG = "SAVEKEY_WAITINGDIALOG",
								SAVE_KEY_REPLY = "SAVEKEY_REPLY",
								STATUS_REJECTED = "Rejected";
	
	/**
	 * Ids 0 and 1 are managed dialogs built in onCreateDialog and shown through showDialog. Ids 2
	 * and 3 are status codes for onStatusChanged, whose dialog fragments are tagged with the
	 * number as text, such as "3" for the deposit error.
	 */
	private static final int DIALOG_DEPOSIT_PROGRESS = 0,
							 DIALOG_WAITING = 1,
							 DIALOG_CLEAR_DEPOSIT = 2,
							 DIALOG_DEPOSIT_ERROR = 3;

	/**
	 * Selects which retake the poor-image dialog offers; the value travels to ReviewDialogCallback
	 * with that dialog's buttons.
	 */
	private static final int RETAKE_FRONT = 1,
							 RETAKE_BACK = 2,
							 RETAKE_CHECK = 3;

	// -1 until the first progress update arrives
	private int progressPercent = -1;
	// Whether the waiting dialog is showing
	private boolean waitingDialogShown;

	// Deposit selection state
	@FieldLabel(label="mode")private int mode;

	/**
	 * The labels of enrollmentStatus and mode match the extra names this activity uses when it
	 * launches RdcCaptureActivity. depositYear is an index into the selected account's
	 * contributions array, not a calendar year.
	 */
	@FieldLabel(label="enrollmentStatusReply")private DepositEnrollment 									enrollmentStatus;
	@FieldLabel(label="selectedAccount")private AccountResult 														selectedAccount;
	@FieldLabel(label="depositAmount")private BigDecimal 																	depositAmount;
	@FieldLabel(label="depositYear")		private int 																			depositYear;
	
	// request
	ServiceRequest<DepositResult> depositTask;
	// reply
	private DepositResult					depositReply;
	
	// widgets
	protected StepIndicator stepIndicator;
	private TextView accountNumberView, depositAmountView,depositYearView;
	private RDCImageButtonsComboLayout photoButtonsLayout;
	private Button
		cancelButton,
		changeButton,
		depositButton;

	// disclosures
	@Inject
	private AccountSelectionCallback disclosuresController;
	
	/**
	 * Holds the captured front and back images; both are cleared after an accepted reply and on
	 * reset.
	 */
	@Inject
	CheckImageData	captureFlowController;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views must be bound before the header, listeners and details below touch them.
		setContentView(R.layout.activity_rdc_review_deposit_layout);
		bindViews();
		stepIndicator.setHeaderText(getResources().getString(R.string.rdc_review_title));
		stepIndicator.setActiveStep(2);

		bindButtonListeners();
		populateDetails();
		disableInput();
	}

	private void bindViews() {
		stepIndicator = (StepIndicator) findViewById(R.id.rdc_review_step_indicator);
		accountNumberView = (TextView) findViewById(R.id.rdc_review_accountNumber);
		depositAmountView = (TextView) findViewById(R.id.rdc_review_depositAmount);
		depositYearView = (TextView) findViewById(R.id.rdc_review_depositYear);
		photoButtonsLayout = (RDCImageButtonsComboLayout) findViewById(R.id.rdc_review_take_photo_btn_combo);
		cancelButton = (Button) findViewById(R.id.rdc_review_btn_cancel);
		changeButton = (Button) findViewById(R.id.rdc_review_btn_change);
		depositButton = (Button) findViewById(R.id.rdc_review_btn_deposit);
	}

	@Override
	protected void onResume() {
		super.onResume(); 
		// Images are released in onStop, so they are reloaded each time the screen returns.
		// Sections stay unclickable because this screen only shows the photos.
		photoButtonsLayout.reload();
		photoButtonsLayout.setSectionsClickable(false);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// progressPercent is not saved, so it restarts at -1, and depositTask restarts at null
		// after recreation, which lets a restored screen build a new request.
		outState.putBoolean(SAVE_KEY_WAITING_DIALOG, waitingDialogShown);
		outState.putSerializable(SAVE_KEY_REPLY, depositReply);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		depositReply = (DepositResult) savedInstanceState.getSerializable(SAVE_KEY_REPLY);
		waitingDialogShown = savedInstanceState.getBoolean(SAVE_KEY_WAITING_DIALOG);
	}

	@Override
	protected void onStop() {
		super.onStop();
		photoButtonsLayout.releaseImages();
	}

	private void populateDetails() {
		Disclosures disclosures = (Disclosures) findViewById(R.id.disclosures);
		disclosuresController.bindSelection(disclosures);

		// Only modes 2 and 3 choose a disclosure set, and setDepositMode writes the same value
		// back. Any other mode leaves the disclosures unselected.
		switch (mode) {
			case 2: // bank
				setDepositMode(2);
				disclosuresController.onSelectionChanged(R.array.disclosures_ids_mrdc_confirmation_bank, 2);
				break;
				
			case 3: // brokerage
				setDepositMode(3);
				disclosuresController.onSelectionChanged(R.array.disclosures_ids_mrdc_confirmation_brokerage, 3);
				break;
		}
		
		accountNumberView.setText(selectedAccount.getAccountNumber());
		TextFormatter.setDecimalDisplay(depositAmountView, depositAmount);
		// The year row appears only for an IRA whose contributions array has an entry at
		// depositYear. For example, depositYear 1 with two contributions shows contributions[1]'s
		// contribution year.
		if(selectedAccount.toAccountDetails().getAccountType() == AccountType.Ira
				&& depositYear < selectedAccount.toAccountDetails().getContributions().length)
		{
			((ViewGroup)depositYearView.getParent()).setVisibility(View.VISIBLE);
			TextFormatter.setVisibleOrText((ViewGroup) depositYearView.getParent(), depositYearView,
					selectedAccount.toAccountDetails().getContributions()[depositYear].getContributionYear(), FormatUtils.nullToEmpty(selectedAccount.toAccountDetails().getContributions()[depositYear].getContributionYear()));
		}
	}

	/** The deposit goes to a bank (2) or brokerage (3) account. */
	private void setDepositMode(int depositMode) {
		this.mode = depositMode;
	}

	private void bindButtonListeners() {
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				showClearDepositDialog();
			}
		});

		changeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Capture is rerun with request code 3, so onActivityResult opens photo capture
				// instead of finishing.
				startBrokerageCapture();
			}
		});

		depositButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				prepareDepositRequest();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only RESULT_OK is handled, so a canceled capture leaves this screen as it was. Results
		// for requests 1 and 2 finish the review. Request 3 chains into startPhotoCapture, whose
		// own result then arrives as request 1 and finishes.
		switch(resultCode)
		{
			case Activity.RESULT_OK: 
			{
				switch(requestCode)
				{
					// came back from initial photo capture
					case 1:
					
					case 2:
						finish();
						break;

					case 3:
						// No need to finish activity. Just open photo capture page to capture new check photos
						startPhotoCapture();
						break;
				}
				break;
			}
		}
	}

	/**
	 * Uses capture mode 4 and request code 1. On return, only the result code decides what
	 * happens; the returned data is not read.
	 */
	final void startPhotoCapture() {
		Intent intent = new Intent(RdcReviewDepositActivity.this, RdcCaptureActivity.class);
		intent.putExtra("enrollmentStatusReply", enrollmentStatus);
		intent.putExtra("captureMode", 4);
		intent.putExtra("mode", mode);
		startActivityForResult(intent, 1);
	}
	
	/**
	 * Same as startBrokerageCapture except for request code 2, which finishes the review on return
	 * instead of chaining into photo capture.
	 */
	final void startBankCapture() {
		Intent intent = new Intent(RdcReviewDepositActivity.this, RdcCaptureActivity.class);
		intent.putExtra("enrollmentStatusReply", enrollmentStatus);
		intent.putExtra("captureMode", 3);
		intent.putExtra("mode", mode);
		startActivityForResult(intent, 2);
	}
	
	final void startBrokerageCapture() {
		Intent intent = new Intent(RdcReviewDepositActivity.this, RdcCaptureActivity.class);
		intent.putExtra("enrollmentStatusReply", enrollmentStatus);
		intent.putExtra("captureMode", 3);
		intent.putExtra("mode", mode);
		startActivityForResult(intent, 3);
	}

	/**
	 * Builds the deposit request and creates the deposit task
	 */
	final void prepareDepositRequest() {
		EnrollmentStatus status =null;
		// Only modes 2 and 3 assign status, and the request below reads both deposit limits from
		// it.
		switch (mode) {
			case 2:
				status = enrollmentStatus.getBankEnrollmentStatus();
				break;
		
			case 3:
				status = enrollmentStatus.getBrokerageEnrollmentStatus();
				break;
		}
		
		AccountDetails account = selectedAccount.toAccountDetails();

		// This is the same IRA-and-index check as in populateDetails. When it is false, the four
		// contribution arguments are null.
		boolean contributionUsed = account.getAccountType() == AccountType.Ira
				&& depositYear < account.getContributions().length;

		// A non-null depositTask means a request was already built, so further taps on deposit add
		// nothing. Nothing in this class sets the field back to null.
		if (depositTask == null) {
			DepositRequest request = new DepositRequest(
					enrollmentStatus.getClientId(),
					account.getAccountId(),
					depositAmount,
					"",
					"",
					account.getAccountType(),
					account.getRegion(), 
					status.getDepositLimit(),
					status.getRemainingDepositLimit(),
					contributionUsed ? account.getContributions()[depositYear].getDescription() : null,
					contributionUsed ? account.getContributions()[depositYear].getCode() : null,
					contributionUsed ? account.getContributions()[depositYear].getSubCode() : null,
					contributionUsed ? account.getContributions()[depositYear].getYear() : null);

			depositTask = new ReviewSubmitCallback(this, ServiceRequest.newRequestId(), request);
		}
	}

	public void onEventMainThread(Percentage event) {
		// The value is truncated toward zero, so 99.7 becomes 99, and the waiting dialog appears
		// only on an exact 100.
		updateProgress(Float.valueOf(event.getValue()).intValue());
	}

	final void finishWithSuccess() {
		// The caller receives result code 11 from this path; finishAfterReset uses RESULT_CANCEL_DEPOSIT instead.
		setResult(11);
		finish();
	}

	final void showClearDepositDialog() {
		onStatusChanged(DIALOG_CLEAR_DEPOSIT, null);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;

		switch (id) {
			case DIALOG_DEPOSIT_PROGRESS: {
				ProgressDialog pd = showProgressDialog(null, getString(R.string.rdc_review_dialog_deposit_progress_text));
				pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				// Back dismisses the dialog, but it finishes the activity only when the waiting
				// dialog is flagged as shown.
				pd.setCancelable(true);
				pd.setCanceledOnTouchOutside(false);
				pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (waitingDialogShown) {
							finish();
						}
					}
				});
				pd.setButton(ProgressDialog.BUTTON_NEUTRAL,
						getString(R.string.rdc_review_dialog_deposit_progress_btn_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								// removeDialog discards the managed dialog rather than hiding it,
								// so the next progress update builds a fresh one through
								// onCreateDialog.
								removeDialog(DIALOG_DEPOSIT_PROGRESS);
							}
						});
				dialog = pd;
				break;
			}

			case DIALOG_WAITING: {
				ProgressDialog pd = showProgressDialog(R.string.rdc_review_dialog_deposit_waiting_title,
						getString(R.string.rdc_review_dialog_deposit_waiting_text));
				// Back cannot dismiss the waiting dialog; dismissWaitingDialog takes it down.
				pd.setCancelable(false);
				dialog = pd;
				break;
			}

			default: dialog = super.onCreateDialog(id);
		}
		
		return dialog;
	}

	@Override
	public void onStatusChanged(int status, String errorMessage) {
		DialogFragment dialog = null;
		switch (status) {
			
			case DIALOG_CLEAR_DEPOSIT:
			{
				dialog = showOptionsDialog(R.string.rdc_deposit_dialog_clear_title,
						R.string.rdc_deposit_dialog_clear_text,
						R.string.rdc_deposit_dialog_btn_cancel_text,
						R.string.rdc_deposit_dialog_btn_doNotCancel_text,
						new ReviewConfirmCallback(this));
				break;
			}
			case DIALOG_DEPOSIT_ERROR:
			{
				dialog = buildErrorDialog(null, depositReply);
				break;
			}
			default:
				super.onStatusChanged(status, errorMessage);
			
		}
		
		if (dialog != null) {
			// Tagging by the status number lets dismissFragmentByTag find the same fragment; for
			// example, dismissFragmentByTag(2) removes the clear-deposit dialog. Statuses handed
			// to the superclass leave dialog null, so nothing is shown here for them.
			dialog.show(getSupportFragmentManager(), String.valueOf(status));
		}

	}
	
	void dismissFragmentByTag(int tag) {
		
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(tag));
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		}
	}
	
	

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);

		switch (id) {
			case DIALOG_DEPOSIT_PROGRESS:
				// Refreshes the progress shown
				ProgressDialog pd = (ProgressDialog) dialog;
				// showDialog runs this on every call, so each new percent reaches the existing
				// dialog without rebuilding it.
				pd.setProgress(progressPercent);
				break;
		}
	}

	final void dismissWaitingDialog() {
		removeDialog(DIALOG_DEPOSIT_PROGRESS);

		// dismissDialog throws for an id that was never shown, so the flag guards the call. The
		// flag is restored with the instance state, so the guard still holds after recreation.
		if (waitingDialogShown) {
			dismissDialog(DIALOG_WAITING);
		}
		
		waitingDialogShown = false;
	}

	private void showWaitingDialog() {
		// The progress dialog is removed first, so the waiting dialog replaces it instead of
		// stacking above it.
		removeDialog(DIALOG_DEPOSIT_PROGRESS);
		showDialog(DIALOG_WAITING);
		waitingDialogShown = true;
	}

	void handleDepositReply(DepositResult result) {
		depositReply = result;

		// A reply counts as failure if the reference number is missing, the status code is
		// missing, or the status is "Rejected" in any letter case. In that case the error dialog
		// is built from this reply.
		if ((depositReply.getReferenceNumber() == null) ||
				(depositReply.getStatusCode() == null) ||
				(depositReply.getStatusCode().equalsIgnoreCase(STATUS_REJECTED)) 
					) 
		{
			onStatusChanged(DIALOG_DEPOSIT_ERROR, null);
		} 
		else {
			finishOnResult = true;
			captureFlowController.clearFrontImage();
			captureFlowController.clearBackImage();
			Intent intent = new Intent(RdcReviewDepositActivity.this, RdcDepositConfirmationActivity.class);
			// FLAG_ACTIVITY_FORWARD_RESULT sends the confirmation screen's result to whoever
			// started this activity instead of back here. depositYear goes out as the
			// contribution's year, not the index.
			intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			intent.putExtra("depositReply", result);
			intent.putExtra("selectedAccount", selectedAccount);
			intent.putExtra("depositAmount", depositAmount);
			if(selectedAccount.toAccountDetails().getAccountType() == AccountType.Ira
					&& depositYear < selectedAccount.toAccountDetails().getContributions().length)
			{
				intent.putExtra("depositYear", 
						selectedAccount.toAccountDetails().getContributions()[depositYear].getContributionYear());
			}
			intent.putExtra("depositRefNum", result.getReferenceNumber());
			intent.putExtra("mode", mode);
			startActivity(intent);
		}
	}

	private DialogFragment buildErrorDialog(DialogFragment dialog, DepositResult result) {
		String errorMessage = result.getStatusDescription();
		// -2 means the description is missing or does not split into exactly two parts, which
		// shows the generic error text. -1 means two parts whose code is not a number, which shows
		// the server message. "RD1013|Back unreadable" gives 1013, but "RD1009|" gives -2 because
		// Java drops trailing empty strings. Every "RD" in the first part is removed.
		int errorCode = -2;
		String message = "";
		if (errorMessage != null) {
			String[] desc = result.getStatusDescription().split("\\|");
			if ((desc != null) && (desc.length == 2)) {
				errorCode = -1;
				String errorCodeStr = desc[0].replace("RD", "");
				message = desc[1];
				try {
					errorCode = Integer.valueOf(errorCodeStr);
				} catch (NumberFormatException nfe) {
				}
			}
		}
		
		logger.log("ErrorCode", "ErrorCode: " + errorCode);

		// Seven codes offer a full check retake, and 1014 offers only the front. 1013 offers only
		// the back and reveals the USD-only notice. Any other parsed code shows the message as
		// plain text.
		switch (errorCode) {
			case 1009:
			case 1010:
			case 1012:
			case 1003:
			case 1011:
			case 1008:
			case 1005:
				dialog = buildPoorImageDialog(dialog, message, false, RETAKE_CHECK);
				break;
			case 1014:
				dialog = buildPoorImageDialog(dialog, message, false, RETAKE_FRONT);
				break;
			case 1013:
				dialog = buildPoorImageDialog(dialog, message, true, RETAKE_BACK);
				break;
			case -2:
				dialog = buildMessageDialog(dialog, getString(R.string.rdc_review_dialog_error_text));
				break;
			default:
				dialog = buildMessageDialog(dialog, message);
		}

		return dialog;
	}

	private DialogFragment buildMessageDialog(DialogFragment dialog, String message) {
		// onStatusChanged passes null through buildErrorDialog, so a new message dialog is created
		// from there. The other branch rewrites an existing alert's message and dismiss listener.
		if (dialog == null) {
			dialog = showMessageDialog(null, message, new ReviewDismissListener(this));
		} else {
			((AlertDialog) dialog.getDialog()).setMessage(message);
			dialog.getDialog().setOnDismissListener(new ReviewDismissHandler(this));
		}
		return dialog;
	}

	final void finishAfterReset() {
		// Both images are cleared before RESULT_CANCEL_DEPOSIT is set, so the cancel leaves no
		// captured check behind.
		captureFlowController.clearFrontImage();
		captureFlowController.clearBackImage();
		setResult(RdcConstants.RESULT_CANCEL_DEPOSIT);
		finish();
	}

	/**
	 *  Builds or updates the poor image dialog for the error. 
	 */
	private DialogFragment buildPoorImageDialog(DialogFragment dialog, String message, boolean usdOnly, int continueOption) {
		
		// The handler carries continueOption, so the buttons in either branch act on the chosen
		// retake.
		ReviewDialogCallback handler = new ReviewDialogCallback(this, continueOption);

		if (dialog == null) {

			// The new ConfirmDialogFragment gets retake as its positive button and close as its
			// other one. Its content is the inflated layout, so the header and USD-only views can
			// be looked up.
			View dialogViewContent = LayoutInflater.from(this).inflate(R.layout.widget_rdc_dialog_review_poorimage_content, null);
			ConfirmDialogFragment _dialog = new ConfirmDialogFragment();
			dialog = _dialog;
			_dialog.configure(this, null, null, getString(R.string.rdc_capture_preview_retakeImage_text), getString(R.string.btn_close), DialogInterface.BUTTON_POSITIVE, handler);
			_dialog.getDialog().setContentView(dialogViewContent);
	
			TextView messageView = (TextView) dialogViewContent.findViewById(R.id.widget_rdc_dialog_review_header);
			messageView.setText(message);
	
			if (usdOnly) {
				dialogViewContent.findViewById(R.id.widget_rdc_dialog_review_poorImage_usdonly).setVisibility(View.VISIBLE);
			}
			
		} else {
			((AlertDialog) dialog.getDialog()).setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.rdc_capture_preview_retakeImage_text), new ReviewDialogPositiveListener(this, handler));
			((AlertDialog) dialog.getDialog()).setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.btn_close), new ReviewDialogNegativeListener(this, handler));
			
			// By this point the existing alert's buttons have been replaced, with close on the
			// neutral button. The notice below is only ever made visible, never hidden, so one
			// shown for an earlier 1013 error stays.
			TextView messageView = (TextView) dialog.getDialog().findViewById(R.id.widget_rdc_dialog_review_header);
			messageView.setText(message);
	
			if (usdOnly)
			{
				((TextView) dialog.getDialog().findViewById(R.id.widget_rdc_dialog_review_poorImage_usdonly)).setVisibility(View.VISIBLE);
			}
		}

		return dialog;
	}


	@Override
	public CharSequence getScreenTitle() {
		// don't set a title
		return null;
	}

	@Override
	public boolean handleIntent(Intent intent) {
		
		// Turns the feedback manager off for this screen; returning true reports the intent as
		// handled.
		feedbackManager.setEnabled(false);
		
		return true;
	}

	public void updateProgress(int percent) {
		// progressPercent starts at -1, so the first update, even 0, always shows a dialog, and
		// repeats of the same value are ignored. 100 swaps in the waiting dialog; any other value
		// shows or refreshes the progress dialog.
		if (progressPercent != percent) {
			progressPercent = percent;
			logger.log("percent", "RDC Capture percent: " + percent);
			if (percent == 100) {
				showWaitingDialog();
			} else {
				showDialog(DIALOG_DEPOSIT_PROGRESS);
			}
		}
	}
}
