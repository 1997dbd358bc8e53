/*
 * Pin entry screen for a security intervention. Submitting shows a progress dialog, sets the
 * shared submit-tried flag and starts SubmitPinTask, which fetches a label off the main thread and
 * then builds PinSubmitCallback. The callback calls dismissSubmitProgress, then finishWithReply on
 * success or handleError on failure. For most errors the failed reply is kept in the arguments and
 * an error dialog is shown, and closing that dialog moves on through the navigator.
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

import com.google.inject.Inject;
import com.fenratia.mobile.AppFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.login.FragmentNavigator;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.Titled;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;
import com.fenratia.mobile.event.bus.ServiceRequest;

import java.io.Serializable;

public class PinSubmitFragment extends BaseFragment {

    private static final String SAVEKEY_FDS = "SAVEKEY_FDS";
    private SecurityIntervention intervention;
    /**
     * Mirrors the button's enabled state; it is reset to false for every new view.
     */
    private boolean submitEnabled;
    private EditText pinEdit;
    private Button submitButton;
    /**
     * Only one progress dialog is kept, and showSubmitProgress closes the previous one before
     * replacing it.
     */
    private ProgressDialog progressDialog;
    @Inject
    private Titled fdsService;
    /* package */FragmentNavigator navigator;

    /**
     * The intervention goes into the arguments and is read back in onCreate. The navigator is only
     * a field, package-visible so that PinSubmitDismissListener can read it.
     */
    public static PinSubmitFragment newInstance(SecurityIntervention intervention, FragmentNavigator navigator) {
        PinSubmitFragment f = new PinSubmitFragment();
        f.setNavigator(navigator);
        Bundle args = new Bundle();
        args.putSerializable(SAVEKEY_FDS, intervention);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntervention();
    }

    private void setNavigator(FragmentNavigator navigator2) {
        this.navigator = navigator2;
    }

    private void loadIntervention() {
        intervention = (SecurityIntervention) getArguments().getSerializable(SAVEKEY_FDS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_fds_pin_submit, container, false);
        bindViews(view);
        bindListeners();
        return view;
    }

    private void bindViews(View view) {
        // A freshly inflated view always starts with submit disabled, whatever the field held
        // before.
        submitEnabled = false;
        pinEdit = (EditText) view.findViewById(R.id.pin_edit);
        submitButton = (Button) view.findViewById(R.id.btn_submit);

        submitButton.setEnabled(submitEnabled);
    }

    private void bindListeners() {
        // bindViews must run first, since both pinEdit and submitButton are used here.
        pinEdit.addTextChangedListener(new PinTextWatcher(this));
        com.appdynamics.eumagent.runtime.r.a(submitButton, new PinSubmitClickListener(this));
    }

    /**
     * Returns true on every call. The task receives 3 as its request code and the intervention's
     * case id in its deviceId slot, and PinSubmitCallback passes both to the service along with
     * the pin and the label.
     */
    final boolean submitPin() {
        // Call Submit Pin Service
        showSubmitProgress();
        AppFlags.setSubmitTried(true);

        new SubmitPinTask(3, pinEdit.getText().toString(), intervention.getCaseId())
                .execute(getHostActivity());
        return true;
    }

    protected void updateSubmitState() {
        // Example: an empty field gives false and a disabled button, while typing "1" enables it.
        // No length or digit check is made.
        if (pinEdit.length() == 0) {
            submitEnabled = false;
        } else {
            submitEnabled = true;
        }
        submitButton.setEnabled(submitEnabled);
    }

    protected void showSubmitProgress() {
        dismissSubmitProgress();
        // Closing any earlier dialog first keeps a repeated submit from leaving an unreachable
        // dialog on screen.
        progressDialog = getHostActivity().showProgressDialog(null, getString(R.string.fds_authentication));
        progressDialog.show();
    }

    protected void dismissSubmitProgress() {
        // Null until the first submit.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public boolean isReady() {
        // Always reports false.
        return false;
    }

    /**
     * Builds a new bundle rather than reusing the arguments, holding the reply under "reply" and
     * the current submit-tried flag under "submitTried". The request code still comes from the
     * arguments.
     */
    void finishWithReply(LogInReply reply) {
        Bundle args = new Bundle();
        args.putSerializable("reply", reply);
        args.putBoolean("submitTried", AppFlags.isSubmitTried());
        navigator.openScreen(getActivity(),
                getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), args);
    }

    @Override
    public <Rep> boolean handleError(Error error, Rep reply) {
        boolean handled;

        // For error code 2104, the host activity's answer becomes the result; no dialog is shown
        // and the arguments are left unchanged.
        if (error.getCode() == 2104) {
            // Let the host activity decide whether to retry
            handled = getHostActivity().shouldRetry(error);
        } else {
            // Stored so that the dismiss listener hands the failed reply on with the arguments;
            // the cast needs the reply to be Serializable or null.
            getArguments().putSerializable("errorReply", (Serializable) reply);

            DialogFragment dialog = createErrorDialog(error, new PinSubmitDismissListener(this));
            // When createErrorDialog returns null, nothing is shown and the screen stays as it is.
            if (dialog != null)
                dialog.show(getFragmentManager(), null);
            handled = false;
        }

        return handled;
    }

    /**
     * Runs fdsService.getLabel on a background thread, then builds the service request back on the
     * main thread. The owner field lets the callback reach this fragment.
     */
    class SubmitPinTask extends AsyncTask<ActivityView, Void, String> {
    	final PinSubmitFragment owner = PinSubmitFragment.this;
        final int requestCode;
        final String pin;
        String deviceId;

        public SubmitPinTask(int requestCode, String pin, String deviceId) {
            this.requestCode = requestCode;
            this.pin = pin;
            this.deviceId = deviceId;
        }

        @Override
        protected String doInBackground(ActivityView... params) {
            return fdsService.getLabel();
        }

        @Override
        protected void onPostExecute(String label) {
            // onPostExecute runs on the main thread, so the request and its later dialog and
            // navigation calls start there.
            onPinResult(label);
        }

        protected void onPinResult(String label) {
            new PinSubmitCallback(this, ServiceRequest.newRequestId(), label);
        }
    }
 
}
