package com.fenratia.mobile.activity.remotedeposit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.internal.Nullable;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcAccountSelector;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcImageBucket;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.remotedeposit.domainmodel.RdcAccount;
import com.fenratia.mobile.widget.AccountSelector;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.IDisclosuresHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

import schwab.mobile.remotedeposit.remotedepositservice.Account;
import schwab.mobile.remotedeposit.remotedepositservice.RdcDepositReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusReply;

/**
 * The activity that will handle the process of depositing a check.  This activity allows a user to select one of the available accounts,
 * specify the deposit amount, and perform the capture of the front and back of a check.
 *
 */
public class RdcDepositActivity extends RdcActivity {

	/**
	 * Dialog ids passed to showDialog and handled in onCreateDialog.
	 */
	public static final int DIALOG_CLEAR = 1;
	public static final int DIALOG_FINISH = 2;


	/**
	 * Request codes for startActivityForResult. They must stay distinct, because onActivityResult
	 * tells the capture results apart by these values.
	 */
	public static final int ACTIVITY_CAPTURE_FRONT = 1;
	public static final int ACTIVITY_CAPTURE_BACK = 2;
	public static final int ACTIVITY_REVIEW = 3;

	/**
	 * Keys for the capture flags and the selected account in the saved instance state.
	 */
	public static final String STATE_SELECTED_ACCOUNT = "selectedAccount";
	public static final String STATE_CAPTURED_FRONT = "capturedFront";
	public static final String STATE_CAPTURED_BACK = "capturedBack";

	//An extra that will be passed in when another deposit is being attempted.
	@InjectExtra(value = "com.fenratia.mobile.activity.remotedeposit.anotherDeposit", optional = true)
	private boolean depositAnother;

	//An extra containing the maximum deposit limit for the selected account
	@InjectExtra(value = "com.fenratia.mobile.activity.remotedeposit.depositAmount", optional = true)@Nullable
	private BigDecimal depositLimit;

	//An object representing the status of the remote deposit capture enrollment for the user's accounts
	@InjectExtra("com.fenratia.mobile.activity.remotedeposite.entrollmentStatusReply")
	private RdcGetEnrollmentStatusReply enrollmentStatusReply;

	//The mode of this activity which should be set to either bank (2) or brokerage (3)
	@InjectExtra("com.fenratia.mobile.activity.remotedeposit.mode")
	private int mode;

	//A component that allows for the selection of an account for deposit
	@InjectView(R.id.rdc_deposit_account_selector)
	private RdcAccountSelector accountSelector;

	//A button used to clear the input data
	@InjectView(R.id.rdc_deposit_clear_btn)
	private Button btnClear;

	//A button used to capture an image of the front of a check
	@InjectView(R.id.rdc_deposit_capture_front_btn)
	private Button btnCaptureFront;

	//A button used to capture an image of the back of a check
	@InjectView(R.id.rdc_deposit_capture_back_btn)
	private Button btnCaptureBack;

	//A button used to trigger the initiation of the image verification process
	@InjectView(R.id.rdc_deposit_review_btn)
	private Button btnReview;

	//An EditText for entering a deposit amount
	@InjectView(R.id.rdc_deposit_amount)
	private EditText edtAmount;

	//A ViewGroup containing the deposit amount input and the account limit
	@InjectView(R.id.rdc_deposit_amount_group)
	private ViewGroup grpAmount;

	//The component that process disclosures and injects them into the app
	@Inject
	private IDisclosuresHelper disclosuresHelper;

	//Will be displayed when the amount entered for deposit is greater than the limit
	@InjectView(R.id.rdc_deposit_amount_error)
	private TextView txtAmountError;

	//Display of the current balance of the selected account
	@InjectView(R.id.rdc_deposit_accountBalance)
	private TextView txtAcctBalance;

	//The text preceding the balance of the currently selected account
	@InjectView(R.id.rdc_deposit_accountBalance_label)
	private TextView txtAcctBalanceLabel;

	//Display of the maximum allowed amount for deposit for the selected account
	@InjectView(R.id.rdc_deposit_amount_maximum)
	private TextView txtAcctMax;

	//The image bucket.  This is a temporary holder for the front and back captured images and is injected into this activity from the context
	@Inject
	private RdcImageBucket imageBucket;

	//A boolean indicating whether the user has captured the front image of a check
	private boolean frontCaptured = false;

	//A boolean indicating whether the user has captured the back image of a check
	private boolean backCaptured = false;

	//The account that is currently selected by the user for deposit
	private RdcAccount selectedAccount;

	/**
	 * True only when the entered amount is valid for the selected account. It is recomputed by
	 * amountChanged and not saved across recreation.
	 */
	private boolean amountValid = false;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rdc_deposit_layout);

		setupListeners();
		setupUI();
	}

	@Override
	public void onBackPressed() {
		back();
	}

	/**
	 * Either go back or if capture images are already collected, show an alert.
	 */
	private void back() {
		// The exit is only confirmed when at least one check image has been captured. Otherwise
		// the screen closes at once.
		if (frontCaptured || backCaptured) {
			showDialog(DIALOG_FINISH);
		} else {
			finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Hides the soft keyboard opened by the amount field so it does not stay on screen after
		// this activity is paused.
		InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(edtAmount.getWindowToken(), 0);
	}

	/**
	 * The custom result codes are checked before RESULT_OK, and RESULT_CANCEL_DEPOSIT and RESULT_RESET_IMAGES only
	 * act when they come back from the review screen. For RESULT_OK, only the three request codes declared above
	 * are handled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch(resultCode) {
			case RdcConstants.RESULT_CANCEL_DEPOSIT:
				if (requestCode == ACTIVITY_REVIEW) {
					resetFields();
				}
				break;
			case RdcConstants.RESULT_RESET_IMAGES:
				if (requestCode == ACTIVITY_REVIEW) {
					resetCapturedImages();
				}
				break;
			// The returned data must carry a deposit reply. Its remaining limit replaces
			// depositLimit and is written, with the another-deposit flag, into the bundle passed
			// to showTab. The next deposit screen therefore starts from the reduced limit.
			case RdcConstants.RESULT_DEPOSIT:

				depositAnother = true;

				RdcDepositReply reply = (RdcDepositReply)data.getSerializableExtra("com.fenratia.mobile.activity.remotedeposit.depositReply");
				depositLimit = reply.getRemainingDepositLimit();

				Bundle extras = getIntent().getExtras();

				extras.putBoolean("com.fenratia.mobile.activity.remotedeposit.anotherDeposit", depositAnother);
				extras.putSerializable("com.fenratia.mobile.activity.remotedeposit.depositAmount", depositLimit);

				RdcHomeActivity.start(this, RdcConstants.TAB_DEPOSIT, extras);

				break;
			case RdcConstants.RESULT_DEPOSIT_STATUS:
				RdcHomeActivity.start(this, RdcConstants.TAB_DEPOSIT_STATUS, getIntent().getExtras());
				break;
			case RESULT_OK:
				switch(requestCode) {
					case ACTIVITY_CAPTURE_FRONT:
						frontCaptured = true;
						updateCaptureButton(btnCaptureFront, frontCaptured);
						checkReviewEnabled();
						break;
					case ACTIVITY_CAPTURE_BACK:
						backCaptured = true;
						updateCaptureButton(btnCaptureBack, backCaptured);
						checkReviewEnabled();
						break;
					case ACTIVITY_REVIEW:
						clear();
						break;
				}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putBoolean(STATE_CAPTURED_BACK, backCaptured);
		outState.putBoolean(STATE_CAPTURED_FRONT, frontCaptured);
		outState.putSerializable(STATE_SELECTED_ACCOUNT, selectedAccount);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// amountValid is not saved, so amountChanged recomputes it and the capture button state.
		// selectedAccount must be restored before that call, because amountChanged does nothing
		// while no account is selected.
		backCaptured = savedInstanceState.getBoolean(STATE_CAPTURED_BACK);
		updateCaptureButton(btnCaptureBack, backCaptured);
		frontCaptured = savedInstanceState.getBoolean(STATE_CAPTURED_FRONT);
		updateCaptureButton(btnCaptureFront, frontCaptured);
		selectedAccount = (RdcAccount)savedInstanceState.getSerializable(STATE_SELECTED_ACCOUNT);

		amountChanged();
		checkReviewEnabled();
	}

	@Override
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog = null;

		switch (dialogId) {

			// We are exiting, but have to confirm
			case DIALOG_FINISH:
				AlertDialog finishDialog = createConfirmDialog(
						R.string.rdc_deposit_dialog_clear_title,
						R.string.rdc_deposit_dialog_clear_text,
						R.string.rdc_deposit_dialog_btn_cancel_text,
						R.string.rdc_deposit_dialog_btn_doNotCancel_text,
						new IBaseActivity.OnConfirmListener() {
							// Yes clear
							@Override
							public void onConfirm(DialogInterface dialog) {
								// The fields are reset before finishing so the captured bitmaps
								// are removed from the shared image bucket.
								resetFields();
								finish();
							}
							// Deny clearing fields
							@Override
							public void onDeny(DialogInterface dialog) {
								// Do nothing. Go back to deposit activity
							}
						});
				dialog = finishDialog;
				break;

			// We are clearing the fields, but have to confirm
			case DIALOG_CLEAR:
				AlertDialog cancelDialog = createConfirmDialog(
						R.string.rdc_deposit_dialog_clear_title,
						R.string.rdc_deposit_dialog_clear_text,
						R.string.rdc_deposit_dialog_btn_cancel_text,
						R.string.rdc_deposit_dialog_btn_doNotCancel_text,
						new IBaseActivity.OnConfirmListener() {
							// Yes clear
							@Override
							public void onConfirm(DialogInterface dialog) {
								resetFields();
							}
							// Deny clearing fields
							@Override
							public void onDeny(DialogInterface dialog) {
								// Do nothing. Go back to deposit activity
							}
						});
				dialog = cancelDialog;
				break;

			default:
				dialog = super.onCreateDialog(dialogId);
				break;
		}
		return dialog;
	}

	/**
	 * Reset the front/back images.
	 */
	private void resetCapturedImages() {

		// Only the images are reset. The amount and the selected account stay as they are.
		imageBucket.clearFrontBitmap();

		frontCaptured = false;
		updateCaptureButton(btnCaptureFront, frontCaptured);

		imageBucket.clearBackBitmap();

		backCaptured = false;
		updateCaptureButton(btnCaptureBack, backCaptured);

		checkReviewEnabled();
	}

	private void updateCaptureButton(Button button, boolean captured) {
		// The padding is read before the background changes, so it can be put back afterwards.
		int paddingLeft = button.getPaddingLeft();
		int paddingTop = button.getPaddingTop();
		int paddingRight = button.getPaddingRight();
		int paddingBottom = button.getPaddingBottom();

		if (captured) {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_circle_check_white, 0, 0, 0);
			button.setBackgroundResource(R.drawable.common_btn_green);
		} else {
			button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_camera_white, 0, 0, 0);
			button.setBackgroundResource(R.drawable.common_btn_blue);
		}
		// Changing the background resets the padding, so restore it
		button.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}

	/**
	 * Adjust UI based on the account type or previous RDC actions.
	 */
	private void setupUI() {

		Disclosures disclosures = (Disclosures)findViewById(R.id.disclosures);
		disclosuresHelper.setDisclosures(disclosures);

		// Only modes 2 and 3 configure the screen, and setAccountsDefault below needs an account
		// list for one of them.
		switch(mode) {
			case 2:
				txtAcctBalanceLabel.setText(R.string.rdc_deposit_accountBalance_bank);

				// On a repeat deposit, depositLimit comes from the extras set after the previous
				// deposit. It is only taken from the enrollment status on the first deposit.
				if (!depositAnother) {
					depositLimit = enrollmentStatusReply.getBankEnrollmentStatus().getRemainingDepositLimit();
				}

				accountSelector.setMode(2);

				disclosuresHelper.init(R.array.disclosures_ids_mrdc_deposit_bank, 2);

				break;
			case 3:
				txtAcctBalanceLabel.setText(R.string.rdc_deposit_accountBalance_brokerage);

				if (!depositAnother) {
					depositLimit = enrollmentStatusReply.getBrokerageEnrollmentStatus().getRemainingDepositLimit();
				}

				accountSelector.setMode(3);

				disclosuresHelper.init(R.array.disclosures_ids_mrdc_deposit_brokerage, 3);

				break;
		}

		setAccountsDefault();

		String acctMax = getString(R.string.rdc_deposit_amount_maximum_text, this.depositLimit);
		txtAcctMax.setText(acctMax);
	}

	/**
	 * Sets the default accounts.
	 */
	private void setAccountsDefault() {

		Account[] origAccounts = null;

		switch(mode) {
			case 2:
				origAccounts = this.enrollmentStatusReply.getBankDepositAccountList();

				break;
			case 3:
				origAccounts = this.enrollmentStatusReply.getBrokerageDepositAccountList();

				break;
		}

		List<RdcAccount> accounts = new ArrayList<RdcAccount>();

		for (Account account : origAccounts) {
			accounts.add(new RdcAccount(account));
		}

		RdcAccount selectedAccount = null;

		// An account is preselected only when exactly one is available. Otherwise the user must
		// choose one before an amount can be entered.
		if (accounts.size() == 1) {
			selectedAccount = accounts.get(0);
		}

		this.accountSelector.setAccounts(accounts, selectedAccount);
	}

	private void setupListeners() {

		edtAmount.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				amountChanged();
			}
		});

		accountSelector.setOnAccountSelectedListener(new AccountSelector.OnAccountSelectedListener<RdcAccount>() {

			@Override
			public void onAccountSelected(RdcAccount selectedAccount) {
				accountSelected(selectedAccount);
			}
		});

		btnCaptureFront.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				captureFront();
			}
		});

		btnCaptureBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				captureBack();
			}
		});

		btnClear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				clear();
			}
		});

		btnReview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				review();
			}
		});
	}

	private void accountSelected(RdcAccount selectedAccount) {

		this.selectedAccount = selectedAccount;

		// A null selection disables amount entry and shows the default balance text instead of a
		// formatted balance.
		if(this.selectedAccount != null) {

			edtAmount.setEnabled(true);
			edtAmount.setFocusable(true);
			edtAmount.setFocusableInTouchMode(true);
			txtAcctBalance.setText(TextFormatter.formatAsCurrency(this.selectedAccount.getAccountBalance()));
		}
		else {
			edtAmount.setEnabled(false);
			txtAcctBalance.setText(R.string.rdc_deposit_accountBalance_default);
		}
	}

	/**
	 * An amount is valid only if it parses, is above zero and is no more than depositLimit. With a
	 * limit of 500, "500" and "500.00" are valid, while "500.01" shows the error text. "0", an
	 * empty field or "abc" only disable capture and show no error.
	 */
	public void amountChanged() {

		// With no account selected, nothing is validated and the capture and review states are
		// left as they are.
		if(selectedAccount != null) {
			String amountStr = edtAmount.getText().toString();

			if (amountStr == null || amountStr.length() == 0) {
				txtAmountError.setVisibility(View.GONE);
				setCaptureEnabled(false);
				amountValid = false;
			} else {
				try {
					BigDecimal amount = new BigDecimal(amountStr);

					if (amount.compareTo(BigDecimal.ZERO) <= 0) {
						txtAmountError.setVisibility(View.GONE);
						setCaptureEnabled(false);
						amountValid = false;
					} else if (amount.compareTo(depositLimit) <= 0) {
						txtAmountError.setVisibility(View.GONE);
						setCaptureEnabled(true);
						amountValid = true;
					} else {
						txtAmountError.setVisibility(View.VISIBLE);
						setCaptureEnabled(false);
						amountValid = false;
					}
				} catch (NumberFormatException e) {
					txtAmountError.setVisibility(View.GONE);
					setCaptureEnabled(false);
					amountValid = false;
				}
			}
			checkReviewEnabled();
		}
	}

	/**
	 * The front and back capture buttons are always enabled or disabled together.
	 */
	private void setCaptureEnabled(boolean enabled) {
		btnCaptureFront.setEnabled(enabled);
		btnCaptureBack.setEnabled(enabled);
	}

	/**
	 * Review needs a valid amount and both sides of the check captured. Any change to one of these
	 * three must call this again.
	 */
	private void checkReviewEnabled() {
		if (amountValid && frontCaptured && backCaptured) {
			btnReview.setEnabled(true);
		} else {
			btnReview.setEnabled(false);
		}
	}

	private void review() {

		Intent intent = new Intent(this, RdcReviewDepositActivity.class);

		intent.putExtra("com.fenratia.mobile.activity.remotedeposit.mode", mode);
		intent.putExtra("com.fenratia.mobile.activity.remotedeposit.selectedAccount", selectedAccount);
		// The amount is parsed again here. This only works because the review button is enabled
		// just when the same text already parsed as a valid amount.
		intent.putExtra("com.fenratia.mobile.activity.remotedeposit.depositAmount", new BigDecimal(edtAmount.getText().toString()));
		intent.putExtra("com.fenratia.mobile.activity.remotedeposite.entrollmentStatusReply", enrollmentStatusReply);
		startActivityForResult(intent, ACTIVITY_REVIEW);
	}

	/**
	 * Clearing only asks for confirmation once an image has been captured.
	 */
	private void clear() {

		if (!frontCaptured && !backCaptured) {
			resetFields();
		} else {
			showDialog(DIALOG_CLEAR);
		}
	}

	private void resetFields() {
		// Clearing the text runs the text watcher, which validates against the account that is
		// still selected. setCaptureEnabled below also covers the case where no account is
		// selected, because the watcher then does nothing.
		edtAmount.setText(null);
		amountValid = false;

		// Clearing also resets the account choice, back to the single account or to none.
		setAccountsDefault();

		imageBucket.clearFrontBitmap();
		imageBucket.clearBackBitmap();

		frontCaptured = false;
		updateCaptureButton(btnCaptureFront, frontCaptured);
		backCaptured = false;
		updateCaptureButton(btnCaptureBack, backCaptured);

		setCaptureEnabled(false);

		checkReviewEnabled();
	}

	private void captureBack() {

		Intent intent = new Intent(this, RdcCaptureInstructionsActivity.class);

		// Capture mode 2: back of the check
		intent.putExtra("com.fenratia.mobile.activity.remotedeposit.captureMode", 2);
		intent.putExtra("com.fenratia.mobile.activity.remotedeposite.entrollmentStatusReply", enrollmentStatusReply);
		intent.putExtra("com.fenratia.mobile.activity.remotedeposit.mode", mode);

		startActivityForResult(intent, ACTIVITY_CAPTURE_BACK);
	}

	private void captureFront() {

		Intent intent = new Intent(this, RdcCaptureInstructionsActivity.class);

		// Capture mode 1: front of the check
		intent.putExtra("com.fenratia.mobile.activity.remotedeposit.captureMode", 1);
		intent.putExtra("com.fenratia.mobile.activity.remotedeposite.entrollmentStatusReply", enrollmentStatusReply);
		intent.putExtra("com.fenratia.mobile.activity.remotedeposit.mode", mode);

		startActivityForResult(intent, ACTIVITY_CAPTURE_FRONT);
	}
}
