/*
 * Shows an order for the customer to check before it is sent, then submits it. onCreate reads the
 * review data held in the annotated fields and builds the quote widgets, order messages, summary
 * and disclosures. The place-order button is enabled only when no blocking message exists and
 * every acknowledgement box is checked. Quotes are requested again on each resume or refresh, and
 * replies come back through onQuoteComplete, onOrderVerified and onAcceptOrder. Placing the order
 * hands the reviews to OrderSubmitter, which picks a service callback by trade mode and order
 * kind; the reply returns through onOrderComplete and either opens OrderAcknowledgmentActivity or
 * shows the blocking messages in a dialog.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.trade.summary.TradeOrderInfo;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.marketdata.quote.model.Quote2;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteResponse;
import com.fenratia.mobile.trade.order.dto.ConfirmOrderResponse;
import com.fenratia.mobile.trade.order.dto.CostBasisMethod2;
import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.order.dto.OrderSide;
import com.fenratia.mobile.trade.order.dto.TimeInForce;
import com.fenratia.mobile.trade.mutualfundtradeservice.MutualFundTradeService;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFComplexOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInput;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;
import com.fenratia.mobile.trade.order.model.OrderAction2;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;
import com.fenratia.mobile.trade.order.model.OrderTiming;
import com.fenratia.mobile.trade.order.OrderDetail;
import com.fenratia.mobile.trade.order.OrderOption;
import com.fenratia.mobile.trade.order.PriceType;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.MutualFundVerificationSection;
import com.fenratia.mobile.widget.MutualFundVerificationSectionItem;
import com.fenratia.mobile.widget.QuoteDetails;
import com.fenratia.mobile.widget.SectionLayout;
import com.fenratia.mobile.widget.StepIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * This activity allows the customer to verify the details of an order before
 * submitting it to the trading platforms.
 * 
 */
public class OrderVerificationActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener, QuoteDetails.RefreshListener {
	/**
	 * Intent key for retrieving the customer's trade mode. This is an <code>int</code>.
	 */
	public static final String KEY_TRADE_MODE = "INTENTKEY_TRADEMODE";

	/**
	 * Intent key for retrieving the account name associated with the order.
	 * This is a <code>String</code>.
	 */
	public static final String KEY_ACCOUNT_NAME = "INTENTKEY_ACCOUNTNAME";

	/**
	 * Intent key for retrieving the account ID associated with the order. This
	 * is a <code>String</code>.
	 */
	public static final String KEY_ACCOUNT_ID = "INTENTKEY_ACCOUNTID";

	/**
	 * Intent key for retrieving the details of the order, before it is
	 * submitted to the trading platform. This is an instance of
	 * <code>OrderDetail</code>.
	 */
	public static final String KEY_ORDER_REVIEW = "INTENTKEY_ORDERREVIEW";
	
	/**
	 * Intent key for the second order of a mutual fund swap, an OrderDetail. When the field it
	 * fills is non-null, updateStepAndQuotes treats the screen as a swap and submitOrder sends
	 * both reviews together.
	 */
	public static final String KEY_SWAP_ORDER_REVIEW = "INTENTKEY_SWAPORDERREVIEW";

	/**
	 * Intent key for retrieving the all messages associated with the order. This is
	 * an <code>List{@literal <}OrderOption{@literal >}</code>.
	 */
	public static final String KEY_COMBINED_MESSAGES = "INTENTKEY_COMBINEDMESSAGES";
	
	/**
	 * Intent key for retrieving the all reply messages associated with the order. This is
	 * an <code>List{@literal <}FundOrderInput{@literal >}</code>.
	 */
	public static final String KEY_REPLY_MESSAGES = "INTENTKEY_REPLYMESSAGES";

	/**
	 * Intent extra value indicating that the trade mode is for a new order.
	 */
	public static final int MODE_NEW_ORDER = 2;

	/**
	 * Intent extra value indicating that the trade mode is for changing an
	 * existing order.
	 */
	public static final int MODE_CHANGE_ORDER = 3;

	/**
	 * Key for retrieving a reply indicating that the customer elected to change
	 * the order details, returning to the order entry screen.
	 */
	public static final String KEY_REPLY_CHANGE_ORDER = "INTENTKEY_REPLY_CHANGEORDER";

	/**
	 * Key for retrieving the success or failure of the operation.
	 */
	public static final String KEY_REPLY_SUCCESSFUL = "INTENTKEY_REPLY_SUCESSFUL";
	
	/**
	 * Intent key for retrieving the <code>boolean</code> flag for showing the
	 * cost basis method.
	 */
	public static final String KEY_COST_BASIS_METHOD_SHOW = "INTENTKEY_COSTBASISMETHOD_SHOW";

	/**
	 * Key for saving the acknowledgement check box settings into a
	 * <code>Bundle</code>.
	 */
	private static final String SAVE_KEY_CHECKBOXES = "SAVEKEY_CHECKBOXES";

	/**
	 * Order kind copied from orderReview in initOrderType. It picks the summary, disclosures,
	 * quote request and submit callback; 0, 1 and 2 are the only kinds any switch here handles.
	 */
	private int orderType;

	/**
	 * This class never assigns the annotated fields below. onCreate and its helpers read them, so
	 * they must already hold the values for their keys by the time onCreate runs.
	 */
	@FieldLabel(label = KEY_ACCOUNT_NAME)
	private String accountName;
	@FieldLabel(label = KEY_ACCOUNT_ID)
	private String accountId;
	@FieldLabel(label = KEY_ORDER_REVIEW)
	private OrderDetail orderReview;
	@FieldLabel(label = KEY_SWAP_ORDER_REVIEW, required = true)
	private OrderDetail swapOrderReview;
	@FieldLabel(label = KEY_COMBINED_MESSAGES, required = true)
	private ArrayList<OrderOption> combinedMessages;
	@FieldLabel(label = KEY_REPLY_MESSAGES, required = true)
	private ArrayList<FundOrderInput> replyMessages;
	/**
	 * Array copy of replyMessages built in initViews, in the same order; it stays null when
	 * replyMessages is null. Only the swap submission passes it on.
	 */
	private FundOrderInput[] replyMessageArray;
	@FieldLabel(label = KEY_COST_BASIS_METHOD_SHOW, required = true)
	private boolean showCostBasisMethod;
	/**
	 * Any value other than MODE_CHANGE_ORDER gets the new-order header, and only MODE_NEW_ORDER
	 * maps to the new-order value sent to the acknowledgement screen.
	 */
	@FieldLabel(label = KEY_TRADE_MODE, required = true)
	private int tradeMode = MODE_NEW_ORDER;

	/**
	 * Single-order quote; it is hidden for swaps, where the two mutual fund quote widgets below
	 * are used instead.
	 */
	private QuoteDetails symbolQuote;
	private QuoteDetails mutualFundBuyQuote;
	private QuoteDetails mutualFundSellQuote;
	private StepIndicator stepIndicator;
	private Button placeOrderButton;
	private Button changeButton;
	private Button doNotPlaceButton;
	private MutualFundVerificationSection mutualFundSection;
	private MutualFundVerificationSectionItem mutualFundBuyItem;
	private MutualFundVerificationSectionItem mutualFundSellItem;

	/**
	 * Kept from showDoNotPlaceDialog; each call replaces it with the newly shown dialog.
	 */
	DialogFragment doNotPlaceDialog;
	/**
	 * Set in populateOrderMessages when a plain message has index 1 and never cleared, so once it
	 * is set the place-order button stays disabled.
	 */
	private boolean hasBlockingMessage = false;
	/**
	 * Shared progress dialog for confirming the order with any trade service.
	 */
	private ProgressDialog confirmProgressDialog;

	/**
	 * True when swapOrderReview is non-null, set in updateStepAndQuotes. submitOrder,
	 * refreshQuotes and applyMutualFundQuote branch on it, so it must be set before the first
	 * resume.
	 */
	public boolean isSwap = false;

	/**
	 * Checkboxes of the acknowledgement rows in the order they were added; saveCheckboxState and
	 * restoreCheckboxState rely on that order to match saved states to boxes.
	 */
	private List<CheckBox> acknowledgeCheckBoxes;

	/**
	 * Count of acknowledgement boxes still unchecked. It is set to the number of acknowledgement
	 * rows and then moves by one on each check change. Example: two rows start it at 2, and
	 * checking both brings it to 0.
	 */
	private int unacknowledgedCount = 0;

	MutualFundTradeService mutualFundTradeService; 
	
	/** The textview for account name. */
	TextView accountNameView;
	
	/** The textview for account id. */
	TextView accountIdView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Set before super.onCreate so the flag is already in place while the base class's
		// onCreate runs.
		finishOnResult = true;
    	
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_trade_orderverification_layout);

    	onStatusChanged(3);
		
		// The order of these calls matters. initViews must find the views before the others use
		// them. initOrderType must set orderType before updateStepAndQuotes, populateFields and
		// addDisclosures switch on it. updateStepAndQuotes fills hasBlockingMessage and
		// unacknowledgedCount through populateOrderMessages before populateFields sets the
		// place-order button from them.
		initViews();
		initOrderType();
		updateStepAndQuotes();
		setListeners();
		populateFields();
		addDisclosures();

		// Passes the trade tab title string, the same one getScreenTitle returns.
		onDialogResult(R.string.trade_tabHost_tab_trade);
	}

	private void initViews() {
		// Converts the reply list first because it needs no views; a null list leaves
		// replyMessageArray null.
		if (replyMessages != null) {
			replyMessageArray = toMutualFundArray(replyMessages);
		}
		
		symbolQuote = (QuoteDetails) findViewById(R.id.trade_orderVerification_symbol_quote);
		stepIndicator = (StepIndicator) findViewById(R.id.trade_order_step_indicator);
		accountNameView = (TextView) findViewById(R.id.trade_orderVerification_account_text_name);
		accountIdView = (TextView) findViewById(R.id.trade_orderVerification_account_text_id);

		placeOrderButton = (Button) findViewById(
				R.id.trade_orderVerification_btn_placeOrder );
		changeButton = (Button) findViewById(
				R.id.trade_orderVerification_btn_change );
		doNotPlaceButton = (Button) findViewById(
				R.id.trade_orderVerification_btn_doNotPlace );

		mutualFundSection = (MutualFundVerificationSection) findViewById(
				R.id.trade_orderVerification_mutualFund_section );
		// The buy and sell items each hold a QuoteDetails with the same id, so each lookup is made
		// inside its own item to get two separate widgets.
		mutualFundBuyItem = (MutualFundVerificationSectionItem) mutualFundSection.findViewById(
				R.id.trade_orderEntry_mfVerification_section_buy );
		mutualFundSellItem = (MutualFundVerificationSectionItem) mutualFundSection.findViewById(
				R.id.trade_orderEntry_mfVerification_section_sell );
		mutualFundBuyQuote = ( QuoteDetails ) mutualFundBuyItem.findViewById(
				R.id.trade_orderVerification_mfswap_quoteDetails );
		mutualFundSellQuote = ( QuoteDetails ) mutualFundSellItem.findViewById(
				R.id.trade_orderVerification_mfswap_quoteDetails );
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Each resume requests the quotes again, so they are also fetched when the screen first
		// shows after onCreate.
		refreshOnResume();
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		
		refreshOnResume();
	}

	private void initOrderType() {
		// orderReview must be non-null here; with a null review this throws before any view is
		// filled.
		orderType = orderReview.getOrderKind();
	}

	protected void onSaveInstanceState( Bundle savedState ) {
		super.onSaveInstanceState( savedState );
		saveCheckboxState( savedState );
	}

	protected void onRestoreInstanceState( Bundle savedState ) {
		super.onRestoreInstanceState( savedState );
		// Restore runs after onCreate has rebuilt the rows, so acknowledgeCheckBoxes already
		// exists. Each setChecked that changes a box fires onCheckedChanged, which lowers
		// unacknowledgedCount and updates the button, so the count follows the restored states.
		restoreCheckboxState( savedState );
	}

	private void saveCheckboxState( Bundle savedState ) {
		// One entry per box, in list order; an empty list saves an empty array.
		boolean[] checkedState = new boolean[ acknowledgeCheckBoxes.size() ];
		Iterator<CheckBox> i = acknowledgeCheckBoxes.iterator();
		int c = 0;
		while ( i.hasNext() ) {
			CheckBox box = i.next();
			checkedState[c] = box.isChecked();
			c++;
		}
		savedState.putSerializable( SAVE_KEY_CHECKBOXES, checkedState );
	}

	private void restoreCheckboxState( Bundle savedState ) {
		// The saved array must have at least as many entries as there are boxes now, matched by
		// position.
		boolean[] checkedState = (boolean[]) savedState.getSerializable(
				SAVE_KEY_CHECKBOXES );
		Iterator<CheckBox> i = acknowledgeCheckBoxes.iterator();
		int c = 0;
		while ( i.hasNext() ) {
			CheckBox box = i.next();
			box.setChecked( checkedState[c] );
			c++;
		}
	}

	private void updateStepAndQuotes() {
		CharSequence headerText;
		switch ( tradeMode ) {
		case MODE_CHANGE_ORDER:
			headerText = getText(
					R.string.trade_order_step_header_verification_change );
			break;
		case MODE_NEW_ORDER:
		default:
			headerText = getText( R.string.trade_order_step_header_verification );
			break;
		}
		stepIndicator.setHeaderText( headerText );
		stepIndicator.setActiveStep(2);

		// A swap shows the sell quote for orderReview and the buy quote for swapOrderReview, and
		// hides the single quote. Otherwise only the single quote is shown.
		if ( swapOrderReview != null ) {
			isSwap = true;
			symbolQuote.setVisibility( View.GONE );
			mutualFundSellQuote.updateTrade( orderType,
					tradeMode,
					orderReview.getSymbol(),
					null,
					true );
			mutualFundSellQuote.setVisibility( View.VISIBLE );
			mutualFundBuyQuote.updateTrade( orderType,
					tradeMode,
					swapOrderReview.getSymbol(),
					null,
					true );
			mutualFundBuyQuote.setVisibility( View.VISIBLE );
		} else {
			isSwap = false;
			symbolQuote.updateTrade( orderType,
					tradeMode,
					orderReview.getSymbol(),
					null,
					true );
			symbolQuote.setVisibility( View.VISIBLE );
			mutualFundSellQuote.setVisibility( View.GONE );
			mutualFundBuyQuote.setVisibility( View.GONE );
		}

		View equityOptionsSummary = findViewById(
				R.id.trade_orderVerification_section_summary_equityOptions );

		// Order kinds: 0 = equity, 1 = option, 2 = mutual fund.
		switch ( orderType ) {
		case 0:
		case 1:
			equityOptionsSummary.setVisibility( View.VISIBLE );
			break;
		// Mutual fund orders show their own section. Any kind outside 0 to 2 changes no section
		// visibility.
		case 2:
			mutualFundSection.setVisibility( View.VISIBLE );			
			break;
		default:
			break;
		}

		// This is reached only from onCreate, so the message rows are built once per activity
		// instance.
		populateOrderMessages();
	}

	private void populateOrderMessages() {
		View messagesSection = findViewById(
				R.id.trade_orderVerification_section_messages );
		TextView messagesPlease = (TextView) findViewById(
				R.id.trade_orderVerification_orderMessages_pleaseRead );
		TextView messageIds = (TextView) findViewById(
				R.id.trade_orderVerification_orderMessages_messageIds );

		// combinedMessages takes precedence; the review's own options are used only when it is
		// null.
		List<OrderOption> options = combinedMessages == null ? orderReview
				.getOptions() : combinedMessages;

		if ( options == null || options.isEmpty() ) {
			messagesSection.setVisibility( View.GONE );
			messagesPlease.setVisibility( View.GONE );
			messageIds.setVisibility( View.GONE );
			// An empty list lets saveCheckboxState and restoreCheckboxState work with no boxes,
			// and unacknowledgedCount keeps its value of 0.
			acknowledgeCheckBoxes = new ArrayList<CheckBox>( 0 );
		} else {
			messagesSection.setVisibility( View.VISIBLE );
			messagesPlease.setVisibility( View.VISIBLE );
			messageIds.setVisibility( View.VISIBLE );

			List<OrderOption> ackOptions = new ArrayList<OrderOption>();
			List<OrderOption> simpleOptions = new ArrayList<OrderOption>();

			// Sort the options appropriately into the simple list and the
			// acknowledge list.
			for ( OrderOption option : options ) {
				// Index 5 marks a message that must be acknowledged with a checkbox. Every other
				// index goes to the plain table, where index 1 also blocks the order.
				if ( option.getIndex() == 5 ) {
					ackOptions.add( option );
				} else {
					simpleOptions.add( option );
				}
			}

			// Builds the id line over all options in their original order, numbered from 1. The
			// first entry is written outside the loop so commas go only between entries. Example:
			// three options give the label followed by entries 1, 2 and 3 joined by a comma and a
			// space. The non-empty check above guarantees that iterator.next() has an element.
			StringBuilder builder = new StringBuilder(
					getString( R.string.trade_orderVerification_messageIds_label ) );
			Iterator<OrderOption> iterator = options.iterator();
			int index = 1;
			builder.append( getString(
					R.string.trade_orderVerification_messageIds_text_id,
					index,
					iterator.next().getDetail() ) );
			index++;
			while ( iterator.hasNext() ) {
				OrderOption option = iterator.next();
				builder.append( ", " );
				builder.append( getString(
						R.string.trade_orderVerification_messageIds_text_id,
						index,
						option.getDetail() ) );
				index++;
			}
			messageIds.setText( builder.toString() );
			messageIds.setVisibility( View.VISIBLE );

			TableLayout ackTable = (TableLayout) findViewById(
					R.id.trade_orderVerification_table_orderMessages_acknowledge );
			TableLayout simpleTable = (TableLayout) findViewById(
					R.id.trade_orderVerification_table_orderMessages );

			LayoutInflater inflater = getLayoutInflater();
			// Row labels run on from the acknowledgement rows into the plain rows, so with two
			// acknowledgement rows the first plain row is labelled 3. This numbering can differ
			// from the id line, which follows the original order.
			int rowIndex = 1;

			// Populate the acknowledge messages, if any.
			int ackSize = ackOptions.size();
			acknowledgeCheckBoxes = new ArrayList<CheckBox>( ackSize );
			if ( ackSize > 0 ) {
				ackTable.setVisibility( View.VISIBLE );
				// Every acknowledgement box starts unchecked in this count; the listener set below
				// moves it as boxes change.
				unacknowledgedCount = ackSize;
				for ( OrderOption option : ackOptions ) {
					// Inflated without attaching so the row gets the table's layout params, then
					// added explicitly below.
					View row = inflater.inflate(
							R.layout.widget_trade_orderverification_ordermessages_acknowledge_row,
							ackTable,
							false );

					CheckBox check = (CheckBox) row.findViewById(
							R.id.widget_trade_orderVerification_orderMessages_acknowledge_row_check );
					TextView label = (TextView) row.findViewById(
							R.id.widget_trade_orderVerification_orderMessages_acknowledge_row_label );
					TextView text = (TextView) row.findViewById(
							R.id.widget_trade_orderVerification_orderMessages_acknowledge_row_text );

					// The listener is set before the box is ever checked, so every later change,
					// including restored state, is counted.
					check.setOnCheckedChangeListener( this );

					acknowledgeCheckBoxes.add( check );

					label.setText( getString(
							R.string.widget_trade_orderVerification_orderMessages_acknowledge_row_label,
							rowIndex ) );
					text.setText( option.getName() );

					ackTable.addView( row );

					rowIndex++;
				}
			} else {
				ackTable.setVisibility( View.GONE );
			}

			// Populate the regular messages, if any.
			int simpleSize = simpleOptions.size();
			if ( simpleSize > 0 ) {
				simpleTable.setVisibility( View.VISIBLE );
				for ( OrderOption option : simpleOptions ) {
					View row = inflater.inflate(
							R.layout.widget_trade_orderverification_ordermessages_row,
							simpleTable,
							false );

					TextView label = (TextView) row.findViewById(
							R.id.widget_trade_orderVerification_orderMessages_row_label );
					TextView text = (TextView) row.findViewById(
							R.id.widget_trade_orderVerification_orderMessages_row_text );

					label.setText( getString(
							R.string.widget_trade_orderVerification_orderMessages_row_label,
							rowIndex ) );
					text.setText( option.getName() );

					// Index 1 in a plain message marks a blocker; it disables placing the order
					// and shows the error banner.
					if (option.getIndex() == 1) {
						hasBlockingMessage = true;
					}
					simpleTable.addView( row );

					rowIndex++;
				}
			} else {
				simpleTable.setVisibility( View.GONE );
			}
		}
	}

	private void setListeners() {
		// Make sure the QuoteDetails knows that it needs to watch for the
		// updates.
		symbolQuote.setOnQuoteRefreshClickListener( this );
		mutualFundBuyQuote.setOnQuoteRefreshClickListener( this );
		mutualFundSellQuote.setOnQuoteRefreshClickListener( this );

		com.appdynamics.eumagent.runtime.r.a( doNotPlaceButton, new OrderVerifyClickListener(
				this ) );
		com.appdynamics.eumagent.runtime.r.a( changeButton, new OrderCancelClickListener( this ) );
		com.appdynamics.eumagent.runtime.r.a( placeOrderButton, new OrderSubmitClickListener( this ) );
	}

	private void populateFields() {
		accountNameView.setText( accountName );
		accountIdView.setText( accountId );

		// Both quote apply methods ignore a null reply, so this call leaves the quote widgets as
		// they are; live quotes come from refreshQuotes on resume.
		loadInitialQuote();
		populateSummary();
		// Must run after populateOrderMessages has set hasBlockingMessage and unacknowledgedCount.
		updateErrorBanner();
	}
	
	private void loadInitialQuote() {
		if ( orderType == 2 ) {
			applyMutualFundQuote( (MFQuoteReply) null );
		} else {
			applyQuoteResponse( (TradeQuoteResponse) null );
		}
	}

	private void populateSummary() {
		switch ( orderType ) {
		case 0:
		case 1:
			populateEquityOptionsSummary();
			break;
		case 2:
			populateMutualFundSummary();
			break;
		default:
			break;
		}
		
	}

	private void populateEquityOptionsSummary() {
		TextView symbolText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_symbol );
		TextView actionText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_action );
		TextView quantityText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_quantity );
		TextView quantityTextOptional = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_quantity_optional );
		TextView orderTypeText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_orderType );
		TextView orderTypeTextOptional = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_orderType_optional );
		TextView orderTimingText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_timing );
		View reinvestRow = findViewById(
				R.id.trade_orderVerification_summary_equityOptions_row_reinvestDividends );
		TextView reinvestText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_reinvestDividends );
		
		View costBasisRow = findViewById(
				R.id.trade_orderVerification_summary_equityOptions_row_costBasisMethod );
		TextView costBasisText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_costBasisMethod );
		View deliveryMethodRow = findViewById(
				R.id.trade_orderVerification_summary_equityOptions_row_deliveryMethod );
		TextView deliveryMethodText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_deliveryMethod );
		TextView estimatedCommissionText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_estimatedCommission );
		TextView estimatedExchangeFeeText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_estimatedExchangeFee );
		TextView estimatedTotalAmountText = (TextView) findViewById(
				R.id.trade_orderVerification_summary_equityOptions_text_estimatedTotalAmount );
		Resources res = getResources();

		symbolText.setText( orderReview.getSymbol() );
		quantityText.setText( orderReview.getAccountNumber() );

		// Equity orders cast getOrderType to OrderSide and getTimeInForce to TimeInForce, while
		// option orders cast them to OrderAction2 and OrderTiming. The review's values must be of
		// those types for each kind or the cast throws ClassCastException.
		if ( orderType == 0 ) {
			// The exchange-fee section is hidden for an equity buy and shown for any other side;
			// option orders leave it unchanged.
			if ( (OrderSide) orderReview.getOrderType() == OrderSide.BUY ) {
				findViewById( R.id.trade_orderVerification_section_estimatedExchangeFee).setVisibility( View.GONE );
			} else {
				findViewById( R.id.trade_orderVerification_section_estimatedExchangeFee).setVisibility( View.VISIBLE );
			}
			actionText.setText( OrderDisplayText.equityOrderActionText( res,
					(OrderSide) orderReview.getOrderType() ) );
			orderTypeText.setText( OrderDisplayText.orderTypeWithPricesText( res,
					(PriceType) orderReview.getPriceType(),
					orderReview.getFundingSource(),
					orderReview.getRoutingCode() ) );
			
			orderTimingText.setText( OrderDisplayText.equityOrderTimingText( res,
					(TimeInForce) orderReview.getTimeInForce() ) );
		} else if ( orderType == 1 ) {
			actionText.setText( OrderDisplayText.optionOrderActionText( res,
					(OrderAction2) orderReview.getOrderType() ) );
			orderTypeText.setText( OrderDisplayText.orderTypeWithPricesText( res,
					(PriceType) orderReview.getPriceType(),
					orderReview.getFundingSource(),
					orderReview.getRoutingCode() ) );
			orderTimingText.setText( OrderDisplayText.optionOrderTimingText( res,
					(OrderTiming) orderReview.getTimeInForce() ) );
		}

		// The optional quantity line prefers the market code, shown through the minimum-quantity
		// format. With no market code it shows the all-or-none text only when margin is allowed,
		// and otherwise it stays hidden.
		CharSequence optional = orderReview.getMarketCode();
		if ( optional == null ) {
			if ( orderReview.getMarginAllowed() ) {
				optional = getString(
						R.string.trade_orderVerification_summary_text_quantity_optional,
						getString(
								R.string.trade_orderVerification_summary_text_quantity_allOrNone ) );
			}
		} else {
			optional = TextFormatter.getFormattedHtml( res,
					R.string.trade_orderVerification_summary_text_quantity_optional_minimumQuantity,
					optional );
		}

		if ( optional != null ) {
			quantityTextOptional.setVisibility( View.VISIBLE );
			quantityTextOptional.setText( optional );
		} else {
			quantityTextOptional.setVisibility( View.GONE );
		}

		// The Boolean is checked for null first, so a missing day-trade flag hides the line
		// instead of throwing on unboxing.
		if ( orderReview.getDayTrade() != null && orderReview.getDayTrade() ) {
			orderTypeTextOptional.setVisibility( View.VISIBLE );
			orderTypeTextOptional.setText( getString(
					R.string.trade_orderVerification_summary_text_orderType_optional,
					getString(
							R.string.trade_orderVerification_summary_text_orderType_doNotReduce ) ) );
		} else {
			orderTypeTextOptional.setVisibility( View.GONE );
		}

		// A null value hides the row; true and false each pick their own text.
		Boolean reinvest = orderReview.getShortSale();
		if ( reinvest != null ) {
			reinvestRow.setVisibility( View.VISIBLE );
			reinvestText.setText( reinvest ? R.string.trade_orderVerification_summary_text_reinvestDividends_true
					: R.string.trade_orderVerification_summary_text_reinvestDividends_false );
		} else {
			reinvestRow.setVisibility( View.GONE );
		}
		
		// The cost basis row depends only on the intent flag; a shown row with no method reads --.
		if ( showCostBasisMethod ) {
			costBasisRow.setVisibility( View.VISIBLE);
			CostBasisMethod2 costBasisMethod = orderReview.getAccountInfo();
			if ( costBasisMethod != null ) {
				costBasisText.setText(costBasisMethod.getName() );
			} else {
				costBasisText.setText("--");
			}
		}
		else {
			costBasisRow.setVisibility(View.GONE);
		}

		// A null delivery method hides its row.
		DeliveryMethod deliveryMethod = orderReview.getOrderRoute();
		if ( deliveryMethod != null ) {
			deliveryMethodRow.setVisibility( View.VISIBLE );
			deliveryMethodText.setText( OrderDisplayText.deliveryMethodText(
					res,
					deliveryMethod ) );
		} else {
			deliveryMethodRow.setVisibility( View.GONE );
		}

		TextFormatter.setDecimalDisplay( estimatedCommissionText, orderReview.getPrice() );
		TextFormatter.setDecimalDisplay( estimatedExchangeFeeText, 
				orderReview.getCommission() );
	
		TextFormatter.setDecimalDisplay( estimatedTotalAmountText, 
				orderReview.getQuantity() );
	}

	private void populateMutualFundSummary() {
		// The swap review may be null; the section receives it as is.
		mutualFundSection.showOrderSummary( orderReview, swapOrderReview );
	}

	private void addDisclosures() {
		// Stays null for any kind outside 0 to 2, and Disclosures is still added with that null
		// array.
		int[] disclosureResIds = null;
	
		switch ( orderType ) {
		case 0:
			disclosureResIds = getResources().getIntArray(
					R.array.disclosures_ids_trade_verification_equity );
			break;
		case 1:
			disclosureResIds = getResources().getIntArray(
					R.array.disclosures_ids_trade_verification_options );
			break;
		case 2:
			disclosureResIds = getResources().getIntArray(
					R.array.disclosures_ids_trade_verification_mf );
			break;
		}
	
		SectionLayout content = (SectionLayout) findViewById( R.id.content );
		content.addView( new Disclosures( this,
				disclosureResIds,
				null,
				3 ) );
	}

	/**
	 * Shows the error banner at the top of the screen when a blocking message
	 * is present, and updates the place order button.
	 */
	private void updateErrorBanner() {
		RelativeLayout errorContainer = (RelativeLayout) findViewById(
				R.id.billpay_error_container );
		if ( hasBlockingMessage ) {
			errorContainer.setVisibility( View.VISIBLE );
		} else {
			errorContainer.setVisibility( View.GONE );
		}

		// Prevent the user from placing the order until every applicable
		// acknowledgment has been checked and there are no obstructive error
		// messages.
		updatePlaceOrderEnabled();
	}

	private void updatePlaceOrderEnabled() {
		// Example: one unchecked acknowledgement and no blocker give a count of 1 and a disabled
		// button; checking it gives 0 and enables the button. A blocker keeps it disabled whatever
		// the count.
		if ( !hasBlockingMessage && unacknowledgedCount == 0 ) {
			placeOrderButton.setEnabled( true );
		} else {
			placeOrderButton.setEnabled( false );
		}
	}

	final void showOrderNotPlacedDialog() {
		final DialogFragment dialog = showMessageDialog( null,
				getString( R.string.trade_orderVerification_dialog_orderNotPlaced_body ),
				new VerificationDismissListener( this ) );
		dialog.show( getSupportFragmentManager(), null );
	}

	@Override
	public void onBackPressed() {
		Intent reply = new Intent();
		reply.putExtra( KEY_REPLY_CHANGE_ORDER, true );
		// The caller receives RESULT_CANCELED with KEY_REPLY_CHANGE_ORDER set to true.
		// cancelVerification goes through here, so the change button and the back key give the same
		// reply.
		setResult( RESULT_CANCELED, reply );

		super.onBackPressed();
	}
	
	@Override
	public void onQuoteRefresh() {
		refreshQuotes();
	}

	@Override
	public void onCheckedChanged( CompoundButton checkedView, boolean isChecked ) {
		// Check changes only move the count and never re-read all boxes, so the count is right
		// only if it started at the number of unchecked boxes.
		if ( isChecked ) {
			unacknowledgedCount--;
		} else {
			unacknowledgedCount++;
		}
		updatePlaceOrderEnabled();
	}

	final void onDoNotPlaceClicked() {
		showDoNotPlaceDialog();
	}

	final void cancelVerification() {
		onBackPressed();
	}

	/**
	 * Runs on every resume and refresh. Quotes are requested first, then the last-updated time is
	 * set to the current moment in the New York time zone.
	 */
	private void refreshOnResume() {
		// Refresh the quotes.
		refreshQuotes();
		
		// Refresh the last refresh date/time.
		setLastUpdated( Calendar.getInstance(TimeZone.getTimeZone( "America/New_York" )));
	}

	final void submitOrder() {
		// The review carries no account; the services read it from the review.
		orderReview.setAccountId( accountId );
		if ( swapOrderReview != null ) {
			swapOrderReview.setAccountId( accountId );
		}
		// A single order keeps the screen's trade mode and kind. A swap uses the three-argument
		// constructor, which always submits as a new mutual fund order with the reply array.
		if ( !isSwap ) {
			new OrderSubmitter( tradeMode,
					orderType,
					orderReview ).execute();
		} else {
			new OrderSubmitter( orderReview,
					swapOrderReview,
					replyMessageArray ).execute();
		}
	}

	final void showConfirmProgress() {
		ProgressDialog progress = showProgressDialog(
				R.string.trade_orderVerification_dialog_confirmOrder_title,
				(CharSequence) getString( R.string.trade_orderVerification_dialog_confirmOrder_body ) );
		// Made non-cancelable so it stays up until dismissConfirmProgress closes it.
		progress.setCancelable( false );
		progress.show();
		// Kept so dismissConfirmProgress can close this dialog later.
		confirmProgressDialog = progress;
	}

	final void dismissConfirmProgress() {
		// Clearing the field makes a second call do nothing.
		if ( confirmProgressDialog != null ) {
			confirmProgressDialog.dismiss();
			confirmProgressDialog = null;
		}
	}

	/**
	 * Opens the do not place confirmation dialog.
	 */
	private void showDoNotPlaceDialog() {
		// Same options dialog that handleIntent shows, but the answer goes to
		// VerificationDialogCallback.
		doNotPlaceDialog = showOptionsDialog(
				0,
				R.string.trade_orderVerification_dialog_doNotPlace_body,
				R.string.trade_orderVerification_dialog_doNotPlace_btn_confirm,
				R.string.trade_orderVerification_dialog_doNotPlace_btn_cancel,
				new VerificationDialogCallback( this ) );
		doNotPlaceDialog.show( getSupportFragmentManager(), null );
	}

	private void setAccount(TradeOrderInfo orderInfo) {
		// No swap info and no combined messages, so acknowledgeOrder scans orderInfo.getLots() for
		// blockers.
		acknowledgeOrder(orderInfo, null, null);
	}

	/**
	 * Checks the order reply for blocking messages; if there are none, opens
	 * the order acknowledgment screen, otherwise shows the messages in a
	 * dialog.
	 * @param orderInfo the details about the order that was traded.
	 */
	private void acknowledgeOrder(TradeOrderInfo orderInfo,
			TradeOrderInfo swapOrderInfo,
			ArrayList<OrderOption> combinedMessages) {
		String blockerMessage;
		// The parameter hides the field of the same name; only the value passed in decides which
		// list is scanned.
		if (combinedMessages == null)
			blockerMessage = collectBlockingMessages( orderInfo.getLots() );
		else {
			blockerMessage = collectBlockingMessages( combinedMessages );
		}
		
		// With no blocking message the acknowledgement screen is started. Otherwise the joined
		// messages appear in a dialog whose dismissal goes to VerificationRefreshDismissListener.
		if ( blockerMessage == null ) {
			// Package up a copy of the order information for the
			// acknowledgment screen.
			Intent acknowledgmentIntent = new Intent( this,
					OrderAcknowledgmentActivity.class );
			acknowledgmentIntent.putExtra(
					"INTENTKEY_TRADETYPE",
					orderType );
			Bundle billingExtras = new Bundle();
			billingExtras.putSerializable(
					"INTENTKEY_ORDERACKNOWLEDGMENT",
					orderInfo );
			billingExtras.putString(
					"INTENTKEY_ORDERACKNOWLEDGMENT_SYMBOL_BUY",
					orderReview.getSymbol() );
			// Swap extras are added only when a second order info is present, together with
			// swapOrderReview's symbol and the combined messages.
			if (swapOrderInfo != null) {
				billingExtras.putSerializable(
						"INTENTKEY_ORDERACKNOWLEDGMENT_SWAP",
						swapOrderInfo );
				billingExtras.putString(
						"INTENTKEY_ORDERACKNOWLEDGMENT_SYMBOL_SWAP",
						swapOrderReview.getSymbol() );
				billingExtras.putSerializable(
						"INTENTKEY_ORDERACKNOWLEDGMENT_COMBINEDMESSAGES", 
						combinedMessages );
			}
			acknowledgmentIntent.putExtras( billingExtras );
			// A new order maps to 4 and any other trade mode to 5 on the acknowledgement screen.
			acknowledgmentIntent.putExtra(
					"INTENTKEY_TRADEMODE",
					tradeMode == MODE_NEW_ORDER ? 4
							: 5 );
			// Start the acknowledgment activity.
			startActivity( acknowledgmentIntent );
		} else {
			DialogFragment errorDialog = showMessageDialog( null,
					blockerMessage,
					new VerificationRefreshDismissListener( this ) );
			errorDialog.show( getSupportFragmentManager(), null );
		}
	}

	private String collectBlockingMessages( List<OrderOption> options ) {
		// Joins the names of all options with index 1, separated by a blank line, in list order.
		// Example: blockers named A and B give A, a blank line, then B. Returns null for a null
		// list or when no option has index 1, which acknowledgeOrder reads as no blocker.
		String message = null;
		StringBuilder buffer = null;
		if ( options != null ) {
			for ( OrderOption option : options ) {
				if ( option.getIndex() == 1 ) {
					String nextMessage = option.getName();
					if ( buffer == null ) {
						buffer = new StringBuilder( nextMessage );
					} else {
						buffer.append( "\n\n" + nextMessage );
					}
				}
			}
		}

		if ( buffer != null ) {
			message = buffer.toString();
		}

		return message;
	}

	/**
	 * Package-private entry points that forward service results to the matching handler or quote
	 * widget.
	 */
	void onOrderComplete( ServiceResponse response ) {
		handleOrderResponse( response );
	}

	void onQuoteComplete( TradeQuoteResponse quoteResponse ) {
		applyQuoteResponse( quoteResponse );
	}

	/**
	 * onAcceptOrder fills the swap buy quote, while onOrderVerified goes through
	 * applyMutualFundQuote, which picks the single or the sell quote.
	 */
	void onAcceptOrder( MFQuoteReply reply ) {
		applyMutualFundSwapQuote( reply );
	}

	void onOrderVerified( MFQuoteReply reply ) {
		applyMutualFundQuote( reply );
	}

	private void handleOrderResponse( ServiceResponse response ) {
		// Dispatches on the reply's runtime type; any other ServiceResponse type is ignored, so no
		// screen or dialog follows.
		if ( response instanceof ConfirmOrderResponse ) {
			handleEquityResult( (ConfirmOrderResponse) response );
		} else if ( response instanceof OrderMessagesResponse ) {
			handleOptionResult( (OrderMessagesResponse) response );
		} else if ( response instanceof ConfirmMFOrderReply ) {
			handleMutualFundResult( (ConfirmMFOrderReply) response );
		} else if ( response instanceof ConfirmMFComplexOrderReply ) {
			handleMutualFundSwapResult( (ConfirmMFComplexOrderReply) response );
		}
	}

	private void handleEquityResult( ConfirmOrderResponse response ) {
		// Equity and option replies are paired with the review's CUSIP; mutual fund replies are
		// not.
		TradeOrderInfo oldOrderHandler = new TradeOrderInfo( response,
				orderReview.getCusip() );
		setAccount( oldOrderHandler );
	}

	void handleOptionResult( OrderMessagesResponse response ) {
		TradeOrderInfo orderHandler= new TradeOrderInfo( response,
				orderReview.getCusip() );
		setAccount( orderHandler );
	}

	private void handleMutualFundResult( ConfirmMFOrderReply response ) {
		TradeOrderInfo orderHandler= new TradeOrderInfo( response );
		setAccount( orderHandler );
	}
	
	private void handleMutualFundSwapResult( ConfirmMFComplexOrderReply response ) {
		// The sell order becomes the primary order info and the buy order the swap info. The cast
		// needs listFromSummaries to return an ArrayList at run time, or it throws
		// ClassCastException.
		TradeOrderInfo buyOrderInfo = new TradeOrderInfo( response.getBuyOrder() );
		acknowledgeOrder(new TradeOrderInfo( response.getSellOrder() ),
				buyOrderInfo,
				(ArrayList<OrderOption>) OrderOption.listFromSummaries(response.getMessages()));
	}

	private void refreshQuotes() {
		// orderReview's symbol drives the request; swapOrderReview is read only in a swap, where
		// it is non-null.
		String buySymbol = orderReview.getSymbol();
		String sellSymbol = null;
		if (isSwap) {
			sellSymbol = swapOrderReview.getSymbol();
		}
		
		// A null symbol hides the single quote and sends no request.
		if ( buySymbol != null ) {
			symbolQuote.setVisibility( isSwap ? View.GONE : View.VISIBLE );
			switch ( orderType ) {
			case 0:
			case 1:
				// Equity and option quotes show progress on the single quote and request through
				// OrderDetailCallback2 with a new request id.
				clearSymbolQuote();
				new OrderDetailCallback2( this, 
						ServiceRequest.newRequestId(), 
						buySymbol );
				break;
			case 2:
				// For a mutual fund, the review's symbol is requested with isSell false. In a swap
				// the swap symbol follows with isSell true, after the buy quote is put into
				// progress.
				fetchQuotes(orderReview.getOrderId(), buySymbol, false);
				if (isSwap) {
					clearBuyQuote();
					fetchQuotes(orderReview.getOrderId(), sellSymbol, true);
				}
				break;
			default:
				break;
			}
		} else {
			symbolQuote.setVisibility( View.GONE );
		}
	}
	
	private void fetchQuotes(String orderId, String symbol, boolean isSell) {
		// Every call puts both the single and the sell quote into progress before creating the
		// request, so in a swap the second call sets both progress states again.
		clearSymbolQuote();
		clearSellQuote();

		new MutualFundOrderCallback3( this, 
				ServiceRequest.newRequestId(),
				isSell,
				orderId,
				symbol );		
	}

	private void applyRefreshResponse(ServiceResponse reply) {
		// Chooses the apply method by reply type; other types change nothing.
		if ( reply instanceof TradeQuoteResponse ) {
			applyQuoteResponse( (TradeQuoteResponse) reply );
		} else if (reply instanceof MFQuoteReply) {
			applyMutualFundQuote( (MFQuoteReply) reply );
		}
	}

	private void applyQuoteResponse( TradeQuoteResponse quoteResponse ) {		
		Quote2[] quotes = null;
		Calendar updateTime = null;
		// A null reply leaves both quotes and updateTime null, so the widget is left unchanged.
		if (quoteResponse != null) {
		quotes =  quoteResponse.getQuotes();		
		updateTime = quoteResponse.getUpdateTimestamp();
		}
		// Only the first quote is shown; an empty array changes nothing.
		if ( quotes != null && quotes.length > 0 ) {
			// Update the symbol quote.
			Quote2 quote = quotes[0];
			symbolQuote.setQuote(quote, updateTime );
		}
	}
		
	protected void applyMutualFundQuote( MFQuoteReply reply ) {
		if ( reply != null ) {
			// Outside a swap the single quote takes the reply; in a swap the sell quote does.
			if ( !isSwap ) {
				symbolQuote.setMutualFundQuote( reply );
			} else {
				mutualFundSellQuote.setMutualFundQuote( reply );
			}
		}
	}
	
	private void applyMutualFundSwapQuote( MFQuoteReply reply ) {
		if ( reply != null ) {
			mutualFundBuyQuote.setMutualFundQuote( reply );
		}
	}

	/**
	 * The clear methods show progress on a quote widget; the matching refresh methods below hide
	 * it again.
	 */
	private void clearSymbolQuote() {
		symbolQuote.showProgress();
	}

	private void clearBuyQuote() {
		mutualFundBuyQuote.showProgress();
	}

	private void clearSellQuote() {
		mutualFundSellQuote.showProgress();
	}
	
	final void refreshSymbolQuote() {
		symbolQuote.hideProgress();
	}

	final void refreshBuyQuote() {
		mutualFundBuyQuote.hideProgress();
	}

	final void refreshSellQuote() {
		mutualFundSellQuote.hideProgress();
	}
	
	private FundOrderInput[] toMutualFundArray( ArrayList<FundOrderInput> list ) {
		// Copies in iteration order; an empty list gives a zero-length array.
		FundOrderInput[] array = new FundOrderInput[ list.size() ];
		Iterator<FundOrderInput> i = list.iterator();
		int index = 0;
		while ( i.hasNext() ) {
			array[index] = i.next();
			index++;
		}
		
		return array;
	}

	/**
	 * Keeps track of the state required to submit an order and starts the
	 * task matching the trade mode and order kind.
	 */
	class OrderSubmitter {
		/**
		 * Outer activity kept alongside the review data; each callback created in execute receives
		 * this submitter.
		 */
		final OrderVerificationActivity activity = OrderVerificationActivity.this;
		final OrderDetail review;
		final OrderDetail swapReview;
		final FundOrderInput[] swapReplies;
		private final int tradeMode;
		private final int orderType;
		
		/**
		 * Single-order form, with no swap review and no replies.
		 */
		public OrderSubmitter( int tradeMode, int orderType, OrderDetail review ) {
			this.tradeMode = tradeMode;
			this.orderType = orderType;
			this.review = review;
			this.swapReview = null;
			this.swapReplies = null;
		}

		/**
		 * Swap form: always a new mutual fund order, whatever the screen's trade mode.
		 */
		public OrderSubmitter(OrderDetail review, OrderDetail swapReview, FundOrderInput[] swapReplies) {
			this.tradeMode = MODE_NEW_ORDER;
			this.orderType = 2;
			this.review = review;
			this.swapReview = swapReview;
			this.swapReplies = swapReplies;
		}
		
		private void execute() {
			// New orders: kind 0 uses OrderSubmitCallback, kind 1 OrderVerificationCallback, and
			// kind 2 MutualFundPreviewCallback2 for a single fund or MutualFundSubmitCallback for
			// a swap. Changed orders: kind 0 uses OrderReplaceCallback and kind 1
			// OrderPreviewCallback2. Any other pairing, such as changing a mutual fund order,
			// starts nothing.
			switch (tradeMode) {
			case MODE_NEW_ORDER:
				switch (orderType) {
				case 0:
					new OrderSubmitCallback(this, ServiceRequest.newRequestId());
					break;
				case 1:
					new OrderVerificationCallback(this, ServiceRequest.newRequestId());
					break;
				case 2: {
					// A new MutualFundTradeService is created for each submission and handed to
					// the callback.
					MutualFundTradeService mutualFundTradeService = new MutualFundTradeService();
					if (swapReview == null) {
						new MutualFundPreviewCallback2(this, 
								ServiceRequest.newRequestId(), 
								mutualFundTradeService);
						break;
					}
					new MutualFundSubmitCallback(this, 
							ServiceRequest.newRequestId(), 
							mutualFundTradeService);
					break;
				}
				default:
					break;
				}
				break;
			case MODE_CHANGE_ORDER:
				switch (orderType) {
				case 0:
					new OrderReplaceCallback(this, ServiceRequest.newRequestId());
					break;
				case 1:
					new OrderPreviewCallback2(this, ServiceRequest.newRequestId());
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public CharSequence getScreenTitle() {
		return getString(R.string.trade_tabHost_tab_trade);
	}

	/**
	 * Turns off feedback actions, then shows the do-not-place dialog with the incoming intent
	 * passed to ContinueDialogCallback instead of handling it here. Returns false once the dialog
	 * is shown.
	 */
	@Override
	public boolean handleIntent(Intent intent) {
		// disable any Feedback actions
		feedbackManager.setEnabled(false);
		
		// show the Do Not Place alert
    	DialogFragment confirmationDialog = showOptionsDialog(
				0,
				R.string.trade_orderVerification_dialog_doNotPlace_body,
				R.string.trade_orderVerification_dialog_doNotPlace_btn_confirm,
				R.string.trade_orderVerification_dialog_doNotPlace_btn_cancel,
				new ContinueDialogCallback( this, intent ));
		
        confirmationDialog.show(getSupportFragmentManager(), null);
        
		return false;
	}
}
