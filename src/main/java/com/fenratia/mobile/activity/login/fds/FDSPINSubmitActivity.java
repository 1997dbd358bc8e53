/*
 * Takes a PIN, sends it to the session management service as a validate-intervention request on a
 * background operation, and returns the outcome to its caller. The submit button is enabled only
 * while the PIN field has text. A successful LogInReply is returned with RESULT_OK. An error reply
 * other than code 2104 sets its error code as the result and shows an error dialog whose dismissal
 * finishes the screen, while 2104 is left to the base class. The running operation is handed to
 * and taken back from BaseActivity under TASKTAG_PINSUBMIT.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.session.sessionmanagementservice.LogInReply;

/**
 * Activity for submitting the FDS PIN
 *
 */
public class FDSPINSubmitActivity extends BaseActivity {
	
	/**
	 * Filled in by RoboGuice once the content view is set, so they are usable only after
	 * setContentView in onCreate.
	 */
	@InjectView(R.id.btn_submit) private Button btnSubmit;
	@InjectView(R.id.pin_edit) private EditText editTxtPin;
	
	private boolean submitTried;
	private boolean submitEnabled;
	/**
	 * Null until the first submit, and replaced only after the previous operation reports
	 * finished.
	 */
	private AsyncPINSubmit task;
	private static final int TASKTAG_PINSUBMIT = 1;//tasktag for retaining state
	
	private ProgressDialog progressBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    enableOptionsMenu = false;
	    setContentView(R.layout.view_login_fds_pin_submit);
	    setInitialConditions();
	    setUpListeners();
    }
	 
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		// May put a null task under the tag when no submit has happened yet.
		HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(1);
		map.put(TASKTAG_PINSUBMIT, task);
		return map;
	}
	
	@Override
	protected void restoreAsyncServiceOperations(
			Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for(Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			// Only the PIN submit tag is recognised; other entries are ignored.
			switch(operation.getKey()) {
			case TASKTAG_PINSUBMIT:
				task = (AsyncPINSubmit)operation.getValue();
				break;
			}
		}
	}
	
	private void setInitialConditions(){
		submitTried = false;
		submitEnabled = false;
		// Starts disabled until afterTextChanged enables it.
		btnSubmit.setEnabled(submitEnabled);
	}
	
	private void setUpListeners(){
		editTxtPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                setLoginControlsState();
            }
        });
	}
	
	/**
     * Called when Submit button is clicked
     */
	public void onSubmitClick(View v){
		submit();
	}
	
	private boolean submit(){
		
		submitTried = true;
		
		int verificationType = 3;
		
		// The PIN text is sent as typed, without trimming.
		String verificationData = editTxtPin.getText().toString();
		
		ISessionManagementService service = getInstance(ISessionManagementService.class);
		CallPINSubmit call = new CallPINSubmit(verificationType, verificationData, service);
		
		// A tap while an earlier submission is still running starts nothing new, yet the method
		// still returns true.
		if(task == null || task.isFinished()) {
		task = executeAsync(new AsyncPINSubmit(this, logger), call);
		}
		
		return true;
		
	}
	
	/**
	 * Sends the reply and the submitTried flag back in the launching intent; FDSPinActivity relays
	 * them to FDSActivity, which then ends with RESULT_OK.
	 */
	private void handleLogInReply(LogInReply reply){
		Intent intent = getIntent();			
		
		Bundle extras = new Bundle();
		extras.putSerializable("reply", reply);
		extras.putBoolean("submitTried", submitTried);
		intent.putExtras(extras);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	@Override
    public boolean handleReplyError(Reply reply) {
		boolean handleReplyError;
		
		// Code 2104 is handled by BaseActivity and its return value passed through; every other
		// code is returned to the caller as the result code.
		if(reply.getError().getCode() == 2104) {
			handleReplyError = super.handleReplyError(reply);
		} else {
			Intent intent = getIntent();			
			int errorCode = reply.getError().getCode();
			
			Bundle extras = new Bundle();
			extras.putSerializable("errorReply", reply);
			extras.putBoolean("submitTried", submitTried);
			intent.putExtras(extras);
			// The error code itself becomes the result code, so 2100 reaches FDSActivity's
			// pass-through case via FDSPinActivity, while other codes match no case there.
			setResult(errorCode, intent);
			DismissListener dismissListener = new DismissListener();
			createReplyErrorDialog(reply.getError(), dismissListener).show();
			// Returns false after showing the dialog; the screen finishes only when
			// DismissListener sees the dialog closed.
			handleReplyError = false;
		}
		return handleReplyError;
    }
	
	//Only allow submit when the PIN is not empty
	protected void setLoginControlsState(){
		submitEnabled = editTxtPin.length() != 0;
		
		btnSubmit.setEnabled(submitEnabled);
	}
	
	protected void showPinSubmitDialog(){
		// Dismissing first keeps a second progress dialog from stacking on an earlier one.
		dismissProgressBar();
		progressBar = createProgressDialog(null,  getString(R.string.fds_authentication));
		progressBar.show();
		
	}
	
	protected void dismissProgressBar(){
		if (progressBar != null) {
			progressBar.dismiss();
		}
	}
	
	/**
	 * Static, so it holds no reference to the enclosing activity; each callback receives the
	 * activity as its context argument and casts it.
	 */
	public static class AsyncPINSubmit extends AsyncServiceOperation<AsyncServiceOperationCall<LogInReply>, LogInReply>{
		
		ProgressDialog progressDialog;
		
		public AsyncPINSubmit(FDSPINSubmitActivity context, ILogger logger) {
			super(context, logger);
		}
		
		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			FDSPINSubmitActivity activity = (FDSPINSubmitActivity)context;
			activity.showPinSubmitDialog();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context, LogInReply reply, boolean continueProcessing){
			FDSPINSubmitActivity activity = (FDSPINSubmitActivity)context;
			activity.dismissProgressBar();
			
			// Only a non-null reply with continueProcessing set is returned; otherwise the
			// progress dialog is just closed.
			if(reply != null && continueProcessing){
				activity.handleLogInReply(reply);
			}
		}
	}

	/**
	 * Built for each submit with the type, PIN and service; call passes the call object itself to
	 * performValidateIntervention.
	 */
	private class CallPINSubmit extends AsyncServiceOperationRequestCall<LogInReply> {

		private final int verificationType;
		private final String verificationData;
		private final ISessionManagementService service;
		
		public CallPINSubmit(int verificationType, String verificationData, ISessionManagementService service) {
			this.verificationType = verificationType;
			this.verificationData = verificationData;
			this.service = service;
		}
		
		@Override
		public LogInReply call() throws Exception {
			return service.performValidateIntervention(verificationType, verificationData, this);
		}

		@Override
		public Class<LogInReply> getResultClass() {
			return LogInReply.class;
		}

	}
	
	//finish the activity when the error dialog is dismissed
	private class DismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
        	FDSPINSubmitActivity.this.finish();
        }
    }
	
	@Override
	public void onBackPressed(){
		//Back is ignored on this screen
	}
}
