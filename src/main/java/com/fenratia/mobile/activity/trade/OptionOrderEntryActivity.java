/*
 * Drives the options version of the order-entry screen. It shows the option sections of the shared
 * form and maps the action, type and timing radio buttons to and from the option trade service
 * enums. It also builds the service calls that send the order. On first load, pre-filled choices
 * arrive as intent extras, either as option enums or as order-status enums that are converted by
 * their position in serializer value tables. Typed quantities are cut down to at most six digits,
 * and an owned position fetched in the background decides whether a sell-all or select-all button
 * shows. A tradeMode of 1 changes an existing order and any other value places a new one;
 * handlePlaceOrderReply casts the reply to match.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOptionOrderTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderTypeEnumSerializer;
import com.fenratia.mobile.service.trade.IEquityTradeService;
import com.fenratia.mobile.service.trade.IOptionTradeService;
import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderMessage;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.widget.Disclosures;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.ArrayUtils;

import roboguice.inject.InjectResource;

import schwab.mobile.account.orderstatusservice.OrderTypeEnum;
import schwab.mobile.common.Reply;
import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.Optiontradeservice.ChangeOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.GetAcctOptionPositionReply;
import schwab.mobile.trade.Optiontradeservice.Message;
import schwab.mobile.trade.Optiontradeservice.OrderAction;
import schwab.mobile.trade.Optiontradeservice.OrderTiming;
import schwab.mobile.trade.Optiontradeservice.OrderType;
import schwab.mobile.trade.Optiontradeservice.PlaceOptionOrderReply;

public class OptionOrderEntryActivity
	extends EquityOptionOrderEntryActivity
{
	/**
	 * Matches one non-digit character; replacing all matches removes commas, signs and decimal
	 * points from the typed quantity.
	 */
	private static final Pattern patternNonNumbers = Pattern.compile("\\D");

	//Options quantity is limited to 6 digits
	private static final BigDecimal AMOUNT_MAXIMUM = new BigDecimal("999999");

	/**
	 * Resource ids that addDisclosuresWidget hands to the disclosures widget.
	 */
	@InjectResource(R.array.disclosures_ids_trade_entry_options) private int[] disclosureIds;

	//Variables for AsyncTasks
	private AsyncGetOptionPosition taskGetOptionPosition;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onUserRefresh()
	{
		// The base refresh runs first, then the option position is asked for again so the
		// close-all button reflects current holdings.
		super.onUserRefresh();

		//Refresh current options quantity
		updateCurrentQuantity();
	}

	/**
	 * Reads every form value at the moment of the call, so the order matches what is on screen
	 * when it is submitted. The enum casts rely on this class's getOrderAction, getOrderType and
	 * getOrderTiming, which return option enums or null when no matching button is checked.
	 * originalOrderId and originalQuantityLeaves go into the entry in both modes.
	 */
	@Override
	protected AsyncPlaceOrderCall getPlaceOrderCall()
	{
		//Convert variables from current widget states to orderEntry object
		OrderEntry optionOrderEntry =  new OrderEntry(
			selectedBrokerageAccount.getAccountId(),
			symbol,
			(OrderAction) getOrderAction(),
			(OrderType) getOrderType(),
			getQuantity(),
			(OrderTiming) getOrderTiming(),
			getLimitPrice(),
			getStopPrice(),
			getMinimumQuantity(),
			getQuantityAllOrNone(),
			originalOrderId,
			originalQuantityLeaves
		);

		IOptionTradeService service = getInstance(IOptionTradeService.class);

		// handlePlaceOrderReply switches on tradeMode the same way to choose its reply cast, so
		// the two switches must stay in step.
		switch(tradeMode)
		{
			case 1:
				 	return new AsyncOptionChangeOrderCall(optionOrderEntry, service);
			default:
				return new AsyncOptionPlaceOrderCall(optionOrderEntry, service);
		}
	}

	@Override
	protected void parseOrderSpecificIntent(boolean firstLoad)
	{
		// The base class parses its shared extras first; the block below only adds the option
		// action, type and timing.
		super.parseOrderSpecificIntent(firstLoad);
		Intent intent = getIntent();

		//Options specific pre-population values
		if (firstLoad)
		{

			//OptionsOnly
			OrderAction action = (OrderAction) intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERACTION");
			// The option-specific extra wins. The _COMMON extra, which carries the order-status
			// model's enum, is read only when it is absent. If both give nothing, the radio group
			// is left as it was.
			if (action == null)
			{
				schwab.mobile.account.orderstatusservice.OrderAction actionCommon = (schwab.mobile.account.orderstatusservice.OrderAction) intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERACTION_COMMON");
				action = parseOrderActionCommon(actionCommon);
			}

			if (action != null) setOrderAction(action);

			OrderType orderType =  (OrderType) intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTYPE");
			if (orderType == null)
			{
				OrderTypeEnum orderTypeCommon = (OrderTypeEnum) intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTYPE_COMMON");
				orderType = parseOrderTypeCommon(orderTypeCommon);
			}

			if (orderType != null) setOrderType(orderType);

			OrderTiming timing =  (OrderTiming) intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTIMING");
			if (timing == null)
			{
				schwab.mobile.account.orderstatusservice.OrderTiming timingCommon = (schwab.mobile.account.orderstatusservice.OrderTiming) intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTIMING_COMMON");
				timing = parseOrderTimingCommon(timingCommon);
			}

			if (timing != null) setOrderTiming(timing);

		}
	}

	/**
	 * Finds where the value sits in the order-status action table and maps only positions 3 to 6
	 * to option actions. Any other position, including -1 when the value is not in the table,
	 * returns null, so the caller keeps the current selection. Example: a value at position 5
	 * gives SellToOpen.
	 */
	private static OrderAction parseOrderActionCommon(schwab.mobile.account.orderstatusservice.OrderAction actionCommon)
	{
		if (actionCommon == null) return null;
		OrderAction action = null;

		int commonIndex = ArrayUtils.indexOf(JsonOrderStatusOrderActionSerializer.enumValues, actionCommon.getValue());

		switch(commonIndex)
		{
			case 3: action = OrderAction.BuyToOpen; break;
			case 4: action = OrderAction.BuyToClose; break;
			case 5: action = OrderAction.SellToOpen; break;
			case 6: action = OrderAction.SellToClose; break;
		}

		return action;

	}

	/**
	 * Converts by position. The index of the value in the order-status type table is reused as an
	 * index into the option type table, and fromValue turns that entry into the enum. Example: a
	 * value at position 2 becomes the option type whose value is third in
	 * JsonOptionOrderTypeSerializer.enumValues.
	 */
	private static OrderType parseOrderTypeCommon(OrderTypeEnum orderTypeCommon)
	{
		if (orderTypeCommon == null) return null;
		OrderType orderType = null;

		int commonIndex = ArrayUtils.indexOf(JsonOrderStatusOrderTypeEnumSerializer.enumValues, orderTypeCommon.getValue());
		orderType = OrderType.fromValue(JsonOptionOrderTypeSerializer.enumValues[commonIndex]); //Assumes the indexes line up


		return orderType;
	}

	/**
	 * Same positional conversion as parseOrderTypeCommon, using the order-status and option timing
	 * tables.
	 */
	private static OrderTiming parseOrderTimingCommon(schwab.mobile.account.orderstatusservice.OrderTiming timingCommon)
	{
		if (timingCommon == null) return null;
		OrderTiming timing = null;

		int commonIndex = ArrayUtils.indexOf(JsonOrderStatusOrderTimingSerializer.enumValues, timingCommon.getValue());
		timing = OrderTiming.fromValue(JsonOptionOrderTimingSerializer.enumValues[commonIndex]); //Assumes the indexes line up

		return timing;
	}

	/**
	 * Reveals the sections the options form uses and relabels quantity text for contracts.
	 * choiceAction is assigned here. setOrderAction, getOrderAction, validateAction and
	 * updateSelectAll all read it, so they depend on this method having run.
	 */
	@Override
	protected void setupOrderSpecificViews()
	{
		//Quote detail Header
		quoteDetails.setParameters(1, tradeMode);

		//Initialize views
		choiceAction = (RadioGroup) findViewById(R.id.trade_orderEntry_option_action_choice);

		//Make views visible
		sectionOptional.setVisibility(View.VISIBLE);
		choiceAction.setVisibility(View.VISIBLE);

		//Parent Views
		View actionGroup = findViewById(R.id.trade_orderEntry_section_action);
		actionGroup.setVisibility(View.VISIBLE);

		View quantityGroup = findViewById(R.id.trade_orderEntry_section_quantity);
		quantityGroup.setVisibility(View.VISIBLE);

		View orderTypeGroup = findViewById(R.id.trade_orderEntry_section_orderType);
		orderTypeGroup.setVisibility(View.VISIBLE);

		View timingGroup = findViewById(R.id.trade_orderEntry_section_timing);
		timingGroup.setVisibility(View.VISIBLE);

		//Units label
		View quantityLabel = findViewById(R.id.trade_orderEntry_quantity_label_right);
		quantityLabel.setVisibility(View.VISIBLE);

		//Allow options quantity numbers typing
		editQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);

		//EXPANDABLELAYOUT HEADER
		TextView header = (TextView) sectionOptional.getHeaderLayout().findViewById(R.id.widget_trade_orderEntry_expandableLayout_header);
		header.setText(R.string.trade_orderEntry_optional_header);

		// This is the same view as quantityLabel above; here its text is set to the contracts
		// unit.
		TextView contractsLabel = (TextView) findViewById(R.id.trade_orderEntry_quantity_label_right);
		contractsLabel.setText(this.getString(R.string.trade_option_orderEntry_quantity_label_right));

		TextView quantityHeader = (TextView) findViewById(R.id.trade_orderEntry_quantity_header);
		quantityHeader.setText(R.string.trade_orderEntry_quantity_header);

		TextView optionalMinQtyLabel = (TextView) findViewById(R.id.trade_orderEntry_optional_label_minimumQuantity);
		optionalMinQtyLabel.setText(this.getString(R.string.trade_common_quantityUnit_text_contracts));
	}

	@Override
	protected void setupOrderSpecificListeners()
	{
		// The base listeners stay in place; this override only adds the quantity watcher.
		super.setupOrderSpecificListeners();

		//Add TextWatcher Custom class
		TextWatcher tw = new TextWatcher()
			{
				// The setText inside onQuantityChanged fires this watcher again. That nested pass
				// writes back only when the formatted text differs from the field, which is what
				// ends the cycle.
				public void afterTextChanged(Editable s)
				{
					onQuantityChanged();
				}

				public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

				public void onTextChanged(CharSequence s, int start, int before, int count) {}

			};

		editQuantity.addTextChangedListener(tw);
	}

	/**
	 * Normalizes the typed quantity. It removes every non-digit, then drops trailing digits until
	 * the value fits in six digits, then formats it and writes it back only when it changed.
	 * Example: "1234567" is above 999999, so one division by 10 gives 123456, which fits. A
	 * decimal point is removed too, so "12.5" becomes 125. A field with no digits returns early
	 * and is left as typed.
	 */
	private void onQuantityChanged()
	{
		String originalStrAmount = editQuantity.getText().toString();

		//strip out non-digit characters from string
		String strInteger = patternNonNumbers.matcher(originalStrAmount).replaceAll("");

		//If strInteger is null return
		if (strInteger == null || strInteger.length() == 0) return;

		// BigInteger accepts a digit string of any length, so a long pasted number is parsed whole
		// and then shortened by the loop below. Scale 0 keeps the value an integer.
		BigDecimal newAmount = new BigDecimal(new BigInteger(strInteger), 0);

		BigDecimal divisor = new BigDecimal("10");


		//Test for AmountMaximum
		while(AMOUNT_MAXIMUM.compareTo(newAmount) < 0)
		{
		   // divide with only a rounding mode keeps the dividend's scale of 0, so each pass
		   // truncates exactly one trailing digit.
		   newAmount = newAmount.divide(divisor, RoundingMode.DOWN);
		}

		String strAmount = TextFormatter.formatTradeOptionQuantity(newAmount);

		//If the string has changed set it to the text box
		if (!strAmount.equals(originalStrAmount))
		{
			//setText clears the Selection in field
			editQuantity.setText(strAmount);
			// Moves the cursor to the end so typing continues after the last digit.
			editQuantity.setSelection(editQuantity.length());
		}

	}

	/**
	 * Returns null for an empty field. Otherwise it relies on the field holding digits and commas,
	 * as onQuantityChanged leaves it.
	 */
	@Override
	protected BigDecimal getQuantity()
	{
		String strQuantity = editQuantity.getText().toString();

		//Option quantities does not allow for divided Qtys
		return (strQuantity == null || strQuantity.length() == 0) ?  null : stripNonIntChars(strQuantity);

	}

	/**
	 * Removes commas and appends ".00". Example: "1,250" becomes 1250.00. Every returned quantity
	 * therefore has scale 2, however it was typed.
	 */
	private BigDecimal stripNonIntChars(String value)
	{
		StringBuilder newValue = new StringBuilder();
		if(value.contains(","))
		{
			newValue.append(value.replace(",", ""));
		}
		else
		{
			newValue.append(value);
		}
		newValue.append(".00");
		return new BigDecimal(newValue.toString());
	}

	//Update Current Options Position for currently selected Acct and Symbol
	private void updateCurrentQuantity()
	{
		String[] symbolList;

		// Without both a symbol and an account, no request is sent and the current quantity stays
		// as it was.
		if (symbol != null && selectedBrokerageAccount != null)
		{
			symbolList =  new String[] {symbol};

			// Cancels an earlier lookup that is still running before starting a new one, so the
			// task field only tracks the latest request.
			if(taskGetOptionPosition != null && !taskGetOptionPosition.isFinished())
			{
				cancelAsync(taskGetOptionPosition);
			}

			IOptionTradeService service = getInstance(IOptionTradeService.class);
			AsyncGetOptionPositionCall call = new AsyncGetOptionPositionCall(selectedBrokerageAccount.getAccountId(),symbolList, service);
			// AsyncGetOptionPosition receives the reply and passes it to
			// handleGetAcctOptionPositionReply.
			taskGetOptionPosition = executeAsync(new AsyncGetOptionPosition(this, logger), call);

		}
	}

	/**
	 * For option-approved accounts, shows the order form, cash section and disclosures. Otherwise
	 * it hides them and shows the not-approved notice. selectedBrokerageAccount must already be
	 * set.
	 */
	@Override
	protected void onOrderSpecificAccountSelected()
	{

		View mainContent = findViewById(R.id.trade_orderEntry_section_main);
		View notOptionsApproved = findViewById(R.id.trade_option_orderEntry_section_notOptionApproved);
		View cashAvailable = findViewById(R.id.trade_orderEntry_section_availableCash);
		View disclosures = findViewById(R.id.disclosures);

		if (selectedBrokerageAccount.isOptionsApproved())
		{
			mainContent.setVisibility(View.VISIBLE);
			cashAvailable.setVisibility(View.VISIBLE);
			notOptionsApproved.setVisibility(View.GONE);
			disclosures.setVisibility(View.VISIBLE);
		}
		else
		{
			mainContent.setVisibility(View.GONE);
			cashAvailable.setVisibility(View.GONE);
			notOptionsApproved.setVisibility(View.VISIBLE);
			disclosures.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onOrderSpecificSymbolChanged(String symbol)
	{
		//Refresh currentQuantity and btnSellAll or btnSelect visibility
		updateCurrentQuantity();
	}

	//Overrides base implementation
	@Override
	protected void setOrderSpecificInitialState()
	{
		super.setOrderSpecificInitialState();
		// Day-only is checked as the default timing once the base initial state is set.
		choiceTiming.check(R.id.trade_orderEntry_timing_choice_dayOnly);
	}

	/**
	 * Options read available cash from the equity trade service's available-to-trade balance.
	 * handleAvailableCashReply casts to GetAvailToTradeBalReply, which matches this call's
	 * getResultClass.
	 */
	@Override
	protected AsyncGetAvailableCashCall getAvailableCashCall(String brokerageAccountId)
	{
		IEquityTradeService service = getInstance(IEquityTradeService.class);
		return new AsyncOptionGetAvailableCashCall(brokerageAccountId, service);
	}

	@Override
	public void onSymbolClick()
	{
		// Starts the lookup for a result so the chosen symbol can come back to this screen.
		startActivityForResult(getSymbolLookupIntent(), 3);
	}

	@Override
	protected Intent getSymbolLookupIntent()
	{
		Intent intentSymbolLookup = new Intent(this, SymbolAssistActivity.class);

		//If symbol already selected
		if(symbol != null && !symbol.equals(""))
		{
			//create a bundle
			Bundle extrasBundle = new Bundle();

			//Add save state in bundle
			extrasBundle.putSerializable("SAVEKEY_OPTION_SYMBOL_ASSIST_STATE", optionSymbolAssistState);

			//Set the extras to the bundle
			intentSymbolLookup.putExtras(extrasBundle);
		}

		return intentSymbolLookup;
	}

	/**
	 * Relabels the shared button for the two close actions: select-all for buy-to-close and
	 * sell-all for sell-to-close. Open actions keep the previous label, but updateSelectAll hides
	 * the button for them. Any action change then marks the action valid and clears its error.
	 */
	@Override
	protected void onActionChanged(int checkedId)
	{
		switch(checkedId)
		{
			case R.id.trade_orderEntry_option_action_choice_buyToClose:
				btnSelectAll.setText(this.getString(R.string.trade_orderEntry_quantity_btn_selectAll));
				break;
			case R.id.trade_orderEntry_option_action_choice_sellToClose:
				//update text and visibility
				btnSelectAll.setText(this.getString(R.string.trade_orderEntry_quantity_btn_sellAll));
				break;
		}

		updateSelectAll();

		isValidAction = true;
		setValidationErrorAction(false);
	}

	//Overrides base implementation
	@Override
	protected void updateSelectAll()
	{
		// Base visibility rules run first; the code below sets the final visibility of
		// btnSelectAll.
		super.updateSelectAll();

		/*
		 * Button shows for SellToClose if owned quantity > 0, or for BuyToClose if owned quantity < 0
		 */

		boolean showSelectAll = false;
		boolean showSellAll = false;

		// Example: with currentQuantity -3, buy-to-close shows the button and sell-to-close hides
		// it. A quantity of 0 or null hides it for every action.
		int checkedActionId = choiceAction.getCheckedRadioButtonId();

		if (checkedActionId == R.id.trade_orderEntry_option_action_choice_sellToClose)
		{
			if (currentQuantity != null && currentQuantity.compareTo(BigDecimal.ZERO) == 1)
			{
				showSellAll = true;
			}
		}

		if (checkedActionId == R.id.trade_orderEntry_option_action_choice_buyToClose)
		{
			if (currentQuantity != null && currentQuantity.compareTo(BigDecimal.ZERO) == -1)
			{
				showSelectAll = true;
			}
		}

		//Update SellAll Button
		int visibility = (showSelectAll || showSellAll) ? View.VISIBLE : View.GONE;
		btnSelectAll.setVisibility(visibility);
	}

	//Helper method to set the OrderAction with the correct checked RadioButton
	private void setOrderAction(OrderAction action)
	{
		int checkedId = -1;
		int commonIndex = ArrayUtils.indexOf(JsonOptionOrderActionSerializer.enumValues, action.getValue());

		switch (commonIndex)
		{
			case 0: checkedId = R.id.trade_orderEntry_option_action_choice_buyToOpen; break;
			case 1: checkedId = R.id.trade_orderEntry_option_action_choice_sellToOpen; break;
			case 2: checkedId = R.id.trade_orderEntry_option_action_choice_sellToClose; break;
			case 3: checkedId = R.id.trade_orderEntry_option_action_choice_buyToClose; break;
		}

		choiceAction.check(checkedId);
	}

	//Helper method to set the OrderType with the correct checked RadioButton
	private void setOrderType(OrderType orderType)
	{
		int checkedId = -1;
		int commonIndex = ArrayUtils.indexOf(JsonOptionOrderTypeSerializer.enumValues, orderType.getValue());

		switch (commonIndex)
		{
			case 0: checkedId = R.id.trade_orderEntry_orderType_choice_market; break;
			case 2: checkedId = R.id.trade_orderEntry_orderType_choice_stop; break;
			case 3: checkedId = R.id.trade_orderEntry_orderType_choice_stopLimit; break;
			case 1: checkedId = R.id.trade_orderEntry_orderType_choice_limit; break;
			case 4: checkedId = R.id.trade_orderEntry_orderType_choice_limit; break;
		}

		choiceOrderType.check(checkedId);
	}

	//Helper method to set the OrderTiming with the correct checked RadioButton
	private void setOrderTiming(OrderTiming timing)
	{
		int checkedId = -1;
		int commonIndex = ArrayUtils.indexOf(JsonOptionOrderTimingSerializer.enumValues, timing.getValue());

		switch (commonIndex)
		{
			case 0: checkedId = R.id.trade_orderEntry_timing_choice_dayOnly; break;
			case 3: checkedId = R.id.trade_orderEntry_timing_choice_fillOrKill; break;
			case 2: checkedId = R.id.trade_orderEntry_timing_choice_immediateOrCancel; break;
			case 1: checkedId = R.id.trade_orderEntry_timing_choice_goodUntilCanceled; break;
		}

		choiceTiming.check(checkedId);
	}

	@Override
	protected Object getOrderAction()
	{
		// getCheckedRadioButtonId gives -1 when nothing is checked, which falls through to a null
		// action.
		int checkedId = choiceAction.getCheckedRadioButtonId();

		OrderAction action = null;

		switch(checkedId)
		{
			case R.id.trade_orderEntry_option_action_choice_buyToOpen: action = OrderAction.BuyToOpen; break;
			case R.id.trade_orderEntry_option_action_choice_buyToClose: action = OrderAction.BuyToClose; break;
			case R.id.trade_orderEntry_option_action_choice_sellToOpen: action = OrderAction.SellToOpen; break;
			case R.id.trade_orderEntry_option_action_choice_sellToClose: action = OrderAction.SellToClose; break;
		}

		return action;
	}

	@Override
	protected Object getOrderType()
	{
		// Only four buttons map to types, so any other checked id, or none, returns null.
		int checkedId = choiceOrderType.getCheckedRadioButtonId();

		OrderType orderType = null;

		switch(checkedId)
		{
			case R.id.trade_orderEntry_orderType_choice_market: orderType = OrderType.Market; break;
			case R.id.trade_orderEntry_orderType_choice_limit: orderType = OrderType.Limit; break;
			case R.id.trade_orderEntry_orderType_choice_stop: orderType = OrderType.Stop; break;
			case R.id.trade_orderEntry_orderType_choice_stopLimit: orderType = OrderType.StopLimit; break;
		}


		return orderType;
	}
	@Override
	protected Object getOrderTiming()
	{
		// Returns null when no timing button is checked.
		int checkedId = choiceTiming.getCheckedRadioButtonId();

		OrderTiming timing = null;

		switch(checkedId)
		{
			case R.id.trade_orderEntry_timing_choice_dayOnly: timing = OrderTiming.DayOnly; break;
			case R.id.trade_orderEntry_timing_choice_goodUntilCanceled: timing = OrderTiming.GoodTillCancelled; break;
			case R.id.trade_orderEntry_timing_choice_fillOrKill: timing = OrderTiming.FillOrKill; break;
			case R.id.trade_orderEntry_timing_choice_immediateOrCancel: timing = OrderTiming.ImmediateOrCancel; break;
		}

		return timing;
	}

	/**
	 * Valid only when one of the four option action buttons is checked. The error marker is set or
	 * cleared to match on every call.
	 */
	@Override
	protected boolean validateAction()
	{
		boolean valid = true;

		int checkedModeId = choiceAction.getCheckedRadioButtonId();

		switch(checkedModeId)
		{
			case R.id.trade_orderEntry_option_action_choice_buyToOpen:
			case R.id.trade_orderEntry_option_action_choice_buyToClose:
			case R.id.trade_orderEntry_option_action_choice_sellToOpen:
			case R.id.trade_orderEntry_option_action_choice_sellToClose:
				break;
			default:valid = false;
		}

		setValidationErrorAction(!valid);

		return valid;
	}

	@Override
	protected void addDisclosuresWidget()
	{
		// add to the disclosures view
		Disclosures disclosures = (Disclosures) findViewById(R.id.disclosures);
		// Sets the disclosure ids on the widget from the injected disclosureIds.
		disclosures.setIdList(disclosureIds);
	}

	@Override
	protected void handleAvailableCashReply(Reply reply)
	{
		// The cast depends on the call made by getAvailableCashCall. Both the cash figure and the
		// options margin borrowing go to the display.
		GetAvailToTradeBalReply optionBalanceReply = (GetAvailToTradeBalReply) reply;
		setLastUpdated(optionBalanceReply.getUpdateTs());
		updateAvailableCash(optionBalanceReply.getCash(), optionBalanceReply.getOptionsMrgnBorrowing());
	}

	/**
	 * Passes the first position's quantity to the one-argument updateCurrentQuantity, which is
	 * separate from the no-argument request method above.
	 */
	private void handleGetAcctOptionPositionReply(GetAcctOptionPositionReply reply)
	{
		//Assuming array has only 1 element for 1 option symbol in query
		updateCurrentQuantity(reply.getPositions()[0].getQuantity());
	}

	/**
	 * Action, timing and all-or-none are read from the form when the reply arrives, not from the
	 * request that was sent. The reply cast in each branch matches the getResultClass of the call
	 * that getPlaceOrderCall built for the same tradeMode. The parsed messages feed both the
	 * review object and handleOrderReview.
	 */
	@Override
	protected void handlePlaceOrderReply(Reply reply)
	{
		OrderReview orderReview;
		OrderMessages messages;
		OrderAction action = (OrderAction) getOrderAction();
		OrderTiming timing = (OrderTiming) getOrderTiming();

		boolean allOrNoneSelected = getQuantityAllOrNone();

		//Call differs for Change Order
		switch(tradeMode)
		{
			case 1:
			{
				ChangeOptionOrderReply changeReply = (ChangeOptionOrderReply) reply;
				messages = parseOptionOrderMessages(changeReply.getMessages());
				List<OrderMessage> orderReviewMessages = messages.getOrderReviewMessages();

				//Create Order Review object for view
				orderReview = new OrderReview(selectedBrokerageAccount.getAccountId(), changeReply, action, timing, allOrNoneSelected, orderReviewMessages);
				break;
			}
			default:
			{
				PlaceOptionOrderReply entryReply = (PlaceOptionOrderReply) reply;
				messages = parseOptionOrderMessages(entryReply.getMessages());

				//Create Order Review object for view
				orderReview = new OrderReview(selectedBrokerageAccount.getAccountId(), entryReply, action, timing, allOrNoneSelected, messages.getOrderReviewMessages());
			}
		}

		handleOrderReview(orderReview, messages);
	}

	/**
	 * Converts the service messages into OrderMessage objects and then hands them to the base
	 * parseOrderMessages.
	 */
	private static OrderMessages parseOptionOrderMessages(Message[] messages)
	{
		//parseMessages in OrderMessage.java
		List<OrderMessage> newMessages = OrderMessage.parseMessages(messages);

		//An empty list is used when there are no orderMessages to parse
		return parseOrderMessages(newMessages != null ? newMessages : new ArrayList<OrderMessage>());
	}

	/***************************************************************************
	 * Private Classes for AsyncServiceOperation
	 **************************************************************************/
	private static class AsyncGetOptionPosition
		extends AsyncServiceOperation<AsyncServiceOperationCall<GetAcctOptionPositionReply>, GetAcctOptionPositionReply>
	{
		/**
		 * The nested class is static, so it keeps no hidden reference to the activity;
		 * handleContextServiceReply casts the context it receives instead.
		 */
		public AsyncGetOptionPosition(IBaseActivity context, ILogger logger)
		{
			super(context, logger);
		}

		protected void handleContextServiceReply(IBaseActivity context, GetAcctOptionPositionReply reply, boolean continueProcessing)
		{
			OptionOrderEntryActivity activity = (OptionOrderEntryActivity) context;
			// The reply is forwarded only when it exists and continueProcessing is true; otherwise
			// it is dropped and the current quantity stays.
			if (reply != null && continueProcessing)
			{
				activity.handleGetAcctOptionPositionReply(reply);
			}
		}
	}

	private static class AsyncGetOptionPositionCall
		extends AsyncServiceOperationRequestCall<GetAcctOptionPositionReply>
	{
		private final String brokerageAccountId;
		private final String[] symbolList;
		private final IOptionTradeService service;

		/**
		 * Holds the account, the one-symbol list and the service so that call() can run the
		 * request later.
		 */
		public AsyncGetOptionPositionCall(String brokerageAccountId, String[] symbolList, IOptionTradeService service)
		{
			this.brokerageAccountId = brokerageAccountId;
			this.symbolList = symbolList;
			this.service = service;
		}

		public GetAcctOptionPositionReply call() throws Exception
		{
			// The call passes itself to the service along with the account and symbols.
			return service.performGetAcctOptionPosition(brokerageAccountId, symbolList, this);
		}

		@Override
		public Class<GetAcctOptionPositionReply> getResultClass()
		{
			// Declares the reply type that AsyncGetOptionPosition expects.
			return GetAcctOptionPositionReply.class;
		}
	}

	private static class AsyncOptionGetAvailableCashCall
		extends AsyncGetAvailableCashCall
	{
		private final String brokerageAccountId;
		private final IEquityTradeService service;

		/**
		 * Holds the account and the equity service for the available-to-trade balance request.
		 */
		public AsyncOptionGetAvailableCashCall(String brokerageAccountId, IEquityTradeService service)
		{
			this.brokerageAccountId = brokerageAccountId;
			this.service = service;
		}

		@Override
		public Reply call() throws Exception
		{
			return service.performGetAvailToTradeBal(brokerageAccountId, this);
		}
		@Override
		public Class<GetAvailToTradeBalReply> getResultClass()
		{
			return GetAvailToTradeBalReply.class;
		}
	}

	private static class AsyncOptionChangeOrderCall
		extends AsyncPlaceOrderCall
	{
		private final IOptionTradeService service;
		private final OrderEntry orderEntry;

		/**
		 * Holds the prepared entry for a change request; getPlaceOrderCall creates it when
		 * tradeMode is 1.
		 */
		public AsyncOptionChangeOrderCall(OrderEntry orderEntry , IOptionTradeService service)
		{
			this.service = service;
			this.orderEntry = orderEntry;

		}

		@Override
		public Reply call() throws Exception
		{
			return service.performChangeOptionOrder(orderEntry, this);
		}

		@Override
		public Class<ChangeOptionOrderReply> getResultClass()
		{
			// Must match the cast in the tradeMode 1 branch of handlePlaceOrderReply.
			return ChangeOptionOrderReply.class;
		}
	}

	private static class AsyncOptionPlaceOrderCall
		extends AsyncPlaceOrderCall
	{
		private final IOptionTradeService service;
		private final OrderEntry orderEntry;

		/**
		 * Holds the prepared entry for a new order; getPlaceOrderCall creates it for every
		 * tradeMode other than 1.
		 */
		public AsyncOptionPlaceOrderCall(OrderEntry orderEntry, IOptionTradeService service)
		{
			this.service = service;
			this.orderEntry = orderEntry;
		}

		@Override
		public Reply call() throws Exception
		{
			return service.performPlaceOptionOrder(orderEntry, this);
		}

		@Override
		public Class<PlaceOptionOrderReply> getResultClass()
		{
			// Must match the cast in the default branch of handlePlaceOrderReply.
			return PlaceOptionOrderReply.class;
		}
	}

}
