/*
 * Intro screen of the telephone verification. Continue opens FDSTelephoneStepOneActivity with the
 * same SecurityIntervention and waits for its result. Any result for that request is passed on
 * unchanged to this activity's caller, and this activity then finishes. Back returns
 * RESULT_CANCELED with submitTried in the launching intent; nothing here sets that flag, so it is
 * always false.
 */
package com.fenratia.mobile.activity.login.fds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;

import schwab.mobile.session.sessionmanagementservice.SecurityIntervention;

public class FDSTelephoneActivity extends BaseActivity {
	
	/**
	 * Request code matched in onActivityResult to pick out the step-one result.
	 */
	private static final int FDS_TELEPHONE_SUBMIT_REQUEST = 0;
	private boolean submitTried;
	SecurityIntervention fds;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
	    // Disable options menu.
	    this.enableOptionsMenu = false;
	    
	    fds = (SecurityIntervention)this.getIntent().getSerializableExtra("SecurityIntervention");
	    submitTried = false;
		setUpUI();
		setUpListeners();
	}
	
	
	private void setUpUI(){
		this.setContentView(R.layout.view_login_fds_telephone_intro_layout);
	}
	
	private void setUpListeners(){
		Button btnContinue = (Button) this.findViewById(R.id.btn_continue);
		btnContinue.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				FDSTelephoneActivity.this.onContinueClick();
			}
			
		});
	}
	
	private void goBack(){
		Intent i = this.getIntent();
		i.putExtra("submitTried", submitTried);
		this.setResult(RESULT_CANCELED, i);
		finish();
	}
	
	
	
	//*********************
	// '' Button Actions
	//*********************
	
	private void onContinueClick(){
		Intent i = new Intent(this, FDSTelephoneStepOneActivity.class);
		Bundle b = new Bundle();
		b.putSerializable("SecurityIntervention", fds);
		i.putExtras(b);
		this.startActivityForResult(i, FDS_TELEPHONE_SUBMIT_REQUEST);
	}
	
	
	//*******************
	// '' Activity Results
	//*******************
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		
		if (requestCode == FDS_TELEPHONE_SUBMIT_REQUEST){
			// Forwards step one's result code and data as this activity's own result.
			setResult(resultCode, data);
			this.finish();
		}
		
	}
	
	
	//********************
	// '' User Actions
	//********************
	
	@Override
	public void onBackPressed() {
		goBack();
	}
	
}
