/*
 * Shows the status of money transfers. On first creation it shows a progress dialog and creates a
 * TransferStatusRequest, whose result either fills the message and transfer views through
 * bindResult or goes to handleError. While the fragment is attached, a TransferBroadcastReceiver
 * listens for local cancel and submit broadcasts: a cancel replaces the messages and reloads, and
 * a submit finishes the activity. Errors are shown with this fragment passed as the dismiss
 * listener, and its onDismiss finishes the host activity.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferStatusReply;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.view.MoveMoneyMessageView;
import com.fenratia.mobile.view.MoveMoneyTransferStatusView;

/**
 * Fragment displaying the status of move money transfers.
 */
public class MoveMoneyStatusFragment extends BaseFragment implements DialogInterface.OnDismissListener {

    private static final String CANCEL_MESSAGE_KEY = "MOVE_MONEY_CANCEL_MESSAGE";

    /**
     * Non-null only while a dialog is showing; null lets showProgress create a new one.
     */
    private ProgressDialog progressDialog;

    /**
     * Package-visible so the broadcast receiver can set messages on it.
     */
    MoveMoneyMessageView messageView;
    private MoveMoneyTransferStatusView transferStatusView;
    /**
     * Created with the fragment, so the same instance is registered in onAttach and unregistered
     * in onDetach.
     */
    private BroadcastReceiver transferReceiver = new TransferBroadcastReceiver(this);
    /**
     * Holds the last reply passed to bindResult.
     */
    private MoveMoneyTransferStatusReply moveMoneyTransferStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.fragment_move_money_view_status, inflater, container);
    }

    @Override
    protected void onViewInflated(View contentView) {
        super.onViewInflated(contentView);

        messageView = (MoveMoneyMessageView) contentView.findViewById(R.id.move_money_message_view);
        transferStatusView = (MoveMoneyTransferStatusView) contentView.findViewById(R.id.move_money_transfer_status_view);
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
        loadTransferResult();
    }

    final void loadTransferResult() {

        showProgress();

        new TransferStatusRequest(this, ServiceRequest.newRequestId());
    }

    void bindResult(MoveMoneyTransferStatusReply result) {

        moveMoneyTransferStatus = result;

        // Each part is applied only when present, so a null list leaves that view as it was.
        if (result.getMessageList() != null) {
            messageView.setUpAllMessages(result.getMessageList());
        }

        if (result.getFundTransfers() != null) {
            transferStatusView.setMoveMoneyTransferListAdapter(result);
        }
    }

    /**
     * Shows loading dialog for retrieving move money Status
     */
    public void showProgress() {

        // A second call while a dialog is up does nothing, so overlapping loads show a single
        // dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            // Not cancelable, so it stays up until hideProgress runs from a result or from
            // onDetach.
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getActivity().getResources().getString(R.string.common_loadingData));

            ViewUtils.setTransparentBackground(progressDialog);

            progressDialog.show();
        }
    }

    /**
     * Hides progress dialog
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {

        IntentFilter intentFilter = new IntentFilter();

        // The same action strings are matched in TransferBroadcastReceiver.
        intentFilter.addAction("TRANSFER_CANCELLED");
        intentFilter.addAction("TRANSFER_SUBMITTED");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(transferReceiver, intentFilter);

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(transferReceiver);

        super.onDetach();

        // Dismisses any dialog still showing when the fragment leaves its activity.
        hideProgress();
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep data) {
        // Returns false after showing the error; this fragment is passed as the
        // DialogInterface.OnDismissListener argument.
        showError(error, this);
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // using the on Dismiss to hide this activity
        getActivity().finish();
    }
}
