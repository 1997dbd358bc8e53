package com.fenratia.mobile.activity.trade;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.activity.trade.transferobject.OptionSymbolAssistState;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.marketData.IOptionSymbolAssistService;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.SectionLayout;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.marketdata.optionsymbolassistservice.Expiration;
import schwab.mobile.marketdata.optionsymbolassistservice.GetOptionMatchesReply;

/**
 * Builds an option symbol from an underlying symbol, expiration date, strike price and call or put
 * type, and returns it with the page state as an OptionSymbolAssistState under RESULT_OK.
 */
public class SymbolAssistActivity extends BaseActivity {
	/** Holds the save key for my show control bar setting */
	private static final String SAVEKEY_BUILDOPTION = "SAVEKEY_BUILDOPTION";
	/** Holds the save key for my unerlying symmbol value */
	private static final String SAVEKEY_UNDERLYINGSYMBOL = "SAVEKEY_UNDERLYINGSYMBOL";
	/** Key for saving the state of isUnderlyingsymbolSet */
	private static final String SAVEKEY_UNDERLYINGSYMBOLSET = "SAVEKEY_UNDERLYINGSYMBOLSET";
	/** Holds the save key for my option type value */
	private static final String SAVEKEY_OPTIONTYPE = "SAVEKEY_OPTIONTYPE";
	/** Key for saving the state of isOptionTypeSet */
	private static final String SAVEKEY_OPTIONTYPESET = "SAVEKEY_OPTIONTYPESET";
	/** Key for saving the expiration list object in a bundle */
	private static final String SAVEKEY_EXPIRATIONDATELIST = "SAVEKEY_EXPIRATIONDATELIST";
	/** Holds the save key for my expiration date value */
	private static final String SAVEKEY_EXPIRATIONDATE = "SAVEKEY_EXPIRATIONDATE";
	/** Holds the save key for my strike price list */
	private static final String SAVEKEY_STRIKEPRICELIST = "SAVEKEY_STRIKEPRICELIST";
	/** Holds the save key for my strike price value */
	private static final String SAVEKEY_STRIKEPRICE = "SAVEKEY_STRIKEPRICE";
	/** Holds the save key for my strike price position */
	private static final String SAVEKEY_STRIKEPRICEPOSITION = "SAVEKEY_STRIKEPRICEPOSITION";
	/** Holds the save key for my expiration date position */
	private static final String SAVEKEY_EXPIRATIONDATEPOSITION = "SAVEKEY_EXPIRATIONDATEPOSITION";
	/** Holds the save key for should clear strike price */
	private static final String SAVEKEY_SHOULDCLEARSTRIKEPRICE = "SAVEKEY_SHOULDCLEARSTRIKEPRICE";
	/** Key for SymbolAssist activity data bundle */
	public static final String SAVEKEY_OPTION_SYMBOL_ASSIST_STATE = "SAVEKEY_OPTION_SYMBOL_ASSIST_STATE";
	/** Holds the constant for the date dialog id */
	private static final int DATE_DIALOG = 0;
	/** Holds the format string for the option symbol */
	private static final String FORMAT_OPTIONSYMBOL = "%s %s %s %s";
	/** Holds the format string for the expiration date */
	private static final String FORMAT_DATE = "%s\t\t\t\t(%s days)";
	/** Holds the format string for the strike price */
	private static final String FORMAT_STRIKEPRICE = "##0.00";
	/** Holds the symbol lookup request code */
	private static final int REQUEST_SYMBOLLOOKUP = 1;
	/** Key to 'option symbol' string which holds the built option symbol */
	public static final String OPTION_SYMBOL = "optnSymbol";
	/** Holds the GetOptionMatches async task tag */
	private static final int TASKTAG_GETOPTIONMATCHES = 1;
	/** Holds the Expiration object returned from the server */
	private Expiration expiration;
	/** Holds the Expiration Date Spinner value */
	private String expirationDate;
	/** Holds the Security Description */
	private String securityName;
	/** Holds the underlying symbol value */
	private String underlyingSymbol;
	/** Holds the symbol as returned by the symbol lookup */
	private String userEnteredSymbol;
	/** Holds the option type value */
	private String optionType;
	/** Holds the strike price value */
	private String strikePrice;
	/** Holds the expiration date position setting */
	private int expirationDatePosition;
	/** Holds the strike price position setting */
	private int strikePricePosition;
	/** Holds the show control bar setting */
	private boolean showParameterSection;
	/** Flag to keep track of the done button conditions */
	private boolean isDoneConditionsMet;
	/** Flag to keep track if the expiration dat is set */
	private boolean isExpirationDateSet;
	/** Flag to keep track of if the strike price is set */
	private boolean isStrikePriceSet;
	/** Flag to keep track of if the option type is set */
	private boolean isOptionTypeSet;
	/** Flag to keep track if the underlying symbol is set */
	private boolean isUnderlyingSymbolSet;
	/** Flag to keep track should clear strike price */
	private boolean shouldClearStrikePrice;
	/** Holds the expiration date list used for the expiration date spinner */
	private ArrayList<String> expirationDateList;
	/** Holds the strike price list used for the strike price spinner */
	private ArrayList<String> strikePriceList;
	/** Holds the list of expiration dates */
	private Expiration[] expirationList;
	/** Holds the async task for getting the option match data */
	private AsyncGetOptionMatches taskGetOptionMatches;
	/** Holds the symbol assist lookup edit text view */
	@InjectView(R.id.trade_option_symbolAssist_editText_symbolEntry)
	private EditText editTxtSymbolAssistLookup;
	/** Holds the symbol TextView */
	@InjectView(R.id.trade_option_symbolAssist_text_symbolBuilder_symbol)
	private TextView symbolBuilderSymbol;
	/** Holds the expiration date TextView */
	@InjectView(R.id.trade_option_symbolAssist_text_symbolBuilder_expDate)
	private TextView symbolBuilderExpDate;
	/** Holds the strike price TextView */
	@InjectView(R.id.trade_option_symbolAssist_text_symbolBuilder_strikePrice)
	private TextView symbolBuilderStrikePrice;
	/** Holds the option type TextView */
	@InjectView(R.id.trade_option_symbolAssist_text_symbolBuilder_optionType)
	private TextView symbolBuilderOptionType;
	/** Holds the option type */
	@InjectView(R.id.trade_option_section_typeBtns)
	private RadioGroup sectionOptionType;
	/** Holds the symbol assist done button */
	@InjectView(R.id.trade_option_symbolAssist_bottomSection_doneBtn)
	private Button btnDone;
	/** Holds the expiration date edit text */
	@InjectView(R.id.trade_option_symbolAssist_expirationDate_entry)
	private EditText editTxtExpirationDate;
	/** Holds the strike price edit text */
	@InjectView(R.id.trade_option_symbolAssist_strikePrice_entry)
	private EditText editTxtStrikePrice;
	/** Holds the strike price spinner */
	@InjectView(R.id.trade_option_symbolAssist_strikePrice_spinner)
	private Spinner spinnerStrikePrice;
	/** Holds the expiration date spinner */
	@InjectView(R.id.trade_option_symbolAssist_expirationDate_spinner)
	private Spinner spinnerExpirationDate;
	/** Holds the readback section */
	@InjectView(R.id.trade_option_symbolAssist_readback)
	private LinearLayout readBackSection;
	/** Holds the build option, option chains button wrapper*/
	@InjectView(R.id.trade_option_symbolAssist_section_optionBtns)
	private LinearLayout sectionBuildOptionBtns;
	/** Holds the build option button */
	@InjectView(R.id.trade_option_symbolAssist_buildOption_btn)
	private Button btnBuildOption;
	/** Holds the option chains button */
	@InjectView(R.id.trade_option_symbolAssist_buildOption_optionChainsBtn)
	private Button btnOptionChain;
	/** Holds the strike price text wrapper*/
	@InjectView(R.id.trade_option_symbolAssist_strikePrice_entry_wrapper)
	private LinearLayout strikePriceEntryWrapper;
	/** Holds the expiration date text wrapper*/
	@InjectView(R.id.trade_option_symbolAssist_expirationDate_entry_wrapper)
	private LinearLayout expirationDateEntryWrapper;
	/** Holds the section of the option that can be collapsed */
	@InjectView(R.id.trade_option_symbolAssist_parameterSection)
	private SectionLayout sectionParameters;
	/** Holds the bottom section */
	@InjectView(R.id.bottomSection)
	private RelativeLayout sectionBottom;
	/** Regular expression pattern that matches all but positive numbers */
	private final static Pattern patternNonNumbers = Pattern.compile("\\D");
	/** Holds the maximum allowable amount for amount entry */
	private static final BigDecimal AMOUNT_MAXIMUM = new BigDecimal("9999999");
	/** Holds the error returned from the server */
	private schwab.mobile.common.Error error;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// State passed in the intent reopens the page as the caller last left it. When a saved
		// instance state exists, that state is used instead, applied in onRestoreInstanceState.
		final Intent intent = getIntent();
		OptionSymbolAssistState optnSymAssistState;
		if (intent.hasExtra(SAVEKEY_OPTION_SYMBOL_ASSIST_STATE)) {
			optnSymAssistState = (OptionSymbolAssistState) intent.getSerializableExtra(SAVEKEY_OPTION_SYMBOL_ASSIST_STATE);
		} else {
			optnSymAssistState = null;
		}

		setContentView(R.layout.activity_trade_option_symbolassist_layout);
		// Initialize components
		expirationDateList = new ArrayList<String>();
		strikePriceList = new ArrayList<String>();
		// Listeners are attached before populateExpirationDateSpinner sets the first adapter, so
		// its initial selection reaches onExpirationSelected.
		setUpListeners();
		populateExpirationDateSpinner();

		if (savedInstanceState == null) {
			if (optnSymAssistState == null) {
				setInitialState();
				// A fresh start opens symbol lookup at once. Cancelling it while no symbol is set
				// closes this activity (see onActivityResult).
				editTxtSymbolAssistLookup.performClick();
			}
			else {
				restoreSymAssistPage(optnSymAssistState);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {

		// The running task, possibly null, is published under TASKTAG_GETOPTIONMATCHES.
		// restoreAsyncServiceOperations reads it back under the same tag, and other tags are
		// ignored.
		final HashMap<Integer, IAsyncServiceOperation> map = new HashMap<Integer, IAsyncServiceOperation>(1);
		map.put(TASKTAG_GETOPTIONMATCHES, taskGetOptionMatches);
		return map;
	}

	@Override
	protected void restoreAsyncServiceOperations(
			final Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		final Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations
				.entrySet();
		for (final Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
			switch (operation.getKey()) {
			case TASKTAG_GETOPTIONMATCHES:
				taskGetOptionMatches = (AsyncGetOptionMatches) operation.getValue();
				break;
			}
		}
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// saveState takes the strike price from the edit field rather than the strikePrice field.
		// It always stores false for shouldClearStrikePrice so the first clear after restore keeps
		// the value; restoreSavedState reads that key with a default of true.
		saveState(outState);
	}

	/**
	 * Save the activity
	 * 
	 * @param outState
	 */
	private void saveState(final Bundle outState) {
		// Save show control bar state
		outState.putBoolean(SAVEKEY_BUILDOPTION, showParameterSection);
		// Save underlying symbol
		outState.putString(SAVEKEY_UNDERLYINGSYMBOL, underlyingSymbol);
		// Save underlying symbol set
		outState.putBoolean(SAVEKEY_UNDERLYINGSYMBOLSET, isUnderlyingSymbolSet);
		// Save option type
		outState.putString(SAVEKEY_OPTIONTYPE, optionType);
		// Save option type set
		outState.putBoolean(SAVEKEY_OPTIONTYPESET, isOptionTypeSet);
		// Save expiration date list object
		outState.putSerializable(SAVEKEY_EXPIRATIONDATELIST, expirationList);
		// Save expiration date
		outState.putString(SAVEKEY_EXPIRATIONDATE, expirationDate);
		// Save strike price list
		outState.putStringArrayList(SAVEKEY_STRIKEPRICELIST, strikePriceList);
		// Save strike price
		outState.putString(SAVEKEY_STRIKEPRICE, editTxtStrikePrice.getText().toString());
		// Save strike price position
		outState.putInt(SAVEKEY_STRIKEPRICEPOSITION, spinnerStrikePrice.getSelectedItemPosition());
		// Save expiration date position
		outState.putInt(SAVEKEY_EXPIRATIONDATEPOSITION, spinnerExpirationDate.getSelectedItemPosition());
		// Save should clear strike price
		outState.putBoolean(SAVEKEY_SHOULDCLEARSTRIKEPRICE, false);
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		restoreSavedState(savedInstanceState);
	}

	/**
	 * Restore the activity
	 * 
	 * @param savedInstanceState
	 */
	private void restoreSavedState(final Bundle savedInstanceState) {
		// Restore bottom collapsible section display setting
		showParameterSection = savedInstanceState
				.getBoolean(SAVEKEY_BUILDOPTION);
		// Restore underlying symbol
		underlyingSymbol = savedInstanceState
				.getString(SAVEKEY_UNDERLYINGSYMBOL);
		// Restore underlying symbol set
		isUnderlyingSymbolSet = savedInstanceState
				.getBoolean(SAVEKEY_UNDERLYINGSYMBOLSET);
		// Restore option type
		optionType = savedInstanceState.getString(SAVEKEY_OPTIONTYPE);
		// Restore is option type set
		isOptionTypeSet = savedInstanceState.getBoolean(SAVEKEY_OPTIONTYPESET);
		// Restore expiration list object
		expirationList = (Expiration[]) savedInstanceState
				.getSerializable(SAVEKEY_EXPIRATIONDATELIST);
		// Restore expiration date position
		expirationDatePosition = savedInstanceState
				.getInt(SAVEKEY_EXPIRATIONDATEPOSITION);
		// Restore strike price position
		strikePricePosition = savedInstanceState
				.getInt(SAVEKEY_STRIKEPRICEPOSITION);
		// Restore should clear strike price
		shouldClearStrikePrice = savedInstanceState.getBoolean(SAVEKEY_SHOULDCLEARSTRIKEPRICE, true);

		// spinners and lists
		populateExpirationDateSpinner();
		// Spinner positions are reapplied only while the parameter section is shown. Otherwise the
		// spinners keep whatever selection the repopulated adapter gives.
		if (showParameterSection) {
			// Restore the expiration date spinner value
			spinnerExpirationDate.setSelection(expirationDatePosition, true);
			// Restore the strike price spinner value
			spinnerStrikePrice.setSelection(strikePricePosition);
		}
		// Restore expiration date
		expirationDate = savedInstanceState.getString(SAVEKEY_EXPIRATIONDATE);
		// A missing saved date falls back to the template, so the equals check below never sees
		// null.
		if (expirationDate == null) {
			expirationDate = getString(R.string.trade_option_symbolAssist_dateTemplate);
		}
		// The template text is the marker for "no date entered".
		if (expirationDate.equals(getString(R.string.trade_option_symbolAssist_dateTemplate))) {
			isExpirationDateSet = false;
		} else {
			isExpirationDateSet = true;
		}
		// Restore strike price
		strikePrice = savedInstanceState.getString(SAVEKEY_STRIKEPRICE);
		// Restore the option symbol
		symbolBuilderSymbol.setText(underlyingSymbol);
		// Restore the expiration date
		symbolBuilderExpDate.setText(expirationDate);
		// Restore the strike price
		symbolBuilderStrikePrice.setText(strikePrice);
		// Restore the option type
		symbolBuilderOptionType.setText(optionType);
		setOptionBtnSectionEnabled();
		setViewVisibility();
	}

	/**
	 * Use the returned option symbol assist state to display the option symbol
	 * assist content
	 * 
	 * @param optnSymAssistState
	 */
	private void restoreSymAssistPage(final OptionSymbolAssistState optnSymAssistState) {
		// Restore bottom collapsible section display setting
		showParameterSection = optnSymAssistState.isShowParameterSection();
		// Restore the security description
		securityName = optnSymAssistState.getSecurityName();
		// Restore underlying symbol
		underlyingSymbol = optnSymAssistState.getUnderlyingSymbol();
		// Restore underlying symbol set
		isUnderlyingSymbolSet = optnSymAssistState.isUnderlyingSymbolSet();
		// Restore option type
		optionType = optnSymAssistState.getOptionType();
		// Restore is option type set
		isOptionTypeSet = optnSymAssistState.isOptionTypeSet();
		// Restore expiration list object
		expirationList = optnSymAssistState.getExpirationList();
		// Restore expiration date position
		expirationDatePosition = optnSymAssistState.getSpinnerExpirationDatePosition();
		// Restore strike price position
		strikePricePosition = optnSymAssistState.getSpinnerStrikePricePosition();
		// Populate the expiration date spinner
		populateExpirationDateSpinner();
		// Restore the expiration date spinner value
		editTxtExpirationDate.setText(optnSymAssistState.getExpirationDateEditTxt());
		// The date field is filled before this selection because choosing the Other row reads that
		// field to decide whether a date was already entered.
		spinnerExpirationDate.setSelection(expirationDatePosition, true);
		// Restore the strike price
		editTxtStrikePrice.setText(optnSymAssistState.getEditTxtStrikePrice());
		// Restore the strike price spinner value
		spinnerStrikePrice.setSelection(strikePricePosition);
		
		// Restore expiration date
		expirationDate = optnSymAssistState.getExpirationDate();
		// Restore is expiration date set
		isExpirationDateSet = optnSymAssistState.isExpirationDateSet();
		// Restore the option symbol assist lookup entry text
		displaySymbolAssistLookupEntryText(underlyingSymbol, securityName);
		// Restore the option symbol
		symbolBuilderSymbol.setText(underlyingSymbol);
		// Restore the expiration date
		symbolBuilderExpDate.setText(expirationDate);
		// Restore the strike price
		symbolBuilderStrikePrice.setText(strikePrice);
		// Restore the option type
		symbolBuilderOptionType.setText(optionType);
		// Restore the option type button state
		setOptnTypeButtonState(optionType);

		setOptionBtnSectionEnabled();
		setIsDoneBtnEnabled();
		setViewVisibility();
	}

	/**
	 * Set the correct button selected state depending on the optnType
	 * 
	 * @param optnType
	 */
	private void setOptnTypeButtonState(String optnType) {
		RadioButton optnTypeButton;
		// Checking a button fires the group listener, so onTypeSelected sets optionType and
		// isOptionTypeSet from it. Any value other than "C" or "P" leaves both buttons unchecked.
		if (optnType.equals("C")) {
			optnTypeButton = (RadioButton) findViewById(R.id.trade_option_symbolAssist_type_btns_callBtn);
			optnTypeButton.setChecked(true);
		}
		else if (optnType.equals("P")) {
			optnTypeButton = (RadioButton) findViewById(R.id.trade_option_symbolAssist_type_btns_putBtn);
			optnTypeButton.setChecked(true);
		}
		else {
			optnTypeButton = (RadioButton) findViewById(R.id.trade_option_symbolAssist_type_btns_callBtn);
			optnTypeButton.setChecked(false);
			optnTypeButton = (RadioButton) findViewById(R.id.trade_option_symbolAssist_type_btns_putBtn);
			optnTypeButton.setChecked(false);			
		}
	}

	/**
	 * Get the option matches for the underlying symbol
	 * 
	 * @param forceRefresh
	 */
	private void getOptionMatches(final boolean forceRefresh) {
		// Get the worker service
		final IOptionSymbolAssistService service = getInstance(IOptionSymbolAssistService.class);
		// Create the request call
		final AsyncGetOptionMatchesCall call = new AsyncGetOptionMatchesCall(
				underlyingSymbol, service);

		// A request already in flight is neither replaced nor repeated; a symbol chosen meanwhile
		// is fetched only by a later call.
		if (taskGetOptionMatches == null || taskGetOptionMatches.isFinished()) {
			// Forget the error of any previous request
			error = null;
			// The error is reset just before starting, so only handleReplyError for this request
			// can set it, and handleGetOptionMatchesReply picks its branch from this request
			// alone.
			taskGetOptionMatches = executeAsync(new AsyncGetOptionMatches(this, logger),
					call);
		}
	}

	/**
	 * Shows the date picker dialog
	 */
	private void onExpirationDateEntryClick() {
		showDialog(DATE_DIALOG);
	}

	/**
	 * Parses the passed symbol and description String for component values and
	 * sets appropriate TextView values.
	 * @param intent
	 */
	private void parseIntentData(final Intent intent) {
		if (intent.hasExtra("INTENTKEY_REPLY_SYMBOL")) {
			// underlyingSymbol is upper-cased, but userEnteredSymbol keeps its case and is reused
			// by the failure path of handleGetOptionMatchesReply. Missing extras keep the previous
			// values.
			userEnteredSymbol = intent.getStringExtra("INTENTKEY_REPLY_SYMBOL");
			// Display the symbol in upper case
			underlyingSymbol = userEnteredSymbol.toUpperCase();
		}
		if (intent.hasExtra("INTENTKEY_REPLY_DESC")) {
			// get the security name
			securityName = intent.getStringExtra("INTENTKEY_REPLY_DESC");
		}
		symbolBuilderSymbol.setText(underlyingSymbol);
		// Display the symbol and security name
		displaySymbolAssistLookupEntryText(underlyingSymbol, securityName);
	}

	/**
	 * Method to display the passed underlying symbol and security name in the
	 * option assist lookup edit text.
	 * 
	 * @param underlyingSymbol
	 * @param securityName
	 */
	private void displaySymbolAssistLookupEntryText(final String underlyingSymbol, final String securityName) {
		editTxtSymbolAssistLookup.setText(underlyingSymbol);
		// The space is appended even without a security name, so the field always ends with a
		// space after the symbol.
		editTxtSymbolAssistLookup.append(" ");
		if (securityName != null) {
			editTxtSymbolAssistLookup.append(securityName);
		}
	}

	/**
	 * Displays the option matches reply, or only the entered symbol if the
	 * request failed
	 * 
	 * @param reply
	 */
	private void handleGetOptionMatchesReply(final GetOptionMatchesReply reply) {
		// On success the server's underlying symbol and name replace the entered ones. On error
		// the entered symbol is shown upper-cased and expirationList becomes null, which leaves
		// only the Other row, so the date and strike price are entered by hand.
		if (error == null) {
			securityName = reply.getSecName();
			underlyingSymbol = reply.getUnderlyingSym();
			expirationList = reply.getExpirations();
			symbolBuilderSymbol.setText(underlyingSymbol);
			// Display the symbol and security name
			displaySymbolAssistLookupEntryText(underlyingSymbol, securityName);
			populateExpirationDateSpinner();		
		}
		else {
			// Display the symbol in upper case
			underlyingSymbol = userEnteredSymbol.toUpperCase();
			symbolBuilderSymbol.setText(underlyingSymbol);
			editTxtSymbolAssistLookup.setText(underlyingSymbol);
			expirationList = null;
			populateExpirationDateSpinner();
		}		
	}

	/**
	 * Stores every reply error, which sends handleGetOptionMatchesReply down its fallback path;
	 * returns true only for code 2320.
	 */
	@Override
	public boolean handleReplyError(final Reply reply) {
		// Store the passed error
		error = reply.getError();
		// Only error code 2320 is handled by this activity
		return error.getCode() == 2320;
	}	

	/**
	 * Set the option button section buttons enabled condition depending on if
	 * an underlying symbol is set or not
	 */
	private void setOptionBtnSectionEnabled() {
		btnBuildOption.setEnabled(isUnderlyingSymbolSet);
		btnOptionChain.setEnabled(isUnderlyingSymbolSet);
	}

	/**
	 * Set the strike price text view visibility
	 * @param isVisible
	 */
	private void setIsStrikePriceEditVisible(final boolean isVisible) {
		if (isVisible) {
			strikePriceEntryWrapper.setVisibility(View.VISIBLE);
		} else {
			strikePriceEntryWrapper.setVisibility(View.GONE);
		}
	}

	/**
	 * Enable the done button if all conditions are met (expiration date set,
	 * strike price is set, option type is set)
	 */
	private void setIsDoneBtnEnabled() {
		// All three parts are required; the underlying symbol is not checked here.
		if (isExpirationDateSet && isStrikePriceSet && isOptionTypeSet) {
			isDoneConditionsMet = true;
		}
		else {
			isDoneConditionsMet = false;
		}
		btnDone.setEnabled(isDoneConditionsMet);
	}

	/**
	 * Sets the initial state of the Option Symbol Assist Activity
	 */
	private void setInitialState() {
		showParameterSection = false;
		isUnderlyingSymbolSet = false;
		readBackSection.setVisibility(View.GONE);
		clearExpirationDate();
		clearStrikePrice();
		clearOptionType();
		editTxtSymbolAssistLookup.clearFocus();
		spinnerExpirationDate.setEnabled(true);
		setIsDoneBtnEnabled();
		// The strike spinner stays disabled until an expiration is chosen, and the option type
		// stays disabled until a strike is chosen.
		spinnerStrikePrice.setEnabled(false);
		sectionOptionType.clearCheck();
		sectionOptionType.setEnabled(false);
		setOptionBtnSectionEnabled();
		setViewVisibility();
	}

	/**
	 * Adds listeners to all the objects which have touch listeners attached to
	 * them
	 */
	private void setUpListeners() {
		Button btnOptionChainBottom = (Button) findViewById(R.id.trade_option_symbolAssist_bottomSection_toggleBtn);
		ClickableSection symbolEntryRow = (ClickableSection) findViewById(R.id.trade_option_symbolAssist_symbolEntry_row);
		symbolEntryRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onSymbolQuoteClick();
			}
		});
		btnBuildOption.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onBuildOption();
			}
		});
		btnOptionChain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onOptionChain();
			}
		});		
		btnOptionChainBottom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onOptionChain();
			}
		});		
		spinnerExpirationDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View v,
					final int position, final long rowId) {
				onExpirationSelected(position);
				}

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
			}});
		spinnerStrikePrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View v,
					final int position, final long rowId) {
				onStrikePriceSelected(position);
				}

			@Override
			public void onNothingSelected(final AdapterView<?> parent) {
			}});
		TextWatcher watcher = new TextWatcher() {					
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
				onAmountChange();
			}
		};
		editTxtStrikePrice.addTextChangedListener(watcher);
		editTxtExpirationDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onExpirationDateEntryClick();
			}
		});
		editTxtSymbolAssistLookup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onSymbolEntry();
			}
		});
		sectionOptionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final RadioGroup group, final int checkedId) {
				onTypeSelected(checkedId);
			}
		});
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				onDone();
			}
		});
	}
	
	/**
	 * Clear the expiration date
	 */
	private void clearExpirationDate() {
		isExpirationDateSet = false;
		editTxtExpirationDate.setText(null);
		expirationDate = getString(R.string.trade_option_symbolAssist_dateTemplate);
		symbolBuilderExpDate.setText(expirationDate);
	}

	/**
	 * Clear the strike price
	 */
	private void clearStrikePrice() {
		// One-shot skip: while shouldClearStrikePrice is false the current strike price is kept,
		// and the flag is then set to true so the next call clears. The field starts false and
		// saveState always stores false, so the first call after creation or after a state restore
		// is the skipped one.
		if (shouldClearStrikePrice) {
			isStrikePriceSet = false;
			// setText(null) fires the text watcher, which reads the empty field as zero and also
			// marks the strike price unset.
			editTxtStrikePrice.setText(null);
			strikePrice = getString(R.string.trade_option_symbolAssist_priceTemplate);
		}
		shouldClearStrikePrice = true;
	}

	/**
	 * Clear the option type
	 */
	private void clearOptionType() {
		isOptionTypeSet = false;
		optionType = getString(R.string.trade_option_symbolAssist_typeTemplate);
		symbolBuilderOptionType.setText(optionType);
	}

	/**
	 * Formats the strike price with two decimal places
	 * 
	 * @param strikePrice
	 */
	private static String formatPriceDisplay(final String strikePrice) {
		double price;
		// A lone "." cannot be parsed by Double.valueOf, so it is read as zero. "##0.00" gives at
		// least one integer digit and exactly two decimals, e.g. "7" becomes "7.00" and "1234.5"
		// becomes "1234.50".
		if (strikePrice.equals(".")) {
			price = 0.00;
		} else {
			price = Double.valueOf(strikePrice);
		}
		DecimalFormat priceFormatter = new DecimalFormat (FORMAT_STRIKEPRICE);
		return priceFormatter.format(price);
	}

	/**
	 * Populate the expiration date spinner based upon the setting of the
	 * expiration list object
	 */
	private void populateExpirationDateSpinner() {
		// Rows are [prompt, one row per expiration, Other] when expirations exist, or only [Other]
		// when expirationList is null. onExpirationSelected relies on this: row p with 1 <= p <= n
		// maps to expirationList[p - 1], and the last row is always Other.
		expirationDateList = new ArrayList<String>();
		// If the expiration list object is null no options are available for
		// the passed symbol
		if (expirationList == null) {
			expirationDateList.add(getString(R.string.trade_option_symbolAssist_spinner_other));
		} else {
		// Else the expiration list object has been populated with data
			expirationDateList.add(getString(R.string.trade_option_symbolAssist_spinner_prompt));
			// Loop thru the expiration date list to extract the expiration dates
			for (Expiration expiration : expirationList) {
				Calendar expirationDate = expiration.getDate();
				int days = expiration.getDays();
				// Date and day count are separated by tabs. onExpirationSelected recovers the date
				// by cutting at the first tab, so the formatted date must not contain a tab.
				String date = String.format(FORMAT_DATE, TextFormatter.formatAsShortDateLongYear(expirationDate), String.valueOf(days));
				expirationDateList.add(date);
			}
			expirationDateList.add(getString(R.string.trade_option_symbolAssist_spinner_other));
		}
		spinnerExpirationDate.setEnabled(true);
		// Create adapter and populate the spinner
		ArrayAdapter<String> adapterExpirationDate = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, expirationDateList);
		adapterExpirationDate.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 
		spinnerExpirationDate.setAdapter(adapterExpirationDate);
	}
	
	/**
	 * Populate the strike price spinner using the passed expiration object
	 * 
	 * @param expiration
	 */
	private void populateStrikePriceSpinner(final Expiration expiration) {
		// Rows are [prompt, strikes, Other] for a listed expiration, otherwise a single Other or
		// prompt row. onStrikePriceSelected indexes strikePriceList by spinner position, so this
		// layout and that method must change together.
		strikePriceList = new ArrayList<String>();
		// Verify the expiration object is valid
		if (expiration == null) {
			// No expirations from the server: both spinners are locked and only a typed strike
			// price is used.
			if (expirationList == null) {
				spinnerExpirationDate.setEnabled(false);
				spinnerStrikePrice.setEnabled(false);
				setIsStrikePriceEditVisible(true);
				strikePriceList.add(getString(R.string.trade_option_symbolAssist_spinner_other));
			}
			// If selection is other then prompt and allow for edit
			else if(spinnerExpirationDate.getSelectedItemPosition() == (expirationDateList.size() - 1)) {
				// Other expiration with listed expirations: there is no strike list for a typed
				// date, so the strike price is typed.
				spinnerStrikePrice.setEnabled(false);
				setIsStrikePriceEditVisible(true);
				strikePriceList.add(getString(R.string.trade_option_symbolAssist_spinner_other));
			} 
			// If selection is prompt make read only
			else if(spinnerExpirationDate.getSelectedItemPosition() == 0) {
				// Prompt row: nothing to choose yet, so the edit field is hidden as well.
				spinnerStrikePrice.setEnabled(false);
				setIsStrikePriceEditVisible(false);
				strikePriceList.add(getString(R.string.trade_option_symbolAssist_spinner_prompt));
			} 
		}
		// The expiration object is valid
		else {
			spinnerStrikePrice.setEnabled(true);
			setIsStrikePriceEditVisible(false);
			String[] list = expiration.getStrikePrices();
			strikePriceList.add(getString(R.string.trade_option_symbolAssist_spinner_prompt));
			for (String price : list) {
				strikePriceList.add(price);
			}
			strikePriceList.add(getString(R.string.trade_option_symbolAssist_spinner_other));
		}

		// Create adapter and populate the spinner
		ArrayAdapter<String> adapterStrikePrice = new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item, strikePriceList);
		adapterStrikePrice.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		 
		spinnerStrikePrice.setAdapter(adapterStrikePrice);
	}

	/**
	 * Set the view visibility settings of the module depending on the setting
	 * of showParameterSection
	 */
	private void setViewVisibility() {
		// The build and chain buttons and the parameter section are never shown together.
		if (showParameterSection) {
			readBackSection.setVisibility(View.VISIBLE);
			sectionParameters.setVisibility(View.VISIBLE);
			sectionBuildOptionBtns.setVisibility(View.GONE);
			sectionBottom.setVisibility(View.VISIBLE);
		} else {
			readBackSection.setVisibility(View.GONE);
			sectionParameters.setVisibility(View.GONE);
			sectionBuildOptionBtns.setVisibility(View.VISIBLE);
			sectionBottom.setVisibility(View.GONE);
		}
	}

	/**
	 * Code to execute when the symbol entry has been clicked
	 */
	private void onSymbolEntry() {
		// Display the symbol lookup activity to get the option symbol
		final Intent intent = new Intent(this, SymbolLookupActivity.class);
		// Indicate this activity should return a single symbol result
		intent.putExtra("PARAM_RETURNSINGLERESULT", 3);
		// Return the underlying symbol to pre-populate the lookup field (if any);
		intent.putExtra("INTENTKEY_SYMBOL", underlyingSymbol);
		// Call the symbol lookup activity
		startActivityForResult(intent, REQUEST_SYMBOLLOOKUP);
	};

	/**
	 * Displays the quote details module
	 */
	private void onSymbolQuoteClick() {
		final Intent intent = new Intent(this, QuoteDetailsActivity.class);
		final String[] symbols = { underlyingSymbol };
		intent.putExtra("INTENTKEY_SYMBOLS", symbols);
		intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
		startActivity(intent);
	}

	/**
	 * Code to execute when the build option button has been clicked
	 */
	private void onBuildOption() {
		showParameterSection = true;
		setViewVisibility();
	};

	/**
	 * Code to execute when the option chain button has been clicked
	 */
	private void onOptionChain() {
		// Display the quote details for the underlying symbol
		final Intent intent = new Intent(this, QuoteDetailsActivity.class);
		// Open the options tab
		intent.putExtra("INTENTKEY_SELECTEDTAB", "OPTIONS");
		intent.putExtra("INTENTKEY_SYMBOLS", new String[]{underlyingSymbol});
		intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
		// Call the symbol details activity
		startActivity(intent);
	};

	/**
	 * Sets the string value for option type
	 */
	private void onTypeSelected(final int selectedId) {
		switch (selectedId) { 
			case R.id.trade_option_symbolAssist_type_btns_callBtn:
				optionType = "C";
				isOptionTypeSet = true;
				break;
			case R.id.trade_option_symbolAssist_type_btns_putBtn:
				optionType = "P";
				isOptionTypeSet = true;
				break;
			default:
				optionType = getString(R.string.trade_option_symbolAssist_typeTemplate);
				isOptionTypeSet = false;
				break;
		}
		symbolBuilderOptionType.setText(optionType);
		setIsDoneBtnEnabled();
	}

	/**
	 * Create the state bundle to return to the previous activity
	 */
	private void onDone() {
		// format the strike price before creating the state bundle
		strikePrice = formatPriceDisplay(strikePrice);
		// The caller's own intent is returned with the state attached. The built symbol is
		// underlying, date, strike and type joined by single spaces; the strike is formatted
		// first, e.g. "12.5" becomes "12.50", so the symbol and the state carry the same text.
		final Intent intent = getIntent();
		final Bundle extras = new Bundle();		
		// Create option symbol assit state object and add to extras
		extras.putSerializable(SAVEKEY_OPTION_SYMBOL_ASSIST_STATE,
				new OptionSymbolAssistState(String.format(FORMAT_OPTIONSYMBOL,
				underlyingSymbol, expirationDate, strikePrice, optionType), securityName, showParameterSection,
				underlyingSymbol, isUnderlyingSymbolSet, optionType, isOptionTypeSet, expirationList, expirationDate,
				editTxtExpirationDate.getText().toString(), isExpirationDateSet, strikePriceList,
				editTxtStrikePrice.getText().toString(), spinnerStrikePrice.getSelectedItemPosition(),
				spinnerExpirationDate.getSelectedItemPosition()));
		intent.putExtras(extras);
		setResult(RESULT_OK, intent);
				finish();
	}

	/**
	 * Code to execute when the bottom done button is selected.
	 * 
	 * @param v
	 */
	public void onDoneClick(final View v) {
		onDone();
	}
	
	/**
	 * Code that executes when expiration date has changed
	 * 
	 * @param position
	 */
	private void onExpirationSelected(final int position) {

		// The user has selected the 'Other' row in the drop list; prompt for expiration date
		if (position == expirationDateList.size()-1) {
			// expiration date isn't known yet till user enters it by text or calendar
			// reset the strike price position
			String dateString = editTxtExpirationDate.getText().toString();
			// Reached for the last row, which is Other. That test comes before the position 0
			// test, so the single row of a null expiration list lands here and not in the prompt
			// branch.
			strikePricePosition = 0;
			// work with the expiration date text field
			expirationDateEntryWrapper.setVisibility(View.VISIBLE);
			// No listed expiration applies, so populateStrikePriceSpinner below takes its null
			// branch.
			expiration = null;
			if (dateString == null || dateString.length() == 0) {
				clearExpirationDate();
				// The date picker opens by itself only when the server supplied expirations. With
				// the one-row list the user taps the date field instead.
				if (expirationDateList.size() != 1) {
					onExpirationDateEntryClick();
				}
			}
			// else an expiration date has already been entered; keep it
			else {
				// A date typed or picked earlier is kept when Other is selected again.
				expirationDate = dateString;
				symbolBuilderExpDate.setText(expirationDate);
				isExpirationDateSet = true;
				setIsDoneBtnEnabled();
				setIsStrikePriceEditVisible(true);
			}
		}
		else if (position == 0) {									
			clearExpirationDate();
			strikePricePosition = 0;
			expiration = null;
			expirationDateEntryWrapper.setVisibility(View.GONE);
		}
		else {
			clearExpirationDate();
			// Offset by one because row 0 is the prompt.
			expiration = expirationList[position-1];
			String date = expirationDateList.get(position);
			// Keeps the text before the first tab and drops the day-count suffix; "date\t\t\t\t(12
			// days)" yields "date".
			expirationDate = date.substring(0, date.indexOf("\t"));
			expirationDateEntryWrapper.setVisibility(View.GONE);
			isExpirationDateSet = true;
		}
		// Runs after every expiration change so a strike price chosen for another expiration is
		// not carried over, apart from the one call skipped through shouldClearStrikePrice.
		clearStrikePrice();
		// Option type stays disabled until a strike price row is selected; onStrikePriceSelected
		// re-enables it.
		sectionOptionType.setEnabled(false);
		setIsDoneBtnEnabled();
		// Receives null for the prompt and Other rows.
		populateStrikePriceSpinner(expiration);	
		// Set last because clearExpirationDate, called in the branches above, writes the template
		// into this view.
		symbolBuilderExpDate.setText(expirationDate);
	}
	
	/**
	 * Executes when the strike price spinner changes
	 * 
	 * @param position
	 */
	private void onStrikePriceSelected(final int position) {

		// If the expiration list is null no options are available for
		// the passed symbol
		if (expirationList == null) {
			// The null list and the Other expiration row are checked before any position, because
			// in both cases the strike spinner holds one row and only the typed value matters.
			if (editTxtStrikePrice.length() > 0) {
				strikePrice = editTxtStrikePrice.getText().toString();
				isStrikePriceSet = true;
			}
			else {
				strikePrice = getString(R.string.trade_option_symbolAssist_priceTemplate);
				isStrikePriceSet = false;
			}
			setIsStrikePriceEditVisible(true);
		} // If the expiration selection is other then allow for edit
		else if (spinnerExpirationDate.getSelectedItemPosition() == (expirationDateList.size() - 1)) {
			if (editTxtStrikePrice.length() > 0) {
				strikePrice = editTxtStrikePrice.getText().toString();
				isStrikePriceSet = true;
			}
			else {
				strikePrice = getString(R.string.trade_option_symbolAssist_priceTemplate);
				isStrikePriceSet = false;
			}
			setIsStrikePriceEditVisible(true);
		} else if (position == 0) {
			// The prompt row leaves strikePrice as it was but marks it unset, so the done button
			// stays disabled.
			isStrikePriceSet = false;
			setIsStrikePriceEditVisible(false);
		} else if (position == strikePriceList.size()-1) {
			// The user has selected the 'Other' row in the drop list; use any
			// typed-in strike price
			if (editTxtStrikePrice.length() > 0) {
				strikePrice = editTxtStrikePrice.getText().toString();
				isStrikePriceSet = true;
			}
			else {
				strikePrice = getString(R.string.trade_option_symbolAssist_priceTemplate);
				isStrikePriceSet = false;
			}
			setIsStrikePriceEditVisible(true);
		}
		else {
			setIsStrikePriceEditVisible(false);
			// A middle row is a server-listed strike and is stored as given.
			strikePrice = strikePriceList.get(position);
			isStrikePriceSet = true;
		}
		// Any strike selection, including the prompt, enables the option type buttons.
		sectionOptionType.setEnabled(true);
		setIsDoneBtnEnabled();
		symbolBuilderStrikePrice.setText(strikePrice);
	}	
	
	/**
	 * Called when the amount amount is changed.
	 */
	private void onAmountChange() {
		// Reads the entry as a count of cents. Every non-digit, including the decimal point, is
		// dropped, and the last two digits become the fraction, so typing 1, 2, 5, 0 gives "1250",
		// which is 12.50.
		String originalStrAmount = editTxtStrikePrice.getText().toString();
		// Get the amount from the display.
		// Remove any non-digit characters before updating.
		String strInteger = patternNonNumbers.matcher(originalStrAmount).replaceAll("");
		if (strInteger == null || strInteger.length() == 0) {
			// An empty field, or one with no digits, becomes zero, and updateAmount treats zero as
			// no strike price.
			strInteger = "0";
		}

		// Convert the amount to a BigDecimal
		final BigInteger bigInteger =  new BigInteger(strInteger);
		// Scale 2 puts the implied decimal point two digits from the right, e.g. 1250 becomes
		// 12.50.
		BigDecimal newAmount = new BigDecimal(bigInteger, 2);

		// Continue to divide by 10 as long as the amount entered is too large
		final BigDecimal divisor = new BigDecimal("10");
		// Each pass drops the last digit and keeps scale 2. 123456789 cents (1234567.89) is kept
		// as is, while 1234567890 cents (12345678.90) becomes 1234567.89.
		while (AMOUNT_MAXIMUM.compareTo(newAmount) < 0) {
			newAmount = newAmount.divide(divisor, RoundingMode.DOWN);
		}

		final String strAmount = newAmount.toPlainString();
		// Compare the new amount with the string amount. Do not update the
		// display if they are equal.
		if (!strAmount.equals(originalStrAmount)) {
			// Only runs when the text is not already in canonical form. updateAmount rewrites the
			// field, which calls this method again. The second pass finds matching text and stops,
			// so the watcher does not loop.
			updateAmount(newAmount);
			// The edit field will not be updated if the setText are the same.
			// Only update the selection of the field if the setText/updateAmount occurs.
			editTxtStrikePrice.setSelection(editTxtStrikePrice.length());
		}
	}
	
	/**
	 * Update the amount field, this will cause the onAmountChanged to be called again.
	 * @param amount
	 */
	private void updateAmount(final BigDecimal amount) {
		// Set amount entered if greater than 0
		if(amount.compareTo(BigDecimal.ZERO) > 0){
			// Only a positive amount counts as set and is written back to the field. Zero leaves
			// the field text as it is (for example empty after a clear) and shows the price
			// template instead.
			isStrikePriceSet = true;
			strikePrice = amount.toPlainString();
			// This setText fires the text watcher again, and onAmountChange then returns without a
			// further update.
			editTxtStrikePrice.setText(strikePrice);
		} else {
			isStrikePriceSet = false;
			strikePrice = getString(R.string.trade_option_symbolAssist_priceTemplate);
		}
		symbolBuilderStrikePrice.setText(strikePrice);
		setIsDoneBtnEnabled();
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog;
		// The picker opens on today's date. showDialog creates this dialog once and reuses it, so
		// later openings show the last picked date.
		final Calendar c = Calendar.getInstance();
		final int year = c.get(Calendar.YEAR);
		final int month = c.get(Calendar.MONTH);
		final int date = c.get(Calendar.DAY_OF_MONTH);

		switch (id) {
		case DATE_DIALOG: {
			dialog = new DatePickerDialog(this, setDateListener, year, month, date);
			break;
		}
		default: {
			dialog = super.onCreateDialog(id);
			break;
		}
		}
		return dialog;
	}

	private DatePickerDialog.OnDateSetListener setDateListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(final DatePicker view, final int year,
				final int month, final int day) {
			// DatePicker months are zero-based like GregorianCalendar's, so month passes through
			// unchanged.
			final GregorianCalendar date = new GregorianCalendar(year, month, day);
			String dateString = TextFormatter.formatAsShortDateLongYear(date);
			expirationDate = dateString;
			editTxtExpirationDate.setText(dateString);
			symbolBuilderExpDate.setText(dateString);
			isExpirationDateSet = true;
			setIsDoneBtnEnabled();
			// A picked date has no server strike list, so the strike price edit field is shown.
			setIsStrikePriceEditVisible(true);
		}
	};
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		switch (requestCode) {
			case REQUEST_SYMBOLLOOKUP:
				if (resultCode == RESULT_OK) {
					// Buttons are enabled before parsing; then the old expiration, strike price
					// and type are cleared so nothing from the previous symbol survives.
					isUnderlyingSymbolSet = true;
					setOptionBtnSectionEnabled();
					
					parseIntentData(data);
					// Update the expiration date spinner
					clearExpirationDate();
					// Clear the strike price on the keyboard and spinner
					clearStrikePrice();
					// Clear the option type and option building blocks
					clearOptionType();
					sectionOptionType.clearCheck();
					// Fetch comes last; its reply repopulates the expiration spinner for the new
					// symbol.
					getOptionMatches(true);
				}
				else {
					// Only a cancel with no symbol ever chosen closes the screen. A later cancel
					// keeps the current symbol.
					if (resultCode==RESULT_CANCELED && !isUnderlyingSymbolSet) {
						finish();
						}
					}

				break;
			default:
				break;
		}
	}

	/** Class to use asynchronous task to get option match data */
	public static class AsyncGetOptionMatches
			extends
			AsyncServiceOperation<AsyncServiceOperationCall<GetOptionMatchesReply>, GetOptionMatchesReply> {
		/**
		 * @param context
		 * @param logger
		 */
		public AsyncGetOptionMatches(final SymbolAssistActivity context,
				final ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void handleContextServiceReply(final IBaseActivity context,
				final GetOptionMatchesReply reply,
				final boolean continueProcessing) {
			final SymbolAssistActivity activity = (SymbolAssistActivity) context;
			// A reply is handled only when present and continueProcessing is true; otherwise the
			// screen keeps its cleared state.
			if (reply != null && continueProcessing) {
				activity.handleGetOptionMatchesReply(reply);
			}
		}
	}
	
	/** Class that allows for asynchronous call to the get option matches */
	private static class AsyncGetOptionMatchesCall extends
			AsyncServiceOperationRequestCall<GetOptionMatchesReply> {
		private final String symbol;
		private final IOptionSymbolAssistService service;
		
		/**
		 * Constructor for AsyncGetOptionMatchesCall
		 * 
		 * @param symbol
		 * @param service
		 */
		public AsyncGetOptionMatchesCall(final String symbol,
				final IOptionSymbolAssistService service) {
			// The symbol is captured at creation, so a later change to underlyingSymbol does not
			// affect a request already running.
			this.symbol = symbol;
			this.service = service;
		}

		@Override
		public GetOptionMatchesReply call() throws Exception {
			return service.performGetOptionMatches(symbol, this);
		}

		@Override
		public Class<GetOptionMatchesReply> getResultClass() {
			return GetOptionMatchesReply.class;
		}
	}
}
