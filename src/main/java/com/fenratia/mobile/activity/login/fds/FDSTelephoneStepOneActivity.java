/*
 * Lets the user pick one of the intervention's phone numbers and sends the raw number to the
 * session service with validation type 2. Each number is wrapped in a Telephone that holds the raw
 * and masked forms; rows show only the masked form, and a click stores both and enables Continue.
 * continueStep runs AsyncPhoneNumberSubmit, which shows a progress dialog, and the outcome is
 * handled in handleReplyError. Error code 2106 opens FDSTelephoneStepTwoActivity with the message,
 * masked number, the reply's authentifyTranId and the caseId; any other error returns the error
 * reply to the caller with its code as the result. Step two's result is passed on to the caller
 * and this activity finishes. The selection and the enabled flag are carried across recreation in
 * the saved-state bundle.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.session.ISessionManagementService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.SecurityIntervention;

public class FDSTelephoneStepOneActivity extends BaseActivity {
	
	// Intent Request Codes
	private static final int FDS_TELEPHONE_STEP_TWO_REQUEST = 0;
	
	// Task Reference Variables
	private static final int TASKTAG_PhoneStepOne = 1;
	
	//State Keys
	private static final String SAVEKEY_SUBMITENABLED = "SAVEKEY_SUBMITENABLED";
	/**
	 * Holds the index of the checked button, or -1 when none is checked.
	 */
	private static final String SAVEKEY_BTNENABLED = "SAVEKEY_BTNENABLED";
	
	
	/**
	 * btnList and numberList are filled together in populatePhoneSection, so one index refers to
	 * the same number in both.
	 */
	private List<RadioButton> btnList;
	private List<Telephone> numberList;
	
	
	@InjectView(R.id.btn_continue)
	private Button submitBtn;
	private boolean submitEnabled;
	/**
	 * Raw number sent to the service; only the masked form is ever shown.
	 */
	private String verificationData;
	/**
	 * Masked number, passed to step two for display.
	 */
	private String maskedData;
	
	private ProgressDialog progressBar;
	
	/**
	 * Read from the intervention in onCreate and forwarded to step two.
	 */
	private String caseId;
	
	/**
	 * Null until the first continue, unless restoreAsyncServiceOperations restored it.
	 */
	AsyncPhoneNumberSubmit task;
	
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		Map<Integer, IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(1);
		asyncServiceOperations.put(TASKTAG_PhoneStepOne, task);
		
		return asyncServiceOperations;
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations){
			switch (operation.getKey()) {
			case TASKTAG_PhoneStepOne:
				// Restores the running task so validate can tell whether a call is still running.
				task = (AsyncPhoneNumberSubmit)operation.getValue();
				break;
				
			default:
				break;
			}
		}
	}

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    // Disable options menu.
	    this.enableOptionsMenu = false;
	    
	    this.setContentView(R.layout.view_login_fds_telephone_step1);
	    
	    // The launching intent must carry this extra; after onCreate only the caseId and the built
	    // lists are kept from it.
	    SecurityIntervention fds = (SecurityIntervention)this.getIntent().getSerializableExtra("SecurityIntervention");
	    // Disables Continue before the rows are built.
	    setInitialState();
	    populatePhoneSection(fds);
	    
	    caseId = fds.getCaseId();
	    
	}
	
	//********************
	// '' State Behaviors
	//********************
	
	protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        this.saveState(savedInstanceState);
    }
	
	private void saveState(Bundle savedInstanceState){
		savedInstanceState.putBoolean(SAVEKEY_SUBMITENABLED, submitEnabled);
		// Stores -1 when no button is checked; restore skips the selection for that value.
		savedInstanceState.putInt(SAVEKEY_BTNENABLED, this.getBtnPos());
	}
	
	
	protected void onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
		this.restoreSavedState(savedInstanceState);
	}
	
	private void restoreSavedState(Bundle savedInstanceState) {
		int index = savedInstanceState.getInt(SAVEKEY_BTNENABLED);
		if (index >= 0){
			RadioButton btn = btnList.get(index);
			btn.setChecked(true);
			// The same index selects the matching Telephone in the parallel list.
			String dataNum = numberList.get(index).number;
			String dataSerial = numberList.get(index).maskedNumber;
			// This sets submitEnabled to true; the saved flag read below then overwrites it.
			this.setVerificationData(dataNum, dataSerial);
		}
		submitEnabled = savedInstanceState.getBoolean(SAVEKEY_SUBMITENABLED);
		submitBtn.setEnabled(submitEnabled);
	}
	
	private void setInitialState(){
		submitEnabled = false;
		submitBtn.setEnabled(submitEnabled);
	}
	
	
	private void populatePhoneSection(SecurityIntervention fds){
		btnList = new ArrayList<RadioButton>();
		numberList = new ArrayList<Telephone>();
		LinearLayout numbersSection = (LinearLayout)this.findViewById(R.id.fds_telephone_section_phoneNumbers);
		// Loop variables are final so that each row's listener holds its own number.
		for (final String strnum : fds.getPhoneNumbers()){
			final Telephone number = new Telephone(strnum);
			numberList.add(number);
			// Inflated without attaching; addView below puts it in the section.
			View row = this.getLayoutInflater().inflate(R.layout.widget_fds_phone_select_row, null, false);
			final RadioButton btn = (RadioButton)row.findViewById(R.id.fds_select_row_radioButton);
			TextView tv = (TextView)row.findViewById(R.id.fds_select_row_desc);
			
			numbersSection.addView(row);
			// Adds a separator after each row; the last one is replaced after the loop.
			this.getLayoutInflater().inflate(R.layout.widget_common_itemseparator, numbersSection, true);
			tv.setVisibility(View.VISIBLE);
			// Only the masked form is displayed.
			tv.setText(number.maskedNumber);
			
			btnList.add(btn);
			
			row.setClickable(true);
			row.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// Finds the button inside the clicked row by id rather than using the captured
					// one.
					RadioButton btn = (RadioButton)v.findViewById(R.id.fds_select_row_radioButton);
					for (RadioButton button : btnList){
						button.setChecked(false);
					}
					btn.setChecked(true);
					// Uses the Telephone captured for this row, so the raw and masked values
					// always match the clicked row.
					setVerificationData(number.number, number.maskedNumber);
				}
				
			});
		}
		
		int lastindex = numbersSection.getChildCount() - 1;
		// Replaces the trailing item separator with a section separator below.
		numbersSection.removeViewAt(lastindex);
		this.getLayoutInflater().inflate(R.layout.widget_common_sectionseparator, numbersSection, true);
	}
	
	
	private int getBtnPos(){
		int pos = -1;
		for (RadioButton btn : btnList){
			if (btn.isChecked()){
				// If several buttons are checked, the last one wins; for example, only the second
				// checked gives 1.
				pos = btnList.indexOf(btn);
			}
		}
		return pos;
	}
	
	
	//*****************
	// '' Widget Clicks
	//*****************
	
	public void onContinueClick(View v){
		continueStep();
	}
	
	
	//********************
	// '' User Actions
	//********************
	/**
	 * Disables the back button.
	 */
	@Override
	public void onBackPressed() {
	}
	
	
	//*******************
	// '' Action Response
	//*******************
	
	private boolean continueStep(){
		
		// Returns false without sending anything while no number has been chosen.
		if (!submitEnabled) return false;
		
		// Returns true even when a running task keeps validate from starting a new call.
		validate();
		
		return true;
	}
	
	
	
	 /**********************************************************************/
	 
	 public static class AsyncPhoneNumberSubmit extends AsyncServiceOperation<AsyncServiceOperationCall<LogInReply>, LogInReply> {

		 public AsyncPhoneNumberSubmit(FDSTelephoneStepOneActivity context, ILogger logger) {
			 super(context, logger);
		 }
		 
		
		 @Override
		 protected void onContextPreExecute(IBaseActivity context) {
			 FDSTelephoneStepOneActivity c = (FDSTelephoneStepOneActivity)context;
			 c.showPhoneNumberSubmitDialog();
		 }
		 
		 @Override
		 protected void handleContextServiceReply(IBaseActivity context, LogInReply reply, boolean continueProcessing) {
			 FDSTelephoneStepOneActivity c = (FDSTelephoneStepOneActivity)context;
			 c.dismissProgressBar();		 
			 if (reply != null && continueProcessing) {
				 c.handlePhoneNumberSubmitReply(reply);
			 }
		 }
		 
	 }
	
	
	
	 /**********************************************************************/
	
	 
	 private class CallPhoneNumberSubmit extends AsyncServiceOperationRequestCall<LogInReply>{

		 private final int type;
		 private final String data;
		 private final ISessionManagementService service;
		 
		 public CallPhoneNumberSubmit(int type, String data, ISessionManagementService service) {
			 this.type = type;
			 this.data = data;
			 this.service = service;
		 }
		 
		@Override
		public LogInReply call() throws Exception {
			return service.performValidateIntervention(type, data, this);
		}

		@Override
		public Class<LogInReply> getResultClass() {
			return LogInReply.class;
		}
		 
	 }
	 
	 
	 //*****************************
	 // '' Async Service Operations
	 //*****************************
	 
	 private void validate(){
			// Validation type 2 goes with the raw number; the position step sends 1.
			int type = 2;
			String data = verificationData;
			ISessionManagementService service = this.getInstance(ISessionManagementService.class);
			CallPhoneNumberSubmit call = new CallPhoneNumberSubmit(type, data, service);
			
			// A new call starts only when no task exists or the last one has finished.
			if (task == null || task.isFinished()){
				task = this.executeAsync(new AsyncPhoneNumberSubmit(this, logger), call);
			}
	 }
	
	
	//*******************
	// '' Activity Results
	//*******************
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		
		switch(requestCode){
			case FDS_TELEPHONE_STEP_TWO_REQUEST:
				// Passes step two's result straight to this activity's caller.
				setResult(resultCode, data);
				finish();
				break;
			default:
				break;
		}
		
	}
	
	 
	 //********************
	 // '' Widget Utilities
	 //********************
	
	private void setVerificationData(String data, String maskedData){
		this.verificationData = data;
		this.maskedData = maskedData;
		this.submitEnabled = true;
		this.submitBtn.setEnabled(submitEnabled);
	}
	
	
	/*
	 * Dialog  Methods
	 */
	 
	 protected void showPhoneNumberSubmitDialog(){
		 dismissProgressBar();
		 // Here the message goes in as the second argument to createProgressDialog instead of
		 // through setMessage.
		 progressBar = this.createProgressDialog(null, this.getString(R.string.fds_authentication));
		 progressBar.show();
	 }
	 
	 protected void dismissProgressBar(){
		 if (progressBar != null) progressBar.dismiss();
	 }
	 
	 
	 
	 
	 private void handlePhoneNumberSubmitReply(LogInReply telephoneValidationReply){
		 
	 }
	 
	 @Override
	 public boolean handleReplyError(Reply errorReply){
		 schwab.mobile.common.Error error = errorReply.getError();
		 // Only code 2106 moves on to step two; this activity stays open underneath and finishes
		 // when step two's result comes back.
		 if (error.getCode() == 2106){
			String errorMsg = error.getMessage();
			Intent i = new Intent(this, FDSTelephoneStepTwoActivity.class);
			i.putExtra("errorMsg", errorMsg);
			i.putExtra("maskedPhoneNumber", maskedData);
			// Casts the error reply to LogInReply, so this branch needs a LogInReply that carries
			// a SecurityIntervention.
			i.putExtra("authentifyTranId", ((LogInReply)errorReply).getSecurityIntervention().getAuthentifyTranId());
			i.putExtra("caseId", caseId);
			this.startActivityForResult(i, FDS_TELEPHONE_STEP_TWO_REQUEST);
		 }else{
			 //Any other error ends this step and returns the error reply to the caller.
			 Intent intent = getIntent();
			 // Hands the whole error reply to the caller; the result code is the error code.
			 intent.putExtra("errorReply", errorReply);
			 setResult(error.getCode(), intent);
			 finish();
		 }
		 return false;
	 }
	
	 
	 public class Telephone{
		 public String number;
		 public String maskedNumber;
		 
		 /**
		  * The masked form is computed once, when the Telephone is built, with
		  * TextFormatter.formatFDSTelephone.
		  */
		 public Telephone(String n){
			 number = n;
			 maskedNumber = TextFormatter.formatFDSTelephone(number);
		 }
	 }

}
