/*
 * Terms screen in the login flow. On create it reads three flags and three addresses from the
 * injected view state, then loads into the web view the first address whose flag is set, or moves
 * straight on when none is set. Accepting shows a wait dialog and a loading dialog and builds one
 * of two service requests, chosen by the first two flags. Their callbacks hide loading and call
 * finishWithReply or finishWithLoginReply, which store the reply in replyBundle and hand it to the
 * navigator. Whether the loading dialog was showing is saved with the instance state and used on
 * restore.
 */
package com.fenratia.mobile.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.ad.session.model.TermsAndConditionsReply;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.domainmodel.login.session.BaseSerializableReply;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.state.ViewState;

/**
 * This fragment presents a webview and allows the user to proceed with login if they "Accept" the terms and service.
 */
public class LoginTermsFragment extends BaseFragment {

    /**
     * Bundle key under which both finish methods store the service reply for the navigator.
     */
    public static final String INTENT_KEY_REPLY = "INTENTKEY_REPLY";

    private static final int DIALOG_PROGRESS = 1;
    private static final int DIALOG_NONE = 0;
    /**
     * Equals DIALOG_PROGRESS, so showLoading always takes the progress branch of showDialogById.
     */
    private static final int DIALOG_OTHER = DIALOG_PROGRESS;
    private FragmentNavigator navigator;
    /**
     * Wait dialog from the host activity, shown on accept and dismissed by the two finish methods;
     * it is separate from progressDialog.
     */
    private AlertDialog alertDialog;
    String url1, url2, url3;
    @Inject
    private ViewState loginSettings;
    /**
     * Set once in loadSettings. loadTerms checks them in the order 1, 2, 3, and onAcceptClick
     * chooses its request from the first two.
     */
    boolean useUrl1, useUrl2, useUrl3;

    /**
     * Created in loadSettings and handed to the navigator on every exit path; it carries the reply
     * under INTENT_KEY_REPLY once one arrives.
     */
    Bundle replyBundle;
    /* package */WebView bodyWebView;
    /* package */Button acceptButton;
    /**
     * Loading dialog, rebuilt on each showLoading; whether it is showing is what
     * onSaveInstanceState records.
     */
    private Dialog progressDialog;

    private String showDialogKey = "SHOW_DIALOG";

    /**
     * The navigator is passed through a field, and the fragment starts with an empty arguments
     * bundle, from which the exit paths read the request code.
     */
    public static LoginTermsFragment newInstance(FragmentNavigator navigator) {
        LoginTermsFragment f = new LoginTermsFragment();
        f.setNavigator(navigator);
        f.setArguments(new Bundle());

        return f;
    }

    private void setNavigator(FragmentNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view is built, because onViewInflated calls loadTerms, which reads
        // the flags and addresses set here.
        loadSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login_terms_layout, container, false);
        onViewInflated(view);
        return view;
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
    }

    @Override
    protected void onViewInflated(View view) {
        bodyWebView = (WebView) view.findViewById(R.id.information_body);
        acceptButton = (Button) view.findViewById(R.id.btn_accept);
        setAcceptListener();
        loadTerms();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records only whether the loading dialog is on screen; a null dialog counts as not
        // showing.
        boolean showDialog = progressDialog != null && progressDialog.isShowing();
        outState.putBoolean(showDialogKey, showDialog);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            restoreDialog(savedInstanceState);
        }
    }

    private void restoreDialog(Bundle savedInstanceState) {
        // The saved flag decides whether the loading dialog is shown again.
        boolean showDialog = savedInstanceState.getBoolean(showDialogKey);
        if (showDialog) {
            progressDialog.show();
        }
    }

    private void setAcceptListener() {
        com.appdynamics.eumagent.runtime.r.a(acceptButton, new AcceptClickListener(this));
    }

    /**
     * Both branches show the wait dialog and then the loading dialog before building the request,
     * so two dialogs are up until the callback runs. Example: with useUrl1 and useUrl2 both false,
     * the terms fetch is chosen even when useUrl3 is true; with either one set, acceptance is
     * recorded.
     */
    final void onAcceptClick() {
        showProgress(null, getString(R.string.common_pleaseWait));
        if (!useUrl1 && !useUrl2) {
            showLoading();
            new FdsStatusCallback(this, ServiceRequest.newRequestId());
        } else {
            showLoading();
            new LoginReplyCallback(this, ServiceRequest.newRequestId());
        }

    }

    /**
     * Handles the reply from recording acceptance: it is stored, the wait dialog is closed, and
     * the navigator opens the next screen with the request code from the arguments.
     */
    void finishWithLoginReply(BaseSerializableReply reply) {
        replyBundle.putSerializable(INTENT_KEY_REPLY, reply);
        dismissProgress();
        navigator.openScreen(getActivity(), getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), replyBundle);
    }

    /**
     * Same exit as finishWithLoginReply, but for the reply from fetching the terms.
     */
    void finishWithReply(TermsAndConditionsReply reply) {
        replyBundle.putSerializable(INTENT_KEY_REPLY, reply);
        dismissProgress();
        navigator.openScreen(getActivity(), getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), replyBundle);
    }

    /**
     * The fields are paired as follows: useUrl1 comes from the second flag and url1 from the
     * subtitle, useUrl2 from the first flag and url2 from the title, and the third pair from the
     * optional flag and the description. The cast assumes the view state holds SecurityDetails.
     */
    private void loadSettings() {
        replyBundle = new Bundle();
        SecurityDetails settings = (SecurityDetails) loginSettings.getDetails();
        useUrl1 = settings.getSecondFlag();
        useUrl2 = settings.getFirstFlag();
        useUrl3 = settings.getOptionalFlag();
        url1 = settings.getSubtitle();
        url2 = settings.getTitle();
        url3 = settings.getDescription();

    }

    /**
     * Example: with useUrl1 false and useUrl2 true, url2 is loaded and the loading dialog stays
     * up. With all three flags false, the dialog is hidden and the navigator at once opens the
     * next screen with the still-empty replyBundle.
     */
    private void loadTerms() {
        showLoading();
        bodyWebView.setWebViewClient(new TermsWebViewClient(this));
        if (useUrl1) {
            bodyWebView.loadUrl(url1);
        } else if (useUrl2) {
            bodyWebView.loadUrl(url2);
        } else if (useUrl3) {
            bodyWebView.loadUrl(url3);
        } else {
            hideLoading();
            navigator.openScreen(getActivity(), getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), replyBundle);
        }
    }

    /**
     * The dialog comes from the host activity. Each call replaces the field, so dismissProgress
     * closes only the latest one.
     */
    private void showProgress(String title, String message) {
        alertDialog = getHostActivity().showProgressDialog(title, message);
        alertDialog.show();
    }

    /**
     * The null check covers the case where showProgress never ran.
     */
    private void dismissProgress() {
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * Only DIALOG_PROGRESS builds a dialog: a new ProgressDialog with the loading message and a
     * transparent background, stored in progressDialog and shown. Any other id does nothing.
     */
    protected void showDialogById(int id) {
        switch (id) {
            case DIALOG_PROGRESS:
                progressDialog = new ProgressDialog(getActivity());
                ((ProgressDialog) progressDialog).setMessage(getString(R.string.common_loadingData));
                ViewUtils.setTransparentBackground(progressDialog);
                progressDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Assumes showLoading has already created progressDialog.
     */
    protected void dismissDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void showLoading() {
        showDialogById(DIALOG_OTHER);
    }

    final void hideLoading() {
        dismissDialog();
    }

    /**
     * Opens the next screen with the current replyBundle, the same target the other exit paths
     * use.
     */
    final void proceed() {
        navigator.openScreen(getActivity(), getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), replyBundle);
    }

}
