/*
 * Lists the phone numbers of the FDS challenge as masked radio rows and lets the user pick one. On
 * Continue it sends the full number with the challenge's case id through PhoneLoadTask. Picking a
 * row goes through PhoneOptionClickListener to selectPhone, which records the number and its
 * masked label and enables Continue. PhoneReplyCallback brings a missing or failing reply to
 * handleError. Code 2106 replaces this screen with FdsAccessCodeFragment, seeded with the error
 * message, the masked label, the case id and the reply's authentify tran id. Any other code shows
 * a dialog whose dismissal pops the back stack.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;

import java.util.ArrayList;
import java.util.List;

public class FdsTelephoneSelectFragment extends BaseFragment {

    private static final String SAVEKEY_FDS = "SAVEKEY_FDS";

    /**
     * Supplies the label that PhoneLoadTask forwards as the tran id.
     */
    @Inject Titled authService;

    private SecurityIntervention challenge;
    /**
     * Holds the challenge's case id; sent as the task's channelId and handed on to the access-code
     * screen.
     */
    private String sessionId;

    /**
     * continueButton and continueBtn both point at the view with id btn_continue: one gets the
     * click listener, the other is enabled and disabled.
     */
    private Button continueButton;
    private FragmentNavigator loginListener;
    private List<PhoneOption> phoneOptions;
    /**
     * Full number of the chosen option, sent with the request; selectedLabel holds its masked form
     * for the next screen.
     */
    private String selectedValue;
    private String selectedLabel;
    /**
     * Package-private so PhoneOptionClickListener can uncheck every row; it is rebuilt on each
     * onCreateView.
     */
    List<RadioButton> radioButtons;
    private Button continueBtn;
    /**
     * False until selectPhone runs; onContinueClick does nothing while it is false.
     */
    private boolean continueEnabled;
    private ProgressDialog progressDialog;

    public FdsTelephoneSelectFragment() {

    }

    /**
     * The listener is held only in a field. No container id is written to the arguments, and
     * handleError reads it with Bundle.getInt, which gives 0 when the key is absent.
     */
    public static FdsTelephoneSelectFragment newInstance(SecurityIntervention challenge, FragmentNavigator loginListener) {
        FdsTelephoneSelectFragment f = new FdsTelephoneSelectFragment();

        Bundle args = new Bundle();
        f.setLoginListener(loginListener);
        args.putSerializable(SAVEKEY_FDS, challenge);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadChallenge();
    }

    private void loadChallenge() {
        this.challenge = (SecurityIntervention)getArguments().getSerializable(SAVEKEY_FDS);
        // getCaseId is called straight away, so the arguments must hold a challenge.
        this.sessionId = challenge.getCaseId();
    }

    private void setLoginListener(FragmentNavigator loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_fds_telephone_step1, container, false);
        populatePhones(challenge, view, inflater);
        return view;
    }

    /**
     * For each number, a PhoneOption keeps the raw and masked forms, and the row gets its own
     * PhoneOptionClickListener bound to that option. One section separator is appended after the
     * last row.
     */
    private void populatePhones(SecurityIntervention challenge, View view,LayoutInflater inflater) {
        continueBtn = (Button) view.findViewById(R.id.btn_continue);
        continueBtn.setEnabled(continueEnabled);
        radioButtons = new ArrayList<>();

        phoneOptions = new ArrayList<>();
        continueButton = (Button)view.findViewById(R.id.btn_continue);
        continueButton.setOnClickListener(new PhoneContinueClickListener(this));
        LinearLayout phoneSection;
        phoneSection = (LinearLayout)view.findViewById(R.id.fds_telephone_section_phoneNumbers);

        for (String phoneNumberString : challenge.getPhoneNumbers()) {
            PhoneOption  po = new PhoneOption(phoneNumberString);
            this.phoneOptions.add(po);
            View row = inflater.inflate(R.layout.widget_fds_phone_select_row, null, false);
            RadioButton radioButton = (RadioButton) row.findViewById(R.id.fds_select_row_radioButton);
            TextView phoneNumber = (TextView) row.findViewById(R.id.fds_select_row_desc);
            phoneSection.addView(row);
            phoneNumber.setVisibility(View.VISIBLE);
            // Only the masked form is shown; the raw number stays in the PhoneOption.
            phoneNumber.setText(po.maskedNumber);
            radioButtons.add(radioButton);
            row.setClickable(true);
            row.setOnClickListener(new PhoneOptionClickListener(this, po));
        }

        inflater.inflate(R.layout.widget_common_sectionseparator, phoneSection, true);
    }

    final void onContinueClick() {
        if (continueEnabled) {
            submitSelection();
        }
    }

    /**
     * Passes request type 2, the raw selected number as username and the case id as channelId to
     * the task.
     */
    private void submitSelection() {
        showProgress();
        PhoneLoadTask task = new PhoneLoadTask(2, selectedValue,sessionId);
        task.execute(this.getHostActivity());
    }

    /**
     * Pairs a raw number with the masked form from FormatUtils.formatMaskedLastFour. As an inner
     * class, each instance holds its fragment.
     */
    public class PhoneOption {
        public String number;
        public String maskedNumber;

        public PhoneOption(String number_) {
            this.number = number_;
            this.maskedNumber = FormatUtils.formatMaskedLastFour(number_);

        }
    }
    /**
     * Fetches the authService label in the background, then on the main thread builds
     * PhoneReplyCallback with this task, a new request id and the label. owner lets the callback
     * reach the fragment.
     */
    class PhoneLoadTask extends AsyncTask<ActivityView , Void, String> {
        final int requestType;
        final String username;
        final String channelId;
        final FdsTelephoneSelectFragment owner = FdsTelephoneSelectFragment.this;

        @Override
        protected String doInBackground(ActivityView... params) {
            String tranId = fetchToken(params);
            return tranId;
        }

        @Override
        protected void onPostExecute(String result) {
            dispatchRequest(result);
        }

        public PhoneLoadTask(int requestType, String username,
                             String channelId) {
            this.requestType = requestType;
            this.username = username;
            this.channelId = channelId;
        }

        protected String fetchToken(ActivityView... params) {

            return authService.getLabel();
        }

        protected void dispatchRequest(String tranId) {
            new PhoneReplyCallback(this, ServiceRequest.newRequestId(), tranId);
        }
    }

    /**
     * With code 2106 the reply is cast to LogInReply, and its SecurityIntervention supplies the
     * authentify tran id, so the reply must be non-null here. The error message becomes the next
     * screen's header and selectedLabel its masked phone. Other codes go to the host activity's
     * showErrorDialog. The result is false in both branches.
     */
    @Override
    public <Rep> boolean handleError(Error error, Rep reply) {
        if (error.getCode() == 2106) {
            LogInReply proxy = (LogInReply) reply;
            SecurityIntervention challengeDetails = proxy.getSecurityIntervention();
            FdsAccessCodeFragment f = FdsAccessCodeFragment.newInstance(error.getMessage(),selectedLabel,this.sessionId,challengeDetails.getAuthentifyTranId(), loginListener);
            loginListener.replaceFragment(
                    this.getActivity(),null,f ,
                    this.getArguments().getInt(LoginActivity.KEY_CONTAINER_ID), true);
        }else{
            DialogFragment dialog = getHostActivity().showErrorDialog(error, new PhoneDismissListener(this));
            dialog.show(getFragmentManager(), null);
        }
        return false;
    }

    protected void showProgress() {
        hideProgress();
        progressDialog = getHostActivity().showProgressDialog(null, getString(R.string.fds_authentication));
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Stores both forms of the chosen number and enables Continue. continueBtn must already be
     * bound, so this works only after onCreateView.
     */
    void selectPhone(String value, String label) {
        selectedValue = value;
        selectedLabel = label;
        continueEnabled = true;
        continueBtn.setEnabled(continueEnabled);
    }
}
