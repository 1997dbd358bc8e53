/*
 * Shows one order's status screen inside a swipe-to-refresh fragment and drives the change,
 * resubmit, cancel and cost-basis actions for that order. A details reply goes through
 * showDetailsForReply into applyOrder, which stores the order in the shared order field and picks
 * one of four layouts: multi-leg, mutual fund swap, entry type 1, or single leg. Each layout fills
 * the summary, fill rows and quote widgets, then asks for quotes through showQuoteDetails, and
 * refreshViews sets the action buttons from the order's flags. Cancelling runs in stages:
 * cancelOrder starts a request chosen by orderEntryType, processMarketQuote routes the first reply
 * by its class, showCancelResults routes the final reply, and onCancelFinished reloads.
 * initOrderInfo must run before any action, since those paths read orderIds[0] and accountId.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenratia.mobile.disclosures.TextFormatter.TextLinkListener;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.dialog.SwipeRefreshFragment;
import com.fenratia.mobile.marketdata.quote.model.Quote2;
import com.fenratia.mobile.marketdata.quote.model.TradeQuoteResponse;
import com.fenratia.mobile.model.NamedFlag;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.trade.order.OrderOption;
import com.fenratia.mobile.trade.action.ActionItemInfo;
import com.fenratia.mobile.trade.costbasis.model.CostBasisLot;
import com.fenratia.mobile.trade.costbasis.model.CostBasisMapper;
import com.fenratia.mobile.trade.costbasis.model.UpdateCostBasisRequest;
import com.fenratia.mobile.trade.costbasis.model.UpdateCostBasisResponse;
import com.fenratia.mobile.trade.order.dto.CancelOrderResponse;
import com.fenratia.mobile.trade.order.dto.ConfirmOrderResponse;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.CancelMFOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.ConfirmMFOrderReply;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MFQuoteReply;
import com.fenratia.mobile.trade.order.model.OrderCancelResult;
import com.fenratia.mobile.trade.order.model.OrderMessagesResponse;
import com.fenratia.mobile.trade.order2.OrderDetail2;
import com.fenratia.mobile.trade.order2.OrderDetailsResponse;
import com.fenratia.mobile.trade.order2.OrderFill;
import com.fenratia.mobile.trade.order2.OrderLeg;
import com.fenratia.mobile.trade.order2.OrderSide;
import com.fenratia.mobile.trade.order2.OrderSummary;
import com.fenratia.mobile.trade.order2.PriceType;
import com.fenratia.mobile.trade.order2.TimeInForce;
import com.fenratia.mobile.trade.model.CostBasis;
import com.fenratia.mobile.widget.CostBasisMethodWidget;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.QuoteDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * TradeOrderStatusDetailsFragment extends SwipeRefreshFragment.
 */
public class TradeOrderStatusDetailsFragment extends SwipeRefreshFragment
implements TextLinkListener {

	public static final String ORDER_STATUS_DETAILS_TAG = "TAG_ORDER_STATUS_DETAILS";
	
    /**
     * Sizes the optionQuotes array, so populateMultilegDetails can handle at most this many legs;
     * optionQuotes[i] is written for each leg index i.
     */
    private static final int MAX_QUOTES = 16; //max multi-leg rows
    
	/** The cancel progress dialog. */
	private ProgressDialog cancelProgressDialog;
	
	/** The update progress dialog. */
	private ProgressDialog updateProgressDialog;
	
	/** The cost basis progress dialog. */
	private ProgressDialog costBasisProgressDialog;
	
    /**
     * Bound in bindViews; onFirstCreate gives it the trade order status disclosure id list from
     * resources.
     */
    private Disclosures disclosures;

	/** The progress bar layout. */
	private View progressBarLayout;
	
	/** The first quote. */
	private QuoteDetails firstQuote;
	
	/** The second quote. */
	private QuoteDetails secondQuote;
	
	/** The option quotes container. */
	private ViewGroup optionQuotesContainer;
	
	/** The option quotes. */
	private QuoteDetails[] optionQuotes;
		
	/** The order number text. */
	private TextView orderNumberText;

	/** The action text. */
	private TextView actionText;

	/** The order type text. */
	private TextView orderTypeText;

	/** The timing text. */
	private TextView timingText;

	/** The timestamp text. */
	private TextView timestampText;

	/** The status text. */
	private TextView statusText;

	/** The order details rows container. */
	private ViewGroup orderDetailsRowsContainer;

	/** The simple row template. */
	private ViewGroup simpleRowTemplate;

	/** The buttons section. */
	private ViewGroup buttonsSection;

	/** The change order button. */
	private Button changeOrderButton;

	/** The change instructions button. */
	private Button changeInstructionsButton;

	/** The resubmit instructions button. */
	private Button resubmitInstructionsButton;

	/** The change or cancel button. */
	private Button changeOrCancelButton;

	/** The cancel order button. */
	private Button cancelOrderButton;

	/** The resubmit order button. */
	private Button resubmitOrderButton;

	/** The cost basis widget. */
	private CostBasisMethodWidget costBasisWidget;

	// workflow objects
	/** The cancel confirm dialog. */
	DialogFragment cancelConfirmDialog;
	
	/** The instructions dialog. */
	DialogFragment instructionsDialog;
	
	/** The cost basis dialog. */
	DialogFragment costBasisDialog;
	
	/** The last quote details. */
	QuoteDetailsHolder lastQuoteDetails;
	
	/** The account id. */
	String accountId;
	
	/** The order id. */
	String[] orderIds;
	
	/** The order. */
	OrderDetail2 order;
	
	/** The security description. */
	String securityDescription;
	
	/** The order entry type. */
	private int orderEntryType;
	
	/** The order title, joined from the order's order types. */
	private String orderTitle;
	
	/** The confirm pending. */
	private boolean confirmPending;
	
	/** The multi leg. */
	private boolean multiLeg;

	
	/**
	 * Runs once when the content is first built. Views must be bound before listeners are
	 * attached, and the initial refresh is skipped when no order has been set yet, because
	 * refreshViews and updateStatusViews read fields of the order.
	 */
	@Override
	protected void onFirstCreate() {
		addContent(R.layout.activity_trade_orderstatus_details_layout);
		// Only the status scroll view is registered as a swipe child, so the pull-to-refresh
		// gesture is tracked on that scrolling content.
		setSwipeableChildren(new int[]{R.id.statusSrollView});

		bindViews(contentLayout);
		bindListeners();
        
        // The disclosure ids come from a resource integer array, so the list of disclosures shown
        // can change without code changes.
        disclosures.setIdList(getResources().getIntArray(R.array.disclosures_ids_trade_order_status));
		
		// Covers the case where setOrder was called before the view existed; without this guard
		// refreshViews would dereference a null order.
		if (order != null) {
			refreshViews();
		}
	}

	/**
	 * Inits the order info.
	 * 
	 * @param accountId the account id
	 * @param orderIds the order ids
	 */
	public void initOrderInfo(final String accountId, final String[] orderIds) {
		// Stores the identifiers only and starts no request. Change, resubmit and every cancel
		// path read orderIds[0], so the array must hold at least one id before those run.
		this.accountId = accountId;
		this.orderIds = orderIds;
	}
	
	/**
	 * Bind views.
	 * 
	 * @param contentView the content view
	 */
	private void bindViews(final View contentView) {
		// A fresh array of MAX_QUOTES slots; populateMultilegDetails fills one slot per leg with
		// views it inflates, and firstQuote is not stored here.
		optionQuotes = new QuoteDetails[MAX_QUOTES];
		firstQuote = (QuoteDetails) contentView.findViewById(R.id.trade_orderStatus_details_symbol_firstQuote);
		secondQuote = (QuoteDetails) contentView.findViewById(R.id.trade_orderStatus_details_symbol_secondQuote);
		optionQuotesContainer = (ViewGroup) contentView.findViewById(R.id.trade_orderStatus_details_symbol_optionQuotes);
		orderNumberText = (TextView) contentView.findViewById(R.id.trade_orderStatus_details_orderDetails_text_orderNumber);
		actionText = (TextView) contentView.findViewById(R.id.trade_orderStatus_details_orderDetails_summary_text_action);
		orderTypeText = (TextView) contentView.findViewById(R.id.trade_orderStatus_details_orderDetails_summary_text_orderType);
		timingText = (TextView) contentView.findViewById(R.id.trade_orderStatus_details_orderDetails_summary_text_timing);
		timestampText = (TextView) contentView.findViewById(R.id.trade_orderStatus_details_orderDetails_summary_text_timestamp);
		statusText = (TextView) contentView.findViewById(R.id.trade_orderStatus_details_orderDetails_text_status);
		orderDetailsRowsContainer = (ViewGroup) contentView.findViewById(R.id.trade_orderStatus_details_orderDetails_section_rows_container);
		simpleRowTemplate = (ViewGroup) contentView.findViewById(R.id.trade_orderStatus_details_section_row_simple);
		buttonsSection = (ViewGroup) contentView.findViewById(R.id.trade_orderStatus_details_section_buttons);
		changeOrderButton = (Button) contentView.findViewById(R.id.trade_orderStatus_details_btn_changeOrder);
		changeInstructionsButton = (Button) contentView.findViewById(R.id.trade_orderStatus_details_btn_instructions_change);
		resubmitInstructionsButton = (Button) contentView.findViewById(R.id.trade_orderStatus_details_btn_instructions_resubmit);
		changeOrCancelButton = (Button) contentView.findViewById(R.id.trade_orderStatus_details_btn_instructions_cahngeOrCancel);
		cancelOrderButton = (Button) contentView.findViewById(R.id.trade_orderStatus_details_btn_cancelOrder);
		resubmitOrderButton = (Button) contentView.findViewById(R.id.trade_orderStatus_details_btn_resubmitOrder);
		costBasisWidget = (CostBasisMethodWidget) contentView.findViewById(R.id.trade_orderStatus_costBasisMethodWidget);
		// The cost basis widget gets its dependencies from the host activity's injector; this has
		// to happen after findViewById returns it and before bindListeners registers listeners on
		// it.
		getHostActivity().getInjector().injectMembers(costBasisWidget);

        disclosures = (Disclosures)contentView.findViewById(R.id.disclosures);
		// Used by showDetailsLoading and hideDetailsLoading as the in-page quote loading
		// indicator, separate from the modal progress dialogs.
		progressBarLayout = contentView.findViewById(R.id.quote_progress_bar_layout);
	}

	/**
	 * Pull-to-refresh reloads the order. Because isRefreshing is true at that moment,
	 * showUpdateDetailsProgress skips its modal dialog and the swipe spinner is the only
	 * indicator.
	 */
	@Override
	public void onRefresh() {
		super.onRefresh();
		loadOrderDetails(false);
	}

	/**
	 * Bind listeners.
	 */
	private void bindListeners() {
	    // Each button gets a listener constructed with this fragment; the listener classes decide
	    // which fragment method each button triggers.
	    changeOrderButton.setOnClickListener(new CancelPreviewClickListener(this));
	    changeInstructionsButton.setOnClickListener(new SubmitClickListener2(this));
	    resubmitInstructionsButton.setOnClickListener(new ConfirmClickListener2(this));
	    changeOrCancelButton.setOnClickListener(new RefreshClickListener(this));
	    cancelOrderButton.setOnClickListener(new ReloadClickListener(this));
	    resubmitOrderButton.setOnClickListener(new ExtraClickListener(this));
	    // The widget reports both an activity launch request and a method selection back through
	    // listeners that hold this fragment.
	    costBasisWidget.setOnLaunchActivityForResultListener(new ActivityResultLauncher(this));
	    costBasisWidget.setOnCostBasisMethodSelectedListener(new CostBasisSelectionListener2(this));
	}
		
	

	/**
	 * On change order.
	 */
	final void onChangeOrder() {
		launchOrderEntryForChange();
	}

	/**
	 * Launch order entry for change.
	 */
	private void launchOrderEntryForChange() {
		// Gathers the prepopulate extras in a separate Bundle and copies them in with putExtras,
		// so the change-specific keys put afterwards sit next to them in the intent.
		final Bundle prepopulateExtras = new Bundle();
		
		final Intent i = new Intent(getActivity(), OrderEntryShellActivity.class);
	    i.putExtra("INTENTKEY_ORDERENTRYTYPE", orderEntryType);
		// The multi-leg key is only added when multiLeg is true; when it is false the intent
		// carries no such key at all.
		if(multiLeg)
		{
			i.putExtra("INTENTKEY_ORDERMULTI", multiLeg);
		}

	    // With isChange true the quantity goes in as the raw getOQty string and the resubmit flag
	    // is stored as false.
	    putPrepopulateExtras(prepopulateExtras, true);
	    i.putExtras(prepopulateExtras);
	    
	    i.putExtra("INTENTKEY_CHANGE_ORDERID", orderIds[0]);
	    // Passes the remaining quantity so the entry screen knows how much of the order is still
	    // open.
	    i.putExtra("INTENTKEY_CHANGE_QUANTITYLEAVES", order.getRemQty());
	    i.putExtra("INTENTKEY_TRADEMODE", 1);

	    // Started through the activity with request code 0, so the result arrives at the host
	    // activity's onActivityResult rather than at this fragment's own callback.
	    getActivity().startActivityForResult(i, 0); 
	}

	/**
	 * Show instructions dialog.
	 * 
	 * @param title the title
	 * @param message the message
	 */
	private void showInstructionsDialog(final int title, final int message) {
		// Builds a two-button dialog whose buttons are the website and call labels; the listener
		// pair holds this fragment and handles both choices.
		final ConfirmDialogListenerPair listener = new ConfirmDialogListenerPair(this);
		final ConfirmDialogFragment dialog = new ConfirmDialogFragment();
		dialog.configure(getHostActivity(), getString(title), getString(message),
				getString(R.string.trade_orderStatus_details_dialog_instructions_btn_website),
				getString(R.string.trade_orderStatus_details_dialog_instructions_btn_call),
				0, listener);
		// The dialog is kept in a field so other code in the fragment can reach the dialog that is
		// currently shown.
		instructionsDialog = dialog;
		instructionsDialog.show(getFragmentManager(), null);
	}

	/**
	 * Show call instructions dialog.
	 * 
	 * @param title the title
	 * @param message the message
	 */
	private void showCallInstructionsDialog(final int title, final int message) {
		final NavigationDismissListener listener = new NavigationDismissListener(this);
		final ConfirmDialogFragment dialog = new ConfirmDialogFragment();
		// Only one button, call; an empty second label leaves the dialog without a second button.
		dialog.configure(getHostActivity(), getString(title), getString(message),
				getString(R.string.trade_orderStatus_details_dialog_instructions_btn_call),
				"", 0, listener);
   		// This builder is configured but show is never called on it; the dialog the user sees is
   		// the ConfirmDialogFragment shown below.
   		new AlertDialog.Builder(getActivity())
			.setIcon(0)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(R.string.trade_orderStatus_details_dialog_instructions_btn_call, new NavigationClickListener(this));
		// Only the ConfirmDialogFragment is stored and shown, with NavigationDismissListener as
		// its listener.
		instructionsDialog = dialog;
		instructionsDialog.show(getFragmentManager(), null);
	}
	
	/**
	 * Show change multileg instructions.
	 */
	final void showChangeMultilegInstructions() {
		// Multi-leg changes get the call-only dialog with the change title and multi-leg body
		// text.
		showCallInstructionsDialog(
				R.string.trade_orderStatus_details_dialog_instructions_title_change,
				R.string.trade_orderStatus_details_dialog_instructions_body_change_multileg);
	}
	
	/**
	 * Show resubmit multileg instructions.
	 */
	final void showResubmitMultilegInstructions() {
		// Same call-only dialog as showChangeMultilegInstructions, with the resubmit title and
		// body text.
		showCallInstructionsDialog(
				R.string.trade_orderStatus_details_dialog_instructions_title_resubmit,
				R.string.trade_orderStatus_details_dialog_instructions_body_resubmit_multileg);
	}

	/**
	 * Show change or cancel instructions.
	 */
	final void showChangeOrCancelInstructions() {
		// Uses the two-button variant, so the user can choose between the website and calling.
		showInstructionsDialog(
				R.string.trade_orderStatus_details_dialog_instructions_title_changeOrCancel,
				R.string.trade_orderStatus_details_dialog_instructions_body_changeOrCancel);
	}

	/**
	 * Show cancel confirm dialog.
	 */
	final void showCancelConfirmDialog() {
		// The host activity builds the confirm or cancel dialog; DismissAndRelaunchListener
		// receives the user's choice, and the dialog is kept so it can be referenced later.
		cancelConfirmDialog = getHostActivity().showOptionsDialog(0,
				R.string.trade_orderStatus_details_dialog_cancel_confirm_body,
				R.string.trade_orderStatus_details_dialog_cancel_confirm_btn_confirm,
				R.string.trade_orderStatus_details_dialog_cancel_confirm_btn_cancel,
				new DismissAndRelaunchListener(this));
		cancelConfirmDialog.show(getFragmentManager(), null);
	}
	
	/**
	 * Open trade tab.
	 */
	final void openTradeTab() {
		// Builds resubmit extras: isChange is false, so the quantity is the plain decimal string
		// and the resubmit flag is true.
		Bundle intentParams = new Bundle();
	    putPrepopulateExtras(intentParams, false);
	    
	    // Rewrites the orderEntryType field itself, not only the value passed on. For example,
	    // type 0 with multiLeg true becomes 1 and stays 1, so later calls such as cancelOrder take
	    // the type 1 branch.
	    if((orderEntryType == 0 && multiLeg) || orderEntryType == 1)
	    {
	    	orderEntryType = 1;
	    }
	    TradeTabActivity.start(getActivity(), orderEntryType, intentParams);
	}

	/**
	 * Show cost basis change dialog.
	 * 
	 * @param costBasis the cost basis
	 * @param lots the lots
	 */
	void updateMFTransactionWithCostBasis(final ActionItemInfo costBasis, final ArrayList<CostBasisLot> lots) {
        // Marked pending before the dialog appears, so isConfirmPending reports true while the
        // user is deciding.
        confirmPending = true;
		// The confirmation text is a format string that gets the chosen method's short name; the
		// listener holds the chosen method and lots for the replace request.
		costBasisDialog = getHostActivity().showOptionsDialog(null,
				String.format(getString(R.string.trade_orderStatus_details_dialog_confirm_costbasis_change), costBasis.getShortName()),
				R.string.trade_orderStatus_details_btn_acceptCostBasisChange,
				R.string.trade_orderStatus_details_btn_cancelCostBasisChange,
				new ReplaceOrderDialogListener(this, costBasis, lots));
		costBasisDialog.show(getFragmentManager(), null);
	}

	/**
	 * Submit cost basis change.
	 * 
	 * @param newMethod the new method
	 * @param lots the lots
	 */
	void replaceOrder(final ActionItemInfo newMethod, final ArrayList<CostBasisLot> lots) {
		// Builds the replace request from the newly chosen method and the order's current method,
		// so both the old and the new cost basis travel in one request.
		final UpdateCostBasisRequest request = new UpdateCostBasisRequest();
		// When specific lots were chosen they are attached to the new method; with null lots the
		// method goes without a lot list.
		final CostBasis cbMethod = CostBasisMapper.toDisplayItem(newMethod, false);
		if (lots != null) {
			cbMethod.setLots(CostBasisMapper.toLotDtos(lots));
		}
		final CostBasis currentMethod = CostBasisMapper.toCostBasisMethod(order.getCbMethod());
		request.setAccountId(accountId);
		request.setCostBasisMethod(cbMethod);
		request.setCurrentCostBasisMethod(currentMethod);
		request.setItemIssueId(order.getItemIssueId());
		// The order id is turned into a string with String.valueOf, so a numeric id from the order
		// becomes its decimal text.
		request.setOrderId(String.valueOf(order.getOrderId()));
		request.setOriginalOrderQuantity(order.getOriginalOrderQuantity());
		// The callback is built with a fresh request id and the request; the instance is not kept
		// in this method.
		new MutualFundOrderCallback2(this, ServiceRequest.newRequestId(), request);
	}

	/**
	 * Put prepopulate extras.
	 * 
	 * @param targetExtras the target extras
	 * @param isChange the is change
	 */
	private void putPrepopulateExtras(final Bundle targetExtras, final boolean isChange) {
		// Copies the field into a local so every read below uses the same order object. The order
		// must not be null here.
		final OrderDetail2 order = this.order;
		
		targetExtras.putString("INTENTKEY_PREPOPULATE_ACCOUNTID", this.accountId);
	    targetExtras.putString("INTENTKEY_PREPOPULATE_SYMBOL", order.getSymbol());
	    // A change sends the original quantity text as given; a resubmit sends the decimal
	    // quantity through toPlainString, which writes it without exponent notation.
	    targetExtras.putString("INTENTKEY_PREPOPULATE_QUANTITY", 
	    		isChange ? order.getOQty() : order.getOQtyAsDecimal().toPlainString());
	    // The action, price type and timing indices are turned into enum values with fromIndex, so
	    // the entry screen gets typed values instead of raw ints.
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_ORDERACTION_COMMON", OrderSide.fromIndex(order.getAction()));
	    // Stored as the opposite of isChange: true for resubmit from openTradeTab, false for
	    // change from launchOrderEntryForChange.
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_ISRESUBMIT", !isChange);
	   	targetExtras.putSerializable("INTENTKEY_PREPOPULATE_ORDERTYPE_COMMON", PriceType.fromIndex(order.getOrderType()));
	   	targetExtras.putSerializable("INTENTKEY_PREPOPULATE_ORDERTIMING_COMMON", TimeInForce.fromIndex(order.getTimeInForce()));
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_LIMIT", order.getLimitPriceAmount());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_STOP", order.getStopPriceAmount());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_OPTIONAL_MINIMUMQUANTITY", order.getMinQtyAmount());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_OPTIONAL_ALLORNONE", order.isAllOrNone());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_OPTIONAL_DONOTREDUCE", order.isDnr());    
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_DIVIDENDREINVEST", order.isDivReinvest());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_CAPITALGAINSREINVEST", order.isCapGainReinvest());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_COST_BASIS_METHOD", order.getCbMethod());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_ITEMISSUEID", order.getItemIssueId());
	    targetExtras.putSerializable("INTENTKEY_PREPOPULATE_PARTIALLY_SETTLED", order.isPartiallySettled());
	    // Computed from the order's events: true only when the events array is non-null and holds
	    // at least one entry.
	    targetExtras.putBoolean("INTENTKEY_PREPOPULATE_HAS_FILLS", hasFills());
	   
	    // Only the first order id is passed, together with the leg count, so the entry screen gets
	    // one id plus how many legs it covers.
	    targetExtras.putString("INTENTKEY_ORDERIDS", orderIds[0]);
	    targetExtras.putInt("INTENTKEY_NUMBEROFLEGSFORORDERID", order.getLegCount());
	}

	/**
	 * Cancel order.
	 */
	final void cancelOrder() {
		// The description is taken from the order before the request starts, replacing the value
		// applyOrder stored in this field.
		securityDescription = order.getDisplayName();
		String targetId = orderIds[0];
		// The cancel request depends on the entry type: 0 makes a quote request, 1 makes a preview
		// or review request by leg count, 2 makes a mutual fund quote request, and 3 or any other
		// value throws a RuntimeException.
		switch (orderEntryType) {
			case 0:
				new QuoteCallback(this, ServiceRequest.newRequestId(), targetId);
				break;

			case 1:
				// Orders with three or more legs use the preview callback; orders with one or two
				// legs use the review callback. The same three-leg threshold is used in
				// showOrderCancelInstructions.
				if(order.getLegCount()>= 3)
				{
					new OrderPreviewCallback(this, ServiceRequest.newRequestId(), targetId);
				}
				else
				{
					new OrderReviewCallback(this, ServiceRequest.newRequestId(), targetId);
				}
				break;

			case 2:
				new MutualFundQuoteCallback2(this, ServiceRequest.newRequestId(), targetId);
				break;

			case 3:
				throw new RuntimeException("don't know how to cancel a fixed income securityType");	    

			default:
				throw new RuntimeException("securityType of an unknown value");
		}
	}
	
	/**
	 * Load order details.
	 * 
	 * @param showCancelConfirm the show cancel confirm
	 */
	public void loadOrderDetails(final boolean showCancelConfirm) {
		// The showCancelConfirm argument is not read here, so every caller triggers the same
		// progress-then-request sequence.
		showUpdateDetailsProgress();
		// The status callback is built with a fresh request id; the reply comes back through
		// showDetailsForReply.
		new TradeStatusCallback(this, ServiceRequest.newRequestId());
	}

	/**
	 * On order details loaded.
	 * 
	 * @param reply the reply
	 * @param error the error
	 */
	void showDetailsForReply(final OrderDetailsResponse reply, final Error error) {
		// Progress is hidden first so the dialog and the swipe spinner clear even when the reply
		// carries an error or no orders.
		hideUpdateDetailsProgress();
		// Views change only when a reply arrived with no error; on failure the screen keeps its
		// last content.
		if (reply != null && error == null) {
			OrderDetail2[] orders = reply.getOrderDetails();
			
			// Only the first order in the reply is applied; any further orders in the array are
			// ignored.
			if (orders != null && orders.length > 0) {
				applyOrder(orders[0]);
			}

			// The last-updated stamp is only set on success, so on failure it keeps showing the
			// previous successful load.
			setLastUpdated3(reply.getUpdateTime());
		}
	}

	/**
	 * Show quote details.
	 * 
	 * @param quoteDetailsHolder the quote details holder
	 */
	private void showQuoteDetails(final QuoteDetailsHolder quoteDetailsHolder) {
		// Shows the in-page loading bar, except during a swipe refresh.
		showDetailsLoading();
		
		// Entry type 2 orders fetch fund prices. When the holder has more than one quote view, a
		// second fund price callback is started for the second view; other types keep the holder
		// in lastQuoteDetails and go through CostBasisCallback.
		if(orderEntryType == 2)
		{
			new FundPriceCallback(this, ServiceRequest.newRequestId(), quoteDetailsHolder);
			if(quoteDetailsHolder.getQuoteDetailsArray() != null && quoteDetailsHolder.getQuoteDetailsArray().length > 1)
			{
				new FundPriceCallbackSecond(this, ServiceRequest.newRequestId(), quoteDetailsHolder);
			}
		}
		else
		{
			// Kept in a field so the holder of views for this quote request can be reached after
			// this method returns.
			lastQuoteDetails = quoteDetailsHolder;
			new CostBasisCallback(this, ServiceRequest.newRequestId(), quoteDetailsHolder);
		}
	}
		
	/**
	 * Show update details progress.
	 */
	private void showUpdateDetailsProgress() {
		// A second dialog is never stacked on an existing one, and none appears during a swipe
		// refresh, where the swipe spinner already shows progress.
		if (updateProgressDialog == null && !isRefreshing()) {
			final ProgressDialog progressDialog = getHostActivity().showProgressDialog(R.string.trade_orderStatus_details_dialog_updateDetails_title,
					(CharSequence) getString(R.string.trade_orderStatus_details_dialog_updateDetails_body));
			// The user can back out with the back key, but a touch outside does not cancel;
			// cancelling runs FinishOnCancelListener.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new FinishOnCancelListener(this));
			progressDialog.show();
			// The field is assigned after show, and hideUpdateDetailsProgress clears it, which is
			// what lets the null check above allow the next dialog.
			updateProgressDialog = progressDialog;
		}
	}

	/**
	 * Hide update details progress.
	 */
	final void hideUpdateDetailsProgress() {
		if (updateProgressDialog != null) {
			updateProgressDialog.dismiss();
			updateProgressDialog = null;
		}
		// Called even when no dialog was shown, because a swipe refresh shows only the spinner and
		// it must stop too.
		stopRefreshing();
	}

	/**
	 * Show cancel progress.
	 */
	final void showCancelProgress() {
		// Only one cancel progress dialog at a time; the field acts as the "already shown" flag
		// until hideCancelProgress clears it.
		if (cancelProgressDialog == null) {
			final ProgressDialog progressDialog = getHostActivity().showProgressDialog(
					R.string.trade_orderStatus_details_dialog_cancel_async_title,
					(CharSequence) getString(R.string.trade_orderStatus_details_dialog_cancel_async_body));
			// Not cancelable, so the user cannot dismiss it while the cancel request is running.
			progressDialog.setCancelable(false);
			progressDialog.show();
			cancelProgressDialog = progressDialog;
		}
	}
	
	/**
	 * Hide cancel progress.
	 */
	final void hideCancelProgress() {
		if (cancelProgressDialog != null) {
			cancelProgressDialog.dismiss();
			cancelProgressDialog = null;
		}
	}
	
	/**
	 * Show details loading.
	 */
	private void showDetailsLoading() {
		// Skipped during a swipe refresh so two loading indicators are not shown at once;
		// hideDetailsLoading hides the bar in either case.
		if(!isRefreshing()){
			progressBarLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Hide details loading.
	 */
	final void hideDetailsLoading() {
		progressBarLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Show cost basis progress.
	 */
	final void showCostBasisProgress() {
		// Same single-instance rule as the other progress dialogs. It is cancelable by back key
		// only, and cancelling runs FinishOnCancelListenerAlt.
		if (costBasisProgressDialog == null) {
			final ProgressDialog progressDialog = getHostActivity().showProgressDialog(
					R.string.trade_orderStatus_details_dialog_update_costbasis_title,
					(CharSequence) getString(R.string.common_pleaseWait));
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new FinishOnCancelListenerAlt(this));
			progressDialog.show();
			costBasisProgressDialog = progressDialog;
		}
	}
	
	/**
	 * Hide cost basis progress.
	 */
	final void hideCostBasisProgress() {
		if (costBasisProgressDialog != null) {
			costBasisProgressDialog.dismiss();
			costBasisProgressDialog = null;
		}
	}

	/**
	 * Check cancel with symbol.
	 * 
	 * @param orderId the order id
	 * @param cancelIds the cancel ids
	 */
	void showAccountOrdersCancelInstructions(final String orderId, final String cancelIds) {
		// Starts a follow-up account orders request with the cancel ids from the first reply and
		// the order id; no dialog is shown by this method itself.
		new AccountOrdersCallback(this, ServiceRequest.newRequestId(), cancelIds, orderId);
	}
	
	/**
	 * Check cancel with symbols.
	 * 
	 * @param orderId the order id
	 * @param id1 the id1
	 * @param id2 the id2
	 */
	void showOrderCancelInstructions(final String orderId, final String id1, final String id2) {
		// Uses the same three-leg split as cancelOrder: three or more legs go through an order
		// detail request, fewer legs through an order cancel request that also carries the second
		// cancel id.
		if(order.getLegCount() >= 3)
		{
			new OrderDetailCallback(this, ServiceRequest.newRequestId(), id1, orderId);
		}
		else
		{
			new OrderCancelCallback(this, ServiceRequest.newRequestId(), id1, orderId, id2);
		}
	}
	
	/**
	 * Check cancel by order id.
	 * 
	 * @param cancelId the cancel id
	 */
	void showMutualFundCancelInstructions(final String cancelId) {
		// Starts a mutual fund status request for the given id; no dialog is shown here.
		new MutualFundStatusCallback(this, ServiceRequest.newRequestId(), cancelId);
	}
	
	/**
	 * Show cancel error.
	 */
	public void showCancelError() {
		// A fixed error dialog; dismissing it goes to RefreshOnDismissListener, which is built
		// with this fragment.
		getHostActivity().showConfirmDialog(
				R.string.trade_orderStatus_details_dialog_cancel_information_mom_title,
				getString(R.string.trade_orderStatus_details_dialog_cancel_information_error_body),
				new RefreshOnDismissListener(this)).show();
	}

	/**
	 * Update status views.
	 * 
	 * @param order the order
	 */
	private void updateStatusViews(final OrderDetail2 order) {
		
		// Timing and timestamp text only change when the order supplies a value; a null leaves the
		// earlier text in place.
		final String timing = order.getTiming();
		if (timing != null) {
			timingText.setText(timing);
		}

		final String timestamp = order.getTimestamp();
		if (timestamp != null) {
			timestampText.setText(timestamp);
		}

		// Status text goes through the shared formatter so its style matches other order status
		// screens.
		TradeTextFormatter.setOrderStatusText(statusText, order.getStatus());

		final boolean changeable = order.isChgInd();
		final boolean cancelable = order.isCxlInd();
		final boolean resubmittable = order.isResubInd();
		final boolean changeInstructionsAvailable = order.isChgInstEligible();
		final boolean resubmitInstructionsAvailable = order.isResubInstEligible();
		final boolean changeOrCancelInstructionsAvailable = order.isChgInstSpecial();

		// When none of the six flags is set the whole button section is hidden. Otherwise each
		// button's visibility follows its own flag, for example a cancelable-only order shows just
		// the cancel button.
		if (!(resubmittable || changeable || cancelable || changeInstructionsAvailable || changeOrCancelInstructionsAvailable || resubmitInstructionsAvailable)) {
			buttonsSection.setVisibility(View.GONE);
		} else {
			buttonsSection.setVisibility(View.VISIBLE);
			changeOrderButton.setVisibility(changeable ? View.VISIBLE : View.GONE);
			cancelOrderButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
			resubmitOrderButton.setVisibility(resubmittable ? View.VISIBLE : View.GONE);
			changeInstructionsButton.setVisibility(changeInstructionsAvailable ? View.VISIBLE : View.GONE);
			resubmitInstructionsButton.setVisibility(resubmitInstructionsAvailable ? View.VISIBLE : View.GONE);
			changeOrCancelButton.setVisibility(changeOrCancelInstructionsAvailable ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Update single quote.
	 */
	private void updateSingleQuote(final OrderDetail2 order) {
		final String symbol = order.getSymbol();
		// The quote eligibility flag does two jobs: it enables the quote widget and decides
		// whether a quote request is made.
		final boolean enabled = order.isQuoteEligible();
		final QuoteDetails quoteDetails = this.firstQuote;
		// The order's entry type is passed as the first argument, so this widget's setup follows
		// the order's entry type.
		quoteDetails.updateTrade(orderEntryType, 6, symbol, order.getDescription(), enabled);
		// An ineligible order gets a disabled widget and no request, so the loading bar is not
		// shown for it.
		if (enabled) {
			showQuoteDetails(new QuoteDetailsHolder(
					new QuoteDetails[]{quoteDetails},
					new String[]{symbol}));
		}
	}
	
	/**
	 * Update single leg details.
	 * 
	 * @param order the order
	 */
	private void updateSingleLegDetails(final OrderDetail2 order) {
		final Resources resources = getResources();

		// The order number string resource is formatted with the order id.
		orderNumberText.setText(getString(
				R.string.trade_orderStatus_details_orderDetails_text_orderNumber,
				order.getOrderId()));
		actionText.setText(TradeTextFormatter.orderStatusActionText(resources, order.getAction()));
		// orderTitle was built by joinLines in applyOrder, so a multi-line order type shows one
		// type per line.
		orderTypeText.setText(orderTitle);
		
		final TextView quantityTextView = (TextView) contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_quantity);

		// Face value orders show their face value; other orders format the first two pair rows, so
		// getPairRows must then hold at least two entries.
		if(order.isFaceValueShown())
		{
			quantityTextView.setText(com.fenratia.mobile.disclosures.TextFormatter.getFormattedHtml(resources,
					R.string.trade_orderStatus_details_orderDetails_summary_text_faceValue, order.getFaceVal()));
		}
		else
		{
			final NamedFlag[] pairRows = order.getPairRows();
			quantityTextView.setText(com.fenratia.mobile.disclosures.TextFormatter.getFormattedHtml(resources,
					R.string.trade_orderStatus_details_orderDetails_summary_text_quantity,
					pairRows[0].name, pairRows[1].name));
		}

		String minQuantity = order.getMinQty();
		final boolean doNotReduce = order.isDnr();
		final boolean allOrNone = order.isAllOrNone();
		final boolean showMinimumQuantity = order.hasMinQty();
		// All-or-none is shown only when the order has the indicator and the flag is set.
		// updateMinimumQuantityViews checks the indicator alone.
		final boolean displayAON = order.isAllOrNoneInd() && allOrNone;

		final TextView minimumQuantityTextView = (TextView) contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_minimumQuantity);
		final View doNotReduceTextView = contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_doNotReduce);
		final View allOrNoneTextView = contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_allOrNone);

		if(showMinimumQuantity)
		{
			minimumQuantityTextView.setVisibility(View.VISIBLE);
			minimumQuantityTextView.setText(com.fenratia.mobile.disclosures.TextFormatter.getFormattedHtml(resources,
					R.string.trade_orderStatus_details_orderDetails_summary_text_minimumQuantity,
					minQuantity));
		}
		else
		{
			minimumQuantityTextView.setVisibility(View.GONE);
		}
		
		doNotReduceTextView.setVisibility(doNotReduce ? View.VISIBLE : View.GONE);
		allOrNoneTextView.setVisibility(displayAON ? View.VISIBLE : View.GONE);

		// Reads the stored order field rather than the parameter, so this relies on applyOrder
		// having set the field first.
		updateReinvestViews();
		
		orderDetailsRowsContainer.setVisibility(View.VISIBLE);
		// The single-leg layout reuses the template row already in the layout instead of inflating
		// a new row.
		simpleRowTemplate.setVisibility(View.VISIBLE);
		ViewGroup singleLegDetails = (ViewGroup) simpleRowTemplate.findViewById(R.id.trade_orderStatus_details_orderDetails_section_details);
		singleLegDetails.setVisibility(View.VISIBLE);
		
		// populateFills hides orderDetailsRowsContainer when the order has no fills, overriding
		// the VISIBLE set a few lines above.
		populateFills(singleLegDetails, order.getEvents());
		
		final ViewGroup rowStatusView = (ViewGroup) contentLayout.findViewById(R.id.trade_orderStatus_details_orderDetails_status_singleLeg);
		// The first quantity row is the status for the single leg, so getQuantityRows must not be
		// empty.
		showQuantityStatus(rowStatusView, order.getQuantityRows()[0]);
	}
	
	/**
	 * Update minimum quantity views.
	 * 
	 * @param order the order
	 */
	private void updateMinimumQuantityViews(final OrderDetail2 order) {
		// Sets the same minimum quantity, do-not-reduce and all-or-none views as
		// updateSingleLegDetails; applyOrder calls it for multi-leg and mutual fund orders, which
		// do not run updateSingleLegDetails.
		final Resources resources = getResources();

		String minQuantity = order.getMinQty();

		final boolean doNotReduce = order.isDnr();
		final boolean showMinimumQuantity = order.hasMinQty();
		// Unlike the single-leg path, all-or-none visibility follows the indicator alone, not the
		// all-or-none flag.
		final boolean displayAON = order.isAllOrNoneInd();

		final TextView minimumQuantityTextView = (TextView) contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_minimumQuantity);
		final View doNotReduceTextView = contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_doNotReduce);
		final View allOrNoneTextView = contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_allOrNone);

		if(showMinimumQuantity)
		{
			minimumQuantityTextView.setVisibility(View.VISIBLE);
			minimumQuantityTextView.setText(com.fenratia.mobile.disclosures.TextFormatter.getFormattedHtml(resources,
					R.string.trade_orderStatus_details_orderDetails_summary_text_minimumQuantity,
					minQuantity));
		}
		else
		{
			minimumQuantityTextView.setVisibility(View.GONE);
		}
		
		doNotReduceTextView.setVisibility(doNotReduce ? View.VISIBLE : View.GONE);
		allOrNoneTextView.setVisibility(displayAON ? View.VISIBLE : View.GONE);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.disclosures.TextFormatter.TextLinkListener#onLink(android.widget.TextView, java.lang.String)
	 */
	@Override
	public void onLink(TextView view, String alias) {
		// Styling of linked text is delegated to the shared formatter with the link alias.
		TradeTextFormatter.setOrderStatusStyled(view, alias);
	}
	
	/**
	 * Shows the quantity status of a row.
	 * 
	 * @param group the row status view, may be null
	 * @param flag the quantity status
	 */
	private void showQuantityStatus(ViewGroup group, NamedFlag flag) {
		// A null group is skipped without error, so callers may pass a row whose layout lacks the
		// status view.
		if (group != null) {
			TextView quantityStatus = (TextView) group.findViewById(R.id.trade_orderStatus_details_orderDetails_status_text_quantityStatus);
			// Passes this fragment as the text link listener, so links in the status text come
			// back through onLink.
			com.fenratia.mobile.disclosures.TextFormatter.setFieldText(group, quantityStatus, flag, this);
		}
	}
	
	/**
	 * Populate multileg.
	 * 
	 * @param order the order
	 * @param orderRows the order rows
	 */
	private void populateMultilegDetails(final OrderDetail2 order, final OrderSummary[] orderRows) {


		final Resources resources = getResources();

		// The quote body is cleared on every call, so a reload replaces the leg quote rows instead
		// of adding to them.
		ViewGroup containerViewGroup = (ViewGroup) contentLayout.findViewById(R.id.trade_orderStatus_details_symbol_optionQuotes_body);		
		containerViewGroup.removeAllViews();

		final NamedFlag[] displaySymbols = order.getDisplaySymbols();
		// The quote view array is sized by display symbols, while the loop below runs over
		// getLegCount. Slot 0 is the primary quote and slot i plus 1 is leg i, so at least
		// getLegCount plus 1 display symbols are needed.
		final int legCount = displaySymbols.length;

		final String primarySymbol = displaySymbols[0].name;
		
		final QuoteDetails[] quoteDetails = new QuoteDetails[legCount];

				
		setQuoteDetails(firstQuote, primarySymbol, order.getDescription(), order.isQuoteEligible());
		quoteDetails[0] = firstQuote;
		optionQuotesContainer.setVisibility(View.VISIBLE);
		// Only orders that report multiple legs get the multi-leg number, strategy title and order
		// type here; the single-leg path in applyOrder already filled these views.
		if(order.hasMultipleLegs())
		{
			orderNumberText.setText(getString(R.string.trade_orderStatus_details_orderDetails_text_orderNumber, order.getOrderIdValue()));
			actionText.setText(getString(R.string.trade_orderStatus_details_orderDetails_mutlileg_text_title, primarySymbol, order.getMLegStrat()));
			orderTypeText.setText(orderTitle);
		}
		
		// The leg rows are rebuilt from scratch each time, so stale rows from an earlier order do
		// not stay.
		orderDetailsRowsContainer.removeAllViews();

		final ViewGroup rowStatusView;
		NamedFlag[] namedFlags = order.getQuantityRows();
		
		//Status
		int status_single_leg_index = 0;
		rowStatusView = (ViewGroup) contentLayout.findViewById(R.id.trade_orderStatus_details_orderDetails_status_singleLeg);
		// Quantity row 0 is the overall status; each leg i uses row i plus 1 further down, so
		// getQuantityRows needs getLegCount plus 1 entries.
		showQuantityStatus(rowStatusView, namedFlags[status_single_leg_index]);
		
		if(order.getLegCount() > 0)
		{
			orderDetailsRowsContainer.setVisibility(View.VISIBLE);
		}
		else
		{
			orderDetailsRowsContainer.setVisibility(View.GONE);
		}
		
		// One details row and one quote row are added per leg. For example, two legs give rows 1
		// and 2 from the quantity rows and quote slots 1 and 2.
		for (int i = 0; i < order.getLegCount(); i++) {	
			
			final ViewGroup rowGroup = (ViewGroup) LayoutInflater.from(orderDetailsRowsContainer.getContext()).inflate(R.layout.widget_trade_orderstatus_details_section_row, null);
			rowGroup.setVisibility(View.VISIBLE);
			
			ViewGroup singleLegDetails = (ViewGroup) rowGroup.findViewById(R.id.trade_orderStatus_details_orderDetails_section_details);
			singleLegDetails.setVisibility(View.VISIBLE);
			
			// Leg headers are shown only for orders that report multiple legs, and orderRows is
			// indexed by the leg number only in that branch.
			if(order.hasMultipleLegs())
			{
				View headerView = singleLegDetails.findViewById(R.id.trade_orderStatus_details_orderDetails_section_row_header);
				headerView.setVisibility(View.VISIBLE);

				bindRowHeader(resources, headerView, orderRows[i].getSymbol(), orderRows[i].getAction(), order.getFaceVal(), order.isFaceValueShown(), orderRows[i].getOQty(), orderRows[i].getQtyUnit());			
			}
			// populateFills may hide orderDetailsRowsContainer for a leg with no fills; the
			// VISIBLE call after addView turns it back on, so the container stays shown while legs
			// exist.
			populateFills(singleLegDetails, order.getLegs()[i].getEvents());
			
			//Set quantity status
			final ViewGroup rowStatusView1 = (ViewGroup) singleLegDetails.findViewById(R.id.trade_orderStatus_details_section_row_status);
			showQuantityStatus(rowStatusView1, namedFlags[i + 1]);
			
			orderDetailsRowsContainer.addView(rowGroup);			
			orderDetailsRowsContainer.setVisibility(View.VISIBLE);
			
			ViewGroup quoteGroup = (ViewGroup) LayoutInflater.from(containerViewGroup.getContext()).inflate(R.layout.widget_trade_orderstatus_details_options_quote, null);
			// Each leg's quote view goes into optionQuotes at the leg index; more than MAX_QUOTES
			// legs would go past the end of that array.
			optionQuotes[i] = (QuoteDetails) quoteGroup.findViewById(R.id.trade_orderstatus_details_symbol_optionquotes_quote);

			// The symbol and enabled flag come from display symbol i plus 1, since display symbol
			// 0 is the primary quote.
			setQuoteDetails(optionQuotes[i],displaySymbols[i+1].name,null,displaySymbols[i+1].enabled);
			quoteDetails[i+1] = optionQuotes[i];
			
			containerViewGroup.addView(quoteGroup);
		}
			
		// The symbol list sent for quotes comes from all display symbols, in the same order as the
		// quote view slots.
		QuoteDetailsHolder quoteDetailsHolder = new QuoteDetailsHolder(quoteDetails, NamedFlag.toNames(displaySymbols));
		showQuoteDetails(quoteDetailsHolder);
	}
	
	/**
	 * The description parameter receives a symbol from both callers and is used as the symbol
	 * text; entry type 1 is fixed for these widgets.
	 */
	private void setQuoteDetails(QuoteDetails quoteDetails, String description, String description2, boolean enabled)
	{
		quoteDetails.updateTrade(1, 6, description, description2, enabled);
		quoteDetails.setSymbol(description, description2);
		// Any visibility other than VISIBLE from the formatter becomes GONE, so a disabled quote
		// takes no space in the layout.
		quoteDetails.setVisibility(com.fenratia.mobile.disclosures.TextFormatter.toVisibility(enabled) == View.VISIBLE ? View.VISIBLE : View.GONE);
	}

	/**
	 * Adds the mutual fund row.
	 * 
	 * @param container the container
	 * @param symbol the symbol
	 * @param action the action
	 * @param quantity the quantity
	 * @param quantityType the quantity type
	 */
	private void addMutualFundRow(final ViewGroup container, final String symbol, final int action, final String faceValue, final boolean isFaceValueShown, final String quantity, final String quantityType, final OrderFill orderFill, final NamedFlag namedFlag) {
		
	    final Resources resources = getResources();
	    // Each mutual fund row is freshly inflated from the shared row layout and uses the mutual
	    // fund header inside it.
	    final ViewGroup rowGroup = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_trade_orderstatus_details_section_row, null);
		rowGroup.setVisibility(View.VISIBLE);

		final ViewGroup singleLegDetails = (ViewGroup) rowGroup.findViewById(R.id.trade_orderStatus_details_orderDetails_section_details);
		singleLegDetails.setVisibility(View.VISIBLE);
		final View headerView = singleLegDetails.findViewById(R.id.trade_orderStatus_details_orderDetails_section_row_header_mutualFund);
		headerView.setVisibility(View.VISIBLE);
		
		bindRowHeader(resources, headerView, symbol, action, faceValue, isFaceValueShown, quantity, quantityType);

		// A null fill leaves the fills area untouched, so populateFills is not run and cannot hide
		// the outer container for that row.
		if (orderFill != null) {
			populateFills(singleLegDetails, new OrderFill[]{orderFill});
		}
		
		final ViewGroup rowStatusView = (ViewGroup) singleLegDetails.findViewById(R.id.trade_orderStatus_details_section_row_status);
		// Status view lookup is tolerant: showQuantityStatus skips the call when the row has no
		// status view.
		showQuantityStatus(rowStatusView, namedFlag);
		
		container.addView(rowGroup);
	}

	/**
	 * Populate mutual fund details.
	 * 
	 * @param order the order
	 * @param mutualFundLeg the mutual fund leg
	 */
	private void populateMutualFundDetails(final OrderDetail2 order, final OrderLeg mutualFundLeg) {
		final String symbol1 = order.getSymbol();
		final String symbol2 = mutualFundLeg.getSymbol();

		// The first quote uses entry type 2 and the order's eligibility; the second quote is
		// passed null for that argument.
		firstQuote.updateTrade(2, 6, symbol1, order.getDescription(), order.isQuoteEligible());

		secondQuote.setVisibility(View.VISIBLE);
		secondQuote.updateTrade(2, 6, symbol2, mutualFundLeg.getDescription(), null);

		// Both quotes are requested together. With two views, showQuoteDetails for entry type 2
		// orders starts a second fund price request for the second view.
		showQuoteDetails(new QuoteDetailsHolder(
				new QuoteDetails[]{firstQuote, secondQuote}, 
				new String[]{symbol1, symbol2}));
		
		orderNumberText.setText(getString(R.string.trade_orderStatus_details_orderDetails_text_orderNumber, order.getOrderId()));
		actionText.setText(getString(R.string.trade_orderStatus_details_orderDetails_summary_text_action_mutualFund));

		// As in the single-leg path, this reads this.order, which applyOrder has already set.
		updateReinvestViews();
		
		orderDetailsRowsContainer.removeAllViews();

		OrderFill[] orderFill = order.getEvents();
		NamedFlag[] namedFlags = order.getQuantityRows();
		final ViewGroup rowStatusView;
		
		rowStatusView = (ViewGroup) contentLayout.findViewById(R.id.trade_orderStatus_details_orderDetails_status_singleLeg);
		// Needs three quantity rows: row 0 for the overall status, rows 1 and 2 for the two fund
		// rows.
		showQuantityStatus(rowStatusView, namedFlags[0]);
		// Fills are matched to rows by position: event 0 goes to the first fund and event 1 to the
		// second. With a single event the second row gets no fill.
		addMutualFundRow(orderDetailsRowsContainer, symbol1, order.getAction(), order.getFaceVal(), order.isFaceValueShown(), order.getOriginalOrderQuantity(), order.getQtyUnit(), orderFill != null ? orderFill.length > 0 ? orderFill[0] : null : null, namedFlags[1]);
		addMutualFundRow(orderDetailsRowsContainer, symbol2, mutualFundLeg.getAct(), mutualFundLeg.getFaceValue(), mutualFundLeg.isFaceValueShown(), mutualFundLeg.getOQty(), mutualFundLeg.getQtyUnit(), orderFill != null ? orderFill.length > 1 ? orderFill[1] : null : null, namedFlags[2]);
	}
	
	/**
	 * Update reinvest views.
	 */
	private void updateReinvestViews() {
		final Resources resources = getResources();
		final TextView dividendsTextView = (TextView) contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_reinvestDividends);
		final TextView capitalGainsTextView = (TextView) contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_reinvestCapitalGains);
		final TextView reinvestDividendsTextView = (TextView) contentLayout.findViewById(
				R.id.trade_orderStatus_details_orderDetails_summary_text_reinvestDividends_yes_no);
		// All values come from the stored order, so this must run after applyOrder has assigned
		// it.
		final boolean reinvestDividends = this.order.isDivReinvest();
		final boolean reinvestCapitalGains = this.order.isCapGainReinvest();
		final boolean visibleCapitalGains = this.order.isCapGainReinvestInd();
		if (this.order.isDivReinvestInd()) {
			dividendsTextView.setVisibility(View.VISIBLE);
			reinvestDividendsTextView.setVisibility(View.VISIBLE);
			final int dividendMessage;
			// When the capital gains line is also shown, the dividend label uses the short text
			// aligned left; otherwise the long text aligned right.
			if (visibleCapitalGains) {
				dividendMessage = R.string.trade_orderStatus_details_orderDetails_summary_text_reinvestDividends_short;
				dividendsTextView.setGravity(Gravity.LEFT);
			} else {
				dividendMessage = R.string.trade_orderStatus_details_orderDetails_summary_text_reinvestDividends;
				dividendsTextView.setGravity(Gravity.RIGHT);
			}
			if (reinvestDividends == true) {
				reinvestDividendsTextView.setText(resources.getString(R.string.trade_orderStatus_details_orderDetails_summary_text_reinvestDividends_yes));
			} else {
				reinvestDividendsTextView.setText(resources.getString(R.string.trade_orderStatus_details_orderDetails_summary_text_reinvestDividends_no));
			}
			dividendsTextView.setText(resources.getString(dividendMessage));
			
		} else {
			dividendsTextView.setVisibility(View.GONE);
			reinvestDividendsTextView.setVisibility(View.GONE);
		}
		// The yes or no view's alignment also follows capital gains visibility: left when that
		// line is shown, right when it is hidden.
		if (visibleCapitalGains) {
			capitalGainsTextView.setVisibility(View.VISIBLE);
			capitalGainsTextView.setText(com.fenratia.mobile.disclosures.TextFormatter.getFormattedHtml(resources, 
					reinvestCapitalGains ? R.string.trade_orderStatus_details_orderDetails_summary_text_reinvestCapitalGains_yes :
						R.string.trade_orderStatus_details_orderDetails_summary_text_reinvestCapitalGains_no
					));
			reinvestDividendsTextView.setGravity(Gravity.LEFT);
		} else {
			capitalGainsTextView.setVisibility(View.GONE);
			reinvestDividendsTextView.setGravity(Gravity.RIGHT);
		}
	}
	
	/**
	 * Bind row header.
	 * 
	 * @param resources the resources
	 * @param orderSummaryRow the order summary row
	 * @param symbol the symbol
	 * @param action the action
	 * @param quantity the quantity
	 * @param quantityUnits the quantity units
	 */
	private void bindRowHeader(final Resources resources, final View orderSummaryRow, final String symbol, final int action, final String facevalue, final boolean faceValueShown, final String quantity, final String quantityUnits) {
		final TextView symbolView = (TextView) orderSummaryRow.findViewById(
				R.id.widget_trade_orderStatus_details_simple_header_text_symbol);
		final TextView actionView = (TextView) orderSummaryRow.findViewById(
				R.id.widget_trade_orderStatus_details_simple_header_text_action);
		final TextView quantityView = (TextView) orderSummaryRow.findViewById(
				R.id.widget_trade_orderStatus_details_simple_header_text_quantity);
		final TextView quantityLabelView = (TextView) orderSummaryRow.findViewById(
				R.id.widget_trade_orderStatus_details_simple_header_label_quantity);
		final TextView orderTypeView = (TextView) orderSummaryRow.findViewById(
				R.id.widget_trade_orderStatus_details_simple_header_text_orderType);
		symbolView.setText(symbol);
		actionView.setText(TradeTextFormatter.orderStatusActionText(resources, action));
		// When face value is shown the quantity view gets the face value and the units label is
		// left as it is; otherwise quantity and units are both set.
		if(!faceValueShown)
		{
			quantityView.setText(quantity);
			quantityLabelView.setText(getString(
					R.string.widget_trade_orderStatus_details_simple_header_label_quantity, 
					quantityUnits));
		}
		else
		{
			quantityView.setText(facevalue);
		}
		// The null check lets header layouts that lack an order type view, such as the mutual fund
		// header, use this same method.
		if (orderTypeView != null) {
			orderTypeView.setText(orderTitle);
		}
	}
	
	/**
	 * Populate fills.
	 * 
	 * @param singleLegDetails the single leg details
	 * @param fills the fills
	 */
	private void populateFills(final ViewGroup singleLegDetails, final OrderFill[] fills) {
		final ViewGroup fillRowsContainer = (ViewGroup) singleLegDetails.findViewById(
				R.id.trade_orderStatus_details_section_row_fills);
		// Old fill rows are removed first so repeated loads do not duplicate them.
		fillRowsContainer.removeAllViews();
		if (fills != null && fills.length > 0) {
			// The visibility of the shared rows container depends on the last call: a row with no
			// fills hides it, and callers that add several rows have to make it visible again.
			orderDetailsRowsContainer.setVisibility(View.VISIBLE);
			fillRowsContainer.setVisibility(View.VISIBLE);
			addFillRows(fillRowsContainer, fills);
		} else {
			orderDetailsRowsContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds the fill rows.
	 * 
	 * @param container the container
	 * @param fills the fills
	 */
	private void addFillRows(final ViewGroup container, final OrderFill[] fills) {
		if (fills != null && fills.length > 0) {
			container.setVisibility(View.VISIBLE);
			// The inflater comes from the host activity, so getActivity must not be null when
			// fills are added.
			final LayoutInflater inflater = getActivity().getLayoutInflater();
			final Resources resources = getResources();
			for (OrderFill fill : fills) {
				addFillRow(inflater, resources, container, fill);
			}
		} else {
			container.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds the fill row.
	 * 
	 * @param inflater the inflater
	 * @param resources the resources
	 * @param container the container
	 * @param fill the fill
	 */
	private static void addFillRow(
			final LayoutInflater inflater, 
			final Resources resources,
			final ViewGroup container, 
			final OrderFill fill) {
		
		// Inflated with attachToRoot false so layout params come from the container, then added
		// once by addView at the end.
		final View fillRow = inflater.inflate(
				R.layout.widget_trade_orderstatus_details_fill_row, container, false);

		final TextView actionView = (TextView) fillRow.findViewById(
				R.id.widget_trade_orderStatus_details_fill_row_text_action);
		final TextView quantityView = (TextView) fillRow.findViewById(
				R.id.widget_trade_orderStatus_details_fill_row_text_quanitity);
		final TextView priceView = (TextView) fillRow.findViewById(
				R.id.widget_trade_orderStatus_details_fill_row_text_execPrice);
		final TextView settleDateView = (TextView) fillRow.findViewById(
				R.id.widget_trade_orderStatus_details_fill_row_text_settleDate);
		final TextView timestampView = (TextView) fillRow.findViewById(
				R.id.widget_trade_orderStatus_details_fill_row_text_timestamp);

		final String actionText = fill.getAction();
		actionView.setText(actionText);

		String timeStamp = fill.getFillTimestamp();
		timestampView.setText(timeStamp != null ? timeStamp : "");

		// Face value takes priority over share quantity; the quantity is used only when the fill
		// has no face value.
		String quantity = fill.getFaceValue();
		if(quantity == null)
		{
			quantity = fill.getQuantity();
			quantityView.setText(quantity);
		}
		else
		{
			quantityView.setText(quantity);
		}

		final String settleDate = fill.getSettleDate();
		// A missing settle date clears the view instead of showing a template with no date.
		settleDateView.setText(settleDate == null ? null : 
				resources.getString(R.string.widget_trade_orderStatus_details_fill_row_text_settleDate, settleDate));

		final String executionPrice = fill.getExecutionPrice();
		// The execution price is hidden for fills whose action reads Canceled or Cancel Pending,
		// case-insensitively, and whenever the price is null.
		if (executionPrice != null && 
				!("Canceled".equalsIgnoreCase(actionText) || "Cancel Pending".equalsIgnoreCase(actionText))) {
			priceView.setText(resources.getString(
					R.string.widget_trade_orderStatus_details_fill_row_text_execPrice, executionPrice));
		} else {
			priceView.setText(null);
		}

		container.addView(fillRow);
	}
	
	/**
	 * Reads the stored order, so it needs applyOrder or setOrder to have run first.
	 */
	private boolean hasFills(){
		return (order.getEvents() != null) && (order.getEvents().length > 0); 
	}

	/**
	 * Join lines.
	 * 
	 * @param lines the lines
	 * @return the string
	 */
	private static String joinLines(final String[] lines) {
		// Joins with newline separators and no trailing newline; for example {"Limit", "Day"}
		// gives "Limit" and "Day" on two lines. Null or empty input returns null.
		String orderTypeText = null;
		if (lines != null && lines.length > 0) {
			final StringBuilder buffer = new StringBuilder();
			buffer.append(lines[0]);
			for (int i = 1, len = lines.length; i < len; i++) {
				buffer.append("\n");
				buffer.append(lines[i]);
			}
			orderTypeText = buffer.toString();
		}
		return orderTypeText;
	}
	
	/**
	 * Apply order.
	 * 
	 * @param source the source
	 */
	private void applyOrder(final OrderDetail2 source) {
		final OrderDetail2 order = source;
		// The field is set before any view work because helpers such as updateReinvestViews,
		// refreshViews and hasFills read this.order rather than a parameter.
		this.order = order;
				
		final View scrollView = contentLayout.findViewById(R.id.scrollContent);
		scrollView.setVisibility(View.VISIBLE);
		final OrderLeg mutualFundLeg = order.getMutualFundLeg();
		// The title is built once per order here and then read by the summary, multi-leg header
		// and row header code.
		orderTitle = joinLines(order.getOrderTypes());
		securityDescription = order.getOriginalOrderQuantity();
		orderEntryType = order.getOrderEntryType();

		// Branches are checked in order: multiple legs first, then mutual fund, then entry type 1,
		// then plain single leg. Mutual fund orders also set multiLeg, which affects change and
		// resubmit intents.
		if (order.hasMultipleLegs()) {
			multiLeg = true;
			populateMultilegDetails(order, order.getLegs());
			updateMinimumQuantityViews(order);
		} else if (order.isMutualFund()) {
			multiLeg = true;
			populateMutualFundDetails(order, mutualFundLeg);
			updateMinimumQuantityViews(order);
		} else if(orderEntryType == 1){
			// Entry type 1 single-leg orders get both the single-leg summary and the leg and quote
			// rows from populateMultilegDetails.
			updateSingleLegDetails(order);
			populateMultilegDetails(order, order.getLegs());
			
		} else {
			updateSingleLegDetails(order);
			updateSingleQuote(order);
		}
		// Buttons and the cost basis widget are refreshed last, after the layout branch has filled
		// the details.
		refreshViews();
	}

	/**
	 * Refresh views.
	 */
	public void refreshViews() {
		// Needs a non-null order, since updateStatusViews reads its fields; onFirstCreate checks
		// for this before calling.
		costBasisWidget.setOrderStatusOrderDetails(this.order);
		costBasisWidget.setAccountID(this.accountId);
		updateStatusViews(this.order);
	}

	/**
	 * Apply quote details reply.
	 * 
	 * @param reply the reply
	 */
	void showActionItems(final OrderReplyWithQuotes reply) {
		final Quote2[] quotes = reply.getQuotes();
		final QuoteDetails[] quoteDetails = reply.getQuoteDetailsArray();
		final Calendar updateTime = reply.getUpdateTimestamp();
		// The quote views array must be at least as long as the quotes array, because each quote i
		// is written to view i.
		for (int i = 0; i < quotes.length; i++) {
			// Security details are cleared on every quote after the first before it is applied, so
			// only the primary quote's widget gets them.
			if (i > 0 && quotes[i].getSecurityDetails() != null) {
				quotes[i].setSecurityDetails(null);
			}
			quoteDetails[i].setQuote(quotes[i], updateTime);
		}
	}
	
	/**
	 * Update quote from reply.
	 * 
	 * @param reply the reply
	 */
	void fundPriceQuoteResult(final MutualFundReplyWithQuotes reply) {
		// The reply carries the single view it belongs to, so this just writes the fund quote into
		// that view.
		reply.getQuoteDetails().setMutualFundQuote(reply);
	}

	/**
	 * Handle reply.
	 * 
	 * @param reply the reply
	 * @return true, if successful
	 */
	boolean processMarketQuote(
			final ServiceResponse reply) {
		// Routes the first cancel reply by its class and returns whether it was handled as a
		// cancelable result. A null reply fails on getClass with a NullPointerException, and an
		// unknown class throws IllegalArgumentException.
		final boolean handled;
		if (reply instanceof CancelOrderResponse) {
			handled = handleOrderCancelReply((CancelOrderResponse) reply);
		} else if (reply instanceof OrderCancelResult) {
			handled = handleFundCancelReply((OrderCancelResult) reply);
		} else if (reply instanceof CancelMFOrderReply) {
			handled = handleMutualFundCancelReply((CancelMFOrderReply) reply);
		} else {
			throw new IllegalArgumentException("unknown reply type: " + reply.getClass());
		}
		return handled;
	}
	
	private CancelMessage buildCancelMessage(List<OrderOption> messages) {
		// Precondition: messages must not be empty, because the first next call throws
		// NoSuchElementException on an empty list.
		final Iterator<OrderOption> iterator = messages.iterator();
		final StringBuilder buffer = new StringBuilder();
		final OrderOption first = iterator.next();
		buffer.append(first.getName());
		boolean cancelable;
		// The result is cancelable when any message has index 0 or 1. For example indices 3 then 1
		// give true, while 3 and 2 give false; messages are joined with a blank line between them.
		if (first.getIndex() == 1 || first.getIndex() == 0) {
			cancelable = true;
		} else {
			cancelable = false;
		}
		while (iterator.hasNext()) {
			final OrderOption nextItem = iterator.next();
			buffer.append("\n\n");
			buffer.append(nextItem.getName());
			final int nextItemIndex = nextItem.getIndex();
			if (nextItemIndex == 1 || nextItemIndex == 0){ 
				cancelable = true;
			}
		}
		return new CancelMessage(buffer.toString(), cancelable);
	}

	private boolean handleOrderCancelReply(final CancelOrderResponse reply) {
		boolean  result = false;
		final List<OrderOption> messages = 
			OrderOption.listFromAnnotations(reply.getMessages());
		final String orderId = orderIds[0];
		final String cancelIds = reply.getCancelOrderId();
		// With no messages the cancel goes on to the account orders request and this returns
		// false. With messages a dialog is shown, and the return value is true only when the
		// messages allow cancelling.
		if (messages == null) {
			showAccountOrdersCancelInstructions(orderId, cancelIds);
		} else {
			final CancelMessage cancelMessage = buildCancelMessage(messages);
			final boolean retryCancel = !cancelMessage.isCancelable();
			getHostActivity().showConfirmDialog(
					R.string.trade_orderStatus_details_dialog_cancel_information_mom_title,
					cancelMessage.getMessage(),
					new ConditionalRetryDismissListener(this, retryCancel, orderId, cancelIds))
					.show();
			// The listener gets the retry flag and ids, so what happens on dismissal depends on
			// whether cancelling was allowed.
			result = !retryCancel;
		}
		return result;
	}
	
	private boolean handleFundCancelReply(final OrderCancelResult reply)
	{
		boolean result = false;
		final List<OrderOption> messages = OrderOption.listFromAnnotations(reply.getMessages());
		final String orderId = orderIds[0];
		final String cancelId = reply.getCancelId();
		final String cancelId2 = reply.getSecondLegCancelId();
		
		// Same shape as handleOrderCancelReply, but the follow-up carries both cancel ids so a
		// second-leg id reaches showOrderCancelInstructions.
		if (messages == null) {
			showOrderCancelInstructions(orderId, cancelId, cancelId2);
		} else {
			final CancelMessage cancelMessage = buildCancelMessage(messages);
			final boolean retryCancel = !cancelMessage.isCancelable();
			getHostActivity().showConfirmDialog(
					R.string.trade_orderStatus_details_dialog_cancel_information_mom_title,
					cancelMessage.getMessage(),
					new ConditionalRetryDismissListenerExt(this, retryCancel, orderId, cancelId, cancelId2))
					.show();
			result = !retryCancel;
		}
		return result;
	}
	
	private boolean handleMutualFundCancelReply(final CancelMFOrderReply reply) {
		// Defaults to true because the swap branch shows a confirm dialog and still counts as
		// handled; only the no-message branch returns false.
		boolean result = true;
		final List<OrderOption> messages = 
			OrderOption.listFromUnits(reply.getMessages());
		final String orderId = orderIds[0];
		// The Boolean is checked for null before unboxing, so a missing swap flag counts as not a
		// swap.
		if (reply.getIsSwapOrder() != null && reply.getIsSwapOrder() == true) {
			showMutualFundCancelConfirm(reply);
		} else if (messages == null) {
			showMutualFundCancelInstructions(orderId);
			result = false;
		} else {
			final CancelMessage cancelMessage = buildCancelMessage(messages);
			final boolean retryCancel = !cancelMessage.isCancelable();
			getHostActivity().showConfirmDialog(
					R.string.trade_orderStatus_details_dialog_cancel_information_mom_title,
					cancelMessage.getMessage(),
					new ConditionalReloadDismissListener(this, retryCancel, orderId))
					.show();
			result = !retryCancel;
		}
		return result;
	}
	
	/**
	 * Handle status reply.
	 * 
	 * @param reply the reply
	 */
	void showCancelResults(
			final ServiceResponse reply) {
		// Routes the final cancel reply by class to the matching info dialog. Unknown classes
		// throw IllegalArgumentException, and a null reply fails on getClass.
		if (reply instanceof ConfirmOrderResponse) {
			showOrderCancelInfo((ConfirmOrderResponse) reply);
		} else if (reply instanceof OrderMessagesResponse) {
			showFundCancelInfo((OrderMessagesResponse) reply);
		} else if (reply instanceof ConfirmMFOrderReply) {
			showMutualFundCancelInfo((ConfirmMFOrderReply) reply);
		} else {
			throw new IllegalArgumentException("unknown reply type: " + reply.getClass());
		}
	}

	private void showCancelInfoDialog(
			final List<OrderOption> messages) {
		final int title;
		final CharSequence message;
		// A message is shown only when the list is non-null and cancelable; a null list or one
		// with no index 0 or 1 entry falls through to the success dialog.
		if (messages != null) {
			final CancelMessage cancelMessage = buildCancelMessage(messages);
			if (cancelMessage.isCancelable()) {
				title = R.string.trade_orderStatus_details_dialog_cancel_information_mom_title;
				message = cancelMessage.getMessage();
			} else {
				title = 0;
				message = null;
			}
		} else {
			title = 0;
			message = null;
		}
		
		final int displayTitle;
		final CharSequence displayMessage;
		// With no message to show, the fixed success title and HTML-formatted success body are
		// used instead.
		if (message == null) {
			displayTitle = R.string.trade_orderStatus_details_dialog_cancel_information_success_title;
			displayMessage = com.fenratia.mobile.disclosures.TextFormatter.getFormattedHtml(getResources(),
					R.string.trade_orderStatus_details_dialog_cancel_information_success_body);
		} else {
			displayTitle = title;
			displayMessage = message;
		}
		// Dismissing the dialog goes to ReloadOnDismissListener, which is built with this
		// fragment.
		getHostActivity()
			.showConfirmDialog(
				displayTitle,
				displayMessage,
				new ReloadOnDismissListener(this))
			.show();
	}
	
	public void onCancelFinished(boolean success)
	{
		// Details reload on every finish, success or not; only success marks the host activity's
		// result as RESULT_OK.
		loadOrderDetails(true);
		if(success)
		{
			getActivity().setResult(Activity.RESULT_OK);
		}
	}

	private void showOrderCancelInfo(final ConfirmOrderResponse reply) {
		showCancelInfoDialog(OrderOption.listFromAnnotations(reply.getMessages()));
	}
	
	private void showFundCancelInfo(final OrderMessagesResponse reply) {
		showCancelInfoDialog(OrderOption.listFromAnnotations(reply.getMessages()));
	}
	
	private void showMutualFundCancelInfo(final ConfirmMFOrderReply reply) {
		// The mutual fund reply's messages are read with listFromUnits, whereas the other two
		// cancel replies use listFromAnnotations.
		showCancelInfoDialog(OrderOption.listFromUnits(reply.getMessages()));
	}
	
	/**
	 * On submit result.
	 * 
	 * @param reply the reply
	 */
	void replaceMFOrder(
			final UpdateCostBasisResponse reply) {
		// A dialog appears only when there is exactly one message; zero or several messages show
		// nothing. The details reload in every case.
		if (reply.messages != null && reply.messages.length == 1) {
			getHostActivity().showMessageDialog(
					null, reply.messages[0].getMessage(), null)
				.show(getFragmentManager(), null);
		}
		loadOrderDetails(false);
	}

	private void showMutualFundCancelConfirm(CancelMFOrderReply reply) {
		final String orderId = reply.getOrderId();
		// Joins the two cancel messages with one space; getCancelMessage must not be null, since
		// the StringBuilder constructor rejects null.
		final StringBuilder buffer = new StringBuilder(reply.getCancelMessage());
		buffer.append(" ");
		buffer.append(reply.getCancelMessage2());
		// The order id from the reply goes to RetryDialogListener, which receives the user's
		// cancel or do-not-cancel choice.
		getHostActivity().showOptionsDialog(
				null, 
				buffer.toString(),
				R.string.trade_orderAcknowledgment_dialog_cancelConfirm_cancel,
				R.string.trade_orderAcknowledgment_dialog_cancelConfirm_doNotCancel,
				new RetryDialogListener(this, orderId))
		.show(getFragmentManager(), null);
	}

	/**
	 * Passes an activity result on to the cost basis widget.
	 * 
	 * @return true, if the widget handled the result
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns whatever the cost basis widget reports, so the caller knows whether the widget
		// handled the result.
		return costBasisWidget.handleActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The Class OrderReplyWithQuotes.
	 */
	static class OrderReplyWithQuotes extends TradeQuoteResponse {
		
		/**
		 * Instantiates a new order reply with quotes.
		 * 
		 * @param baseReply the base reply
		 * @param quoteDetails the quote details
		 */
		public OrderReplyWithQuotes(final TradeQuoteResponse baseReply, final QuoteDetails[] quoteDetails) {
			// Copies the base reply's error into the private constructor so the wrapper carries
			// the same error state.
			this(baseReply.getError(), baseReply, quoteDetails);
		}

		/**
		 * Instantiates a new order reply with quotes.
		 * 
		 * @param error the error
		 * @param baseReply the base reply
		 * @param quoteDetails the quote details
		 */
		private OrderReplyWithQuotes(final Error error, 
				final TradeQuoteResponse baseReply,
				final QuoteDetails[] quoteDetails) {
			// The wrapper carries the base reply's timestamp, quotes and positions plus the quote
			// views, so showActionItems can pair each quote with its view by index.
			super(error,
					baseReply.getUpdateTimestamp(),
					baseReply.getQuotes(),
					baseReply.getCurrentPositions());
			this.quoteDetailsArray = quoteDetails;
		}
		
		private QuoteDetails[] quoteDetailsArray;
		
		/**
		 * Gets the quote details array.
		 * 
		 * @return the quote details array
		 */
		public QuoteDetails[] getQuoteDetailsArray() {
			return quoteDetailsArray;
		}
	}
	
	/**
	 * The Class MutualFundReplyWithQuotes.
	 */
	static class MutualFundReplyWithQuotes extends MFQuoteReply {
		/**
		 * Fixed serial version id for this serializable subclass.
		 */
		private static final long serialVersionUID = -9088433798293680608L;

		/**
		 * Instantiates a new mutual fund reply with quotes.
		 * 
		 * @param baseReply the base reply
		 * @param quoteDetails the quote details
		 */
		public MutualFundReplyWithQuotes(final MFQuoteReply baseReply, final QuoteDetails quoteDetails) {
			// Wraps a fund quote reply together with the single view it belongs to, passing on the
			// base reply's error.
			this(baseReply.getError(), baseReply, quoteDetails);
		}

		/**
		 * Instantiates a new mutual fund reply with quotes.
		 * 
		 * @param error the error
		 * @param baseReply the base reply
		 * @param quoteDetails the quote details
		 */
		private MutualFundReplyWithQuotes(final Error error, 
									final MFQuoteReply baseReply,
									final QuoteDetails quoteDetails) {
			// Every quote field of the base reply is passed to the superclass constructor, so the
			// wrapper can be handed to setMutualFundQuote as the reply itself.
			super(error,
					baseReply.getQuantity(),
					baseReply.getMarketValue(),
					baseReply.getDivReinvestInd(),
					baseReply.getCapitalGains(),
					baseReply.getLoad(),
					baseReply.getDescription(),
					baseReply.getTransactionFeeFundInd(),
					baseReply.getMinInvAmount(),
					baseReply.getQuoteDateTime(),
					baseReply.getNav(),
					baseReply.getPop(),
					baseReply.getChange(),
					baseReply.getChangePct(),
					baseReply.getMessages());
			this.quoteDetails = quoteDetails;
		}
		
		private QuoteDetails quoteDetails;
		
		/**
		 * Gets the quote details.
		 * 
		 * @return the quote details
		 */
		public QuoteDetails getQuoteDetails() {
			return quoteDetails;
		}
	}
	
	/**
	 * The Class QuoteDetailsHolder.
	 */
	static class QuoteDetailsHolder {
		
		/**
		 * Instantiates a new quote details holder.
		 * 
		 * @param quoteDetailsArray the quote details array
		 * @param symbols the symbols
		 */
		public QuoteDetailsHolder(
				final QuoteDetails[] quoteDetailsArray,
				final String[] symbols) {
			
			// Both arrays are stored as given and must line up index by index: quote view i shows
			// symbol i.
			this.quoteDetailsArray = quoteDetailsArray;
			this.symbols = symbols;
		}
		
		/** The symbols. */
		private String[] symbols;
		
		/**
		 * Gets the symbols.
		 * 
		 * @return the symbols
		 */
		public String[] getSymbols() {
			return symbols;
		}
		
		/**
		 * Gets the quote details array.
		 * 
		 * @return the quote details array
		 */
		public QuoteDetails[] getQuoteDetailsArray() {
			return quoteDetailsArray;
		}
		
		/** The quote details array. */
		private QuoteDetails[] quoteDetailsArray;
	}
	
	/**
	 * Sets the confirm pending.
	 * 
	 * @param set the new confirm pending
	 */
	public void setConfirmPending(boolean set)
	{
		// Set to true by updateMFTransactionWithCostBasis before its dialog shows; this setter
		// lets other code change it.
		confirmPending = set;
	}
	
	/**
	 * Checks if is confirm pending.
	 * 
	 * @return true, if is confirm pending
	 */
	public boolean isConfirmPending()
	{
		return confirmPending;
	}
	
	/** The order. */
	public void setOrder(OrderDetail2 order)
	{
		// Stores the order without updating any views; onFirstCreate only refreshes from it if it
		// is set before the view is built.
		this.order = order;
	}
	
	public OrderDetail2 getOrder()
	{
		return this.order;
	}
	
	/**
	 * The Class CancelMessage.
	 */
	private static class CancelMessage 
	{
		private final String message;
		private final boolean cancelable;
		
		/**
		 * Instantiates a new cancel message.
		 * 
		 * @param message the message
		 * @param cancelable the cancelable
		 */
		public CancelMessage(String message, boolean cancelable) {
			// Holds the joined message text and whether any message allowed cancelling, as built
			// by buildCancelMessage.
			super();
			this.message = message;
			this.cancelable = cancelable;
		}

		/**
		 * Gets the message.
		 * 
		 * @return the message
		 */
		public String getMessage() {
			return message;
		}

		/**
		 * Checks if is cancelable.
		 * 
		 * @return true, if is cancelable
		 */
		public boolean isCancelable() {
			return cancelable;
		}
	}
}
