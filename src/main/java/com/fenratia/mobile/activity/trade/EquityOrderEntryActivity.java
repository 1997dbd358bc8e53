/*
 * Drives the equity order-entry screen: it fills buy/sell/short, order type, timing,
 * reinvest-dividends and do-not-reduce controls from intent extras, reads them back into an
 * OrderEntry, and sends either a place or a change request depending on tradeMode. Whenever the
 * symbol changes or the user refreshes, it fetches the account's position in that symbol in the
 * background, and the reply drives the select-all/sell-all button and the reinvest-dividends
 * default. The reinvest checkbox is shared between system updates and user taps, so three fields
 * track whether the user has chosen a value. Validation works in two passes: validateOrderSpecific
 * marks section errors on screen, while silentValidateOrderSpecific only reads the cached section
 * flags.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.AsyncServiceOperation;
import com.fenratia.mobile.activity.AsyncServiceOperationCall;
import com.fenratia.mobile.activity.AsyncServiceOperationRequestCall;
import com.fenratia.mobile.activity.IAsyncServiceOperation;
import com.fenratia.mobile.activity.IBaseActivity;
import com.fenratia.mobile.activity.marketData.SymbolLookupActivity;
import com.fenratia.mobile.common.ILogger;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonEquityOrderTypeSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderActionSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderTimingSerializer;
import com.fenratia.mobile.service.serialization.trade.JsonOrderStatusOrderTypeEnumSerializer;
import com.fenratia.mobile.service.trade.IEquityTradeService;
import com.fenratia.mobile.service.trade.domainmodel.OrderEntry;
import com.fenratia.mobile.service.trade.domainmodel.OrderMessage;
import com.fenratia.mobile.service.trade.domainmodel.OrderReview;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.ExpandableLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.commons.lang.ArrayUtils;

import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

import schwab.mobile.account.orderstatusservice.OrderTypeEnum;
import schwab.mobile.common.Reply;
import schwab.mobile.trade.Eqtytradeservice.ChangeEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.DeliveryType;
import schwab.mobile.trade.Eqtytradeservice.GetAcctSymbolPositionReply;
import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalReply;
import schwab.mobile.trade.Eqtytradeservice.Message;
import schwab.mobile.trade.Eqtytradeservice.OrderAction;
import schwab.mobile.trade.Eqtytradeservice.OrderTiming;
import schwab.mobile.trade.Eqtytradeservice.OrderType;
import schwab.mobile.trade.Eqtytradeservice.PlaceEqtyOrderReply;

public class EquityOrderEntryActivity extends EquityOptionOrderEntryActivity {

	// ========================================================================
	// private constants
	// ========================================================================

	private static final int TASKTAG_GETCURRENTQUANTITY = 4;

	// ========================================================================
	// public constants
	// ========================================================================
	
	public static final String INTENTKEY_PREPOPULATE_OPTIONAL_DONOTREDUCE = "INTENTKEY_PREPOPULATE_OPTIONAL_DONOTREDUCE";

	// ========================================================================
	// private fields
	// ========================================================================
	
    @InjectView(R.id.trade_orderEntry_section_optional)
    protected ExpandableLayout sectionOptional;

    @InjectView(R.id.trade_orderEntry_section_equity_reinvestDividends)
	private ExpandableLayout sectionReinvestDividends;

    @InjectResource(R.array.disclosures_ids_trade_entry_equity)
    private int[] disclosureIds;

	/**
	 * Latest position-lookup task; updateCurrentQuantity cancels it if it is unfinished before
	 * starting a new one.
	 */
	private AsyncGetAcctSymbolPosition taskGetCurrentQuantity;
	/**
	 * Set once a non-null value is applied or the user taps the checkbox; while true, position
	 * replies no longer overwrite the checkbox.
	 */
	protected boolean userSelectedReinvestDividends;
	/**
	 * Reinvest setting reported by the service for the current holding; null means unknown,
	 * including when the account holds none of the symbol. The hint message compares the checkbox
	 * against this value.
	 */
	private Boolean reinvestDividends;
	/**
	 * One-shot flag set just before a programmatic uncheck, so the change listener does not count
	 * that change as a user choice; the listener clears it on its next call.
	 */
	private boolean systemChangingReinvestDividends;

	// ========================================================================
	// public methods
	// ========================================================================

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onUserRefresh() {
		super.onUserRefresh();
		// A refresh also fetches the position again, so the holdings, select-all button and
		// reinvest default stay current.
		updateCurrentQuantity();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected Map<Integer, IAsyncServiceOperation> getAsyncServiceOperations() {
		// The base map may be null; in that case a new one-entry map is created so the position
		// task can still be stored.
		Map<Integer, IAsyncServiceOperation> asyncServiceOperations = super.getAsyncServiceOperations();
		if (asyncServiceOperations == null)
		{
			asyncServiceOperations = new HashMap<Integer, IAsyncServiceOperation>(1);
		}

		// The stored value is null if no lookup has been started yet.
		asyncServiceOperations.put(TASKTAG_GETCURRENTQUANTITY, this.taskGetCurrentQuantity);
		return asyncServiceOperations;
	}

	@Override
	protected void restoreAsyncServiceOperations(Map<Integer, IAsyncServiceOperation> asyncServiceOperations) {
		// The base class restores its own tags first; here only the position-lookup key is picked
		// up and cast back to its concrete task type.
		super.restoreAsyncServiceOperations(asyncServiceOperations);

		Set<Entry<Integer, IAsyncServiceOperation>> operations = asyncServiceOperations.entrySet();
		for (Entry<Integer, IAsyncServiceOperation> operation : operations)
		{
			switch (operation.getKey().intValue()) {
			case TASKTAG_GETCURRENTQUANTITY:
					this.taskGetCurrentQuantity = (AsyncGetAcctSymbolPosition)operation.getValue();
				break;
		}
	}
	}
	
	@Override
	protected void parseOrderSpecificIntent(boolean firstLoad)
	{
		super.parseOrderSpecificIntent(firstLoad);

		Intent intent = getIntent();
		// Extras are applied only when firstLoad is true. An equity-specific extra takes priority,
		// and the matching common extra is converted only when the equity one is absent.
		if (firstLoad)
		{
			OrderAction orderAction = (OrderAction)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERACTION");
			
			if (orderAction == null)
			{
				// for a common orderAction, map to an equity orderAction
				schwab.mobile.account.orderstatusservice.OrderAction orderActionCommon = (schwab.mobile.account.orderstatusservice.OrderAction)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERACTION_COMMON");
				// Converts the common action only when the equity extra is missing; a null or
				// unknown common action gives null, and then no radio button is checked.
				orderAction = parseOrderActionCommon(orderActionCommon);
			}
			
			if (orderAction != null)
			{
				setOrderAction(orderAction);
			}
			
			OrderType orderType = (OrderType)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTYPE");
			if (orderType == null)
			{
				// for a common orderType, map to an equity orderType
				OrderTypeEnum orderTypeCommon = (OrderTypeEnum)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTYPE_COMMON");
				orderType = parseOrderTypeCommon(orderTypeCommon);
			}
			
			if (orderType != null)
			{
				setOrderType(orderType);
			}
			
			OrderTiming orderTiming = (OrderTiming)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTIMING");
			if (orderTiming == null)
			{
				// for a common orderTiming, map to an equity orderTiming
				schwab.mobile.account.orderstatusservice.OrderTiming orderTimingCommon = (schwab.mobile.account.orderstatusservice.OrderTiming)intent.getSerializableExtra("INTENTKEY_PREPOPULATE_ORDERTIMING_COMMON");
				orderTiming = parseOrderTimingCommon(orderTimingCommon);
			}
			
			if (orderTiming != null)
			{
				setOrderTiming(orderTiming);
			}
			
			Boolean reinvestDividends = (Boolean) intent.getSerializableExtra("INTENTKEY_PREPOPULATE_DIVIDENDREINVEST");
			if (reinvestDividends != null) {
				// A non-null extra, including false, marks the reinvest value as chosen by the
				// user, so later position replies leave the checkbox alone.
				setReinvestDividends(reinvestDividends);
			}
			
			Boolean doNotReduce = (Boolean) intent.getSerializableExtra(EquityOrderEntryActivity.INTENTKEY_PREPOPULATE_OPTIONAL_DONOTREDUCE);
			if (doNotReduce != null) {
				setDoNotReduce(doNotReduce);
			}
		}
	}
	
	/**
	 * Maps by position rather than by name: the index of the common value in the order-status
	 * action array picks the equity action. For example, a value at index 2 gives SellShort, and
	 * any index outside 0 to 2 gives null.
	 */
	private static OrderAction parseOrderActionCommon(schwab.mobile.account.orderstatusservice.OrderAction orderActionCommon)
	{
		OrderAction orderAction;
		if (orderActionCommon == null)
		{
			orderAction = null;
		}
		else
		{
			int index = ArrayUtils.indexOf(JsonOrderStatusOrderActionSerializer.enumValues, orderActionCommon.getValue());
			switch (index)
			{
				case 0:
					orderAction = OrderAction.Buy;
					break;
				case 1:
					orderAction = OrderAction.Sell;
					break;
				case 2:
					orderAction = OrderAction.SellShort;
					break;
				default:
					orderAction = null;
					break;
			}
		}
		
		return orderAction;
	}
	
	/**
	 * Relies on the order-status type array and the equity type array listing matching types at
	 * the same index. For example, a common value at index 3 becomes OrderType.fromValue of the
	 * equity array's entry 3, which setOrderType then turns into the stop-limit button.
	 */
	private static OrderType parseOrderTypeCommon(OrderTypeEnum orderTypeCommon)
	{
		OrderType orderType;
		if (orderTypeCommon == null)
		{
			orderType = null;
		}
		else
		{
			int index = ArrayUtils.indexOf(JsonOrderStatusOrderTypeEnumSerializer.enumValues, orderTypeCommon.getValue());
			orderType = OrderType.fromValue(JsonEquityOrderTypeSerializer.enumValues[index]);
		}
		
		return orderType;
	}
	
	/**
	 * Same index-aligned mapping as for order types: the index found in the order-status timing
	 * array selects the value in the equity timing array that builds the OrderTiming.
	 */
	private static OrderTiming parseOrderTimingCommon(schwab.mobile.account.orderstatusservice.OrderTiming timingCommon)
	{
		OrderTiming orderTiming;
		if (timingCommon == null)
		{
			orderTiming = null;
		}
		else
		{
			int index = ArrayUtils.indexOf(JsonOrderStatusOrderTimingSerializer.enumValues, timingCommon.getValue());
			orderTiming = OrderTiming.fromValue(JsonEquityOrderTimingSerializer.enumValues[index]);
		}
		
		return orderTiming;
	}
	
	@Override
	protected void setupOrderSpecificViews() {
		// choiceAction is looked up here, so this must run before any call to setOrderAction,
		// getOrderAction or validateAction.
		quoteDetails.setParameters(0, tradeMode);
		
		choiceAction = (RadioGroup)findViewById(R.id.trade_orderEntry_equity_action_choice);

		sectionOptional.setVisibility(View.VISIBLE);
		choiceAction.setVisibility(View.VISIBLE);
		View quantityGroup = findViewById(R.id.trade_orderEntry_section_quantity);
		quantityGroup.setVisibility(View.VISIBLE);
		View orderTypeGroup = findViewById(R.id.trade_orderEntry_section_orderType);
		orderTypeGroup.setVisibility(View.VISIBLE);
		View timingGroup = findViewById(R.id.trade_orderEntry_section_timing);
		timingGroup.setVisibility(View.VISIBLE);
		View quantityLabel = findViewById(R.id.trade_orderEntry_quantity_label_right);
		quantityLabel.setVisibility(View.VISIBLE);
		
		((TextView)findViewById(R.id.trade_orderEntry_quantity_header)).setText(R.string.trade_orderEntry_quantity_header);
		((TextView)sectionReinvestDividends.getHeaderLayout().findViewById(R.id.widget_trade_orderEntry_expandableLayout_header)).setText(R.string.trade_orderEntry_equity_reinvestDividends_header);
		((TextView)sectionOptional.getHeaderLayout().findViewById(R.id.widget_trade_orderEntry_expandableLayout_header)).setText(R.string.trade_orderEntry_optional_header);

		TextView optionalMinQtyLabel = (TextView)findViewById(R.id.trade_orderEntry_optional_label_minimumQuantity);
		// The minimum-quantity unit label is set to shares for this screen.
		optionalMinQtyLabel.setText(getString(R.string.trade_common_quantityUnit_text_shares));
	}
	
	@Override
	protected void setupOrderSpecificListeners() {
		super.setupOrderSpecificListeners();
		
		// The listener sends every checked change, from code or from the user, through
		// onReinvestDividendsChanged, which tells the two apart with
		// systemChangingReinvestDividends.
		CompoundButton choiceReinvestDivideds = (CompoundButton)findViewById(R.id.trade_orderEntry_action_buy_choice_reinvestDividends);
		choiceReinvestDivideds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				onReinvestDividendsChanged(isChecked);
			}
		});
	}
	
	@Override
	protected void onActionChanged(int checkedId)
	{
		// Reinvest dividends only applies to buys, so its section is shown for Buy and hidden for
		// every other choice, including no selection.
		switch (checkedId)
		{
			case R.id.trade_orderEntry_equity_action_choice_buy:
				// update selectAll text
				btnSelectAll.setText(R.string.trade_orderEntry_quantity_btn_selectAll);
				sectionReinvestDividends.setVisibility(View.VISIBLE);
				break;
			case R.id.trade_orderEntry_equity_action_choice_sell:
				// update selectAll text
				btnSelectAll.setText(R.string.trade_orderEntry_quantity_btn_sellAll);
				sectionReinvestDividends.setVisibility(View.GONE);
				choiceAction.setFocusableInTouchMode(true);
				break;
			case R.id.trade_orderEntry_equity_action_choice_sellShort:
				// hide the reinvest dividends section
				sectionReinvestDividends.setVisibility(View.GONE);
				choiceAction.setFocusableInTouchMode(true);
				break;
			default:
				sectionReinvestDividends.setVisibility(View.GONE);
				break;
		}
		// The select-all button is recomputed after its label changes, because visibility depends
		// on both the action and the current holdings.
		updateSelectAll();
		
		updateOptionalSection();

		// Any change that reaches here is one of the radio options, so the action section is
		// marked valid and its error is cleared right away.
		this.isValidAction = true;
		setValidationErrorAction(false);
	}
	
	@Override
	protected void onOrderSpecificSymbolChanged(String newSymbol)
	{
		// update quantity
		updateCurrentQuantity();
	}
	
	@Override
	protected void setOrderSpecificInitialState() {
		super.setOrderSpecificInitialState();
		
		// reinvestDividends is cleared before setReinvestDividends(null) so the hint is computed
		// against an unknown system value and stays hidden. The user flag is reset afterwards so
		// service replies may set the checkbox again.
		sectionReinvestDividends.setExpanded(false);
		reinvestDividends = null;
		userSelectedReinvestDividends = false;
		setReinvestDividends(null);
		// New orders start with Day Only timing.
		choiceTiming.check(R.id.trade_orderEntry_timing_choice_dayOnly);
	}
	
	@Override
	protected void handlePlaceOrderReply(Reply reply)
	{
		super.handlePlaceOrderReply(reply);

		// Writing the current do-not-reduce value back also expands the optional section when it
		// is true.
		this.setDoNotReduce(this.getQuantityDoNotReduce());
		
		// All UI values are captured before branching, so the review shows exactly what was sent.
		OrderAction orderAction = (OrderAction)getOrderAction();
		OrderTiming orderTiming = (OrderTiming)getOrderTiming();
		boolean quantityAllOrNone = getQuantityAllOrNone();
		boolean quantityDoNotReduce = getQuantityDoNotReduce();
		DeliveryType deliveryMethod = getDeliveryMethod();

		OrderMessages messages;
		OrderReview orderReview;
		// tradeMode 1 matches getPlaceOrderCall choosing the change-order call, so the reply is
		// cast to ChangeEqtyOrderReply; every other mode expects PlaceEqtyOrderReply. The two
		// switches must stay in step, or the cast fails.
		switch (tradeMode)
		{
			case 1:
				ChangeEqtyOrderReply changeEqtyOrderReply = (ChangeEqtyOrderReply)reply;
				messages = parseEquityOrderMessages(changeEqtyOrderReply.getMessages());
				List<OrderMessage> orderReviewMessages = messages.getOrderReviewMessages();
				orderReview = new OrderReview(selectedBrokerageAccount.getAccountId(), changeEqtyOrderReply, orderAction, orderTiming, quantityAllOrNone, quantityDoNotReduce,
						deliveryMethod, orderReviewMessages);
				break;
			default:
				PlaceEqtyOrderReply placeEqtyOrderReply = (PlaceEqtyOrderReply)reply;
				messages = parseEquityOrderMessages(placeEqtyOrderReply.getMessages());
				orderReviewMessages = messages.getOrderReviewMessages();
				orderReview = new OrderReview(selectedBrokerageAccount.getAccountId(), placeEqtyOrderReply, orderAction, orderTiming, quantityAllOrNone, quantityDoNotReduce,
						deliveryMethod, orderReviewMessages);
				break;
		}
		
		handleOrderReview(orderReview, messages);
	}
	
	private void setOrderAction(OrderAction orderAction)
	{
		int checkId;
		// An action not found in the serializer array gives index -1, which reaches the default
		// case and passes -1 to RadioGroup.check, clearing the selection.
		int index = ArrayUtils.indexOf(JsonEquityOrderActionSerializer.enumValues, orderAction.getValue());
		switch (index)
		{
			case 0:
				checkId = R.id.trade_orderEntry_equity_action_choice_buy;
				break;
			case 1:
				checkId = R.id.trade_orderEntry_equity_action_choice_sell;
				break;
			case 2:
				checkId = R.id.trade_orderEntry_equity_action_choice_sellShort;
				break;
			default:
				checkId = -1;
				break;
		}
		
		choiceAction.check(checkId);
	}
	
	private void setOrderType(OrderType orderType)
	{
		int checkId;
		// Both index 1 and index 4 of the equity type array map to the limit button, so reading
		// the screen back with getOrderType returns Limit for either one.
		int index = ArrayUtils.indexOf(JsonEquityOrderTypeSerializer.enumValues, orderType.getValue());
		switch (index)
		{
			case 0:
				checkId = R.id.trade_orderEntry_orderType_choice_market;
				break;
			case 1:
				checkId = R.id.trade_orderEntry_orderType_choice_limit;
				break;
			case 2:
				checkId = R.id.trade_orderEntry_orderType_choice_stop;
				break;
			case 3:
				checkId = R.id.trade_orderEntry_orderType_choice_stopLimit;
				break;
			case 4:
				checkId = R.id.trade_orderEntry_orderType_choice_limit;
				break;
			default:
				checkId = -1;
				break;
		}
		
		choiceOrderType.check(checkId);
	}

	
	/**
	 * Set choice timing UI control selection
	 * @param orderTiming
	 */
	private void setOrderTiming(OrderTiming orderTiming)
	{
		int checkId;
		// Indexes 0 to 3 of the equity timing array map to Day Only, GTC, IOC and FOK in that
		// order; any other value clears the timing selection.
		int index = ArrayUtils.indexOf(JsonEquityOrderTimingSerializer.enumValues, orderTiming.getValue());
		switch (index)
		{
			case 0:
				checkId = R.id.trade_orderEntry_timing_choice_dayOnly;
				break;
			case 1:
				checkId = R.id.trade_orderEntry_timing_choice_goodUntilCanceled;
				break;
			case 2:
				checkId = R.id.trade_orderEntry_timing_choice_immediateOrCancel;
				break;
			case 3:
				checkId = R.id.trade_orderEntry_timing_choice_fillOrKill;
				break;
			default:
				checkId = -1;
				break;
		}
		
		choiceTiming.check(checkId);
	}

	/**
	 * Sets reinvest dividend UI control.<br>
	 * <br>
	 * Default (null) value is unchecked.<br>
	 * The "not set" value provides a different UX.
	 * 
	 * @param reinvestDivideds	edit dividend UI control value (default null)
	 */
	private void setReinvestDividends(Boolean reinvestDivideds)
	{
		// A null value unchecks the box and sets the one-shot system flag first, so the resulting
		// change event is not taken as a user choice; a non-null value counts as a user choice at
		// once.
		boolean checked = false;
		if (reinvestDivideds == null)
		{
			systemChangingReinvestDividends = true;
			checked = false;
		}
		else
		{
			userSelectedReinvestDividends = true;
			checked = reinvestDivideds;
		}

		CompoundButton choiceReinvestDividends = (CompoundButton)findViewById(R.id.trade_orderEntry_action_buy_choice_reinvestDividends);
		choiceReinvestDividends.setChecked(checked);
		updateReinvestDividendsMessage(checked);
	}
	
	private void setDoNotReduce(Boolean doNotReduce)
	{
		boolean checked = false;
		// Only Boolean.TRUE checks the box; null and false both leave it unchecked.
		if (doNotReduce != null && doNotReduce == true)
		{
			checked = true;
		}

		CompoundButton btnDoNotReduce = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);
		btnDoNotReduce.setChecked(checked);
		
		// show doNotReduce selection automatically if true
		if (checked)
		{
			// The section is never collapsed here, so a false value keeps whatever expansion the
			// user chose.
			this.sectionOptional.setExpanded(true);
		}
	}

	@Override
	protected Object getOrderAction() {
		OrderAction orderAction;
		// Reads the radio group back into the service enum; with no selection the result is null,
		// which validateAction reports as an error.
		int checkedModeId = choiceAction.getCheckedRadioButtonId();
		switch (checkedModeId)
		{
			case R.id.trade_orderEntry_equity_action_choice_buy:
				orderAction = OrderAction.Buy;
				break;
			case R.id.trade_orderEntry_equity_action_choice_sell:
				orderAction = OrderAction.Sell;
				break;
			case R.id.trade_orderEntry_equity_action_choice_sellShort:
				orderAction = OrderAction.SellShort;
				break;
			default:
				orderAction = null;
				break;
		}

		return orderAction;
	}

	@Override
	protected Object getOrderType() {
		OrderType orderType;
		// No case gives index 4 of the type array back, because that value shares the limit button
		// with Limit.
		int checkedModeId = choiceOrderType.getCheckedRadioButtonId();
		switch (checkedModeId)
		{
			case R.id.trade_orderEntry_orderType_choice_market:
				orderType = OrderType.Market;
				break;
			case R.id.trade_orderEntry_orderType_choice_limit:
				orderType = OrderType.Limit;
				break;
			case R.id.trade_orderEntry_orderType_choice_stop:
				orderType = OrderType.Stop;
				break;
			case R.id.trade_orderEntry_orderType_choice_stopLimit:
				orderType = OrderType.StopLimit;
				break;
			default:
				orderType = null;
				break;
		}
		
		return orderType;
	}

	@Override
	protected Object getOrderTiming() {
		OrderTiming orderTiming;
		// The declared return type is Object, so callers such as getPlaceOrderCall and
		// handlePlaceOrderReply cast the result to OrderTiming.
		int checkedModeId = choiceTiming.getCheckedRadioButtonId();
		switch (checkedModeId)
		{
			case R.id.trade_orderEntry_timing_choice_dayOnly:
				orderTiming = OrderTiming.DayOnly;
				break;
			case R.id.trade_orderEntry_timing_choice_goodUntilCanceled:
				orderTiming = OrderTiming.GoodTillCancelled;
				break;
			case R.id.trade_orderEntry_timing_choice_fillOrKill:
				orderTiming = OrderTiming.FillOrKill;
				break;
			case R.id.trade_orderEntry_timing_choice_immediateOrCancel:
				orderTiming = OrderTiming.ImmediateOrCancel;
				break;
			default:
				orderTiming = null;
				break;
		}
		
		return orderTiming;
	}
	
	@Override
	protected AsyncPlaceOrderCall getPlaceOrderCall()
	{
		// Snapshot of the screen at submit time: the reinvest flag comes straight from the
		// checkbox rather than from reinvestDividends, and the original order id and leaves
		// quantity are passed for change orders.
		OrderEntry equityOrderEntry = new OrderEntry(selectedBrokerageAccount.getAccountId(),
				symbol, (OrderAction)getOrderAction(), (OrderType)getOrderType(), getQuantity(), ((CompoundButton)findViewById(R.id.trade_orderEntry_action_buy_choice_reinvestDividends)).isChecked(),
				(OrderTiming)getOrderTiming(), getLimitPrice(), getStopPrice(), getMinimumQuantity(),
				getQuantityAllOrNone(), getQuantityDoNotReduce(), originalOrderId, originalQuantityLeaves);

		AsyncPlaceOrderCall call;
		IEquityTradeService service = getInstance(IEquityTradeService.class);
		// tradeMode 1 sends a change request and any other mode sends a new order;
		// handlePlaceOrderReply uses the same test to cast the reply.
		switch (tradeMode)
		{
			case 1:
				call = new AsyncEquityChangeOrderCall(equityOrderEntry, service);
				break;
			default:
				call = new AsyncEquityPlaceOrderCall(equityOrderEntry, service);
				break;
		}
		
		return call;
	}
	
	private DeliveryType getDeliveryMethod() {
		// The delivery method is always null for equity orders, and handlePlaceOrderReply passes
		// it into OrderReview unchanged.
		return null;
	}

	@Override
	protected boolean validateOrderSpecific() {
		boolean isValid = true;

		// Both checks always run, without stopping at the first failure, so errors are marked in
		// the order-type and optional sections together.
		if (!validateOrderType())
		{
			isValid = false;

			// re (in)validate section flags since it validateOrderType invalidated this section
			isValidOrderType = false;
		}
		
		// optional section, minimum quantity
		if (!validateOptional())
		{
			isValid = false;

			// re (in)validate section flags since it validateOptional invalidated this section
			isValidOptional = false;
		}

		return isValid;
	}
	
	@Override	
	protected void clearOrderSpecificValidation()
	{
		super.clearOrderSpecificValidation();

		setValidationErrorOrderType(false);
		setValidationErrorOptional(false);
	}

	@Override
	protected boolean silentValidateOrderSpecific()
	{
		// Makes no UI changes; it only combines the section flags set by earlier validation and
		// caches the result in isValidOrderSpecific.
		boolean isValid = true;
		if (!isValidOrderType)
		{
			isValid = false;
		}
		if (!isValidOptional)
		{
			isValid = false;
		}
		this.isValidOrderSpecific = isValid;

		return isValidOrderSpecific;
	}

	@Override
	protected AsyncGetAvailableCashCall getAvailableCashCall(String brokerageAccountId)
	{
		AsyncGetAvailableCashCall call;
		IEquityTradeService service = getInstance(IEquityTradeService.class);
		// Available cash comes from the equity service's available-to-trade balance call for the
		// given account.
		call = new AsyncEquityGetAvailableCashCall(brokerageAccountId, service);
		return call;
	}
	
	@Override
	protected Intent getSymbolLookupIntent()
	{
		Intent intentSymbolLookup = new Intent(EquityOrderEntryActivity.this, SymbolLookupActivity.class);
		// The current symbol is passed so the lookup screen can start from it.
		intentSymbolLookup.putExtra("PARAM_RETURNSINGLERESULT", 2);
		intentSymbolLookup.putExtra("INTENTKEY_SYMBOL", symbol);
		
		return intentSymbolLookup;
	}


	// ========================================================================
	// private methods
	// ========================================================================

	
	private void onReinvestDividendsChanged(boolean isChecked)
	{
		// A change caused by setReinvestDividends(null) consumes the flag without marking a user
		// choice; every later change counts as the user's.
		if (!systemChangingReinvestDividends)
		{
			userSelectedReinvestDividends = true;
		}

		systemChangingReinvestDividends = false;
		
		// The hint is refreshed on every change so a mismatch with the service value shows at
		// once.
		updateReinvestDividendsMessage(isChecked);
	}
	
	private void showReinvestDividendsAsync() 
	{
		// Hides the reinvest body behind a progress view while the position lookup runs;
		// clearReinvestDividendsAsync reverses it.
		findViewById(R.id.trade_orderEntry_equity_reinvestDividends_progress).setVisibility(View.VISIBLE);
		findViewById(R.id.trade_orderEntry_equity_reinvestDividends_body).setVisibility(View.GONE);
	}

	private void clearReinvestDividendsAsync()
	{
		findViewById(R.id.trade_orderEntry_equity_reinvestDividends_progress).setVisibility(View.GONE);
		findViewById(R.id.trade_orderEntry_equity_reinvestDividends_body).setVisibility(View.VISIBLE);
	}
	
	private void updateCurrentQuantity()
	{
		// Nothing is requested until both a symbol and an account are set, so early calls during
		// setup do nothing.
		if (symbol != null && selectedBrokerageAccount != null)
		{
			// if a previous quantity request is still in progress cancel it
			if (taskGetCurrentQuantity != null && !taskGetCurrentQuantity.isFinished())
			{
				// Cancelling the unfinished request stops an older symbol's reply from overwriting
				// the newer one's holdings.
				cancelAsync(taskGetCurrentQuantity);
			}
			
			IEquityTradeService service = getInstance(IEquityTradeService.class);
			AsyncEquityGetAcctSymbolPositionCall callGetCurrentQuantity = new AsyncEquityGetAcctSymbolPositionCall(selectedBrokerageAccount.getAccountId(), symbol, service);
			// The task is stored so it can be cancelled later or handed over through
			// getAsyncServiceOperations.
			taskGetCurrentQuantity = executeAsync(new AsyncGetAcctSymbolPosition(this, logger), callGetCurrentQuantity);
		}
	}
	
	@Override
	protected void updateSelectAll()
	{
		super.updateSelectAll();
		
		int checkedActionId = choiceAction.getCheckedRadioButtonId();
		
		boolean showSelectAll = false;
		boolean showSellAll = false;
		
		// BigDecimal.compareTo returns -1, 0 or 1. For example, holding 100 shares with Sell
		// checked shows the button, and holding -50 with Buy checked also shows it; a zero or
		// unknown holding always hides it.
		if (checkedActionId == R.id.trade_orderEntry_equity_action_choice_sell && currentQuantity != null && currentQuantity.compareTo(BigDecimal.ZERO) == 1)
		{
			showSellAll = true;
		}
		
		if (checkedActionId == R.id.trade_orderEntry_equity_action_choice_buy && currentQuantity != null && currentQuantity.compareTo(BigDecimal.ZERO) == -1)
		{
			showSelectAll = true;
		}

		if (showSelectAll || showSellAll)
		{
			btnSelectAll.setVisibility(View.VISIBLE);
		}
		else
		{
			btnSelectAll.setVisibility(View.GONE);
		}
	}

	/**
	 * Called with the position reply. The holding and reinvest flag are stored together so the
	 * hint compares against the latest service value.
	 */
	private void updateReinvestDividends(BigDecimal currentHoldings, Boolean reinvestDivideds)
	{
		CompoundButton choiceReinvestDividends = (CompoundButton)findViewById(R.id.trade_orderEntry_action_buy_choice_reinvestDividends);

		// compareTo is used instead of equals so that a zero such as 0.00 is also treated as no
		// holding, which makes the reinvest setting unknown.
		if (currentHoldings == null || currentHoldings.compareTo(BigDecimal.ZERO) == 0)
		{
			// set reinvestDividends back to not set.
			reinvestDivideds = null;
		}

		this.reinvestDividends = reinvestDivideds;
		boolean reinvestDividendsChecked = reinvestDivideds == null ? false : reinvestDivideds;
		
		// The service value sets the checkbox only until the user has chosen; after that the
		// user's choice stays, and only the hint changes.
		if (!userSelectedReinvestDividends)
		{
			choiceReinvestDividends.setChecked(reinvestDividendsChecked);
		}
		
		// use current checked value to determine if message should show
		updateReinvestDividendsMessage(choiceReinvestDividends.isChecked());
	}

	/**
	 * Shows/hides dividend reinvestment message based on reinvest dividend details (from service) and current selection (from UI)
	 * 
	 * @param choiceReinvestDividends
	 * 		if UI option is on (yes) or off (no)
	 */
	private void updateReinvestDividendsMessage(boolean choiceReinvestDividends) {
		// For example, a box the user checked against a service value of false shows the "yes"
		// hint; if the service value is null, no hint ever shows.
		TextView textHint = (TextView)findViewById(R.id.trade_orderEntry_action_buy_text_reinvestDividends);

		// a message only shows when the selection differs from the known system value
		if (choiceReinvestDividends)
		{
			// user selected "reinvest dividends" yes
			if (reinvestDividends == null || reinvestDividends)
			{
				// system value unknown or "reinvest dividends" = yes: show no message
				textHint.setVisibility(View.GONE);
			}
			else
			{
				// system value "reinvest dividends" = no: show message (mismatch since user selected YES)
				textHint.setVisibility(View.VISIBLE);
				textHint.setText(R.string.trade_orderEntry_action_buy_reinvestDividends_text_yes);
			}
		}
		else
		{
			// user selected "reinvest dividends" = no
			if (reinvestDividends == null || !reinvestDividends)
			{
				// system value unknown or "reinvest dividends" = no: show no message
				textHint.setVisibility(View.GONE);
			}
			else
			{
				// system value "reinvest dividends" = yes: show message (mismatch since user selected NO)
				textHint.setVisibility(View.VISIBLE);
				textHint.setText(R.string.trade_orderEntry_action_buy_reinvestDividends_text_no);
			}
		}
	}

	private static OrderMessages parseEquityOrderMessages(Message[] messages)
	{
		// Converts the service messages, and the base parseOrderMessages then groups them into the
		// OrderMessages whose review list goes into OrderReview.
		List<OrderMessage> newMessages = OrderMessage.parseMessages(messages);
		// An empty list is used when parsing yields no list.
		return parseOrderMessages(newMessages != null ? newMessages : new ArrayList<OrderMessage>());
	}
	
	@Override
	protected boolean validateOrderType()
	{
		boolean isValid = true;
		int checkedModeId = choiceOrderType.getCheckedRadioButtonId();
		// Any of the four type buttons passes; no selection shows the type error and skips the
		// price checks.
		switch (checkedModeId)
		{
			case R.id.trade_orderEntry_orderType_choice_market:
			case R.id.trade_orderEntry_orderType_choice_limit:
			case R.id.trade_orderEntry_orderType_choice_stop:
			case R.id.trade_orderEntry_orderType_choice_stopLimit:
				findViewById(R.id.trade_orderEntry_orderType_text_error).setVisibility(View.GONE);
				break;
			default:
				findViewById(R.id.trade_orderEntry_orderType_text_error).setVisibility(View.VISIBLE);
				isValid = false;
				break;
		}
		
		// validate order type field
		if (isValid)
		{
			// Only emptiness is checked here. For example, Stop Limit with a stop of 10 and an
			// empty limit shows the limit error row and fails, while the stop row is cleared.
			EditText editStop = (EditText)findViewById(R.id.trade_orderEntry_orderType_edit_stop);
			EditText editLimit = (EditText)findViewById(R.id.trade_orderEntry_orderType_edit_limit);
			
			// validate stop value
			if (checkedModeId == R.id.trade_orderEntry_orderType_choice_stop ||
					checkedModeId == R.id.trade_orderEntry_orderType_choice_stopLimit)
			{
				if (editStop.length() == 0)
				{
					findViewById(R.id.trade_orderEntry_orderType_row_stopError).setVisibility(View.VISIBLE);
					isValid = false;
				}
				else
				{
					findViewById(R.id.trade_orderEntry_orderType_row_stopError).setVisibility(View.GONE);
				}
			}

			// validate limit value
			if (checkedModeId == R.id.trade_orderEntry_orderType_choice_limit ||
					checkedModeId == R.id.trade_orderEntry_orderType_choice_stopLimit)
			{
				if (editLimit.length() == 0)
				{
					findViewById(R.id.trade_orderEntry_orderType_row_limitError).setVisibility(View.VISIBLE);
					isValid = false;
				}
				else
				{
					findViewById(R.id.trade_orderEntry_orderType_row_limitError).setVisibility(View.GONE);
				}
			}
		}
		
		// show or clear the order type section error
		setValidationErrorOrderType(!isValid);
		
		return isValid;
	}

	private void setValidationErrorOrderType(boolean show)
	{
		if (show)
		{		
			// Besides changing the section background, every call runs silentValidate again so the
			// overall valid state follows the new error state.
			findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background_error);
		}
		else
		{
			findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background);
		}
		
		silentValidate();
	}

	@Override
	protected boolean validateAction()
	{
		boolean isValid = true;
		int checkedModeId = choiceAction.getCheckedRadioButtonId();
		switch (checkedModeId)
		{
			// Any of the three equity actions is valid; no selection marks the action section as
			// an error.
			case R.id.trade_orderEntry_equity_action_choice_buy:
			case R.id.trade_orderEntry_equity_action_choice_sell:
			case R.id.trade_orderEntry_equity_action_choice_sellShort:
				break;
			default:
				isValid = false;
				break;
		}

		// show or clear the action section error
		setValidationErrorAction(!isValid);
		
		return isValid;
	}
	
	@Override
	protected void addDisclosuresWidget()
	{
		Disclosures disclosures = (Disclosures)findViewById(R.id.disclosures);
		// Disclosure ids come from the equity trade-entry resource array injected into
		// disclosureIds.
		disclosures.setIdList(this.disclosureIds);
	}

	// ========================================================================
	// private types
	// ========================================================================
	
	private static class AsyncGetAcctSymbolPosition
		extends AsyncServiceOperation<AsyncServiceOperationCall<GetAcctSymbolPositionReply>, GetAcctSymbolPositionReply> {

		/**
		 * The task is static and gets the activity only as the context argument of each callback,
		 * casting it back to this activity type.
		 */
		public AsyncGetAcctSymbolPosition(EquityOrderEntryActivity context,
				ILogger logger) {
			super(context, logger);
		}

		@Override
		protected void onContextPreExecute(IBaseActivity context) {
			// Shows the reinvest progress view before the request starts.
			EquityOrderEntryActivity activity = (EquityOrderEntryActivity)context;
			activity.showReinvestDividendsAsync();
		}

		@Override
		protected void handleContextServiceReply(IBaseActivity context,
				GetAcctSymbolPositionReply result, boolean continueProcessing) {
			EquityOrderEntryActivity activity = (EquityOrderEntryActivity)context;

			// Holdings and the reinvest default are applied only when there is a reply and
			// processing should continue; the progress view is hidden in every case, including a
			// null reply.
			if (result != null)
			{
				if (continueProcessing)
				{
					BigDecimal currentHoldings = result.getQuantity();
					// Passes the holding to the base class's quantity handling, then sets the
					// reinvest default from the same reply.
					activity.updateCurrentQuantity(currentHoldings);
					activity.updateReinvestDividends(currentHoldings, result.getDivReinvestInd());
				}
			}
			activity.clearReinvestDividendsAsync();
		}
	}

	/**
	 * Holds the account and symbol fixed when it is built, so a later symbol change needs a new
	 * call object; getResultClass names the reply type.
	 */
	private static class AsyncEquityGetAcctSymbolPositionCall extends AsyncServiceOperationRequestCall<GetAcctSymbolPositionReply>
	{
		private final String brokerageAccountId;
		private final String symbol;
		private final IEquityTradeService service;

		public AsyncEquityGetAcctSymbolPositionCall(String brokerageAccountId, String symbol, IEquityTradeService service)
		{
			this.brokerageAccountId = brokerageAccountId;
			this.symbol = symbol;
			this.service = service;
		}

		@Override
		public GetAcctSymbolPositionReply call() throws Exception
		{
			// Passes itself as the request call, alongside the account and symbol.
			return service.performGetAcctSymbolPosition(brokerageAccountId, symbol, this);
		}

		@Override
		public Class<GetAcctSymbolPositionReply> getResultClass()
		{
			return GetAcctSymbolPositionReply.class;
		}
	}

	/**
	 * Used only when tradeMode is 1; it sends the filled OrderEntry as a change to an existing
	 * order.
	 */
	protected static class AsyncEquityChangeOrderCall extends AsyncPlaceOrderCall
	{
		private final IEquityTradeService service;
		private final OrderEntry orderEntry;

		public AsyncEquityChangeOrderCall(OrderEntry orderEntry, IEquityTradeService service)
		{
			this.service = service;
			this.orderEntry = orderEntry;
		}

		@Override
		public Reply call() throws Exception
		{
			// The reply is returned as Reply, and handlePlaceOrderReply casts it to
			// ChangeEqtyOrderReply.
			return service.performChangeEqtyOrder(orderEntry, this);
		}

		@Override
		public Class<ChangeEqtyOrderReply> getResultClass()
		{
			return ChangeEqtyOrderReply.class;
		}
	}

	/**
	 * Used for every tradeMode other than 1; it submits the OrderEntry as a new equity order.
	 */
	protected static class AsyncEquityPlaceOrderCall extends AsyncPlaceOrderCall
	{
		private final IEquityTradeService service;
		private final OrderEntry orderEntry;

		public AsyncEquityPlaceOrderCall(OrderEntry orderEntry, IEquityTradeService service)
		{
			this.service = service;
			this.orderEntry = orderEntry;
		}

		@Override
		public Reply call() throws Exception
		{
			// handlePlaceOrderReply casts this reply to PlaceEqtyOrderReply.
			return service.performPlaceEqtyOrder(orderEntry, this);
		}

		@Override
		public Class<PlaceEqtyOrderReply> getResultClass()
		{
			return PlaceEqtyOrderReply.class;
		}
	}

	/**
	 * Built by getAvailableCashCall for one account, and asks the equity service for the
	 * available-to-trade balance.
	 */
	private static class AsyncEquityGetAvailableCashCall extends AsyncGetAvailableCashCall
	{
		private final String brokerageAccountId;
		private final IEquityTradeService service;
		
		public AsyncEquityGetAvailableCashCall(String brokerageAccountId, IEquityTradeService service)
		{
			this.brokerageAccountId = brokerageAccountId;
			this.service = service;
		}

		@Override
		public Reply call() throws Exception
		{
			// The base type declares the result as Reply, while getResultClass names the concrete
			// GetAvailToTradeBalReply.
			return service.performGetAvailToTradeBal(brokerageAccountId, this);
		}

		@Override
		public Class<GetAvailToTradeBalReply> getResultClass()
		{
			return GetAvailToTradeBalReply.class;
		}
	}
	
}
