/*
 * Shows a move-money transfer for review, decides whether terms must be accepted, and submits it.
 * Fragment arguments supply the transfer, the pair reply, the review reply and, when an existing
 * transfer is being changed, that transfer's details. setupReview fills the views and wires the
 * checkbox and button listeners. Agreement text comes partly from the pair reply and partly from
 * ValidatePairTask loads that are appended later, and submit stays disabled until the terms box is
 * checked. SubmitTransferTask sends the transfer, and handleTransferReply either shows the
 * returned messages or moves on to the submit screen.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.money.TradeUtils;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAgreement;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferDetails;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferredFundDetailsReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyValidatePairReply;
import com.fenratia.mobile.view.MoveMoneyMessageView;
import com.fenratia.mobile.view.MoveMoneyTransferDetailView;

public class MoveMoneyReviewFragment extends BaseFragment {
	/**
	 * MoveMoneySubmitFragment reads the same key strings, so the submit screen receives whatever
	 * startSubmitActivity puts under them.
	 */
	private static final String TRANSFER_DETAIL_KEY = "TRANSFER_DETAIL";
	private static final String VALIDATE_PAIR_REPLY_KEY = "VALIDATE_PAIR_REPLY";
	private static final String TRANSFER_REPLY_KEY = "TRANSFER_REPLY";
	private static final String TRANSFERRED_FUND_DETAILS_KEY = "TRANSFERRED_FUND_DETAILS";
	private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";

	private ScrollView scrollView;
	MoveMoneyTransferDetails transferDetail; //Fields are package scoped for subtasks
	MoveMoneyValidatePairReply validatePairReply;
	/**
	 * Comes from the arguments and feeds the review messages and dates; the answer to the
	 * submission is kept separately in submitReply.
	 */
	private MoveMoneyTransferReply transferReply;
	private MoveMoneyTransferReply submitReply;
	private MoveMoneyMessageView reviewMessagesView;
	private MoveMoneyTransferDetailView transferDetailView;
	private TextView termsHeaderView;
	TextView agreementTextView;
	private RelativeLayout agreementLayout;
	private Button cancelButton;
	Button submitButton;
	private CheckBox acceptTermsCheckBox;
	private boolean agreementRequired;
	private ProgressDialog progressDialog;

	/**
	 * Kept in step with the checkbox by ReviewAcceptTermsListener, and read by
	 * updateAgreementState and the agreement toggle.
	 */
	boolean termsAccepted = false;
	StringBuilder agreementText;

	/**
	 * When true, the terms check is skipped here and SubmitTransferTask takes the change path,
	 * which reads transferredFundDetails.
	 */
	boolean changeTransferRequest = false;
	MoveMoneyTransferredFundDetailsReply transferredFundDetails;

	@Inject Logger accountService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments every field stays null or false, so setupReview shows no messages,
		// details or agreement.
		if (getArguments() != null) {
			this.transferDetail = (MoveMoneyTransferDetails) getArguments().getSerializable(TRANSFER_DETAIL_KEY);
			this.validatePairReply = (MoveMoneyValidatePairReply) getArguments().getSerializable(VALIDATE_PAIR_REPLY_KEY);
			this.transferReply = (MoveMoneyTransferReply) getArguments().getSerializable(TRANSFER_REPLY_KEY);
			this.changeTransferRequest = getArguments().getBoolean(CHANGE_TRANSFER_REQUEST_KEY, false);
			this.transferredFundDetails = (MoveMoneyTransferredFundDetailsReply) getArguments().getSerializable(TRANSFERRED_FUND_DETAILS_KEY);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.fragment_move_money_review_transfer, inflater, container);
	}

	@Override
	protected void onViewInflated(View sourceView) {
		super.onViewInflated(sourceView);
		scrollView = (ScrollView) sourceView.findViewById(R.id.scroll_review_transfer);
		reviewMessagesView = (MoveMoneyMessageView) sourceView.findViewById(R.id.transfer_review_messages);
		transferDetailView = (MoveMoneyTransferDetailView) sourceView.findViewById(R.id.transfer_details);
		termsHeaderView = (TextView) sourceView.findViewById(R.id.tv_terms_condition_header);
		agreementLayout = (RelativeLayout) sourceView.findViewById(R.id.transfer_agreement_layout);
		agreementTextView = (TextView) sourceView.findViewById(R.id.transfer_agreements);
		acceptTermsCheckBox = (CheckBox) sourceView.findViewById(R.id.accept_terms_condition);
		cancelButton = (Button) sourceView.findViewById(R.id.cancel_btn);
		submitButton = (Button) sourceView.findViewById(R.id.submit_btn);
	}

	/**
	 * Uses the views bound in onViewInflated, so it must run after them. Messages need only the
	 * review reply, while details and the terms decision need both the transfer and that reply.
	 */
	private void setupReview() {
		if (transferReply != null) {
			reviewMessagesView.setUpAllMessages(transferReply.getMessageList());
		}
		if (transferDetail != null && transferReply != null) {
			// The dates are copied into transferDetail first so that the detail view below shows
			// them.
			populateTransferDetails();
			transferDetailView.setupTransferDetails(transferDetail);
			if(!changeTransferRequest){
				showValidationMessages();
			}else{
				//Disable validation
				termsHeaderView.setVisibility(View.GONE);
				agreementLayout.setVisibility(View.GONE);
				this.agreementRequired = false;
				submitButton.setEnabled(true);
			}
		}
		acceptTermsCheckBox.setOnCheckedChangeListener(new ReviewAcceptTermsListener(this));
		com.appdynamics.eumagent.runtime.r.a(cancelButton, new ReviewCancelClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(agreementLayout, new ReviewAgreementToggleListener(this));
		com.appdynamics.eumagent.runtime.r.a(submitButton, new ReviewSubmitClickListener(this));
	}

	private void populateTransferDetails() {
		transferDetail.setTransferDate(transferReply.getTransferDate());
		transferDetail.setSecondTransferDate(transferReply.getSecondTransferDate());
	}

	/**
	 * Accepted terms collapse the agreement text and switch to the accepted background; unaccepted
	 * terms expand the text again.
	 */
	final void updateAgreementState() {
        if (termsAccepted) {
            agreementLayout.setBackgroundResource(R.drawable.terms_condition_accepted);
            agreementTextView.setVisibility(View.GONE);
        } else {
            agreementLayout.setBackgroundResource(R.drawable.terms_conditions);
            agreementTextView.setVisibility(View.VISIBLE);
        }
    }

	@Override
	protected void onFirstCreate() {
		super.onFirstCreate();
		setupReview();
	}

	/**
	 * Starts from the no-agreement state (terms hidden, submit enabled) and switches to the
	 * agreement state only when the pair reply asks for consent and has an agreement. Example:
	 * consent not required, consent on recurrence required, frequency 3 and an agreement available
	 * give the agreement with submit disabled. The same case with frequency 1 leaves submit
	 * enabled.
	 */
	private void showValidationMessages() {
		termsHeaderView.setVisibility(View.GONE);
		agreementLayout.setVisibility(View.GONE);
		this.agreementRequired = false;
		submitButton.setEnabled(true);
		if ((validatePairReply.isConsentRequired() || (validatePairReply.isConsentRequiredOnRecurrence() && (transferDetail.getTransferFrequency() != 1)))
				&& validatePairReply.isAgreementAvailable()) {
			agreementTextView.setMovementMethod(LinkMovementMethod.getInstance());
			agreementRequired = true;
			agreementText = new StringBuilder();
			for (MoveMoneyAgreement agreement : validatePairReply.getMoveMoneyAgreements()) {
				// Type 2 messages are used directly as text, each followed by <br/>, so two such
				// messages A and B become A<br/>B<br/>.
				if (agreement.getAgreementType() == 2) {
					agreementText.append(agreement.getAgreementMsg());
					agreementText.append("<br/>");
				} else {
					// other agreement types are loaded separately and appended when they arrive
					validatePair(agreement.getAgreementMsg());
				}
			}
			agreementTextView.setText(Html.fromHtml(agreementText.toString()));
			termsHeaderView.setVisibility(View.VISIBLE);
			agreementLayout.setVisibility(View.VISIBLE);
			// Submit stays disabled until ReviewAcceptTermsListener sees the terms box checked.
			submitButton.setEnabled(false);
		}
	}
	
	/**
	 * Each call starts its own load under a new request id. showProgress reuses an open dialog, so
	 * several loads share one dialog, and the first result to arrive hides it.
	 */
	private void validatePair(String pairId) {
		showProgress();
		new ValidatePairTask(this, ServiceRequest.newRequestId(),pairId);
	}

	/**
	 * Called by ValidatePairTask with loaded agreement text. It appends the text with a trailing
	 * <br/>, renders the whole agreement again and shows the terms area.
	 */
	public void appendAgreement(String agreement) {
		if (agreementText != null) {
			agreementText.append(agreement);
			agreementText.append("<br/>");
		}
		agreementTextView.setText(Html.fromHtml(agreementText.toString()));
		termsHeaderView.setVisibility(View.VISIBLE);
		agreementLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing when there is no transfer. Otherwise the progress dialog stays up until
	 * SubmitTransferTask's result hides it.
	 */
	final void submitTransfer() {
		if(transferDetail != null){
			showProgress();
			new SubmitTransferTask(this, ServiceRequest.newRequestId());
		}
	}

	/**
	 * A null reply changes nothing. Returned messages keep the user on this screen: only type 2
	 * messages are shown, and the scroll view jumps to the top so they are seen. With no messages
	 * the flow moves on to the submit screen.
	 */
	void handleTransferReply(MoveMoneyTransferReply reply) {
		submitReply = reply;
		if (submitReply != null) {
			if (TradeUtils.isNotEmpty(submitReply.getMessageList())) {
				reviewMessagesView.setVisibility(View.VISIBLE);
				reviewMessagesView.showMessages(MoveMoneyMessageView.filterByType(submitReply.getMessageList(), 2), 2);
				scrollView.fullScroll(ScrollView.FOCUS_UP);
			} else {
				reviewMessagesView.setVisibility(View.GONE);
				startSubmitActivity();
			}
		}
	}

	/**
	 * The submission reply, not the review reply, goes under the reply key, together with the
	 * transfer and the pair reply. The current activity finishes before the new one starts, and
	 * CLEAR_TOP removes anything above an existing instance of it.
	 */
	private void startSubmitActivity() {
		Intent intent = new Intent(getActivity(), MoveMoneyTransferSubmitActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra(TRANSFER_DETAIL_KEY, transferDetail);
		intent.putExtra(TRANSFER_REPLY_KEY, submitReply);
		intent.putExtra(VALIDATE_PAIR_REPLY_KEY, validatePairReply);
		getActivity().finish(); 
		startActivity(intent);
	}

	/**
	 * Creates a dialog only when none is open, so repeated calls show one non-cancelable dialog.
	 * hideProgress nulls the field so that the next call makes a fresh dialog.
	 */
	public void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setCancelable(false);
			progressDialog.setTitle(getActivity().getResources().getString(R.string.common_loadingData));
			ViewUtils.setTransparentBackground(progressDialog);
			progressDialog.show();
		}
	}

	public void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog=null;
		}
	}

	@Override
	public void onDetach() {
		hideProgress();
		super.onDetach();
	}
}
