/*
 * Base class for deposit-flow screens that work from an enrollment status reply, which it splits
 * into brokerage and bank statuses once the layout is set. Subclasses call submitRequest to build
 * an enrollment request callback. That callback shows and hides the shared loading dialog and, on
 * success, sends the user to the message screen. Whether the dialog is visible is saved under the
 * "loading" key, so a recreated screen shows it again.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentFault;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatusType;

/**
 * <p/>
 * Base class for activities within the deposit flow that require a current enrollment status.
 */
public abstract class EnrollmentActivity extends RdcDepositBaseActivity
{
    @FieldLabel(label = "enrollmentStatusReply")
    protected DepositEnrollment enrollmentStatusReply;

    /**
     * The latest request built by submitRequest; CancelRequestListener reads it to cancel it, and
     * each new submit replaces the previous one.
     */
    ServiceRequest<EnrollmentFault> pendingRequest;

    protected EnrollmentStatusType primaryStatus;
    protected EnrollmentStatusType secondaryStatus;
    
    /**
     * Forwarded to the message screen as its mode extra.
     */
    protected int mode;

    private ProgressDialog loadingDialog;

    @Override
    public void setContentView(int layoutResourceID)
    {
        super.setContentView(layoutResourceID);

        // enrollmentStatusReply and both nested statuses must be set before setContentView is
        // called, or this line throws NullPointerException.
        primaryStatus = enrollmentStatusReply.getBrokerageEnrollmentStatus().getStatus();
        secondaryStatus = enrollmentStatusReply.getBankEnrollmentStatus().getStatus();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Records whether the dialog was visible, then dismisses it so it is not leaked with the
        // outgoing window; onRestoreInstanceState uses the flag to show it again.
        outState.putBoolean("loading", loadingDialog != null && loadingDialog.isShowing());
        hideRequestDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        if(savedInstanceState.getBoolean("loading"))
        {
            showRequestDialog();
        }
    }

    protected void submitRequest(int mode)
    {
        // Only the latest callback is kept, so cancelling the dialog cancels only the most recent
        // request.
        pendingRequest = new EnrollmentRequestCallback(this, ServiceRequest.newRequestId(), mode);
    }

    void showRequestDialog()
    {
        // Any previous dialog is dismissed first, so repeated calls never leave two dialogs
        // showing.
        hideRequestDialog();

        loadingDialog = showProgressDialog(R.string.rdc_dialog_submitting_title, (CharSequence) getString(R.string.rdc_dialog_submitting_text));
        loadingDialog.setCancelable(true);
        // The back key can cancel the dialog but touches outside it cannot; a cancel triggers
        // CancelRequestListener, which cancels pendingRequest.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setOnCancelListener(new CancelRequestListener(this));

        loadingDialog.show();
    }

    void hideRequestDialog()
    {
        // Null until the dialog is first shown; after a dismiss the field still holds the
        // dismissed dialog.
        if(loadingDialog != null)
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * Always sends MESSAGE_APP_UNDER_REVIEW and the current mode. Finishing takes this screen off the back
     * stack.
     */
    void showMessageScreen(EnrollmentFault faultObject)
    {
        Intent i = new Intent(this, RdcMessageActivity.class);
        
        i.putExtra("messageId", RdcConstants.MESSAGE_APP_UNDER_REVIEW);
        i.putExtra("mode", mode);
        
        startActivity(i);
        finish();
    }
}
