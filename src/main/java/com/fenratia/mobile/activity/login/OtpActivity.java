/*
 * Collects a one-time password, plus a choice of token when the intent carries more than one token
 * id. It submits them through the session service on an async operation and returns the login
 * reply to the caller as the activity result. Token ids arrive in the "otpTokenIds" string-array
 * extra; with several ids, one radio button is built per id. Continue is enabled only once the OTP
 * field is non-empty and, with several tokens, a button is checked. onCreate must set the initial
 * state before building the UI and wiring listeners, because both read multipleTokens and btnList.
 * The typed text and the checked button survive recreation through the saved-instance bundle, and
 * the running task is handed over through the base class's async-operation map.
 */
package com.fenratia.mobile.activity.login;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.SessionHelper;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.session.ISessionManagementService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.session.sessionmanagementservice.LogInReply;

/**
 * A class to process One Time Password sent from the server.
 */
public class OtpActivity extends BaseActivity
{
	// async task
	private static final int TASKTAG_VALIDATEOTP = 1;

	private final static String SAVEKEY_EDITTXTCONTENT = "SAVEKEY_EDITTXTCONTENT";
	private final static String SAVEKEY_CHECKEDBTN = "SAVEKEY_CHECKEDBTN";

	@InjectView(R.id.login_otp_edit)
	private EditText otpEdit;

	@InjectView(R.id.token_group)
	private RadioGroup tokenSelector;

	@InjectView(R.id.btn_continue)
	private Button continueButton;

	/**
	 * The in-flight validation. It is carried across recreation by getAsyncServiceOperations and
	 * restoreAsyncServiceOperations so that a second submit is not started while it runs.
	 */
	private AsyncValidateOTP task;

	/**
	 * Mirrors the Continue button's enabled state; validate refuses to submit while it is false.
	 */
	private boolean continueEnabled;

	private String[] tokenIds;

	private boolean multipleTokens;

	private ProgressDialog progressBar;
	/**
	 * Token buttons in tokenIds order, so an index saved from this list maps back to the same
	 * token after recreation.
	 */
	private List<RadioButton> btnList;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		enableOptionsMenu = false;

		setContentView(R.layout.activity_login_otp_layout);

		this.setInitialState();
		this.setUpUI();

		this.setUpListeners();
		this.otpEdit.requestFocus();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		saveState(outState);
	}

	private void saveState(Bundle outState)
	{
		// -1 means no button is checked. With a single token the list is empty, so the saved index
		// is always -1.
		int checkedIndex = -1;
		for(RadioButton b : this.btnList)
		{
			if(b.isChecked())
			{
				checkedIndex = this.btnList.indexOf(b);
			}
		}

		String otp = this.otpEdit.getText().toString();

		outState.putInt(SAVEKEY_CHECKEDBTN, checkedIndex);
		outState.putString(SAVEKEY_EDITTXTCONTENT, otp);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		restoreState(savedInstanceState);
	}

	private void restoreState(Bundle savedInstanceState)
	{
		// Runs after onCreate has rebuilt the buttons in the same order, so the index is valid.
		// setText fires the text watcher, which recomputes continueEnabled, and setChecked fires
		// the check listener.
		int checkedIndex = savedInstanceState.getInt(SAVEKEY_CHECKEDBTN);
		String txt = savedInstanceState.getString(SAVEKEY_EDITTXTCONTENT);

		if(txt != null)
		{
			this.otpEdit.setText(txt);
		}

		if(checkedIndex >= 0)
		{
			this.btnList.get(checkedIndex).setChecked(true);
		}
	}

	private void setUpUI()
	{
		if(multipleTokens)
		{
			this.setupTokenSelector();
			((TextView) findViewById(R.id.header)).setText(R.string.login_otp_header_multiple);
			((ImageView) findViewById(R.id.login_otp_image)).setImageResource(R.drawable.login_otp_multipletokens);
		}
	}

	private void setInitialState()
	{
		continueEnabled = false;
		continueButton.setEnabled(continueEnabled);

		// The caller must supply this extra, since its length is read directly. With one id the
		// selector stays hidden and that id is submitted as-is.
		tokenIds = getIntent().getStringArrayExtra("otpTokenIds");

		this.btnList = new ArrayList<RadioButton>();
		multipleTokens = tokenIds.length > 1;
	}

	private void setUpListeners()
	{
		otpEdit.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
					
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{

				}

				@Override
				public void afterTextChanged(Editable s)
				{
					// For example, with two tokens, "123456" typed and no button checked, the
					// checked id is -1 and Continue stays disabled.
					continueEnabled = otpEdit.length() != 0 && (!multipleTokens || tokenSelector.getCheckedRadioButtonId() != -1);
					continueButton.setEnabled(continueEnabled);
				}
			});

		tokenSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId)
				{
					// This listener only enables Continue; disabling is left to the text watcher
					// when the field is emptied.
					if(otpEdit.length() > 0)
					{
						continueEnabled = true;
						continueButton.setEnabled(continueEnabled);
					}
				}
			});
	}

	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations()
	{
		// Holds exactly one entry, whose value is null if no validation has started yet.
		HashMap<Integer, IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(1);
		asyncServiceOperations.put(TASKTAG_VALIDATEOTP, this.task);
		return asyncServiceOperations;
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations)
	{
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();

		for(Map.Entry<Integer, IAsyncServiceOperation> operationEntry : operations)
		{
			// The Integer key is unboxed and compared with the int tag.
			if(operationEntry.getKey() == TASKTAG_VALIDATEOTP) this.task = (AsyncValidateOTP) operationEntry.getValue();
		}
	}

	protected boolean validate()
	{
		boolean success = true;
		if(continueEnabled == false)
		{
			success = false;
		}
		else
		{
			String tokenId;
			// With several tokens, the checked button's label is the token id, because
			// setupTokenSelector labels each button with its id.
			if(multipleTokens)
			{
				int buttonId = tokenSelector.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton) findViewById(buttonId);

				tokenId = rb.getText().toString();
			}
			else
			{
				tokenId = tokenIds[0];
			}

			String pin = otpEdit.getText().toString();
			ISessionManagementService service = getInstance(ISessionManagementService.class);

			CallValidateOTP call = new CallValidateOTP(pin, tokenId, service);
			// A new task starts only if none exists or the previous one has finished. A click
			// during a running task sends nothing, yet validate still returns true.
			if(task == null || task.isFinished() == true)
			{
				task = executeAsync(new AsyncValidateOTP(this, logger), call);
			}
		}
		return success;
	}

	private void logout()
	{
		Intent intent = getIntent();
		// Cancelling hands the original intent back with RESULT_CANCELED.
		setResult(RESULT_CANCELED, intent);
		finish();
	}

	private void setupTokenSelector()
	{
		tokenSelector.setVisibility(View.VISIBLE);

		// button for each token ID
		for(String id : tokenIds)
		{
			RadioButton button = new RadioButton(this);
			button.setText(id);
			tokenSelector.addView(button);
			this.btnList.add(button);
		}
	}

	public void onContinueClick(View v)
	{
		validate();
	}

	public void onCancelClick(View v)
	{
		logout();
	}

	protected void showOtpSubmitDialog()
	{
		// Any earlier dialog is dismissed first so that repeated submits do not stack progress
		// dialogs.
		dismissProgressBar();
		progressBar = createProgressDialog(null, null);

		progressBar.setMessage(getString(R.string.fds_authentication));
		progressBar.show();
	}

	
	protected void dismissProgressBar()
	{
		if(progressBar != null)
		{
			progressBar.dismiss();
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back ends the session instead of simply closing the screen.
		SessionHelper.logOut(this, true);
	}

	@Override
	public boolean handleReplyError(Reply reply)
	{
		boolean retVal = true;
		// The field is cleared on every error, so the text watcher disables Continue and the user
		// must re-enter the code.
		this.otpEdit.setText("");
		schwab.mobile.common.Error error = reply.getError();
		switch(error.getCode())
		{
			// authentication failures end the session once the error is dismissed
			case 2019:
			case 9001:
			{
				// Returns false for these codes, and the logout happens only when the user
				// dismisses the dialog. All other codes use the base handling and its return
				// value.
				retVal = false;
				final OtpActivity activity = this;
				AlertDialog errorDialog = createReplyErrorDialog(error, new DialogInterface.OnDismissListener()
					{
						public void onDismiss(DialogInterface dialog)
						{
							SessionHelper.logOut(activity, false);
						};
					});

				errorDialog.show();
				break;
			}
			default:
			{
				retVal = super.handleReplyError(reply);
				break;
			}
		}
		return retVal;
	}

	public void handleValidateOTPReply(LogInReply reply)
	{
		// The reply is stored under the "reply" key in the original intent and returned with
		// RESULT_OK for the caller to read.
		Intent intent = getIntent();

		Bundle bundle = new Bundle();
		bundle.putSerializable("reply", reply);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	private class CallValidateOTP extends AsyncServiceOperationRequestCall<LogInReply>
	{
		private final String pin;
		private final String tokenId;
		private final ISessionManagementService service;

		CallValidateOTP(String pin, String tokenId, ISessionManagementService service)
		{
			this.pin = pin;
			this.tokenId = tokenId;
			this.service = service;
		}

		@Override
		public Class<LogInReply> getResultClass()
		{
			return LogInReply.class;
		}

		@Override
		public LogInReply call() throws Exception
		{
			// The service receives this call object as its third argument along with the pin and
			// token id.
			return service.performValidateOtp(pin, tokenId, this);
		}
	}

	/**
	 * An async task to perform processing of a OTP password.
	 * 
	 */
	public static class AsyncValidateOTP extends AsyncServiceOperation<AsyncServiceOperationCall<LogInReply>, LogInReply>
	{
		ProgressDialog progressDialog;

		public AsyncValidateOTP(OtpActivity context, ILogger logger)
		{
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context)
		{
			// Runs before the call and shows the submit progress dialog on the owning activity.
			OtpActivity otp = (OtpActivity) context;
			otp.showOtpSubmitDialog();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity activity, LogInReply result, boolean bError)
		{
			OtpActivity otp = (OtpActivity) activity;
			// The progress dialog is always dismissed. The result is passed on only when it is
			// non-null and bError is true.
			otp.dismissProgressBar();

			if((result != null) && (bError))
			{
				otp.handleValidateOTPReply(result);
			}
		}
	};
}
