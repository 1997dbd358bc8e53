package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.state.PageState;
import com.fenratia.mobile.retail.remotedeposit.model.AccountDetails;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.retail.remotedeposit.model.EnrollmentStatusType;

import org.apache.commons.lang.ArrayUtils;

/**
 * Activity class for the RDC Select Entity flow
 */
public class RdcSelectEntityActivity extends RdcDepositBaseActivity {

	private static final int REQUEST_TERMS = 1,
	                         REQUEST_APPLY = 2;

	// Input fields
	@FieldLabel(label="enrollmentStatusReply")protected DepositEnrollment 					enrollmentStatusReply;
	protected EnrollmentStatusType							brokerageStatus,
	                                        				bankStatus;

	private boolean							brokerageRequested,
	                                        bankRequested;

	// Models
	@Inject
	private PageState 					userSession;
	
	// Widgets
	private Button 							brokerageButton,
	                                        bankButton;
	private TextView 						brokerageHeaderView,
	                                        bankHeaderView,
	                                        brokerageErrorView,
	                                        bankErrorView;
	private View brokerageGroup,
	             bankGroup,
	             brokerageHeaderGroup,
	             bankHeaderGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rdc_selectentity_layout);
		bindViews();

		// Both enrollment status objects must be non-null. Their statuses are read once here and
		// used by the visibility and click logic below.
		brokerageStatus = enrollmentStatusReply.getBrokerageEnrollmentStatus().getStatus();
		bankStatus = enrollmentStatusReply.getBankEnrollmentStatus().getStatus();

		bindButtonListeners();
		applyStatusVisibility();
	}

	private void bindViews() {
		brokerageHeaderView = (TextView) findViewById(R.id.rdc_selectEntity_header_brokerage);
		bankHeaderView = (TextView) findViewById(R.id.rdc_selectEntity_header_bank);

		brokerageErrorView = (TextView) findViewById(R.id.rdc_selectEntity_brokerage_error_label);
		bankErrorView = (TextView) findViewById(R.id.rdc_selectEntity_bank_error_label);

		brokerageGroup = findViewById(R.id.rdc_selectEntity_brokerage_group);
		bankGroup = findViewById(R.id.rdc_selectEntity_bank_group);

		brokerageHeaderGroup = findViewById(R.id.rdc_selectEntity_apply_brokerage_header_group);
		bankHeaderGroup = findViewById(R.id.rdc_selectEntity_apply_bank_header_group);

		brokerageButton = (Button) findViewById(R.id.rdc_selectEntity_brokerage_btn);
		bankButton = (Button) findViewById(R.id.rdc_selectEntity_bank_btn);
	}

	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {

		// A terms result of RESULT_CMS_UNAVAILABLE is passed straight to the caller. Any other result except
		// RESULT_CANCELED must carry data with a "mode" extra. Setting the requested flag makes
		// the next tap on that button skip the terms screen.
		if (reqCode == REQUEST_TERMS) {
			if (resCode == RdcConstants.RESULT_CMS_UNAVAILABLE) {
				setResult(resCode, data);
				finish();
				return;
			}

			if (resCode != Activity.RESULT_CANCELED) {
				switch (data.getIntExtra("mode", 0)) {
					case 2: // bank
						bankRequested = true;
						openBankHome();
						break;

					case 3: // brokerage
						brokerageRequested = true;
						openBrokerageHome();
						break;
				}
			}

		} else if (resCode == Activity.RESULT_OK) {

			setResult(resCode, data);
			finish();
		}
	}

	/**
	 * Shows the appropriate section based on status
	 */
	private void applyStatusVisibility() {
		// Brokerage check
		if (brokerageStatus == EnrollmentStatusType.NOT_ELIGIBLE) {
			showBrokerageError(R.string.rdc_selectEntity_error_notEligible_brokerage);
		} 
		else if (brokerageStatus == null || brokerageStatus == EnrollmentStatusType.NOT_ENROLLED) {
			brokerageHeaderGroup.setVisibility(View.VISIBLE);
		} 
		else if (brokerageStatus == EnrollmentStatusType.PENDING) {
			// The pending message is formatted with userSession.getCursor() as its argument.
			showBrokerageError(R.string.rdc_selectEntity_error_pending, userSession.getCursor());
		} 
		else if (brokerageStatus == EnrollmentStatusType.ENROLLED) {
			brokerageHeaderView.setVisibility(View.VISIBLE);
		} 
		else if (brokerageStatus == EnrollmentStatusType.DECLINED) {
			showBrokerageError(R.string.rdc_selectEntity_error_declined);
		} 
		else if (brokerageStatus == EnrollmentStatusType.DEACTIVED) {
			showBrokerageError(R.string.rdc_selectEntity_error_deactivated);
		}
		
		// Bank check
		if (bankStatus == EnrollmentStatusType.NOT_ELIGIBLE) {
			showBankError(R.string.rdc_selectEntity_error_notEligible_bank);
		} 
		else if (bankStatus == null || bankStatus == EnrollmentStatusType.NOT_ENROLLED) {
			bankHeaderGroup.setVisibility(View.VISIBLE);
		} 
		else if (bankStatus == EnrollmentStatusType.PENDING) {
			showBankError(R.string.rdc_selectEntity_error_pending, userSession.getCursor());
		} 
		else if (bankStatus == EnrollmentStatusType.ENROLLED) {
			// ArrayUtils.isEmpty is true for null or empty, so an enrolled bank client without
			// deposit accounts is shown as not eligible and the bank button is disabled.
			if (ArrayUtils.isEmpty(enrollmentStatusReply.getBankDepositAccountList())) {
				// No bank deposit accounts for the client. Disable bank functionality
				showBankError(R.string.rdc_selectEntity_error_notEligible_bank);
			} else {
				bankHeaderView.setVisibility(View.VISIBLE);
			}
		} 
		else if (bankStatus == EnrollmentStatusType.DECLINED) {
			showBankError(R.string.rdc_selectEntity_error_declined);
		} 
		else if (bankStatus == EnrollmentStatusType.DEACTIVED) {
			showBankError(R.string.rdc_selectEntity_error_deactivated);
		}
	}

	/**
	 * Configures the view to display a message on why the
	 * brokerage is not available
	 * @param messageResId - The resource ID for the message
	 * @param messageParams - optional parameters for the formatted string
	 */
	private void showBrokerageError(int messageResId, Object...messageParams) {
		brokerageGroup.setBackgroundResource(R.drawable.common_background_error);
		showErrorText(brokerageErrorView, messageResId, messageParams);
		// With the button disabled, its click handler does not run for these statuses.
		brokerageButton.setEnabled(false);
	}

	/**
	 * Grays out the Bank option and displays a message on why the bank
	 * is not available			
	 * 
	 * @param messageResId - The resource ID for the message
	 * @param messageParams - optional parameters for the formatted string
	 */
	private void showBankError(int messageResId, Object...messageParams) {
		bankGroup.setBackgroundResource(R.drawable.common_background_error);
		showErrorText(bankErrorView, messageResId, messageParams);
		bankButton.setEnabled(false);
	}

	/**
	 * Binds the text of the specified TextView to the specified string
	 * with optional parameters
	 * 
	 * @param view - The TextView to bind to
	 * @param resId - The resource ID of the string
	 * @param params - Any parameters used in the fomatted string
	 */
	private void showErrorText(TextView view, int resId, Object...params) {
		// getString with format arguments always runs the string through String.format, even with
		// no params, so a literal "%" in the resource must be escaped.
		view.setText(getString(resId, params));
		view.setVisibility(View.VISIBLE);
	}

	private void bindButtonListeners() {
		brokerageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBrokerageSelected();
			}
		});

		bankButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBankSelected();
			}
		});
	}

	final void onBrokerageSelected() {
		// Not enrolled
		if (brokerageStatus == null || brokerageStatus == EnrollmentStatusType.NOT_ENROLLED) {
			startApplyActivity(3);
		} 
		// Enrolled
		else if (brokerageStatus == EnrollmentStatusType.ENROLLED) {
			// The terms screen is skipped when the terms status is already true, or when a terms
			// result for brokerage has already come back in onActivityResult.
			if (!enrollmentStatusReply.getBrokerageTermsStatus().getAccepted() && !brokerageRequested) {
				startTermsActivity(3);
			} 
			else {
				openBrokerageHome();
			}
		}
	}

	final void onBankSelected() {
		// Not enrolled
		if (bankStatus == null || bankStatus == EnrollmentStatusType.NOT_ENROLLED) {
			startApplyActivity(2);
		} 
		// Enrolled
		else if (bankStatus == EnrollmentStatusType.ENROLLED) {
			if (!enrollmentStatusReply.getBankTermsStatus().getAccepted() && !bankRequested) {
				startTermsActivity(2);
			} else {
				openBankHome();
			}
		}
	}

	/**
	 * Starts the brokerage home screen
	 */
	private void openBrokerageHome() {
		// Start home screen
		startHomeActivity(3);
	}

	/**
	 * Starts the bank home screen
	 */
	private void openBankHome() {
		AccountDetails[] accts = enrollmentStatusReply.getBankDepositAccountList();

		// The account list is checked again here because the terms result path reaches this method
		// directly. With no accounts, this screen finishes with RESULT_OK, message id 7 and mode
		// 2.
		if (accts == null || accts.length == 0) {
			// No bank deposit accounts found - error
			finishWithMessage(7, 2);
		} else {
			// Start bank home screen
			startHomeActivity(2);
		}
	}

	/**
	 * Starts the apply activity
	 * @param mode - The mode passed in via intent
	 */
	private void startApplyActivity(int mode) {
		Intent intent = new Intent(RdcSelectEntityActivity.this, RdcInitialApplyActivity.class);
		intent.putExtra("mode", mode);
		intent.putExtra("enrollmentStatusReply", enrollmentStatusReply);
		// This request's RESULT_OK is handled by the else branch of onActivityResult.
		startActivityForResult(intent, REQUEST_APPLY);
	}

	/**
	 * Starts the home activity
	 */
	private void startHomeActivity(int mode) {
		Intent intent = new Intent(RdcSelectEntityActivity.this, RdcHomeActivity.class);
		intent.putExtra("mode", mode);
		intent.putExtra("enrollmentStatusReply", enrollmentStatusReply);
		intent.putExtra("anotherDeposit", false);
		// The home screen is started without asking for a result, so its outcome never reaches
		// onActivityResult.
		startActivity(intent);
	}

	/**
	 * Sets the result message and mode, and finishes the activity
	 * @param messageId - The message ID for the result
	 */
	private void finishWithMessage(int messageId, int mode) {
		Intent intent = new Intent();
		intent.putExtra("messageId", messageId);
		intent.putExtra("mode", mode);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * Starts the terms and conditions activity
	 */
	private void startTermsActivity(int mode) {
		Intent intent = new Intent(RdcSelectEntityActivity.this, RdcTermsAndConditionsActivity.class);
		intent.putExtra("enrollmentStatusReply", enrollmentStatusReply);
		intent.putExtra("mode", mode);
		startActivityForResult(intent, REQUEST_TERMS);
	}

	@Override
	public CharSequence getScreenTitle() {
		return getResources().getString(R.string.rdc_launch_title);
	}
}
