/*
 * Shows check-capture instructions laid out by the captureMode and mode fields, then hands a
 * capture mode back to the caller as its result. onCreate binds the views and opens a private
 * preferences file. It then gives listener objects for the cancel, next and done buttons a
 * reference to this activity, and sets visibility and disclosures from the two fields. The
 * package-private methods finishWithCaptureMode, cancel and dismiss set the result and finish.
 * Results from activities started from here arrive in onActivityResult, which either ignores a
 * cancel or forwards the result code and finishes.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.widget.Disclosures;

/**
 * Displays instructions for capturing the check images.
 */
public class RdcCaptureInstructionsActivity extends RdcDepositBaseActivity {

	/**
	 * Key stored as true in every bundle passed to onSaveInstanceState.
	 */
	private static final String LOADED_STATE_KEY = "loaded";

	public static final int REQUEST_CODE_INSTRUCTIONS = 1;
	
	/**
	 * Opened in onCreate before the button listeners are attached, so it is set by the time
	 * saveDontShowPreference can write to it.
	 */
	private SharedPreferences prefs;

	// When set, every result is passed on, including a cancel.
	private boolean resultReceived;

	private LinearLayout btnGroup;
	private LinearLayout doneBtnLayout;
	private View frontGroup;
	private View backGroup;
	private LinearLayout checkboxLayout;
	private CheckBox showInstructionsCheckbox;

	private Button cancelBtn, nextBtn, doneBtn;

	/**
	 * Values 1 to 4 select the layout in configureViews and feed finishWithCaptureMode; any other
	 * value makes no visibility change.
	 */
	@FieldLabel(label = "captureMode")
	private int captureMode;

	/**
	 * Only 2 and 3 configure the disclosures and call onStatusChanged; other values leave the
	 * disclosures view untouched.
	 */
	@FieldLabel(label = "mode")
	private int mode;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rdc_capture_instructions_layout);
		
		bindViews();

		prefs = getSharedPreferences("PREFERENCES_DONT_SHOW_INSTRUCTIONS", MODE_PRIVATE);
		setClickListeners();
		configureViews();

		disableInput();
		setInputEnabled(false);
	}
	
	/**
	 * The item is not examined: every menu item, including home, behaves as back and reports the
	 * event as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onBackPressed();
		return true;
	}

	/**
	 * Returning null means no managed dialog is created for any id.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		return null;
	}

	private void bindViews(){
		btnGroup = (LinearLayout) findViewById(R.id.rdc_capture_instructions_btn_group);
		doneBtnLayout = (LinearLayout) findViewById(R.id.rdc_capture_instructions_done_btn_layout);

		frontGroup = findViewById(R.id.rdc_capture_instructions_group_front);
		backGroup = findViewById(R.id.rdc_capture_instructions_group_back);

		checkboxLayout = (LinearLayout) findViewById(R.id.rdc_capture_instructions_checkbox_layout);
		showInstructionsCheckbox = (CheckBox) findViewById(R.id.rdc_capture_instructions_show_instructions_checkbox);

		cancelBtn = (Button) findViewById(R.id.rdc_capture_instructions_cancel_btn);
		nextBtn = (Button) findViewById(R.id.rdc_capture_instructions_next_btn);
		doneBtn = (Button) findViewById(R.id.rdc_capture_instructions_done_btn);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(LOADED_STATE_KEY, true);
	}

	/**
	 * requestCode is not checked, so any child result is handled the same way. While
	 * resultReceived is false, RESULT_CANCELED is ignored and this screen stays open. Any other
	 * code, e.g. RESULT_OK, is copied without its data Intent and the activity finishes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!resultReceived && resultCode == RESULT_CANCELED) {
			// swallow canceled
		}
		else {
			setResult(resultCode);
			finish();
		}
	}

	private void setClickListeners() {
		nextBtn.setOnClickListener(new InstructionsSecondClickListener(this));
		doneBtn.setOnClickListener(new InstructionsThirdClickListener(this));
		cancelBtn.setOnClickListener(new InstructionsFirstClickListener(this));
	}

	/**
	 * Sets visibility from captureMode and disclosures from mode. E.g. captureMode 3 with mode 2
	 * shows only the front group and the done button, and loads the bank disclosure ids.
	 */
	private void configureViews() {

		Disclosures disclosures = (Disclosures) findViewById(R.id.disclosures);

		// Modes 1 and 2 show both sides with the checkbox; 3 shows the front, 4 the back.
		switch(captureMode){
		case 1:
		case 2:
			checkboxLayout.setVisibility(View.VISIBLE);
			frontGroup.setVisibility(View.VISIBLE);
			backGroup.setVisibility(View.VISIBLE);
			btnGroup.setVisibility(View.VISIBLE);
			break;
		case 3:
			frontGroup.setVisibility(View.VISIBLE);
			doneBtnLayout.setVisibility(View.VISIBLE);
			break;
		case 4:
			backGroup.setVisibility(View.VISIBLE);
			doneBtnLayout.setVisibility(View.VISIBLE);
			break;
		}

		// 2 is a bank account, 3 a brokerage account
		switch (mode) {
		case 2:
			// Disclosure ids come from a per-account-type int-array resource; the same number goes
			// to setAccountType and onStatusChanged.
			int[] bankIds = getResources().getIntArray(R.array.disclosures_ids_mrdc_cameraInstructions_bank);
			disclosures.setAccountType(2);
			disclosures.setIdList(bankIds);
			onStatusChanged(2);
			break;
		case 3:
			int[] brokerageIds = getResources().getIntArray(R.array.disclosures_ids_mrdc_cameraInstructions_brokerage);
			disclosures.setAccountType(3);
			disclosures.setIdList(brokerageIds);
			onStatusChanged(3);
			break;
		}
	}

	/**
	 * Writes only when the checkbox is checked, storing true under the _ON key. An unchecked box
	 * leaves any earlier stored value in place. commit() writes synchronously, before
	 * finishWithCaptureMode finishes the activity.
	 */
	private void saveDontShowPreference() { 
		final boolean showInstructions = showInstructionsCheckbox.isChecked(); 

		if(showInstructions){
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("PREFERENCES_DONT_SHOW_INSTRUCTIONS_ON", showInstructions);
			edit.commit();
		}
	}


	/**
	 * Maps the two-sided modes to the side to capture next: 1 becomes 3 and 2 becomes 4, while 3,
	 * 4 and any other value pass through unchanged. E.g. captureMode 2 returns RESULT_OK with a
	 * captureMode extra of 4.
	 */
	final void finishWithCaptureMode() {
		int mode = captureMode;

		// Continue with the front (3) or back (4) capture.
		if(captureMode == 1){
			mode = 3;
		}
		else if(captureMode == 2){
			mode = 4;
		}

		// Save the "don't show" preference
		saveDontShowPreference();

		final Intent intent = new Intent();
		intent.putExtra("captureMode", mode);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Returns RESULT_CANCELED with no data. dismiss below finishes without calling setResult, so
	 * the caller receives whatever result was set earlier, RESULT_CANCELED by default.
	 */
	final void cancel() {
		setResult(RESULT_CANCELED);
		finish();
	}

	final void dismiss() {
		finish();
	}

	@Override
	public CharSequence getHeaderTitle() {
		return getResources().getString(R.string.rdc_capture_instructions_central_title);
	}
}
