/*
 * Runs the shared part of a trade order-entry screen: it inflates the form, picks the brokerage
 * account, symbol and quantity from the repository, arguments or saved state, validates the form,
 * and hands order work to subclass hooks. Setup runs once in onFirstCreate in a fixed order: bind
 * views, read the mode, build sections, wire listeners, reset the form, then load the account and
 * apply prefilled values. The initialized flag lets setUserVisibleHint act only after that.
 * Subclasses report service replies through showReview or onReviewReceived, where messages are
 * partitioned by index. Secondary messages go through a confirmation dialog, other replies go
 * straight to the verification activity, and its result either finishes the screen in change mode
 * or resets the form.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.accountselector.views.SelectorDropdownView;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.trade.widget.MessagesDisplay;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.AccountProvider;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.account.AllianceRepository;
import com.fenratia.mobile.state.ViewState;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.AccountStatus;
import com.fenratia.mobile.domainmodel.common.AccountType;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInput;
import com.fenratia.mobile.trade.order.OrderDetail;
import com.fenratia.mobile.trade.order.OrderOption;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.CurrentPositionDetails;
import com.fenratia.mobile.widget.OrderEntrySymbolSection;
import com.fenratia.mobile.widget.QuoteDetails;
import com.fenratia.mobile.widget.StepIndicator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The fragment is its own focus, quote-refresh, quote-details and symbol-click listener, so the
 * symbol section wired in wireListeners reports straight back to the methods here.
 */
public abstract class BaseOrderEntryFragment extends SwipeRefreshFragment implements View.OnFocusChangeListener, QuoteDetails.QuoteDetailsClickListener, QuoteDetails.RefreshListener, QuoteDetails.SymbolClickListener
{
	/**
	 * Key for bundle extras. Value is trade mode integer - One of the MODE constants.
	 */
	public static final String TRADE_MODE_KEY = "INTENTKEY_TRADEMODE";

	/**
	 * Key for bundle extras. Value is brokerage account id String.
	 */
	public static final String PREPOPULATE_ACCOUNT_ID_KEY = "INTENTKEY_PREPOPULATE_ACCOUNTID";

	/**
	 * Key for bundle extras. Value is symbol name String.
	 */
	public static final String PREPOPULATE_SYMBOL_KEY = "INTENTKEY_PREPOPULATE_SYMBOL";

	/**
	 * Key for bundle extras. Value is symbol description String.
	 */
	public static final String PREPOPULATE_SYMBOL_DESCRIPTION_KEY = "INTENTKEY_PREPOPULATE_SYMBOLDESCRIPTION";

	/**
	 * Key for bundle extras. Value is the order action code.
	 */
	public static final String PREPOPULATE_ORDER_ACTION_KEY = "INTENTKEY_PREPOPULATE_ORDERACTION";

	/**
	 * Key for bundle extras. Value is common order action code (Order Model).
	 */
	public static final String PREPOPULATE_ORDER_ACTION_COMMON_KEY = "INTENTKEY_PREPOPULATE_ORDERACTION_COMMON";

	/**
	 * Key for bundle extras. Value is quantity String.
	 */
	public static final String PREPOPULATE_QUANTITY_KEY = "INTENTKEY_PREPOPULATE_QUANTITY";

	/**
	 * Key for bundle extras. Whether or not dividends should be reinvested.
	 */
	public static final String PREPOPULATE_DIVIDEND_REINVEST_KEY = "INTENTKEY_PREPOPULATE_DIVIDENDREINVEST";

	/**
	 * Key for bundle extras. Whether or not capital gains should be reinvested.
	 */
	public static final String PREPOPULATE_CAPITAL_GAINS_REINVEST_KEY = "INTENTKEY_PREPOPULATE_CAPITALGAINSREINVEST";

	/**
	 * Key for bundle extras. Whether or not order entry is invoked from a re-submit request.
	 */
	public static final String PREPOPULATE_IS_RESUBMIT_KEY = "INTENTKEY_PREPOPULATE_ISRESUBMIT";

	/**
	 * Values read from TRADE_MODE_KEY. Most switches here treat any value other than MODE_CHANGE
	 * as a new order; launchOrderVerification instead sends verification mode 2 only for MODE_NEW
	 * and 3 for every other value.
	 */
	public static final int MODE_NEW = 0x00;
	public static final int MODE_CHANGE = 0x01;

	protected static final int STATE_DEFAULT = 0x00;
	protected static final int STATE_ALTERNATE = 0x01;
	protected static final int STATE_THIRD = 0x02;
	protected static final int STATE_FOURTH = 3;
	
	@Inject
	protected Logger logger;

    /**
     * Equal to Activity.RESULT_OK (-1), and compared against the symbol lookup result code in
     * onActivityResult.
     */
    public static final int RESULT_OK = -1;

	/**
	 * Bundle keys shared by onSaveInstanceState and restoreState; each field must be written and
	 * read under the same key.
	 */
	private static final String SAVE_SYMBOL_KEY = "SAVEKEY_SYMBOL";
	private static final String SAVE_SYMBOL_SECURITY_KEY = "SAVEKEY_SYMBOL_SECURITY";
	private static final String SAVE_SELECTED_ACCOUNT_KEY = "SAVEKEY_SELECTEDBROKERAGEACCOUNT";
	private static final String SAVE_SELECT_ALL_KEY = "SAVEKEY_SELECTALL";
	private static final String SAVE_ORIG_QUANTITY_KEY = "SAVESTATE_ORIG_QUANTITY";
	/**
	 * Injected; getResult() supplies the account repository used to list, find and pick accounts,
	 * and setAccount stores the chosen primary account back into it.
	 */
	@Inject
	private ViewState sessionManager;
	private SelectorDropdownView accountSelector;

	private ViewGroup accountNameAndIdSection;
	private TextView accountNameText;
	private TextView accountIdText;

	protected String symbol;
	protected String symbolDescription;
	protected AllianceAccount brokerageAccount;
	protected BigDecimal currentPositionQuantity;
	/**
	 * True once fillQuantityWithPosition has copied the whole position into the quantity field.
	 * While true it disables selectOrSellAllButton through updateSubmitState, and it is cleared
	 * when a valid account is set or the form resets.
	 */
	protected boolean selectAll;

	/**
	 * Per-section validity flags read by applyValidationState. validateForm only ever sets them to
	 * false on failure; setSymbol sets symbolValid back to true.
	 */
	private boolean symbolValid = true;
	protected boolean actionValid = true;
	protected boolean quantityValid = true;
	protected boolean additionalValid = true;

	/**
	 * Newest timestamp accepted by setLastUpdated; starts null so the first call always passes.
	 */
	private Calendar selectedDate;
	protected int mode;

	protected StepIndicator stepIndicator;
	protected OrderEntrySymbolSection symbolSection;
	protected OrderEntrySymbolSection mutualFundSwapSymbolSection;
	protected View quantitySection;
	protected View quantityWidgetSection;
	protected RadioGroup orderTypeGroup;

	protected EditText quantityEdit;
	/**
	 * Quantity text from the arguments or saved state. It starts as "0", and restoreState can
	 * leave it null when the bundle lacks the key.
	 */
	protected String quantity = "0";

	protected Button reviewOrderButton;

	private Button clearButton;
	protected Button selectOrSellAllButton;

	private String extendedHoursTradingHoursUrl;

	private String extendedHoursTradingDisclosureUrl;

	protected RadioGroup reinvestmentGroup;

	protected MessagesDisplay messagesDisplay;

	/**
	 * Set only at the end of onFirstCreate; setUserVisibleHint checks it so setAccount does not
	 * run against views before they are bound.
	 */
	private boolean initialized = false;

	protected boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Looks up the shared views by id in the inflated content. Later setup steps use these fields,
	 * so this must run before setupHeaderAndSections and wireListeners.
	 */
	protected void bindViews(View content)
	{
		stepIndicator = (StepIndicator) content.findViewById(R.id.trade_order_step_indicator);
		accountSelector = (SelectorDropdownView) content.findViewById(R.id.trade_orderEntry_account_selector);
		accountNameAndIdSection = (ViewGroup) content.findViewById(R.id.trade_orderEntry_account_section_nameAndId);
		accountNameText = (TextView) content.findViewById(R.id.trade_orderEntry_account_text_name);
		accountIdText = (TextView) content.findViewById(R.id.trade_orderEntry_account_text_id);

		symbolSection = (OrderEntrySymbolSection) content.findViewById(R.id.trade_orderEntry_symbol_layout);
		mutualFundSwapSymbolSection = (OrderEntrySymbolSection) content.findViewById(R.id.trade_orderEntry_symbol_mfswap_layout);

		orderTypeGroup = (RadioGroup) content.findViewById(R.id.trade_orderEntry_orderType_choice);

		quantityEdit = (EditText) content.findViewById(R.id.trade_orderEntry_quantity_edit);

		reviewOrderButton = (Button) content.findViewById(R.id.trade_orderEntry_btn_reviewOrder);

		clearButton = (Button) content.findViewById(R.id.trade_orderEntry_btn_clear);
		selectOrSellAllButton = (Button) content.findViewById(R.id.trade_orderEntry_quantity_btn_selectOrSellAll);
		messagesDisplay = (MessagesDisplay) content.findViewById(R.id.trade_orderEntry_section_message);
	}

	@Override
	protected void onFirstCreate()
	{
		super.onFirstCreate();

		addContent(R.layout.activity_trade_orderentry_layout);
		
		bindViews(contentLayout);

		// Registers the scroll view by id as the swipe-refresh child; a pull there reaches
		// onRefresh.
		setSwipeableChildren(new int[] { R.id.scrollView });

		// The mode must be known before the header, sections and account logic run, since all of
		// them switch on it.
		readTradeMode();

		setupHeaderAndSections();
		wireListeners();

		// Clears fields, reinvestment, quantity and error markers before any account or prefilled
		// value is applied.
		refreshAllSections();
		loadExtendedHoursLinks();

		// In new mode this picks the first alliance account and fills the selector; setAccount
		// then validates it and, if it is valid, reloads state and reapplies the symbol.
		refreshAccount();

		setAccount(brokerageAccount);
		// Arguments are applied after the default account, so a prefilled account id replaces it;
		// an unknown id throws.
		prepopulateFromArguments(true);
		setupOrderDetails();
		refreshAccountState();
		// Only from here on does setUserVisibleHint switch accounts.
		initialized = true;
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// On each resume in new mode, brokerageAccount is reset to the first alliance account and
		// the selector is rebuilt; setAccount is not called here. Change mode keeps its account.
		refreshAccount();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
	}

	private void readTradeMode()
	{
		Bundle args = getArguments();
		if (args != null)
		{
			// Without arguments, mode keeps its default 0, which equals MODE_NEW.
			mode = args.getInt(TRADE_MODE_KEY, MODE_NEW);
		}
	}

	/**
	 * Applies the account, symbol and quantity only when the flag is true and arguments exist,
	 * then calls onPrepopulated either way. The symbol and description come from the host
	 * activity's intent extras rather than the arguments, so that intent must carry extras.
	 */
	private void prepopulateFromArguments(boolean getIntentOverride)
	{
		Bundle args = getArguments();
		if (getIntentOverride && args != null)
		{
			// Handle a prepopulated account id.
			String accountId = args.getString(PREPOPULATE_ACCOUNT_ID_KEY);
			if (accountId != null)
			{
            	// The id is matched with AllianceAccount.findByName against the provider's
            	// accounts. A miss throws instead of falling back to the default account.
            	AllianceAccount account = AllianceAccount.findByName(((AccountProvider) sessionManager.getResult()).getAccounts(), accountId);
            	if (account == null)
            	{
            		throw new RuntimeException("Could not find brokerage account with id: " + accountId);
            	}

            	brokerageAccount = account;
            	setAccount(brokerageAccount);
			}

			// Handle a prepopulated security symbol.
            setSymbol(getActivity().getIntent().getExtras().getString(PREPOPULATE_SYMBOL_KEY), getActivity().getIntent().getExtras().getString(PREPOPULATE_SYMBOL_DESCRIPTION_KEY));
            // Handle prepopulated quantity.
			String getString = args.getString(PREPOPULATE_QUANTITY_KEY);
			// Only a present quantity overwrites the field; otherwise the empty field left by
			// refreshAllSections stays.
			if (getString != null)
			{
    			quantity = getString;

    			quantityEdit.setFocusable(false);
    			quantityEdit.setText(quantity);
    			quantityEdit.setFocusable(true);
    			quantityEdit.setFocusableInTouchMode(true);
    			com.appdynamics.eumagent.runtime.r.a(quantityEdit, this);
			}
		}
		onPrepopulated(getIntentOverride);
	}

	/**
	 * Same steps as prepopulateFromArguments, but every value, the symbol included, is read from
	 * the given bundle, and the account is looked up in the repository's own account list.
	 */
	private void prepopulateFromBundle(boolean getIntentOverride, Bundle args)
	{
		if (getIntentOverride && args != null)
		{
			// Handle a prepopulated account id.
			String accountId = args.getString(PREPOPULATE_ACCOUNT_ID_KEY);
			if (accountId != null)
			{
            	AllianceAccount account = AllianceAccount.findByName(sessionManager.getResult().getAccounts(), accountId);
            	if (account == null)
            	{
            		throw new RuntimeException("Could not find brokerage account with id: " + accountId);
            	}

            	brokerageAccount = account;
            	setAccount(brokerageAccount);
			}

			// Handle a prepopulated security symbol.
            setSymbol(args.getString(PREPOPULATE_SYMBOL_KEY), args.getString(PREPOPULATE_SYMBOL_DESCRIPTION_KEY));

            // Handle prepopulated quantity.
			String getString = args.getString(PREPOPULATE_QUANTITY_KEY);
			if (getString != null)
			{
    			quantity = getString;

    			quantityEdit.setFocusable(false);
    			quantityEdit.setText(quantity);
    			quantityEdit.setFocusable(true);
    			quantityEdit.setFocusableInTouchMode(true);
    			com.appdynamics.eumagent.runtime.r.a(quantityEdit, this);
			}
		}
		onPrepopulated(getIntentOverride);
	}

	/**
	 * Called after prepopulation with the same flag the caller passed; onFirstCreate passes true.
	 */
	protected void onPrepopulated(boolean isResubmitRequest)
	{
		// Default is no-op.
	}

	public void refreshAccount()
	{
		// In change mode the account is fixed, so nothing is reloaded. Otherwise brokerageAccount
		// becomes the repository's first alliance account, and the selector gets the full list
		// with that account preselected and a fresh selection listener.
		switch(mode)
		{
			case MODE_CHANGE:
				break;
			case MODE_NEW:
			default:
				AllianceRepository accountRepo = sessionManager.getResult();
				brokerageAccount = accountRepo.getFirstAlliance();
				
				accountSelector.setAccounts(accountRepo.getAccountList(), brokerageAccount);
				bindAccountSelector();
				break;
		}
	}

	private void bindAccountSelector()
	{		
		// A new listener wrapping this fragment replaces the old one each time the selector is
		// refilled.
		accountSelector.setAccountNotifier(new AccountSelectedListener(this));
	}

	private void loadExtendedHoursLinks()
	{
		// Reads both extended-hours link targets by config key; the two open methods below pass
		// them unchanged to InformationActivity.
		AppModelProvider appModelServiceProxy = getService(AppModelProvider.class);
		extendedHoursTradingHoursUrl = appModelServiceProxy.getConfigValue("ExtendedHoursTradingHours");
		extendedHoursTradingDisclosureUrl = appModelServiceProxy.getConfigValue("ExtendedHoursTradingDisclosure");
	}

	public void openExtendedHoursTradingHours()
	{
		// Uses the URL loaded in onFirstCreate; before that the field is still null.
		Intent intent = new Intent(getActivity(), InformationActivity.class);
		intent.putExtra("INTENTKEY_URL", extendedHoursTradingHoursUrl);
		startActivity(intent);
	}

	public void openExtendedHoursDisclosure()
	{
		Intent intent = new Intent(getActivity(), InformationActivity.class);
		intent.putExtra("INTENTKEY_URL", extendedHoursTradingDisclosureUrl);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Handles the request codes this fragment starts: 1 for symbol lookup and 2 for order
		// verification. The quote details screen uses 0 and falls to default.
		switch (requestCode)
		{
			// Symbol lookup.
			case 1:
				if (resultCode == RESULT_OK)
				{
					String newValue = data.getStringExtra("INTENTKEY_REPLY_SYMBOL");
					String description = data.getStringExtra("INTENTKEY_REPLY_DESC");

					// The form is reset before the new symbol is set, so the chosen symbol
					// survives while the previous position, quantity and order status are cleared.
					refreshAllSections();
					setSymbol(newValue, description);
				}
				break;
			// Order verification.
			case 2:
				// If the user chose to change the order from the verification screen,
				// don't clear the form.
				if (resultCode == Activity.RESULT_CANCELED)
				{
					// A missing reply counts as not changed. When the user asked to change the
					// order, the form keeps everything as entered.
					boolean isChanged = (data == null) ? false : data.getBooleanExtra("INTENTKEY_REPLY_CHANGEORDER", false);
	
					if (!isChanged)
					{
						// A missing reply counts as successful, so only an explicit false shows
						// the not-placed dialog.
						boolean wasSuccessful = (data == null) ? true : data.getBooleanExtra("INTENTKEY_REPLY_SUCESSFUL", true);

						// Change Page - Finish Page on Order Place
						if (mode == MODE_CHANGE)
						{
							// Change mode always finishes the host activity here, setting
							// RESULT_OK only when the order went through.
							if (wasSuccessful)
							{
								getActivity().setResult(Activity.RESULT_OK);
							}	
							getActivity().finish();
						}
						else
						{
							if (!wasSuccessful)
							{
								showOrderNotPlaced();
							}

							// New mode clears the form for the next order whether or not this one
							// was placed.
							resetOrderForm();
						}
					}
				}
				
				break;
			default:
				break;
		}
	}

	@Override
	public void onRefresh()
	{
		// Swipe-to-refresh shows account progress and asks the subclass to reload data for the
		// account key.
		refreshAccountState();
	}

	@Override
	public void setLastUpdated(Calendar newDate)
	{
		// Keeps the shown time moving forward only. For example, with 10:05 stored, 10:03 is
		// dropped, while 10:07 is stored and passed to the superclass.
		if ((selectedDate == null) || newDate.after(selectedDate))
		{
			selectedDate = newDate;
			super.setLastUpdated(newDate);
		}
	}

	private void setupHeaderAndSections()
	{
		// Header
		CharSequence headerText = null;
		// Change mode locks the account: the selector and clear button are hidden, and a fixed
		// name and id row is shown instead.
		switch (mode)
		{
			case MODE_CHANGE:
				headerText = getText(R.string.trade_order_step_header_entry_change);
				accountSelector.setVisibility(View.GONE);
				accountNameAndIdSection.setVisibility(View.VISIBLE);
				clearButton.setVisibility(View.GONE);
				break;
			case MODE_NEW:
			default:
				headerText = getText(R.string.trade_order_step_header_entry);
				break;
		}

		stepIndicator.setHeaderText(headerText);
		// The step indicator takes initial focus, so no input field holds it when the screen
		// opens.
		stepIndicator.setFocusableInTouchMode(true);
		stepIndicator.requestFocus();

		// Quantity Section.
		quantitySection = contentLayout.findViewById(R.id.trade_orderentry_quantity_section);

		quantityWidgetSection = quantitySection.findViewById(R.id.widget_trade_orderentry_quantity_section);
		// The quantity widget and both reinvestment sections start hidden; subclasses can show
		// them from onSectionsReady or later.
		quantityWidgetSection.setVisibility(View.GONE);

		// Default widget sections to gone.
		View mfSwapReinvestmentSection = contentLayout.findViewById(R.id.widget_trade_orderentry_mfswap_reinvestment_section);
		mfSwapReinvestmentSection.setVisibility(View.GONE);

		View reinvestmentSection = contentLayout.findViewById(R.id.widget_trade_orderentry_reinvestment_section);
		reinvestmentSection.setVisibility(View.GONE);

		// Links for the extended hours.
        ClickableSection extendedHoursHours = (ClickableSection) contentLayout.findViewById(R.id.trade_orderEntry_eht_hrs_link);
        ClickableSection extendedHoursDisc = (ClickableSection) contentLayout.findViewById(R.id.trade_orderEntry_eht_disc_link);


        com.appdynamics.eumagent.runtime.r.a(extendedHoursHours, new ConfirmClickListener(this));
        com.appdynamics.eumagent.runtime.r.a(extendedHoursDisc, new CancelClickListener(this));
        // Runs after all shared sections exist, so overrides can look them up.
        onSectionsReady();
	}

	protected void onSectionsReady()
	{ /* Default is no-op Method */ }

	protected void wireListeners()
	{
		// The symbol section sends symbol clicks, quote refreshes and detail clicks back to this
		// fragment. The buttons and the quantity watcher get listener objects that wrap it.
		symbolSection.setOnSymbolClickListener(this);
		symbolSection.setOnQuoteRefreshClickListener(this);
		symbolSection.setOnQuoteDetailsClickListener(this);

		com.appdynamics.eumagent.runtime.r.a(reviewOrderButton, new ReviewClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(clearButton, new SubmitClickListener(this));
		com.appdynamics.eumagent.runtime.r.a(selectOrSellAllButton, new OpenDetailsClickListener(this));

		quantityEdit.addTextChangedListener(new QuantityEditWatcher(this));

		// Subclass order listeners are wired before the reinvestment listener. reinvestmentGroup
		// is not bound in bindViews, so it has to be assigned before this point.
		wireOrderListeners();
		wireReinvestmentListener();
	}

	private void wireReinvestmentListener()
	{
		reinvestmentGroup.setOnCheckedChangeListener(new ModeRadioListenerD(this));
	}

	protected abstract void wireOrderListeners();

	/**
	 * Order matters: symbol, position and select-all are cleared first, then reinvestment and
	 * quantity. setupFields then lets the subclass rebuild its fields, and all error markers are
	 * cleared last.
	 */
	protected void refreshAllSections()
	{
		setAccountHeader();
		resetForm();
		resetReinvestment();
		resetQuantity();
		setupFields();
		refreshValidationState();
	}

	private void setAccountHeader()
	{
		String headerText = null;
		// Every mode except MODE_CHANGE gets the new-order header text.
		switch (mode)
		{
			case MODE_CHANGE:
				headerText = getString(R.string.trade_orderEntry_account_header_change);
				break;
			default:
				headerText = getString(R.string.trade_orderEntry_account_header);
				break;
		}

		TextView accountHeader = (TextView) contentLayout.findViewById(R.id.trade_orderEntry_account_header);
		accountHeader.setText(headerText);
	}

	protected abstract void setupFields();

	/**
	 * <p>Method that resets the form: clears the fields and the select-all state.</p>
	 */
	private void resetForm()
	{
		clearFields();
		resetSelectAll();
	}

	/**
	 * Overridable reset; by default it only clears the flag.
	 */
	protected void resetSelectAll()
	{
		clearSelectAll();
	}

	protected void clearSelectAll()
	{
		selectAll = false;
	}

	private void resetReinvestment()
	{
		// A change order keeps its reinvestment choice but disables the group, while a new order
		// has the choice unchecked. onResetReinvestment then runs for subclasses.
		switch (mode)
		{
			case MODE_CHANGE:
				reinvestmentGroup.setEnabled(false);
				break;
			default:
				reinvestmentGroup.clearCheck();
				break;
		}

		onResetReinvestment();
	}

	protected void onResetReinvestment()
	{ /* Default is no-op Method */ }

	/**
	 * Empties the quantity field and refreshes the button from selectAll. Clear the flag first if
	 * the select/sell-all button should come back on.
	 */
	protected void resetQuantity()
	{
		quantityEdit.setFocusable(false);
		quantityEdit.setText(null);
		quantityEdit.setFocusable(true);
		quantityEdit.setFocusableInTouchMode(true);
		com.appdynamics.eumagent.runtime.r.a(quantityEdit,this);
		updateSubmitState();
	}

	/**
	 * Reads back the values written in onSaveInstanceState. mode must already be set, and in
	 * change mode reinvestmentGroup must exist, because both are read here.
	 */
	protected void restoreState(Bundle savedInstanceState)
	{
		symbol = savedInstanceState.getString(SAVE_SYMBOL_KEY);
		symbolDescription = savedInstanceState.getString(SAVE_SYMBOL_SECURITY_KEY);
		selectAll = savedInstanceState.getBoolean(SAVE_SELECT_ALL_KEY);
		brokerageAccount = (AllianceAccount) savedInstanceState.getSerializable(SAVE_SELECTED_ACCOUNT_KEY);

		// Becomes null if the bundle lacks the key, replacing the default "0".
		quantity = savedInstanceState.getString(SAVE_ORIG_QUANTITY_KEY);

		if (mode == MODE_CHANGE)
		{
			reinvestmentGroup.setEnabled(false);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		outState.putString(SAVE_SYMBOL_KEY, symbol);
		outState.putString(SAVE_SYMBOL_SECURITY_KEY, symbolDescription);
		// The account is stored whole as Serializable and cast back in restoreState.
		outState.putSerializable(SAVE_SELECTED_ACCOUNT_KEY, brokerageAccount);
		outState.putBoolean(SAVE_SELECT_ALL_KEY, selectAll);
		outState.putString(SAVE_ORIG_QUANTITY_KEY, quantity);
		super.onSaveInstanceState(outState);
	}

	/**
	 * A null argument keeps the current account, but that account, possibly null, is still made
	 * primary and validated. Only a valid account resets cash, reloads state, reapplies the
	 * symbol, drops select-all and calls onAccountLoaded. An invalid one leaves the alert from
	 * validateAccount on screen.
	 */
	protected void setAccount(AllianceAccount account)
	{
		if(account != null)
		{
			brokerageAccount = account;
		}
		
		sessionManager.getResult().setPrimaryAccount(brokerageAccount);
		
		if (validateAccount(brokerageAccount))
		{
			switch (mode)
			{
				case MODE_CHANGE:
					// In change mode the fixed row shows the account number in the name field and
					// the label in the id field.
					accountNameText.setText(brokerageAccount.getNumber());
					accountIdText.setText(brokerageAccount.getLabel());
					break;
			}

			// Cash shows the placeholder until the subclass reports balances.
			setAvailableCash((BigDecimal) null, (BigDecimal) null);

			refreshAccountState();

			// Reapplying the current symbol refreshes its quote against the new account.
			setSymbol(symbol, symbolDescription);

			// A whole-position quantity taken from the previous account would not match this
			// account's position, so it is cleared.
			if (selectAll)
			{
				clearSelectAll();
				resetQuantity();
			}

			onAccountLoaded(brokerageAccount);
		}
	}
	
	/**
	 * The progress view is shown even when there is no account. In that case nothing is loaded, so
	 * it stays visible until hideProgress is called.
	 */
	private void refreshAccountState()
	{
		showAccountProgress();
		if(brokerageAccount != null)
		{
			// The subclass reloads balances and quotes for this account key; hideProgress is
			// expected to end the progress shown above.
			onQuoteSymbolChanged(brokerageAccount.getKey());
		}
	}

	protected void onAccountLoaded(AllianceAccount brokerageAccount2)
	{
		// Default is no-op method. Can be overridden.
	}

	protected boolean validateAccount(AllianceAccount account)
	{
		// Tests a fixed chain of conditions and stops at the first match. Each failing branch
		// picks which parts show, sets a plain or bold alert message and calls showAccountAlert.
		// Only an account passing every check enables actions, hides the message area and returns
		// true. A null account returns false and shows the account message.
		boolean validAccount = false;

		if (account == null)
		{
			showAccountState(account, false, true);
			messagesDisplay.setData(getResources().getString(R.string.message_iip_account));
			showAccountAlert();
		}
		else if (account.getAcctRole() == AccountStatus.SIA)
		{
			showAccountState(account, true, true);
			messagesDisplay.setBoldMessageData(getResources().getString(R.string.message_sia_no_trade));
			showAccountAlert();
		}
		else if (account.getAcctRole() == AccountStatus.VIEW_ONLY)
		{
			showAccountState(account, true, true);
			messagesDisplay.setBoldMessageData(getResources().getString(R.string.message_view_only_account));
			showAccountAlert();
		}
		else if (sessionManager.getResult().isLoaded())
		{
			showAccountState(account, false, true);
			messagesDisplay.setData(getResources().getString(R.string.message_limited_view));
			showAccountAlert();
		}
		else if (account.getDetail() == AccountType.CHARITABLE)
		{
			showAccountState(account, true, true);
			messagesDisplay.setData(getResources().getString(R.string.message_charitable_trade));
			showAccountAlert();
		}
		else if (account.getDetail() == AccountType.CHARITABLE)
		{
			showAccountState(account, true, true);
			messagesDisplay.setData(getResources().getString(R.string.message_charitable_trade));
			showAccountAlert();
		}
		else if (account.isEnabled())
		{
			showAccountState(account, true, true);
			messagesDisplay.setData(getResources().getString(R.string.message_limited_view));
			showAccountAlert();
		}
		else
		{
			enableAccountActions();
			showAccountState(account, true, false);

			validAccount = true;
		}

		return validAccount;
	}

	protected abstract void showAccountAlert();

	protected abstract void enableAccountActions();

	protected void showAccountState(AllianceAccount account, boolean isRegularformVisible, boolean isMessageDisplayVisible)
	{
		// The message area follows the second flag, while available cash and the main section show
		// only when it is false. The account header follows the first flag, and the selector shows
		// only in new mode when that flag is true. For example, (true, false) for a valid new-mode
		// account shows the header, selector, cash and form.
		messagesDisplay.setVisibility(isMessageDisplayVisible ? View.VISIBLE : View.GONE);
		contentLayout.findViewById(R.id.trade_orderEntry_account_header).setVisibility(isRegularformVisible ? View.VISIBLE : View.GONE);
		if((mode == MODE_CHANGE) || (!isRegularformVisible))
		{
			accountSelector.setVisibility(View.GONE);
		}
		else
		{
			accountSelector.setVisibility(View.VISIBLE);
		}
		contentLayout.findViewById(R.id.trade_orderEntry_section_availableCash).setVisibility(isMessageDisplayVisible ? View.GONE : View.VISIBLE);
		contentLayout.findViewById(R.id.trade_orderEntry_section_main).setVisibility(isMessageDisplayVisible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onSymbolClick()
	{
		// Subclasses build the lookup intent; its reply arrives in onActivityResult under request
		// code 1.
		Intent intent = createLookupIntent();
		// Request code 1: symbol lookup.
	    startActivityForResult(intent, 1);
	}

	protected abstract Intent createLookupIntent();

	protected void setSymbol(String newSymbol, String newSymbolDescription)
	{
		// A null or empty symbol clears the symbol, position and order status. Any other value is
		// stored, its quote refreshed and its error mark removed. onSymbolSet runs in both cases
		// with the raw value.
		if((newSymbol == null) || (newSymbol.length() == 0))
		{
			clearFields();
		}
		else
		{
			setSymbolValues(newSymbol, newSymbolDescription);
			refreshSymbolQuote(true);
			
			symbolValid = true;
			setSymbolError(false);
		}
		onSymbolSet(newSymbol);
	}

	protected void onSymbolSet(String newSymbol)
	{
		// Default implementation does nothing
	}

	@Override
	public void onQuoteRefresh() 
	{
		// A manual refresh passes false.
		refreshSymbolQuote(false);
	}

	@Override
	public void onQuoteDetailsClick(QuoteDetails quoteDetails)
	{
		// Started with request code 0, which onActivityResult ignores.
		Intent detailsIntent = new Intent(getActivity(), QuoteDetailsActivity.class);
    	detailsIntent.putExtra("INTENTKEY_SYMBOL", symbol);
    	startActivityForResult(detailsIntent, 0);
	}

	protected void refreshSymbolQuote(boolean useCache)
	{
		// Does nothing until both a symbol and an account exist. Then it clears the quote display
		// and lets the subclass fetch data for the symbol.
		if((symbol != null) && (brokerageAccount != null))
		{
			clearSymbolSection();
			onSymbolUpdated(symbol);
		}
	}

	void onReviewClicked()
	{
		// The error container is shown on failure and hidden on success; only a valid form reaches
		// submitOrder.
		boolean isValid =  validateForm();

		showErrorContainer(isValid);
		if(isValid)
		{
			placeOrder();
		}
	}

	void onSubmitClicked()
	{
		// Clears the form and scrolls back to the top.
		resetOrderForm();
	}

	private void clearSymbolSection()
	{
		symbolSection.clear();
	}
	
	public void resetSymbolSection()
	{
		symbolSection.reset();
	}

	protected void fillQuantityWithPosition()
	{
		// Copies the absolute position into the quantity field, so a short of -25 becomes 25. It
		// then moves the cursor to the end and sets selectAll so the button disables.
		// currentPositionQuantity must be non-null here, and setCurrentPosition(null) leaves it
		// null.
		quantityEdit.setText(currentPositionQuantity.abs().toString());
		int quantityLength = quantityEdit.length();
		quantityEdit.setSelection(quantityLength);
		selectAll = true;

		updateSubmitState();
	}

	protected void showAccountProgress()
	{
		// Skips the view when isAccountLoading reports a load already in progress. Otherwise the
		// progress stays visible until hideProgress runs.
		if (isAccountLoading())
		{
			return;
		}

		contentLayout.findViewById(R.id.trade_orderEntry_account_progress).setVisibility(View.VISIBLE);
	}

	protected void hideProgress()
	{
		contentLayout.findViewById(R.id.trade_orderEntry_account_progress).setVisibility(View.GONE);
		// Also ends the shared loading state.
		onLoadingFinished();
	}

	protected void hideAvailableCashAndBorrowing()
	{
		contentLayout.findViewById(R.id.trade_orderEntry_account_row_availableCashAndBorrowing).setVisibility(View.GONE);
	}

	protected void showReviewOrderDialog()
	{
		String title = getString(R.string.trade_orderEntry_dialog_reviewOrder_title);
		String message = getString(R.string.trade_orderEntry_dialog_reviewOrder_body);
		showMessageDialog(title, message, false, null);
	}

	protected void showSubmitProgress()
	{
		// Submit progress reuses the shared loading state; hideSubmitProgress ends it through
		// onLoadingFinished.
		startLoading();
	}

	protected void hideSubmitProgress()
	{
		onLoadingFinished();
	}

	protected Object getOrderSide()
	{
		// Returns getOrderPayload's value, null by default, unless a subclass overrides either
		// method.
		return getOrderPayload();
	}

	protected Object getOrderPayload()
	{
		return null;
	}

	protected Object getPriceType()
	{
		return null;
	}

	protected abstract void submitOrder();

	protected abstract void setupOrderDetails();

	protected abstract void onSymbolUpdated(String fetchSymbol);

	protected abstract void onOrderStatusChanged(ServiceResponse response);

	protected abstract void onReviewResponse(ServiceResponse response);

	protected abstract void onBalanceLoaded(ServiceResponse response);

	protected abstract void onQuoteSymbolChanged(String accountKey);

	protected abstract void onModeChanged(int newMode);

	protected void onValidationChanged() { }

	@Override
	public void onFocusChange(View view, boolean hasFocus)
	{
		// Only the quantity field reacts: its header turns the highlight blue on focus and medium
		// gray when focus leaves.
		if (view.getId() == R.id.trade_orderEntry_quantity_edit)
		{
			TextView quantityHeader = (TextView) getView().findViewById(R.id.trade_orderEntry_quantity_header);
			if (hasFocus)
			{
				quantityHeader.setTextColor(getResources().getColor(R.color.common_schwabCoreBlue));
			}
			else
			{
				quantityHeader.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
			}
		}
	}
	
	protected void showOrderVerification(OrderDetail orderReview)
	{
		// Single-order path, with no swap review, combined messages or fund inputs.
		launchOrderVerification(orderReview, (OrderDetail) null, (List<OrderOption>)null, (FundOrderInput[])null);
	}

	protected void launchOrderVerification(OrderDetail orderReview, OrderDetail swapOrderReview, List<OrderOption> swapMessages, FundOrderInput[] swapInputs)
	{
		// Builds the verification intent from the account number and id, the review and, for a
		// swap, the combined messages, swap review and fund inputs. swapMessages must be an
		// ArrayList for the cast. When swapOrderReview is set, swapInputs must be non-null,
		// because toMutualFundList reads its length.
		Intent intent = new Intent(getActivity(), OrderVerificationActivity.class);
        Bundle extras = new Bundle();

        intent.putExtra("INTENTKEY_ACCOUNTNAME", brokerageAccount.getNumber());
        intent.putExtra("INTENTKEY_ACCOUNTID", brokerageAccount.getAccountId());
        extras.putSerializable("INTENTKEY_ORDERREVIEW", orderReview);

        if((swapMessages != null) && (orderReview != null))
        {
        	// Appends to the caller's list in place, so after this call it also holds the review's
        	// options.
        	swapMessages.addAll(orderReview.getOptions());
            extras.putSerializable("INTENTKEY_COMBINEDMESSAGES", 
            		(ArrayList<OrderOption>) swapMessages);
        }

        if(swapOrderReview != null)
        {
        	extras.putSerializable("INTENTKEY_SWAPORDERREVIEW", swapOrderReview);
        	extras.putSerializable("INTENTKEY_REPLYMESSAGES", toMutualFundList(swapInputs));
        }

        // Subclass extras go in before the bundle is copied into the intent, so they travel with
        // it.
        addExtras(extras);

        intent.putExtras(extras);
        // Verification trade mode: 2 for a new order, 3 for a changed order.
        intent.putExtra("INTENTKEY_TRADEMODE", (mode == MODE_NEW) ? 2 : 3);

		// Request code 2: order verification.
		startActivityForResult(intent, 2);
	}

	/**
	 * Default implementation is no-op.
	 */
	protected void addExtras(Bundle extras)
	{
		// Do nothing here by default. Sub-class for special behavior.
	}

	/**
	 * Outside change mode, each time the fragment becomes visible after setup, the account is
	 * reset to the first alliance account.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		if(initialized && isVisibleToUser && mode != MODE_CHANGE)
		{
			setAccount(((AccountProvider) sessionManager.getResult()).getFirstAlliance());
		}
	}

	protected void showErrorContainer(boolean validResult)
	{
		// On failure the container is shown and asked to scroll into view; a valid result hides
		// it.
		RelativeLayout errorContainer = (RelativeLayout) contentLayout.findViewById(R.id.billpay_error_container);

		if(!validResult)
		{
			errorContainer.setVisibility(View.VISIBLE);
			errorContainer.requestRectangleOnScreen(new Rect(0, 0, 0, 0), true);
		}
		else
		{
			errorContainer.setVisibility(View.GONE);
		}
	}

	private void showAffirmativeDetermination(OrderDetail order, OrderDetail orderSwap, List<OrderOption> messages, final FundOrderInput[] swapInputs)
	{
		// Builds the dialog body from each message's detail with a blank line after each, then the
		// confirmation text. For example, messages A and B give "A\n\nB\n\n" followed by that
		// text. The callback is built with the order, swap review, messages and fund inputs.
		StringBuilder sb = new StringBuilder();

		for(OrderOption message : messages)
		{
			sb.append(message.getDetail());
			sb.append("\n\n");
		}
		sb.append(getString(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_body));

		ConfirmDialogFragment affirmativeDetermination = new ConfirmDialogFragment();
		affirmativeDetermination.configure(getHostActivity(), null, sb.toString(), getString(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_confirm), getString(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_cancel), -1, new ExerciseDialogActionCallback(this, order, orderSwap, messages, swapInputs));
		affirmativeDetermination.show(this.getFragmentManager(), null);
	}

	/**
	 * Shows the affirmative determination dialog for the given order.
	 */
	void confirmOrder(final OrderDetail order, final OrderDetail orderSwap, List<OrderOption> messages, final FundOrderInput[] swapInputs)
	{
		AffirmativeDeterminationDialog.show(getHostActivity(), new ExerciseDialogCallback(this, order, orderSwap, messages, swapInputs), order);
	}

	private void showOrderNotPlaced()
	{
		String message = getString(R.string.trade_orderVerification_dialog_orderNotPlaced_body);
		// Message-only dialog with no title.
		showMessageDialog(null, message, null, null);
	}

	private void setSymbolValues(String symbol, String symbolDescription)
	{
		// Cache symbol and symbol description for save/restore.
		this.symbol = symbol;
		// Both fields are set before the view is updated, so passing nulls clears the stored
		// values and the display together.
		this.symbolDescription = symbolDescription;

		// Tell the UI to display this new symbol.
		symbolSection.setSymbolText(symbol, symbolDescription);
	}

	// Shows a currency placeholder when no available cash is provided.
	protected void setAvailableCash(BigDecimal availableCash, BigDecimal availableCashAndBorrow)
	{
		TextView availableCashText = (TextView) contentLayout.findViewById(R.id.trade_orderEntry_account_text_availableCash);
		View availableCashAndBorrowRow = contentLayout.findViewById(R.id.trade_orderEntry_account_row_availableCashAndBorrowing);
		TextView availableCashAndBorrowing = (TextView) availableCashAndBorrowRow.findViewById(R.id.trade_orderEntry_account_text_availableCashAndBorrowing);

		// Null cash shows the currency placeholder and hides the borrowing row even if a borrowing
		// value is given. With cash set, the borrowing row shows only when that value is non-null
		// too.
		if (availableCash == null)
		{
			availableCashText.setText(getString(R.string.trade_common_placeHolder_currency_full));
			availableCashAndBorrowRow.setVisibility(View.GONE);
		}
		else
		{
	    	TextFormatter.setDecimalDisplay(availableCashText, availableCash);

	    	if (availableCashAndBorrow == null)
	    	{
				availableCashAndBorrowRow.setVisibility(View.GONE);
	    	}
	    	else
	    	{
				availableCashAndBorrowRow.setVisibility(View.VISIBLE);
		    	TextFormatter.setDecimalDisplay(availableCashAndBorrowing, availableCashAndBorrow);
	    	}
		}
	}

	protected void setCurrentPosition(BigDecimal positionQuantity)
	{
		View currentPositionSection = contentLayout.findViewById(R.id.trade_orderEntry_quantity_section_currentPosition);
		// Null hides the position section. The value, null included, is cached for
		// fillQuantityWithPosition, and the button state is refreshed.
		if (positionQuantity == null)
		{
			currentPositionSection.setVisibility(View.GONE);
		}
		else
		{
			currentPositionSection.setVisibility(View.VISIBLE);
			CurrentPositionDetails currentPosition = (CurrentPositionDetails) contentLayout.findViewById(R.id.current_position_details_layout);
			currentPosition.setQuantity(positionQuantity);
		}

		// Cache the position quantity.
		currentPositionQuantity = positionQuantity;
		updateSubmitState();
	}

	protected void updateSubmitState()
	{
		// The select/sell-all button is enabled exactly when selectAll is false.
		selectOrSellAllButton.setEnabled(!selectAll);
	}

	protected BigDecimal parseQuantity()
	{
		BigDecimal orderQuantity = null;

		// Returns null for blank text or text BigDecimal rejects. For example, "12.5" gives 12.5,
		// while "" and "1,000" give null.
		String orderQuantityString = quantityEdit.getText().toString();
		if (StringUtils.isNotBlank(orderQuantityString))
		{
			try
			{
				orderQuantity = new BigDecimal(orderQuantityString);
			}
			catch (Exception e) { /* Do Nothing */ }
		}

		return orderQuantity;
	}

	protected boolean validateForm() 
	{
		// Runs every check even after one fails, so all error markers show at once. Each failure
		// clears its flag, and the result is true only if all four checks pass.
		boolean isValid = true;
		if(!validateSymbol())
		{
			symbolValid = false;
			isValid = false;
		}
		if(!isActionValid())
		{
			actionValid = false;
			isValid = false;
		}
		if(!validateQuantity())
		{
			quantityValid = false;
			isValid = false;
		}
		if(!isAdditionalValid())
		{
			additionalValid = false;
			isValid = false;
		}

		return isValid;
	}

	private void refreshValidationState()
	{
		// Hides the error container and the symbol, action and quantity error markers, then
		// notifies subclasses through onValidationChanged.
		showErrorContainer(true);
        setSymbolError(false);
		setActionError(false);
		setQuantityError(false);
		onValidationChanged();
	}
		
	protected boolean isAdditionalValid()
	{
		// Default is true. Giving the opportunity for child forms to override this
		// when adding additional validations.
		return true;
	}

	protected abstract boolean isActionValid();

	private boolean validateSymbol()
	{
		boolean isValid = true;

        // Only a null symbol fails. setSymbol turns empty input into null through clearFields, so
        // an empty field fails too.
        if(symbol == null)
        {
    		isValid = false;
		}
        
        if(isValid)
		{
			setSymbolError(false);
		}
		else
		{
			setSymbolError(true);
		}
		
		return isValid;
	}

	private void setSymbolError(boolean hasError)
	{
		// Every error setter ends with applyValidationState, which hides the error container again
		// once all flags hold.
		symbolSection.setValidationErrorSymbol(hasError);
		applyValidationState();
	}

	protected void setActionError(boolean hasError)
	{
		View actionError = contentLayout.findViewById(R.id.trade_orderEntry_action_text_error);
		View actionSection = contentLayout.findViewById(R.id.trade_orderEntry_section_action);

		// An error shows the message and gives the action section the error background; clearing
		// it restores the normal background.
		if (hasError)
		{
			actionError.setVisibility(View.VISIBLE);
			actionSection.setBackgroundResource(R.color.trade_orderEntry_background_error);
		}

		else
		{
			actionError.setVisibility(View.GONE);
			actionSection.setBackgroundResource(R.color.trade_orderEntry_background);
		}
		applyValidationState();
	}

	protected boolean validateQuantity()
	{
		boolean isValid = true;

		// Only empty text fails; the content is not parsed here, so "abc" passes this check.
		if (quantityEdit.getText().length() == 0)
		{
			isValid = false;
		}

		if (isValid)
		{
			setQuantityError(false);
		}
		else
		{
			setQuantityError(true);
		}

		return isValid;
	}

	private void setQuantityError(boolean hasError)
	{
		View quantityError = contentLayout.findViewById(R.id.trade_orderEntry_quantity_text_error);
		View quantitySection = contentLayout.findViewById(R.id.trade_orderEntry_section_quantity);

		if (hasError)
		{
			quantityError.setVisibility(View.VISIBLE);
			quantitySection.setBackgroundResource(R.color.trade_orderEntry_background_error);
		}

		else
		{
			quantityError.setVisibility(View.GONE);
			quantitySection.setBackgroundResource(R.color.trade_orderEntry_background);
		}
		applyValidationState();
	}
	
	protected void formatQuantity(int decimalPlaceCount)
	{
		String input = quantityEdit.getText().toString();
		String result = FormatUtils.truncateDecimals(input, decimalPlaceCount);
		
		// The field is rewritten only when truncation changed the text, so a value that is already
		// valid is left alone and text watchers are not fired again.
		if(!result.equals(input))
		{
			quantityEdit.setTextKeepState(result);
		}
	}

	protected void applyValidationState()
	{
    	// Combines the symbol, action and quantity flags with isValid(); only when all hold is the
    	// error container hidden. This method never shows it; that happens only through
    	// showErrorContainer(false) in onReviewClicked.
    	boolean status = symbolValid;
    	status = status && actionValid;
    	status = status && quantityValid;

    	if (isValid())
    	{
    		status = status && true;
    	}
    	else
    	{
    		status = status && false;
    	}

    	if(status)
    	{
    		showErrorContainer(true);
    	}
	}

	/**
	 * Returns whether the additional validation passed. Children may override this.
	 */
	protected boolean isValid()
	{
		return additionalValid;
	}

	private void placeOrder()
	{
		// Submission itself is the subclass's job.
		submitOrder();
	}

	/**
	 * Method for showing the preview after a given order gets accepted.
	 */
	private void onReviewReceivedWrapper(OrderDetail orderDetail, OrderDetail orderDetailMF, MessagePartition messageParts, FundOrderInput[] mutualFundList)
	{
		showMessagesOrVerify(orderDetail, orderDetailMF, messageParts, mutualFundList);
	}
	
	/**
	 * Shows the secondary messages for confirmation if there are any, otherwise
	 * goes straight to order verification.
	 */
	private void showMessagesOrVerify(OrderDetail orderDetail, OrderDetail orderDetailMF, MessagePartition messageParts, FundOrderInput[] mutualFundList)
	{
		List<OrderOption> messages = messageParts.getSecondaryMessages();
		// A null or empty secondary list goes straight to verification with that same list. An
		// empty list still gets the review's options appended there, while a null one adds no
		// combined messages.
		if(messages != null && messages.size() > 0)
		{
			showAffirmativeDetermination(orderDetail, orderDetailMF, messages, mutualFundList);
		}
		else
		{
			launchOrderVerification(orderDetail, orderDetailMF, messages, mutualFundList);
		}
	}
	
	/**
	 * Accept Primary Messages here, others go to the otherMessages list.
	 */
	protected static TradeOrderLots partitionMessages(List<OrderOption> messages)
	{
		// Sorts messages by getIndex: 0 goes to primary, 6 to secondary and any other index to
		// other. For example, indexes 0, 6 and 3 put one message in each group. A null input
		// yields three null lists, which getOrderOptions reports as null.
		List<OrderOption> primaryMessages = null, secondaryMessages = null, otherMessages = null;

		if (messages != null)
		{
			primaryMessages = new ArrayList<OrderOption>();
			secondaryMessages = new ArrayList<OrderOption>();
			otherMessages = new ArrayList<OrderOption>();
			for (OrderOption message : messages)
			{
				switch (message.getIndex())
				{
					case 0:
						primaryMessages.add(message);
						break;
					case 6:
						secondaryMessages.add(message);
						break;
					default:
						otherMessages.add(message);
						break;
				}
			}
		}

		return new TradeOrderLots(primaryMessages, secondaryMessages, otherMessages);
	}

	// Protected for subclasses
	protected void showReview(OrderDetail orderDetail, MessagePartition messagePartition) 
	{
		// Single-order entry point for subclasses, with no swap review or fund inputs.
		onReviewReceived(orderDetail, null, messagePartition, null);
	}

	// Protected for subclasses
	protected void onReviewReceived(OrderDetail orderDetail, OrderDetail orderDetailMF, MessagePartition messagePartition, FundOrderInput[] mutualFundList) 
	{
		// Subclasses pass a reply's review and partitioned messages here; the secondary messages
		// decide between the confirmation dialog and direct verification.
		onReviewReceivedWrapper(orderDetail, orderDetailMF, messagePartition, mutualFundList);
	}

	/**
	 * Holds the three message groups by reference; the constructor stores the given lists without
	 * copying them.
	 */
	protected static class MessagePartition
	{
		private List<OrderOption> primaryMessages;
		private List<OrderOption> secondaryMessages;
		private List<OrderOption> otherMessages;

		public MessagePartition(List<OrderOption> primary, List<OrderOption> secondary, List<OrderOption> other)
		{
			super();
			primaryMessages = primary;
			secondaryMessages = secondary;
			otherMessages = other;
		}

		public List<OrderOption> getPrimaryMessages()
		{
			return primaryMessages;
		}

		public List<OrderOption> getSecondaryMessages()
		{
			return secondaryMessages;
		}

		public List<OrderOption> getOtherMessages()
		{
			return otherMessages;
		}
	}

	/**
	 * The partition of one reply's messages, plus the messages the verification screen lists with
	 * the order: all but the secondary ones, which the affirmative-determination dialog adds.
	 */
	protected static class TradeOrderLots extends MessagePartition
	{
		public TradeOrderLots(List<OrderOption> primary, List<OrderOption> secondary, List<OrderOption> other)
		{
			super(primary, secondary, other);
		}

		public List<OrderOption> getOrderOptions()
		{
			// Returns a new list of primary messages followed by other messages, so callers can
			// change it without touching the partition. It returns null when the partition came
			// from a null message list.
			if (getPrimaryMessages() == null)
			{
				return null;
			}
			List<OrderOption> options = new ArrayList<OrderOption>(getPrimaryMessages());
			options.addAll(getOtherMessages());
			return options;
		}
	}

	private ArrayList<FundOrderInput> toMutualFundList(FundOrderInput[] inputs)
	{
		// Copies the array in order into a new ArrayList, which can be stored as Serializable; a
		// null array throws.
		ArrayList<FundOrderInput> list = new ArrayList<FundOrderInput>(inputs.length);

		for(FundOrderInput input : inputs)
		{
			list.add(input);
		}

		return list;
	}

	private void scrollToTop()
	{
		final ScrollView scrollView = (ScrollView) contentLayout.findViewById(R.id.scrollView);
		// Posts the runnable to the scroll view's queue on the UI thread, so it runs after the
		// current reset pass returns.
		scrollView.post(new ScrollToTopRunnable(this, scrollView));
	}

	protected void resetOrderForm()
	{
		// clearFields runs here and again inside refreshAllSections through resetForm, so onClear
		// fires twice per reset.
		clearFields();

		refreshAllSections();

		// Scroll to top.
		scrollToTop();
	}

	private void clearFields()
	{
		// Clears the symbol, then the position, which also refreshes the button state. The null
		// response then lets the subclass clear its order status before onClear runs.
		setSymbolValues(null, null);
		setCurrentPosition((BigDecimal) null);
		onOrderStatusChanged((ServiceResponse) null);

		onClear();
	}

	protected void onClear()
	{
		// Default is no-op.
	}
}
