/*
 * Shows the acknowledgment step after an order is placed, built from either a TradeOrderInfo
 * acknowledgment (with an optional swap acknowledgment and combined messages) or an
 * AiottConfirmTicket. onCreate runs validateTradeType before any content is filled in, so a trade
 * type outside 0 to 2 throws and no content is built. populateMessages fills the order id, the
 * message rows and the prospectus section from whichever source is present, giving
 * orderAcknowledgment priority over the ticket. tradeType also picks the disclosure set and the
 * trade tab reopened by placeAnotherOrder. The three buttons get listener objects that hold this
 * activity, and openProspectus, openOrderStatus and placeAnotherOrder are protected methods those
 * listeners can call.
 */
package com.fenratia.mobile.activity.trade;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.navigation.NavigationHelper;
import com.fenratia.mobile.activity.trade.summary.TradeOrderInfo;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.trade.multileg.domain.AiottConfirmTicket;
import com.fenratia.mobile.trade.multileg.domain.OrderMessage;
import com.fenratia.mobile.trade.order.OrderOption;
import com.fenratia.mobile.widget.Disclosures;
import com.fenratia.mobile.widget.SectionLayout;
import com.fenratia.mobile.widget.StepIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderAcknowledgmentActivity extends BaseActivity {

	// Intent keys,
	// required fields have an @FieldLabel(label=<EXTRA_STATIC_STRING>,required=true) proceeding them
	public static final String EXTRA_TRADE_MODE = "INTENTKEY_TRADEMODE";
	public static final String EXTRA_TRADE_TYPE = "INTENTKEY_TRADETYPE";
	public static final String EXTRA_ORDER_ACKNOWLEDGMENT = "INTENTKEY_ORDERACKNOWLEDGMENT";
	public static final String EXTRA_ORDER_ACKNOWLEDGMENT_SWAP = "INTENTKEY_ORDERACKNOWLEDGMENT_SWAP";
	public static final String EXTRA_ORDER_ACKNOWLEDGMENT_COMBINED_MESSAGES = "INTENTKEY_ORDERACKNOWLEDGMENT_COMBINEDMESSAGES";
	public static final String EXTRA_ORDER_ACKNOWLEDGMENT_SYMBOL_SWAP = "INTENTKEY_ORDERACKNOWLEDGMENT_SYMBOL_SWAP";
	public static final String EXTRA_ORDER_ACKNOWLEDGMENT_SYMBOL_BUY = "INTENTKEY_ORDERACKNOWLEDGMENT_SYMBOL_BUY";
	public static final String EXTRA_ORDER_ACKNOWLEDGMENT_AIO_MODEL = "INTENTKEY_ORDERACKNOWLEDGMENT_AIO_MODEL";

	/**
	 * A mode of 5 switches the header and text to the order-changed wording; any other value, 4
	 * included, gets the order-received wording.
	 */
	public static final int TRADE_MODE_DEFAULT = 4;
	public static final int TRADE_MODE_CHANGE = 5;

    private TextView headerText;
    private TextView orderIdText;
    private TextView prospectusButton;
    private Button orderStatusButton;
    private Button placeAnotherOrderButton;
    private StepIndicator stepIndicator;

    @FieldLabel(label=EXTRA_ORDER_ACKNOWLEDGMENT, required=true)
    private TradeOrderInfo orderAcknowledgment;
    @FieldLabel(label=EXTRA_ORDER_ACKNOWLEDGMENT_SWAP, required=true)
    private TradeOrderInfo swapAcknowledgment;
    @FieldLabel(label=EXTRA_ORDER_ACKNOWLEDGMENT_COMBINED_MESSAGES, required=true)
    private ArrayList<OrderOption> combinedMessages;
    @FieldLabel(label=EXTRA_ORDER_ACKNOWLEDGMENT_AIO_MODEL, required=true)
    private AiottConfirmTicket aioTicket;
    @FieldLabel(label=EXTRA_TRADE_TYPE)
    private int tradeType;
    @FieldLabel(label=EXTRA_TRADE_MODE, required=true)
    private int tradeMode = TRADE_MODE_DEFAULT;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set before super.onCreate so the base class already sees it while it creates the
		// activity.
		finishOnResult = true;
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_trade_orderacknowledgment_layout );

		findViews();
		validateTradeType();
		onStatusChanged( 3 );
		setupHeader();
		setupButtons();
		populateMessages();
		addDisclosures();
		onDialogResult( R.string.trade_tabHost_tab_trade );
	}

    private void findViews() {
        this.headerText = (TextView) findViewById(R.id.trade_orderAcknowledgment_text);
        this.orderIdText = (TextView) findViewById(R.id.trade_orderAcknowledgment_text_orderId);
        this.prospectusButton = (TextView) findViewById(R.id.trade_orderAcknowledgment_prospectus_btn);
        this.orderStatusButton = (Button) findViewById(R.id.trade_orderAcknowledgment_btn_orderStatus);
        this.placeAnotherOrderButton = (Button) findViewById(R.id.trade_orderAcknowledgment_btn_placeAnotherOrder);
        this.stepIndicator = (StepIndicator) findViewById(R.id.trade_order_step_indicator);
    }

	/**
	 * Verify that the tradeType is set to a known type
	 * (0 equity, 1 options, 2 mutual fund)
	 */
	protected void validateTradeType() {
		// Accepts 0 for equity, 1 for options and 2 for mutual fund; anything else throws, which
		// stops onCreate before the content is built.
		switch (tradeType) {
		case 0:
		case 1:
		case 2:
			break;
		default:
			throw new IllegalArgumentException("Trade type not set in intent to a known type.");
		}
	}

    /**
     * Set up the step header and message text for the acknowledgment step
     */
    private void setupHeader() {
        CharSequence message;
        CharSequence header;

        // TRADE_MODE_DEFAULT and default share a branch, so an unexpected mode still produces a
        // valid header.
        switch (tradeMode) {
            case TRADE_MODE_CHANGE:
                header = getText(R.string.trade_order_step_header_acknowledgment_change);
                message = getText(R.string.trade_orderAcknowledgment_text_orderChanged);
                break;
            case TRADE_MODE_DEFAULT:
            default:
                header = getText(R.string.trade_order_step_header_acknowledgment);
                message = getText(R.string.trade_orderAcknowledgment_text_orderReceived);
                break;
        }

        stepIndicator.setHeaderText(header);
        // The step index 3 matches the value passed to onStatusChanged in onCreate.
        stepIndicator.setActiveStep(3);
        headerText.setText(message);
    }

	protected void setupButtons() {
		r.a(prospectusButton, new AcknowledgmentFirstButtonListener(this));
		r.a(orderStatusButton, new AcknowledgmentSecondButtonListener(this));
		r.a(placeAnotherOrderButton, new AcknowledgmentThirdButtonListener(this));
	}

	protected void populateMessages() {
		ViewGroup sectionMessages = (ViewGroup) findViewById(R.id.trade_orderAcknowledgment_section_messages);

		LayoutInflater layoutInflater = getLayoutInflater();
		TextView orderIdLabel = (TextView) findViewById(R.id.trade_orderAcknowledgment_label_orderId);
		String prospectusHtml = null;

		if (orderAcknowledgment != null) {
			// The main order id is shown first and replaced below only if a swap order has a
			// different id.
			orderIdText.setText(orderAcknowledgment.getName());
			if (swapAcknowledgment != null) {
				String mainOrderId = orderAcknowledgment.getName();
				String swapOrderId = swapAcknowledgment.getName();
				// When both acknowledgments carry the same id, the single-id label and text stay
				// as they are.
				if (!swapOrderId.equals(mainOrderId)) {
					orderIdLabel.setText(R.string.trade_orderAcknowledgment_label_orderIds);
					orderIdText.setText(getString(R.string.trade_orderAcknowledgment_text_orderIds, mainOrderId, swapOrderId));
				}
			}

			// Combined messages, when present, replace the main acknowledgment's lots as the
			// message source.
			List<OrderOption> options = combinedMessages==null?orderAcknowledgment.getLots():combinedMessages;
			if (options != null && options.size() > 0) {
				// Sorting works in place on the given list using OrderOption's natural ordering,
				// so the source list is reordered too.
				Collections.sort(options);
				sectionMessages.setVisibility(View.VISIBLE);
				for (OrderOption option : options) {
					View messageView = layoutInflater.inflate(R.layout.widget_trade_orderacknowledgment_message, sectionMessages, false);
					TextView textView = (TextView) messageView.findViewById(R.id.widget_trade_orderAcknowledgment_message_text);
					textView.setText(option.getName());
					sectionMessages.addView(messageView);
				}
			}

			// get pdf link/text
			prospectusHtml = swapAcknowledgment==null?orderAcknowledgment.getDetail():swapAcknowledgment.getDetail();
		}
		else if (aioTicket != null) {
			// get the order messages
			OrderMessage[] messages = aioTicket.getOrderMessages();

			// get pdf link/text
			prospectusHtml = aioTicket.getEProspectusLink();

			// check for order numbers
			if (aioTicket.getOrderIds() != null) {
				String[] orderIds = aioTicket.getOrderIds();
				// Only the first of the ticket's order ids is shown.
				orderIdText.setText(orderIds[0]);
			}

			if (messages != null && messages.length > 0) {
				sectionMessages.setVisibility(View.VISIBLE);
				for (OrderMessage message : messages) {
					View messageView = layoutInflater.inflate(R.layout.widget_trade_orderacknowledgment_message, sectionMessages, false);
					TextView textView = (TextView) messageView.findViewById(R.id.widget_trade_orderAcknowledgment_message_text);
					textView.setText(message.getMessage());
					sectionMessages.addView(messageView);
				}
			}
		}

		// show the prospectus section if a prospectus exists
		if (prospectusHtml != null) {
			findViewById(R.id.trade_orderAcknowledgment_section_prospectus).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Populate and attach disclosures according to trade type
	 */
	private void addDisclosures() {
		int[] trade_acknowledgement;
		// Picks the disclosure id array by trade type, in the same order as validateTradeType; the
		// Disclosures widget is then appended to the content section.
		switch( tradeType ) {
			case 0:
				trade_acknowledgement = getResources().getIntArray(R.array.disclosures_ids_trade_acknowledgement_equity);
				break;
			case 1:
				trade_acknowledgement = getResources().getIntArray(R.array.disclosures_ids_trade_acknowledgement_options);
				break;
			case 2:
				trade_acknowledgement = getResources().getIntArray(R.array.disclosures_ids_trade_acknowledgement_mf);
				break;
			default:
				trade_acknowledgement = null;
				break;
		}
		SectionLayout contentLayout = (SectionLayout) findViewById( R.id.content );
		contentLayout.addView( new Disclosures( this, trade_acknowledgement, null, 3 ) );
	}

	/**
	 * Open Prospectus Attachment
	 */
	protected void openProspectus() {
		// Checks the swap acknowledgment first, then the ticket, then the main acknowledgment.
		// When both the main acknowledgment and the ticket are present without a swap, this opens
		// the ticket's link, while populateMessages used the main acknowledgment's detail.
		if (swapAcknowledgment != null) {
			NavigationHelper.confirmOpenUrl(this, swapAcknowledgment.getDetail());
		} else if (aioTicket!=null) {
			NavigationHelper.confirmOpenUrl(this, this.aioTicket.getEProspectusLink());
		} else {
			NavigationHelper.confirmOpenUrl(this, orderAcknowledgment.getDetail());
		}
	}

	/**
	 * Open Order Status page
	 */
	protected void openOrderStatus() {
		// The event is tracked and marked as tracked before navigating, the same as in
		// placeAnotherOrder.
		feedbackManager.trackEvent("Trade");
		feedbackManager.setTracked(true);

		Intent orderStatusIntent = new Intent(this, OrderStatusActivity.class);
		Bundle extras = new Bundle();

		// pass initial order number to order status
		if (orderAcknowledgment != null) {
			// One order id is passed under INTENTKEY_ORDERIDS, taken from the main acknowledgment
			// or else from the ticket's first id. With neither, the bundle is empty.
			extras.putString("INTENTKEY_ORDERIDS", orderAcknowledgment.getName());
		} else if (aioTicket != null && aioTicket.getOrderIds() != null) {
			extras.putString("INTENTKEY_ORDERIDS", aioTicket.getOrderIds()[0]);
		}

		orderStatusIntent.putExtras(extras);
		startActivity(orderStatusIntent);
	}

	/**
	 * Open Place Another Order page
	 */
	protected void placeAnotherOrder() {
		feedbackManager.trackEvent("Trade");
		feedbackManager.setTracked(true);

		// Reopens the trade tabs on the same trade type that this order used.
		TradeTabActivity.start(this,tradeType);
	}

	//----------------------------------------------------------------------------------------------------------
	//
	// Overriden Methods
	//
	//----------------------------------------------------------------------------------------------------------

	@Override
	public boolean handleIntent(Intent intent) {
		// Every intent handled here records a Trade event and is reported as handled.
		feedbackManager.trackEvent("Trade");
		return true;
	}

	@Override
	public CharSequence getScreenTitle() {
		return getString(R.string.trade_tabHost_tab_trade);
	}
}
