/*
 * Feeds an Android list with one security's orders. Adapter position 0 is a header built from the
 * order summary's security header, and each later position maps to the order at index position
 * minus one. getItemViewType sorts each order into one of three kinds: a single order, a mutual
 * fund exchange, or a multi-leg order whose type number encodes its leg count. getView uses that
 * number to build the matching row class, or to rebind the row object stored in a recycled view's
 * tag. Each row class inflates its own layout, holds its text views, and sends a click to the
 * fragment's openOrderDetails with the order id. getHeaderView stores the header symbols that
 * openQuoteDetails later reads, so the header must be built before a symbol click opens quotes.
 */
package com.fenratia.mobile.activity.trade.widget;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.marketData.QuoteDetailsActivity;
import com.fenratia.mobile.activity.trade.OrderStatusFragment;
import com.fenratia.mobile.activity.trade.TradeTextFormatter;
import com.fenratia.mobile.model.NamedFlag;
import com.fenratia.mobile.trade.order2.OrderDetail;
import com.fenratia.mobile.trade.order2.OrderLeg;
import com.fenratia.mobile.trade.order2.OrderSummary;
import com.fenratia.mobile.trade.order2.OrderSummary2;
import com.fenratia.mobile.trade.order2.SecurityHeader;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.disclosures.TextFormatter.TextLinkListener;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.ContentViewProvider;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.List;

public class OrderStatusAdapter extends OffsetPositionMapper {

   /**
    * Orders shown after the header; the order at index i appears at adapter position i + 1.
    */
   private List<OrderDetail> orders;
   /**
    * Order whose row gets the highlighted background and whose index is recorded in
    * selectedPosition.
    */
   private long selectedOrderId;
   /**
    * Session code passed to the header checks; 1 selects the pre-market label and any other value
    * the after-hours label.
    */
   private int extendedHoursSession;
   private OrderStatusFragment activity;
   /**
    * Index into orders, not an adapter position, of the selected order. It is set only when
    * getView draws that order's row and is never reset, so it stays 0 until then.
    */
   private int selectedPosition;
   private String title;
   /**
    * Summary shown in the header and passed to every row's bind; getItem returns it for position
    * 0.
    */
   private OrderSummary2 order;
   /**
    * Filled from the security header in getHeaderView and read by openQuoteDetails, which uses the
    * first entry. It stays null until a header with a non-null SecurityHeader is built.
    */
   String[] symbols;

   public OrderStatusAdapter(OrderStatusFragment actvy, OrderSummary2 order, List<OrderDetail> orders, int extendedHoursSession, long selectedOrderId) {
        super();
        activity = actvy;
        this.order = order;
        this.orders = orders;
        this.extendedHoursSession = extendedHoursSession;
        this.selectedOrderId = selectedOrderId;
    }

    String getTitle() {
        return title;
    }

    public List<OrderDetail> getOrders() {
        return orders;
    }
   @Override
   public int getCount() {
      // The extra position is the header, e.g. three orders give 3 + 1 = 4 positions.
      return orders.size() + getViewTypeCount(); // include header
   }
   @Override
   public int getViewTypeCount() {
      return 1; // header
   }
   @Override
   public Object getItem(int pos) {
      // Position 0 yields the summary rather than an OrderDetail, so callers must check which they
      // got; other positions shift down by one, e.g. position 2 returns orders.get(1).
      return pos == 0 ? order : orders.get(pos - 1);
   }
   @Override
   public int getItemViewType(int pos) {
      if (pos == 0) {
         return 2; // header
      }
      final int orderPos = pos - 1;
      // -1 marks a position past the last order; getView calls this on position + 1 to detect the
      // last row.
      if (orderPos >= orders.size()) {
         return -1; // nothing
      }
      final OrderDetail order = orders.get(orderPos);

      if (order.hasMultipleLegs()) {
          final int legCount = order.getLegCount();
          // Leg counts outside 2 to 16 all share type 19, which getView still builds as a
          // MultiLegRow.
          if (legCount < 2 || legCount > 16) {
              return 19;
          }
          // Maps 2 legs to 4 up through 16 legs to 18, e.g. 3 legs gives (3 + 4) - 2 = 5. Distinct
          // types keep leg counts apart, which matters because MultiLegRow.bind throws when a
          // reused row's leg count differs.
          return (legCount + 4) - 2;
      }
      // Checked after the multi-leg test, so an order that is both is shown as multi-leg.
      if (order.hasMutExDet()) {
         return 3;		// mutual fund exchange
      }
      return 1;				// normal order
   }
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      final int itemType = getItemViewType(position);
      switch (itemType) {
      case 2: // header
         view = getHeaderView(position, convertView, parent);
         break;
      // Every non-header type takes this branch, including 3 and -1, and it reads
      // orders.get(position - 1).
      default:
         OrderRow row;
         final int orderPos = position - 1;
         final OrderDetail orderDetails = orders.get(orderPos);
         // Records the selected order's index in orders, not its adapter position, as a side
         // effect of drawing its row.
         if (orderDetails.getOrderId() == getSelectedOrderId()) {
             selectedPosition = orderPos;
         }
         // Without a recycled view a new row is built by type: 1 gives a single-order row, 4 to 19
         // a multi-leg row, and any other value a mutual fund exchange row.
         if (convertView == null) {
            if (itemType == 1) {
               row = new SingleOrderRow(activity, parent, orderDetails, order);
            } else if (itemType >= 4 && itemType <= 19) {
               row = new MultiLegRow(activity, parent, orderDetails, order);
            } else {
               row = new MutualFundExchangeRow(activity, parent, orderDetails, order);
            }
            view = row.getContentView();
         } else {
            // A recycled view carries its row object in its tag, set by each row constructor; bind
            // repopulates it with this order.
            row = (OrderRow) convertView.getTag();
            row.bind(orderDetails, order);
         }
         // set background of selected orders row
         if (orderDetails.getOrderId() == selectedOrderId) {
         // For a single-order row this is the same view that applyClosedStyle colored, so the
         // color set here replaces the closed-style background. The other row types color a
         // separate background view.
         row.getContentView()
            .findViewById(R.id.trade_orderStatus_clickableRow)
            .setBackgroundColor(
               view.getResources().getColor(
                  R.color.common_header_lightGrey));
         } else {
         row.getContentView()
            .findViewById(R.id.trade_orderStatus_clickableRow)
            .setBackgroundColor(
               view.getResources().getColor(
                  R.color.common_white));
         }

       // Left and right margins are zeroed and the top margin kept. The last order's card gets no
       // bottom margin; every other card gets the orderCardViewAdjustment bottom margin.
       View cardView = row.getContentView().findViewById(R.id.rowCardView);
       if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
           // Position + 1 is past the last order exactly when this is the final row. Example: with
           // 3 orders, position 3 checks position 4, which returns -1.
           if (getItemViewType(position + 1) == -1) {
               ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
               params.setMargins(0, params.topMargin, 0, 0);
               // The parameters were changed in place, so requestLayout is needed for the new
               // margins to take effect.
               cardView.requestLayout();
           } else {
               ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
               params.setMargins(0, params.topMargin, 0, cardView.getContext().getResources().getDimensionPixelSize(R.dimen.orderCardViewAdjustment));
               cardView.requestLayout();
           }
        }

        break;
      }
      return view;
   }
   public View getHeaderView(int position, View convertView, ViewGroup parent) {
      // A header is inflated only when no view is recycled.
      if (convertView == null) {
		convertView = LayoutInflater.from(activity.getActivity()).inflate(
                R.layout.widget_trade_orderstatus_header, parent, false);
      }

      ClickableSection clickableSection = (ClickableSection) convertView.findViewById(R.id.trade_orderStatus_clickableRow);
    r.a(clickableSection, new SymbolClickListener(this));
      TextView symbolTextView = (TextView) convertView.findViewById(R.id.trade_orderStatus_text_symbol);
      TextView symbolTextView2 = (TextView) convertView.findViewById(R.id.trade_orderStatus_text_symbol2);
      TextView secDesc2TextView = (TextView) convertView.findViewById(R.id.trade_orderStatus_text_securityName2);
      View headerExtrHoursLayout = convertView.findViewById(R.id.trade_orderStatus_row_header_extendedHours);
      TextView headerExtrHoursTextView = (TextView) headerExtrHoursLayout.findViewById(R.id.trade_orderStatus_row_header_extendedHours_text);
      TextView secNameTextField = (TextView) convertView.findViewById(R.id.trade_orderStatus_text_securityName);
      TextView priceTextView = (TextView) convertView.findViewById(R.id.trade_orderStatus_text_lastSalePrice);
      TextView priceChangeTextView = (TextView) convertView.findViewById(R.id.trade_orderStatus_text_priceChange);
      final SecurityHeader sh = order.getHeader();
      // With no SecurityHeader nothing below touches the view, so a new header stays as inflated
      // and a recycled one keeps its old contents.
      if (sh != null) {
          symbols = sh.getSymbols();
          // Price, change and name start hidden and are shown only by the checks below, so a
          // recycled header drops the values from its last use.
          priceTextView.setVisibility(View.GONE);
          priceChangeTextView.setVisibility(View.GONE);
          secNameTextField.setVisibility(View.GONE);

          if (sh.isPriceChangeVisible(extendedHoursSession)) {
              // The change text is colored by the sign indicator of the summary's price change.
              priceChangeTextView.setTextColor(TextFormatter.getColorForSign(activity.getActivity().getResources(), order.getPriceChangeInd()));
              priceChangeTextView.setText(sh.getPriceChange());
              priceChangeTextView.setVisibility(View.VISIBLE);
          }

          // The last sale shows only when two things hold: the header is neutral for the first
          // order's code in this session, and a last sale exists.
          if (sh.isNeutral(OrderSummary2.getFirstOrderCode(orders), extendedHoursSession)) {
              if (order.getLastSale() != null) {
                  priceTextView.setText(order.getLastSale());
                  priceTextView.setVisibility(View.VISIBLE);
              }
          }

          // The label text follows the session code, but the label row appears only when
          // isDualCode is true for that session.
          headerExtrHoursTextView.setText(extendedHoursSession == 1 ? R.string.trade_orderStatus_extendedHours_text_preMarket : R.string.trade_orderStatus_extendedHours_text_afterHours);
          headerExtrHoursLayout.setVisibility(TextFormatter.toVisibility(SecurityHeader.isDualCode(extendedHoursSession)));
          symbolTextView.setText(sh.getHeaderSymbol());
          // The second symbol and its description are shown or hidden together, and their text is
          // set only when shown.
          boolean showSecondSymbol = sh.isShowSecondSymbol();
          symbolTextView2.setVisibility(TextFormatter.toVisibility(showSecondSymbol));
          secDesc2TextView.setVisibility(TextFormatter.toVisibility(showSecondSymbol));
          if (showSecondSymbol) {
              symbolTextView2.setText(sh.getSecondSymbol());
              secDesc2TextView.setText(sh.getSecondDescription());
          }

          // This visibility overrides the GONE set above; the description text is replaced only
          // when it is non-null.
          secNameTextField.setVisibility(TextFormatter.toVisibility(sh.isShowTextSecurity()));
          if (sh.getDisplayDescription() != null) {
              secNameTextField.setText(sh.getDisplayDescription());
          }

          // The header reacts to clicks only for quote-eligible securities; the caret is switched
          // off in every case.
          clickableSection.setClickable(sh.isQuoteEligible());
          clickableSection.setCaretModeEnabled(false);
      }

      return convertView;
   }

    /**
     * Opens the quote details screen for the first header symbol. symbols must already be set by
     * getHeaderView and hold at least one entry.
     */
    final void openQuoteDetails() {
        final Intent intent = new Intent(activity.getActivity(), QuoteDetailsActivity.class);
        intent.putExtra("INTENTKEY_SYMBOL", symbols[0]);
        activity.getActivity().startActivity(intent);
    }

    private long getSelectedOrderId() {
        return selectedOrderId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

  /**
   * Row holder kept in a view's tag; bind repopulates the same inflated views for another order so
   * getView can reuse them.
   */
  private interface OrderRow extends ContentViewProvider {
     public abstract void bind(OrderDetail order, OrderSummary2 mutualFund);
     public abstract int getType();
  }

  /**
   * Row for a plain order showing timing, action, quantity, order type and status; a click passes
   * the order id to the fragment.
   */
  public static class SingleOrderRow implements View.OnClickListener, OrderRow {

     private View rowView;
     private OrderStatusFragment activity;
     private View background;
     private TextView timing;
     private TextView action;
     private TextView orderType2;
     private TextView orderType;
     private TextView orderTypeAt;
     private TextView status;
     private TextView quantity;
     private TextView quantityStatus;
     private TextView statusDash;
     
     /**
      * One-element array holding the bound order's id as text, rebuilt on each bind and passed to
      * openOrderDetails.
      */
     private String[] orderIdArgs;

     public SingleOrderRow(OrderStatusFragment actvy, ViewGroup parent, OrderDetail order, OrderSummary2 mutualFund) {
        activity = actvy;
		rowView = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.widget_trade_orderstatus_row, parent, false);
		// background and clickableSection are the same view, looked up twice under one id.
		background = rowView.findViewById(R.id.trade_orderStatus_clickableRow);
		ClickableSection clickableSection = (ClickableSection) rowView.findViewById(R.id.trade_orderStatus_clickableRow);
        r.a(clickableSection, this);
		clickableSection.initialize();
		timing = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderTiming);
		action = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderAction);
        quantity = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderQuantity);
		orderTypeAt = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderTypeAt);
		orderType = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderType);
		orderType2 = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderType2);
		status = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderStatus);
        statusDash = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_orderStatusDash);
        quantityStatus = (TextView) rowView.findViewById(R.id.trade_orderStatus_text_quantityStatus);
		// Binding in the constructor populates a new row without a separate bind call from
		// getView; setTag lets getView find this holder when the view is recycled.
		bind(order, mutualFund);
		rowView.setTag(this);
	}

   @Override
   public int getType() {
      return 0; // single order
   }

   @Override
   public void bind(OrderDetail order, OrderSummary2 mutualFund) {
	    	 // The texts are set first and the closed style runs last, so its color spans cover
	    	 // the text just set.
	    	 bindTiming(order);
	    	 bindStatus(order);
	    	 bindAction(order);

      TradeTextFormatter.setOrderDetailsRowText(quantity, orderType, orderType2, orderTypeAt, order.getOrderTypes(), order.getPrimaryLabel());

      orderIdArgs = new String[] {String.valueOf(order.getOrderId())};
      int orderStatus = order.getStatus();
      applyClosedStyle(orderStatus);
   }

	private void bindTiming(OrderDetail order) {
		TextView view = timing;
		// Timing shows only for non-equity orders; INVISIBLE rather than GONE keeps its space in
		// the layout.
		if (order.isNonEquity()) {
			view.setVisibility(View.VISIBLE);
			TextFormatter.setLabelStyle(view,
					order.getTimShort());
		} else {
			view.setVisibility(View.INVISIBLE);
		}
	}

	  private void bindAction(OrderDetail order) {

	    	 Resources resources = rowView.getResources();
             final int actionCode = order.getAction();
             action.setText(TradeTextFormatter.orderStatusActionText(
            		 resources, actionCode));
	     }
	     
	    public void bindStatus(OrderDetail order) {
	        // A null order leaves the status views unchanged.
	        if (order != null) {
                int statusCode = order.getStatus();
                TradeTextFormatter.setOrderStatusText(status, statusCode);

                String qStat = order.getQStat();
                // With a quantity status the line reads status, dash, then the styled quantity
                // status; without one, both extra views are removed from the layout.
                if (qStat != null) {
                    statusDash.setVisibility(View.VISIBLE);
                    quantityStatus.setVisibility(View.VISIBLE);
                    statusDash.setText(" - ");
                    TradeTextFormatter.setOrderStatusStyled(quantityStatus, qStat);
                } else {
                    statusDash.setVisibility(View.GONE);
                    quantityStatus.setVisibility(View.GONE);
                }
	        }
	    }

	/**
     * Applies closed Style to the row
     * @param orderStatus status of the order
     */
    private void applyClosedStyle(int orderStatus) {
       // Status 1 applies the closed text color as a span with -1, -1 bounds to each listed view
       // and sets the gray background. Any other status resets the background to white, which a
       // recycled row needs.
       if (1 == orderStatus) {
          int textColorId = R.color.trade_orderStatus_text_closed;
          TextFormatter.applySpanToAll(new TextView[]{timing, action, quantity, orderTypeAt, orderType, orderType2, status, statusDash},
                  -1, -1, textColorId);
          background.setBackgroundColor(rowView.getResources().getColor(
                  R.color.common_schwabBackgroundGray));
       } else {
          background.setBackgroundColor(rowView.getResources().getColor(
                  R.color.common_white));
       }
    }
   @Override
   public void onClick(View v) {
      activity.openOrderDetails(orderIdArgs);
   }
   
   @Override
   public View getContentView() {
	   return rowView;
   }
   
  }

   /**
    * Row for a mutual fund exchange, with a combined quantity status. The sell side comes from the
    * order and the summary's symbol, and the buy side from the order's exchange leg.
    */
   private static class MutualFundExchangeRow implements View.OnClickListener,
			OrderRow, TextLinkListener {
	   private View rowView;
	   private OrderStatusFragment activity;
	   private View background;
	   private TextView sellSymbol;
	   private TextView sellAction;
	   private TextView sellQuantity;
	   private TextView sellOrderType;
	   private TextView sellOrderTypeAt;
	   private TextView buySymbol;
	   private TextView buyAction;
	   private TextView buyQuantity;
	   private TextView buyOrderType;
	   private TextView buyOrderTypeAt;
	   private TextView orderStatus;
	   private TextView quantityStatus;
       private TextView sellQuantityStatus;
       private TextView buyQuantityStatus;
	   private String[] orderIdArgs;

		public MutualFundExchangeRow(OrderStatusFragment actvy, ViewGroup parent, OrderDetail order, OrderSummary2 mutualFund
				) {
			super();
			activity = actvy;
            rowView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.widget_trade_orderstatus_row_mutualfundexchange,
                    parent, false);
			// Unlike in SingleOrderRow, the tag is set before binding, and background here is a
			// view separate from the clickable section.
			rowView.setTag(this);
			background = rowView.findViewById(R.id.widget_trade_orderStatus_row_background);
			ClickableSection button = (ClickableSection) rowView.findViewById(R.id.trade_orderStatus_clickableRow);
            r.a(button, this);
            button.initialize();
			// The sell and buy sections reuse the same child ids, so each lookup is scoped to its
			// own container to get distinct views.
			ViewGroup sell = (ViewGroup)rowView.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_sell);
			sellSymbol = (TextView) sell.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_order_text_symbol);
			sellAction = (TextView) sell.findViewById(R.id.trade_orderStatus_text_orderAction);
            sellQuantity = (TextView) sell.findViewById(R.id.trade_orderStatus_text_orderQuantity);
            sellQuantityStatus = (TextView) sell.findViewById(R.id.trade_orderStatus_text_quantityStatus);
			sellOrderType = (TextView) sell.findViewById(R.id.trade_orderStatus_text_orderType);
			sellOrderTypeAt = (TextView) sell.findViewById(R.id.trade_orderStatus_text_orderTypeAt);
			ViewGroup buy = (ViewGroup)rowView.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_buy);
			buySymbol = (TextView) buy.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_order_text_symbol);
			buyAction = (TextView) buy.findViewById(R.id.trade_orderStatus_text_orderAction);
            buyQuantity = (TextView) buy.findViewById(R.id.trade_orderStatus_text_orderQuantity);
            buyQuantityStatus = (TextView) buy.findViewById(R.id.trade_orderStatus_text_quantityStatus);
			buyOrderType = (TextView) buy.findViewById(R.id.trade_orderStatus_text_orderType);
			buyOrderTypeAt = (TextView) buy.findViewById(R.id.trade_orderStatus_text_orderTypeAt);
			orderStatus = (TextView)rowView.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_text_orderStatus);
			quantityStatus = (TextView)rowView.findViewById(R.id.widget_trade_orderStatus_row_mutualFundExchange_text_quantityStatus);
			bind(order, mutualFund);
		}

		@Override
		public int getType() {
			// Returns 0 like SingleOrderRow; getView picks the row class from the adapter's item
			// type, not from this value.
			return 0;
		}

		@Override
		public void bind(OrderDetail order , OrderSummary2 mutualFund) {
			Resources resources = rowView.getResources();
			// getMutExDet supplies the buy leg, while the order's own fields describe the sell
			// leg.
			OrderLeg orderLeg = order.getMutExDet();
			orderIdArgs = new String[] {String.valueOf(order.getOrderId())};
			sellSymbol.setText(mutualFund.getSymbol());
			sellAction.setText(TradeTextFormatter.orderStatusActionText(
                    resources, order.getAction()));

            TradeTextFormatter.setOrderDetailsText(sellQuantity, sellOrderType, sellOrderTypeAt, order.getOrderTypes(), order.getPrimaryLabel());

            String je = orderLeg.getSymbol();
			int ja = orderLeg.getAct();
			buySymbol.setText(je);
			buyAction.setText(TradeTextFormatter.orderStatusActionText(
                    resources, ja));

            TradeTextFormatter.setOrderDetailsText(buyQuantity, buyOrderType, buyOrderTypeAt, orderLeg.getOTypes(), orderLeg.getDisplayQty());

            // Expects at least three entries: index 0 is the combined status, worded through
            // QuantityStatusFormatter, then 1 is the sell leg and 2 the buy leg, both styled by
            // onLink. Fewer entries throw ArrayIndexOutOfBoundsException.
            NamedFlag[] quantityRowDescriptions = order.getQuantityRows();
            TextFormatter.setFieldText(quantityStatus, quantityStatus, quantityRowDescriptions[0], new QuantityStatusFormatter());
            TextFormatter.setFieldText(sellQuantityStatus, sellQuantityStatus, quantityRowDescriptions[1], this);
            TextFormatter.setFieldText(buyQuantityStatus, buyQuantityStatus, quantityRowDescriptions[2], this);
			int orderStatusValue = order.getStatus();
			TradeTextFormatter.setOrderStatusText(orderStatus, orderStatusValue);
            applyClosedStyle(orderStatusValue);
		}

        /**
         * Puts the combined quantity status text into the row's quantity-status string resource.
         */
        private class QuantityStatusFormatter implements TextLinkListener {

            @Override
            public void onLink(TextView view, String linkText) {//used for the combined quantity status of the order
                view.setText(rowView.getResources().getString(R.string.widget_trade_orderStatus_row_mutualFundExchange_text_quantityStatus, linkText));
            }
        }

        @Override
        public void onLink(TextView textView, String linkUrl) {//used for the individual leg quantity status
            TradeTextFormatter.setOrderStatusStyled(textView, linkUrl);
        }

        /**
		 * Applies closed Style to the row
		 * @param orderStatus status of the order
		 */
		private void applyClosedStyle(int orderStatus) {
			// Same rule as in SingleOrderRow, applied to this row's twelve text views and its
			// separate background view.
			if(1 == orderStatus){
				int textColorId = R.color.widget_trade_orderStatus_row_mutualFundExchange_text_closed;
                TextFormatter.applySpanToAll(new TextView[]{this.orderStatus, quantityStatus, sellSymbol, sellAction, sellQuantity, sellOrderType, sellOrderTypeAt, buySymbol, buyAction, buyQuantity, buyOrderType, buyOrderTypeAt}, -1, -1, textColorId);
	            background.setBackgroundColor(rowView.getResources().getColor(R.color.common_schwabBackgroundGray));
			} else {
				background.setBackgroundColor(rowView.getResources().getColor(R.color.common_white));
			}
		}
		@Override
		public void onClick(View v) {
            activity.openOrderDetails(orderIdArgs);
		}

		@Override
		public View getContentView() {
			return rowView;
		}
	}
   
   /**
    * Row for a multi-leg order with one inflated leg view per leg. Its leg count is fixed at
    * construction, so it can be rebound only to orders with the same count.
    */
   private static class MultiLegRow implements View.OnClickListener, OrderRow, TextLinkListener {
	   private View rowView;
	   OrderStatusFragment activity;
	   private View background;
	   private TextView[] legSymbols;
	   private TextView[] legActions;
	   private TextView[] legQuantities;
	   private TextView orderType;
	   private TextView orderStatus;
	   private TextView timing;
       private TextView[] legQuantityStatuses;
       private TextView quantityStatus;
       /**
        * Fixed at construction and sizes all per-leg arrays; bind compares it with each new
        * order's leg count.
        */
       private int legCount;
	   private String[] orderIdArgs;

      public MultiLegRow(OrderStatusFragment actvy, ViewGroup parent, OrderDetail order, OrderSummary2 mutualFund
            ) {
         activity = actvy;
		 legCount = order.getLegCount();
         legSymbols = new TextView[legCount];
         legActions = new TextView[legCount];
         legQuantities = new TextView[legCount];
         legQuantityStatuses = new TextView[legCount];

		 rowView = LayoutInflater.from(parent.getContext()).inflate(
				   R.layout.widget_trade_orderstatus_row_multileg,
				   parent, false);

		 rowView.setTag(this);
		 background = rowView.findViewById(R.id.widget_trade_orderStatus_row_background);
		 ClickableSection button = (ClickableSection) rowView.findViewById(R.id.trade_orderStatus_clickableRow);
         r.a(button, this);
		 button.initialize();

		 View legContainer = rowView.findViewById(R.id.trade_orderStatus_row_multileg_leg_container);
         ViewGroup[] legRows = new ViewGroup[legCount];
         for (int i = 0; i < legCount; i++) {
            // Leg views are inflated without a parent, so their own layout attributes are dropped.
            // Non-equity-option legs get MATCH_PARENT in both directions; equity-option legs take
            // the container's default parameters when added.
            ViewGroup legRow = legRows[i] = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(
            		R.layout.widget_trade_orderstatus_row_multileg_leg, null);
            if (!order.isEquityOption()) {
                legRows[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            legSymbols[i]= (TextView) legRow.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_symbol);
			legActions[i]= (TextView) legRow.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_orderAction);
			legQuantities[i]= (TextView) legRow.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_quantity);
            legQuantityStatuses[i]= (TextView) legRow.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_leg_text_quantityStatus);
			// These row-level views are looked up again on each pass; they are assigned only
			// inside the loop, so an order with zero legs leaves them null.
			orderType= (TextView) rowView.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_orderType);
			orderStatus = (TextView)rowView.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_orderStatus);
			timing = (TextView)rowView.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_timing);
            quantityStatus = (TextView)rowView.findViewById(R.id.widget_trade_orderStatus_row_multiLeg_text_quantityStatus);
            ((ViewGroup) legContainer).addView(legRow);

         }
		 bind(order, mutualFund);
	  }

      @Override
      public int getType() {
         // Returns the leg count, while the other row classes return 0.
         return legCount;
      }

	@Override
	public void onLink(TextView view, String linkText) {//for individual leg quantity status
		TradeTextFormatter.setOrderStatusStyled(view, linkText);
	}

   @Override
   public void bind(OrderDetail order, OrderSummary2 mutualFund) {
      Resources r = rowView.getResources();
	  int order_leg_count = order.getLegCount();
	  OrderSummary[] order_leg_list = order.getLegs();
   	  // A reused row must have as many leg views as the new order has legs; otherwise the else
   	  // branch throws IllegalStateException.
   	  if (legCount == order_leg_count) {
   		 orderIdArgs = new String[] {String.valueOf(order.getOrderId())};
         for (int i = 0; i < order_leg_count; i++) {
      		 legSymbols[i].setText(order_leg_list[i].getSymbol());
             legActions[i].setText(TradeTextFormatter.orderStatusActionText(
                    r, order_leg_list[i].getAction()));
      		 legQuantities[i].setText(order_leg_list[i].getOQty());
      	}

       // Needs legCount + 1 entries: index 0 is the combined status and index i + 1 belongs to leg
       // i, e.g. 3 legs read entries 0 to 3.
       NamedFlag[] quantityRowDescriptions = order.getQuantityRows();
       TextFormatter.setFieldText(quantityStatus, quantityStatus, quantityRowDescriptions[0], new MultiLegQuantityFormatter());

       for (int i = 0; i < order_leg_count; i++) {
           TextFormatter.setFieldText(legQuantityStatuses[i], legQuantityStatuses[i], quantityRowDescriptions[i + 1], this);
       }

		// Only the first order type is shown for the whole multi-leg order.
		orderType.setText(order.getOrderTypes()[0]);
		int order_status_color = order.getStatus();
		TradeTextFormatter.setOrderStatusText(orderStatus, order_status_color);
		TradeTextFormatter.setSpannableText(timing, order.getTimShort());
		applyClosedStyle(order_status_color);
		
	  } else {
		throw new IllegalStateException("setOrder(): Current convertView contains different legCount than the order that we're trying to set");
      }
   }

      private class MultiLegQuantityFormatter implements TextLinkListener {//for the combined quantity status of the order

          @Override
          public void onLink(TextView view, String linkText) {
              view.setText(rowView.getResources().getString(R.string.widget_trade_orderStatus_row_multiLeg_text_quantityStatus, linkText));
          }
      }

      @Override
	public View getContentView() {
		return rowView;
	}
   /**
    * Applies closed Style to the row
    * @param orderStatus status of the order
    */
   private void applyClosedStyle(int orderStatus) {
      // For status 1 the closed color is applied view by view, to the row-level texts and to each
      // leg's symbol, action and quantity, and then the background is set. Other statuses only
      // reset the background.
      if(1 == orderStatus){
      		int textColorId = R.color.widget_trade_orderStatus_row_multiLeg_text_closed;
      		TextFormatter.applySpan(this.orderStatus, -1, -1, textColorId);
      		TextFormatter.applySpan(timing, -1, -1, textColorId);
            TextFormatter.applySpan(quantityStatus, -1, -1, textColorId);
      		TextFormatter.applySpan(orderType, -1, -1, textColorId);
      		for(int i=0; i < legCount; i++) {
      			TextFormatter.applySpan(legSymbols[i], -1, -1, textColorId);
      			TextFormatter.applySpan(legActions[i], -1, -1, textColorId);
      			TextFormatter.applySpan(legQuantities[i], -1, -1, textColorId);
      		}
            background.setBackgroundColor(rowView.getResources().getColor(R.color.common_schwabBackgroundGray));
      	} else {
      		background.setBackgroundColor(rowView.getResources().getColor(R.color.common_white));
      	}
      }

   @Override
   public void onClick(View v) {
       activity.openOrderDetails(orderIdArgs);

   }
   
  }

}
