/*
 * Runs a mutual fund order entry screen on top of BaseOrderEntryFragment, where the user buys a
 * fund, sells it or swaps it into another fund. Checking an action radio goes through
 * onModeChanged to selectBuyMode, selectSellMode or selectSwapMode, which set orderMode and show
 * or hide the layout sections. Quote replies feed applyFundData in two places:
 * onOrderStatusChanged handles the order's own fund, filling quoteFund and the buy-side
 * reinvestment flags, and onQuoteRefreshed handles the swap-to fund, filling selectedFund and the
 * swap-side flags. isActionValid, isAdditionalValid and isValid combine the radio state, those
 * flags and the validation booleans. submitOrder turns the same state into one OrderRequest, or
 * into a sell request and a buy request for a swap. bindViews must run before the other methods,
 * because they dereference the view fields it fills.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.account.AllianceAccount;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.event.bus.AnalyticsTracker;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.order2.OrderSide;
import com.fenratia.mobile.trade.adapter.OrderActionAdapter;
import com.fenratia.mobile.trade.adapter.OrderInstructionAdapter;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.AvailToTradeBalReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInput;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MutualFundTradeDetail;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.PlaceMFComplexOrderReply;
import com.fenratia.mobile.trade.order.OrderOption;
import com.fenratia.mobile.trade.order.OrderRequest;
import com.fenratia.mobile.trade.order.OrderDetail;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.widget.CurrentPositionDetails;
import com.fenratia.mobile.widget.Disclosures;

import java.math.BigDecimal;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.BooleanUtils;

public class MutualFundTradeActivity extends BaseOrderEntryFragment {
    /**
     * Request code matched in onActivityResult. A result that arrives with any other code gets no
     * handling in this class beyond the base call.
     */
    protected static final int SYMBOL_LOOKUP_REQUEST = 20;
	/**
	 * These are the values orderMode takes. orderMode starts at 0, which matches none of them, so
	 * hasValidAction falls to its default branch and returns false until an action radio has been
	 * checked.
	 */
	private static final int NO_MODE = -1;
	private static final int BUY_MODE = 1;
	private static final int SELL_MODE = 2;
    private static final int SWAP_MODE = 3;
    /* -- Trade specific services -- */
    MutualFundTradeService orderService;
    /* -- Data injections -- */
    @Inject
    AnalyticsTracker dataService;
    /* -- Computed variables */
    private int orderMode;               /* "mode" is selected action or NO_MODE */
    /* -- Layout variables -- */
    private TextView quantityHeader;
    /**
     * Deduct-or-add radio group. validateTransactionFee reads which button is checked, and its
     * listener sets transactionFeeAdd.
     */
    private RadioGroup transactionFeeChoice;
    /**
     * buyReinvestChoice and swapReinvestChoice are separate groups that share the same child ids,
     * one group in each reinvestment section. Both report to onReinvestChoiceChanged, which uses
     * orderMode to decide which pair of flags to write.
     */
    private RadioGroup buyReinvestChoice;
    private RadioGroup swapReinvestChoice;
    /**
     * Buttons inside the action group. onClear disables all three, onSymbolSet enables buy,
     * applyFundData enables sell and swap for a positive position, and onAccountLoaded can disable
     * sell and swap again.
     */
    private RadioButton buyButton;
    private RadioButton sellButton;
    private RadioButton swapButton;
    private ViewGroup transactionFeeSection;
    private TextView transactionFeeExplanation;
    private View quantityContainer;
    /**
     * applyFundData fills its text from the fund's minimum investment. The mode methods decide
     * whether it is visible.
     */
    private TextView actionMinimumText;
    private View quantitySymbolLabel;
    private View quantitySharesLabel;
    private View quantitySection2;
    private View buyReinvestmentSection;
    private View swapReinvestmentSection;
    /**
     * The swap-only views from here to symbolMfswapLayout are shown together by selectSwapMode.
     * They are hidden by the other modes, by clearMode and by refreshAllSections.
     */
    private View swapBuySymbolSection;
    private View swapSellHeaderSection;
    private View mfswapSellHeader;
    private View swapBuyHeader;
    private View symbolMfswapLayoutSection;
    private View symbolMfswapLayout;
    /**
     * Position display for the swap-to fund. It is filled from the selectedFund quote in
     * applyFundData and hidden again after each new lookup.
     */
    private CurrentPositionDetails swapBuyPositionDetails;
    private TextView symbolDescriptionText;
    private TextView swapSymbolText;
    /* -- Disclosure management -- */
    private Disclosures disclosuresView;
    /**
     * Read once from an integer array resource in bindViews, then handed to disclosuresView in
     * setupOrderDetails.
     */
    private int[] disclosureIds;    
    /* -- Stateful Order variables -- */
    String symbol3; 	/* Swap-to symbol chosen through the symbol lookup */  
    /**
     * Description paired with symbol3. setSymbolValues always sets the two together.
     */
    private String symbolDescription2;
    /* -- These descriptive variables are filled in from various picks ranging from quote service to symbol lookup. -- */
    private MFQuoteReply quoteFund;
    /**
     * Quote of the swap-to fund, set by onQuoteRefreshed. resetForm sets it to null by passing a
     * null reply.
     */
    private MFQuoteReply selectedFund;
    /**
     * The four reinvestment flags are tri-state. Null means no instruction is known or chosen, and
     * validateReinvestment fails on null. The buy pair belongs to the order's own fund and the
     * swap pair to the swap-to fund.
     */
    private Boolean buyDividendReinvest;
    private Boolean swapDividendReinvest;
    private Boolean buyCapitalGainsReinvest;
    private Boolean swapCapitalGainsReinvest;
    /* -- Validation flags -- */
    private boolean swapSymbolValid = true;
    /**
     * Null until a fee choice is made. True means add the fee and false means deduct it.
     * applyFundData sets it back to null for a fund that does not charge the fee, and submitOrder
     * forces it to false for a swap.
     */
    private Boolean transactionFeeAdd = null;
    /**
     * isAdditionalValid sets these flags to false when a check fails, and the matching choice
     * handler sets them back to true. isValid reads them without re-running the checks.
     */
    private boolean reinvestValid = true;
    private boolean transactionFeeValid = true;

    /**
     * refreshValidationState passes these limits to formatQuantity: 6 in buy mode and 3 in sell or
     * swap mode.
     */
    private static final int QUANTITY_MAX_LENGTH = 3;
    private static final int AMOUNT_MAX_LENGTH = 6;
    
	private int amountInputLimit = 10;
	
	@Override
	protected void onFirstCreate() {
		// The base creation step runs first, and then the view fields are bound. Every later
		// method here dereferences those fields.
		super.onFirstCreate ();
		bindViews(rootView);
	}

	@Override
	protected void bindViews(View rootView) {
		super.bindViews(rootView);
		disclosureIds = getResources().getIntArray(R.array.disclosures_ids_trade_entry_mf);
        buyReinvestmentSection = rootView.findViewById(R.id.widget_trade_orderentry_reinvestment_section);
        swapReinvestmentSection = rootView.findViewById(R.id.widget_trade_orderentry_mfswap_reinvestment_section);
        transactionFeeChoice = (RadioGroup) rootView.findViewById(R.id.trade_orderEntry_transactionFee_choice);
        // Both reinvestment sections contain a group with the same id. The search starts from each
        // section, because a search from rootView could return the other section's group.
        buyReinvestChoice = (RadioGroup) buyReinvestmentSection.findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice);
        swapReinvestChoice = (RadioGroup) swapReinvestmentSection.findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice);
        buyButton = (RadioButton) rootView.findViewById(R.id.trade_orderEntry_mutualfund_action_choice_buy);
        sellButton = (RadioButton) rootView.findViewById(R.id.trade_orderEntry_mutualfund_action_choice_sell);
        swapButton = (RadioButton) rootView.findViewById(R.id.trade_orderEntry_mutualfund_action_choice_swap);
        transactionFeeSection = (ViewGroup) rootView.findViewById(R.id.trade_orderEntry_section_transactionfee);
        transactionFeeExplanation = (TextView) rootView.findViewById(R.id.trade_orderEntry_transactionFee_explanation);
        quantitySymbolLabel = rootView.findViewById(R.id.trade_orderEntry_quantity_symbol_label);
        quantitySharesLabel = rootView.findViewById(R.id.trade_orderEntry_quantity_shares_label);
        quantitySection2 = rootView.findViewById(R.id.trade_orderEntry_section_quantity);
        quantityContainer = rootView.findViewById(R.id.trade_orderEntry_section_quantity_container);
        actionMinimumText = (TextView) rootView.findViewById(R.id.trade_orderEntry_action_minimum_text);
        swapBuySymbolSection = rootView.findViewById(R.id.widget_trade_swap_buy_symbol_section);
        swapSellHeaderSection = rootView.findViewById(R.id.trade_orderEntry_swap_section_header_sell);
        mfswapSellHeader = rootView.findViewById(R.id.trade_order_mfswap_sell_header);
        swapBuyHeader = rootView.findViewById(R.id.trade_orderEntry_swap_section_header_buy);
        symbolMfswapLayoutSection = rootView.findViewById(R.id.trade_orderEntry_symbol_mfswap_layout_section);
        symbolMfswapLayout = rootView.findViewById(R.id.trade_orderEntry_symbol_mfswap_layout);
        swapBuyPositionDetails = (CurrentPositionDetails) rootView.findViewById(R.id.current_swap_buy_position_details_section);
        disclosuresView = (Disclosures) rootView.findViewById(R.id.disclosures);
        symbolDescriptionText = (TextView) rootView.findViewById(R.id.widget_trade_common_swap_buy_symbolDescription);
        swapSymbolText = (TextView) this.rootView.findViewById(R.id.widget_trade_common_swap_buy_symbol);
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		// After the base refresh, this also starts a new quote load through refreshQuote and
		// loadQuote, each with a fresh request id.
		refreshQuote();
	}
	
	/* Decorates common layout with trade-specific text, etc. */
	@Override
    protected void onSectionsReady() {
        symbolSection.initialize(2, mode);
        mutualFundSwapSymbolSection.initialize(2, mode);
        // reinvestmentGroup is set to the group that holds the buy, sell and swap buttons.
        // onModeChanged is driven by this group, and getOrderPayload, isActionValid and
        // selectActionRadio read or set its checked id.
        reinvestmentGroup = (RadioGroup) rootView.findViewById(R.id.trade_orderEntry_mutualfund_action_choice);
        reinvestmentGroup.setVisibility(View.VISIBLE);
        TextView accountLabel = (TextView) rootView.findViewById(R.id.trade_orderEntry_account_label_availableCash);
        accountLabel.setText(R.string.trade_orderEntry_account_label_availableCashInvestments);
        quantityHeader = (TextView) rootView.findViewById(R.id.trade_orderEntry_quantity_header);
        quantityHeader.setText(R.string.trade_orderEntry_amount_header);
        TextView quantityError = (TextView) rootView.findViewById(R.id.trade_orderEntry_quantity_text_error);
        quantityError.setText(R.string.trade_mutualfunds_entry_amount_text_error);
        // The sell-all label is set here. updateSubmitState decides whether the button is visible.
        selectOrSellAllButton.setText(R.string.trade_orderEntry_quantity_btn_sellAll);
        // The form starts with the fee and buy-reinvestment sections hidden. They reappear only
        // when selectBuyMode or applyFundData shows them.
        resetTransactionFee();
        hideBuyReinvestSection();
    }	

    /* -- Wires up a listener for common widgets -- */
    @Override
	protected void wireListeners() {
    	super.wireListeners();
    	// Registers three listeners on the swap symbol section, each built with this fragment.
    	mutualFundSwapSymbolSection.setOnSymbolClickListener(new SymbolLookupOpener(this));
    	mutualFundSwapSymbolSection.setOnQuoteRefreshClickListener(new QuoteDetailsListener(this));
    	mutualFundSwapSymbolSection.setOnQuoteDetailsClickListener(new QuoteDetailsOpener(this));
    }
    
    /* -- End widget listener wiring -- */
	
	/**
     * Clears any existing form information before selecting a new symbol, etc.
     * Mutual fund version handles swap fields
     */
	private void resetForm() {
		// The order matters: onQuoteRefreshed with null clears the swap reinvestment flags and
		// the swap quote, while the visibility of the sections stays as set by resetSwapReinvest.
		resetSwapReinvest();
		// Clearing symbol3 makes hasValidAction return false in swap mode, so the review button is
		// disabled until a new swap symbol is set.
		setSymbolValues((String)null,(String)null);
		onQuoteRefreshed((ServiceResponse) null);
	}
	
	/**
	 * Sets the swap buy symbol and its description.
	 */
	private void setSymbolValues(String symbol, String name) {
        // The review button is recomputed on every change, because hasValidAction depends on
        // symbol3 in swap mode.
        symbol3 = symbol;
        symbolDescription2 = name;
		mutualFundSwapSymbolSection.setSymbol(symbol3, symbolDescription2);
        reviewOrderButton.setEnabled(hasValidAction());
	}
	
    /**
     * Assigns a new symbol and description and does extra work if symbol was valid.
     */
	
	private void onSymbolSelected (String symbol, String description){
		// A null or empty lookup result only resets the form. swapSymbolValid keeps whatever value
		// the caller left, which is false when the call comes from onActivityResult.
		if (symbol == null || symbol.length() == 0) {
			/* Symbol no longer valid, reset form */
			resetForm();
			return;
		}
		/* A valid symbol -- reset the form for the new symbol and do followup refresh */
		resetForm();		
        setSymbolValues(symbol,description);
		// loadQuote is started only after symbol3 holds the new value.
		loadQuote();
		// A non-empty symbol makes the swap valid again and removes any symbol error shown
		// earlier.
		swapSymbolValid = true;
		setSymbolError(false);
	}
	
    private void setSymbolError(boolean error) {
    	// Marks or unmarks the swap symbol field, then lets the base class recompute its
    	// validation display through applyValidationState.
    	mutualFundSwapSymbolSection.setValidationErrorSymbol (error);

    	applyValidationState ();
    }
	
    private void markInvalid() {
        // This records the failure for isValid in swap mode, while onValidationChanged clears the
        // visible errors. The error is shown again only when a validation pass calls
        // validateSwapSymbol.
        swapSymbolValid = false;
        onValidationChanged();
    }
	
    /**
     * Listens for a selection in the lookup activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
        case SYMBOL_LOOKUP_REQUEST:
            if (resultCode == Activity.RESULT_OK) {
                String symbol = intent.getStringExtra("INTENTKEY_REPLY_SYMBOL");
                String description = intent.getStringExtra("INTENTKEY_REPLY_DESC");
                // The old swap symbol is cleared and marked invalid before onSymbolSelected runs.
                // An empty result therefore leaves the swap invalid, and a non-empty one sets it
                // valid again.
                setSymbolValues((String)null, (String)null);
                markInvalid();
                onSymbolSelected(symbol, description);                
                // Hides the swap-to position details after every successful lookup. applyFundData
                // shows them again when a swap-to quote arrives with a non-null quantity.
                swapBuyPositionDetails.setVisibility(View.GONE);
            }
            break;
        }
    }
    
    /**
     * Validates swap symbol.
     */
    private boolean validateSwapSymbol() {
    	// Passes in buy and sell mode whatever symbol3 holds. In swap mode it fails only while
    	// symbol3 is null: for example, swap mode with symbol3 null gives isValid false and shows
    	// the symbol error.
    	boolean isValid = (orderMode != SWAP_MODE || symbol3 != null);
    	setSymbolError (!isValid);
        return isValid;
    }

	/**
	 * Adds symbol fields to the base refresh.
	 */
	@Override
    protected void refreshAllSections() {
		super.refreshAllSections();
        // Clears the swap-to symbol, which also recomputes the review button.
        setSymbolValues((String)null, (String)null);
        swapSellHeaderSection.setVisibility(View.GONE);
        mfswapSellHeader.setVisibility(View.GONE);
        swapBuyHeader.setVisibility(View.GONE);
        symbolMfswapLayoutSection.setVisibility(View.GONE);
        symbolMfswapLayout.setVisibility(View.GONE);
		// Runs after the swap views are hidden. It sets swapSymbolValid to false and clears the
		// visible errors.
		markInvalid();
	}

    private void resetTransactionFee() {
        // The order matters here. clearCheck reports -1 to onTransactionFeeChoice when a button
        // was checked, and that handler makes the explanation visible. Hiding the explanation
        // afterwards undoes that.
        transactionFeeSection.setVisibility(View.GONE);
        transactionFeeChoice.clearCheck();
        transactionFeeExplanation.setVisibility(View.GONE);
    }

    private void resetBuyReinvest() {
        // If a button was checked, clearCheck reports -1 to onReinvestChoiceChanged. That call
        // sets the flags of the current mode to null, which is the swap pair when in swap mode.
        buyReinvestChoice.clearCheck();
        hideBuyReinvestSection();
    }

    private void resetSwapReinvest() {
        swapReinvestChoice.clearCheck();
        hideSwapReinvestSection();
    }

    private void hideBuyReinvestSection() {
        buyReinvestmentSection.setVisibility(View.GONE);
    }

    private void hideSwapReinvestSection(){
    	swapReinvestmentSection.setVisibility(View.GONE);
    }
	
	/**
	 * Prepopulates the order entry form for repeating an order.
	 * See the INTENTKEY_PREPOPULATE_* keys for selected order values.
	 * 
	 * @param newSession Whether this is a new session
	 */
    @Override
    protected void onPrepopulated(boolean newSession) {
    	// The base prepopulation runs first. The mutual fund choices below are applied only on the
    	// first entrance with arguments.
    	super.onPrepopulated(newSession);
    	
        /* Select required order fields if this is the first entrance to the page */
        Bundle args = getArguments();
        if (newSession && null != args) {
            // A mutual fund order action is preferred when present. Otherwise the common order
            // side is mapped, and only buy or sell can come out of that mapping.
            OrderAction action = (OrderAction)args.getSerializable("INTENTKEY_PREPOPULATE_ORDERACTION");

            /* Falls back to the order instruction stored under the common key. */
            if (null == action) {
                OrderSide commonOrderInstruction = (OrderSide)args.getSerializable("INTENTKEY_PREPOPULATE_ORDERACTION_COMMON");
                action = MutualFundTradeActivity.toOrderAction(commonOrderInstruction);
            }

            if (null != action) {
                // Checking the radio fires onModeChanged, so the form switches mode just as it
                // would for a tap.
                selectActionRadio(action);
            }

            Boolean divReinvest = (Boolean) args.getSerializable("INTENTKEY_PREPOPULATE_DIVIDENDREINVEST");
            Boolean capGainReinvest = (Boolean) args.getSerializable("INTENTKEY_PREPOPULATE_CAPITALGAINSREINVEST");
            // A reinvestment choice is applied only when both flags were supplied. A single flag
            // is ignored.
            if ((divReinvest != null) && (capGainReinvest != null)) {
                checkReinvestChoice(divReinvest, capGainReinvest);
            }
        }
    }

    /**
     * Maps a common order instruction to a mutual fund buy or sell action.
     */
    private static OrderAction toOrderAction(OrderSide orderSide) {
        OrderAction action = null;
        // Maps by position in OrderInstructionAdapter.values. For example, a side whose value is
        // at index 0 becomes Buy and one at index 1 becomes Sell. Any other index, including -1
        // when the value is absent, returns null.
        if (orderSide != null) {
            switch (ArrayUtils.indexOf(OrderInstructionAdapter.values, orderSide.getValue())) {
            case 0:
                action = OrderAction.Buy;
                break;
            case 1:
                action = OrderAction.Sell;
                break;
            default:
                break;
            }
        }
        return action;
    }
	
    /**
     * Wires listeners for the quantity field and the reinvestment and transaction fee choices.
     */
    @Override
    protected void wireOrderListeners() {
        quantityEdit.addTextChangedListener(new TextWatcher(){            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit first recomputes the estimate from the new text, then reformats the
                // quantity and toggles the fee and reinvestment buttons.
                updateEstimatedAmount();
                refreshValidationState();
            }            
        });       
        
        buyReinvestChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Both reinvestment groups use the same handler. orderMode, not the group, decides
				// whether the buy or swap flags change.
				onReinvestChoiceChanged(checkedId);
			}    		
    	});

        swapReinvestChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				onReinvestChoiceChanged(checkedId);
			}    		
    	});

        transactionFeeChoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// A cleared group reports -1 here as well.
				onTransactionFeeChoice(checkedId);
			}    		
    	});
    }

    /**
     * Mutual-fund-specific field initialization.
     */
    @Override
    protected void setupFields() {
    	// The review button starts in the state hasValidAction gives. Clearing both reinvestment
    	// groups can set the current mode's flags to null through the change listener.
    	reviewOrderButton.setEnabled(hasValidAction());
        resetBuyReinvest();
        resetSwapReinvest();
    }
    
    /**
     * Does nothing. The reinvestment groups are reset by resetBuyReinvest and resetSwapReinvest
     * instead.
     */
    @Override
    protected void onResetReinvestment() { 
    	
    }
    
    /**
     * Enables the buy option for a non-empty symbol and clears the swap fields.
     */
    @Override
    protected void onSymbolSet(String symbol) {
    	super.onSymbolSet(symbol);
        // Buy is enabled for any non-empty symbol. Sell and swap wait for a positive position in
        // applyFundData.
        if (symbol != null && symbol.length() != 0) {
            buyButton.setEnabled(true);
        }

        // Runs for every symbol, empty or not, so a stale swap-to fund never carries over to a new
        // main symbol.
        resetForm();
    }
    
    /**
     * Sets up the form based on which action was chosen.
     */
    @Override
    protected void onModeChanged(int checkedId) {
        // Maps the checked action id to a mode setup.
        if (checkedId == R.id.trade_orderEntry_mutualfund_action_choice_buy) {
            selectBuyMode();
        } else if (checkedId == R.id.trade_orderEntry_mutualfund_action_choice_sell) {
            selectSellMode();
        } else if (checkedId == R.id.trade_orderEntry_mutualfund_action_choice_swap ){
        	selectSwapMode();
        } else if (checkedId == -1){
        	orderMode = -1;
        	clearMode();
        	resetSelectAll();
        }
        // Whatever the branch, the review button is recomputed and the action error removed.
        reviewOrderButton.setEnabled(hasValidAction());
        setActionError (false);
    }
    
    private void selectActionRadio(OrderAction action) {
        int modeId;

        /* Checks the action radio button matching a pre-populated order action. */
        switch(ArrayUtils.indexOf(OrderActionAdapter.values, action.getValue())) {
        case 0:
            modeId = R.id.trade_orderEntry_mutualfund_action_choice_buy;
            break;
        case 1:
        case 2:
            modeId = R.id.trade_orderEntry_mutualfund_action_choice_sell;
            break;
        case 3:
            modeId = R.id.trade_orderEntry_mutualfund_action_choice_swap;
            break;
        default:
            modeId = -1;
        }
        // check(-1) clears the group, which reports -1 to onModeChanged and leaves the form with
        // no mode.
        reinvestmentGroup.check(modeId);
    }

    private void checkReinvestChoice(boolean divReinvest, boolean capGainReinvest) {
        // Maps the two flags to a buy-group button. Both true gives reinvest-both, dividend false
        // with gains true gives pay-dividends, and both false gives pay-both. Dividend true with
        // gains false has no button, so -1 clears the group.
        int reinvestmentId;
        if (divReinvest) {
            if (capGainReinvest) {
                reinvestmentId = R.id.trade_mutualfunds_entry_reinvestment_choice_reinvestBoth;
            } else {
                reinvestmentId = -1;
            }
        } else {
            if (capGainReinvest) {
                reinvestmentId = R.id.trade_mutualfunds_entry_reinvestment_choice_payDividends;
            } else {
                reinvestmentId = R.id.trade_mutualfunds_entry_reinvestment_choice_payBoth;
            }
        }
        // check fires the group's listener, which writes the flags of whichever mode is current.
        // The prepopulated action was checked just before this, so that mode is already set.
        buyReinvestChoice.check(reinvestmentId);
    }

    /**
     * The order action for a mutual fund is a combination of values from the action radio button
     * and whether sell all was selected.
     */
    @Override
    protected Object getOrderPayload() {
        // Reads the checked action id, not orderMode, so the result follows the radio even before
        // onModeChanged has run.
        int reinvestmentId = reinvestmentGroup.getCheckedRadioButtonId();

        if (reinvestmentId == R.id.trade_orderEntry_mutualfund_action_choice_buy) {
            return OrderAction.Buy;
        } else if (reinvestmentId == R.id.trade_orderEntry_mutualfund_action_choice_sell) {
            // selectAll comes from the base class's sell-all state. With it, a sell becomes
            // SellAll.
            return selectAll ? OrderAction.SellAll : OrderAction.Sell;
        } else if (reinvestmentId == R.id.trade_orderEntry_mutualfund_action_choice_swap) {
            // A swap sends its sell leg as Sell or SellAll. The buy leg is built separately in
            // submitOrder.
            return selectAll ? OrderAction.SellAll : OrderAction.Sell;
        } else {
            return null;
        }
    }
    
    private void refreshQuote() {
        loadQuote();
    }

	final void prepareQuoteRequest() {
		// Refreshes the swap symbol section only while it is visible, which is swap mode.
		if (mutualFundSwapSymbolSection.getVisibility() == View.VISIBLE) {
			mutualFundSwapSymbolSection.refresh();
		}
	}
	
	/**
	 * Hides the section that displays the quote status.
	 */
	public void hideQuoteStatus() {
		// Hides the status only while the swap symbol section is visible.
		if (mutualFundSwapSymbolSection.getVisibility() == View.VISIBLE) {
			mutualFundSwapSymbolSection.hideStatus();
		}
	}
    
    private boolean hasValidAction() {
    	
       // Buy and sell need only the mode. Swap also needs a swap-to symbol, and NO_MODE, the
       // initial 0 or any other value returns false.
       switch (orderMode) {
        case BUY_MODE:
        case SELL_MODE:
        	break;
        case SWAP_MODE:
        	if (symbol3 == null) {  // symbol is not selected
        		return false;
        	}
        	break;
        case NO_MODE:
        default:
        	return false;
        }
        return true;
    }

    /**
     * Verifies that an order action is selected.
     * 
     * @return False if no action button is checked, otherwise True.
     */
    @Override
    protected boolean isActionValid() {
        // Valid only when one of the three action buttons is checked. The error display follows
        // the result.
        int reinvestReason = reinvestmentGroup.getCheckedRadioButtonId();
        boolean valid = (reinvestReason == R.id.trade_orderEntry_mutualfund_action_choice_buy) ||
        (reinvestReason == R.id.trade_orderEntry_mutualfund_action_choice_sell) ||
        (reinvestReason == R.id.trade_orderEntry_mutualfund_action_choice_swap);
        setActionError(!valid);
        return valid;
    }

    @Override
    protected boolean isAdditionalValid() {
    	// The checks are run one by one rather than short-circuited, so every failing section
    	// shows its error in a single pass. Sell mode, and a state with no mode, add no checks and
    	// return true.
    	boolean valid = true;
    	if (orderMode == BUY_MODE) {
	         if (!validateTransactionFee()) {
	            transactionFeeValid = false;
	            valid = false;
	        }
	        if (!validateReinvestment()) {
	            reinvestValid = false;
	            valid = false;
	        }
    	} else if (orderMode == SWAP_MODE) {
    		// Swap checks the swap-side reinvestment flags through validateReinvestment, then the
    		// swap-to symbol.
    		if (!validateReinvestment()) {
    			reinvestValid = false;
    			valid = false;
    		}
    		if(!validateSwapSymbol()) {
    			swapSymbolValid = false;
    			valid = false;
    		}
    	}
        return valid;
    }

	@Override
    protected void onValidationChanged () {
		// After the base handling, the fee, reinvestment and swap symbol errors are all hidden.
		// The failure flags themselves are left unchanged.
		super.onValidationChanged ();
		setTransactionFeeError (false);
		setReinvestError (false);
		setSymbolError (false);
	}
    
    @Override
    protected boolean isValid() {
    	// The swap symbol flag counts only in swap mode, so a stale failure from an earlier swap
    	// does not block buy or sell. Likewise the fee flag counts only in buy mode and the
    	// reinvestment flag only in buy or swap mode. The result is also stored in additionalValid.
    	boolean ret = (orderMode != BUY_MODE || transactionFeeValid);
    	if (!reinvestValid && (orderMode == BUY_MODE || orderMode == SWAP_MODE)) {
			ret = false;
    	}
    	// For example, buy mode with transactionFeeValid false gives false here, while the same
    	// flag in sell mode has no effect.
    	additionalValid = ret;
    	if (orderMode == SWAP_MODE && !swapSymbolValid) {
    		additionalValid = false;
    	}
        return additionalValid;
    }
	
    /**
     * Forces the lookup activity to show only mutual funds.
     */
    @Override
    protected Intent createLookupIntent() {
        Intent lookupIntent = new Intent(getActivity(), SymbolLookupActivity.class);
        lookupIntent.putExtra("INTENTKEY_OPERATIONMODE", 4);
        // Seeds the lookup with the current main symbol.
        lookupIntent.putExtra("INTENTKEY_SYMBOL", symbol);
        return lookupIntent;
    }
    
    /**
     * Callback after loading available cash.
     */
    @Override
    protected void onBalanceLoaded(ServiceResponse balance) {
		// The reply must be an AvailToTradeBalReply. The cash and margin borrowing values are
		// passed on unchanged.
		AvailToTradeBalReply availToTrade = (AvailToTradeBalReply) balance;
		
		/* Use numeric values as provided by account */
		setAvailableCash(availToTrade.getCash(), availToTrade.getMutualFundMrgnBorrowing());
		
		/* IRA cash text is hidden */
		if (BooleanUtils.isTrue(((AvailToTradeBalReply) balance).getIsIra())) {
			// BooleanUtils.isTrue treats a null IRA indicator as false, so the cash display is
			// hidden only when the reply says true.
			super.hideAvailableCashAndBorrowing();
		}
	}
	
	@Override
	protected void onReviewResponse(ServiceResponse result) {
		BaseOrderEntryFragment.TradeOrderLots lots;    	
		OrderDetail submitOrder = null;
		OrderDetail buyOrder = null;
    	
        FundOrderInput[] messages = null;
        
        // A single order produces one OrderDetail. A swap reply produces sell and buy details that
        // share the same selected lots. Any other type passes nulls through, and messages stay
        // null except for a swap.
        if (result instanceof MutualFundTradeDetail) {
            MutualFundTradeDetail singleOrder = (MutualFundTradeDetail) result;
        	// The messages are turned into order options and partitioned. The single order's
        	// detail gets the resulting options.
        	lots =  partitionMessages(OrderOption.listFromUnits(singleOrder.getMessages()));
        	submitOrder = new OrderDetail(brokerageAccount.getAccountId(), singleOrder, lots.getOrderOptions());
        } else if (result instanceof PlaceMFComplexOrderReply) {
            PlaceMFComplexOrderReply swapOrder = (PlaceMFComplexOrderReply) result;
            messages = swapOrder.getMessages();
        	lots =  partitionMessages(OrderOption.listFromSummaries(messages));
            // For a swap, the sell order becomes submitOrder and the buy order becomes buyOrder.
            submitOrder = new OrderDetail(brokerageAccount.getAccountId(), swapOrder.getSellOrder(), lots.getOrderOptions());
            buyOrder = new OrderDetail(brokerageAccount.getAccountId(), swapOrder.getBuyOrder(), lots.getOrderOptions());
        } else {
            /* Unknown response type. */
        	lots =  null;
        }
                
        // onReviewReceived gets null details and null lots for an unrecognised reply type.
        onReviewReceived(submitOrder, buyOrder, lots, messages);
	}
	
	final void onQuoteRefreshed(ServiceResponse result) {
        // Handles the swap-to fund quote. A null reply, as sent by resetForm, clears the swap
        // quote display and the swap-side flags.
        selectedFund = (MFQuoteReply) result;
        mutualFundSwapSymbolSection.setQuote(selectedFund);
        // The estimate uses quoteFund, the main fund, so the swap-to quote does not change it.
        updateEstimatedAmount();
        applyFundData(selectedFund, true /* is select fund */);
	}

	/**
	 * Updates the display with current data on the mutual fund.
	 * @param balance - Type cast from MFQuoteReply.
	 */
	@Override
    protected void onOrderStatusChanged(ServiceResponse balance) {
		// Handles the main fund quote. Null is accepted and falls back to the stored description
		// with an empty last-updated text.
		quoteFund = (MFQuoteReply) balance;
		symbolSection.setQuote(quoteFund);
		// Writes the main symbol and its description into the swap layout's text views.
		swapSymbolText.setText(symbol);
		if (quoteFund != null) {
			symbolDescriptionText.setText(quoteFund.getDescription());
			setLastUpdatedText(getString (R.string.widget_common_lastUpdated,FormatUtils.formatDateYear(quoteFund.getQuoteDateTime())));
		} else {
			symbolDescriptionText.setText(symbolDescription);
			setLastUpdatedText ("");
		}
		// Main-fund data drives the buy-side flags, the position, the sell and swap buttons and
		// the minimum text.
		applyFundData(quoteFund, false /* is select fund */);
	}

	private void applyFundData(MFQuoteReply fund, boolean isSelectedFund) {

		// Only the pair for the side being refreshed is cleared. For a null fund nothing else
		// happens, so that pair stays null and reinvestment validation for that side fails.
		if(isSelectedFund == true){
			swapDividendReinvest = null;
	        swapCapitalGainsReinvest = null;
		}else{
			buyDividendReinvest = null;
	        buyCapitalGainsReinvest = null;
		}
        /* Resets the fields when the fund is loaded. */
        if (fund != null) {

            /* The transaction fee choice is shown only for fee funds in buy mode. */
            Boolean feeFund = fund.getTransactionFeeFundInd();
            // The fee section is shown only for a fee fund while in buy mode. A non-fee fund hides
            // it and clears transactionFeeAdd, whichever side the quote is for.
            if (feeFund != null && feeFund) {
                if (orderMode == BUY_MODE) {
                    transactionFeeSection.setVisibility(View.VISIBLE);
                }
            } else {
                resetTransactionFee();
                transactionFeeAdd = null;
            }
            // Main-fund branch.
            if(!isSelectedFund){	
	            BigDecimal position = fund.getQuantity();
		        // Stores the position for the base class. updateSubmitState reads it as
		        // currentPositionQuantity to decide whether sell-all is shown.
		        setCurrentPosition(position);
		        swapBuyPositionDetails.setVisibility(View.GONE);
		        
		        /* Current position details: market value is shown if a position exists. */
		        CurrentPositionDetails details = (CurrentPositionDetails) rootView.findViewById(R.id.current_position_details_layout);
		        // Sell and swap are enabled only for a positive position. A zero or null position
		        // shows no market value but does not disable them here; onClear does
		        // that.
		        if (position != null && position.compareTo(BigDecimal.ZERO) > 0) {
		        	/* Position exists -- enable sell and swap options*/
		           sellButton.setEnabled(true);
		           swapButton.setEnabled(true);
		           // With a positive position, sell and swap are enabled and the market value is
		           // shown. A later onClear disables them again.
		           details.setMarketValue(fund.getMarketValue());          
		        } else {
		            details.setMarketValue(null);
		        }
	
		        /* Mutual funds may have a minimum investment amount. */
		        BigDecimal minimumInvestment = fund.getMinInvAmount();
		        // Formats the minimum with the dollar sign left out (false), into the
		        // minimum-format string. A null minimum hides the text.
		        if (minimumInvestment != null) {
		            String amountText = getString(R.string.trade_orderEntry_amount_minimum_format,
		                    FormatUtils.formatMoneyOptionalDollar(minimumInvestment, false));
		            actionMinimumText.setText(amountText);
		            actionMinimumText.setVisibility(View.VISIBLE);
		        } else {
		            actionMinimumText.setVisibility(View.GONE);
		        }
            }else{
            	// Swap-to branch. The swap reinvestment section is shown as soon as a non-null
            	// quote arrives.
            	swapReinvestmentSection.setVisibility(View.VISIBLE);
            	BigDecimal position = fund.getQuantity();
            	if(position != null){
            		swapBuyPositionDetails.setVisibility(View.VISIBLE);
	            	swapBuyPositionDetails.setQuantity(position);
	            	// A zero position still shows the quantity, but position details are set only
	            	// for a position above zero.
	            	if(position.compareTo(BigDecimal.ZERO) > 0){
	            		swapBuyPositionDetails.setPositionDetails(fund.getQuantity(), fund.getMarketValue());
	            	}
            	} else {
            		swapBuyPositionDetails.setVisibility(View.GONE);
            	}
            }
            Boolean divReinvest = fund.getDivReinvestInd();
            Boolean capGains = fund.getCapitalGains();
            // Instructions count only when both indicators are present. With one missing, the
            // choice radios are shown so the user can pick.
            boolean validInstructions = (divReinvest != null && capGains != null);
            if (validInstructions) {
            	if(isSelectedFund){
            		swapDividendReinvest = divReinvest;
                	swapCapitalGainsReinvest = capGains;
                	// A swap-to quote with complete instructions sets the fee flag to deduct.
                	transactionFeeAdd = false;
            	}else {
            		buyDividendReinvest = divReinvest;
            		buyCapitalGainsReinvest = capGains;
            	}
            }
            // Switches the side's section between a read-only summary of the current instructions
            // and the choice radios.
            showReinvestInstructions(validInstructions, isSelectedFund);
        }
	}

	/**
     * Updates the estimated amount field for mutual fund orders
     * based on the nav value and quantity. 
     */
	final void updateEstimatedAmount() {	
		
		TextView valueView = (TextView) rootView
        	.findViewById(R.id.trade_mutualfunds_entry_section_estimatedAmount_value);
		
		String navString;
		double newAmount;		
		
		// An estimate is computed only with a main quote, a non-empty quantity that is not the
		// placeholder text, and a NAV. Otherwise it shows 0.0.
		if( quoteFund != null && quantityEdit.getText() != null  
			 && quantityEdit.getText().toString().length() != 0
             && !quantityEdit.getText().toString().equals(getString(R.string.trade_common_placeHolder_string))
			 && quoteFund.getNav() != null){
             navString = quantityEdit.getText().toString();
             navString = normalizeAmount (navString);
             // The text must parse as a number. normalizeAmount turns a lone "." into "0" so that
             // case parses. Example: "10" with a NAV of 25.5 gives 255.0.
             newAmount = Double.valueOf(navString) * quoteFund.getNav().doubleValue();
             valueView.setText(String.valueOf(newAmount));
             TextFormatter.setDoubleDisplay(valueView, newAmount);
		} else {
			newAmount = 0.0;
			TextFormatter.setDoubleDisplay(valueView, newAmount);
		}
	}
	
	/**
	 * Disables order entry options (buy, sell, swap).
	 */
	@Override
	protected void onClear() {
		// Disables all three actions. onSymbolSet and applyFundData re-enable them from the next
		// symbol and quote.
		buyButton.setEnabled(false);
		sellButton.setEnabled(false);
		swapButton.setEnabled(false);
	}
	
	@Override
		protected void onAccountLoaded(AllianceAccount account) {
			// In sell or swap mode, the sell and swap buttons are disabled and the action is
			// cleared. Clearing the group reports -1 to onModeChanged, which clears the mode and
			// its sections.
			if (orderMode == SELL_MODE || orderMode == SWAP_MODE) {
	            sellButton.setEnabled(false);
	            swapButton.setEnabled(false);
	            reinvestmentGroup.clearCheck();                    
	            super.resetQuantity();    
	            resetBuyReinvest();
	            resetSwapReinvest();                    
				} else if (orderMode == BUY_MODE) {
	            // In buy mode only the buy reinvestment choice is cleared, which sets the buy
	            // flags to null through the listener.
	            buyReinvestChoice.clearCheck();
            }
	}
    
    /**
     * Validates dividend reinvestment section.
     */
    private boolean validateReinvestment() {
        boolean errorOnInstructions;
        // Swap mode checks the swap pair and every other mode checks the buy pair. A null in
        // either flag of the pair is an error.
        if(orderMode == SWAP_MODE){
        	errorOnInstructions = (swapCapitalGainsReinvest == null) || (swapDividendReinvest == null);
        }else {
        	errorOnInstructions = (buyCapitalGainsReinvest == null) || (buyDividendReinvest == null);
        }
        setReinvestError(errorOnInstructions);
        return !errorOnInstructions;
    }

    private void setReinvestError(boolean error) {
    	// Both sections hold children with the same ids, so each error view is searched for inside
    	// its own section.
    	View currentPosition = rootView.findViewById(R.id.widget_trade_orderentry_reinvestment_section);
    	View swapPosition = rootView.findViewById(R.id.widget_trade_orderentry_mfswap_reinvestment_section);
    	 if (error) {
			 // The mode picks which section shows or hides the error. The other section is left as
			 // it is.
			 if (orderMode == SWAP_MODE) {
				 swapPosition.findViewById(R.id.trade_orderEntry_reinvestment_text_error).setVisibility(View.VISIBLE);
				swapPosition.findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setBackgroundResource(R.color.trade_orderEntry_background_error);
			 } else {
				currentPosition.findViewById(R.id.trade_orderEntry_reinvestment_text_error).setVisibility(View.VISIBLE);
            	currentPosition.findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setBackgroundResource(R.color.trade_orderEntry_background_error);
			 }
         } else {
			 if (orderMode == SWAP_MODE) {
				 swapPosition.findViewById(R.id.trade_orderEntry_reinvestment_text_error).setVisibility(View.GONE);
				swapPosition.findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setBackgroundResource(R.color.trade_orderEntry_background);
			 } else {
				currentPosition.findViewById(R.id.trade_orderEntry_reinvestment_text_error).setVisibility(View.GONE);
             	currentPosition.findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setBackgroundResource(R.color.trade_orderEntry_background);
			 }
         }
    	applyValidationState ();
    }

    private boolean validateTransactionFee() {
        /* Transaction fee selection is relevant only for mutual funds that charge the fee */
        boolean validSelection = true;
        // The check matters only for a fee fund. Without a main quote, or for a non-fee fund, it
        // passes.
        Boolean feeFund = (quoteFund != null) ? quoteFund.getTransactionFeeFundInd() : null;
        if (feeFund != null && feeFund) {
            int transactionFeeChecked = transactionFeeChoice.getCheckedRadioButtonId();
            // A fee fund needs either deduct or add checked. No selection is an error.
            validSelection = (transactionFeeChecked == R.id.trade_orderEntry_transactionFee_choice_deduct) ||
            	(transactionFeeChecked == R.id.trade_orderEntry_transactionFee_choice_add);
        }
        // The error display always follows the result, so a passing check also removes an earlier
        // error.
        setTransactionFeeError(!validSelection);
        return validSelection;
    }

    private void setTransactionFeeError(boolean error) {
        if (error) {
            rootView.findViewById(R.id.trade_orderEntry_transactionFee_text_error).setVisibility(View.VISIBLE);
            transactionFeeSection.setBackgroundResource(R.color.trade_orderEntry_background_error);
        } else {
            rootView.findViewById(R.id.trade_orderEntry_transactionFee_text_error).setVisibility(View.GONE);
            transactionFeeSection.setBackgroundResource(R.color.trade_orderEntry_background);
        }
     	applyValidationState ();
    }

    private void showReinvestInstructions(boolean showInstructions, boolean isSelectedFund) {
        if (showInstructions) {
            RadioButton checkedButton;

            // Main-fund summary. The swap section is hidden and the buy choice radios are replaced
            // by a text summary.
            if (!isSelectedFund) {
	            swapReinvestmentSection.setVisibility(View.GONE);
            	View reinvestInstructions = buyReinvestmentSection.findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions);
	            buyReinvestChoice.setVisibility(View.GONE);
	            // The flags are unboxed here, which needs them non-null. applyFundData calls this
	            // with true only after both were set. Dividend true with gains false has no
	            // matching button and falls through to pay-both.
	            if (buyDividendReinvest && buyCapitalGainsReinvest) {
	                checkedButton = (RadioButton) buyReinvestChoice
	                        .findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_reinvestBoth);
	            } else if (!buyDividendReinvest && buyCapitalGainsReinvest) {
	                checkedButton = (RadioButton) buyReinvestChoice
	                        .findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_payDividends);
	            } else {
	                checkedButton = (RadioButton) buyReinvestChoice
	                        .findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_payBoth);
	            }
	            // Checking the button also runs the group's listener, onReinvestChoiceChanged,
	            // which sets the flags of whichever mode is current.
	            checkedButton.setChecked(true);
	            reinvestInstructions.setVisibility(View.VISIBLE);

	            /* Update dividend and capital gains current instructions. */
	            /* Dividend. */
	            TextView dividendText = (TextView) buyReinvestmentSection
	            .findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions_dividends_text_value);

	            // Reinvest or pay-in-cash wording is chosen from each flag on its own.
	            dividendText.setText((buyDividendReinvest) ?
	            		R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_reinvest :
	            			R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_payInCash);

	            /* Capital gains. */
	            TextView capitalGainsText = (TextView) buyReinvestmentSection
	            .findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions_capitalGains_text_value);

	            capitalGainsText.setText((buyCapitalGainsReinvest) ?
	            		R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_reinvest :
	            			R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_payInCash);
            } else {
            	View reinvestInstructions = swapReinvestmentSection.findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions);
	            swapReinvestChoice.setVisibility(View.GONE);
	            // Same mapping for the swap-to fund, reading the swap pair.
	            if (swapDividendReinvest && swapCapitalGainsReinvest) {
	                checkedButton = (RadioButton) swapReinvestChoice
	                        .findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_reinvestBoth);
	            } else if (!swapDividendReinvest && swapCapitalGainsReinvest) {
	                checkedButton = (RadioButton) swapReinvestChoice
	                        .findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_payDividends);
	            } else {
	                checkedButton = (RadioButton) swapReinvestChoice
	                        .findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_payBoth);
	            }
	            checkedButton.setChecked(true);
	            reinvestInstructions.setVisibility(View.VISIBLE);

	            /* Update dividend and capital gains current instructions. */
	            /* Dividend. */
	            TextView dividendText = (TextView) swapReinvestmentSection
	            .findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions_dividends_text_value);

	            dividendText.setText((swapDividendReinvest) ? 
	            		R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_reinvest :
	            			R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_payInCash);

	            /* Capital gains. */
	            TextView capitalGainsText = (TextView) swapReinvestmentSection
	            .findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions_capitalGains_text_value);

	            capitalGainsText.setText((swapCapitalGainsReinvest) ? 
	            		R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_reinvest :
	            			R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_payInCash);
        	}
        }
        else {
        	// Without complete instructions, the summary is hidden and the choice radios are shown
        	// for the side being refreshed.
        	if (!isSelectedFund) {
	            View reinvestInstructions = buyReinvestmentSection.findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions);
	            reinvestInstructions.setVisibility(View.GONE);
	            buyReinvestChoice.setVisibility(View.VISIBLE);

        	} else {
        		View reinvestInstructions = swapReinvestmentSection.findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions);
	            reinvestInstructions.setVisibility(View.GONE);
	            swapReinvestChoice.setVisibility(View.VISIBLE);
        	}
        }
    }

    void onReinvestChoiceChanged(int newChoice) {
    	// Sets the pair for the current mode. In sell mode, or with no mode, no flag changes, but
    	// the reinvestment failure is still cleared.
    	if(newChoice == R.id.trade_mutualfunds_entry_reinvestment_choice_reinvestBoth) {
    		if(orderMode == SWAP_MODE){
     	 		swapDividendReinvest = true;
     	 		swapCapitalGainsReinvest = true;
    		} else if (orderMode == BUY_MODE) {
    			buyDividendReinvest = true;
    			buyCapitalGainsReinvest = true;
    		}
     	 }
     	 else if(newChoice == R.id.trade_mutualfunds_entry_reinvestment_choice_payDividends) {
     		if(orderMode == SWAP_MODE){
         		swapDividendReinvest = false;
         		swapCapitalGainsReinvest = true;
     		} else if (orderMode == BUY_MODE) {
     			buyDividendReinvest = false;
    			buyCapitalGainsReinvest = true;
     		}
     	 }
     	 else if(newChoice == R.id.trade_mutualfunds_entry_reinvestment_choice_payBoth){
     		if(orderMode == SWAP_MODE){
	     		swapDividendReinvest = false;
	     		swapCapitalGainsReinvest = false;
     		} else if (orderMode == BUY_MODE) {
     			buyDividendReinvest = false;
    			buyCapitalGainsReinvest = false;
     		}
     	 }
     	 else{
     		// Any other id, including -1 from clearCheck, sets the current mode's pair to null.
     		if(orderMode == SWAP_MODE){
	     		swapDividendReinvest = null;
	        	swapCapitalGainsReinvest = null;
     		} else if (orderMode == BUY_MODE) {
     			buyDividendReinvest = null;
    			buyCapitalGainsReinvest = null;
     		}
     	 }
    	// A change counts as a fix. validateReinvestment rechecks the flags on the next validation
    	// pass.
    	reinvestValid = true;
    	setReinvestError (false);
    }

    private void onTransactionFeeChoice(int transactionFeeChecked) {
        // The explanation is shown for any report, including -1. The text and transactionFeeAdd
        // change only for deduct or add.
        transactionFeeExplanation.setVisibility(View.VISIBLE);
        if (transactionFeeChecked == R.id.trade_orderEntry_transactionFee_choice_deduct) {
            transactionFeeExplanation.setText(R.string.trade_mutualfunds_entry_transactionFee_deduct_text_explanation);
            transactionFeeAdd = false;
        } else if (transactionFeeChecked == R.id.trade_orderEntry_transactionFee_choice_add) {
            transactionFeeExplanation.setText(R.string.trade_mutualfunds_entry_transactionFee_add_text_explanation);
            transactionFeeAdd = true;
        }
        // Any change clears the fee failure until the next validation pass.
        transactionFeeValid = true;
        setTransactionFeeError (false);
    }

    /**
     * Applies the quantity format for the current mode and enables the transaction fee
     * and reinvestment choices only once a quantity has been entered.
     */
    final void refreshValidationState() {
    	 
    	// No mode reformats nothing. Buy allows a longer amount than the share quantity of sell or
    	// swap.
    	switch (orderMode) {
        case BUY_MODE:
        	formatQuantity(AMOUNT_MAX_LENGTH);
            break;
        case SELL_MODE:
            formatQuantity(QUANTITY_MAX_LENGTH);
            break;
        case SWAP_MODE:
        	formatQuantity(QUANTITY_MAX_LENGTH);
        	break;
        }
    	// An empty quantity disables every fee and buy reinvestment button, so no choice can be
    	// made before an amount is typed.
    	boolean quantityOk = (quantityEdit.getText().toString().length() > 0); 
    	
        int children = transactionFeeChoice.getChildCount();
        for (int i = 0; i < children; i++) {
            View child = transactionFeeChoice.getChildAt(i);
            child.setEnabled(quantityOk);
        }        
        children = buyReinvestChoice.getChildCount();
        for (int i = 0; i < children; i++) {
            // Only the buy reinvestment group is toggled here.
            buyReinvestChoice.getChildAt(i).setEnabled(quantityOk);
        }        
    }       
    
    private void selectSellMode() {
        // Sell shows the shares label and the quantity widget, and hides the fee, reinvestment,
        // minimum and swap views.
        orderMode = SELL_MODE;
        quantitySymbolLabel.setVisibility(View.GONE);
        quantitySharesLabel.setVisibility(View.VISIBLE);
        quantitySection2.setVisibility(View.VISIBLE);
        quantityContainer.setVisibility(View.VISIBLE);
        resetTransactionFee();
        hideBuyReinvestSection();
        hideSwapReinvestSection();
        actionMinimumText.setVisibility(View.GONE);
        swapBuySymbolSection.setVisibility(View.GONE);
        swapSellHeaderSection.setVisibility(View.GONE);
        mfswapSellHeader.setVisibility(View.GONE);
        swapBuyHeader.setVisibility(View.GONE);
        symbolMfswapLayoutSection.setVisibility(View.GONE);
        symbolMfswapLayout.setVisibility(View.GONE);
        quantityHeader.setText(R.string.trade_mutualfunds_entry_quantity_header);
        quantityWidgetSection.setVisibility(View.VISIBLE);
        // Recomputes sell-all visibility for the new mode.
        updateSubmitState();
        
    }   

    private void selectBuyMode() {
        orderMode = BUY_MODE;
        quantitySymbolLabel.setVisibility(View.VISIBLE);
        quantitySharesLabel.setVisibility(View.GONE);
        quantitySection2.setVisibility(View.VISIBLE);
        quantityContainer.setVisibility(View.VISIBLE);
        // Without a main quote, the fee section stays hidden. With one, the fee indicator decides
        // whether it shows.
        if(quoteFund != null) {
	        Boolean feeFund = quoteFund.getTransactionFeeFundInd();
	        if (feeFund != null && feeFund) {
	            transactionFeeSection.setVisibility(View.VISIBLE);
	        } else {
	            resetTransactionFee();
	        }
	        BigDecimal position = quoteFund.getQuantity();
	        // The minimum text is shown only for a positive position. Its content comes from
	        // applyFundData.
	        if (position != null && position.compareTo(BigDecimal.ZERO) > 0) {
		        actionMinimumText.setVisibility(View.VISIBLE);
		    }
        } else {
        	resetTransactionFee();
        }
        buyReinvestmentSection.setVisibility(View.VISIBLE);
        hideSwapReinvestSection();
        swapBuySymbolSection.setVisibility(View.GONE);
        swapSellHeaderSection.setVisibility(View.GONE);
        mfswapSellHeader.setVisibility(View.GONE);
        swapBuyHeader.setVisibility(View.GONE);
        symbolMfswapLayoutSection.setVisibility(View.GONE);
        symbolMfswapLayout.setVisibility(View.GONE);
        quantityHeader.setText(R.string.trade_mutualfunds_entry_amount_header);
        // Buy hides the base quantity widget, which sell and swap show.
        quantityWidgetSection.setVisibility(View.GONE);
        updateSubmitState();
    }
    
    private void selectSwapMode(){
		// Swap shows the share quantity and every swap view, and hides the fee and buy
		// reinvestment sections.
		orderMode = SWAP_MODE;
	    quantitySymbolLabel.setVisibility(View.GONE);
	    quantitySharesLabel.setVisibility(View.VISIBLE);
	    quantitySection2.setVisibility(View.VISIBLE);
	    quantityContainer.setVisibility(View.VISIBLE);
	    resetTransactionFee();
	    hideBuyReinvestSection();
	    // The swap reinvestment section appears only once a swap-to symbol exists.
	    if(symbol3 == null) {
	    	hideSwapReinvestSection();
	    }
	    else {
	    	swapReinvestmentSection.setVisibility(View.VISIBLE);
	    }
	    actionMinimumText.setVisibility(View.GONE);
	    swapBuySymbolSection.setVisibility(View.VISIBLE);
	    swapSellHeaderSection.setVisibility(View.VISIBLE);
	    mfswapSellHeader.setVisibility(View.VISIBLE);
	    swapBuyHeader.setVisibility(View.VISIBLE);
	    symbolMfswapLayoutSection.setVisibility(View.VISIBLE);
	    symbolMfswapLayout.setVisibility(View.VISIBLE);
	    quantityHeader.setText(R.string.trade_mutualfunds_entry_quantity_header);
	    quantityWidgetSection.setVisibility(View.VISIBLE);	    
	    updateSubmitState();
	}

    private void clearMode() {
        // Hides every mode-specific section when the action is cleared.
        swapBuySymbolSection.setVisibility(View.GONE);
        swapSellHeaderSection.setVisibility(View.GONE);
        mfswapSellHeader.setVisibility(View.GONE);
        swapBuyHeader.setVisibility(View.GONE);
        symbolMfswapLayoutSection.setVisibility(View.GONE);
        symbolMfswapLayout.setVisibility(View.GONE);        
        quantityHeader.setText(R.string.trade_mutualfunds_entry_amount_header);
        quantityWidgetSection.setVisibility(View.GONE);
        buyReinvestmentSection.setVisibility(View.GONE);
        swapReinvestmentSection.setVisibility(View.GONE);
        resetSelectAll();
        updateSubmitState();
    }

    /*
     * Hides the quantity section and the buy reinvestment section
     */
    @Override
    protected void resetSelectAll() {
    	// After the base reset, the quantity section and the buy reinvestment section are also
    	// hidden.
    	super.resetSelectAll();
        quantitySection2.setVisibility(View.GONE);
        quantityContainer.setVisibility(View.GONE);
        hideBuyReinvestSection();        
    }

    @Override
    protected void updateSubmitState () {
    	super.updateSubmitState ();
        // BigDecimal.compareTo returns -1, 0 or 1, so 1 means a position above zero. For example,
        // a position of 5 in swap mode shows sell-all, and a position of 0 hides it.
        boolean visible = (orderMode == SELL_MODE || orderMode == SWAP_MODE) && 
        		(currentPositionQuantity != null) && 
        		(currentPositionQuantity.compareTo(BigDecimal.ZERO) == 1);
        selectOrSellAllButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        
    }

    /**
     * Sets the id list for the additional disclosures.
     */
    @Override
    protected void setupOrderDetails() {
    	// Gives the disclosure view the ids read in bindViews.
    	disclosuresView.setIdList(disclosureIds);
    }
    
    /*
     * Hide the additional disclosures
     */
    @Override
    protected void showAccountAlert() {
        // The disclosures are hidden while the account alert shows.
        disclosuresView.setVisibility(View.GONE);
    }

    /*
     * Show the additional disclosures
     */
    @Override
    protected void enableAccountActions() {
        // The disclosures are shown again when account actions are enabled.
        disclosuresView.setVisibility(View.VISIBLE);
    }
    
    private String normalizeAmount (String quantity) {
    	    
        /* A lone decimal point is treated as zero. */
    	if (quantity.equals(".")) {
    		// Lets Double.valueOf in updateEstimatedAmount parse a lone decimal point. Any other
    		// text is returned unchanged.
    		quantity = "0";
    	}		
    	return quantity;
    }
    
    final void loadQuote() {
    	// Constructs the loader with a fresh request id and keeps no reference to it.
    	new MutualFundQuoteLoader(this, ServiceRequest.newRequestId());
    }
	
	@Override
	protected void onQuoteSymbolChanged (String symbol) {
		// Constructs a preview callback for the new symbol with a fresh request id.
		new MutualFundPreviewCallback (this, ServiceRequest.newRequestId(), symbol);
	}
    
	@Override
	protected void submitOrder() {
		// A new service object is created on each submit.
		orderService = new MutualFundTradeService();

		OrderRequest buyOrder;
        OrderRequest sellOrder;
		if(orderMode == SWAP_MODE) {
            // Both swap legs are sent with transactionFeeAdd set to false.
            transactionFeeAdd = false;
			
            String amountString;
        	String quantityString;
            OrderAction orderAction = (OrderAction)getOrderPayload();
            // Swap mode always yields Sell or SellAll from getOrderPayload while the swap radio is
            // checked; this line needs that, because a null action would fail here. SellAll sends
            // quantity "100" with an empty amount; a partial sell sends the typed shares with
            // quantity "1".
            if (orderAction.equals(OrderAction.SellAll)) {
            	quantityString = "100";
            	/*
            	 * when SELL_ALL, AMOUNT in request should be empty
            	 */
                amountString = "";
            } else {
                amountString = quantityEdit.getText().toString();
                quantityString= "1";
            }            

			// Both swap legs carry a NAV string of "0".
			String navString = "0"; 

			// The sell leg uses the main symbol and the buy-side reinvestment flags. The buy leg
			// uses symbol3 with empty amount and quantity, and the swap-side flags.
			sellOrder = new OrderRequest(brokerageAccount.getAccountId(), symbol, (OrderAction) 
					getOrderPayload(), amountString, quantityString, navString,
					buyDividendReinvest, buyCapitalGainsReinvest, transactionFeeAdd);
			
			/* Swap buy fund is specified by the user */
			buyOrder= new OrderRequest(brokerageAccount.getAccountId(), symbol3, OrderAction.Buy,
					"","","0",swapDividendReinvest, swapCapitalGainsReinvest, transactionFeeAdd);
			
			// The callback receives the buy request first, then the sell request, with a fresh
			// request id.
			new MutualFundOrderCallback(this, ServiceRequest.newRequestId(), buyOrder, sellOrder);		
		} else {
			// Buy, sell and sell-all go out as one order, with the typed text as the amount (a sale's as its shares).
			sellOrder = new OrderRequest(brokerageAccount.getAccountId(), symbol, (OrderAction) getOrderPayload(), quantityEdit.getText().toString(),
					buyDividendReinvest, buyCapitalGainsReinvest, transactionFeeAdd);
			// transactionFeeAdd can still be null here when no fee choice was made, as for a
			// non-fee fund or a sale.
			new MutualFundSingleOrderCallback(this, ServiceRequest.newRequestId(), sellOrder);
		}        
	}
	
	@Override
	protected void onSymbolUpdated (String symbol) {
		// Starts a quote callback for the updated symbol with a fresh request id.
		new MutualFundQuoteCallback(this, ServiceRequest.newRequestId(), symbol);
	}
	
}
