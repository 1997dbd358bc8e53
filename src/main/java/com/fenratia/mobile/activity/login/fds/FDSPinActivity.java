/*
 * Shows the PIN intro screen and, on Continue, opens FDSPINSubmitActivity. The result of that
 * screen, whether success or an error code, goes unchanged to this activity's caller, and this
 * activity finishes with it. Back returns RESULT_CANCELED with the launching intent and a
 * submitTried flag.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

/**
 * Activity introducing FDS PIN authentication
 *
 */
public class FDSPinActivity extends BaseActivity {
	private static final int PIN_SUBMIT_REQUEST_CODE = 0;
	
	private boolean submitTried;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    enableOptionsMenu = false;
	    
	    submitTried = false;
	    setUpUI();
	    setUpListeners();
    }
	
	private void setUpUI(){
		setContentView(R.layout.view_login_fds_pin_intro_layout);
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
	
	private void onContinueClick(){
		Intent intent = new Intent(this, FDSPINSubmitActivity.class);
		startActivityForResult(intent, PIN_SUBMIT_REQUEST_CODE);
	}
	
	private void goBack(){
		// The launching intent is reused as result data so that FDSActivity finds the submitTried
		// extra it reads.
		Intent intent = getIntent();
		intent.putExtra("submitTried", submitTried);
		setResult(Activity.RESULT_CANCELED, intent);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Relays only results of the PIN submit request; the extras from FDSPINSubmitActivity stay
		// in data untouched.
		if (requestCode == PIN_SUBMIT_REQUEST_CODE) {
			setResult(resultCode, data);
			finish();
		}		
	}
	
	@Override
	public void onBackPressed(){
		goBack();
	}

}
