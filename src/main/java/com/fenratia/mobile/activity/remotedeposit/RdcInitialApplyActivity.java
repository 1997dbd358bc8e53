/*
 * Lets the user apply for mobile deposit on a brokerage account, a bank account or both. The
 * intent's mode extra, which defaults to 0, chooses the first message, the checkbox that is
 * preselected and the disclosure set. A box is locked when its account's enrollment status is
 * anything other than NOT_ENROLLED. The apply button is enabled only while at least one box is
 * checked. submitEnrollment turns the boxes into a mode for submitRequest. The two checkbox states
 * are saved with the instance and restored afterwards.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatusType;
import com.fenratia.mobile.widget.AccountSelectionCallback;
import com.fenratia.mobile.widget.Disclosures;

public class RdcInitialApplyActivity extends EnrollmentActivity {

	private static final String CHECKED_BROKERAGE_KEY = "checkedBrokerage";
	private static final String CHECKED_BANK_KEY = "checkedBank";
	@Inject
	private AccountSelectionCallback disclosuresManager;
	private TextView messageText1;
	private TextView messageText2;
	private View dualSelectionGroup;
	private CheckBox brokerageCheckBox;
	private CheckBox bankCheckBox;
	private Button applyButton;
	@Inject
	private PageState depositLimitProvider;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rdc_apply_layout);

		this.bindViews();

		// The inherited mode must be set before populateView switches on it; mode 0 hits the
		// default branch, which changes no message or selection.
		this.mode = this.getIntent().getIntExtra("mode", 0);
		this.setupListeners();

		this.populateView();
	}

	private void bindViews() {
		this.messageText1 = (TextView) this.findViewById(R.id.rdc_apply_message_text1);
		this.messageText2 = (TextView) this.findViewById(R.id.rdc_apply_message_text2);
		this.dualSelectionGroup = this.findViewById(R.id.rdc_apply_dualSelection_group);
		this.brokerageCheckBox = (CheckBox) this.findViewById(R.id.rdc_apply_dualSelection_chk_brokerage);
		this.bankCheckBox = (CheckBox) this.findViewById(R.id.rdc_apply_dualSelection_chk_bank);
		this.applyButton = (Button) this.findViewById(R.id.rdc_apply_btn_apply);
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putBoolean(CHECKED_BROKERAGE_KEY, this.brokerageCheckBox.isChecked());
		savedInstanceState.putBoolean(CHECKED_BANK_KEY, this.bankCheckBox.isChecked());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate, so the restored states override the preselection made in
		// populateView.
		this.brokerageCheckBox.setChecked(savedInstanceState.getBoolean(CHECKED_BROKERAGE_KEY));
		this.bankCheckBox.setChecked(savedInstanceState.getBoolean(CHECKED_BANK_KEY));
	}

	private void setupListeners() {
		this.brokerageCheckBox.setOnCheckedChangeListener(new InitialApplyCheckedListener(this));
		this.bankCheckBox.setOnCheckedChangeListener(new InitialApplyToggleListener(this));
		com.appdynamics.eumagent.runtime.r.a(this.applyButton, new InitialApplyClickListener(this));
	}

	final void updateApplyButton() {
		// Disabled when neither box is checked; setEnabled is called only when the state actually
		// changes.
		if (!this.brokerageCheckBox.isChecked() && !this.bankCheckBox.isChecked()) {
			if (this.applyButton.isEnabled()) {
				this.applyButton.setEnabled(false);
			}
		}
		else if (!this.applyButton.isEnabled()) {
			this.applyButton.setEnabled(true);
		}
	}

	final void submitEnrollment() {
		int mode2;
		// Mode 3 always submits 3. Otherwise both boxes give 1, brokerage alone gives 3 and bank
		// alone gives 2, each also stored in mode; no box submits 3 and leaves mode unchanged. For
		// example, mode 1 with only bank checked submits 2.
		if (this.mode == 3) {
			mode2 = 3;
		}
		else {
			if (this.brokerageCheckBox.isChecked() && this.bankCheckBox.isChecked()) {
				mode2 = 1;
				this.mode = 1;
			}
			else if (this.brokerageCheckBox.isChecked()) {
				mode2 = 3;
				this.mode = 3;
			}
			else if (this.bankCheckBox.isChecked()) {
				mode2 = 2;
				this.mode = 2;
			}
			else {
				mode2 = 3;
			}
		}
		this.submitRequest(mode2);
	}

	private void populateView() {
		Disclosures disclosures = (Disclosures) this.findViewById(R.id.disclosures);
		this.disclosuresManager.bindSelection(disclosures);

		// The second message is filled with the value from depositLimitProvider.getCursor(), and
		// its email addresses are made into links.
		String message2 = this.getString(R.string.rdc_apply_message_text2, this.depositLimitProvider.getCursor());
		this.messageText2.setText(message2);
		Linkify.addLinks(this.messageText2, Linkify.EMAIL_ADDRESSES);

		// Only mode 1 makes the dual selection group visible; modes 2 and 3 instead preselect
		// their single box.
		switch (this.mode) {
			case 1:
				this.onStatusChanged(1);
				this.messageText1.setText(this.getString(R.string.rdc_apply_message_text1_dual));
				this.dualSelectionGroup.setVisibility(View.VISIBLE);
				this.disclosuresManager.onSelectionChanged(R.array.disclosures_ids_mrdc_apply_brokerage, 1);
				break;
			case 2:
				this.onStatusChanged(2);
				this.messageText1.setText(this.getString(R.string.rdc_apply_message_text1_bank));
				this.bankCheckBox.setChecked(true);
				this.disclosuresManager.onSelectionChanged(R.array.disclosures_ids_mrdc_apply_bank, 2);
				break;
			case 3:
				this.onStatusChanged(3);
				this.messageText1.setText(this.getString(R.string.rdc_apply_message_text1_brokerage));
				this.brokerageCheckBox.setChecked(true);
				this.disclosuresManager.onSelectionChanged(R.array.disclosures_ids_mrdc_apply_brokerage_only, 3);
				break;
			default:
				break;
		}

		// Runs after the preselection, so a preselected box stays checked but can no longer be
		// changed.
		if (super.secondaryStatus != EnrollmentStatusType.NOT_ENROLLED) {
			this.bankCheckBox.setEnabled(false);
		}

		if (super.primaryStatus != EnrollmentStatusType.NOT_ENROLLED) {
			this.brokerageCheckBox.setEnabled(false);
		}
	}
}
