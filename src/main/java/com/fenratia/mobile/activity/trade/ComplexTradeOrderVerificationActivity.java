package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.trade.action.ActionItem;
import com.fenratia.mobile.trade.multileg.MultilegTicketService;
import com.fenratia.mobile.trade.multileg.MultilegTicketService.MultilegTicketListener;
import com.fenratia.mobile.trade.multileg.domain.Account;
import com.fenratia.mobile.trade.multileg.domain.AiottConfirmTicket;
import com.fenratia.mobile.trade.multileg.domain.ChangeTypeEnum;
import com.fenratia.mobile.trade.multileg.domain.CostBasisMethod;
import com.fenratia.mobile.trade.multileg.domain.Fee;
import com.fenratia.mobile.trade.multileg.domain.Leg;
import com.fenratia.mobile.trade.multileg.domain.NetQuote;
import com.fenratia.mobile.trade.multileg.domain.OptionalOrderInstructions;
import com.fenratia.mobile.trade.multileg.domain.OrderMessage;
import com.fenratia.mobile.trade.multileg.domain.Strategy;
import com.fenratia.mobile.trade.multileg.domain.Symbol;
import com.fenratia.mobile.trade.multileg.domain.Ticket;
import com.fenratia.mobile.trade.multileg.domain.Timing;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.EquityQuoteDetails;
import com.fenratia.mobile.widget.FeeRow;
import com.fenratia.mobile.widget.LegRowView;
import com.fenratia.mobile.widget.NetQuoteWidget;
import com.fenratia.mobile.widget.OrderVerificationMessages;
import com.fenratia.mobile.widget.OrderVerificationMessages.OnMessageCheckedListener;
import com.fenratia.mobile.widget.OrderVerificationOrderType;
import com.fenratia.mobile.widget.QuoteLastBidAskWidget;
import com.fenratia.mobile.widget.StepIndicator;
import com.fenratia.mobile.widget.UtilityBar;

import java.util.ArrayList;

/**
 * Activity to show Order Verification details.
 */
public class ComplexTradeOrderVerificationActivity extends BaseActivity implements MultilegTicketListener, OnMessageCheckedListener {

	/***************************** Constants ******************************/
	/** Passed on the Intent. Contains the {@link Ticket} to be verified. */
	public static final String MODEL_EXTRA_KEY = "INTENTKEY_MODEL";

	/**
	 * Returned in the {@link #setResult} Intent. Set to "false" when the order is not placed.
	 */
	public static final String REPLY_SUCCESSFUL_EXTRA_KEY = "INTENTKEY_REPLY_SUCESSFUL";

	/**
	 * Returned in the  {@link #setResult} Intent. Set to "true" when going back to change the order.
	 */
	public static final String REPLY_CHANGE_ORDER_EXTRA_KEY = "INTENTKEY_REPLY_CHANGEORDER";

	public static final String TRADE_MODE_EXTRA_KEY	= "INTENTKEY_TRADEMODE";

	/** Order verification for complex trades requires a list of cost basis methods **/
	public static final String COST_BASIS_METHOD_LIST_EXTRA_KEY = "INTENTKEY_COSTBASISMETHOD_LIST";
	
	/** ERROR_DIALOG_ID is the status code that shows the error dialog */
    private static final int ERROR_DIALOG_ID = 1;
	
	/************************ Member Variables ***************************/
	@FieldLabel(label = COST_BASIS_METHOD_LIST_EXTRA_KEY, required = true)
	private ArrayList<ActionItem> costBasisOptions;
	
	@Inject private MultilegTicketService multilegService;
	
	/** The {@link Ticket} used to fill the controls. */
	private Ticket ticket;

	/**
	 * This is never reassigned in this class. It is passed to the quote details and to the
	 * acknowledgment screen.
	 */
	private int tradeType = 1;

	/** Mode of the trade. */
	private int tradeMode;

	/** List of IDs of disclosures required in this controller */
	private int[] disclosureIds;

	/** Button to confirm the order. */
	private Button placeOrderButton;
	
	/** Button to change the order. */
	private Button changeButton;

	/** Button to not place the order. */
	private Button doNotPlaceButton;

	private StepIndicator stepIndicator;

	/** Utility bar showing the last updated time. */
	private UtilityBar utilityBar;

	@Inject protected Logger dataProvider;
	
	/** Dialog asking whether or not the trade should be canceled. */
	DialogFragment doNotPlaceDialog;

	private ProgressDialog progressDialog;

	/** The progress view shown while the user waits for a service call. */
	private View progressLayout;
	
	private String pendingErrorMessage;

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		// This is assigned before super.onCreate, so it is already in place while the base class's
		// onCreate runs.
		finishOnResult = true;

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_complex_trade_orderverification_layout);
		setDisplayMode(3);
		// This registers the activity with the ticket service, which lets callbacks such as
		// onOrderConfirmed, onError and onReviewRefreshed reach this screen.
		multilegService.attach(this);

		// Read intent extras
		readIntentExtras();

		// set which disclosures to be shown
		showDisclosures();

		// binds views
		bindViews();

		// Update the screen
		showTicket(ticket);

		// Show the TRADE tab
		onDialogResult(R.string.trade_tabHost_tab_trade);
	}

	/**
	 * Read all intent extras.
	 */
	private void readIntentExtras() {

		ticket = (Ticket) getIntent().getSerializableExtra(MODEL_EXTRA_KEY);
		// Mode 2 is used when the caller passes no trade mode. Mode 3 selects the "change" header
		// text in bindViews.
		tradeMode = getIntent().getIntExtra(TRADE_MODE_EXTRA_KEY, 2);

		disclosureIds = getResources().getIntArray(R.array.disclosures_ids_trade_verification_options);
	}

	/**
	 * Binds all UI elements from XML layout.
	 */
	private void bindViews() {

		// Step indicator (step 2)
		stepIndicator = (StepIndicator) findViewById(R.id.trade_order_step_indicator);
		
		stepIndicator.setHeaderText(tradeMode == 3 
				? getText(R.string.trade_order_step_header_verification_change) 
				: getText(R.string.trade_order_step_header_verification));
		
		stepIndicator.setActiveStep(2);

		// Place order button
		placeOrderButton = (Button) findViewById(R.id.trade_orderVerification_btn_placeOrder);
		com.appdynamics.eumagent.runtime.r.a(placeOrderButton, new ComplexVerifyClickListener(this));

		// Change order button
		changeButton = (Button) findViewById(R.id.trade_orderVerification_btn_change);
		com.appdynamics.eumagent.runtime.r.a(changeButton, new ComplexCancelClickListener(this));

		// Do not place button
		doNotPlaceButton = (Button) findViewById(R.id.trade_orderVerification_btn_doNotPlace);
		com.appdynamics.eumagent.runtime.r.a(doNotPlaceButton, new ComplexTradeOrderVerificationClickListener(this));
		
		progressLayout = this.findViewById(R.id.complex_trade_progress_bar_layout);

		utilityBar = (UtilityBar) findViewById(R.id.common_utilityBar);
	}


	private void showTicket(Ticket ticket)
	{
		// The field is replaced first because every show method reads this.ticket, not the
		// parameter.
		this.ticket = ticket;
		// account
		showAccount();

		// symbol and strategy
		showSymbolStrategy();

		// quotes
		showQuotes();

		// legs
		showLegs();

		// net quote
		showNetQuote();

		// optional order instructions
		showOptionalInstructions();

		// order details (order type and timing)
		showOrderDetails();

		// cost basis method
		showCostBasisMethod();

		// dividend reinvestment
		showDividendReinvestment();

		// fees
		showFees();

		// order messages (errors)
		showOrderMessages();
		refreshLastUpdated();

	}

	private void refreshLastUpdated()
	{
		utilityBar.setLastUpdated(ticket.getUpdateTimestamp());
	}

	/**
	 * Shows account name.
	 */
	private void showAccount() {

		// set account name
		TextView tvAccount = (TextView) findViewById(R.id.trade_orderVerification_account_text_id);

		Account account = ticket.getSelectedAccount();

		if(account != null)
		{
			tvAccount.setText(account.getShortDesc());
		}
		
	}

	/**
	 * Shows symbol and strategy names
	 */
	private void showSymbolStrategy() {

		// set symbol and strategy names
		TextView tvSymbolStrategy = (TextView) findViewById(R.id.trade_complex_orderVerification_symbolStrategy);

		Symbol symbol = ticket.getSelectedSymbol();
		Strategy strategy = ticket.getSelectedStrategy();

		if(symbol != null && strategy != null) {
			String symbolStrategy = getString(R.string.trade_complex_orderVerification_symbolStrategy_text, symbol.getSymbol(), strategy);
			tvSymbolStrategy.setText(symbolStrategy);
		}

	}

	/**
	 * Shows quotes
	 */
	private void showQuotes() {

		// set quotes to quote details control
		EquityQuoteDetails quoteDetails = (EquityQuoteDetails) findViewById(R.id.trade_complex_orderVerification_quotes);
		quoteDetails.setTradeTypeAndMode(tradeType, tradeMode);

		if(ticket.getSelectedSymbol() != null)
		{
			quoteDetails.showQuote(ticket.getSelectedSymbol().getQuote());
		}
		
	}

	/**
	 * Shows legs
	 */
	private void showLegs() {

		// populate legs section (add leg rows)
		TableLayout legsSection = (TableLayout) findViewById(R.id.trade_complex_orderVerification_section_legs);
		QuoteLastBidAskWidget lastBidAskWidget = (QuoteLastBidAskWidget)findViewById(R.id.quoteWidget);
		// showTicket runs again on each refreshed review, so old leg rows are removed before new
		// ones are added.
		legsSection.removeAllViews();

		Leg[] legs = ticket.getLegs();
		
		if(legs != null)
		{
			for (Leg leg : legs) {

				LegRowView legRowView = new LegRowView(this, leg);
				legsSection.addView(legRowView);
			}
			// The last/bid/ask widget is shown only for a single-leg order. The first leg's quote
			// is set even when the widget is hidden.
			boolean isLegWidgetVisible = legs.length == 1;
			lastBidAskWidget.setVisibility(isLegWidgetVisible ? View.VISIBLE : View.GONE);
			lastBidAskWidget.setQuote(legs[0].getLegQuote(), false);
		}
		else 
		{
			lastBidAskWidget.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows net quote
	 */
	private void showNetQuote() 
	{
		NetQuote netQuote = ticket.getNetQuote();
		// The net quote is shown only when present and flagged visible by the ticket.
		boolean showNQ = netQuote != null && netQuote.isNQVisible();
		NetQuoteWidget netQuoteWidget =  (NetQuoteWidget)findViewById(R.id.netQuoteWidget);
		if(showNQ)
		{
			netQuoteWidget.setData(netQuote);
			netQuoteWidget.setUpNQLayout(false);
			netQuoteWidget.setVisibility(View.VISIBLE);
		}
		else
		{
			netQuoteWidget.setVisibility(View.GONE);
		}
		
		
	}
	
	

	/**
	 * Shows optional order instructions.
	 */
	private void showOptionalInstructions() {

		OptionalOrderInstructions instructions = ticket.getOptionalOrderInstructions();
		if(instructions != null)
		{
			String minQty = instructions.getMinimumQuantity();
			TextView orderInstruction = (TextView) findViewById(R.id.trade_complex_orderVerification_optionalOrderInstruction);
			// When a ticket is both minimum-quantity and all-or-none, only the minimum-quantity
			// text is shown.
			if(instructions.isMinimumQuantityOrder()){
				orderInstruction.setVisibility(View.VISIBLE);
				String minimumQuantity = getString(R.string.trade_complex_orderVerification_minQty_text, minQty);
				orderInstruction.setText(minimumQuantity);
			}
			else if(instructions.isAllOrNoneOrder()){
				orderInstruction.setVisibility(View.VISIBLE);
				orderInstruction.setText(R.string.trade_complex_orderVerification_allOrNone_text);
			}
			else{
				orderInstruction.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Shows order details - order type and timing
	 */
	private void showOrderDetails() {
		
		showOrderType();
		showTiming();
	}

	/**
	 * Shows cost basis method selected
	 */
	private void showCostBasisMethod() {

		Leg[] legs = ticket.getLegs();
		// Cost basis is shown only when the first leg exists and allows it. "--" is shown when no
		// method is selected.
		if(legs != null && legs.length > 0 && legs[0] != null){
			Leg firstLeg = legs[0];
			if(firstLeg.canShowCostBasisMethod()){
				// show the section
				View costBasisSection = findViewById(R.id.widget_trade_complex_orderverification_costBasisMethod);
				costBasisSection.setVisibility(View.VISIBLE);
	
				// populate the textview
				TextView costBasisMethod = (TextView) findViewById(R.id.trade_complex_orderverification_costBasisMethod_value);
				CostBasisMethod selCBM = firstLeg.getCostBasisMethod();
				String cbmShortDesc = (selCBM != null) ? selCBM.getShortName() : "--";
				costBasisMethod.setText(cbmShortDesc);
			}
		}
	}

	/**
	 * Shows order type
	 */
	private void showOrderType() {

		OrderVerificationOrderType orderType = (OrderVerificationOrderType) findViewById(R.id.trade_complex_orderVerification_orderType);
		orderType.setData(ticket);
	}

	/**
	 * Shows timing
	 */
	private void showTiming()
	{

		TextView timingTextView = (TextView) findViewById(R.id.trade_complex_orderverification_timing_value);
		Timing timing = ticket.getSelectedTiming();

		if (timing != null) {
			timingTextView.setText(timing.getLongDescriptionLine1());
		}

	}

	/**
	 * Shows fees
	 */
	private void showFees()
	{

		TableLayout feesSection = (TableLayout) findViewById(R.id.trade_complex_orderVerification_section_fees);
		// Old fee rows are removed so a refresh doesn't repeat them.
		feesSection.removeAllViews();

		Fee[] fees = ticket.getFees();
		if(fees != null)
		{
			// show the section 
			feesSection.setVisibility(View.VISIBLE);

			for (int i = 0; i < fees.length; i++) {

				// Each fee row is labeled with the short description of the selected order type.
				FeeRow feeRow = new FeeRow(this, fees[i], ticket.getSelectedOrderType().getShortDesc());
				feesSection.addView(feeRow);
			}
		}
		else
		{
			// hide fees section
			feesSection.setVisibility(View.GONE);
			
		}

	}

	/**
	 * Shows order messages
	 */
	private void showOrderMessages()
	{

		// messages section
		OrderVerificationMessages messagesSection = (OrderVerificationMessages) findViewById(R.id.trade_orderVerification_section_messages);
		// Old messages are cleared so a refreshed ticket shows only its current messages.
		messagesSection.clearMessages();

		// label "please read"
		TextView readMessages = (TextView) findViewById(R.id.trade_orderVerification_orderMessages_pleaseRead);

		// message IDs
		TextView messageIds = (TextView) findViewById(R.id.trade_orderVerification_orderMessages_messageIds);

		// Later validity changes come back through onValidityChanged, which enables or disables
		// the place-order button.
		messagesSection.setOnMessageCheckedListener(this);

		OrderMessage[] orderMessages = ticket.getOrderMessages();
		if(orderMessages == null)
		{
			messagesSection.setVisibility(View.GONE);

			// hide "please read" label
			readMessages.setVisibility(View.GONE);

			// hide message ids
			messageIds.setVisibility(View.GONE);

			// hide error container and allow placing the order
			setErrorContainerVisible(false);
			placeOrderButton.setEnabled(true);
		}
		else
		{
			// show the section
			messagesSection.setVisibility(View.VISIBLE);

			// show "please read" label
			readMessages.setVisibility(View.VISIBLE);

			// show message ids
			messageIds.setVisibility(View.VISIBLE);

			// build message ids string
			StringBuilder messages = new StringBuilder(getString(R.string.trade_orderVerification_messageIds_label));

			// Messages are numbered from 1. For example, two messages give the label, then the
			// text for (1, first code) and the first ID, then ", ", then the text for (2, second
			// code) and the second ID.
			for (int i = 0; i < orderMessages.length; i++) {

				int orderMessage = i + 1;

				// emit a comma if there is a second or later message
				if (i > 0) {
					messages.append(", ");
				}

				// append message number
				messages.append(getString(R.string.trade_orderVerification_messageIds_text_id, orderMessage, orderMessages[i].getExternalErrorCode()));

				// append message id
				messages.append(orderMessages[i].getIdentifier());
			}

			// set message ids
			messageIds.setText(messages.toString());

			// populate messages layout
			messagesSection.setData(orderMessages);

			// show/hide error container
			setErrorContainerVisible(messagesSection.getIsErrors());

			// disable actions if necessary
			placeOrderButton.setEnabled(messagesSection.canProceed());
		}


	}

	/**
	 * Shows dividend reinvestment
	 */
	private void showDividendReinvestment() 
	{

		View DRISection = this.findViewById(R.id.trade_complex_orderVerification_section_DRI);
		TextView reinvestDividendsValue = (TextView) findViewById(R.id.trade_orderVerification_summary_equityOptions_text_reinvestDividends);

		Leg[] legs = ticket.getLegs();
		Leg firstLeg = legs[0];

		if(firstLeg.canShowDividendReinvestment())
		{
			// show the section
			DRISection.setVisibility(View.VISIBLE);

			boolean reinvestDividends = firstLeg.getReinvestDividends();
			reinvestDividendsValue.setText(reinvestDividends ? getString(R.string.trade_common_reinvestDividends_text_yes) : getString(R.string.trade_common_reinvestDividends_text_no));
		}
		else
		{
			// hide the section
			DRISection.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows disclosure texts
	 */
	private void showDisclosures() {
		Disclosures disclosures = (Disclosures) findViewById(R.id.disclosures);
		disclosures.setIdList(disclosureIds);
	}

	/**
	 * Shows or hides the error container
	 */
	private void setErrorContainerVisible(boolean value) {

		RelativeLayout container = (RelativeLayout)findViewById(R.id.billpay_error_container);
		if (value) {
			container.setVisibility(RelativeLayout.VISIBLE);
		} else {
			container.setVisibility(RelativeLayout.GONE);
		}
	}
	
	final void goBack()
	{
		onBackPressed();
	}
	
	
	@Override
	public boolean handleIntent(Intent intent)
	{
		feedbackManager.setActive(false);
		return true;
	}

	@Override
	public CharSequence getScreenTitle()
	{
		
		return this.getString(R.string.trade_tabHost_tab_trade);
	}

	/**
	 * Shows the progress bar to the user while communicating with the server
	 */
	private void showProgress() {
		progressLayout.setVisibility(View.VISIBLE);
		// bringToFront keeps the progress overlay drawn above the rest of the screen.
		progressLayout.bringToFront();
	}

	/**
	 * Hides the progress bar from the user after service call completes
	 */
	private void hideProgress() {
		progressLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed()
	{
		Intent result = new Intent();
		// Back always reports RESULT_CANCELED with the change-order flag set to true. A "do not
		// place" outcome goes through finishWithoutReply instead.
		result.putExtra(REPLY_CHANGE_ORDER_EXTRA_KEY, true);
		setResult(RESULT_CANCELED, result);
		
		super.onBackPressed();
	}

	final void confirmDoNotPlace()
	{
		showDoNotPlaceDialog();
	}

	private void showDoNotPlaceDialog() 
	{
		doNotPlaceDialog = showOptionsDialog(0, R.string.trade_orderVerification_dialog_doNotPlace_body, R.string.trade_orderVerification_dialog_doNotPlace_btn_confirm, R.string.trade_orderVerification_dialog_doNotPlace_btn_cancel,
				new ComplexTradeOrderVerificationDialogListener(this));
		doNotPlaceDialog.show(getSupportFragmentManager(), null);
	}

	final void finishWithoutReply()
	{
		Intent result = new Intent();
		// This tells the caller the order was not placed, unlike onBackPressed, which asks to
		// change it.
		result.putExtra(REPLY_SUCCESSFUL_EXTRA_KEY, false);
		setResult(RESULT_CANCELED, result);
		this.finish();
	}
	
	@Override
	public void onRefresh() 
	{
		refreshQuotes();
	}

	@Override
	public void onValidityChanged(boolean valid) 
	{
		placeOrderButton.setEnabled(valid);
	}

	final void reloadTicket() 
	{
		showProgress();
		// The result arrives through onOrderConfirmed or onError. onError hides the progress
		// overlay.
		multilegService.confirmOrder(ticket);
	}

	private void refreshQuotes() {
		// Make the request to fetch the quotes
		showProgress();
		multilegService.refreshReviewTicket(ChangeTypeEnum.Quotes, -1, ticket, (Object[]) null);
		showQuotes();
		// Update the "last updated" label
        utilityBar.setLastUpdated(ticket.getUpdateTimestamp());
        hideProgress();
	}

	@Override
	public void onOrderConfirmed(AiottConfirmTicket model) {
		openAcknowledgment(model);
	}

	private void openAcknowledgment(AiottConfirmTicket model) 
	{
		launchAcknowledgment(model);
	}

	private void launchAcknowledgment(AiottConfirmTicket model)
	{
		// set up the bundle relevant for the Acknowledgment Activity
		Bundle extras = new Bundle();
		// Trade mode 2 is passed on as 4, and any other mode as 5.
		int mode = (tradeMode == 2) ? 4 : 5;
		// These literal keys must match what OrderAcknowledgmentActivity reads. The trade mode key
		// is the same string as TRADE_MODE_EXTRA_KEY.
		extras.putInt("INTENTKEY_TRADEMODE", mode);
		extras.putInt("INTENTKEY_TRADETYPE", tradeType); 
		extras.putSerializable("INTENTKEY_ORDERACKNOWLEDGMENT_AIO_MODEL", model);

		// create the intent
		Intent intent = new Intent(this, OrderAcknowledgmentActivity.class);
		intent.putExtras(extras);
		
		// start
		startActivity(intent);
	}
	
	@Override
	public void onStatusChanged(final int statusCode, String status) 
	{
		switch(statusCode)
		{
			// ERROR_DIALOG_ID shows pendingErrorMessage in a dialog. All other status codes are
			// left to the base class.
			case ERROR_DIALOG_ID:
				showMessageDialog(null, pendingErrorMessage, new ComplexTradeOrderVerificationDismissListener(this)).show(getSupportFragmentManager(), null);
				break;
			default:
				super.onStatusChanged(statusCode, status);
				break;
		}
	}

	/**
	 * These are required by MultilegTicketListener and need no handling on this screen.
	 */
	@Override
	public void onTicketValidated(Ticket ticket) {}
	@Override
	public void onTicketReviewed(Ticket ticket) {}
	@Override
	public void onContextLoaded() {}

	@Override
	public void onError(String message) {
		// The progress overlay is hidden first so it doesn't stay over the screen behind the error
		// dialog.
		hideProgress();
		AlertDialog dialog = new AlertDialog.Builder(this)
				.setMessage(message)
				.create();
		
			ViewUtils.setTransparentBackground(dialog);
			dialog.show();
	}

	@Override
	public void onReviewRefreshed(Ticket ticket) {
		// A refreshed review redraws the whole screen and replaces the stored ticket.
		showTicket(ticket);
		
	}
}
