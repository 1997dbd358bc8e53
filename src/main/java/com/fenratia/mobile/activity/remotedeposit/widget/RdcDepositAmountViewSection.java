package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.remotedeposit.model.DepositDetails;
import com.fenratia.mobile.disclosures.DecimalUtils;
import com.fenratia.mobile.disclosures.KeyboardUtils;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.retail.remotedeposit.model.AccountResult;
import com.fenratia.mobile.event.bus.LogcatLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * View section showing the controls for reading an amount in which the section
 * can communicate that amount change to a listener.
 */
public class RdcDepositAmountViewSection extends LinearLayout {

	/**
	 * Maximum value allowed data input field.
	 */
	private static final BigDecimal MAX_DEPOSIT_AMOUNT = new BigDecimal("999999999.99");

	/**
	 * Maximum value allowed data input field if account owner has High Net
	 * Worth value.
	 */
	private static final BigDecimal HIGH_NET_WORTH_LIMIT = new BigDecimal("9999999.99");

	/**
	 * Matches one non-digit at a time, so stripping leaves only the typed digits, cents included:
	 * "$1,234.56" becomes "123456". A minus sign is dropped as well.
	 */
	private static final Pattern NON_DIGIT_PATTERN = Pattern.compile("\\D");

	private static final BigDecimal ZERO_AMOUNT = BigDecimal.ZERO;

	private static final int INPUT_ENABLED = 1;
	private static final int INPUT_DISABLED = 2;
	private static final int INPUT_CLEAR = 3;
	private static final int INPUT_RESET = 4;

	/**
	 * Valid state for data input field. Updates the text to reflect successful
	 * evaluation of the amount.
	 */
	private static final int STATE_VALID = 1;

	/**
	 * Reset state for data input field. Clears the data input field and
	 * invalidates the form.
	 */
	private static final int STATE_RESET = 2;

	/**
	 * 
	 * Error state for data input field. Updates the error field with error text
	 * and invalidates the form.
	 */
	private static final int STATE_ERROR = 3;

	/**
	 * Valid state for data input field but a reminder text is displayed to the
	 * user.
	 */
	private static final int STATE_WARNING = 4;
	
	// Current activity context.
	private Context context;
	/**
	 * The fields below stay null until setData fills them, except minimumAmount (zero) and
	 * selectedYearIndex (0).
	 */
	private String noteHtml;
	private BigDecimal netWorth;
    private BigDecimal maximumAmount;
	/**
	 * Package-private because ContributionYearSelectedListener passes it back into
	 * selectContributionYear.
	 */
	Account2 selectedAccount;
	private Account2 previousAccount;
	private BigDecimal minimumAmount = ZERO_AMOUNT;
	private BigDecimal contributionLimit;
	/**
	 * Index into the selected account's contributions. It is sent to the listener as the status
	 * and is used to pick the same year again after an account change.
	 */
	private int selectedYearIndex;
	// default value for accepting amount.
	private boolean amountAccepted = false;

	// Deposit details as set by user.
	private BigDecimal depositAmount;

	/**
	 * setOnDataChangedListener must be called before any input or setData. notifyDataChanged calls
	 * this without a null check, and every setValidationState ends there.
	 */
	private OnDataChangedListener dataChangedListener;

	// Views
	private View contributionYearView; // contribution year selector section
	private View contributionAmountView; // contribution amount section
	private Spinner contributionYearSelector; // contribution year selector
	/** Text to help the user with form validation. */
	private TextView maximumAmountText; // Maximum deposit amount
	private TextView contributionYearText; // Total contribution for the year
	private TextView contributionRemainingText; // Remaining contribution
	                                            // amount.
	private TextView errorText; // Validation error text.
	private View errorContainer; // Error text container

	/**
	 * Package-private so AmountFocusListener and AmountTextWatcher can read and reset it.
	 */
	EditText amountField; // Amount field

	public RdcDepositAmountViewSection(Context context) {
		super(context);
		initView(context, null, R.attr.RdcDepositAmountViewSectionDefaultStyle);
	}

	public RdcDepositAmountViewSection(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, null, R.attr.RdcDepositAmountViewSectionDefaultStyle);
	}

	public RdcDepositAmountViewSection(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		initView(context, null, R.attr.RdcDepositAmountViewSectionDefaultStyle);
	}

	private void initView(Context context, AttributeSet attributeSet, int defaultStyle) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_rdc_deposit_amount_section, this, true);
		// Load resources from the custom view tag.
		final TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RdcDepositAmountViewSection, defaultStyle,
		        0);

		// Clean up resources before moving on.
		typedArray.recycle();

		// initialize view resources.
		bindViews();

		// populate maximum amount text
		maximumAmountText.setText(context.getString(R.string.rdc_deposit_amount_maximum_text,
		        FormatUtils.formatMoneyOptionalDollar(maximumAmount, true)));
		// Set up input listeners
		attachListeners();
	}

	/**
	 * Must run after the layout is inflated. Every later method assumes these fields are non-null.
	 */
	private void bindViews() {
		contributionYearView = findViewById(R.id.rdc_deposit_contribution_year);
		contributionAmountView = findViewById(R.id.rdc_deposit_contribution_amount);
		contributionYearSelector = (Spinner) findViewById(R.id.rdc_deposit_contribution_year_selector);
		maximumAmountText = (TextView) findViewById(R.id.rdc_deposit_amount_maximum);
		contributionYearText = (TextView) findViewById(R.id.rdc_deposit_contribution_amount_year);
		contributionRemainingText = (TextView) findViewById(R.id.rdc_deposit_contribution_amount_remaining);
		errorText = (TextView) findViewById(R.id.rdc_deposit_amount_error);
		errorContainer = findViewById(R.id.rdc_deposit_amount_error_container);
		amountField = (EditText) findViewById(R.id.rdc_deposit_amount);
	}

	/**
	 * Lists the years of the account's contributions and preselects the one whose year matches,
	 * ignoring case, the year at selectedYearIndex in the other account. This way the chosen year
	 * survives an account switch. With no match the first year is selected. Both arguments are
	 * cast to AccountResult.
	 */
	private void populateYearSpinner(Account2 selectedbaseaccount, Account2 mBaseAccount) {
		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		List<String> contList = new ArrayList<String>();
		for (int i = 0; i < ((AccountResult) selectedbaseaccount).getContributions().length; i++) {
			contList.add(((AccountResult) selectedbaseaccount).getContributions()[i].getYear());
		}
		int index = 0;
		for (int i = 0; i < ((AccountResult) selectedbaseaccount).getContributions().length; i++) {
			// When the other account is null, every pass throws and is logged, so index stays 0.
			try {
				if (StringUtils.equalsIgnoreCase(((AccountResult) mBaseAccount).getContributions()[selectedYearIndex].getYear(),
				        ((AccountResult) selectedbaseaccount).getContributions()[i].getYear())) {
					index = i;
					break;
				}
			} catch (NullPointerException ex) {
				LogcatLogger.getInstance().error("A Exception was caught", "previous account is null :" + mBaseAccount + ex.getMessage());
			}
		}
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, contList);
		// Specify the layout to use when the list of choices appears
		spinnerArrayAdapter.setDropDownViewResource(R.layout.widget_spinner_dropdown_item);
		// Apply the adapter to the spinner
		this.contributionYearSelector.setAdapter(spinnerArrayAdapter);
		// An empty year list gets no selection. The false argument turns off the selection
		// animation.
		if (contList.size() > 0) {
			this.contributionYearSelector.setSelection(index, false);
		}
	}

	private void attachListeners() {
		r.a(amountField, new AmountFocusListener(this));
		amountField.addTextChangedListener(new AmountTextWatcher(this));
		contributionYearSelector.setOnItemSelectedListener(new ContributionYearSelectedListener(this));
	}

	/**
	 * Reads the digits as cents, so "1234" becomes 12.34. While the amount is above
	 * MAX_DEPOSIT_AMOUNT, the last digit is cut: 99999999999.99 becomes 9999999999.99 and then
	 * 999999999.99.
	 */
	final void reformatAmount() {
		// Parse amount into a BigDecimal.
		final String entryString = amountField.getText().toString();
		// An entry with no digits, such as "$", becomes "0" below and is handled as zero.
		String entry = NON_DIGIT_PATTERN.matcher(entryString).replaceAll("");
		if (StringUtils.isEmpty(entry)) {
			entry = "0";
		}
		// Reformat entry string
		BigDecimal newDepositAmount = new BigDecimal(new BigInteger(entry), 2);
		// Drop trailing digits until the amount fits the maximum.
		BigDecimal ten = BigDecimal.valueOf(10);
		// The loop runs only while compareDecimals returns exactly -1 for the maximum against the
		// amount.
		int decimalCompare = -1;
		while (DecimalUtils.compareDecimals(MAX_DEPOSIT_AMOUNT, newDepositAmount) == decimalCompare) {
			newDepositAmount = newDepositAmount.divide(ten, RoundingMode.DOWN);
		}
		// Must be set before validateAmount, which reads this field rather than a parameter.
		depositAmount = newDepositAmount;
		// validateAmount may null depositAmount through STATE_RESET, so the formatting below uses
		// the local value.
		validateAmount();
		// Format the deposit amount.
		String formattedDepositAmount = FormatUtils.formatMoneyOptionalDollar(newDepositAmount, true);
		// Compare formatted deposit amount to entry string.
		if (!formattedDepositAmount.equals(entryString)) {
			// setText fires AmountTextWatcher, which calls this method again. The second pass
			// finds the text already formatted and stops, so the write-back must stay conditional.
			amountField.setText(formattedDepositAmount);
			// Keeps the cursor at the end so new digits keep shifting into the cents.
			amountField.setSelection(amountField.length());
		}
	}

	/**
	 * Zero or less resets. Type 14 checks the year's contribution limit. Otherwise
	 * HIGH_NET_WORTH_LIMIT applies when netWorth is at or above it, and maximumAmount applies when
	 * it is below.
	 */
	private void validateAmount() {
		// Check for deposit amount greater than zero.
		if (DecimalUtils.compareDecimals(depositAmount, ZERO_AMOUNT) > 0) {
			// Gravity is only ever set to right here. AmountFocusListener moves it left when the
			// field is left empty.
			amountField.setGravity(Gravity.RIGHT);
		}
		if (DecimalUtils.compareDecimals(depositAmount, ZERO_AMOUNT) <= 0) {
			setValidationState(STATE_RESET, null);
		} else {
			try {
				// account type 14 is limited by the selected year's contribution limit
				if (selectedAccount != null && selectedAccount.getType() == 14) {
					applyAmountLimit(depositAmount, contributionLimit);
				} else {
					// If net worth is at or above the high net worth limit,
					// that limit applies instead of the maximum amount
					if (DecimalUtils.compareDecimals(netWorth, HIGH_NET_WORTH_LIMIT) >= 0) {
						applyAmountLimit(depositAmount, HIGH_NET_WORTH_LIMIT);
					} else {
						applyAmountLimit(depositAmount, maximumAmount);
					}

				}
			} catch (NumberFormatException nfe) {
				setValidationState(STATE_RESET, null);
			}
		}
	}

	/**
	 * Method to apply a limit to deposit amount based on selected account type
	 */
	private void applyAmountLimit(BigDecimal amount, BigDecimal limit) {
		// Check if it is a contribution account and if the contribution amount
		// exceeds the current contribution limit.
		if (selectedAccount != null && selectedAccount.getType() == 14) {
			// For type 14 the amount and limit parameters are ignored, and the fields are compared
			// directly.
			if (DecimalUtils.compareDecimals(contributionLimit, depositAmount) < 0) {
				// The deposit amount exceeds the contribution limit.
				setValidationState(STATE_ERROR, context.getString(R.string.rdc_deposit_amount_contribution_error_text));
			} else {
				// Deposit amount meets contribution limit.
				setValidationState(STATE_VALID, null);
			}
		} else {
			// Anything within the limit is accepted. minimumAmount only decides whether the note
			// shows: with a minimum of 100, an amount of 50 passes silently and 150 shows the
			// note.
			if (DecimalUtils.compareDecimals(amount, limit) <= 0) {
				// Passes max amount check.
				// Amount is at or above the minimum, so show the note if any.
				if (DecimalUtils.compareDecimals(amount, minimumAmount) >= 0) {
					// Html.fromHtml drops the markup so the note shows as plain text.
					if (noteHtml != null) {
						setValidationState(STATE_WARNING, Html.fromHtml(noteHtml).toString());
					} else {
						setValidationState(STATE_WARNING, null);
					}
				} else {
					// Amount is below the minimum; accept it without a note.
					setValidationState(STATE_WARNING, null);
				}
			} else {
				// Check if it is a 'high net worth' account
				if (DecimalUtils.compareDecimals(limit, HIGH_NET_WORTH_LIMIT) == 0) {
					// A High net worth error has occurred.
					setValidationState(STATE_ERROR, context.getString(R.string.rdc_deposit_amount_high_net_worth_error_text));
				} else {
					// A maximum amount error has occurred.
					setValidationState(STATE_ERROR, context.getString(R.string.rdc_deposit_amount_error_text));
				}
			}
		}
	}

	/**
	 * Method to set the View of different Contributions section based on
	 * selected account
	 * 
	 * @param account
	 */
	private void applyAccount(Account2 account, Account2 baseAccount) {
		// Types 14, 3 and 2 are configured. Any other non-null type changes nothing here. A null
		// account hides the contribution views, disables the field and rejects the amount without
		// a message.
		if (account != null) {
			if (account.getType() == 14) {
				// populate year Spinner and contribution amount
				populateYearSpinner(account, baseAccount);
				// Set visibility of contribution views based on account type.
				setViewBasedOnAccountType(14);
			} else if (account.getType() == 3) {
				// Same label rule as setData: net worth below the high net worth limit shows the
				// formatted maximum.
				if (DecimalUtils.compareDecimals(netWorth, HIGH_NET_WORTH_LIMIT) < 0) {
					maximumAmountText.setText(context.getString(R.string.rdc_deposit_amount_maximum_text,
					        FormatUtils.formatMoneyOptionalDollar(maximumAmount, true)));
				} else {
					maximumAmountText.setText(context.getString(R.string.rdc_deposit_high_net_worth_max_text));
				}
				setViewBasedOnAccountType(3);
			} else if (account.getType() == 2) {
				if (DecimalUtils.compareDecimals(netWorth, HIGH_NET_WORTH_LIMIT) < 0) {
					maximumAmountText.setText(context.getString(R.string.rdc_deposit_amount_maximum_text,
					        FormatUtils.formatMoneyOptionalDollar(maximumAmount, true)));
				} else {
					maximumAmountText.setText(context.getString(R.string.rdc_deposit_high_net_worth_max_text));
				}
				setViewBasedOnAccountType(2);
			}

		} else {
			setViewBasedOnAccountType(0);
			setValidationState(STATE_ERROR, null);
		}
	}

	/**
	 * Set contribution views visibility based on selected Account type. The
	 * contribution year and contribution amount sections are visible only
	 * for account type 14.
	 * 
	 * @param accountType
	 */
	public void setViewBasedOnAccountType(int accountType) {
		// Type 0 and any unknown type disable input. Enabling also restores focusability that
		// INPUT_RESET may have removed for a null account.
		switch (accountType) {
			case 14:
				contributionYearView.setVisibility(View.VISIBLE);
				contributionAmountView.setVisibility(View.VISIBLE);
				maximumAmountText.setVisibility(View.GONE);
				applyInputMode(selectedAccount, INPUT_ENABLED);
				break;
			case 2:
			case 3:
				contributionYearView.setVisibility(View.GONE);
				contributionAmountView.setVisibility(View.GONE);
				maximumAmountText.setVisibility(View.VISIBLE);
				applyInputMode(selectedAccount, INPUT_ENABLED);
				break;
			default:
				contributionYearView.setVisibility(View.GONE);
				contributionAmountView.setVisibility(View.GONE);
				maximumAmountText.setVisibility(View.VISIBLE);
				applyInputMode(selectedAccount, INPUT_DISABLED);
				break;
		}
	}

	/**
	 * position indexes the account's contributions, and a negative position is ignored.
	 * contributionLimit is replaced before the check, so with a limit of 6000 a deposit of 6500
	 * errors and 6000 is valid.
	 */
	void selectContributionYear(Account2 selectedaccount, int position) {
		// Set the selected contribution year.
		if (selectedaccount != null) {
			if (position >= 0) {
				this.selectedYearIndex = position;
				this.contributionLimit = ((AccountResult) selectedaccount).getContributions()[position].getMaxContribution();
				contributionYearText.setText(context.getString(R.string.rdc_deposit_amount_contribution_text,
				        ((AccountResult) selectedaccount).getContributions()[position].getContributionAmount()));
				contributionRemainingText.setText(context.getString(R.string.rdc_deposit_amount_contribution_remaining_text,
				        ((AccountResult) selectedaccount).getContributions()[position].getRemainingAmount()));
				// check for the selected amount satisfies the
				// selected accounts contribution limit
				if (DecimalUtils.compareDecimals(contributionLimit, depositAmount) < 0) {
					// The deposit amount exceeds the contribution limit.
					setValidationState(STATE_ERROR, context.getString(R.string.rdc_deposit_amount_contribution_error_text));
				} else {
					if (DecimalUtils.compareDecimals(depositAmount, BigDecimal.ZERO) <= 0) {
						setValidationState(STATE_RESET, null);
					} else {
						// Deposit amount meets contribution limit.
						setValidationState(STATE_VALID, null);
					}
				}
			}
		}

	}

	/**
	 * Set Input by user based on the action passed
	 * 
	 * @param account
	 * @param action
	 */
	private void applyInputMode(Account2 account, int action) {
		// INPUT_DISABLED only disables the field and leaves focusability as it was.
		switch (action) {
			case INPUT_ENABLED:
				amountField.setEnabled(true);
				amountField.setFocusable(true);
				amountField.setFocusableInTouchMode(true);
				break;
			case INPUT_DISABLED:
				amountField.setEnabled(false);
				break;
			case INPUT_CLEAR:
				amountField.setText("");
				amountField.setGravity(Gravity.RIGHT);
				setValidationState(STATE_RESET, null);
				break;
			case INPUT_RESET:
				// Clearing the text fires AmountTextWatcher, which also resets, so the listener is
				// notified more than once.
				amountField.setText("");
				if (account == null) {
					amountField.setEnabled(false);
					amountField.setFocusable(false);
				}
				setValidationState(STATE_RESET, null);
				break;
		}
	}

	public void setAmountField(BigDecimal amount) {
		amountField.setText(amount.setScale(2, RoundingMode.DOWN).toPlainString());
		reformatAmount();
	}

	/**
	 * Every call, including one with an unknown state, notifies the listener. Message text is
	 * shown only when non-empty.
	 */
	void setValidationState(int state, String errText) {
		switch (state) {
			case STATE_VALID:
				errorContainer.setVisibility(View.GONE);
				amountAccepted = true;
				break;
			case STATE_WARNING:
				if (errText != null && errText.length() != 0) {
					errorContainer.setVisibility(View.VISIBLE);
					errorText.setText(errText);
				} else {
					errorContainer.setVisibility(View.GONE);
				}
				// We found a warning so accept the amount
				amountAccepted = true;
				break;
			case STATE_ERROR:
				// Found error, so don't accept the amount.
				if (errText != null && errText.length() != 0) {
					errorContainer.setVisibility(View.VISIBLE);
					errorText.setText(errText);
				} else {
					errorContainer.setVisibility(View.GONE);
				}
				amountAccepted = false;
				break;
			case STATE_RESET:
				errorContainer.setVisibility(View.GONE);
				// After a reset the listener receives a null amount.
				depositAmount = null;
				amountAccepted = false;
				break;
			default:
				break;
		}
		// Data was changed, so notify the listener.
		notifyDataChanged();
	}

	/**
	 * Tells the listener that the deposit amount data has been changed.
	 */
	private void notifyDataChanged() {
		// Rebuild the deposit details.
		DepositDetails newDepositDetails = new DepositDetails();
		newDepositDetails.setAmount(depositAmount);
		// The status slot carries the selected contribution year index.
		newDepositDetails.setStatus(selectedYearIndex);
		newDepositDetails.setConfirmed(amountAccepted);
		dataChangedListener.onDataChanged(newDepositDetails);
	}

	/**
	 * Binds the deposit details to this section.
	 */
	public void setData(DepositDetails depositDetails) {
		// Set the minimum amount
		minimumAmount = depositDetails.getLimit();
		// Set the details of the warning
		noteHtml = depositDetails.getMemo();
		// set maximum amount and the net worth
		maximumAmountText.setText(depositDetails.getReference());
		// DepositDetails fields are reused here: limit holds the minimum, memo the note, fee the
		// net worth, total the maximum, and front and back image the current and previous
		// accounts.
		netWorth = depositDetails.getFee();
		maximumAmount = depositDetails.getTotal();
		// set the selected accounts and also the previous account.
		selectedAccount = depositDetails.getFrontImage();
		// applyAccount reads netWorth and maximumAmount, so these assignments must come first.
		previousAccount = depositDetails.getBackImage();
		// Configure the view given the new account and other details.
		applyAccount(selectedAccount, previousAccount);
		// Set the maximum amount.
		maximumAmountText.setText(DecimalUtils.compareDecimals(netWorth, HIGH_NET_WORTH_LIMIT) < 0 ? context.getString(
		        R.string.rdc_deposit_amount_maximum_text, FormatUtils.formatMoneyOptionalDollar(maximumAmount, true)) : context
		        .getString(R.string.rdc_deposit_high_net_worth_max_text));
	}

	/**
	 * Updates the view of the amount section based on the selected account.
	 * 
	 * @param currentAccount Current account selected by user.
	 */
	public void setAccount(Account2 currentAccount) {
		// Only clears the field, and a null account also makes it unfocusable. Account views
		// change only through setData.
		applyInputMode(currentAccount, INPUT_RESET);
	}

	/**
	 * Method to Hide the Keyboard
	 */
	public void hideKeyboard() {
		// The context must be an Activity, otherwise this cast throws ClassCastException.
		KeyboardUtils.setSoftInputHidden((Activity) context, false);
	}

	public void setOnDataChangedListener(OnDataChangedListener listener) {
		this.dataChangedListener = listener;
	}

	/**
	 * Interface definition for a callback to be invoked when the deposit data
	 * changes.
	 */
	public interface OnDataChangedListener {
		/**
		 * Called when data is changed.
		 */
		void onDataChanged(DepositDetails detailsModel);
	}
}
