/*
 * Shows the access-code step of the FDS telephone challenge: a header with the error message it
 * was given, a status line with the masked phone number, and a code field with a submit button.
 * The four strings come in through newInstance, travel in the arguments bundle, and are read back
 * in onCreate before the view binds them. Submitting shows a progress dialog and starts
 * AccessCodeTask. That task fetches a label from authService off the main thread, then hands the
 * label and the task to a new FdsLoadTask. proceedWithReply forwards a reply to the next screen,
 * and handleError either defers to the host activity or shows an error dialog.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.login.FragmentNavigator;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.Titled;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;

import java.io.Serializable;

public class FdsAccessCodeFragment extends BaseFragment {

    /**
     * Argument keys under which newInstance stores the four strings that loadArguments reads back.
     */
    private static final String KEY_ERROR_MESSAGE = "SAVEKEY_ERROR_MESSAGE";
    public static final String KEY_MASKED_PHONE = "SAVEKEY_MASKED_PHONE_NUMBER";
    private static final String KEY_CASE_ID = "SAVEKEY_CASE_ID";
    public static final String KEY_TRAN_ID = "SAVEKEY_AUTHENTIFY_TRAN_ID";

    @Inject
    Titled authService;
    private String errorMessage;
    private String maskedPhone;
    private String caseId;
    private String tranId;

    /**
     * Set by submitAccessCode and copied into the bundle that sendReply gives the next screen,
     * under "submitTried".
     */
    private boolean submitTried;
    /**
     * Initial enabled state of the submit button, applied in bindViews. It is package-private and
     * never written inside this class, so it stays false unless other code in the package sets it.
     */
    boolean submitEnabled;
    private ProgressDialog progressDialog;
    /**
     * Kept only in a field, not in the arguments, so only instances built through newInstance have
     * it.
     */
    FragmentNavigator loginListener;
    EditText accessCodeEdit;
    Button submitButton;


    /**
     * The listener goes into a field and the strings into a new arguments bundle. No container id
     * is written under LoginActivity.KEY_CONTAINER_ID here, and Bundle.getInt gives 0 when that
     * key is absent.
     */
    public static FdsAccessCodeFragment newInstance(String errorMessage,String maskedPhone, String caseId, String tranId, FragmentNavigator loginListener) {
        FdsAccessCodeFragment f = new FdsAccessCodeFragment();

        f.setLoginListener(loginListener);
        Bundle args = new Bundle();
        args.putString(KEY_ERROR_MESSAGE,errorMessage);
        args.putString(KEY_MASKED_PHONE,maskedPhone);
        args.putString(KEY_CASE_ID,caseId);
        args.putString(KEY_TRAN_ID,tranId);
        f.setArguments(args);
        return f;
    }

    public FdsAccessCodeFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read here, before onCreateView, because bindViews uses errorMessage
        // and maskedPhone.
        loadArguments();
    }

    private void setLoginListener(FragmentNavigator loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * getArguments must be non-null, which holds for instances from newInstance; any absent key
     * yields a null string.
     */
    private void loadArguments() {
        errorMessage = getArguments().getString(KEY_ERROR_MESSAGE);
        maskedPhone = getArguments().getString(KEY_MASKED_PHONE);
        caseId = getArguments().getString(KEY_CASE_ID);
        tranId = getArguments().getString(KEY_TRAN_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_fds_telephone_step2, container, false);
        bindViews(view);
        setupListeners();
        return view;
    }

    private void bindViews(View view) {
        TextView editHeader = (TextView) view.findViewById(R.id.edit_header);
        TextView status = (TextView) view.findViewById(R.id.status);
        // The error message becomes the header, and the masked number is formatted into the status
        // string resource.
        editHeader.setText(errorMessage);
        status.setText(getString(R.string.login_fds_telephone_status, maskedPhone));

        accessCodeEdit = (EditText) view.findViewById(R.id.access_code_edit);
        submitButton = (Button) view.findViewById(R.id.btn_submit);
        // The button starts in whatever state submitEnabled holds at bind time.
        submitButton.setEnabled(submitEnabled);
    }

    private void setupListeners() {
        accessCodeEdit.addTextChangedListener(new AccessCodeTextWatcher(this));
        submitButton.setOnClickListener(new IntroClickListener(this));
    }

    void proceedWithReply(LogInReply proxy) {
        sendReply(proxy);
    }

    /**
     * Builds a fresh bundle instead of reusing the arguments, so the next screen gets only the
     * reply and the submitTried flag. The container id still comes from this fragment's arguments.
     */
    private void sendReply(LogInReply proxy) {
        Bundle args = new Bundle();
        args.putSerializable("reply", proxy);
        args.putBoolean("submitTried",submitTried);
        loginListener.openScreen(this.getActivity(), this.getArguments().getInt(LoginActivity.KEY_CONTAINER_ID), args);
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep reply) {
        // Code 2105 is left to the host activity's shouldRetry, and its answer is returned as is.
        // Every other code returns false once the dialog is set up.
        if (error.getCode() == 2105) {
            return getHostActivity().shouldRetry(error);
        } else {
            // The reply is stored in the arguments under "errorReply" before the dialog appears.
            // The cast throws ClassCastException for a non-null reply that is not Serializable.
            getArguments().putSerializable("errorReply", (Serializable) reply);
            DialogFragment dialog = createErrorDialog(error, new NavigateBackOnDismissListener(this));
            // createErrorDialog may return null, and then nothing is shown.
            if (dialog != null) {
                dialog.show(getFragmentManager(), null);
            }
        }
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Marks that a submit was tried and shows progress. It then starts the task with request type
     * 4, the typed code, the case id and the tran id, running against the host activity.
     */
    final void submitAccessCode() {
        submitTried = true;
        showProgress();
        AccessCodeTask  task = new AccessCodeTask(4, accessCodeEdit.getText().toString(),caseId,tranId);
        task.execute(this.getHostActivity());
    }

    /**
     * Gets a label from authService on a background thread, then on the main thread passes it with
     * this task to a new FdsLoadTask. owner exposes the enclosing fragment to whatever holds the
     * task.
     */
    class AccessCodeTask extends AsyncTask<ActivityView , Void, String> {

        final int requestType;
        final String token;
        String caseId;
        String tranId;
        final FdsAccessCodeFragment owner = FdsAccessCodeFragment.this;

        @Override
        protected String doInBackground(ActivityView... params) {
            // The local tranId shadows the field: what is returned and forwarded is authService's
            // label, while the constructor's tranId stays in the field.
            String tranId = fetchToken(params);
            return tranId;
        }

        @Override
        protected void onPostExecute(String result) {
            dispatchRequest(result);
        }

        public AccessCodeTask(int requestType, String token,
                             String caseId, String tranId) {
            this.requestType = requestType;
            this.token = token;
            this.caseId = caseId;
            this.tranId = tranId;
        }

        /**
         * The params are not used; the result depends only on authService.
         */
        protected String fetchToken(ActivityView... params) {

            return authService.getLabel();
        }

        /**
         * The argument is the label fetched in the background, and each call creates a new request
         * id.
         */
        protected void dispatchRequest(String tranId) {
            new FdsLoadTask(this, ServiceRequest.newRequestId(), tranId);
        }
    }

    /**
     * Dismisses any dialog still referenced before showing a new one, so at most one tracked
     * dialog is open.
     */
    protected void showProgress() {
        hideProgress();
        progressDialog = getHostActivity().showProgressDialog(null, getString(R.string.fds_authentication));
        progressDialog.show();
    }

    /**
     * The field keeps its reference after dismissal, so a later call dismisses the same dialog
     * again.
     */
    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
