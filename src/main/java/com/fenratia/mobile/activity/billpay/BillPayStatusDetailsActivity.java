/*
 * Shows the details of one bill payment and, while it is Pending, offers buttons to change or
 * cancel it. The payment arrives either as a whole object in the intent or saved state, or as an
 * id that starts a load task whose reply reaches showPaymentDetail and fills in a BillPayment. The
 * change button opens the entry screen for a result, and a RESULT_OK from it closes this screen
 * with RESULT_OK too. Cancelling goes confirm dialog, progress dialog, then a result or error
 * dialog. The fields progressDialog, alertDialog and dialogFragment hold the open dialogs so
 * refreshData can dismiss them when the screen goes away.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.FeatureFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.activity.billpay.model.PaymentItem;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.service.core.ErrorCodes;
import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.retail.billpay2.AutoPayMessagesResponse;
import com.fenratia.mobile.retail.billpay2.Message2;
import com.fenratia.mobile.retail.billpay2.MessageSeverity;
import com.fenratia.mobile.retail.billpay2.PaymentDetailResponse;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.Calendar;

import org.apache.commons.lang.BooleanUtils;

public class BillPayStatusDetailsActivity extends BaseActivity {

    private static final String TAG = BillPayStatusDetailsActivity.class.getName();

    /**
     * Intent Arguments
     */
    public static final String INTENT_PAYMENT_KEY = "INTENTKEY_PAYMENT";
    /**
     * Intent key for the payment id, used when no whole payment object is passed; it matches the
     * label on paymentId.
     */
    public static final String INTENT_PAYMENT_ID_KEY = "INTENTKEY_PAYMENT_ID";

    /**
     * Bundle key for the payment in saved state, kept apart from the intent key so a restored
     * payment can be told apart from the one first passed in.
     */
    public static final String SAVE_PAYMENT_KEY = "SAVEKEY_PAYMENT";

    /**
     * FieldLabel is used to both annotate the label to reference the value within
     * the intent and to flag the field as being required or not.
     */
    @FieldLabel(label = "INTENTKEY_PAYMENT", required=true)
    BillPayment payment;

    @FieldLabel(label = "INTENTKEY_PAYMENT_ID", required=true)
    private String paymentId;

    /* Header Views */
    private TextView headerBiller;

    private TableRow statusRow;
    private TextView statusText;

    // Summary
    private TableRow fromRow;
    private TextView fromAccountText;
    private TextView fromNicknameText;

    private TextView billerNameText;
    private TextView billerNicknameText;
    private TextView billerAccountText;

    private TableRow amountRow;
    private TextView amountText;

    private TableRow dateRow;
    private TextView dateText;

    private TextView autoPayText;

    private TableRow frequencyRow;
    private TextView frequencyText;

    private TableRow confirmationRow;
    private TextView confirmationText;

    private TableRow memoRow;
    private TextView memoText;

    private ProgressBar progressBar;

    private View contentView;

    private LinearLayout buttonsLayout;
    private TextView changeButton;
    private TextView cancelButton;

    private UtilityBar utilityBar;

    private ProgressDialog progressDialog;
    AlertDialog alertDialog;

    /**
     * Request code for the edit screen; onActivityResult acts only on results carrying it.
     */
    private static final int REQUEST_EDIT = 0;
    DialogFragment dialogFragment;
    /**
     * Injected service whose resetDefaults is called each time a cancel result is shown.
     */
    @Inject private FeatureFlags retailService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billpay_status_details_layout);
        // The screen is inflated before bindViews so that every findViewById lookup resolves
        // against this layout.
        onStatusChanged(2);
        bindViews();
        utilityBar.setHidden(true);
         // Read saved state.
        if (savedInstanceState != null) {
            // A payment saved before a restart replaces the one from the intent; if nothing was
            // saved, the intent value stays.
            restorePayment(savedInstanceState);
        }
        
        // A full payment is shown at once; with only an id the screen waits for the load task,
        // which ends in showPaymentDetail.
        if(payment != null){
            showPayment();
        }
        else if (paymentId != null){
            fetchPaymentById(paymentId, false);
        }

        // Listeners are bound after the data is shown or requested, so button visibility is
        // already set by updateButtons when a payment is present.
        bindListeners();
        disableInput();
    }
    
    @Override
    protected void onDestroy() {
    	// Dismisses any open progress, alert or options dialog before the activity is destroyed,
    	// so none outlives its window.
    	refreshData();
        super.onDestroy();
    }

    @Override
    protected void detachFromWindowCompat() {
    	super.onDetachedFromWindow();
    	refreshData();
    }

    /**
     * Only a non-null payment is saved; restorePayment then leaves the intent value in place when
     * the key is absent.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (payment != null) {
            outState.putSerializable(SAVE_PAYMENT_KEY, payment);
        }
    }
    
    private void bindViews() {
    	headerBiller = (TextView) findViewById(R.id.billpay_status_details_text_header_biller);

    	statusRow = (TableRow) findViewById(R.id.billpay_status_details_status_row);
    	statusText = (TextView) findViewById(R.id.billpay_status_details_summary_text_status);

        fromRow = (TableRow) findViewById(R.id.billpay_status_details_from_row);
    	fromAccountText = (TextView) findViewById(R.id.billpay_status_details_summary_text_from_acct);;
    	fromNicknameText = (TextView) findViewById(R.id.billpay_status_details_summary_text_from_nickname);
    	
        billerNameText = (TextView) findViewById(R.id.billpay_status_details_summary_text_biller_name);
        billerNicknameText = (TextView) findViewById(R.id.billpay_status_details_summary_text_biller_nickname);
        billerAccountText = (TextView) findViewById(R.id.billpay_status_details_summary_text_biller_account);
    	
    	amountRow = (TableRow) findViewById(R.id.billpay_status_details_amount_row);
    	amountText = (TextView) findViewById(R.id.billpay_status_details_summary_text_amount);;

    	dateRow = (TableRow) findViewById(R.id.billpay_status_details_summary_row_date);
    	dateText = (TextView) findViewById(R.id.billpay_status_details_summary_text_date);

    	autoPayText = (TextView) findViewById(R.id.billpay_status_details_summary_autopay);
    	
    	frequencyRow = (TableRow) findViewById(R.id.billpay_status_details_freq_row);
    	frequencyText = (TextView) findViewById(R.id.billpay_status_details_summary_text_frequency);

    	confirmationRow = (TableRow) findViewById(R.id.billpay_status_details_summary_row_confirmation);
    	confirmationText = (TextView) findViewById(R.id.billpay_status_details_summary_text_confirmation);

    	memoRow = (TableRow) findViewById(R.id.billpay_status_details_summary_row_memo);
    	memoText = (TextView) findViewById(R.id.billpay_status_details_summary_text_memo);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        contentView = findViewById(R.id.content);

        
        buttonsLayout = (LinearLayout) findViewById(R.id.billpay_status_details_buttons);
        changeButton = (TextView) findViewById(R.id.billpay_status_details_btn_change);
        cancelButton = (TextView) findViewById(R.id.billpay_status_details_btn_cancel);
        utilityBar = (UtilityBar) findViewById(R.id.common_utilityBar);
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_EDIT) {
            if(resultCode == RESULT_OK) {
                // An edit that returned RESULT_OK passes RESULT_OK on to this screen's caller and
                // closes it, so the caller can reload.
                finishWithResult();
            }
        }
    }

    @Override
    public void refreshData(){
    	super.refreshData();
    	// dismissProgress also clears progressDialog, so a later showCancelProgress builds a new
    	// dialog.
    	dismissProgress();
    	if(alertDialog != null)
    		alertDialog.dismiss();
    	if(dialogFragment != null)
    		dialogFragment.dismiss();
    }

    private void restorePayment(Bundle savedInstanceState) {
        BillPayment savePayment = (BillPayment) savedInstanceState.getSerializable(SAVE_PAYMENT_KEY);
    	if (savePayment != null) {
    		payment = savePayment;
    	}
    }

    /**
     * Fills every summary view from payment and then sets the buttons. Its precondition is that
     * payment, its bank account and its biller are non-null.
     */
    private void showPayment() {

        // Show status
    	TextFormatter.setVisibleOrText(statusRow, statusText,payment.getStatus(),
				BillPayFormatter.formatStatus(getResources(), payment.getStatus()));

    	// Summary Info
        AccountItem bankAccount = payment.getBankAccount();
        fromNicknameText.setText(bankAccount.getNickname());
        fromAccountText.setText(bankAccount.getAccountName());
        // The from row is hidden only when both the nickname and the account name are empty; one
        // of the two is enough to keep it.
        fromRow.setVisibility((TextUtils.isEmpty(bankAccount.getNickname()) && TextUtils.isEmpty(bankAccount.getAccountName())) ? View.GONE : View.VISIBLE);

        PaymentItem paymentItem = payment.getBiller();
        String billerName = paymentItem.getName();
        billerNameText.setText(billerName);
        // An empty or null biller nickname hides its line rather than showing a blank gap; the
        // account number below works the same way.
        if(TextUtils.isEmpty(paymentItem.getNickname())){
        	billerNicknameText.setVisibility(View.GONE);
        }else{
        	billerNicknameText.setText(paymentItem.getNickname());
        }
        if(TextUtils.isEmpty(paymentItem.getAccountNumber())){
        	billerAccountText.setVisibility(View.GONE);
        }else{
        	billerAccountText.setText(paymentItem.getAccountNumber());
        }

        String amountStr = FormatUtils.formatDollars(payment.getAmount());
        TextFormatter.setVisibleOrText(amountRow , amountText,
        		payment.getAmount(), amountStr);

        Calendar date = payment.getDueDate();
        String dateStr = FormatUtils.formatDateYear(date);
        TextFormatter.setVisibleOrText(dateRow,dateText,date,dateStr);

        // The header is the biller name, a space, then the formatted due date, built from the same
        // dateStr as the date row.
        headerBiller.setText(String.format("%s %s", billerName, dateStr));

        // BooleanUtils.isTrue treats a null flag as false, so a payment with no value shows No.
        autoPayText.setText(BooleanUtils.isTrue(payment.isExpedited()) ? getString(R.string.billpay_common_yes):getString(R.string.billpay_common_no));
        

        String frequency = BillPayFormatter.formatFrequency(getResources(), payment).toString();
        TextFormatter.setVisibleOrText(frequencyRow , frequencyText,
        		payment.getStatus(), frequency);

        String confirmation = payment.getMemo();
        TextFormatter.setVisibleOrText(confirmationRow, confirmationText, payment.getMemo(), confirmation);
        String memo = payment.getComments();
        TextFormatter.setVisibleOrText(memoRow, memoText, payment.getComments(), memo);


        // Status decides which actions are offered, so the buttons are set last, after all fields
        // are filled.
        updateButtons(payment.getStatus());
    }

    /**
     * Bind listeners to the views
     */
    private void bindListeners() {
        // Clicks are bound through the listener classes, each given this activity, rather than
        // through anonymous classes.
        r.a(changeButton, new StatusPrimaryClickListener(this));
        r.a(cancelButton, new StatusSecondaryClickListener(this));
    }

    final void onChangeClicked() {
        openEditScreen();
    }

    private void updateButtons(BillPayment.PaymentStatus status) {

    	boolean showChange = false, showCancel = false;
    	switch(status){
    		case Pending:
    			showChange = true;
    			showCancel = true;
    			break;
    		default:
    			showChange = false;
    			showCancel = false;
    			break;
    	}
    	changeButton.setVisibility(showChange ? View.VISIBLE : View.GONE);
    	cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    	buttonsLayout.setVisibility((showChange || showCancel) ? View.VISIBLE : View.GONE);
    	
    }

    /**
     * showLoading and showContent swap the content and the progress bar, so exactly one of the two
     * is visible.
     */
    final void showLoading() {
        contentView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showContent() {
        contentView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Asks for confirmation before cancelling; StatusDialogListener receives the choice, and the
     * fragment is kept so refreshData can dismiss it.
     */
    final void showCancelConfirm() {   	
    	dialogFragment = showOptionsDialog(0, 
    			R.string.billpay_status_details_dialog_cancel_confirm_body,
				R.string.billpay_status_details_dialog_cancel_confirm_btn_confirm,
				R.string.billpay_status_details_dialog_cancel_confirm_btn_cancel,
				new StatusDialogListener(this));
    	dialogFragment.show(getSupportFragmentManager(), null);
    }

    final void showCancelProgress() {
        // The null check keeps a second tap from stacking another progress dialog; it is not
        // cancelable so the user waits for the cancel reply.
        if (progressDialog == null) {
            ProgressDialog dialog = showProgressDialog(R.string.billpay_status_details_dialog_cancel_async_title,
                    (CharSequence) getString(R.string.billpay_status_details_dialog_cancel_async_body));
            dialog.setCancelable(false);
            dialog.setOwnerActivity(this);
            dialog.show();
            progressDialog = dialog;
        }
    }

    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showCancelError() {
    	
    	// The dialog is stored in alertDialog so refreshData can dismiss it if the screen closes
    	// first.
    	alertDialog = showConfirmDialog(null, getString(R.string.billpay_status_details_dialog_cancel_information_error_body), new StatusDismissListener(this));
    	alertDialog.setOwnerActivity(this);
    	alertDialog.show();

    }

    private void openEditScreen() {
        Intent intent = new Intent(this, BillPayEntryShellActivity.class);        
        // The change-mode flag tells the entry screen to edit the passed payment rather than start
        // a new one.
        intent.putExtra("INTENTKEY_CHANGEMODE", true);
        intent.putExtra(INTENT_PAYMENT_KEY, payment);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    final void fetchPayment() {
        new StatusLoadTask(this, ServiceRequest.newRequestId());
    }

    /**
     * Starts a task with a fresh request id for the given payment id; the reset argument is not
     * read here.
     */
    private void fetchPaymentById(String paymentId, boolean reset) {
        new CancelPaymentTask(this,ServiceRequest.newRequestId(),paymentId);
    }
    
    /**
     * Shows the outcome of a cancel request. Joined server messages are shown only when at least
     * one has ERROR severity; otherwise the standard success text is used.
     */
    void showCancelResult(AutoPayMessagesResponse response) {
    	retailService.resetDefaults();
    	CharSequence message = null;
    	Message2[] messages = response.getMessages();
    	// An empty or missing message array skips buildCancelMessage, which needs at least one
    	// element.
    	if (messages != null && messages.length != 0) {
    		CancelResult cancelResult = buildCancelMessage(messages);
    		if (cancelResult.hasError()) {
    			message = cancelResult.getMessage();
    		}
    	}
    	
    	// Example: messages of severity INFO "a" and INFO "b" leave message null here, so the
    	// success body is shown in place of "a" and "b".
    	if (message == null) {
    		message = TextFormatter.getFormattedHtml(getResources(), R.string.billpay_status_details_dialog_cancel_information_success_body);
    	}
    	
    	alertDialog = showConfirmDialog(null, message, new StatusResetDismissListener(this));
    	alertDialog.setOwnerActivity(this);
    	alertDialog.show();
    }
    
    
    void handleCancelError(Error error, AutoPayMessagesResponse response) {
    	
    	// A failure code ends in the cancel error dialog; any other code goes to the base class's
    	// retry handling.
    	if (ErrorCodes.isFailureCode(error.getCode())) {
    		showCancelError();
    	}
    	else {
    		super.shouldRetry(error);
    	}
    }
    
    void showPaymentDetail(PaymentDetailResponse response) {
    	// With only an id passed in, no payment exists yet, so an empty one is created for the
    	// response to fill.
    	if (payment == null) {
    		payment = new BillPayment();
    	}

    	payment.applyScheduleUpdate(response.getPaymentDetail());
    	
    	showPayment();
    }


    /**
     * The content view is shown again because the progress bar stayed up while the request was
     * running; the return value comes from the base class.
     */
    public <Rep>boolean handleError(Error error, Rep response) {
        showContent();	// show the content since we kept showing the progress
        return super.shouldShowError(error);
    }

    /**
     * Joins every message description with a blank line between them and flags whether any of them
     * is an ERROR. It needs a non-empty array. Example: INFO "a" then ERROR "b" gives "a\n\nb"
     * with hasError true.
     */
    private CancelResult buildCancelMessage(Message2[] messages) {
    	StringBuilder sb = new StringBuilder();
    	Message2 message = messages[0];
    	sb.append(messages[0].getDesc());	// Get the first message
        boolean hasError = MessageSeverity.ERROR.equals(message.getType());	// See if it is an error
    	
    	// Check the rest of the messages
    	final int len = messages.length;
    	// The loop starts at 1 because the first message already began the text without a leading
    	// separator.
    	for (int i=1; i<len; i++) {
    		message = messages[i];
    		sb.append("\n\n");
    		sb.append(message.getDesc());
    		if (MessageSeverity.ERROR.equals(message.getType())) {
    			hasError = true;
    		}
    	}
    	return new CancelResult(sb.toString(), hasError);
    }
    
    /**
     * Immutable pair of the joined message text and whether any message was an error.
     */
    private static class CancelResult {
    	private final String message;
    	private final boolean hasError;
    	
		public CancelResult(String message, boolean hasError) {
			this.message = message;
			this.hasError = hasError;
		}
		
		public String getMessage() {
			return this.message;
		}
		
		public boolean hasError() {
			return this.hasError;
		}
    }

	@Override
	public CharSequence getHeaderText() {
		return getResources().getString(R.string.billpay_status_details_text_header);
	}
}
