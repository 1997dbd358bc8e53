/*
 * Shows the outcome of a submitted transfer. On first creation it broadcasts TRANSFER_SUBMITTED
 * within the app, lists the submission reply's messages, adds an acknowledgement-terms message
 * when the pair reply asks for one, and shows the transfer details. Its two buttons lead to the
 * transfer status screen or to a fresh transfer. Data arrives through fragment arguments under the
 * same keys MoveMoneyReviewFragment uses when it starts the submit screen.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferDetails;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferReply;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyValidatePairReply;
import com.fenratia.mobile.view.MoveMoneyMessageView;
import com.fenratia.mobile.view.MoveMoneyTransferDetailView;

public class MoveMoneySubmitFragment extends BaseFragment {
	private static final String TRANSFER_DETAIL_KEY = "TRANSFER_DETAIL";
	private static final String VALIDATE_PAIR_REPLY_KEY = "VALIDATE_PAIR_REPLY";
	private static final String TRANSFER_REPLY_KEY = "TRANSFER_REPLY";
	private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";

	private MoveMoneyTransferDetails transferDetail;
	private MoveMoneyValidatePairReply validatePairReply;
	private MoveMoneyTransferReply transferReply;
	private MoveMoneyMessageView messagesView;
	private MoveMoneyTransferDetailView transferDetailView;
	private Button viewTransferButton, newTransferButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.transferDetail = (MoveMoneyTransferDetails) getArguments().getSerializable(TRANSFER_DETAIL_KEY);
			this.validatePairReply = (MoveMoneyValidatePairReply) getArguments().getSerializable(VALIDATE_PAIR_REPLY_KEY);
			this.transferReply = (MoveMoneyTransferReply) getArguments().getSerializable(TRANSFER_REPLY_KEY);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.fragment_move_money_submit_transfer, inflater, container);
	}

	@Override
	protected void onViewInflated(View sourceView) {
		super.onViewInflated(sourceView);
		messagesView = (MoveMoneyMessageView) sourceView.findViewById(R.id.transfer_submit_messages);
		transferDetailView = (MoveMoneyTransferDetailView) sourceView.findViewById(R.id.transfer_submit_layout);
		viewTransferButton = (Button) sourceView.findViewById(R.id.view_transfer_btn);
		newTransferButton = (Button) sourceView.findViewById(R.id.new_transfer_btn);
	}

	@Override
	protected void onFirstCreate() {
		super.onFirstCreate();
		setupSubmitScreen();
	}
	
	/**
	 * The broadcast goes out before the screen is filled, and it reaches local receivers such as
	 * the one MoveMoneyUpdateFragment registers for this action.
	 */
	private void setupSubmitScreen() {
		Intent intent = new Intent("TRANSFER_SUBMITTED");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
		// The reply's message list must be non-null here; an empty list hides the message view.
		if (!transferReply.getMessageList().isEmpty()) {
			messagesView.setUpAllMessages(transferReply.getMessageList());
			messagesView.setVisibility(View.VISIBLE);
		} else {
			messagesView.setVisibility(View.GONE);
		}
		// Runs after the message step, so an acknowledgement can make the message view visible
		// again even when the reply had no messages.
		if (validatePairReply != null) {
			showAdditionalMessages();
		}
		// Details are shown only when both the transfer and its reply are present.
		if(transferDetail != null && transferReply != null){
			transferDetailView.setupTransferDetails(transferDetail);
		}
		com.appdynamics.eumagent.runtime.r.a(viewTransferButton, new SubmitViewStatusClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(newTransferButton, new SubmitNewTransferClickListener(this));
	}

	/**
	 * Shows the acknowledgement content by its id through the message view, and does nothing when
	 * the pair reply does not require acknowledgement.
	 */
	private void showAdditionalMessages() {
		if (validatePairReply.isAckTrmsReq()) {
			messagesView.setVisibility(View.VISIBLE);
			messagesView.showContentMessage(validatePairReply.getAckTermsContentId(), 0);
		}
	}
}
