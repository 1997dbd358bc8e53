/*
 * Shows the result of a bill payment held in the payment field. onCreate binds the layout's views,
 * wires the two buttons, fills each row from the payment and its biller, and marks step 3 on the
 * step indicator. Optional rows (biller nickname, biller account, confirmation, memo) are hidden
 * when their value is missing. Both buttons open BillPayHomeActivity with a tab key that selects
 * the Status or All Bills tab. The back key does the same for All Bills unless changeMode or
 * fromEbill is set.
 */
package com.fenratia.mobile.activity.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.widget.StepIndicator;

/**
 * Shows a summary of a submitted payment with buttons to open the Status and All Bills tabs.
 */
public class BillPayAcknowledgmentActivity extends BaseActivity {

	protected StepIndicator stepIndicator;
	private TextView fromNicknameText;
	private TextView fromAccountText;
	private TextView toText;
	private TextView billerNicknameText;
	private TextView billerAccountText;
	private TextView amountText;
	private TextView payDateText;
	private ViewGroup confirmationRow;
	private TextView confirmationText;
	private TextView frequencyText;
	private TableLayout memoSection;
	private TextView memoText;
	private Button viewStatusButton;
	private Button allBillsButton;

	/**
	 * Only used in onCreate, where resetDefaults runs after the details are shown.
	 */
	@Inject

	private FeatureFlags presenter;

	@FieldLabel(label = "INTENTKEY_PAYMENT")
	private BillPayment payment;

	@FieldLabel(label = "INTENTKEY_CHANGEMODE")
	private boolean changeMode;
	
	@FieldLabel(label = "INTENTKEY_FROMEBILL")
	private boolean fromEbill;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so it already holds true while the base class's creation
		// step runs.
		finishOnResult = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billpay_billreceived_layout);
		// bindViews must run before setButtonListeners and populateDetails, because both
		// dereference the fields it assigns; calling them earlier would throw a
		// NullPointerException.
		bindViews();
		onStatusChanged(2);
		setButtonListeners();
		// populateDetails reads payment, its bank account and its biller without null checks, so
		// all three must be present by this point.
		populateDetails();
		presenter.resetDefaults();
		onDialogResult(R.string.navigation_item_label_billpay);
	}

	/**
	 * Gets references for the normal widgets on the page.
	 */
	private void bindViews() {
		this.stepIndicator = (StepIndicator) findViewById(R.id.billpay_billreceived_step_indicator);
		this.fromNicknameText = (TextView) findViewById(R.id.billReceived_from_nickname);
		this.fromAccountText = (TextView) findViewById(R.id.billReceived_from_acct);
		this.toText = (TextView) findViewById(R.id.billReceived_to);
		this.billerNicknameText = (TextView) findViewById(R.id.billReceived_biller_nickname);
		this.billerAccountText = (TextView) findViewById(R.id.billRecieved_biller_account);
		this.amountText = (TextView) findViewById(R.id.billReceived_amount);
		this.payDateText = (TextView) findViewById(R.id.billReceived_payDate);
		this.confirmationRow = (ViewGroup) findViewById(R.id.billReceived_confirmation_row);
		this.confirmationText = (TextView) findViewById(R.id.billReceived_confirmation);
		this.frequencyText = (TextView) findViewById(R.id.billReceived_frequency);
		this.memoSection = (TableLayout) findViewById(R.id.billpay_billreceived_section_memo);
		this.memoText = (TextView) findViewById(R.id.billReceived_memo);
		this.viewStatusButton = (Button) findViewById(R.id.billpay_billreceived_btn_viewStatus);
		this.allBillsButton = (Button) findViewById(R.id.billpay_billreceived_btn_allBills);
	}

	/**
	 * Attaches listeners to views that need them.
	 */
	private void setButtonListeners() {
		this.viewStatusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openStatusTab();
			}
		});
		this.allBillsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAllBills();
			}
		});
	}

	/**
	 * Displays the payment details from the extra.
	 */
	private void populateDetails() {
		// In change mode the header uses the change-specific string; otherwise it uses the plain
		// received header.
		int headerRes = changeMode ? R.string.billpay_billreceived_header_change
				: R.string.billpay_billreceived_header;
		this.stepIndicator.setHeaderText(getResources().getString(headerRes));
		this.stepIndicator.setActiveStep(3);

		AccountItem fromAccount = this.payment.getBankAccount();
		this.fromNicknameText.setText(fromAccount.getNickname());
		this.fromAccountText.setText(fromAccount.getLabel());
		this.toText.setText(payment.getBiller().getPayeeName());
		
		// TextUtils.isEmpty treats null and "" alike, so a missing nickname hides the view instead
		// of showing a blank line.
		if (TextUtils.isEmpty(payment.getBiller().getNickname())) {
			this.billerNicknameText.setVisibility(View.GONE);
		} else {
			this.billerNicknameText.setVisibility(View.VISIBLE);
			this.billerNicknameText.setText(payment.getBiller().getNickname());
		}
		
		if (TextUtils.isEmpty(payment.getBiller().getAccountNumber())) {
			this.billerAccountText.setVisibility(View.GONE);
		} else {
			this.billerAccountText.setVisibility(View.VISIBLE);
			this.billerAccountText.setText(payment.getBiller().getAccountNumber());
		}
		
		TextFormatter.setDecimalDisplay(this.amountText, payment.getAmount());
		this.payDateText.setText(FormatUtils.formatDateYear(payment.getDueDate()));

		// Unlike the other optional rows, this one is hidden only when the memo is null; an empty
		// memo still shows the row with blank text.
		if (payment.getMemo() == null) {
			this.confirmationRow.setVisibility(View.GONE);
		} else {
			this.confirmationRow.setVisibility(View.VISIBLE);
			this.confirmationText.setText(payment.getMemo());
		}

		this.frequencyText.setText(BillPayFormatter.formatFrequency(getResources(), this.payment));

		// The comments value drives the memo section, hidden for null or empty comments.
		if (TextUtils.isEmpty(this.payment.getComments())) {
			this.memoSection.setVisibility(View.GONE);
		} else {
			this.memoSection.setVisibility(View.VISIBLE);
			this.memoText.setText(this.payment.getComments());
		}
	}

	@Override
	public CharSequence getScreenTitle() {
		return getResources().getString(R.string.billpay_tabHost_tab_payBiller);
	}

	@Override
	public void onBackPressed() {
		// If the payment came from change mode or an e-bill, back skips the All Bills redirect and
		// only runs the normal back handling.
		if (!this.changeMode && !this.fromEbill) {
			openAllBills();
		}
		// Runs in every case, after the All Bills intent has been started when that branch
		// applies.
		super.onBackPressed();
	}

	/**
	 * Opens the Bill Pay home page and sends a key to open up the Status tab.
	 */
	final void openStatusTab() {
		Intent intent = new Intent(this, BillPayHomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing BillPayHomeActivity in
		// the task, so this screen does not stay on the back stack beneath it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Uses the same literal key and value strings that BillPayBillerTabActivity defines as
		// KEY_SELECTED_TAB and TAB_STATUS.
		intent.putExtra("INTENTKEY_SELECTEDTAB", "INTENTKEY_SELECTEDTAB_VALUE_STATUS");
		startActivity(intent);
	}

	/**
	 * Opens the Bill Pay home page and sends a key to open up the All Bills tab.
	 */
	final void openAllBills() {
		Intent intent = new Intent(this, BillPayHomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Same key as openStatusTab; only the value differs, selecting the All Bills tab.
		intent.putExtra("INTENTKEY_SELECTEDTAB", "INTENTKEY_SELECTEDTAB_VALUE_ALLBILLS");
		startActivity(intent);
	}
}
