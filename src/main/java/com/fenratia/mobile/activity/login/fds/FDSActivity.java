/*
 * Shows the choice of verification methods for a security intervention and acts as the hub for
 * them. The account and telephone rows open FDSAccountActivity and FDSTelephoneActivity with the
 * SecurityIntervention from the launching intent, and the PIN row opens FDSPinActivity with no
 * extras. Each child's result comes back through onActivityResult. RESULT_OK ends this screen with
 * RESULT_OK and the child's data, RESULT_CANCELED rebuilds the choice screen, and code 2100 is
 * passed up unchanged. Back shows a confirmation dialog whose visibility survives recreation
 * through the saved instance state.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.widget.ClickableSection;

import schwab.mobile.session.sessionmanagementservice.SecurityIntervention;

/**
 * Activity for FDS verification
 *
 */
public class FDSActivity extends BaseActivity {
	/**
	 * Bundle key for whether the confirmation dialog was showing when state was saved.
	 */
	private static final String SAVEKEY_SHOWDIALOG = "SAVEKEY_SHOWDIALOG";

	/**
	 * Request codes for the three child screens; onActivityResult branches only on resultCode, so
	 * these values are not read back.
	 */
	private static final int PIN_REQUEST = 0;
	private static final int ACCOUNT_REQUEST = 1;
	private static final int TELEPHONE_REQUEST = 2;
	private AlertDialog dialog;
	private SecurityIntervention fds;
	
	boolean submitTried;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    enableOptionsMenu = false;
	    
	    fds = (SecurityIntervention) getIntent().getSerializableExtra("SecurityIntervention");
	    submitTried = false;
	    setUpUI();
	    
	}

	
	/**
	 * Runs from onCreate and again after a child cancels, each time inflating the layout afresh
	 * and reattaching the click listeners.
	 */
	private void setUpUI() {
		
		setContentView(R.layout.activity_login_fds_layout);
		
		TextView instructions = (TextView)findViewById(R.id.instructions);
		instructions.setText(R.string.login_fds_instructions);
		
		ClickableSection account = (ClickableSection) findViewById(R.id.authenticate_account);
		ClickableSection telephone = (ClickableSection) findViewById(R.id.authenticate_telephone);
		ClickableSection pin = (ClickableSection) findViewById(R.id.authenticate_pin);
		
		// A row is hidden when the intervention carries no positions or no phone numbers; the PIN
		// row is always left visible.
		if (fds.getPositions() == null){
			account.setVisibility(View.GONE);		
			findViewById(R.id.seperator_account).setVisibility(View.GONE);
		}
			
		
		if (fds.getPhoneNumbers() == null){
			telephone.setVisibility(View.GONE);	
			findViewById(R.id.seperator_telephone).setVisibility(View.GONE);
		}
			
		
		
		
		account.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FDSActivity.this, FDSAccountActivity.class);
				Bundle extras = new Bundle();
				extras.putSerializable("SecurityIntervention", fds);
			    intent.putExtras(extras);
				startActivityForResult(intent, ACCOUNT_REQUEST);
			}			
		});
		
		telephone.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FDSActivity.this, FDSTelephoneActivity.class);
				Bundle extras = new Bundle();
				extras.putSerializable("SecurityIntervention", fds);
			    intent.putExtras(extras);
				startActivityForResult(intent, TELEPHONE_REQUEST);

			}			
		});
		
		pin.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FDSActivity.this, FDSPinActivity.class);
				startActivityForResult(intent, PIN_REQUEST);

			}			
		});
		
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		SaveState(outState);
	}
	
	private void SaveState(Bundle outState){
		// Stores false when no dialog was ever created, so a restore then shows nothing.
		outState.putBoolean(SAVEKEY_SHOWDIALOG, dialog != null && dialog.isShowing());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		RestoreState(savedInstanceState);
	}
	
	private void RestoreState(Bundle savedInstanceState){
		// A new dialog is built rather than the old one reused, since the saved state keeps only
		// the flag.
		boolean dialogVisible = savedInstanceState.getBoolean(SAVEKEY_SHOWDIALOG); 
		if(dialogVisible){
			showDialog();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Children put submitTried into their result intent; false is used when the extra is
		// absent.
		submitTried = data.getBooleanExtra("submitTried", false);
		
		// Any resultCode not listed here leaves this screen open with its current views.
		switch(resultCode){
		// FDSAccountActivity.RESULT_CANCELED is the inherited Activity constant, so this case
		// matches cancels from every child.
		case FDSAccountActivity.RESULT_CANCELED:
			setUpUI();		
			return;
			
		case Activity.RESULT_OK:
			continueLogIn(data);
			return;
		
		// disconnected from client
		case 2100:
			setResult(resultCode, data);
			finish();
			return;
			
		}
		
	}
	
	private AlertDialog createDialog(){
		AlertDialog dialog = createConfirmDialog(
				R.string.fds_text_returnToLogInQuestion,
				R.string.fds_text_cancelConsequences,
				R.string.login_fds_landing_returnToLogin,
				R.string.btn_cancel,
				new IBaseActivity.OnConfirmListener() {

					@Override
					public void onConfirm(DialogInterface dialog) {
						confirmClick();

					}

					@Override
					public void onDeny(DialogInterface dialog) {
						cancelClick();

					}
				});
		return dialog;
	}
	
	private void showDialog(){
		dialog = createDialog();
		dialog.show();
	}
	
	private void returnToLogIn(Intent intent){
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}
	
	public void continueLogIn(Intent intent){
		setResult(Activity.RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Confirming in the dialog dismisses it and ends this screen with RESULT_CANCELED, using the
	 * launching intent as the result data.
	 */
	private void confirmClick(){
		if(dialog != null)
			dialog.dismiss();
		Intent intent = getIntent();
		returnToLogIn(intent);
	}
	
	/**
	 * Denying only dismisses the dialog, leaving the user on the choice screen.
	 */
	private void cancelClick(){
		if(dialog != null)
			dialog.dismiss();
		
	}
	
	@Override
	public void onBackPressed(){
		// Back never finishes directly; leaving goes through the dialog's confirm action.
		showDialog();
	}

}
