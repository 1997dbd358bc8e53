/*
 * Abstract order-entry screen for equity options that manages the order-type choice (market,
 * limit, stop, stop-limit), the timing choice, and an optional section of quantity conditions
 * (all-or-none, minimum quantity, do-not-reduce). Intent extras prefill the price and quantity
 * fields on first load. The radio-group listeners then drive onOrderTypeChanged and
 * onTimingChanged, which call updateTiming and updateOptionalSection to show, hide, enable and
 * expand the controls. The getters read a value only from controls currently shown, so hiding a
 * row also drops its value from the order. validateOrderSpecific records failures in the
 * isValidOrderType and isValidOptional flags. Text watchers and layout changes set those flags
 * back to true, and silentValidateOrderSpecific combines them without touching any view.
 */
package com.fenratia.mobile.activity.trade;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.service.marketData.IQuoteService;
import com.fenratia.mobile.widget.ExpandableLayout;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;

import roboguice.inject.InjectView;

import schwab.mobile.common.Reply;
import schwab.mobile.marketdata.quoteservice.GetTradeQuoteReply;
import schwab.mobile.marketdata.quoteservice.Quote;
import schwab.mobile.trade.Eqtytradeservice.GetAvailToTradeBalReply;

/**
 * Order-type, timing and action radio groups come from OrderEntryActivity; this class only wires
 * and reads them.
 */
public abstract class EquityOptionOrderEntryActivity extends OrderEntryActivity {

	/**
	 * The limit, stop and minimum-quantity extras are cast to BigDecimal and the all-or-none extra
	 * to Boolean in parseOrderSpecificIntent, so a caller passing another Serializable type gets a
	 * ClassCastException.
	 */
	public static final String INTENTKEY_CHANGE_ORDERID = "INTENTKEY_CHANGE_ORDERID";
	public static final String INTENTKEY_CHANGE_QUANTITYLEAVES = "INTENTKEY_CHANGE_QUANTITYLEAVES";
	public static final String INTENTKEY_PREPOPULATE_ORDERTYPE = "INTENTKEY_PREPOPULATE_ORDERTYPE";
	public static final String INTENTKEY_PREPOPULATE_ORDERTYPE_COMMON = "INTENTKEY_PREPOPULATE_ORDERTYPE_COMMON";
	public static final String INTENTKEY_PREPOPULATE_ORDERTIMING = "INTENTKEY_PREPOPULATE_ORDERTIMING";
	public static final String INTENTKEY_PREPOPULATE_ORDERTIMING_COMMON = "INTENTKEY_PREPOPULATE_ORDERTIMING_COMMON";
	public static final String INTENTKEY_PREPOPULATE_LIMIT = "INTENTKEY_PREPOPULATE_LIMIT";
	public static final String INTENTKEY_PREPOPULATE_STOP = "INTENTKEY_PREPOPULATE_STOP";
	public static final String INTENTKEY_PREPOPULATE_OPTIONAL_ALLORNONE = "INTENTKEY_PREPOPULATE_OPTIONAL_ALLORNONE";
	public static final String INTENTKEY_PREPOPULATE_OPTIONAL_MINIMUMQUANTITY = "INTENTKEY_PREPOPULATE_OPTIONAL_MINIMUMQUANTITY";

	/**
	 * Bundle key holding whether the optional section was expanded when state was saved.
	 */
	private static final String SAVEKEY_OPTIONAL_EXPANDED = "SAVEKEY_OPTIONAL_EXPANDED";

	@InjectView(R.id.trade_orderEntry_section_optional) protected ExpandableLayout sectionOptional;
	@InjectView(R.id.trade_orderEntry_orderType_edit_limit) private EditText editLimit;
	@InjectView(R.id.trade_orderEntry_orderType_edit_stop) EditText editStop;
	/**
	 * The user's last all-or-none choice, set from that checkbox's listener; getQuantityAllOrNone
	 * reads this rather than the checkbox's checked state.
	 */
	private boolean quantityAllOrNone;
	/**
	 * Null means no choice is parked. While all-or-none is disabled, updateOptionalSection parks
	 * quantityAllOrNone here so it can be restored when the box is enabled again.
	 * setOptionalQuantity resets it because explicit values replace any parked choice.
	 */
	private Boolean storedQuantityAllOrNone;
	/**
	 * Both are null when the change-order extras are absent; they are reread on every
	 * parseOrderSpecificIntent call.
	 */
	protected String originalOrderId;
	protected String originalQuantityLeaves;
	/**
	 * Cleared by validateOrderSpecific, and set back to true by text entry or by any layout change
	 * through updateOptionalSection; silentValidateOrderSpecific reads only these flags.
	 */
	protected boolean isValidOptional = true;
	protected boolean isValidOrderType = true;

	/**
	 * Runs the base refresh first, then calls the boolean overload of updateQuoteDetails, which is
	 * separate from the Reply overload below.
	 */
	@Override
	public void onUserRefresh() {
		
		super.onUserRefresh();
		
		updateQuoteDetails(false);
	}
	
	/**
	 * Prefill happens only on first load, so values the user edited or that were restored are not
	 * overwritten on later calls. For example, a limit extra of 12.50 puts the text "12.50" in the
	 * limit field.
	 */
	@Override
	protected void parseOrderSpecificIntent(boolean firstLoad) {

		Intent intent = getIntent();
		originalOrderId = intent.getStringExtra(INTENTKEY_CHANGE_ORDERID);
		originalQuantityLeaves = intent.getStringExtra(INTENTKEY_CHANGE_QUANTITYLEAVES);

		if (firstLoad) {

			BigDecimal limit = (BigDecimal)intent.getSerializableExtra(INTENTKEY_PREPOPULATE_LIMIT);
			BigDecimal stop = (BigDecimal)intent.getSerializableExtra(INTENTKEY_PREPOPULATE_STOP);
			if (limit != null) {
				setLimitPrice(limit);
			}
			if (stop != null) {
				setStopPrice(stop);
			}
			
			BigDecimal minQuantity = (BigDecimal)intent.getSerializableExtra(INTENTKEY_PREPOPULATE_OPTIONAL_MINIMUMQUANTITY);
			Boolean allOrNone = (Boolean)intent.getSerializableExtra(INTENTKEY_PREPOPULATE_OPTIONAL_ALLORNONE);
			// Either extra alone is enough; setOptionalQuantity lets all-or-none take precedence
			// when both are given.
			if (minQuantity != null || allOrNone != null) {
				setOptionalQuantity(minQuantity, allOrNone);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
		restoreSavedState(savedInstanceState);
	}

	private void restoreSavedState(Bundle savedInstanceState) {

		// Bundle.getBoolean returns false for a missing key, so a bundle without this entry
		// collapses the section.
		sectionOptional.setExpanded(savedInstanceState.getBoolean(SAVEKEY_OPTIONAL_EXPANDED));
	}

	private void saveState(Bundle outState) {

		outState.putBoolean(SAVEKEY_OPTIONAL_EXPANDED, sectionOptional.isExpanded());
	}

	/**
	 * Clearing the order type fires the order-type listener with -1 when it is already attached.
	 * onOrderTypeChanged then takes its default branch and hides the whole price table.
	 */
	@Override
	protected void setOrderSpecificInitialState() {

		choiceOrderType.clearCheck();

		setLimitPrice(null);
		setStopPrice(null);

		setOptionalInitialState();
	}

	@Override
	protected void setupOrderSpecificListeners() {

		// Every order-type or timing change reruns the visibility rules, so the optional section
		// always follows the current pair of choices.
		choiceOrderType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				onOrderTypeChanged(checkedId);
			}
		});

		choiceTiming.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				onTimingChanged(checkedId);
			}
		});

		// Each field gets its own watcher. Non-empty text in either one clears the whole
		// order-type error, including both price error rows, because
		// setValidationErrorOrderType(false) hides both.
		editLimit.addTextChangedListener(new EditStopLimitTextWatcher());
		editStop.addTextChangedListener(new EditStopLimitTextWatcher());

		EditText editMinimumQuantity = (EditText)findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
		// Only non-empty text clears the error. Deleting the text does not bring the error back;
		// that waits for the next validateOptional.
		editMinimumQuantity.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		    @Override
		    public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					isValidOptional = true;
					setValidationErrorOptional(false);
				}
		    }
		});
		
		setupOptionalListeners();
	}

	/**
	 * Inner, non-static class, because it writes the enclosing activity's isValidOrderType flag.
	 */
	public class EditStopLimitTextWatcher implements TextWatcher {
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

	    @Override
	    public void afterTextChanged(Editable s) {
			if (s.length() > 0) {
				isValidOrderType = true;
				setValidationErrorOrderType(false);
			}
	    }
	}

	@Override
	protected void handleAvailableCashReply(Reply reply) {

		// The cast throws ClassCastException if the base class passes any other reply type.
		GetAvailToTradeBalReply equityOptionBalanceReply = (GetAvailToTradeBalReply)reply;
		setLastUpdated(equityOptionBalanceReply.getUpdateTs());
		updateAvailableCash(equityOptionBalanceReply.getCash(), equityOptionBalanceReply.getCashAndBorrow());
	}

	/**
	 * Writes each price back from its getter, and a getter returns null for a hidden field, so
	 * hidden values are wiped. For example, after a stop order the hidden limit field is emptied.
	 * closeOptionalSection runs before the quantity values are read back. Options left unused
	 * therefore collapse and reapply as nothing checked, while an active option keeps the section
	 * open and is rewritten as entered.
	 */
	@Override
	protected void handlePlaceOrderReply(Reply reply) {

		setStopPrice(getStopPrice());
		setLimitPrice(getLimitPrice());
		closeOptionalSection();
		BigInteger minQty = getMinimumQuantity();
		setOptionalQuantity((minQty == null) ? null : new BigDecimal(minQty), getQuantityAllOrNone());
	}

	/**
	 * Both validators always run, with no short-circuit, so errors in both sections appear at
	 * once. Flags are only set false here; they are set true elsewhere.
	 */
	@Override
	protected boolean validateOrderSpecific() {

		boolean valid = true;

		if (!validateOrderType()) {
			valid = false;
			isValidOrderType = false;
		}
		if (!validateOptional()) {
			valid = false;
			isValidOptional = false;
		}

		return valid;
	}
	
	/**
	 * Reads only the flags, not the views. It stores the result in the inherited
	 * isValidOrderSpecific field so the base class sees the same value that is returned.
	 */
	@Override
	protected boolean silentValidateOrderSpecific() {
		         
		boolean isValid = true;
		if ( !isValidOrderType) {
			isValid = false;
		}
		if ( !isValidOptional) {
			isValid = false;
		}
		
		isValidOrderSpecific = isValid; 
		
		return isValidOrderSpecific;
	}
		
	/**
	 * Only the error display is hidden; isValidOrderType and isValidOptional keep their current
	 * values.
	 */
	@Override
	protected void clearOrderSpecificValidation() {
		         
		super.clearOrderSpecificValidation();
		
		setValidationErrorOrderType(false);
		setValidationErrorOptional(false);
	}
	

	/**
	 * Static, so it holds no reference to the activity; all it needs is the symbol and service
	 * captured at construction.
	 */
	private static class AsyncEquityGetQuoteDetailsCall extends AsyncGetQuoteDetailsCall {

		private final String symbol;
		private final IQuoteService service;

		public AsyncEquityGetQuoteDetailsCall(final String symbol,
		                                      final IQuoteService service) {
			this.symbol = symbol;
			this.service = service;
		}

		@Override
		public Reply call() throws Exception {

			// Requests a trade quote for a one-element symbol array and passes this call object to
			// the service; updateQuoteDetails reads only the first quote in the reply.
			return service.performGetTradeQuote(new String[] {symbol}, this);
		}

		@Override
		public Class<GetTradeQuoteReply> getResultClass() {

			return GetTradeQuoteReply.class;
		}

	}
	
	@Override
	protected AsyncGetQuoteDetailsCall getQuoteDetailsCall(String symbol) {

		// Looks up the quote service on each call instead of caching it in a field.
		final IQuoteService service = getInstance(IQuoteService.class);
		return new AsyncEquityGetQuoteDetailsCall(symbol, service);
	}
	
	/**
	 * Checking minimum quantity or all-or-none unchecks the other. That fires the other box's
	 * listener with false, so both handlers run and updateOptionalSection runs more than once.
	 * Do-not-reduce is independent of both.
	 */
	protected void setupOptionalListeners() {
		final CompoundButton btnAllOrNone = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
		final CompoundButton btnMinimumQuantity = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
		CompoundButton btnDoNotReduce = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);


		btnAllOrNone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					// "Minimum quantity" and "all or none" are mutually exclusive in the UI.
					btnMinimumQuantity.setChecked(false);
				}
				onOptionalAllOrNoneCheckChanged(isChecked);
			}
		});
		btnMinimumQuantity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					btnAllOrNone.setChecked(false);
				}
				onOptionalMinimumQuantityCheckChanged(isChecked);
			}
		});
		btnDoNotReduce.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				onOptionalDoNotReduceChanged(isChecked);
			}
		});
	}

	/**
	 * Unchecking the three boxes fires their listeners, which reset quantityAllOrNone and hide the
	 * minimum-quantity field. setOptionalQuantity(null, null) then empties the text and drops any
	 * parked all-or-none value. Collapsing comes first, but updateOptionalSection can still expand
	 * the section if a visible option is checked at that moment.
	 */
	protected void setOptionalInitialState() {
		sectionOptional.setExpanded(false);

		CompoundButton btnAllOrNone = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
		CompoundButton btnMinimumQuantity = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
		CompoundButton btnDoNotReduce = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);

		btnAllOrNone.setChecked(false);
		btnMinimumQuantity.setChecked(false);
		btnDoNotReduce.setChecked(false);

		setOptionalQuantity(null, null);
	}

	/**
	 * Collapses only when no option is active. Each getter returns false or null when the section
	 * is not open, so an already collapsed section stays collapsed.
	 */
	private void closeOptionalSection() {
	    if (!getQuantityAllOrNone() && !getQuantityDoNotReduce() && getMinimumQuantity() == null)
	    	sectionOptional.setExpanded(false);        
	}

	/**
	 * Limit shows only the limit row, stop only the stop row, and stop-limit both. Market or no
	 * choice hides the whole table. Because getLimitPrice and getStopPrice use isShown, hiding a
	 * row also drops its value.
	 */
	private void onOrderTypeChanged(final int checkedId) {

		View table = findViewById(R.id.trade_orderEntry_orderType_table);
		View stopRow = findViewById(R.id.trade_orderEntry_orderType_row_stop);
		View limitRow = findViewById(R.id.trade_orderEntry_orderType_row_limit);

		switch (checkedId) {
			case R.id.trade_orderEntry_orderType_choice_limit:
				table.setVisibility(View.VISIBLE);
				stopRow.setVisibility(View.GONE);
				limitRow.setVisibility(View.VISIBLE);
				break;
			case R.id.trade_orderEntry_orderType_choice_stop:
				table.setVisibility(View.VISIBLE);
				stopRow.setVisibility(View.VISIBLE);
				limitRow.setVisibility(View.GONE);
				break;
			case R.id.trade_orderEntry_orderType_choice_stopLimit:
				table.setVisibility(View.VISIBLE);
				stopRow.setVisibility(View.VISIBLE);
				limitRow.setVisibility(View.VISIBLE);
				break;
			default:
				table.setVisibility(View.GONE);
				break;
		}

		// Timing is updated before the optional rules because updateTiming can re-check timing,
		// for example forcing day-only for market orders. Those rules depend on the resulting
		// timing.
		updateTiming();
		updateOptionalSection();

		// Clear any order type validation errors.
		isValidOrderType = true;
		setValidationErrorOrderType(false);
	}

	/**
	 * Day-only and good-until-canceled show only the description. Fill-or-kill and
	 * immediate-or-cancel also show a label. No choice (-1) hides the whole description block.
	 */
	private void onTimingChanged(final int checkedId) {

		View section = findViewById(R.id.trade_orderEntry_timing_description);
		TextView textLabel = (TextView)findViewById(R.id.trade_orderEntry_timing_label);
		TextView textDescription = (TextView)findViewById(R.id.trade_orderEntry_timing_text);

		switch (checkedId) {
			case R.id.trade_orderEntry_timing_choice_dayOnly:
				section.setVisibility(View.VISIBLE);
				textLabel.setVisibility(View.GONE);
				textDescription.setVisibility(View.VISIBLE);
				textDescription.setText(R.string.trade_orderEntry_timing_dayOnly_text);
				break;
			case R.id.trade_orderEntry_timing_choice_goodUntilCanceled:
				section.setVisibility(View.VISIBLE);
				textLabel.setVisibility(View.GONE);
				textDescription.setVisibility(View.VISIBLE);
				textDescription.setText(R.string.trade_orderEntry_timing_goodUntilCanceled_text);
				break;
			case R.id.trade_orderEntry_timing_choice_fillOrKill:
				section.setVisibility(View.VISIBLE);
				textLabel.setVisibility(View.VISIBLE);
				textDescription.setVisibility(View.VISIBLE);
				textLabel.setText(R.string.trade_orderEntry_timing_fillOrKill_label);
				textDescription.setText(R.string.trade_orderEntry_timing_fillOrKill_text);
				break;
			case R.id.trade_orderEntry_timing_choice_immediateOrCancel:
				section.setVisibility(View.VISIBLE);
				textLabel.setVisibility(View.VISIBLE);
				textDescription.setVisibility(View.VISIBLE);
				textLabel.setText(R.string.trade_orderEntry_timing_immediateOrCancel_label);
				textDescription.setText(R.string.trade_orderEntry_timing_immediateOrCancel_text);
				break;
			default:
				section.setVisibility(View.GONE);
				break;
		}

		// Optional availability depends on timing, for example limit with fill-or-kill disables
		// all-or-none.
		updateOptionalSection();
	}

	private void onOptionalAllOrNoneCheckChanged(boolean isChecked) {

		// Stores the user's choice before updateOptionalSection runs, so that call can park or
		// restore it.
		quantityAllOrNone = isChecked;
		updateOptionalSection();
	}

	private void onOptionalMinimumQuantityCheckChanged(boolean isChecked) {

		EditText editQuantity = (EditText)findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
		View labelQuantity = findViewById(R.id.trade_orderEntry_optional_label_minimumQuantity);

		// The field and its label follow the checkbox; validateOptional and getMinimumQuantity
		// check the checkbox, not the field.
		int visibility = isChecked ? View.VISIBLE : View.GONE;
		editQuantity.setVisibility(visibility);
		labelQuantity.setVisibility(visibility);

		updateOptionalSection();
	}

	private void onOptionalDoNotReduceChanged(boolean isChecked) {

		updateOptionalSection();
	}

	@Override
	protected void updateQuoteDetails(final Reply reply) {

		// A null reply or an empty quote array passes a null quote and a null timestamp, so the
		// quote view is updated either way.
		GetTradeQuoteReply quoteReply = (GetTradeQuoteReply)reply;

		Quote quotes[] = null;
		Calendar lastUpdated = null;

		if (quoteReply != null) {

			quotes = quoteReply.getQuotes();
			lastUpdated = quoteReply.getUpdateTs();
		}

		Quote quote = (quotes != null && quotes.length > 0) ? quotes[0] : null;
		quoteDetails.updateQuote(quote, lastUpdated);
	}

	/**
	 * Re-enables fill-or-kill and immediate-or-cancel first, so that leaving a stop or stop-limit
	 * order makes them selectable again.
	 */
	private void updateTiming() {

		int orderTypeCheckedId = choiceOrderType.getCheckedRadioButtonId();
		int timingCheckedId = choiceTiming.getCheckedRadioButtonId();

		choiceTiming.findViewById(R.id.trade_orderEntry_timing_choice_fillOrKill).setEnabled(true);
		choiceTiming.findViewById(R.id.trade_orderEntry_timing_choice_immediateOrCancel).setEnabled(true);

		switch (orderTypeCheckedId) {
			// Market orders force day-only timing and disable the timing group.
			case R.id.trade_orderEntry_orderType_choice_market:
				choiceTiming.check(R.id.trade_orderEntry_timing_choice_dayOnly);
				choiceTiming.setEnabled(false);
				break;
			case R.id.trade_orderEntry_orderType_choice_stop:
			case R.id.trade_orderEntry_orderType_choice_stopLimit:

				// Reset timing to day-only if fill-or-kill or immediate-or-cancel is selected, since neither is allowed.
				choiceTiming.setEnabled(true);
				if (timingCheckedId == R.id.trade_orderEntry_timing_choice_fillOrKill
					   || timingCheckedId == R.id.trade_orderEntry_timing_choice_immediateOrCancel)
				{
					choiceTiming.check(R.id.trade_orderEntry_timing_choice_dayOnly);
				}

				// Disable fill-or-kill and immediate-or-cancel for stop and stop-limit orders.
				choiceTiming.findViewById(R.id.trade_orderEntry_timing_choice_fillOrKill).setEnabled(false);
				choiceTiming.findViewById(R.id.trade_orderEntry_timing_choice_immediateOrCancel).setEnabled(false);
				break;
			// Limit orders and no selection reach this branch and leave every timing option
			// enabled.
			default:
				choiceTiming.setEnabled(true);
				break;
		}
	}

	/**
	 * Market hides the optional section. Limit with day-only or good-until-canceled enables
	 * all-or-none and shows minimum quantity, and limit with good-until-canceled on a buy also
	 * shows do-not-reduce. Stop, stop-limit, no type, or limit with fill-or-kill or
	 * immediate-or-cancel leave the section shown but with every option disabled or hidden. For
	 * example, limit, good-until-canceled, buy offers all three; switching timing to fill-or-kill
	 * parks the all-or-none choice and hides the other two.
	 */
	protected void updateOptionalSection() {

		int actionCheckedId = choiceAction.getCheckedRadioButtonId();
		int orderTypeCheckedId = choiceOrderType.getCheckedRadioButtonId();
		int timingCheckedId = choiceTiming.getCheckedRadioButtonId();

		boolean disableOrHideOptional = false;
		boolean optionalAllOrNoneEnabled = false;
		boolean optionalMinimumQuantityVisible = false;
		boolean optionalDoNotReduceVisible = false;

		if (orderTypeCheckedId == R.id.trade_orderEntry_orderType_choice_market) {
			disableOrHideOptional = true;
		} else if (orderTypeCheckedId == R.id.trade_orderEntry_orderType_choice_limit) {
			if (timingCheckedId == R.id.trade_orderEntry_timing_choice_goodUntilCanceled
					|| timingCheckedId == R.id.trade_orderEntry_timing_choice_dayOnly) {
				optionalAllOrNoneEnabled = true;
				optionalMinimumQuantityVisible = true;
			}
			if (timingCheckedId == R.id.trade_orderEntry_timing_choice_goodUntilCanceled
					&& actionCheckedId == R.id.trade_orderEntry_equity_action_choice_buy) {
				optionalDoNotReduceVisible = true;
			}
		}

		if (disableOrHideOptional) {
			sectionOptional.setHidden(true);
		} else {
			sectionOptional.setHidden(false);
		}

		// When no body view is returned, only the hidden and enabled states are updated.
		View optionalBody = sectionOptional.getBodyView();
		if (optionalBody != null) {

			View sectionMinimumQuantity = optionalBody.findViewById(R.id.trade_orderEntry_optional_section_minimumQuantity);
			View sectionDoNotReduce = optionalBody.findViewById(R.id.trade_orderEntry_optional_section_doNotReduce);

			CompoundButton btnAllOrNone = (CompoundButton)optionalBody.findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
			CompoundButton btnMinimumQuantity = (CompoundButton)optionalBody.findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
			CompoundButton btnDoNotReduce = (CompoundButton)optionalBody.findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);

			btnAllOrNone.setEnabled(optionalAllOrNoneEnabled);

			if (optionalAllOrNoneEnabled) {
				// Restores the parked choice if there is one, otherwise the live one, then clears
				// the parking slot so the next disable parks afresh.
				btnAllOrNone.setChecked(storedQuantityAllOrNone == null ? quantityAllOrNone : storedQuantityAllOrNone);
				storedQuantityAllOrNone = null;
			} else {
				// Parks only if nothing is parked yet. The setChecked(false) below fires the
				// listener, which sets quantityAllOrNone to false and reruns this method; this
				// guard keeps that nested run from overwriting the saved true.
				if (storedQuantityAllOrNone == null) {
					storedQuantityAllOrNone = quantityAllOrNone;
				}
				btnAllOrNone.setChecked(false);
			}

			sectionMinimumQuantity.setVisibility(optionalMinimumQuantityVisible ? View.VISIBLE : View.GONE);
			sectionDoNotReduce.setVisibility(optionalDoNotReduceVisible ? View.VISIBLE : View.GONE);

			// True when a visible option is in use. This only ever expands the section; collapsing
			// is left to closeOptionalSection and setOptionalInitialState.
			boolean expanded =
				(
					(optionalMinimumQuantityVisible &&
					 (btnAllOrNone.isChecked() ||
					  btnMinimumQuantity.isChecked())) ||
					(optionalDoNotReduceVisible &&
					 btnDoNotReduce.isChecked())
				);

			if (expanded) {
				sectionOptional.setExpanded(true);
			}

			// The flag is reused to mean disable. The section is disabled when hidden for market
			// orders and also while an option is in use. For example, market gives hidden and
			// disabled; limit day-only with minimum quantity checked gives expanded and disabled;
			// limit day-only with nothing checked gives enabled.
			disableOrHideOptional = disableOrHideOptional || expanded;
		}

		sectionOptional.setEnabled(disableOrHideOptional ? false : true);

		// Any layout change drops a stale optional error, because the fields it referred to may
		// now be hidden.
		isValidOptional = true;
		setValidationErrorOptional(false);
	}

	private void setLimitPrice(BigDecimal limit) {

		// Null empties the field. BigDecimal.toString can use exponent form, for example 1E+3,
		// which the BigDecimal constructor in getLimitPrice parses back to the same value.
		editLimit.setText((limit == null) ? null : limit.toString());
	}

	private void setStopPrice(BigDecimal stop) {

		editStop.setText((stop == null) ? null : stop.toString());
	}

	/**
	 * A true all-or-none wins, and a minimum quantity counts only when nonzero. For example, (5,
	 * null) checks minimum quantity with text "5"; (5, true) checks only all-or-none and empties
	 * the text; (0, false) checks nothing. The checkbox listeners fire during this, so
	 * quantityAllOrNone and field visibility follow. The parked value is reset last because those
	 * listener-driven runs of updateOptionalSection may have parked one.
	 */
	private void setOptionalQuantity(BigDecimal minQuantity, Boolean allOrNone) {

		CompoundButton btnMinimumQuantity = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
		CompoundButton btnAllOrNone = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
		EditText editMinimumQuantity = (EditText)findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);

		boolean checkMinQuantity = false;
		boolean checkAllOrNone = false;
		String stringMinQuantity = null;

		if (allOrNone != null && allOrNone) {
			checkAllOrNone = true;
		} else if (minQuantity != null && minQuantity.compareTo(BigDecimal.ZERO) != 0) {
			checkMinQuantity = true;
			stringMinQuantity = minQuantity.toString();
		}

		btnMinimumQuantity.setChecked(checkMinQuantity);
		editMinimumQuantity.setText(stringMinQuantity);
		btnAllOrNone.setChecked(checkAllOrNone);
		storedQuantityAllOrNone = null;

		if (checkAllOrNone || checkMinQuantity) {
			sectionOptional.setExpanded(true);
		}
	}

	/**
	 * Null when the field is not shown, for example a hidden limit row, or when it is empty.
	 * Otherwise the BigDecimal constructor parses the text and throws NumberFormatException on
	 * text it cannot read, such as a lone ".".
	 */
	protected BigDecimal getLimitPrice() {

		if (editLimit.isShown()) {
			String strLimit = editLimit.getText().toString();
			if (strLimit == null || strLimit.length() == 0) {
				return null;
			}
			return new BigDecimal(strLimit);
		}

		return null;
	}

	protected BigDecimal getStopPrice() {

		if (editStop.isShown()) {
			String strStop = editStop.getText().toString();
			if (strStop == null || strStop.length() == 0) {
				return null;
			}
			return new BigDecimal(strStop);
		}

		return null;
	}

	protected boolean getQuantityAllOrNone() {

		CompoundButton checkAllOrNone = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_allOrNone);
		// The option counts only when the section is open, the box is shown, the box is enabled,
		// and the stored choice is true. A disabled box therefore reports false even while a
		// choice is parked.
		return (sectionOptional.isOpen() && checkAllOrNone.isShown()) ? checkAllOrNone.isEnabled() && quantityAllOrNone : false;
	}

	/**
	 * Null unless the section is open and the box is shown and checked. The text is parsed as a
	 * BigInteger, so "10" works, while "10.5" or empty text throws NumberFormatException;
	 * validateOptional checks for empty text first.
	 */
	protected BigInteger getMinimumQuantity() {

		CompoundButton checkMinimumQuantity = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
		BigInteger minimumQuantity = null;

		if (sectionOptional.isOpen() && checkMinimumQuantity.isShown() && checkMinimumQuantity.isChecked()) {
	    	EditText editMinimumQuantity = (EditText)findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
	    	minimumQuantity = new BigInteger(editMinimumQuantity.getText().toString());
	    }

		return minimumQuantity;
	}

	protected boolean getQuantityDoNotReduce() {

		CompoundButton checkDoNotReduce = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_doNotReduce);
		// True only when the section is open and the box is shown and checked, so a box hidden for
		// non-buy or non-good-until-canceled orders never counts.
		return (sectionOptional.isOpen() && checkDoNotReduce.isShown() && checkDoNotReduce.isChecked());
	}

	/**
	 * Checks first that a known order type is chosen, then that the price fields that type needs
	 * are non-empty. Only emptiness is checked, not the numeric value. For example, stop-limit
	 * with stop "5" and an empty limit hides the stop error, shows the limit error and returns
	 * false.
	 */
	protected boolean validateOrderType() {

		boolean valid = true;

		// Order Type - Make sure one is chosen
		int checkedModeId = choiceOrderType.getCheckedRadioButtonId();
		switch (checkedModeId) {
			case R.id.trade_orderEntry_orderType_choice_market:
			case R.id.trade_orderEntry_orderType_choice_limit:
			case R.id.trade_orderEntry_orderType_choice_stop:
			case R.id.trade_orderEntry_orderType_choice_stopLimit:
				break;
			default:
				valid = false;
				break;
		}
		// With a valid type this clears both price error rows, and the checks below then show only
		// the ones still missing.
		setValidationErrorOrderType(!valid);

		if (valid) {
			EditText editStop = (EditText)findViewById(R.id.trade_orderEntry_orderType_edit_stop);
			EditText editLimit = (EditText)findViewById(R.id.trade_orderEntry_orderType_edit_limit);
			if (checkedModeId == R.id.trade_orderEntry_orderType_choice_stop
					|| checkedModeId == R.id.trade_orderEntry_orderType_choice_stopLimit) {
		    	if (editStop.length() == 0) {
		    		setValidationErrorStop(true);
		    		valid = false;
		    	} else {
		    		setValidationErrorStop(false);
		    	}
		    }
			if (checkedModeId == R.id.trade_orderEntry_orderType_choice_limit
					|| checkedModeId == R.id.trade_orderEntry_orderType_choice_stopLimit) {
		    	if (editLimit.length() == 0) {
					setValidationErrorLimit(true);
					valid = false;
				} else {
					setValidationErrorLimit(false);
		    	}
		    }
		}

		return valid;
	}

	/**
	 * Showing adds only the general message and the error background. Hiding also resets the
	 * background and hides both price error rows. Either way, silentValidate in the base class
	 * runs afterwards so the overall state is recomputed.
	 */
	private void setValidationErrorOrderType(boolean show) {

		if (show) {
			findViewById(R.id.trade_orderEntry_orderType_text_error).setVisibility(View.VISIBLE);
			findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			findViewById(R.id.trade_orderEntry_orderType_text_error).setVisibility(View.GONE);
			findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background);
			setValidationErrorStop(false);
			setValidationErrorLimit(false);
		}

		silentValidate();
	}

	/**
	 * Showing also turns the order-type section red. Hiding leaves the background alone, since
	 * resetting it is done in setValidationErrorOrderType.
	 */
	private void setValidationErrorStop(boolean show) {

		if (show) {
			findViewById(R.id.trade_orderEntry_orderType_row_stopError).setVisibility(View.VISIBLE);
			findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			findViewById(R.id.trade_orderEntry_orderType_row_stopError).setVisibility(View.GONE);
		}
	}

	private void setValidationErrorLimit(boolean show) {

		if (show) {
			findViewById(R.id.trade_orderEntry_orderType_row_limitError).setVisibility(View.VISIBLE);
			findViewById(R.id.trade_orderEntry_section_orderType).setBackgroundResource(R.color.trade_orderEntry_background_error);
		} else {
			findViewById(R.id.trade_orderEntry_orderType_row_limitError).setVisibility(View.GONE);
		}
	}

	/**
	 * The only rule is that a checked, shown minimum-quantity box inside an open section needs
	 * non-empty text. In that case this method itself shows or hides the error text, then the
	 * backgrounds follow through setValidationErrorOptional.
	 */
	protected boolean validateOptional() {

		boolean valid = true;

		CompoundButton checkMinimumQuantity = (CompoundButton)findViewById(R.id.trade_orderEntry_optional_choice_minimumQuantity);
		if (sectionOptional.isOpen() && checkMinimumQuantity.isShown() && checkMinimumQuantity.isChecked()) {
	    	EditText editMinimumQuantity = (EditText)findViewById(R.id.trade_orderEntry_optional_edit_minimumQuantity);
	    	if (editMinimumQuantity.length() == 0) {
	    		findViewById(R.id.trade_orderEntry_optional_text_minimumQuantityError).setVisibility(View.VISIBLE);
	    		valid = false;
	    	} else {
	    		findViewById(R.id.trade_orderEntry_optional_text_minimumQuantityError).setVisibility(View.GONE);
	    	}
	    }

		setValidationErrorOptional(!valid);

		return valid;
	}

	/**
	 * Showing turns both the section and its quantity area red but does not show the error text,
	 * which validateOptional handles. Hiding also hides that text. Both paths end with
	 * silentValidate.
	 */
	protected void setValidationErrorOptional(boolean show) {

		if (show) {
			findViewById(R.id.trade_orderEntry_section_optional).setBackgroundResource(R.color.trade_orderEntry_background_error);
			findViewById(R.id.trade_orderEntry_optional_section_quantity).setBackgroundResource(R.color.trade_orderEntry_background_error);

		} else {
			findViewById(R.id.trade_orderEntry_section_optional).setBackgroundResource(R.color.trade_orderEntry_background);
			findViewById(R.id.trade_orderEntry_optional_section_quantity).setBackgroundResource(R.color.trade_orderEntry_background);
			findViewById(R.id.trade_orderEntry_optional_text_minimumQuantityError).setVisibility(View.GONE);
		}

		silentValidate();
	}
}
