package com.fenratia.mobile.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import java.io.Serializable;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.model.SecurityDetails;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.ServiceRequest;

/**
 * The activity that shows the Terms and Conditions in a web view and lets
 * the user accept them.
 * <p>
 * The first available of the three term pages is loaded. If none is
 * available, the activity finishes right away with RESULT_OK. When a reply
 * is delivered, it is passed back in the result Bundle.
 * 
 */
public class TermsActivity extends BaseActivity {

   /**
    * Key under which finishWithReply stores the terms reply in the result extras.
    */
   public static final String replyIntentKey = "INTENTKEY_REPLY";
   private static final int progressDialogId = 1;

   @Inject
   private ViewState termsProvider;

   private String primaryUrl;
   private String secondaryUrl;
   private String tertiaryUrl;

   /**
    * Set in readIntentData. loadTerms tries primary first, then secondary, then tertiary.
    */
   boolean hasPrimaryTerms;
   boolean hasSecondaryTerms;
   private boolean hasTertiaryTerms;

   // Results from the activity
   private Intent resultIntent;
   private Bundle resultExtras;

   // Presentation
   private WebView termsWebView;
   private Button acceptButton;

   private AlertDialog messageDialog;

   /**
    * Returned by isNetworkAvailable and saved under "DrawerReady". This class only ever assigns it
    * true.
    */
   private boolean drawerReady = true;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      // stock on create behavior
      super.onCreate(savedInstanceState);

      setContentView(R.layout.activity_login_terms_layout);

      refreshSession();

      // initialize the interface
      initViews();

      // hook up the accept button handler
      setupAcceptButton();

      // process the data passed in
      readIntentData();
      // Must run after initViews and readIntentData, because it uses the web view, the flags, the
      // URLs and the result intent they set.
      loadTerms();
   }

   @Override
   public void onSaveInstanceState(Bundle savedInstanceState)
   {
      savedInstanceState.putBoolean("DrawerReady", drawerReady);
      super.onSaveInstanceState(savedInstanceState);
   }

   @Override
   public boolean isNetworkAvailable()
   {
      return drawerReady;
   }

   private void initViews()
   {
      termsWebView = (WebView) findViewById(R.id.information_body);
      acceptButton = (Button) findViewById(R.id.btn_accept);
   }

   private void setupAcceptButton()
   {
      r.a(acceptButton, new TermsClickListener(this));
   }

   /**
    * The wait alert is shown on every call. A terms load call is made only when neither primary
    * nor secondary terms are flagged; otherwise their acceptance is recorded, as
    * LoginTermsFragment does.
    */
   final void requestTerms()
   {
      // Ask the user to wait
      showAlert(null, getString(R.string.common_pleaseWait));

      // create loading dialog
      showLoadingDialog();

      if (!hasPrimaryTerms && !hasSecondaryTerms)
      {
         new TermsLoadCall(this, ServiceRequest.newRequestId());
      }
      else
      {
         new TermsRecordCall(this, ServiceRequest.newRequestId());
      }
   }

   /**
    * Passes back the Terms and Conditions reply to the calling activity.
    *
    * @param reply the response that is being delivered from the latest terms and conditions.
    */
   void finishWithReply(Serializable reply)
   {
      // resultExtras is created in readIntentData, so this works only after onCreate has read the
      // intent data.
      resultExtras.putSerializable(replyIntentKey, reply);

      dismissAlert();

      // serialize the reply
      resultIntent.putExtras(resultExtras);
      // The reply travels back in the launch intent under replyIntentKey.
      setResult(RESULT_OK, resultIntent);
      finish();
   }

   private void readIntentData()
   {
      // acquire the result flag storage
      resultIntent = getIntent();
      resultExtras = new Bundle();

      // determine which terms are available to load
      SecurityDetails details = (SecurityDetails) termsProvider.getDetails();
      hasPrimaryTerms = details.getSecondFlag();
      hasSecondaryTerms = details.getFirstFlag();
      hasTertiaryTerms = details.getOptionalFlag();

      // Get the urls for each
      primaryUrl = details.getSubtitle();
      secondaryUrl = details.getTitle();
      tertiaryUrl = details.getDescription();
   }

   /**
    * Only the first flagged page is loaded. When none is flagged, the activity finishes at once
    * with RESULT_OK and no reply.
    */
   private void loadTerms()
   {
      // Show loading dialog while we load terms
      showLoadingDialog();

      // Set the web view client
      termsWebView.setWebViewClient(new TermsWebViewClient2(this));

      // load primary information from the server first, then secondary, then tertiary
      if (hasPrimaryTerms)
         termsWebView.loadUrl(primaryUrl);
      else if (hasSecondaryTerms)
         termsWebView.loadUrl(secondaryUrl);
      else if (hasTertiaryTerms)
         termsWebView.loadUrl(tertiaryUrl);
      // no terms! reply with the current information bundle
      else
      {
         // Serialize the reply back as ok
         resultIntent.putExtras(resultExtras);
         setResult(RESULT_OK, resultIntent);

         finish();
      }
   }

   /**
    * Only the most recent dialog is kept for dismissAlert to close.
    */
   private void showAlert(String title, String message)
   {
      messageDialog = showProgressDialog(title, message);
      messageDialog.show();
   }

   private void dismissAlert()
   {
      // Null until showAlert has been called.
      if (messageDialog != null)
         messageDialog.dismiss();
   }

   // *************************************************
   // Methods - Overrides
   // *************************************************

   @Override
   protected Dialog onCreateDialog(int id)
   {
      Dialog dialog;

      // Only the loading dialog id is built here; any other id goes to the superclass.
      switch (id)
      {
         // loading progress dialog
         case progressDialogId:

            dialog = new ProgressDialog(this);
            ((ProgressDialog) dialog).setMessage(getString(R.string.common_loadingData));
            ViewUtils.setTransparentBackground(dialog);
            break;

         // default handling
         default:
            dialog = super.onCreateDialog(id);
      }

      // return the dialog
      return (dialog);
   }

   private void showLoadingDialog()
   {
      // show a dialog by its id
      showDialog(progressDialogId);
   }

   final void removeLoadingDialog()
   {
      // remove the loading dialog
      removeDialog(progressDialogId);
   }

   /**
    * Responsible for finishing the Activity and notifying the parent Activity.
    */
   final void finishWithResult()
   {
      // resultIntent is the launch intent, including any extras merged into it earlier.
      setResult(RESULT_OK, resultIntent);
      finish();
   }

   @Override
   public CharSequence getScreenTitle()
   {
      return(null);
   }

   /**
    * Disables the menu button
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event)
   {
      // MENU skips the superclass handler and is reported unhandled; every other key goes to the
      // superclass.
      return (keyCode == KeyEvent.KEYCODE_MENU) ? false : super.onKeyDown(keyCode, event);
   }
}
