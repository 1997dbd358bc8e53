/*
 * Shows an intro screen for confirming by account position and, on Continue, opens
 * FDSPositionSubmitActivity with the SecurityIntervention this activity was given. Whatever result
 * that screen returns is passed straight up to this activity's caller, and this activity closes
 * with it. Back instead returns RESULT_CANCELED with a submitTried flag.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

import schwab.mobile.session.sessionmanagementservice.SecurityIntervention;

/**
 * Activity for authenticating FDS account
 *
 */
public class FDSAccountActivity extends BaseActivity {
	private static final int POSITION_SUBMIT_REQUEST = 0;
	/**
	 * Read from the launching intent in onCreate and handed on unchanged to the next screen.
	 */
	SecurityIntervention fds;
	
	private boolean submitTried;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    enableOptionsMenu = false;
	    
	    fds = (SecurityIntervention) getIntent().getSerializableExtra("SecurityIntervention");
	    submitTried = false;
	    setUpUI();
	    setUpListeners();
    }
	
	private void setUpUI(){
		setContentView(R.layout.view_login_fds_account_intro_layout);
	}
	
	private void setUpListeners(){
		Button btnContinue = (Button)findViewById(R.id.btn_continue);
		btnContinue.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				onContinueClick();
			}
		});
	}
	

	private void goBack(){
		// Reuses the launching intent as the result data, adding the submitTried extra that
		// FDSActivity reads from every child result.
		Intent intent = getIntent();
		intent.putExtra("submitTried", submitTried);
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}
	
	private void onContinueClick(){
		Intent intent = new Intent(this, FDSPositionSubmitActivity.class);
		Bundle extras = new Bundle();
		extras.putSerializable("SecurityIntervention", fds);
	    intent.putExtras(extras);
		startActivityForResult(intent, POSITION_SUBMIT_REQUEST);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only results of the position submit request are relayed; the same resultCode and data go
		// back to the caller.
		if (requestCode == POSITION_SUBMIT_REQUEST) {
			setResult(resultCode, data);
			finish();
		}		
	}
	
	@Override
	public void onBackPressed(){
		goBack();
	}

}
