/*
 * Shows a bill payment for review and handles the reply once it is sent. Three fields tagged with
 * intent keys hold the inputs. onViewInflated binds the views, and onFirstCreate wires the buttons
 * and fills the rows from payment. On submit, changeMode picks a SubmitPaymentTask, which changes
 * an existing payment, or a ChangePaymentTask, which adds a new one. Their replies come back
 * through applySubmitResult, applyChangeResult or handleResponseError. A reply with any ERROR
 * message keeps the user on this screen with the messages shown and submit disabled. Otherwise the
 * acknowledgment screen opens.
 */
package com.fenratia.mobile.activity.billpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityDialogs;
import com.fenratia.mobile.activity.billpay.model.BillPayment;
import com.fenratia.mobile.activity.billpay.model.ScheduledPayment;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.billpay2.AccountItem;
import com.fenratia.mobile.retail.billpay2.Message2;
import com.fenratia.mobile.retail.billpay2.MessageSeverity;
import com.fenratia.mobile.retail.billpay2.PaymentConfirmationResponse;
import com.fenratia.mobile.retail.billpay2.PaymentResponse;
import com.fenratia.mobile.widget.StepIndicator;

public class ReviewBillFragment extends BaseFragment {

    /**
     * Read only to pass it on to the acknowledgment screen.
     */
    @FieldLabel(label = "INTENTKEY_FROMEBILL")
    boolean fromEbill;
    /**
     * Picks the header and cancel dialog text and the request sent on submit;
     * ReviewConfirmDialogListener also reads it to decide whether to add RESULTKEY_CLOSE.
     */
    @FieldLabel(label = "INTENTKEY_CHANGEMODE")
    boolean changeMode;
    /**
     * The tasks read this when they build their requests. The reply's history or summary is
     * applied to it in place before it goes to the acknowledgment screen.
     */
    @FieldLabel(label = "INTENTKEY_PAYMENT")
    BillPayment payment;

    private TextView fromNicknameView;
    private TextView fromAccountView;
    private TextView toView;
    private TextView billerNicknameView;
    private TextView billerAccountView;
    private TextView amountView;
    private TextView payDateView;
    private TextView frequencyView;
    private TextView memoView;
    private TableLayout memoSection;
    protected StepIndicator stepIndicator;
    private Button submitButton, cancelButton, changeButton;

    public ReviewBillFragment() {
    }

    /**
     * setupButtons and populateReview use these references, so the views must be bound before
     * either of them runs.
     */
    @Override
    protected void onViewInflated(android.view.View view) {
        super.onViewInflated(view);
        stepIndicator = (StepIndicator) view.findViewById(R.id.reviewbill_step_indicator);
        fromNicknameView = (TextView) view.findViewById(R.id.reviewBill_from_nickname);
        fromAccountView = (TextView) view.findViewById(R.id.reviewBill_from_acct);
        toView = (TextView) view.findViewById(R.id.reviewBill_to);
        billerNicknameView = (TextView) view.findViewById(R.id.billpay_reviewbill_biller_nickname);
        billerAccountView = (TextView) view.findViewById(R.id.billpay_reviewbill_biller_account);
        amountView = (TextView) view.findViewById(R.id.reviewBill_amount);
        payDateView = (TextView) view.findViewById(R.id.reviewBill_payDate);
        frequencyView = (TextView) view.findViewById(R.id.reviewBill_frequency);
        memoSection = (TableLayout) view.findViewById(R.id.billpay_reviewbill_section_memo);
        memoView = (TextView) view.findViewById(R.id.reviewBill_memo);
        submitButton = (Button) view.findViewById(R.id.billpay_reviewbill_btn_submit);
        cancelButton = (Button) view.findViewById(R.id.billpay_reviewbill_btn_cancel);
        changeButton = (Button) view.findViewById(R.id.billpay_reviewbill_btn_change);
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
        setupButtons();
        // Dereferences payment, its bank account and its biller, so payment must already be set.
        populateReview();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        return super.inflateContent(R.layout.activity_billpay_reviewbill_layout, layoutinflater, viewgroup);
    }

    private void setupButtons() {
        String s;
        if (changeMode) {
            s = getResources().getString(R.string.billpay_reviewbill_header_change);
        } else {
            s = getResources().getString(R.string.billpay_reviewbill_header);
        }

        stepIndicator.setHeaderText(s);
        stepIndicator.setActiveStep(2);
        submitButton.setOnClickListener(new ReviewSubmitListener(this));
        changeButton.setOnClickListener(new ReviewBackListener(this));
        cancelButton.setOnClickListener(new ReviewCancelListener(this));
    }

    final void onSubmitClick() {
        submitReview();
    }


    private void submitReview() {
        // With no payee, ebillId is the empty string, and both tasks pass it through as it is.
        ScheduledPayment schedulePayment = payment.getPayee();
        String  ebillId;
        if (schedulePayment == null) {
            ebillId = "";
        } else {
            ebillId = schedulePayment.getPaymentId();
        }

        // Change mode goes to startSubmit, whose SubmitPaymentTask calls changePayment2 with the
        // payment's reference number. Otherwise startChange builds a ChangePaymentTask, which
        // calls addPayment2.
        if (changeMode) {
            startSubmit(schedulePayment, ebillId);
        } else {
            startChange(schedulePayment, ebillId);
        }
    }

    private void startChange(ScheduledPayment schedulePayment, String ebillId) {
        // Each task gets a fresh request id as its tag, and its execute and onResult call back
        // into this fragment.
        new ChangePaymentTask(this, ServiceRequest.newRequestId(), ebillId);
    }

    private void startSubmit(ScheduledPayment schedulePayment, String ebillId) {
        new SubmitPaymentTask(this, ServiceRequest.newRequestId(), ebillId);
    }

    /**
     * Reached only from handleValidation, when no ERROR message came back. This activity is not
     * finished here; the acknowledgment screen is only started on top of it.
     */
    private void openAcknowledgment() {
        // The RESULTKEY_PAYMENTCHANGED extra sets this result apart from the bare RESULT_CANCELED
        // set when the review is cancelled.
        Intent intent = (new Intent()).putExtra("RESULTKEY_PAYMENTCHANGED", true);
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        // payment goes in the extras after any history or summary from the reply has been applied
        // to it.
        startActivity(
                (new Intent(getActivity(), BillPayAcknowledgmentActivity.class))
                        .putExtra("INTENTKEY_PAYMENT", payment)
                        .putExtra("INTENTKEY_CHANGEMODE", changeMode)
                        .putExtra("INTENTKEY_FROMEBILL",fromEbill));
    }

    /**
     * The change button leaves through the activity's normal back handling and sets no result of
     * its own.
     */
    final void goBack() {
        getActivity().onBackPressed();
    }

    final void cancelReview() {
        confirmCancel();
    }

    /**
     * Cancelling this progress dialog finishes the whole activity through
     * ReviewCancelDialogListener.
     */
    final void showSubmittingDialog() {
        super.showProgressDialog(getString(R.string.billpay_reviewbill_dialog_addPayment_title), getString(R.string.billpay_reviewbill_dialog_addPayment_body), true, new ReviewCancelDialogListener(this));
    }

    final void hideProgress() {
        super.clearProgressDialog();
    }

    /**
     * The biller nickname, biller account number and memo are hidden when they are null or empty.
     * Visibility is set in both branches, so each view shows the right state whatever the layout
     * started with.
     */
    private void populateReview() {
        AccountItem selectbankacctitem = payment.getBankAccount();
        fromNicknameView.setText(selectbankacctitem.getNickname());
        fromAccountView.setText(selectbankacctitem.getAccountNumber());
        toView.setText(payment.getBiller().getName());
        if (TextUtils.isEmpty(payment.getBiller().getNickname())) {
            billerNicknameView.setVisibility(View.GONE);
        } else {
            billerNicknameView.setVisibility(View.VISIBLE);
            billerNicknameView.setText(payment.getBiller().getNickname());
        }

        if (TextUtils.isEmpty(payment.getBiller().getAccountNumber())) {
            billerAccountView.setVisibility(View.GONE);
        } else {
            billerAccountView.setVisibility(View.VISIBLE);
            billerAccountView.setText(payment.getBiller().getAccountNumber());
        }
        TextFormatter.setDecimalDisplay(amountView, payment.getAmount());
        payDateView.setText(FormatUtils.formatDateYear(payment.getDueDate()));
        frequencyView.setText(BillPayFormatter.getFrequencyText(getResources(), payment));
        if (TextUtils.isEmpty(payment.getComments())) {
            memoSection.setVisibility(View.GONE);
        } else {
            memoSection.setVisibility(View.VISIBLE);
            memoView.setText(payment.getComments());
        }
    }

    /**
     * Both tables are cleared first, so a later failed submit replaces the rows instead of adding
     * to them. The array must be non-null; handleValidation calls this only after finding an ERROR
     * in it. For example, two messages with ref numbers A and B give rows labelled 1 and 2, and an
     * ids line with the id text for 1 and A, then ", ", then the id text for 2 and B.
     */
    private void showMessages(Message2 amessage[]) {
        TableLayout tablelayout = (TableLayout) getContentView().findViewById(R.id.billpay_reviewbill_messages_table);
        tablelayout.removeAllViews();
        TableLayout tablelayout1 = (TableLayout) getContentView().findViewById(R.id.billpay_reviewbill_errors_table);
        tablelayout1.removeAllViews();
        LayoutInflater layoutinflater = getActivity().getLayoutInflater();
        View view = getContentView().findViewById(R.id.billpay_reviewbill_section_messages);
        View view1 = getContentView().findViewById(R.id.billpay_reviewbill_section_errors);
        View view2 = getContentView().findViewById(R.id.billpay_reviewbill_section_messageIds);
        TextView textview = (TextView) getContentView().findViewById(R.id.billpay_reviewbill_messageIds_text);
        boolean has_messages = false;
        boolean has_messageIds = false;
        int count = 0;
        StringBuilder stringbuilder = new StringBuilder();
        boolean has_errors = false;
        Message2 amessage2[] = amessage;
        int length = amessage2.length;
        for (int idx = 0; idx < length; idx++) {
            Message2 message = amessage2[idx];
            if (MessageSeverity.ERROR.equals(message.getType())) {
                has_errors = true;
            }
            // count starts at 1 for the first message and numbers both the row label and the id
            // text.
            count++;
            // The separator goes before every id except the first.
            if (count > 1) {
                stringbuilder.append(", ");
            }
            stringbuilder.append(getString(R.string.billpay_reviewbill_messageIds_text_id, Integer.valueOf(count), message.getRefNum()));
            View view3 = layoutinflater.inflate(R.layout.widget_billpay_review_messages_row, tablelayout, false);
            TextView textview1 = (TextView) view3.findViewById(R.id.widget_billpay_review_messages_row_label);
            TextView textview2 = (TextView) view3.findViewById(R.id.widget_billpay_review_messages_row_text);
            textview1.setText(getString(R.string.widget_transfers_setup_review_messages_row_label, Integer.valueOf(count)));
            textview2.setText(message.getDesc());
            tablelayout.addView(view3);
            has_messages = true;
            has_messageIds = true;
        }

        // Both flags and the builder are set on the first message, so this holds exactly when the
        // array is non-empty.
        if (has_messageIds && stringbuilder.length() != 0) {
            view2.setVisibility(View.VISIBLE);
            textview.setText(stringbuilder.toString());
        } else {
            view2.setVisibility(View.GONE);
        }

        // The errors section gets one generic header row, however many ERROR messages there are.
        if (!has_errors) {
            view1.setVisibility(View.GONE);
        } else {
            View view4 = layoutinflater.inflate(R.layout.widget_billpay_review_errors_row, tablelayout, false);
            TextView textview3 = (TextView) view4.findViewById(R.id.widget_billpay_review_errors_row_text);
            textview3.setText(getString(R.string.billpay_reviewbill_header_error));
            tablelayout1.addView(view4);
            view1.setVisibility(View.VISIBLE);
        }

        if (!has_messages) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also reached from both tasks through handleResponseError. It returns whatever
     * ActivityDialogs.reportError returns.
     */
    public boolean handleError(Error error) {
        hideProgress();
        // Here the result is RESULT_OK, unlike the RESULT_CANCELED set on success and on cancel.
        getActivity().setResult(Activity.RESULT_OK);
        return ActivityDialogs.reportError(getHostActivity(), error);
    }

    /** A failed submit: the reply that came with the error is not used. */
    <R> boolean handleResponseError(Error error, R response) {
        return handleError(error);
    }

    /**
     * Called by ChangePaymentTask only when no error came back. A null result leaves payment
     * unchanged, but the messages are still checked.
     */
    void applyChangeResult(PaymentResponse paymentresponse) {
        if (paymentresponse.getResult() != null) {
            payment.applyHistory(paymentresponse.getResult());
        }
        handleValidation(paymentresponse.getMessages());
    }

    /**
     * The counterpart for SubmitPaymentTask. A non-null result is applied to payment as a summary,
     * and the messages are then checked the same way.
     */
    void applySubmitResult(PaymentConfirmationResponse paymentresponse) {
        if (paymentresponse.getResult() != null) {
            payment.applyPaymentSummary(paymentresponse.getResult());
        }
        handleValidation(paymentresponse.getMessages());
    }

    /**
     * Submit is disabled while the reply has an ERROR and enabled again when a later reply has
     * none. Messages of other types, if there is no ERROR, are not shown and do not stop the
     * acknowledgment screen.
     */
    private void handleValidation(Message2 amessage[]) {
        boolean has_errors = hasBlockingErrors(amessage);
        submitButton.setEnabled(!has_errors);
        if (has_errors) {
            showMessages(amessage);
        } else {
            openAcknowledgment();
        }
    }

    /**
     * Stops at the first ERROR, and a null or empty array gives false. For example, an array with
     * some other type followed by ERROR returns true at index 1.
     */
    private boolean hasBlockingErrors(Message2[] amessage) {
        boolean has_errors = false;
        if (amessage != null) {
            Message2[] amessage1 = amessage;
            int len = amessage1.length;
            int i = 0;
            do {
                if (i < len) {
                    Message2 message2 = amessage1[i];
                    if (MessageSeverity.ERROR.equals(message2.getType())) {
                        has_errors = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            } while (true);
        }
        return has_errors;
    }

    /**
     * Only the title depends on the mode. What the confirm button does is decided in
     * ReviewConfirmDialogListener.
     */
    private void confirmCancel() {
        int title;
        ConfirmDialogFragment confirmdialogfragment;
        if (changeMode) {
            title = R.string.billpay_reviewbill_dialog_cancelchange;
        } else {
            title = R.string.billpay_reviewbill_dialog_cancelpayment;
        }

        confirmdialogfragment = new ConfirmDialogFragment();
        confirmdialogfragment.configure(getHostActivity(), null, getString(title), getString(R.string.billpay_reviewbill_dialog_confirm), getString(R.string.billpay_reviewbill_dialog_cancel), -1, new ReviewConfirmDialogListener(this));
        confirmdialogfragment.show(getFragmentManager(), "confirmDlg");
    }
}
