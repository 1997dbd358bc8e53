/*
 * OTP step of login: shows a passcode field and, when more than one token id is passed in, one
 * radio button per id. The text watcher and the token group listener enable continue; submitOtp
 * picks the token id, shows progress and starts an OtpVerifyTask, which fetches a label in the
 * background and builds an AuthReplyCall. Results come back through dismissProgress, handleError
 * or deliverReply, and the FragmentNavigator callback opens the next screen.
 */
package com.fenratia.mobile.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.Titled;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.event.bus.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

public class LoginOtpFragment extends BaseFragment {

    /**
     * Codes for showDialog; any other value clears the dialog field without showing anything.
     */
    private final static int ACTION_SHOW_ERROR = 1;
    private static final int ACTION_SHOW_PROGRESS = 2;
    private static final int ACTION_SHOW_RETRY = 3;

    public static final String OTP_TOKEN_IDS_KEY = "otpTokenIds";

    @Inject
    private Titled tokenStore;

    private String[] tokenIds;

    boolean multipleTokens;
    RadioGroup tokenGroup;
    private List<RadioButton> tokenButtons;
    /**
     * Gate for submitOtp; the listeners set it to true and initTokens resets it to false.
     */
    boolean continueEnabled;
    EditText otpEdit;
    Button continueButton;
    private Error error;
    private DialogFragment dialog;
    private ProgressDialog progressDialog;

    /**
     * Set through newInstance; notifyResult and deliverReply both call it directly, so it must be
     * set before either runs.
     */
    private FragmentNavigator callback;

    /**
     * The token ids travel in the fragment arguments while the callback is set directly on the
     * instance.
     */
    public static LoginOtpFragment newInstance(String[] tokenIds, FragmentNavigator cb) {

        LoginOtpFragment f = new LoginOtpFragment();
        f.setCallback(cb);
        Bundle args = new Bundle();
        args.putStringArray(OTP_TOKEN_IDS_KEY, tokenIds);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(R.layout.activity_login_otp_layout, inflater, container);
    }

    public void setCallback(FragmentNavigator callback2) {
        this.callback = callback2;
    }

    @Override
    protected void onViewInflated(View contentView) {
        tokenGroup = (RadioGroup) contentView.findViewById(R.id.token_group);
        otpEdit = (EditText) contentView.findViewById(R.id.login_otp_edit);
        continueButton = (Button) contentView.findViewById(R.id.btn_continue);

        // Runs after the views are found because it disables continueButton, and before
        // showTokenButtons, which needs tokenIds and tokenButtons.
        initTokens();

        if (multipleTokens) {
            showTokenButtons();
            ((TextView) contentView.findViewById(R.id.header)).setText(R.string.login_otp_header_multiple);
            ((ImageView) contentView.findViewById(R.id.login_otp_image)).setImageResource(R.drawable.login_otp_multipletokens);
        }

        bindListeners();

        otpEdit.requestFocus();
    }

    private void initTokens() {
        continueEnabled = false;
        continueButton.setEnabled(continueEnabled);
        tokenIds = getArguments().getStringArray(OTP_TOKEN_IDS_KEY);
        tokenButtons = new ArrayList<RadioButton>();
        // The arguments must hold a non-null array; with exactly one id, multipleTokens is false
        // and submitOtp uses tokenIds[0] without a radio choice.
        multipleTokens = tokenIds.length > 1;
    }

    private void bindListeners() {
        otpEdit.addTextChangedListener(new OtpTextWatcher(this));
        tokenGroup.setOnCheckedChangeListener(new TokenGroupCheckListener(this));
        com.appdynamics.eumagent.runtime.r.a(continueButton, new ContinueClickListener(this));
    }

    /**
     * The error dialog calls notifyResult on dismiss and so leaves the screen; the retry dialog's
     * dismiss does nothing, keeping the user here.
     */
    protected void showDialog(int code) {
        switch (code) {
            case ACTION_SHOW_ERROR:
                dialog = createErrorDialog(error, new ReplyDismissListener(this));
                dialog.show(getFragmentManager(), null);
                break;
            case ACTION_SHOW_PROGRESS:
                // Kept in a field so dismissProgress can close it when AuthReplyCall reports back.
                progressDialog = this.getHostActivity().showProgressDialog(null, getActivity().getString(R.string.fds_authentication));
                progressDialog.show();
                break;
            case ACTION_SHOW_RETRY:
                dialog = createErrorDialog(error, new DismissNoOpListener(this));
                dialog.show(getFragmentManager(), null);
                break;
            default:
                dialog = null;
                break;
        }
    }

    protected void dismissProgress() {
        // Guards the case where no progress dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns false and does nothing while continue is disabled.
     */
    protected boolean submitOtp() {
        if (continueEnabled) {
            String token;
            if (multipleTokens) {
                int i = tokenGroup.getCheckedRadioButtonId();
                RadioButton button = (RadioButton) getContentView().findViewById(i);
                // The button text is the token id itself, set in showTokenButtons.
                token = button.getText().toString();
            } else {
                token = tokenIds[0];
            }

            // Progress is shown before the task starts so the result callback has something to
            // close.
            showDialog(LoginOtpFragment.ACTION_SHOW_PROGRESS);

            OtpVerifyTask task = new OtpVerifyTask(otpEdit.getText().toString(), token);
            // The host activity is passed as the task parameter; fetchToken ignores it and reads
            // the injected store.
            task.execute(new ActivityView[]{getHostActivity()});

            return true;
        }
        return false;
    }

    final void notifyResult() {
        // Passes RESULT_OK with the original arguments.
        callback.openScreen(getActivity(), Activity.RESULT_OK, getArguments());
    }

    private void showTokenButtons() {
        tokenGroup.setVisibility(View.VISIBLE);
        // Each id becomes a radio button whose text is the id, and submitOtp reads that text back.
        for (String s : tokenIds) {
            RadioButton button = new RadioButton(getActivity());
            button.setText(s);
            tokenGroup.addView(button);
            tokenButtons.add(button);
        }
    }

    public void onContinueClick(View v) {
        submitOtp();

    }

    public void onDoneClick(View v) {
        notifyResult();
    }

    @Override
    public boolean isReady()
    {
        // Turns the presenter's loading state on and reports the fragment as not ready.
        getHostActivity().getPresenter().setLoading(getHostActivity(),true);
        return false;

    }

    @Override
    public <Rep> boolean handleError(Error e, Rep res) {
        this.error = e;

        final int type;
        // The passcode field is cleared for every error code before the dialog appears.
        otpEdit.setText("");
        switch (e.getCode()) {
        // 2010 shows the retry dialog so the user can type again; every other code shows the error
        // dialog, whose dismiss moves on through notifyResult.
        case 2010:
            type = ACTION_SHOW_RETRY;
            break;
        default:
            type = ACTION_SHOW_ERROR;
            break;
        }
        showDialog(type);

        return false;
    }

    /**
     * Raw AsyncTask: the label is fetched in doInBackground and handed to verifyOtp on the main
     * thread.
     */
    class OtpVerifyTask extends AsyncTask {
        final LoginOtpFragment outer = LoginOtpFragment.this;
        String otp;
        String tokenId;

        public OtpVerifyTask(String otp, String tokenId) {
            this.otp = otp;
            this.tokenId = tokenId;
        }

        protected String fetchToken(ActivityView... activity) {
            return tokenStore.getLabel();
        }

        protected void verifyOtp(String token) {
            // The request is built with a fresh request id and the fetched label; it keeps this
            // task to read tokenId and otp and to reach the fragment.
            new AuthReplyCall(this, ServiceRequest.newRequestId(), token);
        }

        @Override
        protected void onPostExecute(Object result) {
            verifyOtp((String) result);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchToken((ActivityView[]) params);
        }

    }

    public void deliverReply(LogInReply reply){
        // The reply is stored in the arguments under "reply" before they are handed on, with the
        // request code read from the arguments (0 if absent).
        getArguments().putSerializable("reply", reply);
        callback.openScreen(getActivity(), getArguments().getInt("requestCode"), getArguments());
    }

}
