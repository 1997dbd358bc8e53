/*
 * Shows one existing transfer and lets the user cancel or edit it. On first creation it binds a
 * summary from the transfer passed in its arguments. When fuller details are available,
 * CancelTransferTask loads them and bindFundDetails binds the reply. Which buttons work depends on
 * the transfer's eligible-action value. Cancel goes through a confirm dialog before a
 * DeleteTransferRequest starts, and broadcastCancel sends the resulting messages and finishes the
 * activity. An error sets hasError, so dismissing the error dialog also finishes the activity.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.indicator.FundDetailsInfo;
import com.fenratia.mobile.money.AmountParser;
import com.fenratia.mobile.retail.moneymove.model.Frequency;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferredFundDetailsReply;
import com.fenratia.mobile.retail.moneymove.model.TransferDeletedReply;
import com.fenratia.mobile.retail.moneymove.model.TransferDetail;
import com.fenratia.mobile.view.MoveMoneyTransferDetailView;

import java.io.Serializable;

public class MoveMoneyUpdateFragment extends BaseFragment implements DialogInterface.OnDismissListener, ActivityView.DialogListener {
	private static final String TRANSFER_KEY = "MOVE_MONEY_FUND_TRANSFERRED";
	private static final String CHANGE_TRANSFER_REQUEST_KEY = "CHANGE_TRANSFER_REQUEST";
	private static final String TRANSFERRED_FUND_DETAILS_KEY = "TRANSFERRED_FUND_DETAILS";
	/**
	 * The extra key under which broadcastCancel puts the reply's message list.
	 */
	private static final String CANCEL_MESSAGE_KEY = "MOVE_MONEY_CANCEL_MESSAGE";
	
	TransferDetail fundTransferred; //Fields are package scoped for subtasks
	private MoveMoneyTransferDetailView transferDetailView;
	private Button cancelButton, editButton;
	private ProgressDialog progressDialog;

	/**
	 * Replaced by the transfer's eligible-action value each time updateButtons runs.
	 */
	private int viewState = 1;
	/**
	 * Raw details reply, null until a load succeeds. While it is null the delete request cannot
	 * start, and the edit screen receives null details.
	 */
	MoveMoneyTransferredFundDetailsReply fundDetails;

	/**
	 * Set by handleError and checked in onDismiss.
	 */
	private boolean hasError = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			this.fundTransferred = (TransferDetail) getArguments().getSerializable(TRANSFER_KEY);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateContent(R.layout.fragment_move_money_update_transfer, inflater, container);
	}

	@Override
	protected void onViewInflated(View sourceView) {
		super.onViewInflated(sourceView);
		transferDetailView = (MoveMoneyTransferDetailView) sourceView.findViewById(R.id.transfer_content);
		cancelButton = (Button) sourceView.findViewById(R.id.cancel_transfer_btn);
		editButton = (Button) sourceView.findViewById(R.id.edit_transfer_btn);		
	}

	@Override
	protected void onFirstCreate() {
		super.onFirstCreate();
		// Binding with null first shows the summary from the passed transfer right away, before
		// any load.
		bindFundDetails(null);
		if (fundTransferred.isDetailsAvailable()) {
			fetchFundDetails();
		} else {
			// Without details the buttons are hidden, after updateButtons has already set their
			// enabled state.
			cancelButton.setVisibility(View.GONE);
			editButton.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Stores the raw reply in the field, then builds a local FundDetailsInfo under the same name,
	 * which shadows that field. With no reply, the amount is parsed and formatted as currency, the
	 * frequency label is normalised through Frequency, and there is no second date. With a reply,
	 * the reply's own amount, year, frequency code and dates are used. Account numbers, names and
	 * status always come from the passed transfer.
	 */
	void bindFundDetails(MoveMoneyTransferredFundDetailsReply reply) {
		fundDetails = reply;
		
		FundDetailsInfo fundDetails = reply == null ? 
				new FundDetailsInfo(fundTransferred.getFromAccount().getAccountNumber(), fundTransferred.getFromAccount().getAccountName(), fundTransferred.getToAccount().getAccountNumber(), fundTransferred.getToAccount().getAccountName(), 
						FormatUtils.formatCurrency(AmountParser.parseAmount(fundTransferred.getAmount())), fundTransferred.getIrsContributionYear(),
						fundTransferred.getStatus(), Frequency.toLabel(Frequency.fromLabel(fundTransferred.getFrequency())), fundTransferred.getCompletionDate(), null)
				:
					new FundDetailsInfo(fundTransferred.getFromAccount().getAccountNumber(), fundTransferred.getFromAccount().getAccountName(), fundTransferred.getToAccount().getAccountNumber(), fundTransferred.getToAccount().getAccountName(),
							reply.getTransferAmount(), reply.getContributionYear(), fundTransferred.getStatus(), reply.getFrequencyCode(), 
							reply.getTransferDate(), reply.getSecondTransferDate());

		transferDetailView.setupTransferredFundDetails(fundDetails);
		updateButtons();
	}
	

	/**
	 * Example: eligible action 0 enables both buttons with their listeners, 3 enables cancel only,
	 * and 1, 2 or any other value disables both.
	 */
	private void updateButtons() {
		viewState = fundTransferred.getEligAction();
		switch (viewState) {
			case 0:
				setupCancelClick();
				setupEditClick();
				cancelButton.setEnabled(true);
				editButton.setEnabled(true);
				break;
			case 1:
				cancelButton.setEnabled(false);
				editButton.setEnabled(false);
				break;
			case 2:
				cancelButton.setEnabled(false);
				editButton.setEnabled(false);
				break;
			case 3:
				setupCancelClick();
				cancelButton.setEnabled(true);
				editButton.setEnabled(false);
				break;
			default:
				cancelButton.setEnabled(false);
				editButton.setEnabled(false);
				break;
		}
	}

	private void setupEditClick() {
		com.appdynamics.eumagent.runtime.r.a(editButton, new UpdateEditClickListener(this));
	}

	private void setupCancelClick() {
		com.appdynamics.eumagent.runtime.r.a(cancelButton, new UpdateCancelClickListener(this));
	}

	/**
	 * Only shows the dialog; this fragment's onDialogConfirmed starts the delete.
	 */
	final void confirmCancel() {
		String title = getActivity().getResources().getString(R.string.move_money_delete_1_transfer);
		String message = getActivity().getResources().getString(R.string.delete_transfer_message);
		String confirmText = getActivity().getResources().getString(R.string.move_money_delete_2_transfer);
		String cancelText = getActivity().getResources().getString(R.string.move_money_cancel_delete_transfer);
		ConfirmDialogFragment fragment = new ConfirmDialogFragment();
		fragment.configure(getHostActivity(), title, message, confirmText, cancelText, -1, this);
		fragment.show(getFragmentManager(), null);
	}

	/**
	 * Progress stays up until CancelTransferTask's result hides it.
	 */
	private void fetchFundDetails() {
		showProgress();
		new CancelTransferTask(this, ServiceRequest.newRequestId());
	}

	//interface SelectionListener methods

	@Override
	public void onDialogCancelled(DialogInterface dialog) {
		//do nothing
	}
	
	/**
	 * The confirm button deletes the transfer, but only after a first details load has succeeded
	 * (it gives the delete path and key).
	 */
	@Override
	public void onDialogConfirmed(DialogInterface dialog) {
		refreshFundDetails();
	}
	
	private void refreshFundDetails() {
		if (fundDetails != null) {
			showProgress();
			new DeleteTransferRequest(this, ServiceRequest.newRequestId());
		}
	}

	/**
	 * The message list is cast to Serializable, so its runtime type must be serializable or the
	 * cast throws. The activity finishes right after the broadcast.
	 */
	void broadcastCancel(TransferDeletedReply reply) {
		Intent intent = new Intent("TRANSFER_CANCELLED");
		intent.putExtra(CANCEL_MESSAGE_KEY, (Serializable)reply.getMessageList());
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
		getActivity().finish();
	}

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
	public void onDismiss(DialogInterface dialog) {
		if(hasError){
			getActivity().finish();
		}
		
	}

	@Override
	public <Rep> boolean handleError(Error error, Rep reply) {
		hasError = true;
		showError(error, this);
		return false;
	}

	/**
	 * Built once with this fragment, registered on attach and unregistered on detach, so those two
	 * calls must stay paired.
	 */
	private BroadcastReceiver transferReceiver = new TransferSubmittedReceiver(this);

	@Override
	public void onAttach(Activity activity) {
		IntentFilter filter = new IntentFilter();
		filter.addAction("TRANSFER_SUBMITTED");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(transferReceiver, filter);
		super.onAttach(activity);
	}
	
	@Override
	public void onDetach() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(transferReceiver);		
		super.onDetach();
		hideProgress();
	}
}
