/*
 * Base screen for entering a trade order. Subclasses supply the action choice, order-specific
 * views, validation and the three service calls (available cash, quote details, place order),
 * while this class runs the account, symbol and quantity sections and the shared error display.
 * Picking an account or a symbol starts background requests for available cash and for the quote,
 * and each new request cancels any of the same kind still running. Review Order validates every
 * section, then either shows the top error or starts the place-order request; its reply goes to
 * the subclass, and handleOrderReview either asks for a delivery method first or opens the
 * verification screen. The verification result then decides whether the form is cleared, left open
 * for changes, or, in change mode, this screen finishes.
 */
package com.fenratia.mobile.activity.trade;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.trade.transferobject.OptionSymbolAssistState;
import com.fenratia.mobile.activity.trade.widget.AffirmativeDeterminationListAdapter;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.ICustomerContext;
import com.fenratia.mobile.service.account.AccountManager;
import com.fenratia.mobile.service.account.domainmodel.BrokerageAccount;
import com.fenratia.mobile.service.serialization.trade.JsonDeliveryTypeSerializer;
import com.fenratia.mobile.service.trade.domainmodel.OrderMessage;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.widget.AccountSelector;
import com.fenratia.mobile.widget.BrokerageAccountSelector;
import com.fenratia.mobile.widget.QuoteDetails;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.trade.Eqtytradeservice.DeliveryType;

/**
 * Subclasses inherit a fixed layout and must implement every abstract hook below; the three
 * QuoteDetails listener interfaces route taps on the quote widget back here.
 */
public abstract class OrderEntryActivity extends BaseActivity implements QuoteDetails.OnSymbolClickListener, QuoteDetails.OnQuoteRefreshClickListener, QuoteDetails.OnQuoteDetailsClickListener  {
	
	@InjectView(R.id.trade_orderEntry_account_selector)
	private BrokerageAccountSelector selectorAccount;
	@InjectView(R.id.trade_orderEntry_account_text_name)
	private TextView textAccountName;
	@InjectView(R.id.trade_orderEntry_account_text_id)
	private TextView textAccountId;
	@InjectView(R.id.trade_orderEntry_account_section_nameAndId)
	private ViewGroup sectionAccountNameAndId;
	@InjectView(R.id.trade_orderEntry_symbol_quote)
	protected QuoteDetails quoteDetails;
	@InjectView(R.id.trade_orderEntry_timing_choice)
	protected RadioGroup choiceTiming;
	@InjectView(R.id.trade_orderEntry_orderType_choice)
	protected RadioGroup choiceOrderType;
	@InjectView(R.id.trade_orderEntry_quantity_edit)
	protected EditText editQuantity;
	@InjectView(R.id.trade_orderEntry_quantity_btn_selectOrSellAll)
	protected Button btnSelectAll;
	@InjectView(R.id.trade_orderEntry_btn_reviewOrder)
	protected Button btnReviewOrder;
	@InjectView(R.id.trade_orderEntry_btn_clear)
	private Button btnClear;

	/**
	 * Not injected. It must be assigned by the end of setupOrderSpecificListeners, because
	 * setupActionListeners attaches its listener right after that, and setActionInitialState also
	 * reads it.
	 */
	protected RadioGroup choiceAction;

	/**
	 * Read once in parsePreSetupIntent, before setupViews branches on it. Change mode hides the
	 * account selector and the Clear button, shows a fixed account name and id, and disables the
	 * action choice.
	 */
	protected int tradeMode;
	public static final String INTENTKEY_TRADEMODE = "INTENTKEY_TRADEMODE";
	public static final int INTENTKEY_TRADEMODE_VALUE_ENTRY = 0;
	public static final int INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE = 1;

	/**
	 * Of the prepopulate keys, this class reads only the account id, symbol, symbol description
	 * and quantity, and only on a fresh start.
	 */
	public static final String INTENTKEY_PREPOPULATE_ACCOUNTID = "INTENTKEY_PREPOPULATE_ACCOUNTID";
	public static final String INTENTKEY_PREPOPULATE_SYMBOL = "INTENTKEY_PREPOPULATE_SYMBOL";
	public static final String INTENTKEY_PREPOPULATE_SYMBOLDESCRIPTION = "INTENTKEY_PREPOPULATE_SYMBOLDESCRIPTION";
	public static final String INTENTKEY_PREPOPULATE_ORDERACTION  = "INTENTKEY_PREPOPULATE_ORDERACTION";
	public static final String INTENTKEY_PREPOPULATE_ORDERACTION_COMMON = "INTENTKEY_PREPOPULATE_ORDERACTION_COMMON";
	public static final String INTENTKEY_PREPOPULATE_QUANTITY = "INTENTKEY_PREPOPULATE_QUANTITY";
	public static final String INTENTKEY_PREPOPULATE_DIVIDENDREINVEST = "INTENTKEY_PREPOPULATE_DIVIDENDREINVEST";
	public static final String INTENTKEY_PREPOPULATE_CAPITALGAINSREINVEST = "INTENTKEY_PREPOPULATE_CAPITALGAINSREINVEST";

	/**
	 * Null until an account is chosen. Cash and quote requests are skipped while it is null.
	 */
	protected BrokerageAccount selectedBrokerageAccount;
	/**
	 * Null means no symbol. validateSymbol fails only on null, and onSymbolChanged stores null for
	 * an empty string, so an empty symbol is never kept here.
	 */
	protected String symbol;
	protected String symbolSecurity;
	/**
	 * Filled from the option symbol assist result; kept as it is across later symbol changes.
	 */
	protected OptionSymbolAssistState optionSymbolAssistState;

	/**
	 * Highest task tag used by this class; also sizes the map returned by
	 * getAsyncServiceOperations.
	 */
	protected static final int TASGTAG_BASE_LASTINDEX = 3;
	private static final int TASKTAG_GETAVAILABLECASH = 1;
	private static final int TASKTAG_PLACEORDERENTRY = 2;
	private static final int TASKTAG_GETQUOTEDETAILS = 3;
	
	/**
	 * These keys are written in saveState. The symbol, description and account are read back in
	 * restoreSavedState during onCreate; select-all is read in onRestoreInstanceState.
	 */
	private static final String SAVEKEY_SYMBOL = "SAVEKEY_SYMBOL";
	private static final String SAVEKEY_SYMBOL_SECURITY = "SAVEKEY_SYMBOL_SECURITY";
	private static final String SAVEKEY_SELECTEDBROKERAGEACCOUNT = "SAVEKEY_SELECTEDBROKERAGEACCOUNT";
	private static final String SAVEKEY_SELECTALL = "SAVEKEY_SELECTALL";
	/**
	 * Managed dialog id passed to showDialog and resolved in onCreateDialog.
	 */
	private static final int DIALOGID_ORDERCANCELED = 0;

	/**
	 * Makes onResume fill the account selector only once, so coming back from a child screen does
	 * not reset the chosen account.
	 */
	private boolean firstResume = true;

	/**
	 * The running background operations. They are handed to the base class through
	 * getAsyncServiceOperations and put back in restoreAsyncServiceOperations.
	 */
	private AsyncGetAvailableCash taskGetAvailableCash;
	/**
	 * The dialog of the place-order request, if this instance showed one. It is not saved with the
	 * instance state.
	 */
	private ProgressDialog progressPlace;
	protected AsyncGetQuoteDetails taskGetQuoteDetails;
	protected AsyncPlaceOrder taskPlaceOrderEntry;
	
	/**
	 * A result for REQUEST_DEFAULT has no case in onActivityResult, so it is ignored.
	 */
	protected static final int REQUEST_DEFAULT = 0;
	protected static final int REQUEST_SYMBOLLOOKUP = 1;
	protected static final int REQUEST_ORDERREVIEW = 2;
	protected static final int REQUEST_OPTION_SYMBOL_ASSIST = 3;

	/**
	 * Newest timestamp passed to setLastUpdated so far.
	 */
	private Calendar lastUpdated;

	@Inject
	protected ILogger logger;
	
	@Inject
	private ICustomerContext customerContext;

	/**
	 * parsePreSetupIntent must come before setupViews, which branches on tradeMode, and
	 * setupListeners needs the views and choiceAction in place.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trade_orderentry_layout);
		
		parsePreSetupIntent();
		setupViews();
		setupListeners();
		// On a fresh start the form is reset and prepopulated from the intent. On restore, the
		// saved account and symbol, the account header and the change-mode action state are
		// re-applied, and only the order-specific intent parsing runs.
		if (savedInstanceState == null) {
			setInitialState();
			parseIntent(true);
		} else {
			restoreSavedState(savedInstanceState);
			setAccountInitialState();
			if (this.tradeMode == INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE) {
				setActionInitialState();
			}
			parseIntent(false);
		}
		// Disclosures are added last, on both the fresh and the restored path.
		addDisclosuresWidget();
	}

	/**
	 * Only the first resume loads the account list; in change mode updateAccountSelector does
	 * nothing.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (this.firstResume) {
			updateAccountSelector();
			this.firstResume = false;
		}
	}
	
	/**
	 * A missing extra defaults to normal entry mode.
	 */
	private void parsePreSetupIntent() {
		
		Intent intent = getIntent();
		this.tradeMode = intent.getIntExtra(INTENTKEY_TRADEMODE, INTENTKEY_TRADEMODE_VALUE_ENTRY);
	}
	
	/**
	 * With firstLoad false (after a restore), the saved account and symbol are kept and only the
	 * subclass hook runs.
	 */
	private void parseIntent(boolean firstLoad) {

		Intent intent = getIntent();
		if (firstLoad) {
			
			String accountId = intent.getStringExtra(INTENTKEY_PREPOPULATE_ACCOUNTID);
			if (accountId != null) {
				AccountManager accountService = this.customerContext.getAccountManager();
				BrokerageAccount account = BrokerageAccount.findAccount(accountService.getBrokerageAccounts(), accountId);
				if (account == null) {
					// A prepopulated account id that does not match any brokerage account is
					// fatal, not ignored.
					throw new RuntimeException("Could not find brokerage account with id: " + accountId);
				}
				this.selectedBrokerageAccount = account;
				// This also starts the cash request. The symbol is still null at this point, so
				// its onSymbolChanged call only clears the symbol section.
				onAccountSelected(this.selectedBrokerageAccount);
			}
			
			String symbol = intent.getStringExtra(INTENTKEY_PREPOPULATE_SYMBOL);
			String description = intent.getStringExtra(INTENTKEY_PREPOPULATE_SYMBOLDESCRIPTION);
			// A null or empty symbol extra just leaves the symbol section cleared.
			onSymbolChanged(symbol, description);
			
			String quantity = intent.getStringExtra(INTENTKEY_PREPOPULATE_QUANTITY);
			if (quantity != null) {
				// Setting the text fires the quantity TextWatcher, which marks the quantity valid
				// and resets select-all; the field is made focusable again afterwards, including
				// in touch mode.
				editQuantity.setFocusable(false);
				editQuantity.setText(quantity);
				editQuantity.setFocusable(true);
				editQuantity.setFocusableInTouchMode(true);
			}

		}

		// Runs on both paths, with firstLoad telling the subclass whether the intent is being
		// applied for the first time.
		parseOrderSpecificIntent(firstLoad);

	}

	/**
	 * Lets any order specific fragments do their thing too
	 */
	protected void parseOrderSpecificIntent(boolean firstLoad) {
		//Override
	}
	
	/**
	 * In entry mode the selector is loaded with all brokerage accounts, and the manager's last
	 * brokerage account becomes selectedBrokerageAccount directly, without going through
	 * onAccountSelected.
	 */
	private void updateAccountSelector() {
		switch (this.tradeMode) {
		case INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE:
			break;
		default:
			AccountManager accountService = this.customerContext.getAccountManager();
			this.selectedBrokerageAccount = accountService.getLastBrokerageAccount();
			this.selectorAccount.setAccounts(accountService.getBrokerageAccounts(), this.selectedBrokerageAccount);
			break;
		}
	}

	/**
	 * Handles three child screens: symbol lookup, order verification, and option symbol assist.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case REQUEST_SYMBOLLOOKUP:
			if (resultCode == RESULT_OK) {
				String symbol = data.getStringExtra("INTENTKEY_REPLY_SYMBOL");
				String description = data.getStringExtra("INTENTKEY_REPLY_DESC");
				// A new symbol resets the whole form (action, quantity, order-specific fields,
				// errors) before the symbol is applied.
				setInitialState();
				onSymbolChanged(symbol, description);
			}
			break;
		case REQUEST_ORDERREVIEW:
			if (resultCode == RESULT_CANCELED) {
				// With no result data, an order change is treated as not allowed and the update as
				// successful.
				boolean allowOrderChange = data == null ? false :  data.getBooleanExtra("INTENTKEY_REPLY_CHANGEORDER", false);
				boolean updateSuccessful = data == null ? true : data.getBooleanExtra("INTENTKEY_REPLY_SUCESSFUL", true);
				// When a change is allowed, the form is left exactly as it was so the user can
				// edit and review again.
				if (allowOrderChange) {
					// Do Nothing
				}
				else {
					// In change mode this screen always finishes; the caller gets RESULT_OK only
					// if the update succeeded. For example, null data gives RESULT_OK and then
					// finish.
					if (this.tradeMode == INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE) {
						if (updateSuccessful) {
							setResult(RESULT_OK);
						}
						finish();
					}
					else {
						// In entry mode a failed update first shows the order-canceled dialog; in
						// every case the form is then cleared and scrolled to the top.
						if (!updateSuccessful) {
							displayOrderCanceled();
						}
						clear();
					}
				}
			}
			break;
		case REQUEST_OPTION_SYMBOL_ASSIST:
			if (resultCode == RESULT_OK) {
				// This assumes a result of RESULT_OK always carries data with the assist state;
				// the symbol and its description are taken from that state.
				this.optionSymbolAssistState =(OptionSymbolAssistState) data.getSerializableExtra("SAVEKEY_OPTION_SYMBOL_ASSIST_STATE");
				String symbol = this.optionSymbolAssistState.getOptnSymbol();
				String description = this.optionSymbolAssistState.getSecurityName();
				setInitialState();
				onSymbolChanged(symbol, description);
			}
		default:
			break;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		saveState(outState);
	}
	
	/**
	 * Android calls this after onCreate, so the restored select-all flag overrides any reset made
	 * while onCreate rebuilt the form, and the button state is then refreshed.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			this.selectAllValue = savedInstanceState.getBoolean(SAVEKEY_SELECTALL);
			updateSelectAll();
		}
	}

    /**
     * A user refresh reloads only the available cash, not the quote.
     */
    @Override
    public void onUserRefresh() {
    	updateAvailableCash();
    }
    
    /**
     * Keeps only the newest time. If a reply stamped t=7 has already been applied, a
     * later-arriving reply stamped t=5 changes nothing.
     */
    @Override
    public void setLastUpdated(Calendar lastUpdated) {
		if (this.lastUpdated == null || lastUpdated.after(this.lastUpdated)) {
			this.lastUpdated = lastUpdated;
			super.setLastUpdated(lastUpdated);
		}
	}
	
	/**
	 * The keys must match the cases in restoreAsyncServiceOperations. Values may be null when a
	 * task was never started.
	 */
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		HashMap<Integer, IAsyncServiceOperation> asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(TASGTAG_BASE_LASTINDEX + 1);
		asyncServiceOperations.put(TASKTAG_GETAVAILABLECASH, this.taskGetAvailableCash);
		asyncServiceOperations.put(TASKTAG_PLACEORDERENTRY, this.taskPlaceOrderEntry);
		asyncServiceOperations.put(TASKTAG_GETQUOTEDETAILS, this.taskGetQuoteDetails);
		return asyncServiceOperations;
	}
	
	/**
	 * Each value is cast to the task type for its tag; tags this class does not know are skipped.
	 */
	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		Set<Map.Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
	    for (Map.Entry<Integer, IAsyncServiceOperation> operation : operations) {
	    	switch (operation.getKey()) {
	    	case TASKTAG_GETAVAILABLECASH:
	    		this.taskGetAvailableCash = (AsyncGetAvailableCash)operation.getValue();
	    		break;
	    	case TASKTAG_PLACEORDERENTRY:
	    		this.taskPlaceOrderEntry = (AsyncPlaceOrder)operation.getValue();
	    		break;
	    	case TASKTAG_GETQUOTEDETAILS:
	    		this.taskGetQuoteDetails = (AsyncGetQuoteDetails)operation.getValue();
	    		break;
	    	}
	    }
	}

	/**
	 * The top header section is shown only in change mode, and its text depends on the mode.
	 */
	private void setupViews() {
		CharSequence header;
		View secHeader = findViewById(R.id.common_schwabHeader);
		TextView textHeader;
		boolean secHeaderVisible;
		switch (this.tradeMode) {
		case INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE:
			secHeaderVisible = true;
			header = getText(R.string.trade_order_step_header_entry_change);
			this.selectorAccount.setVisibility(View.GONE);
			this.sectionAccountNameAndId.setVisibility(View.VISIBLE);
			this.btnClear.setVisibility(View.GONE);
			break;
		default:
			secHeaderVisible = false;
			header = getText(R.string.trade_order_step_header_entry);
			break;
		}
		
		textHeader = (TextView) findViewById(R.id.trade_order_step_header);
		secHeader.setVisibility(secHeaderVisible ? View.VISIBLE : View.GONE);
		textHeader.setText(header);
		
		// Order Specific
		setupOrderSpecificViews();

	}
	
	/**
	 * Lets any order specific fragments do their thing too
	 */
	protected void setupOrderSpecificViews() {
		//Override
	}
	
	/**
	 * The order is fixed: base listeners first, then the subclass's listeners, then the action
	 * listener, which needs choiceAction to be set by then.
	 */
	private void setupListeners() {
		
		// The wrapper is needed because the outer onAccountSelected is private and has the same
		// name as the listener method.
		this.selectorAccount.setOnAccountSelectedListener(new AccountSelector.OnAccountSelectedListener<BrokerageAccount>() {
			public void onAccountSelected(BrokerageAccount selectedAccount) {
				OrderEntryActivity.this.onAccountSelected(selectedAccount);
			}
		});
		this.quoteDetails.setOnSymbolClickListener(this);
		this.quoteDetails.setOnQuoteRefreshClickListener(this);
		this.quoteDetails.setOnQuoteDetailsClickListener(this);
		this.btnReviewOrder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onReviewOrderClicked();
			}
		});
		this.btnClear.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onClearClicked();
			}
		});
		this.btnSelectAll.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onSelectAllClicked();
			}
		});
		this.editQuantity.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Only non-empty text clears the quantity error. Emptying the field sets no error
			// until validate runs. Any edit turns select-all off and enables its button again.
			public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					isValidQuantity = true;
					setValidationErrorQuantity(false);
					resetSelectAll();
					updateSelectAll();
				}
			}
		});

		// Order Specific
		setupOrderSpecificListeners();
		
		//Action
		setupActionListeners();
	}
	
	private void setupActionListeners() {
		choiceAction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Changing the action invalidates a select-all quantity before the subclass reacts
				// to the new action.
				resetSelectAll();
				onActionChanged(checkedId);
			}
		});
	}
	
	/**
	 * Lets any order specific fragments setup their listeners too
	 */
	protected abstract void setupOrderSpecificListeners();
	
	/**
	 * Resets every section. clearValidation runs last, so no error is left showing from earlier
	 * validation; it does not reset the isValid flags.
	 */
	private void setInitialState() {
		setAccountInitialState();
		setSymbolInitialState();
		setActionInitialState();
		setQuantityInitialState();
		setOrderSpecificInitialState();
		clearValidation();
	}
	
	/**
	 * Each order specific fragment must be able to reset itself to the initial state
	 */
	protected abstract void setOrderSpecificInitialState();
	
	/**
	 * Only the account header text changes here; the account itself stays selected.
	 */
	private void setAccountInitialState() {
		CharSequence header;
		TextView textHeader;
		switch (this.tradeMode) {
		case INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE:
			header = getString(R.string.trade_orderEntry_account_header_change);
			break;
		default:
			header = getString(R.string.trade_orderEntry_account_header);
			break;
		}
		textHeader = (TextView) findViewById(R.id.trade_orderEntry_account_header);
		textHeader.setText(header);
	}
	
	/**
	 * Clears the symbol, the position, the quote and the buttons, then the select-all flag through
	 * the overridable resetQuantity.
	 */
	private void setSymbolInitialState() {
		clearSymbol();
		resetQuantity();
	}
	
	protected void resetQuantity() {
		resetSelectAll();
	}
	
	/**
	 * Only the flag changes. The button keeps its state until updateSelectAll runs.
	 */
	protected void resetSelectAll() {
		this.selectAllValue = false;
	}
	
	/**
	 * In change mode the existing action stays but cannot be edited; in entry mode any checked
	 * action is cleared.
	 */
	private void setActionInitialState() {
		switch (this.tradeMode) {
		case INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE:
			this.choiceAction.setEnabled(false);
			break;
		default:
			this.choiceAction.clearCheck();
			break;
		}
		setOrderSpecificActionInitialState();
	}
	
	/**
	 * Allows each order specific fragment to setup the initial state
	 * of the action choices per the initial action accordingly
	 */
	protected void setOrderSpecificActionInitialState() {
		//Override
	}
	
	/**
	 * Setting null empties the field. The TextWatcher ignores empty text, so the quantity error
	 * and select-all flag are left alone by it; updateSelectAll then refreshes the button.
	 */
	protected void setQuantityInitialState() {
		this.editQuantity.setFocusable(false);
		this.editQuantity.setText(null);
		this.editQuantity.setFocusable(true);
		this.editQuantity.setFocusableInTouchMode(true);
		
		updateSelectAll();
	}
	
	/**
	 * Each order specific fragment must validate its action choice
	 */
	protected abstract boolean validateAction();
	
	/**
	 * The account is applied first, which also starts the cash request; the symbol is applied
	 * after it, and that starts the quote request, since an account is now set.
	 */
	private void restoreSavedState(Bundle savedInstanceState) {
		String symbol = savedInstanceState.getString(SAVEKEY_SYMBOL);
		String description = savedInstanceState.getString(SAVEKEY_SYMBOL_SECURITY);
		this.selectedBrokerageAccount = (BrokerageAccount) savedInstanceState.getSerializable(SAVEKEY_SELECTEDBROKERAGEACCOUNT);
		onAccountSelected(this.selectedBrokerageAccount);
		onSymbolChanged(symbol, description);
	}

	/**
	 * The option assist state and the quantity text are not written here.
	 */
	private void saveState(Bundle outState) {
		outState.putString(SAVEKEY_SYMBOL, this.symbol);
		outState.putString(SAVEKEY_SYMBOL_SECURITY, this.symbolSecurity);
		outState.putSerializable(SAVEKEY_SELECTEDBROKERAGEACCOUNT, this.selectedBrokerageAccount);
		outState.putBoolean(SAVEKEY_SELECTALL, this.selectAllValue);
	}

	/**
	 * Every account change, whether from the selector, the intent or a restore, goes through here.
	 * In change mode the account must be non-null, because its name and id are read for display.
	 */
	private void onAccountSelected(BrokerageAccount account) {
		this.selectedBrokerageAccount = account;
		this.customerContext.getAccountManager().setLastAccountUsed(this.selectedBrokerageAccount);
		switch (this.tradeMode) {
		case INTENTKEY_TRADEMODE_VALUE_ENTRY_CHANGE:
			this.textAccountName.setText(this.selectedBrokerageAccount.getAccountName());
			this.textAccountId.setText(this.selectedBrokerageAccount.getAccountDisplayId());
			break;
		}
		// Cash is blanked to the placeholder first, so figures from the previous account are not
		// shown while the new request runs.
		updateAvailableCash(null, null);
		updateAvailableCash();
		// Re-applying the current symbol fetches a new quote for this account and clears the old
		// position.
		onSymbolChanged(this.symbol, this.symbolSecurity);
		// A select-all quantity came from the previous account's position, so it is cleared along
		// with the flag.
		if (this.selectAllValue) {
			resetSelectAll();
			setQuantityInitialState();
		}
		onOrderSpecificAccountSelected();
	}
	
	protected void onOrderSpecificAccountSelected() {
		// Override
	}
	
	/**
	 * The chosen symbol comes back through onActivityResult under REQUEST_SYMBOLLOOKUP.
	 */
	public void onSymbolClick() {
		Intent intent = getSymbolLookupIntent();
		startActivityForResult(intent, REQUEST_SYMBOLLOOKUP);
	}
	
	/**
	 * clearSymbol runs in both branches, so the position, quote and buttons are always reset
	 * before a new symbol is shown. The subclass hook gets the raw argument, which may be null or
	 * empty.
	 */
	private void onSymbolChanged(String symbol, String description) {
		if (symbol == null || symbol.length() == 0) {
			clearSymbol();
		}
		else {
			clearSymbol();
			setSymbol(symbol, description);
			updateQuoteDetails(true);
			// The symbol flag is set back to true only here and nowhere else, so a valid symbol
			// clears a symbol error from an earlier validate.
			this.isValidSymbol = true;
			setValidationErrorSymbol(false);
		}
		onOrderSpecificSymbolChanged(symbol);
	}

	/**
	 * Lets any order specific fragments adjust themselves when the symbol changes
	 */
	protected void onOrderSpecificSymbolChanged(String symbol) {
		// Override
	}
	
	public void onQuoteRefreshClick() {
		updateQuoteDetails(false);
	}
	
	/**
	 * Opens quote details for the current symbol alone, at index 0; the result is ignored.
	 */
	public void onQuoteDetailsClick(QuoteDetails v) {
		String[] symbols = new String[]{ symbol };
		Intent intent = new Intent(this, QuoteDetailsActivity.class);
		intent.putExtra("INTENTKEY_SYMBOLS", symbols);
		intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
		startActivityForResult(intent, REQUEST_DEFAULT);
	}

    /**
     * The top error is shown or hidden on every tap, and the order is reviewed only when every
     * section passed.
     */
    private void onReviewOrderClicked() {
    	
		boolean isValid = validate();
		updateError(isValid);
		if (isValid) {
			reviewOrder();
		}
    	
	}
    
    /**
     * The scroll is posted to the view's queue, so it runs after the current UI work, such as
     * laying out the reset form.
     */
    private void goToTop() {
        final ScrollView main = (ScrollView) findViewById(R.id.scrollView);

        main.post(new Runnable() {
			
			public void run() {
				main.fullScroll(ScrollView.FOCUS_UP);
			}
		});
    }

	private void onClearClicked() {
		clear();
	}
	
	/**
	 * Used by the Clear button and after an entry-mode review comes back with no change allowed.
	 */
	private void clear() {
		setInitialState();
		goToTop();
	}
	
	/**
	 * The quote handler is called with a null reply here, which it must take as clearing the quote
	 * display.
	 */
	private void clearSymbol() {
		setSymbol(null, null);
		updateCurrentQuantity(null);
		updateQuoteDetails((Reply) null);
		resetButtons();
	}
	
	/**
	 * Null when no position is known. The select-all button fills the field with its absolute
	 * value, so a position of -250 fills in 250.
	 */
	protected BigDecimal currentQuantity;
	/**
	 * True after select-all until the quantity is edited, the action changes, the form resets, or
	 * a new account replaces it; while true, the select-all button is disabled.
	 */
	protected boolean selectAllValue;

	/**
	 * currentQuantity has to be set before this runs.
	 */
	protected void onSelectAllClicked() {
		this.editQuantity.setText(this.currentQuantity.abs().toString());
	    int end = this.editQuantity.length();
	    this.editQuantity.setSelection(end);
		// The flag is set after setText, because the TextWatcher triggered by setText resets it;
		// set earlier, the button would stay enabled.
		this.selectAllValue = true;
		updateSelectAll();
	}

	private void showAvailableCashAsync() {
		findViewById(R.id.trade_orderEntry_account_progress).setVisibility(View.VISIBLE);
	}
	
	private void clearAvailableCashAsync() {
		findViewById(R.id.trade_orderEntry_account_progress).setVisibility(View.GONE);
	}
	
	private void showQuoteAsync() {
		this.quoteDetails.showQuoteAsync();
	}
	
	private void clearQuoteAsync() {
		this.quoteDetails.clearQuoteAsync();
	}
	
	private void showPlaceOrderAsync() {
		// Not cancelable, so the user cannot dismiss it while the order request runs. The field
		// keeps it so clearPlaceOrderAsync can close it.
		ProgressDialog progressPlace = createProgressDialog(R.string.trade_orderEntry_dialog_reviewOrder_title, getString(R.string.trade_orderEntry_dialog_reviewOrder_body));
		progressPlace.setCancelable(false);
		progressPlace.show();
		this.progressPlace = progressPlace;
	}
	
	/**
	 * Does nothing when this instance showed no dialog, or when it was already dismissed.
	 */
	private void clearPlaceOrderAsync() {
		if (this.progressPlace != null) {
			this.progressPlace.dismiss();
			this.progressPlace = null;
		}
	}

	/**
	 * At most one place-order request runs at a time; taps while one is running are ignored rather
	 * than restarting it.
	 */
	private void reviewOrder() {
    	
		if (this.taskPlaceOrderEntry == null || this.taskPlaceOrderEntry.isFinished()) {
			AsyncPlaceOrderCall callPlaceOrder = getPlaceOrderCall();
			this.taskPlaceOrderEntry = executeAsync(new AsyncPlaceOrder(this, this.logger), callPlaceOrder);
		}
    	
	}

	/**
	 * Needs a selected account. The review goes in as a Serializable, with the account name and
	 * display id alongside. The verification screen's mode is 2 in entry mode and 3 in change
	 * mode.
	 */
	protected void displayReviewOrder(OrderReview orderReview) {
		Intent intentVerification = new Intent(this, OrderVerificationActivity.class);
		Bundle bundleExtras = new Bundle();
		intentVerification.putExtra("INTENTKEY_ACCOUNTNAME", this.selectedBrokerageAccount.getAccountName());
		intentVerification.putExtra("INTENTKEY_ACCOUNTID", this.selectedBrokerageAccount.getAccountDisplayId());
		bundleExtras.putSerializable("INTENTKEY_ORDERREVIEW", orderReview);
		intentVerification.putExtras(bundleExtras);
		intentVerification.putExtra("INTENTKEY_TRADEMODE", this.tradeMode == INTENTKEY_TRADEMODE_VALUE_ENTRY ? 2 : 3);
		startActivityForResult(intentVerification, REQUEST_ORDERREVIEW);
	}

	/**
	 * An empty rect at the view's origin asks the parents to scroll the error text into view,
	 * right away, when validation fails.
	 */
	private void updateError(boolean isValid) {
		TextView textTopError = (TextView) findViewById(R.id.trade_order_error_text);
		if (!isValid) {
			textTopError.setVisibility(View.VISIBLE);
			textTopError.requestRectangleOnScreen(new Rect(0, 0, 0, 0), true);
		} else {
			textTopError.setVisibility(View.GONE);
		}
	}

	/**
	 * Holds whichever of the two delivery-method dialogs is showing; each listener dismisses it
	 * through this field and then sets it to null.
	 */
	private AlertDialog dialogAffirmativeDetermination;

	/**
	 * The body is each message's description followed by a blank line, then the fixed confirmation
	 * text. For messages A and B it reads "A", blank line, "B", blank line, confirmation. Denying
	 * drops the review and leaves the form unchanged.
	 */
	private void displayAffirmativeDeterminationConfirmation(final OrderReview orderReview, List<OrderMessage> affirmativeDetermination) {

		StringBuilder body = new StringBuilder();
		
		for (OrderMessage message : affirmativeDetermination) {
			body.append(message.getDescription());
			body.append("\n\n");
		}
		
		body.append(getString(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_body));
		
		AlertDialog dialog = createConfirmDialog(null, body.toString(), R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_confirm, R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_cancel, new IBaseActivity.OnConfirmListener() {
			public void onDeny(DialogInterface dialogInterface) {
				OrderEntryActivity.this.dialogAffirmativeDetermination.dismiss();
				OrderEntryActivity.this.dialogAffirmativeDetermination = null;
			}
			public void onConfirm(DialogInterface dialogInterface) {
				OrderEntryActivity.this.dialogAffirmativeDetermination.dismiss();
				OrderEntryActivity.this.dialogAffirmativeDetermination = null;
				displayAffirmativeDeterminationChoices(orderReview);
			}
		});
		
		this.dialogAffirmativeDetermination = dialog;
		this.dialogAffirmativeDetermination.show();
		
	}

	/**
	 * Offers five delivery methods in a fixed order; the review is forwarded only after a method
	 * other than exercise is confirmed.
	 */
	private void displayAffirmativeDeterminationChoices(final OrderReview orderReview) {

		AffirmativeDeterminationListAdapter affirmativeDeterminationAdapter = new AffirmativeDeterminationListAdapter();
		affirmativeDeterminationAdapter.addItem(new AffirmativeDeterminationListAdapter.ItemText(R.string.trade_common_deliveryMethod_title_text_willDeposit, R.string.trade_common_deliveryMethod_description_text_willDeposit));
		affirmativeDeterminationAdapter.addItem(new AffirmativeDeterminationListAdapter.ItemText(R.string.trade_common_deliveryMethod_title_text_willJournal, R.string.trade_common_deliveryMethod_description_text_willJournal));
		affirmativeDeterminationAdapter.addItem(new AffirmativeDeterminationListAdapter.ItemText(R.string.trade_common_deliveryMethod_title_text_willTransfer, R.string.trade_common_deliveryMethod_description_text_willTransfer));
		affirmativeDeterminationAdapter.addItem(new AffirmativeDeterminationListAdapter.ItemText(R.string.trade_common_deliveryMethod_title_text_corporateAction, R.string.trade_common_deliveryMethod_description_text_corporateAction));
		affirmativeDeterminationAdapter.addItem(new AffirmativeDeterminationListAdapter.ItemText(R.string.trade_common_deliveryMethod_title_text_exercise, R.string.trade_common_deliveryMethod_description_text_exercise));

		LayoutInflater factory = LayoutInflater.from(new ContextThemeWrapper(this, android.R.style.Theme_Dialog));
		
		View customTitle = factory.inflate(R.layout.widget_trade_orderentry_affirmativedetermination_title, null);
		
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int id) {
				OrderEntryActivity.this.dialogAffirmativeDetermination.dismiss();
				// Only the confirm button continues to verification; the neutral cancel button
				// just dismisses, and the review is dropped.
				switch (id) {
				case DialogInterface.BUTTON_POSITIVE:
					ListView lv = OrderEntryActivity.this.dialogAffirmativeDetermination.getListView();
					// The first checked item id is used as an index, so the adapter's ids for
					// these five items must line up with the order of
					// JsonDeliveryTypeSerializer.enumValues.
					int selectedAffirmativeDetermination = (int) lv.getCheckItemIds()[0];
					DeliveryType deliveryMethod = DeliveryType.fromValue(JsonDeliveryTypeSerializer.enumValues[selectedAffirmativeDetermination]);
					orderReview.setDeliveryMethod(deliveryMethod);
					displayReviewOrder(orderReview);
					break;
				}
				OrderEntryActivity.this.dialogAffirmativeDetermination = null;
			}
		};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // An initial index of -1 leaves no item checked, which is why the confirm button is
        // disabled after show().
        builder.setSingleChoiceItems(affirmativeDeterminationAdapter, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The exercise choice (index 4) cannot be confirmed
				((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(4 != which);
				if (4 == which) {
					// Picking exercise explains why it cannot be used; the item stays checked, but
					// confirm stays disabled until another item is picked.
					Dialog dialogExercise = createInformationDialog(null, getString(R.string.trade_orderEntry_affirmativeDetermination_dialog_choice_exercise_body), R.string.trade_orderEntry_affirmativeDetermination_dialog_choice_exercise_btn, null);
					dialogExercise.show();
				}
			}
		})
		.setIcon(0)
        .setCustomTitle(customTitle)
        .setCancelable(true)
        .setNeutralButton(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_cancel, onClickListener)
        .setPositiveButton(R.string.trade_orderEntry_affirmativeDetermination_dialog_confirmation_btn_confirm, onClickListener);

        this.dialogAffirmativeDetermination = builder.create();
    	this.dialogAffirmativeDetermination.show();
        Button positiveButton = this.dialogAffirmativeDetermination.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setEnabled(false);
		
	}

	private void displayOrderCanceled() {
		showDialog(DIALOGID_ORDERCANCELED);
	}
	
	/**
	 * The canceled-order dialog is built once by the activity's managed dialog mechanism; any
	 * other id goes to the base class.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		
		Dialog dialog;
		
		switch (id) {
		case DIALOGID_ORDERCANCELED:
			dialog = createInformationDialog(null, getString(R.string.trade_orderVerification_dialog_orderNotPlaced_body), null);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		
		return dialog;
		
	}
	
	/**
	 * Passing nulls clears both the stored symbol and the quote widget.
	 */
	private void setSymbol(String symbol, String description) {
		this.symbol = symbol;
		this.symbolSecurity = description;
		this.quoteDetails.setSymbol(symbol, description);
	}
	
	
	/**
	 * With no account nothing is requested. A running request is cancelled first, so a reply for
	 * the previous account cannot overwrite the new one.
	 */
	private void updateAvailableCash() {
		if (this.selectedBrokerageAccount != null) {
			String accountId = this.selectedBrokerageAccount.getAccountId();
			if (this.taskGetAvailableCash != null && !this.taskGetAvailableCash.isFinished()) {
				cancelAsync(this.taskGetAvailableCash);
			}
			AsyncGetAvailableCashCall callGetAvailableCash = getAvailableCashCall(accountId);
			this.taskGetAvailableCash = executeAsync(new AsyncGetAvailableCash(this, this.logger), callGetAvailableCash);
		}
	}
	
	/**
	 * A null cash value shows the placeholder and hides the credit row. The credit row shows only
	 * when both values are non-null; for example, (1500, null) shows 1500 formatted as currency
	 * with the row hidden.
	 */
	protected void updateAvailableCash(BigDecimal availableCash, BigDecimal availableCashAndCredit) {
		
		TextView textAvailableCash = (TextView) findViewById(R.id.trade_orderEntry_account_text_availableCash);
		View rowAvailableCashAndCredit = findViewById(R.id.trade_orderEntry_account_row_availableCashAndBorrowing);
		TextView textAvailableCashAndCredit = (TextView) rowAvailableCashAndCredit.findViewById(R.id.trade_orderEntry_account_text_availableCashAndBorrowing);
		
		if (availableCash == null) {
			textAvailableCash.setText(getString(R.string.trade_common_placeHolder_currency_full));
			rowAvailableCashAndCredit.setVisibility(View.GONE);
		} else {
			textAvailableCash.setText(TextFormatter.formatAsCurrency(availableCash));
			if (availableCashAndCredit == null) {
				rowAvailableCashAndCredit.setVisibility(View.GONE);
			}
			else {
				rowAvailableCashAndCredit.setVisibility(View.VISIBLE);
				textAvailableCashAndCredit.setText(TextFormatter.formatAsCurrency(availableCashAndCredit));
			}
		}
		
	}
	
	/**
	 * Both a symbol and an account are needed. Before an account is set, a symbol change shows the
	 * symbol without starting a quote request.
	 */
	protected void updateQuoteDetails(boolean forceRefresh) {
		if (this.symbol != null && this.selectedBrokerageAccount != null) {
			AsyncGetQuoteDetailsCall callGetQuoteDetails = getQuoteDetailsCall(this.symbol);
			// A running quote request is cancelled before a new one starts, so a reply for an
			// earlier request cannot arrive after the new one.
			if (this.taskGetQuoteDetails != null && !this.taskGetQuoteDetails.isFinished()) {
				cancelAsync(this.taskGetQuoteDetails);
			}
			this.taskGetQuoteDetails = executeAsync(new AsyncGetQuoteDetails(this, this.logger), callGetQuoteDetails);
		}
	}

	/**
	 * compareTo is used, so a position of 0.00 also shows the no-position text; equals would treat
	 * 0.00 as different from zero. The value is stored for select-all.
	 */
	protected void updateCurrentQuantity(BigDecimal quantity) {
		View sectionCurrentQuantity = findViewById(R.id.trade_orderEntry_quantity_section_currentPosition);
		if (quantity == null) {
			sectionCurrentQuantity.setVisibility(View.GONE);
		} else {
			sectionCurrentQuantity.setVisibility(View.VISIBLE);
			TextView textCurrentQuantity = (TextView) sectionCurrentQuantity.findViewById(R.id.trade_orderEntry_quantity_text_currentPosition);
			if (quantity.compareTo(BigDecimal.ZERO) == 0) {
				textCurrentQuantity.setText(getString(R.string.trade_orderEntry_quantity_text_currentPosition_noCurrent));
			} else {
				textCurrentQuantity.setText(TextFormatter.formatAsQuantity(quantity));
			}
		}
		this.currentQuantity = quantity;
		updateSelectAll();
	}
	
	/**
	 * The button is enabled exactly when select-all is not in effect.
	 */
	protected void updateSelectAll() {
		this.btnSelectAll.setEnabled(!this.selectAllValue);
	}
	
	/**
	 * Called from clearSymbol each time the symbol is cleared or replaced.
	 */
	protected void resetButtons() {
		//Override
	}
	
	/**
	 * Order type and timing default to null for orders that have neither choice.
	 */
	protected abstract Object getOrderAction();

	protected Object getOrderType() {
		return null;
	}
	
	protected Object getOrderTiming() {
		return null;
	}
	
	/**
	 * Empty text gives null. Non-numeric text makes the BigDecimal constructor throw
	 * NumberFormatException.
	 */
	protected BigDecimal getQuantity() {
		String strQuantity = this.editQuantity.getText().toString();
		if (strQuantity == null || strQuantity.length() == 0) {
			return null;
		}
		return new BigDecimal(strQuantity);
	}
	
	/**
	 * Every check runs, with no short-circuit, so all failing sections are highlighted at once.
	 * Flags are only set false here. For example, a null symbol and an empty quantity highlight
	 * both sections and return false.
	 */
	protected boolean validate() {
		boolean isValid = true;
		if (!validateSymbol()) {
			isValid = false;
			this.isValidSymbol = false;
		}
		if (!validateAction()) {
			isValid = false;
			this.isValidAction = false;
		}
		if (!validateQuantity()) {
			isValid = false;
			this.isValidQuantity = false;
		}
		if (!validateOrderSpecific()) {
			isValid = false;
			this.isValidOrderSpecific = false;
		}
		return isValid;
	}
	
	/**
	 * Lets any order specific fragments can validate their views
	 */
	protected boolean validateOrderSpecific() {
		// By default there is nothing order-specific that can fail.
		return true;
	}
	
	/**
	 * Hides the top error and each section's error; the isValid flags are left as they are.
	 */
	private void clearValidation() {
		updateError(true);
		setValidationErrorSymbol(false);
		setValidationErrorAction(false);
		setValidationErrorQuantity(false);
		clearOrderSpecificValidation();
	}
	
	/**
	 * Lets any order specific fragments can clear their validation state
	 */
	protected void clearOrderSpecificValidation() {
	}
	
	/**
	 * Only a missing symbol fails; whether the symbol is known is not checked here.
	 */
	private boolean validateSymbol() {
		String symbol = this.symbol;

		boolean isValid = true;
		if (symbol == null) {
			isValid = false;
		}
		
		setValidationErrorSymbol(!isValid);
		
		return isValid;
	}
	
	/**
	 * Changes only the display. The silentValidate call can hide the top error but never shows it.
	 */
	private void setValidationErrorSymbol(boolean showError) {
		View textError = findViewById(R.id.trade_orderEntry_symbol_text_error);
		View sectionSymbol = findViewById(R.id.trade_orderEntry_section_symbol);
		if (showError) {
			textError.setVisibility(View.VISIBLE);
			sectionSymbol.setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			textError.setVisibility(View.GONE);
			sectionSymbol.setBackgroundResource(R.color.trade_orderEntry_background);
		}
		silentValidate();
	}
	
	protected void setValidationErrorAction(boolean showError) {
		View textError = findViewById(R.id.trade_orderEntry_action_text_error);
		View sectionAction = findViewById(R.id.trade_orderEntry_section_action);
		if (showError) {
			textError.setVisibility(View.VISIBLE);
			sectionAction.setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			textError.setVisibility(View.GONE);
			sectionAction.setBackgroundResource(R.color.trade_orderEntry_background);
		}
		silentValidate();
	}

	/**
	 * Only empty text fails here; whether the text is a number is not checked.
	 */
	protected boolean validateQuantity() {
		EditText editQuantity = (EditText) findViewById(R.id.trade_orderEntry_quantity_edit);
		CharSequence quantity = editQuantity.getText();

		boolean isValid = true;
		if (quantity.length() == 0) {
			isValid = false;
		}
		
		setValidationErrorQuantity(!isValid);
		
		return isValid;
	}
	
	private void setValidationErrorQuantity(boolean showError) {
		View textError = findViewById(R.id.trade_orderEntry_quantity_text_error);
		View sectionQuantity = findViewById(R.id.trade_orderEntry_section_quantity);
		if (showError) {
			textError.setVisibility(View.VISIBLE);
			sectionQuantity.setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			textError.setVisibility(View.GONE);
			sectionQuantity.setBackgroundResource(R.color.trade_orderEntry_background);
		}
		silentValidate();
	}
	
	/**
	 * setTextKeepState keeps the cursor and selection. Replacing the text only when it changed
	 * means a call from a text watcher stops once the text is stable.
	 */
	protected void trimQuantityInput(int quantityDecimalScale) {
		String currentInput = this.editQuantity.getText().toString();
		String newInput = TextFormatter.trimQuantity(currentInput, quantityDecimalScale);
        if (!newInput.equals(currentInput)) {
        	this.editQuantity.setTextKeepState(newInput);
        }
	}
	
	/**
	 * Every flag starts true. Only validate sets them false; a symbol change or typing a quantity
	 * sets them true again.
	 */
	private boolean isValidSymbol = true;
	protected boolean isValidAction = true;
	protected boolean isValidQuantity = true;
	protected boolean isValidOrderSpecific = true;
	
	/**
	 * Hides the top error once every section is valid again
	 */
	protected void silentValidate() {
		// Only hides the top error, and the subclass can widen the order-specific part through
		// silentValidateOrderSpecific.
		boolean isValid = true;
		
		if (!this.isValidSymbol) {
			isValid = false;
		}
		
		if (!this.isValidAction) {
			isValid = false;
		}
		
		if (!this.isValidQuantity) {
			isValid = false;
		}
		
		if (!silentValidateOrderSpecific()) {
			isValid = false;
		}
		
		if (isValid) {
			updateError(true);
		}
	}
	
	/**
	 * Lets any order specific fragments adjust the data when making
	 * silent validation calls
	 */
	protected boolean silentValidateOrderSpecific() {
		// By default the order-specific part reads the flag set by validate.
		return this.isValidOrderSpecific;
	}
	
	/**
	 * Splits the order messages into local errors, affirmative determinations
	 * and order review messages
	 */
	protected static OrderMessages parseOrderMessages(List<OrderMessage> orderMessages) {
		
		List<OrderMessage> localErrors;
		List<OrderMessage> affirmativeDetermination;
		List<OrderMessage> orderReviewMessages;
		
		// A null list gives three null lists, which handleAffirmativeDetermination treats as no
		// affirmative determination.
		if (orderMessages == null) {
			localErrors = null;
			affirmativeDetermination = null;
			orderReviewMessages = null;
		}
		else {

			localErrors = new ArrayList<OrderMessage>();
			affirmativeDetermination = new ArrayList<OrderMessage>();
			orderReviewMessages = new ArrayList<OrderMessage>();
			
			// Each message lands in exactly one list. Types [0, 6, 3] give local errors [0],
			// affirmative [6] and review messages [3].
			for (OrderMessage orderMessage : orderMessages) {
				switch(orderMessage.getType()) {
				case 0:
					localErrors.add(orderMessage);
					break;
				case 6:
					affirmativeDetermination.add(orderMessage);
					break;
				default:
					orderReviewMessages.add(orderMessage);
					break;
				}
			}
			
		}
		
		return new OrderMessages(localErrors, affirmativeDetermination, orderReviewMessages);
		
	}
	
	/**
	 * Holds the three lists as given, with no copy, so the getters return the lists built by
	 * parseOrderMessages.
	 */
	protected static class OrderMessages {
		
		private List<OrderMessage> localErrors;
		private List<OrderMessage> affirmativeDetermination;
		private List<OrderMessage> orderReviewMessages;
		
		public OrderMessages(List<OrderMessage> localErrors, List<OrderMessage> affirmativeDetermination, List<OrderMessage> orderReviewMessages) {
			this.localErrors = localErrors;
			this.affirmativeDetermination = affirmativeDetermination;
			this.orderReviewMessages = orderReviewMessages;
		}

		public List<OrderMessage> getLocalErrors() {
			return localErrors;
		}
		
		public List<OrderMessage> getAffirmativeDetermination() {
			return affirmativeDetermination;
		}
		
		public List<OrderMessage> getOrderReviewMessages() {
			return orderReviewMessages;
		}
		
	}

	/**
	 * Passes straight on to the affirmative determination step.
	 */
	private void handleLocalErrorMessages(OrderReview orderReview, OrderMessages orderMessages) {
		
		handleAffirmativeDetermination(orderReview, orderMessages);
		
	}

	/**
	 * With any affirmative messages, the user confirms and picks a delivery method before
	 * verification; otherwise verification opens at once.
	 */
	private void handleAffirmativeDetermination(OrderReview orderReview, OrderMessages orderMessages) {
		List<OrderMessage> affirmativeDetermination = orderMessages.getAffirmativeDetermination();
		if (affirmativeDetermination != null && affirmativeDetermination.size() > 0) {
			displayAffirmativeDeterminationConfirmation(orderReview, affirmativeDetermination);
		}
		else {
			displayReviewOrder(orderReview);
		}
		
	}

	/**
	 * Entry point for a parsed review; it ends either in a dialog or in the verification screen.
	 */
	protected void handleOrderReview(OrderReview orderReview, OrderMessages orderMessages) {
		
		handleLocalErrorMessages(orderReview, orderMessages);
		
	}

	/**
	 * Subclasses implement these calls to issue the requests; each one returns a Reply.
	 */
	protected static abstract class AsyncPlaceOrderCall extends AsyncServiceOperationRequestCall<Reply> {
	}

	protected static abstract class AsyncGetQuoteDetailsCall extends AsyncServiceOperationRequestCall<Reply> {
	}

	/**
	 * The context is cast to OrderEntryActivity. A reply is forwarded only when it is non-null and
	 * processing may continue, and the quote spinner is cleared in every case.
	 */
	private static class AsyncGetQuoteDetails extends AsyncServiceOperation<AsyncServiceOperationCall<Reply>, Reply> {

		public AsyncGetQuoteDetails(OrderEntryActivity context, ILogger logger) {
			super(context, logger);
		}
		
		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			super.onContextPreExecute(context);
			OrderEntryActivity activity = (OrderEntryActivity) context;
			activity.showQuoteAsync();
		}
		
		@Override
		protected void handleContextServiceReply(IBaseActivity context, Reply reply, boolean continueProcessing) {
			
			OrderEntryActivity activity = (OrderEntryActivity) context;

			if (reply != null && continueProcessing) {
				activity.updateQuoteDetails(reply);
			}
			
			activity.clearQuoteAsync();
			
		}
		
	}

	/**
	 * The progress dialog opens before the request runs and is dismissed in every case, even when
	 * no reply is forwarded.
	 */
	private static class AsyncPlaceOrder extends AsyncServiceOperation<AsyncServiceOperationCall<Reply>, Reply> {

		public AsyncPlaceOrder(OrderEntryActivity context, ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			super.onContextPreExecute(context);
			OrderEntryActivity activity = (OrderEntryActivity) context;
			activity.showPlaceOrderAsync();
		}
		
		@Override
		protected void handleContextServiceReply(IBaseActivity context, Reply reply, boolean continueProcessing) {
			
			OrderEntryActivity activity = (OrderEntryActivity) context;
			if (reply != null && continueProcessing) {
				activity.handlePlaceOrderReply(reply);
			}
			
			activity.clearPlaceOrderAsync();
			
		}
		
	}

	protected static abstract class AsyncGetAvailableCashCall extends AsyncServiceOperationRequestCall<Reply> {
	}

	/**
	 * Shows the cash spinner while loading and clears it in every case after the reply.
	 */
	public static class AsyncGetAvailableCash extends AsyncServiceOperation<AsyncServiceOperationCall<Reply>, Reply> {

		public AsyncGetAvailableCash(OrderEntryActivity context, ILogger logger) {
			super(context, logger);
		}
		
		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			super.onContextPreExecute(context);
			OrderEntryActivity activity = (OrderEntryActivity) context;
			activity.showAvailableCashAsync();
		}
		
		@Override
		protected void handleContextServiceReply(IBaseActivity context, Reply reply, boolean continueProcessing) {

			OrderEntryActivity activity = (OrderEntryActivity) context;
			
			if (reply != null && continueProcessing) {
				activity.handleAvailableCashReply(reply);
			}
			
			activity.clearAvailableCashAsync();
			
		}

		/**
		 * Returns true for every reply, whatever it contains.
		 */
		@Override
		protected boolean handleReplyError(IBaseActivity context, Reply reply) {
			return true;
		}
		
	}
	

	/**
	 * As an int, every bit is set, so the value is -1.
	 */
	public static final int ACTION_NONE = 0xFFFFFFFF;


	/**
	 * Receives null from clearSymbol and non-null replies from AsyncGetQuoteDetails.
	 */
	protected abstract void updateQuoteDetails(Reply reply);
	
	protected abstract void handleAvailableCashReply(Reply reply);
	
	protected abstract void handlePlaceOrderReply(Reply reply);
	
	/**
	 * Gets the account's internal id, not the display id.
	 */
	protected abstract AsyncGetAvailableCashCall getAvailableCashCall(String accountId);
	
	protected abstract AsyncGetQuoteDetailsCall getQuoteDetailsCall(String symbol);
	
	protected abstract AsyncPlaceOrderCall getPlaceOrderCall();
	
	/**
	 * Gets the checked id from the action RadioGroup, after select-all has been reset.
	 */
	protected abstract void onActionChanged(int action);
	
	/**
	 * The lookup screen must return the symbol and its description under INTENTKEY_REPLY_SYMBOL
	 * and INTENTKEY_REPLY_DESC.
	 */
	protected abstract Intent getSymbolLookupIntent();
	
	/**
	 * Each order specific fragment must add their disclosures to the
	 * content
	 */
	protected abstract void addDisclosuresWidget();
	
}
