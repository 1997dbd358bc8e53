/*
 * Lists the positions from the SecurityIntervention in the launching intent as single-choice rows,
 * and sends the chosen row's label to the session management service. onCreate reads the
 * intervention, disables submit, then builds one row per CustomerAsset. A row click checks only
 * that row's button and stores its text, which enables submit. submit runs AsyncPositionSubmit,
 * which shows a progress dialog first; a usable reply goes back to the caller as RESULT_OK
 * together with submitTried. When handleReplyError runs, it shows a dialog whose dismissal
 * finishes the activity, and sets the error code as the result. The checked index and the enabled
 * flag are carried across recreation in the saved-state bundle, and the running task is handed
 * back through the async-operation map.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.fenratia.mobile.service.session.ISessionManagementService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.session.sessionmanagementservice.CustomerAsset;
import schwab.mobile.session.sessionmanagementservice.LogInReply;
import schwab.mobile.session.sessionmanagementservice.SecurityIntervention;

/**
 * FDS supporting class for submitting the position verification
 * @see com.fenratia.mobile.activity.BaseActivity
 */
public class FDSPositionSubmitActivity extends BaseActivity{
	
	//State Keys
	private static final String SAVEKEY_SUBMITENABLED = "SAVEKEY_SUBMITENABLED";
	/**
	 * Holds the index of the checked radio button in btnList, or -1 when none is checked, as
	 * getBtnPos returns it.
	 */
	private static final String SAVEKEY_BTNENABLED = "SAVEKEY_BTNENABLED";
		
	/**
	 * Compared case-insensitively against each asset symbol; any symbol containing it is shown as
	 * the localized "none" choice and its description row is hidden.
	 */
	private static final String NAME_NONE = "NONE";
	
	// Task Reference Variables
	private static final int TASKTAG_PositionSUBMIT = 1;
	
	
	//Value to verify
	private SecurityIntervention fds;
	
	/**
	 * Assets in display order; btnList gets one button per asset in this same order, so the two
	 * share indexes.
	 */
	private CustomerAsset[] positions;
	
	/**
	 * Set true when a submission is started, then returned to the caller in the result extras.
	 */
	private boolean submitTried;
	
	//Using an ArrayList of references to the buttons allows us to use all the Array operations to enforce Radio mode behavior
	ArrayList<RadioButton> btnList;
	
	/**
	 * onCreate uses this right after setContentView, so it must already be bound to the layout's
	 * submit button by then.
	 */
	@InjectView(R.id.fds_position_section_btn_submit)
	private Button submitBtn;
	
	/**
	 * Mirrors the submit button's enabled state; submit() does nothing while it is false.
	 */
	private boolean submitEnabled;
	
	/**
	 * Text of the chosen radio button, which is either the asset symbol or the localized none
	 * label; sent as the validation data.
	 */
	private String verificationData;
	
	/**
	 * At most one dialog is kept; showPositionSubmitDialog dismisses the old one before it makes a
	 * new one.
	 */
	private ProgressDialog progressBar;
	
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		// Only one task is tracked, so capacity 1 is enough; the stored value is null when no
		// submit has run yet.
		Map<Integer, IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(1);
		asyncServiceOperations.put(TASKTAG_PositionSUBMIT, task);
		return asyncServiceOperations;
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations){
			switch (operation.getKey()) {
			case TASKTAG_PositionSUBMIT:
				// Restores the task reference so that submit() can still see whether a call is
				// running after recreation.
				task = (AsyncPositionSubmit)operation.getValue();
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
	    
	    this.setContentView(R.layout.view_login_fds_account_positions_select);
	    
	    // The launching intent must carry this extra; without it fds is null and the next line
	    // throws.
	    fds = (SecurityIntervention)this.getIntent().getSerializableExtra("SecurityIntervention");
	    
	    this.positions = fds.getPositions();
	    
	    // Must exist before populatePositionList fills it; onRestoreInstanceState runs after
	    // onCreate, so the saved index can be looked up in the filled list.
	    btnList = new ArrayList<RadioButton>();
	    
	    // Disables submit before any rows exist, so nothing can be sent until a row is chosen.
	    setInitialState();
	    populatePositionList();
	    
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
		// Stores -1 when nothing is checked; restoreSavedState skips the selection step for that
		// value.
		savedInstanceState.putInt(SAVEKEY_BTNENABLED, this.getBtnPos());
	}
	
	
	protected void onRestoreInstanceState(Bundle savedInstanceState){
		super.onRestoreInstanceState(savedInstanceState);
		this.restoreSavedState(savedInstanceState);
	}
	
	private void restoreSavedState(Bundle savedInstanceState) {
		int index = savedInstanceState.getInt(SAVEKEY_BTNENABLED);
		if (index >= 0){
			// The list is rebuilt from the same positions in onCreate, so the saved index points
			// to the same asset's button.
			RadioButton btn = btnList.get(index);
			btn.setChecked(true);
			String value = btn.getText().toString();
			// This also sets submitEnabled to true; the saved flag read below then overwrites it.
			this.setVerificationData(value);
		}
		submitEnabled = savedInstanceState.getBoolean(SAVEKEY_SUBMITENABLED);
		submitBtn.setEnabled(submitEnabled);
	}
	
	private void setInitialState(){
		submitTried = false;
		submitEnabled = false;
		submitBtn.setEnabled(submitEnabled);
	}
	
	
	private void populatePositionList(){
		LinearLayout section = (LinearLayout)this.findViewById(R.id.fds_positions_section);
		for (CustomerAsset asset : this.positions){
			String sym = asset.getAssetSymbol();
			String name = asset.getAssetName();
			
			// Inflated with no parent and added to the section further down.
			LinearLayout row = (LinearLayout)this.getLayoutInflater().inflate(R.layout.widget_fds_position_select_row, null);
			RadioButton btn = (RadioButton)row.findViewById(R.id.fds_select_row_radioButton);
			TextView tv = (TextView)row.findViewById(R.id.fds_select_row_desc);
			
			// For example, the symbols "none" and "NoneFund" both match and are shown with the
			// localized label.
			if (sym.toLowerCase().contains(NAME_NONE.toLowerCase())){
				sym = this.getString(R.string.fds_position_select_none);
				tv.setVisibility(View.GONE);
			}
			
			
			// Added in asset order so that indexes match positions and the saved index.
			btnList.add(btn);
			
			btn.setText(sym);
			// The asset name is rendered as HTML, so markup in the name is shown formatted.
			tv.setText(Html.fromHtml(name));
			
			row.setOnClickListener(new RowClickListener());
			// Lets the shared RowClickListener find the row's button from the clicked view.
			row.setTag(btn);
			
			section.addView(row);
			
			// Adds a separator after every row; the last one is removed after the loop.
			this.getLayoutInflater().inflate(R.layout.widget_common_itemseparator, section, true);
		}
		
		int lastindex = section.getChildCount() - 1;
		// Removes the trailing separator so the list does not end with a divider.
		section.removeViewAt(lastindex);
	}
	
	
	private int getBtnPos(){
		int pos = -1;
		for (RadioButton btn : btnList){
			if (btn.isChecked()){
				// If several buttons were checked, the last one wins; for example, only the third
				// checked gives 2.
				pos = btnList.indexOf(btn);
			}
		}
		return pos;
	}
	
	
	
	//**************
	// '' Button Clicks
	//**************
	public void onSubmitClick(View v){
		this.submit();
	}
	
	
	
	
	
	//**************
	// '' Submittal
	//**************
	
	private boolean submit(){
		
		// Returns false without sending anything while no row has been chosen.
		if (!submitEnabled) return false;
		
		submitTried = true;
		
		// Validation type 1 goes with the chosen label; the telephone step sends 2 instead.
		int type = 1;
		String data = verificationData;
		ISessionManagementService service = this.getInstance(ISessionManagementService.class);
		CallPositionSubmit call = new CallPositionSubmit(type, data, service);
		
		// A new call starts only when no task exists or the previous one has finished; a tap
		// during a running call still returns true but sends nothing.
		if (task == null || task.isFinished()){
			task = this.executeAsync(new AsyncPositionSubmit(this, logger), call);
		}
		
		return true;
	}
	
	private void setVerificationData(String value){
		this.verificationData = value;
		this.submitEnabled = true;
		this.submitBtn.setEnabled(submitEnabled);
	}
	
	
	
	
	//*******************************
	// '' Async Service Support Classes
	//*******************************
	
	 protected void showPositionSubmitDialog(){
		 // Dismisses any earlier dialog so only one is on screen.
		 dismissProgressBar();
		 progressBar = this.createProgressDialog(null, null);
		 progressBar.setMessage(this.getString(R.string.fds_authentication));
		 progressBar.show();
	 }
	 
	 protected void dismissProgressBar(){
		 if (progressBar != null) progressBar.dismiss();
	 }
	 
	 private void handlePositionSubmitReply(LogInReply reply){
		 // Reuses the launching intent, so the result carries its original extras plus the reply
		 // and flag.
		 Intent i = this.getIntent();
		 Bundle data = new Bundle();
		 data.putSerializable("reply", reply);
		 data.putBoolean("submitTried", this.submitTried);
		 i.putExtras(data);
		 this.setResult(RESULT_OK, i);
		 this.finish();
	 }
	 
	 @Override
	 public boolean handleReplyError(Reply reply){
		 DismissListener dismissListener = new DismissListener();
		 // The DismissListener finishes the activity once this dialog closes.
		 this.createReplyErrorDialog(reply.getError(), dismissListener).show();
		 // The error code becomes the result code, so the caller can tell it apart from RESULT_OK.
		 this.setResult(reply.getError().getCode(), this.getIntent());
		 return false;
	 }
	
	
	 /**********************************************************************/
	 
	 public static class AsyncPositionSubmit extends AsyncServiceOperation<AsyncServiceOperationCall<LogInReply>, LogInReply> {

		 public AsyncPositionSubmit(FDSPositionSubmitActivity context, ILogger logger) {
			 super(context, logger);
		 }
		 
		
		 @Override
		 protected void onContextPreExecute(IBaseActivity context) {
			 FDSPositionSubmitActivity c = (FDSPositionSubmitActivity)context;
			 // Runs before the service call, so the progress dialog is up while the request is in
			 // flight.
			 c.showPositionSubmitDialog();
		 }
		 
		 @Override
		 protected void handleContextServiceReply(IBaseActivity context, LogInReply reply, boolean continueProcessing) {
			 FDSPositionSubmitActivity c = (FDSPositionSubmitActivity)context;
			 // The dialog is dismissed for every reply; only a non-null reply with
			 // continueProcessing set moves on to the result.
			 c.dismissProgressBar();		 
			 if (reply != null && continueProcessing) {
				 c.handlePositionSubmitReply(reply);
			 }
		 }
		 
	 }
	
	
	
	 /**********************************************************************/
	
	 
	 private class CallPositionSubmit extends AsyncServiceOperationRequestCall<LogInReply>{

		 private final int type;
		 private final String data;
		 private final ISessionManagementService service;
		 
		 public CallPositionSubmit(int type, String data, ISessionManagementService service) {
			 this.type = type;
			 this.data = data;
			 this.service = service;
		 }
		 
		@Override
		public LogInReply call() throws Exception {
			// Passes this call object as the third argument along with the type and data.
			return service.performValidateIntervention(type, data, this);
		}

		@Override
		public Class<LogInReply> getResultClass() {
			return LogInReply.class;
		}
		
	 }
	 
	 
	 
	 
	 /**********************************************************************/
	 
	 /**
	  * Disables the back button.
	  */
	@Override
	public void onBackPressed() {}
	
	 
	 
	/**********************************************************************/ 
	
	public class RowClickListener implements View.OnClickListener {
		 /**
		  * Unchecks every button and then checks the clicked row's button, so the separate rows
		  * act as one radio group.
		  */
		 public void onClick(View v){
			 
			 for (RadioButton btn : btnList){
				 btn.setChecked(false);
			 }
			 
			 // The tag was set to the row's button in populatePositionList.
			 RadioButton btn = (RadioButton)v.getTag();
			 btn.setChecked(true);
			 
			submitBtn.setEnabled(true);
			 String data = btn.getText().toString();
			 // Stores the button text and enables submit through the shared setter.
			 setVerificationData(data);
		 }
	 }
	 
	 private class DismissListener implements DialogInterface.OnDismissListener{
		 public void onDismiss(DialogInterface d){
			 // Closes the screen once the error dialog is dismissed; the result code was already
			 // set in handleReplyError.
			 FDSPositionSubmitActivity.this.finish();
		 }
	 }
	 
	 /**
	  * Null until the first submit, unless restoreAsyncServiceOperations restored it.
	  */
	 AsyncPositionSubmit task;
	
}
