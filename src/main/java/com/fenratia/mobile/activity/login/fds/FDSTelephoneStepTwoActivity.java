/*
 * Runs the second step of a telephone check during login, in which the user types an access code
 * and submitting it starts an asynchronous validate-intervention call through the session
 * management service. The message text, masked phone number, case id and transaction id arrive as
 * intent extras in onCreate and are read again when the call is built. AsyncAccessCodeSubmit shows
 * a progress dialog before the call and, on a usable reply, hands it to continueLogIn, which
 * returns it to the caller with RESULT_OK. Reply errors other than code 2105 are returned with the
 * error code as the result code, and the activity finishes when the error dialog is dismissed.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.session.ISessionManagementService;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import schwab.mobile.common.Reply;
import schwab.mobile.session.sessionmanagementservice.LogInReply;

public class FDSTelephoneStepTwoActivity extends BaseActivity {
	
	/**
	 * Key under which the submit task is handed to BaseActivity in getAsyncServiceOperations and
	 * received back in restoreAsyncServiceOperations.
	 */
	private static final int TASKTAG_PhoneStepTwo = 1;
	
	private Button 			btnSubmit;
	private EditText 		editTxtPin;
	/**
	 * Current submit operation; submit starts a new one only when this is null or finished, so
	 * taps during a running call start nothing.
	 */
	AsyncAccessCodeSubmit 	task;
	private ProgressDialog 	progressBar;
	private String 			errorMsg;
	private String 			maskedPhoneNumber;
	private String 			authentifyTranId;
	private String 			caseId;
	/**
	 * Set to true in onCreate and sent back as the submitTried extra with both success and error
	 * results.
	 */
	private boolean 		submitTried;
	private boolean 		submitEnabled;
	
	
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		Map<Integer, IAsyncServiceOperation> asyncServiceMap = new HashMap<Integer, IAsyncServiceOperation>(1);
		asyncServiceMap.put(TASKTAG_PhoneStepTwo, task);
		return asyncServiceMap;
	}

	
	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch(operation.getKey()) {
				case TASKTAG_PhoneStepTwo:
					// The cast holds because getAsyncServiceOperations stores only an
					// AsyncAccessCodeSubmit under this key.
					task = (AsyncAccessCodeSubmit) operation.getValue();
					break;

			}
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		enableOptionsMenu = false;
	
		errorMsg = getIntent().getStringExtra("errorMsg");
		maskedPhoneNumber = getIntent().getStringExtra("maskedPhoneNumber");
		authentifyTranId = getIntent().getStringExtra("authentifyTranId");
		// caseId and authentifyTranId are read later by CallAccessCodeSubmit.call, so they must be
		// in the launching intent.
		caseId = getIntent().getStringExtra("caseId");
		submitTried = true;
		submitEnabled = false;
		
		// setUpUI must run first, because setUpListeners attaches to the views it looks up.
		setUpUI();
		setUpListeners();
	}

	
	private void setUpUI(){
		setContentView(R.layout.view_login_fds_telephone_step2);
		
		TextView instructions = (TextView) findViewById(R.id.edit_header);
		TextView header = (TextView) findViewById(R.id.status);
		
		//setting external text elements
		instructions.setText(errorMsg);
		header.setText(getString(R.string.login_fds_telephone_status, maskedPhoneNumber));
		//btnSubmit stays disabled until an access code has been entered
		editTxtPin = (EditText) findViewById(R.id.access_code_edit);
		btnSubmit = (Button) findViewById(R.id.btn_submit);
		btnSubmit.setEnabled(submitEnabled);
	}
	
	private void setUpListeners(){
		
		editTxtPin.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty text enables submit, and deleting the last character disables it
				// again; the text is not otherwise checked.
				if(editTxtPin.length() > 0){
					submitEnabled = true;
				}else{
					submitEnabled = false;
				}
				
				btnSubmit.setEnabled(submitEnabled);
			}
		});
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submit();
			}
		});
	}
	
	
	private void submit(){
		// The value 4 is passed unchanged to performValidateIntervention as the verification type.
		final int verificationType = 4;
		String verificationData = editTxtPin.getText().toString();
		
		CallAccessCodeSubmit call = new CallAccessCodeSubmit(verificationType, verificationData, getInstance(ISessionManagementService.class));
		
		if (task == null || task.isFinished()) {
			task = executeAsync(new AsyncAccessCodeSubmit(this, logger), call);
		}
	}
	
	protected void showPhoneNumberSubmitDialog() {
		// Dismissing any earlier dialog first keeps a second submit from leaving an older dialog
		// on screen.
		dismissProgressBar();
		progressBar = this.createProgressDialog(null, this.getString(R.string.fds_authentication));
		progressBar.show();
	}
	
	protected void dismissProgressBar(){
		if(progressBar != null){
			progressBar.dismiss();
		}
	}
	
	
	private class CallAccessCodeSubmit extends AsyncServiceOperationRequestCall<LogInReply> {

		private final int verificationType;
		private final String verificationData;
		private final ISessionManagementService service;

		public CallAccessCodeSubmit(final int verificationType, final String verificationData, ISessionManagementService service) {
			this.verificationType = verificationType;
			this.verificationData = verificationData;
			this.service = service;
		}
		
		@Override
		public LogInReply call() throws Exception {
			// caseId and authentifyTranId are read from the enclosing activity when the call runs,
			// not captured by the constructor.
			return service.performValidateIntervention(verificationType, verificationData, caseId, authentifyTranId, this);
		}

		@Override
		public Class<LogInReply> getResultClass() {
			return LogInReply.class;
		}
	}
	
	private void handleAccessCodeSubmitReply(LogInReply accessCodeSubmitReply) {
		
		continueLogIn(accessCodeSubmitReply);
	}

	private void continueLogIn(LogInReply accessCodeSubmitReply) {
		// The launching intent is reused, so the extras it arrived with travel back together with
		// the reply.
		Intent intent = getIntent();
		Bundle extras = new Bundle();
		extras.putSerializable("reply", accessCodeSubmitReply);
		extras.putBoolean("submitTried", submitTried);
		intent.putExtras(extras);
		
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Back is ignored, so this screen closes only through a reply or the error dialog.
	 */
	@Override
	public void onBackPressed() {}
	
	@Override
	public boolean handleReplyError(Reply reply) {
		// Code 2105 is left to the base handling; any other code becomes the activity result code,
		// with the reply under errorReply.
		if (reply.getError().getCode() == 2105) {
			return super.handleReplyError(reply);
		}
		else{
			Intent intent = getIntent();
			Bundle extras = new Bundle();
			extras.putSerializable("errorReply", reply);
			extras.putBoolean("submitTried", submitTried);
			intent.putExtras(extras);
			
			setResult(reply.getError().getCode(), intent);
			
			// Leave this activity once the error dialog is dismissed
			DialogInterface.OnDismissListener listener = new DismissListener();
			AlertDialog dialog = this.createReplyErrorDialog(reply.getError(), listener);
			dialog.show();
			
			return false;
		}
	}
	
	private class DismissListener implements DialogInterface.OnDismissListener {
		@Override
		public void onDismiss(DialogInterface dialog) {
			// Leave this activity.
			finish();
		}
	}  
	
	
	public static class AsyncAccessCodeSubmit extends AsyncServiceOperation<AsyncServiceOperationCall<LogInReply>, LogInReply> {

		public AsyncAccessCodeSubmit(FDSTelephoneStepTwoActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			FDSTelephoneStepTwoActivity phoneStepTwo = (FDSTelephoneStepTwoActivity)context;
			phoneStepTwo.showPhoneNumberSubmitDialog();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context, LogInReply reply, boolean continueProcessing) {
			FDSTelephoneStepTwoActivity phoneStepTwo = (FDSTelephoneStepTwoActivity)context;
			
			//dismiss dialog
			phoneStepTwo.dismissProgressBar();
			// The progress dialog is dismissed before this check, so it also closes when the reply
			// is null or processing is not to continue.
			if (reply != null && continueProcessing) {
				phoneStepTwo.handleAccessCodeSubmitReply(reply);
			}
		}
	}

}
