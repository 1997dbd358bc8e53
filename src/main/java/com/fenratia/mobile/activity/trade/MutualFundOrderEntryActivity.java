/*
 * Runs the mutual fund order-entry screen on top of the shared order-entry flow. The base activity
 * calls these hooks to build views, listeners, service calls and validation, and this class fills
 * in the mutual fund details. Choosing buy or sell sets a mode that decides which sections show,
 * how the amount is trimmed and what gets checked. A quote reply then fills in the fee section,
 * the minimum amount, the market value and any reinvestment instructions already on file. The
 * nullable reinvestment and fee choices, taken from the quote or the radio groups, are sent with
 * the typed amount when the order is placed.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.serialization.trade.JsonMutualFundOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderActionSerializer;
import com.fenratia.mobile.service.trade.IMutualFundTradeService;
import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderMessage;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.widget.Disclosures;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.trade.MFtradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.MFtradeservice.GetMFQuoteReply;
import schwab.mobile.trade.MFtradeservice.MFMessage;
import schwab.mobile.trade.MFtradeservice.OrderAction;
import schwab.mobile.trade.MFtradeservice.PlaceMFOrderReply;

public class MutualFundOrderEntryActivity extends OrderEntryActivity {
	/**
	 * Both limits are six digits after the decimal point; amountChanged picks one by mode, so buy
	 * and sell can be tuned separately.
	 */
	private static final int MAX_DECIMAL_PLACES_BUY = 6;
	private static final int MAX_DECIMAL_PLACES_SELL = 6;

	/**
	 * Values of mode; mode starts at 0, which matches neither, so until an action is chosen
	 * amountChanged trims nothing and the buy-only checks in validateOrderSpecific are skipped.
	 */
	private static final int MODE_BUY = 1;
	private static final int MODE_SELL = 2;

	@InjectView(R.id.trade_orderEntry_quantity_edit) private EditText editQuantity;
	@InjectView(R.id.trade_orderEntry_mutualfund_action_choice_buy) private RadioButton buy;
	@InjectView(R.id.trade_orderEntry_mutualfund_action_choice_sell) private RadioButton sell;

	@InjectView(R.id.trade_mutualfunds_entry_reinvestment_choice) private RadioGroup reinvestmentInstr;
	@InjectView(R.id.trade_orderEntry_transactionFee_choice) private RadioGroup transactionFee;

	@InjectView(R.id.trade_orderEntry_section_transactionfee)
	private ViewGroup transactionFeeGroup;
	@InjectResource(R.array.disclosures_ids_trade_entry_mf)
	private int[] disclosureIds;

	/**
	 * Last quote reply; null until the first reply arrives, and each reader checks for that.
	 */
	private GetMFQuoteReply currentQuote;
	/**
	 * Drives the review button; a buy or sell choice sets it true, and
	 * setOrderSpecificInitialState sets it false.
	 */
	private boolean isActionSelected = false;
	private int mode;
	/**
	 * All three start null; only feeOnTop is written out, but Java defaults the other two fields
	 * to null as well. Null means no choice yet, which validateReinvestment rejects, and feeOnTop
	 * is also nulled for sells and non-fee funds.
	 */
	private Boolean reinvestDividends, reinvestCapitalGains, feeOnTop = null;

	/**
	 * Set from the quote reply; when true, choosing sell only hides the reinvestment section and
	 * does not clear it, so the on-file values survive for a later buy.
	 */
	private boolean existingReinvestInstructions;
	/**
	 * Sticky results of the last full validation, read by silentValidateOrderSpecific; each one
	 * goes back to true only when its own change handler runs, not when validation passes again.
	 */
	private boolean isValidReinvestment = true;
	private boolean isValidTransactionFee = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onUserRefresh() {
		// After the shared refresh, the quote is requested again so the held amount and sell
		// availability follow it.
		super.onUserRefresh();
		// user triggered refresh. Lets update the available quantity as well
		updateCurrentQuantity();
	}

	/***
	 * Set up the views specific to mutual fund orders.
	 */
	@Override
	protected void setupOrderSpecificViews() {
		quoteDetails.setParameters(2, tradeMode);
		// choiceAction is a base-class field read by validateAction and getOrderAction, so it must
		// point at the mutual fund group before those run.
		choiceAction = (RadioGroup)findViewById(R.id.trade_orderEntry_mutualfund_action_choice);
		choiceAction.setVisibility(View.VISIBLE);

		// Relabels shared views for amount-based orders: the available-cash label, the amount
		// header and the amount error text.
		final TextView availableCashLabel = (TextView)findViewById(R.id.trade_orderEntry_account_label_availableCash);
		availableCashLabel.setText(R.string.trade_orderEntry_account_label_availableCashInvestments);

		final TextView quantityHeader = (TextView)findViewById(R.id.trade_orderEntry_quantity_header);
		quantityHeader.setText(R.string.trade_orderEntry_amount_header);
		final TextView quantityError = (TextView)findViewById(R.id.trade_orderEntry_quantity_text_error);
		quantityError.setText(R.string.trade_mutualfunds_entry_amount_text_error);

		// The button stays hidden until updateSelectAll finds sell mode with a positive holding.
		btnSelectAll.setText(R.string.trade_orderEntry_quantity_btn_sellAll);
		// The fee section starts hidden; it appears only once buy is chosen and the quote marks
		// the fund as a fee fund.
		resetTransactionFeeGroup();
	}

	private void resetTransactionFeeGroup(){

		// Clearing reports NO_ID to onTransactionFeeChanged. That handler resets fee validation
		// but leaves feeOnTop unchanged, so callers that need it null set it themselves.
		transactionFeeGroup.setVisibility(View.GONE);
		transactionFee.clearCheck();

	}

	private void resetReinvestmentGroup() {
		// Clearing reports NO_ID to onReinvestmentChanged, which nulls both reinvestment flags, so
		// an earlier choice is dropped along with the check.
		reinvestmentInstr.clearCheck();
		hideReinvestmentGroup();
	}

	/**
	 * Hides the section but keeps the flags, unlike resetReinvestmentGroup.
	 */
	private void hideReinvestmentGroup() {
		findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setVisibility(View.GONE);
	}

	@Override
	protected void parseOrderSpecificIntent(boolean firstLoad) {
		// lets do the superclass parse before parsing our intent.
		super.parseOrderSpecificIntent(firstLoad);
		
		Intent intent = getIntent();

		// Prepopulation runs only on the first load, so later parses do not overwrite what the
		// user changed.
		if (firstLoad) {
			// The mutual fund action extra wins. The order-status action extra is tried only when
			// the first is absent, and a value that cannot be mapped leaves the action unchecked.
			OrderAction action = (OrderAction)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERACTION");
			
			if (action == null) {
				schwab.mobile.account.orderstatusservice.OrderAction actionCommon =
					(schwab.mobile.account.orderstatusservice.OrderAction)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERACTION_COMMON");
				
				action = parseOrderActionCommon(actionCommon);
			}
			if (action != null) { setOrderAction(action); }

			// Both flags must be present; if only one is given, no reinvestment choice is
			// prefilled.
			Boolean reinvestDividends = (Boolean)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_DIVIDENDREINVEST");
			Boolean reinvestCapitalGains = (Boolean)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_CAPITALGAINSREINVEST");
			if ((reinvestDividends != null) && (reinvestCapitalGains != null)) { setReinvestment(reinvestDividends, reinvestCapitalGains); }
		}
	}

	/**
	 * Maps by position, not by name. The value's index in the order-status serializer's enumValues
	 * picks the action: 0 gives Buy, 1 gives Sell, and any other index gives null, including -1
	 * for a value not in the array.
	 */
	private static OrderAction parseOrderActionCommon(schwab.mobile.account.orderstatusservice.OrderAction actionCommon) {
		if (actionCommon == null) { return null; }

		OrderAction action;

		int index = ArrayUtils.indexOf(JsonOrderStatusOrderActionSerializer.enumValues, actionCommon.getValue());
		switch (index)
		{
		case 0:
			action = OrderAction.Buy;
			break;
		case 1:
			action = OrderAction.Sell;
			break;
		default:
			action = null;
			break;
		}

		return action;
	}

	@Override
	protected void setupOrderSpecificListeners() {
		// Enable the dependent options as the amount changes.
		editQuantity.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit, including edits made by trimQuantityInput inside
				// amountChanged.
				amountChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

		// Update validation state as the reinvestment instructions change.
		reinvestmentInstr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				onReinvestmentChanged(checkedId);
			}
		});

		transactionFee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				onTransactionFeeChanged(checkedId);
			}
		});
	}

	@Override
	protected AsyncPlaceOrderCall getPlaceOrderCall() {
		// The amount goes as the raw field text and the three choices go as they stand, null
		// included. getOrderAction picks Sell or SellAll from selectAllValue.
		final OrderEntry orderEntry = new OrderEntry(selectedBrokerageAccount.getAccountId(), symbol, (OrderAction)getOrderAction(), editQuantity.getText().toString(),
			reinvestDividends, reinvestCapitalGains, feeOnTop);
		// The service is looked up through getInstance on each call, as in the other call
		// factories.
		IMutualFundTradeService service = getInstance(IMutualFundTradeService.class);

		return new AsyncMutualFundPlaceOrderCall(orderEntry, service);
	}

	@Override
	protected void setOrderSpecificInitialState() {
		// Review stays disabled until onActionChanged records a buy or sell.
		isActionSelected = false;
		btnReviewOrder.setEnabled(isActionSelected);

		resetReinvestmentGroup();
	}

	@Override
	protected void setOrderSpecificActionInitialState() {
		// Do nothing.
	}

	@Override
	protected void onOrderSpecificSymbolChanged(String symbol) {
		super.onOrderSpecificSymbolChanged(symbol);

		// Only buy is enabled here; sell waits for a quote showing a positive holding.
		if ((symbol != null) && (symbol.length() != 0)) {
			buy.setEnabled(true);
		}
	}

	@Override
	protected void onActionChanged(int checkedId) {
		switch(checkedId) {
			case RadioGroup.NO_ID:
				// A cleared choice also hides the quantity section, through the override of
				// resetQuantity.
				resetQuantity();
				break;
			case R.id.trade_orderEntry_mutualfund_action_choice_buy:
				buySelected();
				isActionSelected = true;
				break;
			case R.id.trade_orderEntry_mutualfund_action_choice_sell:
				sellSelected();
				isActionSelected = true;
				break;
		}

		btnReviewOrder.setEnabled(isActionSelected);
		// Any change of action clears the action error shown by validateAction.
		setValidationErrorAction(false);
	}

	private void setOrderAction(OrderAction action) {
		int checkId;
		// Uses the action value's index in the mutual fund serializer's enumValues. Index 0 checks
		// buy, 1 or 2 both check sell, and any other index clears the group. Checking fires
		// onActionChanged, which sets the mode and the sections.
		int index = ArrayUtils.indexOf(JsonMutualFundOrderActionSerializer.enumValues, action.getValue());
		switch (index)
		{
		case 0:
			checkId = R.id.trade_orderEntry_mutualfund_action_choice_buy;
			break;
		case 1:
		case 2:
			checkId = R.id.trade_orderEntry_mutualfund_action_choice_sell;
			break;
		default:
			checkId = RadioGroup.NO_ID;
			break;
		}
		choiceAction.check(checkId);
	}

	private void setReinvestment(boolean reinvestDividends, boolean reinvestCapitalGains) {
		int checkId;
		// Maps the flag pair to a button: true/true gives reinvestBoth, false/true gives
		// payDividends and false/false gives payBoth. True/false has no button and clears the
		// group.
		if (reinvestDividends) {
			if (reinvestCapitalGains) {
				checkId = R.id.trade_mutualfunds_entry_reinvestment_choice_reinvestBoth;
			}
			else {
				checkId = RadioGroup.NO_ID;
			}
		}
		else if (reinvestCapitalGains) {
			checkId = R.id.trade_mutualfunds_entry_reinvestment_choice_payDividends;
		}
		else {
			checkId = R.id.trade_mutualfunds_entry_reinvestment_choice_payBoth;
		}
		// Checking fires onReinvestmentChanged, which writes the matching pair back into the
		// fields.
		reinvestmentInstr.check(checkId);
	}

	/**
	 * Wraps one quote request so the base class can run it asynchronously and read the reply as a
	 * GetMFQuoteReply.
	 */
	private static class AsyncMutualFundGetQuoteDetailsCall extends AsyncGetQuoteDetailsCall {
		private final String brokerageAccountId;
		private final String symbol;
		private final IMutualFundTradeService service;

		public AsyncMutualFundGetQuoteDetailsCall(String brokerageAccountId, String symbol, IMutualFundTradeService service) {
			this.brokerageAccountId = brokerageAccountId;
			this.symbol = symbol;
			this.service = service;
		}

		@Override
		public Reply call() throws Exception {
			return service.performGetMutualFundQuote(brokerageAccountId, symbol, this);
		}

		@Override
		public Class<GetMFQuoteReply> getResultClass() {
			return GetMFQuoteReply.class;
		}
	}

	/**
	 * Holds the OrderEntry built when the call was created; the service receives that object, not
	 * the live screen state.
	 */
	protected static class AsyncMutualFundPlaceOrderCall extends AsyncPlaceOrderCall {
		private final OrderEntry orderEntry;
		private final IMutualFundTradeService service;

		public AsyncMutualFundPlaceOrderCall(OrderEntry orderEntry, IMutualFundTradeService service) {
			this.orderEntry = orderEntry;
			this.service = service;
		}

		@Override
		public Reply call() throws Exception {
			return service.performPlaceMFOrder(orderEntry, this);
		}

		@Override
		public Class<PlaceMFOrderReply> getResultClass() {
			return PlaceMFOrderReply.class;
		}
	}

	/**
	 * Same pattern, for the available-to-trade balance request.
	 */
	private static class AsyncMutualFundGetAvailableCashCall extends AsyncGetAvailableCashCall {
		private final String brokerageAccountId;
		private final IMutualFundTradeService service;

		public AsyncMutualFundGetAvailableCashCall(String brokerageAccountId, IMutualFundTradeService service) {
			this.brokerageAccountId = brokerageAccountId;
			this.service = service;
		}

		@Override
		public Reply call() throws Exception {
			return service.performGetAvailToTradeBal(brokerageAccountId, this);
		}

		@Override
		public Class<GetAvailToTradeBalReply> getResultClass() {
			return GetAvailToTradeBalReply.class;
		}
	};

	@Override
	protected AsyncGetQuoteDetailsCall getQuoteDetailsCall(String symbol) {
		IMutualFundTradeService service = getInstance(IMutualFundTradeService.class);
		// A null account id is passed on when no account is selected yet.
		return new AsyncMutualFundGetQuoteDetailsCall(selectedBrokerageAccount == null ? null : selectedBrokerageAccount.getAccountId(), symbol, service);
	}

	@Override
	protected AsyncGetAvailableCashCall getAvailableCashCall(String brokerageAccountId) {
		IMutualFundTradeService service = getInstance(IMutualFundTradeService.class);
		return new AsyncMutualFundGetAvailableCashCall(brokerageAccountId, service);
	}

	@Override
	protected Object getOrderAction() {
		Object action = null;
		int checkedId = choiceAction.getCheckedRadioButtonId();
		switch(checkedId) {
			case R.id.trade_orderEntry_mutualfund_action_choice_buy:
				action = OrderAction.Buy;
				break;
			case R.id.trade_orderEntry_mutualfund_action_choice_sell:
				// With sell checked, the base-class selectAllValue turns the action into SellAll.
				// With nothing checked, the result stays null.
				action = selectAllValue ? OrderAction.SellAll : OrderAction.Sell;
				break;
		}

		return action;
	}

	@Override
	protected Intent getSymbolLookupIntent() {
		Intent intentSymbolLookup = new Intent(this, SymbolLookupActivity.class);
		// Extras passed as the lookup activity reads them; their values are defined by that
		// activity.
		intentSymbolLookup.putExtra("PARAM_RETURNSINGLERESULT", 4);
		intentSymbolLookup.putExtra("INTENTKEY_SYMBOL", symbol);
		return intentSymbolLookup;
	}

	@Override
	protected void handleAvailableCashReply(Reply reply) {
		GetAvailToTradeBalReply mutualFundBalanceReply = (GetAvailToTradeBalReply)reply;
		// The balance reply supplies both the timestamp and the cash and margin figures.
		setLastUpdated(mutualFundBalanceReply.getUpdateTs());
		updateAvailableCash(mutualFundBalanceReply.getCash(), mutualFundBalanceReply.getMutualFundMrgnBorrowing());
	}

	@Override
	protected void handlePlaceOrderReply(Reply reply) {
		PlaceMFOrderReply mfReply = (PlaceMFOrderReply)reply;
		// We need to create an OrderReview from the response from the back-end.  So just copy what we need and leave the rest empty.
		OrderMessages messages = parseMutualFundOrderMessages(mfReply.getMessages());
		// The review and handleOrderReview get the same parsed messages, so their split matches.
		OrderReview orderReview = new OrderReview(selectedBrokerageAccount.getAccountId(), mfReply, messages.getOrderReviewMessages());
		handleOrderReview(orderReview, messages);
	}

	private void updateCurrentQuantity() {
		updateQuoteDetails(false);
	}

	@Override
	protected void updateQuoteDetails(Reply reply) {
		// Stored for later reads by buySelected and validateTransactionFee. A null reply still
		// reaches the quote widget, but everything below is skipped.
		currentQuote = (GetMFQuoteReply)reply;

		quoteDetails.updateQuote(currentQuote);

		if (currentQuote != null){

			Boolean boolTransFeeFund = currentQuote.getTransactionFeeFundInd();
			// A null indicator counts as not a fee fund: the section is hidden, its check is
			// cleared and feeOnTop is dropped so a stale choice is not sent.
			if (boolTransFeeFund == null || ! boolTransFeeFund) {
				resetTransactionFeeGroup();
				feeOnTop = null;
			} else {
				// For a fee fund the section shows only in buy mode; if buy is chosen later,
				// buySelected shows it then.
				if (mode == MODE_BUY) {
					transactionFeeGroup.setVisibility(View.VISIBLE);
				}
			}

			buy.setEnabled(true);

			final BigDecimal currentPosition = currentQuote.getQuantity();
			// Get the current quantity so that we can update the available quantity as needed.
			updateCurrentQuantity(currentPosition);
			// Sell and the market value row appear only for a holding above zero; a zero or null
			// holding hides the row.
			if (currentPosition != null && currentPosition.compareTo(BigDecimal.ZERO) > 0) {
				sell.setEnabled(true);

				// Also update the market value if we hold a position.
				findViewById(R.id.trade_orderEntry_quantity_marketValue).setVisibility(View.VISIBLE);
				TextView marketValue = (TextView)findViewById(R.id.trade_orderEntry_quantity_text_marketValue);
				marketValue.setText(TextFormatter.formatAsCurrency(currentQuote.getMarketValue(), false));
			} else {
				findViewById(R.id.trade_orderEntry_quantity_marketValue).setVisibility(View.GONE);
			}
			TextView minAmount = (TextView)findViewById(R.id.trade_orderEntry_action_minimum_text);
			final BigDecimal minInvAmount = currentQuote.getMinInvAmount();
			if (minInvAmount != null) {
				String strMinAmount = getString(R.string.trade_orderEntry_amount_minimum_format, TextFormatter.formatAsCurrency(minInvAmount, false));
				minAmount.setText(strMinAmount);
				minAmount.setVisibility(View.VISIBLE);
			} else {
				minAmount.setVisibility(View.GONE);
			}

			// Both quote flags present means instructions are on file: they are copied into the
			// fields and shown read-only. If either flag is missing, the picker shows and the
			// fields keep whatever they held.
			final Boolean reinvestDivs = currentQuote.getDivReinvestInd();
			final Boolean reinvestCaps = currentQuote.getCapitalGains();
			if ((reinvestDivs != null) && (reinvestCaps != null)) {
				reinvestDividends = reinvestDivs;
				reinvestCapitalGains = reinvestCaps;
				setExistingReinvestInstructions(true);
			}
			else {
				setExistingReinvestInstructions(false);
			}
		}
	}

	@Override
	protected void resetButtons() {
		buy.setEnabled(false);
		sell.setEnabled(false);
	}

	@Override
	protected void onOrderSpecificAccountSelected() {
		// Only sell mode depends on the account's holding, so a new account clears the action, the
		// amount and the reinvestment choice. Buy mode keeps its state.
		if (mode == MODE_SELL) {
			// If we selected the sell mode previously, we need to disable the sell button temporarily and clear out the quantity.
			sell.setEnabled(false);
			choiceAction.clearCheck();
			super.setQuantityInitialState();
			resetReinvestmentGroup();
		}
	}

	@Override
	protected boolean validateAction() {
		// Check to make sure there is an action selected.
		boolean valid = false;
		int checkedModeId = choiceAction.getCheckedRadioButtonId();
		switch (checkedModeId) {
			case R.id.trade_orderEntry_mutualfund_action_choice_buy:
			case R.id.trade_orderEntry_mutualfund_action_choice_sell:
				valid = true;
				break;
		}
		setValidationErrorAction(!valid);

		return valid;
	}

	@Override
	protected boolean validateOrderSpecific() {
		boolean valid = true;

		// we only validate transaction fee and dividend reinvest instructions
		// if they are buying
		if (this.mode == MODE_BUY) {
			// Both checks run even if the first fails, so every error shows at once. The sticky
			// flags only turn false here.
			if (!validateTransactionFee()) {
				valid = false;
				isValidTransactionFee = false;
			}

			if (!validateReinvestment()) {
				valid = false;
				isValidReinvestment = false;
			}
		}

		return valid;
	}

	@Override
	protected void clearOrderSpecificValidation() {
		super.clearOrderSpecificValidation();
		// Hides both mutual fund errors; each setter also re-runs silentValidate.
		setValidationErrorTransactionFee(false);
		setValidationErrorReinvestment(false);
	}

	@Override
	protected boolean silentValidateOrderSpecific() {
		// Keep this doing pretty much the same thing as validateOrderSpecific but do it
		// in a way that won't show errors.
		boolean isValid = true;

		if (!this.isValidTransactionFee) {
			isValid = false;
		}

		if (!this.isValidReinvestment) {
			isValid = false;
		}

		// isValidOrderSpecific is a base-class field and is overwritten with this result.
		isValidOrderSpecific = isValid;

		return isValidOrderSpecific;
	}

	private boolean validateReinvestment() {
		// Valid only when both flags are set, either by a radio choice or by instructions on file.
		final boolean valid = ((reinvestCapitalGains != null) && (reinvestDividends != null));
		setValidationErrorReinvestment(!valid); // Show error if validation failed.

		return valid;
	}

	private void setValidationErrorReinvestment(boolean show) {
		if (show) {
			findViewById(R.id.trade_orderEntry_reinvestment_text_error).setVisibility(View.VISIBLE);
			findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			findViewById(R.id.trade_orderEntry_reinvestment_text_error).setVisibility(View.GONE);
			findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setBackgroundResource(R.color.trade_orderEntry_background);
		}

		// Each error toggle re-runs silentValidate, so the base-class state follows every change.
		silentValidate();
	}

	private boolean validateTransactionFee() {
		boolean valid = true;

		Boolean boolTransFeeFund = null;

		if (currentQuote != null){
			boolTransFeeFund = currentQuote.getTransactionFeeFundInd();
		}

		// Only fee funds need a choice, and then deduct or add must be checked. For other funds,
		// or with no quote, the check passes.
		if (boolTransFeeFund != null && boolTransFeeFund){
			valid = false;
			int checkedTransactionFee = transactionFee.getCheckedRadioButtonId();

			switch (checkedTransactionFee) {
				case R.id.trade_orderEntry_transactionFee_choice_deduct:
				case R.id.trade_orderEntry_transactionFee_choice_add:
					valid = true;
					break;
			}
		}

		setValidationErrorTransactionFee(!valid); // Show error if validation failed.
		return valid;
	}

	private void setValidationErrorTransactionFee(boolean show){
		if (show) {
			findViewById(R.id.trade_orderEntry_transactionFee_text_error).setVisibility(View.VISIBLE);
			transactionFeeGroup.setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			findViewById(R.id.trade_orderEntry_transactionFee_text_error).setVisibility(View.GONE);
			transactionFeeGroup.setBackgroundResource(R.color.trade_orderEntry_background);
		}

		silentValidate();
	}

	private void setExistingReinvestInstructions(boolean existing) {
		final View currentInstructs = findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions);

		existingReinvestInstructions = existing;
		if (existing) {
			RadioButton selectedInstruction;
			// Checking a button below fires onReinvestmentChanged, which rewrites the fields from
			// that button, so they are restored afterward. Example: true/false has no button, so
			// payBoth is checked and sets false/false, and the restore puts back true/false for
			// the order and the labels.
			final Boolean divs = reinvestDividends, caps = reinvestCapitalGains;

			// The picker is hidden; a button is still checked so the group state matches the
			// instructions.
			reinvestmentInstr.setVisibility(View.GONE);
			// Unboxing is non-null here because updateQuoteDetails sets both fields just before
			// passing true.
			if (reinvestDividends && reinvestCapitalGains) {
				selectedInstruction = (RadioButton)findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_reinvestBoth);
			}
			else if ((!reinvestDividends) && reinvestCapitalGains) {
				selectedInstruction = (RadioButton)findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_payDividends);
			}
			else {
				selectedInstruction = (RadioButton)findViewById(R.id.trade_mutualfunds_entry_reinvestment_choice_payBoth);
			}
			selectedInstruction.setChecked(true);
			reinvestDividends = divs;
			reinvestCapitalGains = caps;

			currentInstructs.setVisibility(View.VISIBLE);
			TextView dividends = (TextView)findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions_dividends_text_value);
			TextView capitalGains = (TextView)findViewById(R.id.trade_mutualfunds_entry_reinvestment_currentInstructions_capitalGains_text_value);

			// Labels read the restored fields, so each shows the quote's own value.
			dividends.setText(reinvestDividends ? R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_reinvest : R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_payInCash);
			capitalGains.setText(reinvestCapitalGains ? R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_reinvest : R.string.trade_mutualfunds_entry_reinvestment_currentInstructions_payInCash);
		}
		else {
			currentInstructs.setVisibility(View.GONE);
			reinvestmentInstr.setVisibility(View.VISIBLE);
		}
	}

	private void onReinvestmentChanged(int checkedId) {
		switch (checkedId) {
			case R.id.trade_mutualfunds_entry_reinvestment_choice_reinvestBoth: {
				reinvestDividends = true;
				reinvestCapitalGains = true;
			} break;

			case R.id.trade_mutualfunds_entry_reinvestment_choice_payDividends: {
				reinvestDividends = false;
				reinvestCapitalGains = true;
			} break;

			case R.id.trade_mutualfunds_entry_reinvestment_choice_payBoth: {
				reinvestDividends = false;
				reinvestCapitalGains = false;
			} break;

			case RadioGroup.NO_ID:
			default: {
				reinvestDividends = null;
				reinvestCapitalGains = null;
			} break;
		}

		// Any choice, a cleared one included, lifts the sticky failure; the next full validation
		// decides again.
		isValidReinvestment = true;
		setValidationErrorReinvestment(false);
	}

	private void onTransactionFeeChanged(int checkedId) {
		TextView explanation = (TextView)findViewById(R.id.trade_orderEntry_transactionFee_explanation);
		// Shown even for NO_ID, when the text keeps its previous content.
		explanation.setVisibility(View.VISIBLE);

		switch(checkedId) {
			case R.id.trade_orderEntry_transactionFee_choice_deduct: {
				explanation.setText(R.string.trade_mutualfunds_entry_transactionFee_deduct_text_explanation);
				feeOnTop = false;
			} break;

			case R.id.trade_orderEntry_transactionFee_choice_add: {
				explanation.setText(R.string.trade_mutualfunds_entry_transactionFee_add_text_explanation);
				feeOnTop = true;
			} break;
		}

		isValidTransactionFee = true;
		setValidationErrorTransactionFee(false);
	}

	private void amountChanged() {
		// Trimming depends on the mode; with no action chosen yet (mode 0), input stays as typed.
		switch (mode) {
		case MODE_BUY:
			trimQuantityInput(MAX_DECIMAL_PLACES_BUY);
			break;
		case MODE_SELL:
			trimQuantityInput(MAX_DECIMAL_PLACES_SELL);
			break;
		}

		// The other options are dependent on having a value for the amount.
		boolean enabled = editQuantity.getText().toString().length() > 0;

		// Fee and reinvestment buttons are enabled only while the amount field has text. Emptying
		// the field disables them but keeps their checks.
		final int feeCount = transactionFee.getChildCount();
		for (int idx = 0; idx < feeCount; idx++) {
			transactionFee.getChildAt(idx).setEnabled(enabled);
		}

		final int reinvestCount = reinvestmentInstr.getChildCount();
		for (int idx = 0; idx < reinvestCount; idx++) {
			reinvestmentInstr.getChildAt(idx).setEnabled(enabled);
		}
	}

	private void sellSelected() {
		mode = MODE_SELL;

		// Hide the symbol field, show the label on the right.
		findViewById(R.id.trade_orderEntry_quantity_symbol_label).setVisibility(View.GONE);
		findViewById(R.id.trade_orderEntry_quantity_label_right).setVisibility(View.VISIBLE);
		findViewById(R.id.trade_orderEntry_section_quantity).setVisibility(View.VISIBLE);
		resetTransactionFeeGroup();
		feeOnTop = null;
		// With instructions on file, only hide the section, so the quote's flags stay for a later
		// buy; otherwise clear the choice too.
		if (existingReinvestInstructions) { hideReinvestmentGroup(); }
		else { resetReinvestmentGroup(); }
		// Minimum-investment text applies to buys only.
		findViewById(R.id.trade_orderEntry_action_minimum_text).setVisibility(View.GONE);

		updateSelectAll();
	}

	private void buySelected() {
		mode = MODE_BUY;

		// Hide the right label, show the symbol field.
		findViewById(R.id.trade_orderEntry_quantity_symbol_label).setVisibility(View.VISIBLE);
		findViewById(R.id.trade_orderEntry_quantity_label_right).setVisibility(View.GONE);
		findViewById(R.id.trade_orderEntry_section_quantity).setVisibility(View.VISIBLE);

		// Show the transaction fee line only for transaction fee funds.
		if (currentQuote != null) {
			final Boolean transFeeFund = currentQuote.getTransactionFeeFundInd();

			if ((transFeeFund != null) && transFeeFund) { transactionFeeGroup.setVisibility(View.VISIBLE); }
			else { resetTransactionFeeGroup(); }

			BigDecimal currentPosition = currentQuote.getQuantity();
			// Here the minimum line is shown again only for a position above zero; otherwise it
			// keeps its current visibility.
			if (currentPosition != null && currentPosition.compareTo(BigDecimal.ZERO) > 0) { findViewById(R.id.trade_orderEntry_action_minimum_text).setVisibility(View.VISIBLE); }
		}
		else
		{
			// Without a quote, the fee section stays hidden and cleared.
			resetTransactionFeeGroup();
		}

		// Show the reinvest instruction line
		findViewById(R.id.trade_mutualfunds_entry_section_reinvestment).setVisibility(View.VISIBLE);

		updateSelectAll();
	}

	@Override
	protected void resetQuantity() {
		super.resetQuantity();

		findViewById(R.id.trade_orderEntry_section_quantity).setVisibility(View.GONE);
	}

	@Override
	protected void updateSelectAll() {
		// After the base update, visibility is decided here: shown only in sell mode with
		// currentQuantity above zero (compareTo returning 1). Buy mode always hides it.
		super.updateSelectAll();

		// Only need to show "Sell All" if we're in "sell" mode and have a current quantity.
		if ((mode == MODE_SELL) && (currentQuantity != null) && (currentQuantity.compareTo(BigDecimal.ZERO) == 1)) {
			btnSelectAll.setVisibility(View.VISIBLE);
		} else {
			btnSelectAll.setVisibility(View.GONE);
		}
	}

	@Override
	protected void addDisclosuresWidget() {
		// Disclosure ids come from the injected array resource.
		final Disclosures disclosures = (Disclosures)findViewById(R.id.disclosures);
		// set Ids list to be used when displaying dialog content
		disclosures.setIdList(disclosureIds);
	}

	/**
	 * Converts the reply's message array into the shared OrderMessages split used by
	 * handlePlaceOrderReply.
	 */
	private static OrderMessages parseMutualFundOrderMessages(MFMessage[] messages) {
		final List<OrderMessage> newMessages = OrderMessage.parseMessages(messages);
		// An empty list is used when parsing yields no list.
		return OrderEntryActivity.parseOrderMessages(newMessages != null ? newMessages : new ArrayList<OrderMessage>());
	}
}
