/*
 * Shows the details of one eBill held in the ebill field and lets the user either pay it or file
 * it with a chosen payment method. onCreate binds the views, attaches the button listeners and
 * fills the views from the ebill, which must be non-null by then because populateViews reads it
 * without a check. Paying hands a BillPayment built from the ebill to the entry shell for a
 * result, and a RESULT_OK coming back closes this screen with RESULT_OK too. Filing goes from the
 * method dialog built in showFileDialog to submitFiling, which shows a progress dialog and creates
 * an event subscriber carrying an EbillUpdate. The outcome is shown by showFileResult, and every
 * dialog still held in a field is dismissed in onDestroy.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.activity.billpay.widget.BillPayManageAutopayViewSection;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.StickyEventWaiter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay2.BillPayResult;
import com.fenratia.mobile.retail.billpay2.EbillUpdate;
import com.fenratia.mobile.retail.billpay2.Message2;
import com.fenratia.mobile.retail.billpay2.MessageSeverity;
import com.fenratia.mobile.retail.billpay2.MessagesResponse;
import com.fenratia.mobile.retail.billpay2.PaymentMethod;

import org.apache.commons.lang.BooleanUtils;

/**
 * Activity to show a detailed view of an eBill bill object.
 */
public class BillPayEBillDetailsActivity extends BaseActivity {
	
	/**
	 * ebillKey is the label on the ebill field, and callPendingKey is the key under which
	 * callPending is saved and restored across recreation.
	 */
	public static final String ebillKey = "INTENTKEY_EBILL";
	public static final String callPendingKey = "INTENTKEY_CALL_PENDING";
	
	/**
	 * Request code for the entry screen; onActivityResult never checks it and reacts to the result
	 * code alone.
	 */
	private static final int requestCodeEntry = 2;
	
	/*
	 * Controls
	 */
	private TextView billerName;
	private TextView billerNickname;
	private TextView billerAccount;
	
	/**
	 * Each row layout below is passed with its value view to TextFormatter.setVisibleOrText in
	 * populateViews, so a row and its value are always updated together.
	 */
	private LinearLayout amountDueRow;
	private TextView amountDue;
	
	private LinearLayout minimumDueRow;
	private TextView minimumDue;
	
	private LinearLayout totalBalanceRow;
	private TextView totalBalance;
	
	private LinearLayout dueDateRow;
	private TextView dueDate;
	
	private LinearLayout dueDateNoteRow;
	private TextView dueDateNote;
	
	private TextView autopay;
	
	private LinearLayout statusRow;
	private TextView status;
	
	/**
	 * Wired in setupClickListeners to EBillActionClickListener and EBillSecondActionClickListener,
	 * each given this activity.
	 */
	private Button payButton;
	private Button fileButton;

	/**
	 * After populateViews exactly one of these two is visible: the button row for open
	 * non-recurring eBills, the autopay section otherwise.
	 */
	private LinearLayout buttonRow;
	private BillPayManageAutopayViewSection autopaySection;
	
	/*
	 * Fields
	 */
	@FieldLabel(label = ebillKey)
	private ScheduledPayment ebill;

	/**
	 * Holds at most one progress dialog at a time; it is null whenever no dialog is showing, which
	 * is what showProgressDialog tests before creating one.
	 */
	private ProgressDialog progressDialog2;
	private Dialog dialog;
	/**
	 * Kept in fields, not locals, so that onDestroy can dismiss them if they are still open.
	 */
	AlertDialog resultDialog;
	AlertDialog fileDialog;
	
	/**
	 * Keeps a reference to the subscriber created by the last submitFiling call.
	 */
	private StickyEventWaiter fileTask;
	
	@Inject private FeatureFlags session;
	/**
	 * Saved in onSaveInstanceState; if it is true after a restore, the progress dialog is shown
	 * again.
	 */
	private boolean callPending = false; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_billpay_ebilldetails_layout);
		bindViews();
		
		onStatusChanged(2);
		
		setupClickListeners();
		populateViews();
		disableInput();
	}
	
	@Override
	protected void onDestroy() {
		// Dialogs are dismissed before super.onDestroy so that no dialog window outlives the
		// activity it belongs to.
		if(this.progressDialog2 != null) {
			this.progressDialog2.dismiss();	
		}
		if(this.dialog != null) {
			this.dialog.dismiss();	
		}
		if(this.resultDialog != null) {
			this.resultDialog.dismiss();
		}
		if(this.fileDialog != null) {
			this.fileDialog.dismiss();
		}
		super.onDestroy();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; any other code, such as a cancel from the back button, leaves
        // this screen open on the eBill.
        switch(resultCode)
        {
            case Activity.RESULT_OK:
            {
            	// Passing RESULT_OK on lets this screen's own caller close as well, so one
            	// completed payment unwinds the whole chain.
            	setResult(Activity.RESULT_OK);
            	finish();
            }
            break;
        }
    }
	
	/**
	 * Binds the UI controls to the corresponding view references.
	 */
	private void bindViews() {
		
		billerName = (TextView)findViewById(R.id.billpay_ebilldetails_biller_name);
		
		billerNickname = (TextView)findViewById(R.id.billpay_ebilldetails_biller_nickname);
		
		billerAccount = (TextView)findViewById(R.id.billpay_ebilldetails_biller_account);
		
		amountDueRow = (LinearLayout) findViewById(R.id.billpay_ebilldetails_row_amount_due);
		
		amountDue = (TextView)findViewById(R.id.billpay_ebilldetails_amountdue);
		
		minimumDueRow = (LinearLayout) findViewById(R.id.billpay_ebilldetails_row_minimumdue);
		
		minimumDue = (TextView)findViewById(R.id.billpay_ebilldetails_minimumdue);
		
		totalBalanceRow = (LinearLayout) findViewById(R.id.billpay_ebilldetails_row_totalbalance);
		
		totalBalance = (TextView)findViewById(R.id.billpay_ebilldetails_totalbalance);
		
		dueDateRow = (LinearLayout) findViewById(R.id.billpay_ebilldetails_row_due_date);
		
		dueDate = (TextView)findViewById(R.id.billpay_ebilldetails_duedate);
		
		dueDateNoteRow = (LinearLayout) findViewById(R.id.billpay_ebilldetails_duedatenote_row);
		
		dueDateNote = (TextView)findViewById(R.id.billpay_ebilldetails_duedatenote);
		
		autopay = (TextView) findViewById(R.id.billpay_ebilldetails_autopay);
		
		statusRow = (LinearLayout) findViewById(R.id.billpay_ebilldetails_status_row);
		
		status = (TextView)findViewById(R.id.billpay_ebilldetails_status);
		
		payButton = (Button)findViewById(R.id.billpay_ebilldetails_btn_pay);
		
		fileButton = (Button)findViewById(R.id.billpay_ebilldetails_btn_file);
		buttonRow = (LinearLayout)findViewById(R.id.billpay_ebilldetails_btn_row);
		autopaySection = (BillPayManageAutopayViewSection)findViewById(R.id.common_manage_autopay);
	}
	
	/**
	 * Populates the data fields onto the corresponding views.
	 */
	private void populateViews() {
		
		this.billerName.setText(this.ebill.getPayeeName());
		
		// TextUtils.isEmpty is true for both null and "", so a missing memo hides the nickname
		// view instead of showing a blank line.
		if(TextUtils.isEmpty(this.ebill.getMemo()))
		{
			this.billerNickname.setVisibility(View.GONE);
		}
		else
		{
			this.billerNickname.setText(this.ebill.getMemo());
		}
		
		if(TextUtils.isEmpty(this.ebill.getPaymentDetails()))
		{
			this.billerAccount.setVisibility(View.GONE);
		}
		else
		{
			this.billerAccount.setText(this.ebill.getPaymentDetails());
		}
		
		TextFormatter.setVisibleOrText(this.amountDueRow, this.amountDue, this.ebill.getAmount(), FormatUtils.formatMoneyOptionalDollar(this.ebill.getAmount(), false));
		
		// The minimum-due row shows the ebill's fee value and the total-balance row its total,
		// each formatted the same way as the amount.
		TextFormatter.setVisibleOrText(this.minimumDueRow, this.minimumDue, this.ebill.getFee(), FormatUtils.formatMoneyOptionalDollar(this.ebill.getFee(), false));
		
		TextFormatter.setVisibleOrText(this.totalBalanceRow, this.totalBalance, this.ebill.getTotal(), FormatUtils.formatMoneyOptionalDollar(this.ebill.getTotal(), false));
		
		TextFormatter.setVisibleOrText(this.dueDateRow, this.dueDate, this.ebill.getDueDate(), FormatUtils.formatDateYear(this.ebill.getDueDate()));
		
		// The due-date note row shows the ebill's routing-number value as is, without any
		// formatting.
		TextFormatter.setVisibleOrText(this.dueDateNoteRow, this.dueDateNote, this.ebill.getRoutingNumber(), this.ebill.getRoutingNumber());
		
		// Actions are only offered for non-recurring eBills with an open status
		if(this.ebill.isRecurring() || (this.ebill.getPaymentStatus() == null || this.ebill.getPaymentStatus() == ScheduledPayment.PaymentStatus.Filed ||
				this.ebill.getPaymentStatus() == ScheduledPayment.PaymentStatus.Paid))
		{
			// Example: a non-recurring eBill with status Paid, or with no status at all, lands
			// here, so Pay and File are hidden and the autopay section is shown instead.
			this.buttonRow.setVisibility(View.GONE);
			this.autopaySection.setVisibility(View.VISIBLE);
		}
		else
		{
			this.buttonRow.setVisibility(View.VISIBLE);
			this.autopaySection.setVisibility(View.GONE);
		}
		
		// BooleanUtils.isTrue gives false for null, so an eBill with no recurring flag is shown as
		// "no".
		this.autopay.setText((BooleanUtils.isTrue(this.ebill.isRecurring()) ? this.getString(R.string.billpay_common_yes) : this.getString(R.string.billpay_common_no)));
		TextFormatter.setVisibleOrText(this.statusRow, this.status, this.ebill.getPaymentStatus(), BillPayFormatter.formatStatus(this.getResources(), this.ebill.getPaymentStatus()).toString());
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// callPendingKey is static; it is reached here through this but is the same key read back
		// in onRestoreInstanceState.
		outState.putBoolean(this.callPendingKey, this.callPending);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Defaults to false when the key is missing, so a bundle saved without it never brings
		// back a progress dialog.
		this.callPending = savedInstanceState.getBoolean(this.callPendingKey, false);
		
		if (this.callPending)
		{
			// The dialog from before recreation was dismissed in onDestroy, so it has to be shown
			// again for a call that is still running.
			this.showProgressDialog();	
		}
	}
	
	/**
	 * Connects the controls to their corresponding event handlers.
	 */
	private void setupClickListeners() {
		com.appdynamics.eumagent.runtime.r.a(this.payButton, new EBillActionClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(this.fileButton, new EBillSecondActionClickListener(this));
	}
		
	/**
	 * Handle The eBill pay event.
	 */
	final void onPayClicked()
	{
		startPaymentEntry();
	}
	
	/**
	 * Shows the modal dialog asking for the payment method to file the eBill with.
	 */
	final void showFileDialog() {
		// setSingleChoiceItems reports the position of the chosen entry, so reordering this array
		// changes which method each position stands for.
		final CharSequence[] choices = {
			getString(R.string.billpay_ebilldetails_dialog_fileebill_paymentmethod_choice_bank),
			getString(R.string.billpay_ebilldetails_dialog_fileebill_paymentmethod_choice_check),
			getString(R.string.billpay_ebilldetails_dialog_fileebill_paymentmethod_choice_cash),
			getString(R.string.billpay_ebilldetails_dialog_fileebill_paymentmethod_choice_notPaid),
			getString(R.string.billpay_ebilldetails_dialog_fileebill_paymentmethod_choice_other),
			getString(R.string.billpay_ebilldetails_dialog_fileebill_paymentmethod_choice_billerWebsite)
		};
		
		// The title is inflated through a Theme_Dialog wrapper so that it picks up dialog styling;
		// a null parent is passed because the dialog attaches the view itself.
		final View customTitle = LayoutInflater.from(new ContextThemeWrapper(this, android.R.style.Theme_Dialog)).inflate(R.layout.widget_billpay_ebilldetails_fileebill_title, null);
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// A checked index of -1 means nothing is preselected; the positive button is labelled
		// cancel and only dismisses through DialogDismissClickListener.
		builder.setSingleChoiceItems(choices, -1, new DialogOptionClickListener(this))
			.setIcon(0)
			.setCustomTitle(customTitle)
			.setCancelable(true)
			.setPositiveButton(R.string.btn_cancel, new DialogDismissClickListener(this));
		fileDialog = builder.create();
		ViewUtils.setTransparentBackground(this.fileDialog);
		this.fileDialog.show();
	}
	
	/**
	 * Starts the BillPayEntry activity using the corresponding settings to pay this eBill.
	 */
	private void startPaymentEntry() {
		// The BillPayment is built from the ebill and sent along with INTENTKEY_FROMEBILL set to
		// true, so the entry screen knows it started from an eBill.
		final BillPayment dummyBillPayment = new BillPayment(ebill);
		
		final Intent entryIntent = new Intent(this, BillPayEntryShellActivity.class);
		
		entryIntent.putExtra("INTENTKEY_PAYMENT", dummyBillPayment);
		entryIntent.putExtra("INTENTKEY_FROMEBILL", true);
		
		this.startActivityForResult(entryIntent, requestCodeEntry);
	}
	
	/**
	 * Submits the filing of the eBill with a given payment method to the server.
	 * 
	 * @param method
	 * the payment method to file the eBill with. 
	 */
	void submitFiling(PaymentMethod method) {
		showProgressDialog();
		if (ebill != null) {
			// The subscriber receives this activity, BillPayResult as the result type and an
			// EbillUpdate with the ebill's payment id, the chosen method and a fixed note.
			fileTask = 
				new EBillDetailsEventSubscriber(
					this, true, BillPayResult.class, 
					new EbillUpdate(
						ebill.getPaymentId(), method, 
						"Filed from Acme Banking for Android"));
		}
	}
	
	/**
	 * Shows a progress dialog.
	 */
	private void showProgressDialog() {
		// The null guard keeps a second call, such as a restore followed by another filing, from
		// stacking two progress dialogs.
		if(this.progressDialog2 == null) {
			final ProgressDialog progressDialog2 =
				showProgressDialog(
					R.string.billpay_ebilldetails_dialog_fileebill_async_title, 
					(CharSequence) getString(R.string.billpay_ebilldetails_dialog_fileebill_async_body));
			// Not cancelable, so the back button cannot remove the dialog while the filing is
			// still pending.
			progressDialog2.setCancelable(false);
			progressDialog2.show();
			this.progressDialog2 = progressDialog2;
		}
	}
	
	/**
	 * Dismisses the currently shown progress dialog.
	 */
	final void dismissProgressDialog() {
		if (this.progressDialog2 != null) {
			this.progressDialog2.dismiss();
			// Resetting to null lets the next showProgressDialog call create a fresh dialog.
			this.progressDialog2 = null;
		}
	}
	
	/**
	 * Shows the result to the user after file has been requested and processed.
	 * 
	 * @param result
	 * the response object.
	 */
	void showFileResult(final MessagesResponse result) {
		
		this.session.resetDefaults();
		
		final Message2[] messages = result.getMessages();
		FileResult collected;
		CharSequence message;
		// Server messages are only shown when one of them is an error
		if (messages != null && messages.length != 0 && (collected = this.collectMessages(messages)).isError()) {
			message = collected.getMessage();
		}
		else {
			message = null;
		}
		
		// There is no title; when there is no error message the body is the formatted success
		// HTML, and DialogDismissFinishListener is attached to the dismiss.
		this.resultDialog = 
			showConfirmDialog(
				null, 
				message != null ? message :
				TextFormatter.getFormattedHtml(
					getResources(), 
					R.string.billpay_ebilldetails_dialog_fileebill_information_success_body), 
				new DialogDismissFinishListener(this));
		this.resultDialog.show();
	}
	
	/**
	 * Collects the messages returned by the server into a single message.
	 * 
	 * @param messages
	 * the messages returned by the server.
	 * 
	 * @return
	 * the collected message.
	 */
	private FileResult collectMessages(final Message2[] messages) {
		
		final StringBuilder builder = new StringBuilder();
		
		// Precondition: messages holds at least one entry, otherwise this index throws.
		final Message2 message1 = messages[0];
		
		builder.append(messages[0].getDesc());
		
		boolean isError = MessageSeverity.ERROR.equals(message1.getType());
		
		final int length = messages.length;
		Message2 message;
		for (int i = 1; i < length; ++i) {
			
			message = messages[i];
			
			// Two newlines leave a blank line between descriptions: for descriptions "A" and "B"
			// the result is "A\n\nB".
			builder.append("\n");
			builder.append("\n");
			builder.append(message.getDesc());
			
			// A single error anywhere in the array marks the whole result as an error; later
			// non-error messages never clear the flag.
			if (MessageSeverity.ERROR.equals(message.getType())) {
				isError = true;
			}
		}
		
		return new FileResult(builder.toString(), isError);
	}
	
	@Override
	public CharSequence getHeaderTitle()
	{
		// Returns null, so this screen supplies no header title of its own.
		return null;
	}
	
	/**
	 * Transient class to hold the result of eBill file request processing. 
	 */
	private static class FileResult {
		
        /**
         * Both fields are final and set only in the constructor, so a FileResult never changes
         * after collectMessages builds it.
         */
        private final String message;
        
        private final boolean error;
        
        /**
         * Creates a new instance of FileResult.
         * 
         * @param message
         * the collected message string.
         * 
         * @param error
         * whether any of the messages was an error.
         */
        public FileResult(final String message, final boolean error) {
        	
        	this.message = message;
        	
        	this.error = error;
        }
        
        /**
         * Returns the collected message string.
         * 
         * @return
         * the collected message string.
         */
        public String getMessage() {
        	return this.message;
        }
        
        /**
         * Returns whether the server encountered an error or not.
         * 
         * @return
         * whether the server encountered an error or not.
         */
        public boolean isError() {
        	return this.error;
        }
	}
}
