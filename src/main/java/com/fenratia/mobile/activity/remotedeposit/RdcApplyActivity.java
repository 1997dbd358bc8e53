/*
 * Submits a remote deposit enrollment request in dual, bank or brokerage mode and ends the screen
 * with an under-review result. placeApplyCall wraps the injected service in an AsyncRdcEnrollCall
 * and runs it through AsyncRdcEnrollment. That task shows a cancelable progress dialog before it
 * runs and dismisses it when the reply arrives. A non-null reply with processing allowed goes to
 * setEnrollReply, which sets RESULT_OK with message and mode extras and finishes the activity. The
 * enrollment status reply arrives as an intent extra and is unpacked into the two status fields
 * when a subclass calls setContentView.
 */
package com.fenratia.mobile.activity.remotedeposit;

import static com.fenratia.mobile.activity.remotedeposit.RdcConstants.EXTRA_ENROLLMENT_STATUS_REPLY;
import static com.fenratia.mobile.activity.remotedeposit.RdcConstants.EXTRA_MESSAGE_ID;
import static com.fenratia.mobile.activity.remotedeposit.RdcConstants.EXTRA_MODE;
import static com.fenratia.mobile.activity.remotedeposit.RdcConstants.MESSAGE_APP_UNDER_REVIEW;
import static com.fenratia.mobile.activity.remotedeposit.RdcConstants.MODE_BANK;
import static com.fenratia.mobile.activity.remotedeposit.RdcConstants.MODE_BROKERAGE;
import static com.fenratia.mobile.activity.remotedeposit.RdcConstants.MODE_DUAL;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.remotedeposit.IRdcEnrollmentService;

import roboguice.inject.InjectExtra;

import schwab.mobile.remotedeposit.remotedepositservice.EnrollmentStatusType;
import schwab.mobile.remotedeposit.remotedepositservice.RdcEnrollReply;
import schwab.mobile.remotedeposit.remotedepositservice.RdcGetEnrollmentStatusReply;

/**
 * Class for shared functionality and properties of the enrollment activities.
 * 
 */
public abstract class RdcApplyActivity extends RdcActivity{

    /**
     * Add service for remote deposit capture.
     */
    @Inject
    private IRdcEnrollmentService enrollmentService;

    /**
     * Filled from the intent extra, which must be present because setContentView dereferences it.
     */
    @InjectExtra(EXTRA_ENROLLMENT_STATUS_REPLY)
    protected RdcGetEnrollmentStatusReply enrollmentStatusReply;

    /**
     * Brokerage enrollment status.
     */
    protected EnrollmentStatusType brokerageEnrollmentStatusType;

    /**
     * Banking enrollment status.
     */
    protected EnrollmentStatusType bankEnrollmentStatusType;

    /**
     * Progress dialog shown while the enrollment request is submitted.
     */
    private ProgressDialog dialogLoading;


    /**
     * setEnrollReply puts this field into the result, not the mode argument given to
     * placeApplyCall, so subclasses must assign it themselves.
     */
    protected int mode;

    /**
     * Holds the running task; placeApplyCall starts a new one only when this is null or finished,
     * so repeated submits while a request runs are ignored.
     */
    protected AsyncRdcEnrollment enrollmentTask;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        //Assign passed in enrollment status once view is setup.
        brokerageEnrollmentStatusType = enrollmentStatusReply.getBrokerageEnrollmentStatus().getStatus();
        // Both statuses are read after the superclass sets the view, and the chained getters need
        // both the brokerage and bank status objects to be non-null.
        bankEnrollmentStatusType = enrollmentStatusReply.getBankEnrollmentStatus().getStatus();        
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //Store loading dialog state before dismissing to restore after configuration change.
        outState.putBoolean("loading", dialogLoading != null && dialogLoading.isShowing());
        dismissLoadingDialog();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        boolean loading = savedInstanceState.getBoolean("loading");
        if(loading) {
            showLoadingDialog();
        }
    }


    /**
     * Center method for placing requests.
     * 
     * Add specific cases here to accommodate new flows.
     * 
     * @param mode
     *            - enrollment mode
     */
    protected void placeApplyCall(int mode) {
        // A call object is built on every invocation, even when a running task means it is never
        // executed.
        AsyncRdcEnrollCall call = new AsyncRdcEnrollCall(enrollmentService, mode);
        if(enrollmentTask == null || enrollmentTask.isFinished()) {
            // The new task is stored so later calls and the dialog's cancel listener can check it
            // and cancel it.
            enrollmentTask = executeAsync(new AsyncRdcEnrollment(this, logger), call);
        }        
    }

    private void showLoadingDialog() {
        // Dismissing first keeps two dialogs from stacking, for example when a restore and a
        // pre-execute both show one.
        this.dismissLoadingDialog();
        dialogLoading = createProgressDialog(R.string.rdc_dialog_submitting_title, getString(R.string.rdc_dialog_submitting_text));
        dialogLoading.setCancelable(true);
        // Cancelling the dialog, for example with the back key, cancels the enrollment task stored
        // at that moment.
        dialogLoading.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                RdcApplyActivity.this.cancelAsync(enrollmentTask);
            }
        });

        dialogLoading.show();
    }

    private void dismissLoadingDialog() {
        if(dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    private void setEnrollReply(RdcEnrollReply enrollmentReply) {
        //Go to main screen
        Intent intent = new Intent();
        // The caller receives the under-review message id and the mode so it can report the
        // result.
        intent.putExtra(EXTRA_MESSAGE_ID, MESSAGE_APP_UNDER_REVIEW);
        intent.putExtra(EXTRA_MODE, mode);
        RdcApplyActivity.this.setResult(RESULT_OK, intent);
        RdcApplyActivity.this.finish();

    }

    
    /**
     * Async service operation for the enrollment request.
     */
    protected static class AsyncRdcEnrollment extends AsyncServiceOperation<AsyncServiceOperationCall<RdcEnrollReply>, RdcEnrollReply> {

        public AsyncRdcEnrollment(IBaseActivity context, ILogger logger) {
            super(context, logger);
        }

        @Override
        protected void onContextPreExecute(IBaseActivity context) {
            // The cast requires that this task is only run with an RdcApplyActivity as its
            // context.
            RdcApplyActivity rdcApplyActivity = (RdcApplyActivity) context;
            rdcApplyActivity.showLoadingDialog();
        }

        @Override
        protected void handleContextServiceReply(IBaseActivity context, RdcEnrollReply reply,
                boolean continueProcessing) {

            RdcApplyActivity activity = (RdcApplyActivity) context;
            activity.dismissLoadingDialog();

            // A null reply or a false continueProcessing leaves the activity open with only the
            // dialog dismissed.
            if(reply != null && continueProcessing) {
                activity.setEnrollReply(reply);
            }

        }
    }

    protected static class AsyncRdcEnrollCall extends AsyncServiceOperationRequestCall<RdcEnrollReply> {

        private final IRdcEnrollmentService service;
        private final int mode;

        public AsyncRdcEnrollCall(IRdcEnrollmentService service, int mode) {
            this.service = service;
            this.mode = mode;
        }

        @Override
        public RdcEnrollReply call() throws Exception {
            RdcEnrollReply reply = null;
            // The mode picks the service method, so mode 2 (MODE_BANK) calls performBankingEnroll.
            // Any other value falls to default and returns null, which the reply handler ignores.
            switch(mode) {
                case MODE_DUAL:
                    // Each service method receives this call object itself as its request
                    // argument.
                    reply = service.performDualEnroll(this);
                    break;
                case MODE_BANK:
                    reply = service.performBankingEnroll(this);
                    break;
                case MODE_BROKERAGE:
                    reply = service.performBrokerageEnroll(this);
                    break;
                default:
                    break;
            }
            return reply;
        }

        @Override
        public Class<RdcEnrollReply> getResultClass() {
            // Reports RdcEnrollReply as the expected result type of this call.
            return RdcEnrollReply.class;
        }

    }

}
