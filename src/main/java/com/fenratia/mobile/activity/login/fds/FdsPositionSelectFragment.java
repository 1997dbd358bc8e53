/*
 * Shows the FDS position challenge as a list of radio rows, one per FdsPosition in the
 * SecurityIntervention passed to newInstance, and submits the chosen row's key. The challenge
 * travels in the arguments bundle and is read back in onCreate, where the radio list is also
 * created before onCreateView fills it. A row tap goes through PositionClickListener to
 * selectPosition, which records the key and enables submit. SubmitClickListener then calls submit,
 * which shows progress and starts SelectionTask. PositionLoadCallback later hides progress and
 * calls either navigateNext or handleError; the error dialog's dismissal goes to
 * PositionDismissListener.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.AppFlags;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.login.FragmentNavigator;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.Titled;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.login.session.FdsPosition;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;
import com.fenratia.mobile.event.bus.ServiceRequest;

import java.util.ArrayList;

/**
 * This is FDS Where position Challenge.The user is presented with a choice of investments/accounts/etc.
 */
public class FdsPositionSelectFragment extends BaseFragment {

    /**
     * Marker matched case-insensitively as a substring of a category, so both "__NONE__" and
     * "Other __none__" count. A matching row shows the "none" string, hides its description and
     * submits this marker as its key instead of the category text.
     */
    private static final String NONE_KEY = "__NONE__";
    private static final String SAVEKEY_FDS = "SAVEKEY_FDS";


    private ProgressDialog progressDialog;

    /**
     * Supplies the label that SelectionTask forwards as the tran id.
     */
    @Inject Titled authService;

    /**
     * Read from the arguments in loadArguments; supplies the positions and the case id sent with
     * the selection.
     */
    private SecurityIntervention challenge;
    FragmentNavigator loginListener;
    private Button submitButton;
    private FdsPosition[] positions;
    /**
     * False until a row is selected; submit does nothing while it is false.
     */
    private boolean submitEnabled;
    /**
     * Either NONE_KEY or the category text of the chosen row, sent as the task's username.
     */
    private String selectedKey;
    /**
     * Holds one entry per row, so a tap can uncheck every other row.
     */
    private ArrayList<RadioButton> radioButtons;

    public FdsPositionSelectFragment() {

    }

    /**
     * The listener is held only in a field. No container id is written to the arguments here, and
     * navigateNext reads it with Bundle.getInt, which gives 0 when the key is absent.
     */
    public static FdsPositionSelectFragment newInstance(SecurityIntervention challenge,FragmentNavigator loginListener) {
        FdsPositionSelectFragment f = new FdsPositionSelectFragment();

        Bundle args = new Bundle();
        f.setLoginListener(loginListener);
        args.putSerializable(SAVEKEY_FDS, challenge);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView runs populatePositions, which appends to it.
        this.radioButtons = new ArrayList<>();
        loadArguments();
    }

    private void setLoginListener(FragmentNavigator loginListener)
    {
        this.loginListener = loginListener;
    }

    private void loadArguments(){
        this.challenge = (SecurityIntervention)getArguments().getSerializable(SAVEKEY_FDS);
        // getPositions is called straight away, so the arguments must hold a challenge.
        this.positions = challenge.getPositions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_fds_account_positions_select, container, false);
        populatePositions(view, inflater);
        return view;
    }

    /**
     * Each position adds a row and then a separator, so three positions give six children.
     * Removing the last child leaves five, ending in a row.
     */
    private void populatePositions(View view, LayoutInflater inflater) {

        LinearLayout positionsList;
        submitButton = (Button)view.findViewById(R.id.fds_position_section_btn_submit);

        positionsList = (LinearLayout)view.findViewById(R.id.fds_positions_section);
        for (FdsPosition p : positions) {
            String cat = p.getCategory();
            String desc = p.getDescription();
            boolean isNone = cat.toLowerCase().contains(NONE_KEY.toLowerCase());

            LinearLayout position = (LinearLayout)inflater.inflate(R.layout.widget_fds_position_select_row, null);
            RadioButton catLabel = (RadioButton) position.findViewById(R.id.fds_select_row_radioButton);
            TextView descLabel = (TextView) position.findViewById(R.id.fds_select_row_desc);
            if (isNone){
                cat = getString(R.string.fds_position_select_none);
                descLabel.setVisibility(View.GONE);
            }
            radioButtons.add(catLabel);
            catLabel.setText(cat);
            // The radio's tag is the key that selectPosition receives: NONE_KEY for a none row,
            // otherwise the original category, since cat is only replaced for none rows.
            catLabel.setTag(isNone ? NONE_KEY : cat);

            // The description is parsed as HTML; for none rows it is still set but stays hidden.
            descLabel.setText(Html.fromHtml(desc));
            position.setOnClickListener(new PositionClickListener());
            // The row's tag is its radio button, which lets one listener class find the radio for
            // whichever row was tapped.
            position.setTag(catLabel);
            positionsList.addView(position);
            // attachToRoot is true, so the separator is added to positionsList directly.
            inflater.inflate(R.layout.widget_common_itemseparator, (ViewGroup)positionsList, true);
        }
        positionsList.removeViewAt(positionsList.getChildCount() - 1); // remove very last separator
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // Starts disabled, because submitEnabled is false until a selection is made.
        submitButton.setEnabled(submitEnabled);
    }

    private void selectPosition(String key) {
        selectedKey = key;
        submitEnabled = true;
        submitButton.setEnabled(submitEnabled);
    }

    /**
     * Returns false and does nothing before any selection. Otherwise it sets the AppFlags
     * FDS-submitted flag, starts the task with request type 1, the selected key and the
     * challenge's case id, and returns true.
     */
    final boolean submit() {
        if (submitEnabled) {
            showProgress();
            AppFlags.setFdsSubmitted(true);
            SelectionTask task = new SelectionTask(1, selectedKey,challenge.getCaseId());
            task.execute(this.getHostActivity());
            return true;
        }
        return false;
    }

    protected void showProgress() {
        hideProgress();
        // Title and message are passed as null, and the message is set afterwards from the
        // fds_authentication string.
        progressDialog = getHostActivity().showProgressDialog((CharSequence) null, (CharSequence) null);
        progressDialog.setMessage(getString(R.string.fds_authentication));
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
     * Unlike the access-code screen, this puts the reply into the fragment's own arguments. The
     * challenge under SAVEKEY_FDS and any container id therefore go to the next screen along with
     * it.
     */
    void navigateNext(LogInReply proxy)
    {
        Bundle args = getArguments();
        args.putSerializable("reply", proxy);
        loginListener.openScreen(this.getActivity(), this.getArguments().getInt(LoginActivity.KEY_CONTAINER_ID), args);
    }

    /**
     * Every error code is handled the same way: a dialog, if createErrorDialog returns one, whose
     * dismissal runs PositionDismissListener. The result is always false.
     */
    @Override
    public <Rep> boolean handleError(Error error, Rep reply) {
        DialogFragment dialog = createErrorDialog(error, new PositionDismissListener(this));
        if (dialog != null) {
            dialog.show(getFragmentManager(), null);
        }
        return false;
    }


    /**
     * Non-static, so it reads the fragment's radioButtons and submitButton. The tapped view must
     * be a row whose tag is its radio button.
     */
    public class PositionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            for(RadioButton rb : radioButtons){
                rb.setChecked(false);
            }
            RadioButton catSelected = (RadioButton) view.getTag();
            catSelected.setChecked(true);
            // The button is enabled here and again inside selectPosition.
            submitButton.setEnabled(true);
            selectPosition((String) catSelected.getTag());
        }
    }

    /**
     * Fetches the authService label in the background, then builds PositionLoadCallback with this
     * task, a new request id and that label. username carries the selected key and channelId the
     * case id; the callback passes both to validateFds.
     */
    class SelectionTask extends AsyncTask<ActivityView , Void, String> {

        final int requestType;
        final String username;
        final String channelId;
        final FdsPositionSelectFragment owner = FdsPositionSelectFragment.this;

        @Override
        protected String doInBackground(ActivityView... params) {
            String tranId = fetchToken(params);
            return tranId;
        }

        @Override
        protected void onPostExecute(String result) {
            dispatchRequest(result);
        }

        public SelectionTask(int requestType, String username,
                             String channelId) {
            this.requestType = requestType;
            this.username = username;
            this.channelId = channelId;
        }

        /**
         * The params are not used; the result depends only on authService.
         */
        protected String fetchToken(ActivityView... params) {

            return authService.getLabel();
        }

        protected void dispatchRequest(String tranId) {
            new PositionLoadCallback(this, ServiceRequest.newRequestId(), tranId);
        }
    }
}
