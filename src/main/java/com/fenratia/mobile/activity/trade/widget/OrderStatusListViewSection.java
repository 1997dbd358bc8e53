/*
 * Adapts one summary order and its list of orders into the rows of an order-status list: position
 * 0 is a header built from the summary, and each later position shows one order. getItemViewType
 * picks the row kind from the order's data. getView then either builds a new row object (single,
 * multi-leg option or mutual fund exchange) or rebinds the row stored in a recycled view's tag
 * through setOrder. drawHeader fills the symbol, description, price and extended-hours banner, and
 * records the symbols that onQuoteClick later sends to the quote screen. Each order row forwards
 * its clicks to the activity with that order's id.
 */
package com.fenratia.mobile.activity.trade.widget;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.trade.OrderStatusActivity;
import com.fenratia.mobile.activity.trade.TradeTextFormatter;
import com.fenratia.mobile.common.TextFormatter;
import com.fenratia.mobile.misc.AndroidTextFormatter;
import com.fenratia.mobile.widget.BaseListSection;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.IListViewRow;

import java.math.BigDecimal;
import java.util.List;

import schwab.mobile.account.orderstatusservice.MutualFundExchDetail;
import schwab.mobile.account.orderstatusservice.OptionSecondLeg;
import schwab.mobile.account.orderstatusservice.Order;
import schwab.mobile.account.orderstatusservice.OrderAction;
import schwab.mobile.account.orderstatusservice.OrderStatus;
import schwab.mobile.account.orderstatusservice.SecurityType;
import schwab.mobile.account.orderstatusservice.SummaryOrder;

/**
 * Provides the details related to an order on the order status screen.
 */
public class OrderStatusListViewSection extends BaseListSection {

	/**
	 * Session modes passed in through the constructor. Only MODE_MARKET lets the header show the
	 * last price and the day change. The two other modes each show an extended-hours banner with
	 * their own text.
	 */
	public static final int MODE_MARKET = 0;
	public static final int MODE_PREMARKET = 1;
	public static final int MODE_AFTERHOURS = 2;

	/**
	 * Used both as the Android context for inflating and reading resources, and as the target that
	 * starts the quote screen.
	 */
	private OrderStatusActivity context;
	/**
	 * Source of the header's symbol, description and prices, and of the symbol shown in the first
	 * leg of multi-leg and exchange rows.
	 */
	private SummaryOrder summary;
	/**
	 * One list row per element, placed after the header row, so order i sits at list position i +
	 * 1.
	 */
	private List<Order> orders;

	/**
	 * Symbols handed to the quote screen on a header click. drawHeader rebuilds this array, with
	 * the summary symbol at index 0 and, in exchange mode, the exchange target symbol at index 1.
	 * It stays null until drawHeader runs with a non-null order list.
	 */
	String[] symbols;
	private int mode;
	private String text;

	/**
	 * Instantiates a new order status list view section.
	 * @param context - The context
	 */
	public OrderStatusListViewSection(OrderStatusActivity context, SummaryOrder summary, List<Order> orders, int mode) {
		this.context = context;
		this.summary = summary;
		this.orders = orders;
		this.mode = mode;
	}

	String getText(){
		return this.text;
	}

	public List<Order> getContent(){
		return orders;
	}
	@Override
	public int getCount() {
		// Adds the single header row to the order count, so three orders give a count of 4.
		return orders.size() + getNonDataCount();
	}

	@Override
	public int getNonDataCount() {
		return 1;  //to identify summary row at position 0
	}

	@Override
	public Object getItem(int position) {
		// Maps list positions to data: position 0 returns the summary, and position 2 returns
		// orders.get(1).
		return position == 0 ? summary : orders.get(position - 1);
	}

	@Override
	public int getItemViewType(int position) {

		// Type 1 is the default, for a plain single order.
		int viewType = 1;

		// Codes: 2 is the header, 3 is an order with an option second leg, and 4 is an order with
		// a mutual fund exchange detail. The second leg is tested first, so an order that carries
		// both is shown as type 3.
		if (position== 0 ){
			viewType = 2;
		} else if (orders.get(position-1).getOptionSecondLeg() != null) { 
			viewType = 3;
		} else if (orders.get(position-1).getMutualFundExchDetail() != null) { 
			viewType = 4;
		} 

		return viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);
		// Types 1, 3 and 4 share the fetch of the order and the recycling logic. Only the row
		// class built for a new view differs.
		switch (type) {
		case 1: //Single trade (e.g equity)
		case 3: //Option trade
		case 4: //Mutual Fund Exchange
			// The header takes position 0, so the order index is one less than the position.
			Order order= orders.get(position-1);
			// A new view gets a fresh row object. Each row object's constructor stores itself as
			// the view's tag and binds the order right away.
			if (convertView == null) {
				IOrderRow row = null;
				if (type == 1) {
					row = new SingleRow(context, parent, order,summary);
				} else if (type == 3) {
					row = new MultiLegRow(context, parent, order, summary);
				} else {
					row = new MutualFundExchangeRow(context, parent, order,summary);
				}
				convertView = row.getView();
			} else {
				// This cast assumes convertView was made by an earlier call for the same view
				// type, so that its tag is the matching row object. Rebinding through setOrder
				// reuses the views that row already looked up.
				IOrderRow row = (IOrderRow)convertView.getTag();
				row.setOrder(order, this.summary);
			}
			break;
		case 2: //Summary header
			convertView = drawHeader(position, convertView, parent);
			break;
		}

		return convertView;
		
	}
	
	
	/**
	 * Builds or rebinds the header row from the summary and from a scan of all orders. It also
	 * rebuilds the symbols array that the quote click reads, so it must run before that click can
	 * send the right symbols.
	 */
	public View drawHeader(int position, View convertView, ViewGroup parent){
		
		Resources res = this.context.getResources();
		
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.widget_trade_orderstatus_header, parent, false);
		}

		//Setup quote header
		TextView textSymbol;
		TextView textSecurity;
		TextView textLastPrice;
		TextView textPriceChange;
		TextView textSymbol2;
		TextView textSecurity2;
		View extendedHoursRow;
		TextView extendedHoursRowText;
		// These flags record what the order scan finds. Multi-leg mode replaces the header symbol
		// with the option strategy, and exchange mode shows a second symbol line.
		boolean mutualFundExchangeMode = false;
		boolean multiLegMode = false;
		boolean isQuoteEligable = false;
		SecurityType securityType;

		String symbol2 = null;
		String symbol2Desc = null;

		ClickableSection btnClickable = (ClickableSection)convertView.findViewById(R.id.trade_orderStatus_clickableRow);
		// The listener is attached again on every bind, whether the view is new or recycled. It
		// reads the symbols field when clicked, not the values at bind time.
		btnClickable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onQuoteClick();
			}
		});

		extendedHoursRow = convertView.findViewById(R.id.trade_orderStatus_row_header_extendedHours);
		extendedHoursRowText = (TextView)extendedHoursRow.findViewById(R.id.trade_orderStatus_row_header_extendedHours_text);
		textSymbol = (TextView)convertView.findViewById(R.id.trade_orderStatus_text_symbol);
		textSecurity = (TextView)convertView.findViewById(R.id.trade_orderStatus_text_securityName);
		textLastPrice = (TextView)convertView.findViewById(R.id.trade_orderStatus_text_lastSalePrice);
		textPriceChange = (TextView)convertView.findViewById(R.id.trade_orderStatus_text_priceChange);
		textSymbol2 = (TextView)convertView.findViewById(R.id.trade_orderStatus_text_symbol2);
		textSecurity2 = (TextView)convertView.findViewById(R.id.trade_orderStatus_text_securityName2);

		// When orders is null, the views keep whatever they showed before and only the clickable
		// state is updated below, to false.
		if (orders!=null) {
			String symbol = null;
			String desc = null;
			//Determine if the quote is to be displayed
			for (Order order : orders) {
				Boolean quoteElibleInd = order.getQuoteEligibleInd();
				if (quoteElibleInd != null && quoteElibleInd == true) {
					isQuoteEligable = true;
					break;
				}
			}	
			// Equity is the fallback type when the order list is empty.
			securityType = SecurityType.Equity;
			
			//Check the list of orders to see if one is a MultiLeg or Mutual Fund Exchange
			for (Order order : orders) {
				securityType = order.getSecurityType();
				if (order.getOptionSecondLeg() != null) {
					multiLegMode = true;
					// For multi-leg orders the header shows the underlying symbol with the
					// strategy appended, such as "XYZ - <strategy>". It falls back to the summary
					// symbol when the underlying is null or empty.
					symbol = order.getUnderlyingSymbol();
					if (symbol == null || symbol.length() == 0) {
						symbol = summary.getSymbol();
					}
					symbol += " - " + order.getMultiLegStrategy();
					// This overrides eligibility found in the earlier loop, so a multi-leg header
					// can never open a quote.
					isQuoteEligable = false;
					break;
				} else {
					MutualFundExchDetail exchDetail = order.getMutualFundExchDetail();
					if (exchDetail!= null) {
						mutualFundExchangeMode = true;
						symbol2 = exchDetail.getSymbol();
						// Only the first exchange detail found is kept. The loop stops at the
						// first multi-leg or exchange order, whichever comes first.
						symbol2Desc = " - " + exchDetail.getDesc();
						break;
					} 
				} 
			}

			// Price, change and description start hidden on every bind. A recycled header
			// therefore keeps none of them unless the checks below show them again.
			textLastPrice.setVisibility(View.GONE);
			textPriceChange.setVisibility(View.GONE);
			textSecurity.setVisibility(View.GONE);
			
			if (!multiLegMode) {
				
				symbol = summary.getSymbol();
				
				//no description needed when Option
				if (!securityType.equals(SecurityType.Option)){
					// Options get no description, which leaves desc null and the description view
					// hidden.
					desc = " - " + summary.getShortDesc();
				}
				
				if (securityType.equals(SecurityType.Equity) && mode == MODE_MARKET) {
					BigDecimal priceChange = summary.getPriceChange();
					// The price pair is shown only when both the day change and the last sale
					// price are present.
					if (priceChange!=null && summary.getLastSalePrice()!=null) {
						// Near-zero changes become exactly zero before the sign test. A change of
						// -0.004 is therefore colored neutral instead of negative.
						priceChange = roundToPrecision(priceChange);
						textLastPrice.setText(TextFormatter.formatAsCurrency(summary.getLastSalePrice(), true));
						// The sign picks the color: positive, negative, or neutral for zero.
						if(priceChange.compareTo(BigDecimal.ZERO) > 0) {
							textPriceChange.setTextColor(res.getColor(R.color.common_text_positiveValue));
						} else if(priceChange.compareTo(BigDecimal.ZERO) < 0) {
							textPriceChange.setTextColor(res.getColor(R.color.common_text_negativeValue));			
						} else {
							textPriceChange.setTextColor(res.getColor(R.color.common_text_schwabblack));			
						}
						textPriceChange.setText(TextFormatter.formatDayChangeValue(priceChange));
						textLastPrice.setVisibility(View.VISIBLE);
						textPriceChange.setVisibility(View.VISIBLE);
					} 
				} 
			}
			// Only the two extended-hours modes show the banner. MODE_MARKET and any other value
			// hide it.
			switch (mode) {
			case MODE_PREMARKET:
				extendedHoursRow.setVisibility(View.VISIBLE);
				extendedHoursRowText.setText(R.string.trade_orderStatus_extendedHours_text_preMarket);
				break;
			case MODE_AFTERHOURS:
				extendedHoursRow.setVisibility(View.VISIBLE);
				extendedHoursRowText.setText(R.string.trade_orderStatus_extendedHours_text_afterHours);
				break;
			default:
				extendedHoursRow.setVisibility(View.GONE);
				break;
			}
		
			textSymbol.setText(symbol);

			//Only the first mutual fund exchange found is shown in the header.
			if (mutualFundExchangeMode) {
				textSymbol2.setVisibility(View.VISIBLE);
				textSecurity2.setVisibility(View.VISIBLE);
				textSymbol2.setText(symbol2);
				textSecurity2.setText(symbol2Desc);
				// In exchange mode the quote screen gets two symbols, the summary symbol and the
				// exchange target. Otherwise it gets only the summary symbol.
				symbols = new String[2];
				symbols[1] = symbol2;
			} else {
				textSymbol2.setVisibility(View.GONE);
				textSecurity2.setVisibility(View.GONE);
				symbols = new String[1];
			}
			// Index 0 is always the summary symbol, even in multi-leg mode, where the header text
			// shows the underlying and the strategy instead.
			symbols[0] = summary.getSymbol();
			if (desc!=null) {
				textSecurity.setVisibility(View.VISIBLE);
				textSecurity.setText(desc);
			} else {
				textSecurity.setVisibility(View.GONE);
			}

		}
		
		// This comes after setOnClickListener because attaching an Android click listener makes
		// the view clickable. Setting the flag last keeps ineligible headers unclickable.
		btnClickable.setClickable(isQuoteEligable);
		
		return convertView;
		
	}
	
	/**
	 * Handles clicks to the summary symbol header section.
	 */
	private void onQuoteClick() {

		// Opens the quote screen with the symbols from the last drawHeader call, selecting the
		// first one, which is the summary symbol.
		Intent intent = new Intent(context, QuoteDetailsActivity.class);
		intent.putExtra("INTENTKEY_SYMBOLS", symbols);
		intent.putExtra("INTENTKEY_SELECTED_SYMBOL_INDEX", 0);
		context.startActivity(intent);

	}
	
	/**
	 * Treats a monetary value whose magnitude is below 0.01 as zero.
	 */
	private static BigDecimal roundToPrecision(BigDecimal value) {
		// The threshold is exclusive: 0.01 and -0.01 are kept as they are, while 0.009 becomes
		// zero.
		BigDecimal comparison = new BigDecimal("0.01");
		if (value.abs().compareTo(comparison) == -1) {
			value = BigDecimal.ZERO;
		}
		return value;
		
	}
	
	/**
	 * A common interface lets getView rebind any recycled order row through its tag without
	 * knowing which row class it holds.
	 */
	private interface IOrderRow extends IListViewRow {
		void setOrder(Order order, SummaryOrder summary);
	}

	/** Provides the detail for a row used to display a single order. */
	public static class SingleRow implements IOrderRow, View.OnClickListener {
		
		private OrderStatusActivity activity;
		/**
		 * The same view as rowLayout. It holds the status background color and the tag that
		 * getView reads back.
		 */
		private View viewClickableBackground;
		private View rowLayout;
		private TextView textOrderTiming;
		private TextView textOrderAction;
		private TextView textOrderQuantity;
		private TextView textOrderTypeAt;
		private TextView textOrderType;
		private TextView textOrderType2;
		private TextView textOrderStatus;
		private TextView textOrderStatusDash;
		private TextView textQuantityStatus;
		
		/**
		 * A one-element array holding the bound order's id. It is replaced on each setOrder, so a
		 * recycled row opens the order it now shows.
		 */
		private String[] orderIds;
		
		public SingleRow(OrderStatusActivity activity, ViewGroup parent, Order order, SummaryOrder summary) {

			this.activity = activity;
		
			//Load views
			rowLayout =  LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_trade_orderstatus_row, parent, false);
			viewClickableBackground = this.rowLayout;
			View btnClickable = viewClickableBackground.findViewById(R.id.trade_orderStatus_clickableRow);
			btnClickable.setOnClickListener(this);
			
			textOrderTiming = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderTiming);
			textOrderAction = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderAction);
			textOrderQuantity = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderQuantity);
			textOrderTypeAt = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderTypeAt);
			textOrderType = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderType);
			textOrderType2 = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderType2);
			textOrderStatus = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderStatus);
			textOrderStatusDash = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_orderStatusDash);
			textQuantityStatus = (TextView)viewClickableBackground.findViewById(R.id.trade_orderStatus_text_quantityStatus);

			//Bind order info
			setOrder(order,summary);
			//Tag the row for reuse
			viewClickableBackground.setTag(this);

		}
		
		@Override
		public void setOrder(Order order, SummaryOrder summary) {
			
			// setTextOrderType sets the text first, and setStatusColors then recolors those texts
			// for closed orders, so the coloring must stay last.
			setTextOrderTiming(order);
			setTextOrderStatus(order);
			setOrderAction(order);
			setTextOrderType(order);
			this.orderIds = new String[] {order.getOrderId()};
			setStatusColors(order.getStatus());
			
		}
		
		private void setTextOrderTiming(Order order) {
			
			TextView text = textOrderTiming;
			// Mutual fund orders hide the timing but keep its space, since INVISIBLE does not
			// collapse the view.
			if (order.getSecurityType() == SecurityType.MutualFunds) {
				text.setVisibility(View.INVISIBLE);
			} else {
				text.setVisibility(View.VISIBLE);
				// The SPANNABLE buffer type lets the text be read back as a Spannable, which the
				// bold span below needs.
				text.setText(order.getTimingShortDesc(), TextView.BufferType.SPANNABLE);
				int start = 0;
				// Bolds everything after the first colon, or the whole text if there is none. For
				// "Exp: Day", start is 4, so " Day" is bold and "Exp:" is not.
				if(order.getTimingShortDesc().contains(":")){
					start = order.getTimingShortDesc().indexOf(":")+1;
				}
				Spannable spann = (Spannable) text.getText();
				spann.setSpan(new StyleSpan(Typeface.BOLD),start,order.getTimingShortDesc().length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

		}
		
		private void setOrderAction(Order order) {
			
			Resources res = rowLayout.getResources();
			OrderAction action = order.getAction();
			textOrderAction.setText(TradeTextFormatter.format(res, action));
			
		}
		
		private void setTextOrderType(Order order) {
			
			// The quantity text comes from getOrderQuantity, so a face value, when present, is
			// shown as currency in place of a count.
			textOrderQuantity.setText(getOrderQuantity(order));
			// The first order type goes next to the "@" and an optional second type goes on its
			// own view. Types after the second are not shown.
			if (order.getOrderTypes()!=null && order.getOrderTypes().length>0) {
				textOrderTypeAt.setText(" @ ");
				textOrderType.setText(order.getOrderTypes()[0]);
				if (order.getOrderTypes().length>1) {
					textOrderType2.setText(order.getOrderTypes()[1]);
					textOrderType2.setVisibility(View.VISIBLE);
				} else {
					textOrderType2.setVisibility(View.GONE);
				}
			} else {
				textOrderTypeAt.setText(null);
			}
			
		}

		/**
		 * Shared with MutualFundExchangeRow. A non-null face value wins and is shown as currency.
		 * Otherwise the order quantity is formatted as a quantity.
		 */
		public static String getOrderQuantity(Order order) {

			String text;

			BigDecimal faceVal = order.getOrderFaceVal();
			if (faceVal == null) {
				text = TextFormatter.formatAsQuantity(order.getOrderQuantity());
			} else {
				text = TextFormatter.formatAsCurrency(order.getOrderFaceVal());
			}

			return text;

		}

		/**
		 * Same rule as the Order overload, applied to the exchange target leg.
		 */
		public static String getOrderQuantity(MutualFundExchDetail detail) {

			String text;

			BigDecimal faceVal = detail.getOrderFaceVal();
			if (faceVal == null) {
				text = TextFormatter.formatAsQuantity(detail.getOrderQuantity());
			} else {
				text = TextFormatter.formatAsCurrency(detail.getOrderFaceVal());
			}

			return text;

		}

		public void setTextOrderStatus (Order order) {
			OrderStatus status;
			// With a null order or a null status nothing is changed, so a recycled row keeps its
			// earlier status text.
			if (order != null && (status = order.getStatus()) != null) {
				TradeTextFormatter.formatOrderStatusTextView(textOrderStatus, status);
				String quantityStatus = order.getQuantityStatus();
				// The dash and the quantity status are shown or hidden together, so the dash never
				// appears alone.
				if (quantityStatus != null) {
					textOrderStatusDash.setVisibility(View.VISIBLE);
					textQuantityStatus.setVisibility(View.VISIBLE);
					textOrderStatusDash.setText(" - ");
					TradeTextFormatter.formatQuantityStatusTextView(textQuantityStatus, quantityStatus);
				} else {
					textOrderStatusDash.setVisibility(View.GONE);
					textQuantityStatus.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * Closed orders get the closed background and the closed text color on the row's texts.
		 * Every other status, null included, gets the open background.
		 */
		private void setStatusColors(OrderStatus orderStatus) {
			
			int background;
			
			if (OrderStatus.Closed.equals(orderStatus)) {
				background = R.color.trade_orderStatus_background_closed;
				int textColor = R.color.trade_orderStatus_text_closed;
				
				AndroidTextFormatter.colorText(this.textOrderTiming, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderAction, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderQuantity, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderTypeAt, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderType, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderType2, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderStatus, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderStatusDash, -1, -1, textColor);
			} else {
				background = R.color.trade_orderStatus_background_open;
			}
			this.viewClickableBackground.setBackgroundResource(background);
		}
		
		@Override
		public View getView() {
			return this.rowLayout;
		}
		@Override
		public void onClick(View v) {
			// Sends this row's current order id to the activity to show the order's details.
			activity.displayOrderDetails(orderIds);
		}
	}
	
	/**
	 * Shows a mutual fund exchange as two legs. The first leg is the order itself, using the
	 * summary symbol, and the second leg is the order's exchange detail. Both legs share one
	 * status line and one optional overall quantity status.
	 */
	private static class MutualFundExchangeRow implements IOrderRow, View.OnClickListener {

		private OrderStatusActivity activity;
		private View viewBackground;
		private View rowLayout;
		private TextView textSymbolFirst;
		private TextView textOrderActionFirst; 
		private TextView textQuantityFirst;
		private TextView textQuantityStatusFirst;
		private TextView textOrderTypeFirst;
		private TextView textOrderTypeAtFirst;
		private TextView textSymbolSecond;
		private TextView textOrderActionSecond;
		private TextView textQuantitySecond;
		private TextView textQuantityStatusSecond;
		private TextView textOrderTypeSecond;
		private TextView textOrderTypeAtSecond;
		private TextView textOrderStatus;
		private TextView textOverallQuantityStatus;
		
		private String[] orderIds;
		
		public MutualFundExchangeRow(OrderStatusActivity activity,  ViewGroup parent, Order order, SummaryOrder summary) {

			this.activity = activity;
		
			//Load views
			this.rowLayout =  LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_trade_orderstatus_row_mutualfundexchange, parent, false);
			// Tagged with itself so that getView can rebind the row when the view is recycled.
			this.rowLayout.setTag(this);
			viewBackground = this.rowLayout;
			View btnClickable = viewBackground.findViewById(R.id.trade_orderStatus_clickableRow);
			btnClickable.setOnClickListener(this);
			
			//First leg views
			ViewGroup viewSellContainer = (ViewGroup)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_sell);
			this.textSymbolFirst = (TextView)viewSellContainer.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_order_text_symbol);
			this.textOrderActionFirst = (TextView)viewSellContainer.findViewById(R.id.trade_orderStatus_text_orderAction);
			this.textQuantityFirst = (TextView)viewSellContainer.findViewById(R.id.trade_orderStatus_text_orderQuantity);
			this.textQuantityStatusFirst = (TextView)viewSellContainer.findViewById(R.id.trade_orderStatus_text_quantityStatus);
			this.textOrderTypeFirst = (TextView)viewSellContainer.findViewById(R.id.trade_orderStatus_text_orderType);
			this.textOrderTypeAtFirst = (TextView)viewSellContainer.findViewById(R.id.trade_orderStatus_text_orderTypeAt);
			
			//Second Leg views
			ViewGroup viewSecondLegContainer = (ViewGroup)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_buy);
			this.textSymbolSecond = (TextView)viewSecondLegContainer.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_order_text_symbol);
			this.textOrderActionSecond = (TextView)viewSecondLegContainer.findViewById(R.id.trade_orderStatus_text_orderAction);
			this.textQuantitySecond = (TextView)viewSecondLegContainer.findViewById(R.id.trade_orderStatus_text_orderQuantity);
			this.textQuantityStatusSecond = (TextView)viewSecondLegContainer.findViewById(R.id.trade_orderStatus_text_quantityStatus);
			this.textOrderTypeSecond = (TextView)viewSecondLegContainer.findViewById(R.id.trade_orderStatus_text_orderType);
			this.textOrderTypeAtSecond = (TextView)viewSecondLegContainer.findViewById(R.id.trade_orderStatus_text_orderTypeAt);
			
			//Order Status views
			this.textOrderStatus = (TextView)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_text_orderStatus);
			this.textOverallQuantityStatus = (TextView)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_text_quantityStatus); 
			
			//Bind order info
			setOrder(order,summary);
			
		}
		
		@Override
		public View getView() {
			return this.rowLayout;
		}
		
		@Override
		public void setOrder(Order order, SummaryOrder summary) {
			
			Resources res = rowLayout.getResources();
			
			// A non-null detail is expected here, since getView builds this row only for orders
			// whose exchange detail is not null.
			MutualFundExchDetail detail = order.getMutualFundExchDetail();
			this.orderIds = new String[] {order.getOrderId()};
			
			//Update first leg
			this.textSymbolFirst.setText(summary.getSymbol());
			this.textOrderActionFirst.setText(TradeTextFormatter.format(res, order.getAction()));
			setTextOrderType(this.textQuantityFirst, this.textOrderTypeFirst, this.textOrderTypeAtFirst, order);
			
			//Update second leg
			String symbol = detail.getSymbol();
			OrderAction oa = detail.getAction();
			this.textSymbolSecond.setText(symbol);
			this.textOrderActionSecond.setText(TradeTextFormatter.format(res,oa));
			setTextOrderType(this.textQuantitySecond, this.textOrderTypeSecond, this.textOrderTypeAtSecond, detail);
			
			//Set quantity status label, and an order summary quantity status
			String quantityStatusLegOne = order.getQuantityStatus();
			// A first-leg status of Canceled, Cancel Pending or Expired, in any letter case,
			// replaces both leg labels with one overall label. That label is built from a string
			// resource with the status as its argument. Any other status leaves each leg to show
			// its own label, or none if its status is null.
			if (quantityStatusLegOne != null && ("Canceled".equalsIgnoreCase(quantityStatusLegOne) || "Cancel Pending".equalsIgnoreCase(quantityStatusLegOne) || "Expired".equalsIgnoreCase(quantityStatusLegOne))) {
				this.textOverallQuantityStatus.setVisibility(View.VISIBLE);
				this.textQuantityStatusFirst.setVisibility(View.GONE);
				this.textQuantityStatusSecond.setVisibility(View.GONE);
				String quantityStatus = res.getString(R.string.widget_trade_orderStatus_row_mutualFundExchange_text_quantityStatus, quantityStatusLegOne);
				this.textOverallQuantityStatus.setText(quantityStatus);
			} else {
				this.textOverallQuantityStatus.setVisibility(View.GONE);
				if (quantityStatusLegOne != null) {
					this.textQuantityStatusFirst.setVisibility(View.VISIBLE);
					TradeTextFormatter.formatQuantityStatusTextView(this.textQuantityStatusFirst, quantityStatusLegOne);
				} else {
					this.textQuantityStatusFirst.setVisibility(View.GONE);
				}
				String quantityStatusLegTwo = detail.getQuantityStatus();
				if (quantityStatusLegTwo != null) {
					this.textQuantityStatusSecond.setVisibility(View.VISIBLE);
					TradeTextFormatter.formatQuantityStatusTextView(this.textQuantityStatusSecond, quantityStatusLegTwo);
				} else {
					this.textQuantityStatusSecond.setVisibility(View.GONE);
				}
			}
			
			//Update status and viewBackground
			OrderStatus orderStatus = order.getStatus();
			TradeTextFormatter.formatOrderStatusTextView(this.textOrderStatus, orderStatus);
			// Colors are applied after all texts are set, so that closed styling covers the final
			// text.
			setStatusColors(orderStatus);
			
			
		}
		
		/**
		 * Unlike SingleRow, both order types go into one view, joined by a line break, for example
		 * "Limit\nDay". Types after the second are dropped.
		 */
		private static void setTextOrderType(TextView textOrderQuantity, TextView textOrderType, TextView textOrderTypeAt, Order order) {
			
			textOrderQuantity.setText(SingleRow.getOrderQuantity(order));
			if (order.getOrderTypes()!= null && order.getOrderTypes().length>0) {
				textOrderTypeAt.setText(" @ ");
				StringBuilder text = new StringBuilder(order.getOrderTypes()[0]);
				if (order.getOrderTypes().length>1) {
					text.append('\n').append(order.getOrderTypes()[1]);
				}
				textOrderType.setText(text);
			} else {
				textOrderTypeAt.setText(null);
			}
			
		}
		
		/**
		 * The same layout rule as the Order overload, using the exchange detail's quantity, or its
		 * face value, and its order types.
		 */
		private static void setTextOrderType(TextView textOrderFaceValue, TextView textOrderType, TextView textOrderTypeAt, MutualFundExchDetail detail) {
		
			textOrderFaceValue.setText(SingleRow.getOrderQuantity(detail));
			if (detail.getOrderTypes()!= null && detail.getOrderTypes().length>0) {
				textOrderTypeAt.setText(" @ ");
				StringBuilder text = new StringBuilder(detail.getOrderTypes()[0]);
				if (detail.getOrderTypes().length>1) {
					text.append('\n').append(detail.getOrderTypes()[1]);
				}
				textOrderType.setText(text);
			} else {
				textOrderTypeAt.setText(null);
			}
		}
		
		/**
		 * Closed exchanges get the closed background and this layout's closed text color on both
		 * legs and the status lines. Other statuses get the open background.
		 */
		private void setStatusColors(OrderStatus orderStatus) {
			int background;
			
			if (OrderStatus.Closed.equals(orderStatus)) {
				int textColor = R.color.widget_trade_orderStatus_row_mutualFundExchange_text_closed;
				background = R.color.trade_orderStatus_background_closed;
				
				AndroidTextFormatter.colorText(this.textOrderStatus, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOverallQuantityStatus, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textSymbolFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderActionFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textQuantityFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderTypeFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderTypeAtFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textSymbolSecond, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderActionSecond, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textQuantitySecond, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderTypeSecond, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderTypeAtSecond, -1, -1, textColor);
			} else {
				background = R.color.trade_orderStatus_background_open;
			}
			this.viewBackground.setBackgroundResource(background);
		}
		
		@Override
		public void onClick(View v) {
			// Opens details for the order id captured in the last setOrder.
			this.activity.displayOrderDetails(this.orderIds);
		}
		
	}
	
	/**
	 * Shows an option order with a second leg as two legs. The first leg comes from the order,
	 * with the summary symbol, and the second from the option second leg. These are followed by
	 * one order type, the status, a bolded timing line and an optional overall quantity status.
	 */
	private static class MultiLegRow implements IOrderRow, View.OnClickListener {
		
		private OrderStatusActivity activity;
		private View viewBackground;
		private View rowLayout;
		private TextView textSymbolFirst;
		private TextView textOrderActionFirst; 
		private TextView textQuantityFirst;
		private TextView textQuantityStatusFirst;
		private TextView textSymbolSecond;
		private TextView textOrderActionSecond;
		private TextView textQuantitySecond;
		private TextView textQuantityStatusSecond;
		private TextView textOrderType;
		private TextView textOrderStatus;
		private TextView textTiming;
		private TextView textOverallQuantityStatus;
		
		private String[] orderIds;
		
		public MultiLegRow(OrderStatusActivity activity,  ViewGroup parent, Order order, SummaryOrder summary) {
			
			this.activity = activity;
		
			//Load views
			this.rowLayout =  LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_trade_orderstatus_row_multileg, parent, false);
			this.rowLayout.setTag(this);
			viewBackground = this.rowLayout;
			View btnClickable = viewBackground.findViewById(R.id.trade_orderStatus_clickableRow);
			btnClickable.setOnClickListener(this);
			
			//First leg views
			ViewGroup viewFirstLegContainer = (ViewGroup)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_firstLeg);
			this.textSymbolFirst = (TextView)viewFirstLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_symbol);
			this.textOrderActionFirst = (TextView)viewFirstLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_orderAction);
			this.textQuantityFirst = (TextView)viewFirstLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_quantity);
			this.textQuantityStatusFirst = (TextView)viewFirstLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_quantityStatus);
			
			//Second Leg views
			ViewGroup viewSecondLegContainer = (ViewGroup)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_secondLeg);
			this.textSymbolSecond = (TextView)viewSecondLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_symbol);
			this.textOrderActionSecond = (TextView)viewSecondLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_orderAction);
			this.textQuantitySecond = (TextView)viewSecondLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_quantity);
			this.textQuantityStatusSecond = (TextView)viewSecondLegContainer.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_quantityStatus);
			
			//Order Status views
			this.textOrderType = (TextView)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_orderType);
			this.textOrderStatus = (TextView)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_orderStatus);
			this.textTiming = (TextView)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_timing);
			this.textOverallQuantityStatus = (TextView)viewBackground.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_quantityStatus);
			
			//Bind order info
			setOrder(order,summary);
			
		}
		
		@Override
		public View getView() {
			return this.rowLayout;
		}
		
		@Override
		public void setOrder(Order order, SummaryOrder summary){
			
			Resources res = rowLayout.getResources();
			
			// A non-null second leg is expected here, since getView builds this row only for
			// orders whose option second leg is not null.
			OptionSecondLeg secondLeg = order.getOptionSecondLeg();
			this.orderIds = new String[] {order.getOrderId()};
			
			//Update first leg
			this.textSymbolFirst.setText(summary.getSymbol());
			this.textOrderActionFirst.setText(TradeTextFormatter.format(res, order.getAction()));
			// Quantities are always formatted as counts here. Unlike the single and exchange rows,
			// face values are not checked.
			this.textQuantityFirst.setText(TextFormatter.formatAsQuantity(order.getOrderQuantity()));
			
			
			//Update second leg
			this.textSymbolSecond.setText(secondLeg.getSymbol());
			this.textOrderActionSecond.setText(TradeTextFormatter.format(res,secondLeg.getAction()));
			this.textQuantitySecond.setText(TextFormatter.formatAsQuantity(secondLeg.getOrderQuantity()));
		
			//Set quantity status label, and an order summary quantity status
			String quantityStatusLegOne = order.getQuantityStatus();
			// The same rule as the exchange row: a Canceled, Cancel Pending or Expired first leg
			// collapses both leg labels into one overall label, built from this layout's string
			// resource.
			if (quantityStatusLegOne != null && ("Canceled".equalsIgnoreCase(quantityStatusLegOne) || "Cancel Pending".equalsIgnoreCase(quantityStatusLegOne) || "Expired".equalsIgnoreCase(quantityStatusLegOne))) {
				this.textOverallQuantityStatus.setVisibility(View.VISIBLE);
				this.textQuantityStatusFirst.setVisibility(View.GONE);
				this.textQuantityStatusSecond.setVisibility(View.GONE);
				String quantityStatus = res.getString(R.string.widget_trade_orderStatus_row_multiLeg_text_quantityStatus, quantityStatusLegOne);
				this.textOverallQuantityStatus.setText(quantityStatus);
			} else {
				this.textOverallQuantityStatus.setVisibility(View.GONE);
				if (quantityStatusLegOne != null) {
					this.textQuantityStatusFirst.setVisibility(View.VISIBLE);
					TradeTextFormatter.formatQuantityStatusTextView(this.textQuantityStatusFirst, quantityStatusLegOne);
				} else {
					this.textQuantityStatusFirst.setVisibility(View.GONE);
				}
				String quantityStatusLegTwo = secondLeg.getQuantityStatus();
				if (quantityStatusLegTwo != null) {
					this.textQuantityStatusSecond.setVisibility(View.VISIBLE);
					TradeTextFormatter.formatQuantityStatusTextView(this.textQuantityStatusSecond, quantityStatusLegTwo);
				} else {
					this.textQuantityStatusSecond.setVisibility(View.GONE);
				}
			}
			
			
			// Only the first order type is shown for multi-leg orders.
			this.textOrderType.setText(order.getOrderTypes()[0]);
			
			OrderStatus orderStatus = order.getStatus();
			TradeTextFormatter.formatOrderStatusTextView(this.textOrderStatus, orderStatus);
			
			String timing = order.getTimingShortDesc();
			this.textTiming.setText(timing, TextView.BufferType.SPANNABLE);
			int start = 0;
			// The same bolding rule as SingleRow, from after the first colon to the end. Here it
			// applies whatever the security type is.
			if(timing.contains(":")){
				start = timing.indexOf(":")+1;
			}
			Spannable spann = (Spannable) this.textTiming.getText();
			spann.setSpan(new StyleSpan(Typeface.BOLD),start,timing.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			//Update status and viewBackground
			setStatusColors(orderStatus);
		}
		
		private void setStatusColors(OrderStatus orderStatus) {
			
			int background;
			
			// Closed orders get the closed background and this layout's closed text color on the
			// leg, type, status and timing texts. Any other status gets the open background.
			if (OrderStatus.Closed.equals(orderStatus)) {
				int textColor = R.color.widget_trade_orderStatus_row_multiLeg_text_closed;
				background = R.color.trade_orderStatus_background_closed;
				
				AndroidTextFormatter.colorText(this.textOrderStatus, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textTiming, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOverallQuantityStatus, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderType, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textSymbolFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderActionFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textQuantityFirst, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textSymbolSecond, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textOrderActionSecond, -1, -1, textColor);
				AndroidTextFormatter.colorText(this.textQuantitySecond, -1, -1, textColor);
			} else {
				background = R.color.trade_orderStatus_background_open;
			}
			this.viewBackground.setBackgroundResource(background);
		}

		@Override
		public void onClick(View v) {
			// Opens details for the order id captured in the last setOrder.
			this.activity.displayOrderDetails(this.orderIds);
		}
	}
	
}
