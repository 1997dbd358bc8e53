/*
 * Shows one PaymentDetails, held in the autopay field under KEY_AUTOPAY, as a read-only table.
 * onCreate binds every row and text view, then populateDetails fills the common rows. It shows
 * either the autopay section or the recurring section according to isRecurring and hides the
 * other. Last, it fills the reminder section with the text from buildReminderText. Most rows go
 * through TextFormatter.setVisibleOrText, which receives the row, its text view, the raw value and
 * the text to display.
 */
package com.fenratia.mobile.activity.billpay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.billpay.model.PaymentDetails;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;

import org.apache.commons.lang.BooleanUtils;

/**
 * Displays the details for a bill pay auto pay.
 */
public class BillPayAutopayDetailsActivity extends BaseActivity {

	/**
	 * Public so callers can place the PaymentDetails under the same label that the autopay field's
	 * FieldLabel names.
	 */
	public final static String KEY_AUTOPAY = "INTENTKEY_AUTOPAY";

	private TableRow fromRow;
	private TextView fromText;
	private TextView payeeNameText;
	private TextView payeeAddressText;
	private TextView accountNumberText;
	private TableRow amountRow;
	private TextView amountText;
	private TableRow frequencyRow;
	private TextView frequencyText;

	private TableLayout autopaySection;
	private TableRow maxAuthRow;
	private TextView maxAuthText;

	private TableLayout recurringSection;
	private TableRow nextPayDateRow;
	private TextView nextPayDateText;
	private TableRow numPaymentsRow;
	private TextView numPaymentsText;
	private TableRow finalPayDateRow;
	private TextView finalPayDateText;
	private TableRow finalPayAmountRow;
	private TextView finalPayAmountText;

	private TableLayout emailRemindersSection;
	private TextView emailRemindersText;

	@FieldLabel(label = KEY_AUTOPAY)
	private PaymentDetails autopay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_billpay_autopaydetails_layout);
		// bindViews must come before populateDetails, which writes into every bound view.
		bindViews();
		onStatusChanged(2);
		populateDetails();
	}

	private void bindViews() {
		this.fromRow = (TableRow) findViewById(R.id.billpay_autopaydetails_from_row);
		this.fromText = (TextView) findViewById(R.id.billpay_autopaydetails_from);
		this.payeeNameText = (TextView) findViewById(R.id.billpay_autopaydetails_biller_name);
		this.payeeAddressText = (TextView) findViewById(R.id.billpay_autopaydetails_biller_nickname);
		this.accountNumberText = (TextView) findViewById(R.id.billpay_autopaydetails_biller_account);
		this.amountRow = (TableRow) findViewById(R.id.billpay_autopaydetails_amount_row);
		this.amountText = (TextView) findViewById(R.id.billpay_autopaydetails_amount);
		this.frequencyRow = (TableRow) findViewById(R.id.billpay_autopaydetails_freq_row);
		this.frequencyText = (TextView) findViewById(R.id.billpay_autopaydetails_frequency);
		this.autopaySection = (TableLayout) findViewById(R.id.billpay_autopaydetails_section_autopay);
		this.maxAuthRow = (TableRow) findViewById(R.id.billpay_autopaydetails_section_maxauthamt);
		this.maxAuthText = (TextView) findViewById(R.id.billpay_autopaydetails_maxauthamt);
		this.recurringSection = (TableLayout) findViewById(R.id.billpay_autopaydetails_section_recurring);
		this.nextPayDateRow = (TableRow) findViewById(R.id.billpay_autopaydetails_nextpaydate_row);
		this.nextPayDateText = (TextView) findViewById(R.id.billpay_autopaydetails_nextpaydate);
		this.numPaymentsRow = (TableRow) findViewById(R.id.billpay_autopaydetails_section_numpayments);
		this.numPaymentsText = (TextView) findViewById(R.id.billpay_autopaydetails_numpayments);
		this.finalPayDateRow = (TableRow) findViewById(R.id.billpay_autopaydetails_section_finalpaydate);
		this.finalPayDateText = (TextView) findViewById(R.id.billpay_autopaydetails_finalpaydate);
		this.finalPayAmountRow = (TableRow) findViewById(R.id.billpay_autopaydetails_section_finalpayamt);
		this.finalPayAmountText = (TextView) findViewById(R.id.billpay_autopaydetails_finalpayamt);
		this.emailRemindersSection = (TableLayout) findViewById(R.id.billpay_autopaydetails_section_email_reminders);
		this.emailRemindersText = (TextView) findViewById(R.id.billpay_autopaydetails_email_reminders);
	}

	/**
	 * Formats and displays the bill details for a bill pay autopay.
	 */
	private void populateDetails() {
		// Nickname and account label are joined into one string, which serves as both the value
		// and the displayed text of the From row.
		String fromData = FormatUtils.joinWithSpace(autopay.getAccount().getNickname(), autopay.getAccount().getLabel());
		TextFormatter.setVisibleOrText(this.fromRow, this.fromText, fromData, fromData);
		payeeNameText.setText(autopay.getPayeeName());
		this.payeeAddressText.setText(autopay.getPayeeAddress());
		// Address and account number are set unconditionally, then hidden when null or empty, so a
		// blank value never leaves an empty line.
		this.payeeAddressText.setVisibility(TextUtils.isEmpty(autopay.getPayeeAddress()) ? View.GONE : View.VISIBLE);
		this.accountNumberText.setText(autopay.getAccountNumber());
		this.accountNumberText.setVisibility(TextUtils.isEmpty(autopay.getAccountNumber()) ? View.GONE : View.VISIBLE);

		// The amount row is driven by getReferenceNumber: the raw value goes in as the value and
		// its formatMoneyString form as the displayed text.
		TextFormatter.setVisibleOrText(this.amountRow, this.amountText, autopay.getReferenceNumber(),
				FormatUtils.formatMoneyString(autopay.getReferenceNumber()));
		// The frequency row shows getCategory unchanged.
		TextFormatter.setVisibleOrText(this.frequencyRow, this.frequencyText, autopay.getCategory(),
				autopay.getCategory());

		// BooleanUtils.isTrue counts null as false, so an unknown recurring flag takes the
		// non-recurring branch.
		if (BooleanUtils.isTrue(autopay.isRecurring())) {
			// Recurring details hide the whole autopay section, so maxAuthRow is left untouched
			// here.
			this.autopaySection.setVisibility(View.GONE);
			// In the recurring branch, next pay date, payment count, final pay date and final
			// amount come from deliveryMethod, sequence, note and trackingId respectively.
			TextFormatter.setVisibleOrText(this.nextPayDateRow, this.nextPayDateText,
					autopay.getDeliveryMethod(), autopay.getDeliveryMethod());
			// The sequence is turned into display text by string concatenation; for example, a
			// sequence of 12 shows as "12".
			TextFormatter.setVisibleOrText(this.numPaymentsRow, this.numPaymentsText,
					autopay.getSequence(), autopay.getSequence() + "");
			TextFormatter.setVisibleOrText(this.finalPayDateRow, this.finalPayDateText,
					autopay.getNote(), autopay.getNote());
			// As with the amount row, the raw trackingId is the value and its money-formatted form
			// is what is shown.
			TextFormatter.setVisibleOrText(this.finalPayAmountRow, this.finalPayAmountText,
					autopay.getTrackingId(), FormatUtils.formatMoneyString(autopay.getTrackingId()));
		} else {
			// The maximum-authorization row shows getDueDate as is, and the recurring section is
			// hidden.
			TextFormatter.setVisibleOrText(this.maxAuthRow, this.maxAuthText, autopay.getDueDate(), autopay.getDueDate());
			this.recurringSection.setVisibility(View.GONE);
		}

		// May be null when no reminder flag is set, and is passed to setVisibleOrText as both
		// value and text.
		String emailReminders = buildReminderText(autopay);
		TextFormatter.setVisibleOrText(this.emailRemindersSection, this.emailRemindersText, emailReminders, emailReminders);
	}

	/**
	 * Builds the text listing the autopay reminder emails, one per line.
	 * 
	 * @param detail the autopay to get information from
	 * @return the email reminders text, or null if there are none
	 */
	private String buildReminderText(PaymentDetails detail) {
		// Appends up to three reminder strings in a fixed order: pending payment, payment sent,
		// final payment. For example, with isExpedited false and the other two true, the result is
		// the payment-sent text, a newline, then the final-payment text.
		StringBuffer sb = new StringBuffer();
		if (detail.isExpedited()) {
			sb.append(getString(R.string.billpay_autopaydetails_reminder_pendingpayment));
		}
		if (detail.isElectronic()) {
			// A newline is added only when something has already been appended, so the text never
			// starts with a line break.
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append(getString(R.string.billpay_autopaydetails_reminder_paymentsent));
		}
		if (detail.isSameDay()) {
			if (sb.length() > 0) {
				sb.append("\n");
			}
			sb.append(getString(R.string.billpay_autopaydetails_reminder_finalpayment));
		}
		// Returns null rather than "" when no flag is set.
		return sb.length() > 0 ? sb.toString() : null;
	}

	@Override
	public CharSequence getScreenTitle() {
		return getResources().getString(R.string.billpay_autopaydetails_header);
	}
}
