/*
 * Shows the confirmation of a submitted check deposit. It fills in the account number, amount,
 * optional contribution year, reference number, and the instructions and disclosures for the
 * account type, all from FieldLabel-annotated fields. onCreate binds views, marks step 3 active on
 * the step indicator, attaches the two button listeners and fills the views. Every exit returns
 * the launching intent as data. Back and finishWithSuccess return RESULT_DEPOSIT, and
 * finishWithStatus returns RESULT_DEPOSIT_STATUS.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.remotedeposit.model.AccountResult;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.StepIndicator;

import java.math.BigDecimal;

public class RdcDepositConfirmationActivity extends RdcDepositBaseActivity {
	
	/**
	 * Returns null; the visible heading is the step indicator's header text, set in onCreate.
	 */
	@Override
	public CharSequence getHeaderTitle() {
		return null;
	}
	
	protected StepIndicator stepIndicator;

	@FieldLabel(label="selectedAccount")
	private AccountResult selectedAccount;

	@FieldLabel(label="depositAmount")
	private BigDecimal depositAmount;

	/**
	 * May be null; populateViews passes both the raw value and its nullToEmpty form to
	 * TextFormatter for the year row.
	 */
	@FieldLabel(label="depositYear")
	private String depositYear;

	@FieldLabel(label="depositRefNum")
	private String depositRefNum;
	
	/**
	 * Only 2 (bank) and 3 (brokerage) set the instructions text and disclosures; other values
	 * leave both as the layout defines them.
	 */
	@FieldLabel(label="mode")
	private int mode;

	private TextView accountNumberView;
	private TextView amountView;
	private TextView yearView;
	private TextView confirmationView;
	private TextView instructionsView;
	
	private Button statusBtn, anotherBtn;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rdc_deposit_confirmation_layout);
		
		bindViews();
		
		stepIndicator.setHeaderText(getResources().getString(R.string.rdc_deposit_confirmation_title));
		stepIndicator.setActiveStep(3);
		
		
		setClickListeners();
		populateViews();
		
		onDialogResult(R.string.navigation_item_label_depositCheck);
	}

	private void bindViews(){
		stepIndicator = (StepIndicator) findViewById(R.id.rdc_confirm_step_indicator);
		accountNumberView = (TextView) findViewById(R.id.rdc_deposit_confirmation_accountNumber);
		amountView = (TextView) findViewById(R.id.rdc_deposit_confirmation_depositAmount);
		yearView = (TextView) findViewById(R.id.rdc_deposit_confirmation_contributionYear);
		confirmationView = (TextView) findViewById(R.id.rdc_deposit_confirmation_confirmationNumber);
		instructionsView = (TextView) findViewById(R.id.rdc_deposit_confirmation_instructions_text);
		statusBtn = (Button) findViewById(R.id.rdc_deposit_confirmation_btn_depositStatus);
		anotherBtn = (Button) findViewById(R.id.rdc_deposit_confirmation_btn_depositAnother);
	}


	@Override
	public void onBackPressed() {
		// Back returns RESULT_DEPOSIT, the same code as finishWithSuccess(), and passes the launching intent
		// back as data.
		setResult(RdcConstants.RESULT_DEPOSIT, getIntent());
		finish();
	}

	/**
	 * selectedAccount must be non-null. TextFormatter formats the amount and is also given the
	 * year row's parent to show or hide.
	 */
	private void populateViews() {
		final Disclosures disclosures = (Disclosures) findViewById(R.id.disclosures);
		
		accountNumberView.setText(selectedAccount.getAccountNumber());
		TextFormatter.setDecimalDisplay(amountView, depositAmount);
		TextFormatter.setVisibleOrText((ViewGroup) yearView.getParent(), yearView, depositYear, FormatUtils.nullToEmpty(depositYear));
		confirmationView.setText(depositRefNum);
		// 2 is a bank account, 3 a brokerage account
		switch (mode) {
		case 2:
			instructionsView.setText(R.string.rdc_deposit_confirmation_instructions_bank_text);
			disclosures.setAccountType(2);
			disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_mrdc_confirmation_bank));
			onStatusChanged(2);
			break;
		case 3:
			instructionsView.setText(R.string.rdc_deposit_confirmation_instructions_brokerage_text);
			disclosures.setAccountType(3);
			disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_mrdc_confirmation_brokerage));
			onStatusChanged(3);
			break;
		}
	}
	
	private void setClickListeners(){

		statusBtn.setOnClickListener(new ConfirmationCloseListener(this));
		anotherBtn.setOnClickListener(new ConfirmationBackListener(this));

	}
	
	/**
	 * Returns RESULT_DEPOSIT. Both exits mark the feedback event complete before finishing.
	 */
	final void finishWithSuccess() {
		// The feature is set again here before the event is marked complete, just as handleIntent
		// sets it.
		feedbackManager.setFeature("RDC");
		feedbackManager.setEventCompleted(true);
		setResult(RdcConstants.RESULT_DEPOSIT, getIntent());
		finish();
	}

	/**
	 * Returns RESULT_DEPOSIT_STATUS, which tells the caller apart from the RESULT_DEPOSIT result.
	 */
	final void finishWithStatus() {
		feedbackManager.setFeature("RDC");
		feedbackManager.setEventCompleted(true);
		setResult(RdcConstants.RESULT_DEPOSIT_STATUS, getIntent());
		finish();
	}

	/**
	 * Tags the feedback manager with the RDC feature and returns true for every intent without
	 * reading it.
	 */
	@Override
	public boolean handleIntent(final Intent intent) {
		feedbackManager.setFeature("RDC");
		return true;
	}
}
