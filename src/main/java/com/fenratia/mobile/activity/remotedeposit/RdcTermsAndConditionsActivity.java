/*
 * Shows the remote deposit terms for mode 2 (bank terms record) or mode 3 (brokerage terms record)
 * and records the user's consent. onCreate finds the views, binds listeners and loads the terms
 * URL from enrollmentStatus. When TermsWebView reports its end, the consent group appears and a
 * page-down runnable is posted. The checkbox drives the continue button, and submitTerms builds a
 * DepositSubmitCallback with the matching consent record and account type. Results return through
 * setResult: RESULT_OK with the mode, RESULT_CANCELED, or RESULT_CMS_UNAVAILABLE. Consent, consent
 * group visibility and the submitting dialog survive recreation through saved state.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.DepositFault;
import com.fenratia.mobile.widget.TermsWebView;

/**
 * The host activity for the RDC terms and conditions.
 */
public class RdcTermsAndConditionsActivity extends BaseActivity implements TermsWebView.OnTermsEndListener
{
    private static final String TAG = "RdcTermsAndConditionsActivity";

    /**
     * Id for the managed dialog built in onCreateDialog, separate from the progressDialog field
     * used while submitting.
     */
    private static final int DIALOG_SUBMITTING = 1;

    /**
     * Bundle keys for the state saved in onSaveInstanceState.
     */
    private static final String KEY_LOADING = "loading";
    private static final String KEY_CONSENT_CHECKED = "consentChecked";
    private static final String KEY_BUTTONS_SHOWING = "buttonsShowing";


    TermsWebView termsWebView;
    private View consentGroup;
    private CheckBox consentCheckBox;
    
    private Button cancelButton;
    private Button continueButton;
    
    /**
     * Dereferenced without null checks in setupWebView and startSubmit for modes 2 and 3.
     */
    @FieldLabel(label = "enrollmentStatusReply")
    DepositEnrollment enrollmentStatus;
    @FieldLabel(label = "mode")
    private int mode;
    
    
    private ProgressDialog progressDialog;
    /**
     * Holds the submit callback created by startSubmit, with a fresh request id each time.
     */
    ServiceRequest<DepositFault> submitter;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.activity_rdc_termsandconditions_layout);
        
        // Views must be found before bindListeners and setupWebView use them.
        initViews();
        bindListeners();
        setupWebView();
    }
    
    private void initViews()
    {
        termsWebView = (TermsWebView)findViewById(R.id.rdc_termsAndConditions_content);

        consentCheckBox = (CheckBox)findViewById(R.id.rdc_termsAndConditions_consent_chk);
        consentGroup = findViewById(R.id.rdc_termsAndConditions_consent_group);
        
        cancelButton = (Button)findViewById(R.id.rdc_termsAndConditions_cancel_btn);
        continueButton = (Button)findViewById(R.id.rdc_termsAndConditions_continue_btn);
    }
    

    public void onSubmitError(Error error, DepositFault fault)
    {
        // Only the error is shown; the fault argument is not used.
        showError(error);
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        
        outState.putBoolean(KEY_CONSENT_CHECKED, consentCheckBox.isChecked());
        outState.putBoolean(KEY_BUTTONS_SHOWING, consentGroup.getVisibility() == View.VISIBLE);
        // Records whether the progress dialog is showing so onRestoreInstanceState can reopen it.
        outState.putBoolean(KEY_LOADING, progressDialog != null && progressDialog.isShowing());
      
        // be sure to remove the loading dialog from the window
        dismissSubmittingDialog();
        
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // The box is unchecked by default when the key is absent.
        consentCheckBox.setChecked(savedInstanceState.getBoolean(KEY_CONSENT_CHECKED, false));
        
        // The group is only ever made visible here; a false value leaves the layout's visibility
        // unchanged.
        if (savedInstanceState.getBoolean(KEY_BUTTONS_SHOWING))
        {
            consentGroup.setVisibility(View.VISIBLE);
        }
        
        if (savedInstanceState.getBoolean(KEY_LOADING, false))
        {
            // showSubmittingDialog builds a fresh dialog, because the old one was dismissed when
            // state was saved.
            showSubmittingDialog();
        }
        
        
    }

    private void setupWebView()
    {
        String url = null;
        switch(mode)
        {
        case 2:
            onStatusChanged(2);
            // Mode 2 reads the bank terms record and mode 3 the brokerage one.
            url = enrollmentStatus.getBankTermsStatus().getUrl();
            break;

        case 3:
            onStatusChanged(3);
            url = enrollmentStatus.getBrokerageTermsStatus().getUrl();
            break;
        }
        
        
        termsWebView.setTermsListener(this);
        // The listener and the client are set before loadUrl, so the first load is observed.
        termsWebView.setWebViewClient(new TermsWebViewClient(this));
        termsWebView.loadUrl(url);
    }

    @Override
    public void onEndReached()
    {
        // The consent controls appear only once the end of the terms is reached.
        consentGroup.setVisibility(View.VISIBLE);

        // post runs the runnable later on the UI thread rather than inside this callback.
        termsWebView.post(new PageDownRunnable(this));
        
    }
    
    /**
     * Stop loading the terms and finish with a message result
     */
    final void finishWithMessage()
    {
        // Loading is stopped and the view hidden before finishing; the result carries
        // MESSAGE_CMS_UNAVAILABLE under "messageId".
        termsWebView.stopLoading();
        termsWebView.setVisibility(View.GONE);
        
        Intent intent = new Intent();
        intent.putExtra("messageId", RdcConstants.MESSAGE_CMS_UNAVAILABLE);
        setResult(RdcConstants.RESULT_CMS_UNAVAILABLE, intent);
        finish();
    }
    
    /**
     * Wire components to listeners
     */
    private void bindListeners()
    {
        consentCheckBox.setOnCheckedChangeListener(new TermsCheckedListener(this));
            
        com.appdynamics.eumagent.runtime.r.a(cancelButton, new TermsPrimaryClickListener(this));
        com.appdynamics.eumagent.runtime.r.a(continueButton, new TermsSecondaryClickListener(this));
        
    }
    
    /**
     * Submit the user's consent to the terms
     */
    final void submitTerms()
    { 
        startSubmit();
    }
    
    /**
     * Finish the current activity as canceled
     */
    final void cancelAndFinish()
    {
        setResult(RESULT_CANCELED);
        finish();
    }
    
    /**
     * Enable or disable the continue button based on the consent checkbox
     */
    final void updateContinueButton()
    {
        continueButton.setEnabled(consentCheckBox.isChecked());
    }


    /**
     * Start a request to submit the consent for the current terms
     */
    private void startSubmit()
    {
        // Mode 2 uses the bank terms record and type, mode 3 the brokerage ones; for other modes
        // both stay null.
        com.fenratia.mobile.retail.remotedeposit.model.ConsentRecord status = null;
        AccountType type = null;
        switch(mode)
        {
        case 2:
            type = AccountType.Bank;
            status = enrollmentStatus.getBankTermsStatus();
            break;
        case 3:
            type = AccountType.Brokerage;
            status = enrollmentStatus.getBrokerageTermsStatus();
            break;
        }
        
        // Each submission gets a new request id, and the callback is kept in submitter.
        submitter = new DepositSubmitCallback(this, ServiceRequest.newRequestId(), status, type);
    }
    
    final void showSubmittingDialog()
    {
        // Dismissing first stops repeated calls from leaving an older dialog on screen.
        dismissSubmittingDialog();
        progressDialog = showProgressDialog(R.string.rdc_dialog_submitting_title, (CharSequence)getString(R.string.rdc_dialog_submitting_text));
        // Back can cancel the dialog, and CancelListener handles that, but touches outside it
        // cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new CancelListener(this));
        progressDialog.show();
    }
    
    final void dismissSubmittingDialog()
    {
        // The field is not cleared after dismissing; onSaveInstanceState checks isShowing instead.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    /**
     * Create a dialog with the given ID
     * @param id the dialog ID
     * @return the newly created dialog, or the superclass result for other IDs
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog;
        switch(id)
        {
        case DIALOG_SUBMITTING:
            dialog = new ProgressDialog(this);
            ((ProgressDialog)dialog).setMessage(getString(R.string.common_loadingData));
            break;
            
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        
        // The transparent background is applied to every dialog this method returns, including the
        // superclass's.
        ViewUtils.setTransparentBackground(dialog);

        return dialog;
    }
    

    /**
     * Show the dialog that prevents the UI from doing anything else
     */
    final void showLoadingDialog()
    {
        // Uses the activity's managed dialog mechanism, which builds the dialog through
        // onCreateDialog.
        showDialog(DIALOG_SUBMITTING);
    }
    
    /**
     * Remove the dialog that prevents the UI from doing anything else
     */
    final void removeLoadingDialog()
    {
        // removeDialog also drops the managed instance, so the next showLoadingDialog rebuilds it
        // through onCreateDialog.
        removeDialog(DIALOG_SUBMITTING);
    }
    

    /**
     * Finish the current activity as successful/valid
     */
    void proceed(DepositFault fault)
    {
        Intent intent = new Intent();
        // Only the mode is returned; the fault argument is not used.
        intent.putExtra("mode", mode);
        setResult(RESULT_OK, intent);
        finish();
    }
}
