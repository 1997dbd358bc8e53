/*
 * Holds the backend's answer to a placed or changed order, built from one of the equity, option or
 * mutual fund reply objects. Each public constructor fixes tradeType (0 equity, 1 option, 2 mutual
 * fund), takes the fields its reply type offers and passes null for the rest into one private
 * constructor. That constructor copies them and clears a blank symbol. For equity and option
 * orders the caller supplies the action, timing and all-or-none flag, plus the do-not-reduce flag
 * for equity, along with an already converted message list. Apart from deliveryMethod, nothing
 * changes after construction.
 */
package com.fenratia.mobile.service.trade.domainmodel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import schwab.mobile.trade.Eqtytradeservice.ChangeEqtyOrderReply;
import schwab.mobile.trade.Eqtytradeservice.DeliveryType;
import schwab.mobile.trade.Eqtytradeservice.OrderAction;
import schwab.mobile.trade.Eqtytradeservice.OrderTiming;
import schwab.mobile.trade.Eqtytradeservice.PlaceEqtyOrderReply;
import schwab.mobile.trade.MFtradeservice.MFFee;
import schwab.mobile.trade.MFtradeservice.MFMessage;
import schwab.mobile.trade.MFtradeservice.PlaceMFOrderReply;
import schwab.mobile.trade.Optiontradeservice.ChangeOptionOrderReply;
import schwab.mobile.trade.Optiontradeservice.PlaceOptionOrderReply;

/**
 * This is the abstract model of the order response messages sent by the backend
 * after an OrderEntry was sent for processing.
 */
public class OrderReview implements Serializable {
	/**
	 * Serializing needs the runtime objects in action, orderType, timing, deliveryMethod and the
	 * mutual fund arrays to be serializable as well, since Java serialization walks every
	 * non-transient field.
	 */
	private static final long serialVersionUID = 108303583991411941L;

	private String brokerageAccountId;
	private int tradeType;

	private String symbol;
	private String orderId;
	/**
	 * Set only by the change-order constructors, from the reply's cancel order id; null for placed
	 * orders and mutual fund orders.
	 */
	private String cancelOrderId;
	private BigDecimal totalAmount;
	private BigDecimal estimatedCommission;
	private BigDecimal estimatedExhangeFee;

	/**
	 * Enum from the service package matching tradeType. orderType comes from the reply's getType
	 * for equity and option reviews, and both orderType and timing are null for mutual fund
	 * reviews.
	 */
	private Object action;
	private Object orderType;

	private Object timing;
	/**
	 * Only the mutual fund constructor sets investedAmount. quantity is the equity quantity, the
	 * option contract quantity or the mutual fund order share quantity.
	 */
	private BigDecimal investedAmount;
	private String quantity;
	private String limitPrice;
	private String stopPrice;
	private String minimumQuantity;

	/**
	 * Boxed so reviews can leave them null: mutual fund reviews leave both unset and option
	 * reviews leave doNotReduce unset. isAllOrNone returns whatever was stored, null included.
	 */
	private Boolean allOrNone;
	private Boolean doNotReduce;
	private DeliveryType deliveryMethod;

	/**
	 * reinvestDividends comes from equity and mutual fund replies; capitalGains and feeOnTop come
	 * only from mutual fund replies.
	 */
	private Boolean reinvestDividends;
	private Boolean capitalGains;

	private Boolean feeOnTop;
	/**
	 * Null for option reviews; equity and mutual fund reviews take it from the reply.
	 */
	private Boolean showImplConsent;

	/**
	 * Already converted by the caller, for instance through OrderMessage.parseMessages, which
	 * returns null for an empty array.
	 */
	private List<OrderMessage> messages;

	private Calendar updateTs;

	// <mutualFund>
	private MFMessage[] mfMessages;
	/**
	 * Mutual fund reviews also keep the reply's raw messages next to the converted list, with its
	 * transaction fees and trade date; all three stay null for other kinds.
	 */
	private MFFee[] fees;
	private String tradeDate;
	// </mutualFund>

	public OrderReview(String brokerageAccountId, PlaceEqtyOrderReply reply,
			OrderAction action, OrderTiming timing, boolean allOrNone,
			boolean doNotReduce, DeliveryType deliveryMethod,
			List<OrderMessage> messages) {
		// Equity review of a placed order; cancelOrderId stays null, which is the only difference
		// from the change-order constructor below.
		this(brokerageAccountId, 0, reply.getSymbol(), reply.getOrderId(),
				reply.getEstimatedTotAmt(), reply.getEstimatedComm(),
				reply.getEstimatedExchFee(), action, reply.getType(), timing,
				null, reply.getQuantity(), reply.getLimitPrice(),
				reply.getStopPrice(), reply.getMinQuantity(), allOrNone,
				doNotReduce, reply.getReinvestDividend(), null, null,
				reply.getShowImplConsent(), deliveryMethod, messages,
				reply.getUpdateTs(), null, null, null, null);
	}
	
	public OrderReview(String brokerageAccountId, ChangeEqtyOrderReply reply,
			OrderAction action, OrderTiming timing, boolean allOrNone,
			boolean doNotReduce, DeliveryType deliveryMethod,
			List<OrderMessage> messages) {
		// Change of an existing equity order: same mapping as placement plus the reply's cancel
		// order id.
		this(brokerageAccountId, 0, reply.getSymbol(), reply.getOrderId(),
				reply.getEstimatedTotAmt(), reply.getEstimatedComm(),
				reply.getEstimatedExchFee(), action, reply.getType(), timing,
				null, reply.getQuantity(), reply.getLimitPrice(),
				reply.getStopPrice(), reply.getMinQuantity(), allOrNone,
				doNotReduce, reply.getReinvestDividend(), null, null,
				reply.getShowImplConsent(), deliveryMethod, messages,
				reply.getUpdateTs(), null, null, null, reply.getCancelOrderId());
	}

	public OrderReview(
			String brokerageAccountId,
			PlaceOptionOrderReply reply,
			schwab.mobile.trade.Optiontradeservice.OrderAction action,
			schwab.mobile.trade.Optiontradeservice.OrderTiming timing,
			boolean allOrNone,
			List<OrderMessage> messages) {
		// Option review: quantity is the reply's contract quantity, while doNotReduce,
		// reinvestment, consent and delivery method are left null.
		this(brokerageAccountId, 1, reply.getSymbol(), reply.getOrderId(),
				reply.getEstimatedTotAmt(), reply.getEstimatedComm(),
				reply.getEstimatedExchFee(), action, reply.getType(), timing,
				null, reply.getContractQuantity(), reply.getLimitPrice(),
				reply.getStopPrice(), reply.getMinQuantity(), allOrNone, null,
				null, null, null, null, null, messages, reply.getUpdateTs(),
				null, null, null, null);
	}

	public OrderReview(
			String brokerageAccountId,
			ChangeOptionOrderReply reply,
			schwab.mobile.trade.Optiontradeservice.OrderAction action,
			schwab.mobile.trade.Optiontradeservice.OrderTiming timing,
			boolean allOrNone,
			List<OrderMessage> messages) {
		this(brokerageAccountId, 1, reply.getSymbol(), reply.getOrderId(),
				reply.getEstimatedTotAmt(), reply.getEstimatedComm(),
				reply.getEstimatedExchFee(), action, reply.getType(), timing,
				null, reply.getContractQuantity(), reply.getLimitPrice(),
				reply.getStopPrice(), reply.getMinQuantity(), allOrNone, null,
				null, null, null, null, null, messages, reply.getUpdateTs(),
				null, null, null, reply.getCancelOrderId());
	}
	
	public OrderReview(
			String brokerageAccountId,
			PlaceMFOrderReply reply,
			List<OrderMessage> messages) {
		// Mutual fund review: there is no order id, order type or timing, so those stay null. The
		// action comes from the reply rather than the caller.
		this(brokerageAccountId, 2, reply.getSymbol(),
				null, reply.getTotalAmt(),
				null, null, reply.getAction(),
				null, null, reply
						.getInvestedAm(), reply
						.getOrderShareQy(), null,
				null, null, null, null, reply
						.getReinvestDividend(), reply
						.getCapitalGains(), reply
						.getFeeOnTop(), reply
						.getShowImplConsent(), null,
				messages, reply.getUpdateTs(),
				reply.getMessages(), reply
						.getTransactionFee(), reply
						.getTradeDate(), null);
	}

	/**
	 * Many neighbouring parameters share a type, such as four Strings for quantity, limit, stop
	 * and minimum and five Booleans, so a swapped argument still compiles; keep the positions
	 * aligned.
	 */
	private OrderReview(String brokerageAccountId, int tradeType,
			String symbol, String orderId, BigDecimal totalAmount,
			BigDecimal estimatedCommission, BigDecimal estimatedExchangeFee,
			Object action, Object orderType, Object timing,
			BigDecimal investedAmount, String quantity, String limitPrice,
			String stopPrice, String minimumQuantity, Boolean allOrNone,
			Boolean doNotReduce, Boolean reinvestDividends,
			Boolean capitalGains, Boolean feeOnTop, Boolean showImplConsent,
			DeliveryType deliveryMethod, List<OrderMessage> messages,
			Calendar updateTs, MFMessage[] mfMessages, MFFee[] fees,
			String tradeDate, String cancelOrderId) {
		this.brokerageAccountId = brokerageAccountId;
		this.tradeType = tradeType;
		this.symbol = symbol;
		this.orderId = orderId;
		this.cancelOrderId = cancelOrderId;
		this.totalAmount = totalAmount;
		this.estimatedCommission = estimatedCommission;
		this.estimatedExhangeFee = estimatedExchangeFee;
		this.action = action;
		this.orderType = orderType;
		this.timing = timing;
		this.investedAmount = investedAmount;
		this.quantity = quantity;
		this.limitPrice = limitPrice;
		this.stopPrice = stopPrice;
		this.minimumQuantity = minimumQuantity;
		this.allOrNone = allOrNone;
		this.doNotReduce = doNotReduce;
		this.deliveryMethod = deliveryMethod;
		this.reinvestDividends = reinvestDividends;
		this.capitalGains = capitalGains;
		this.feeOnTop = feeOnTop;
		this.showImplConsent = showImplConsent;
		this.messages = messages;
		this.updateTs = updateTs;
		this.mfMessages = mfMessages;
		this.fees = fees;
		this.tradeDate = tradeDate;

		// A symbol of only whitespace, such as "  ", is stored as null, so callers need only test
		// for null; a non-blank symbol is kept untrimmed.
		if (this.symbol != null && this.symbol.trim().length() == 0) {
			this.symbol = null;
		}
	}

	public String getBrokerageAccountId() {
		return brokerageAccountId;
	}

	public int getTradeType() {
		return tradeType;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getOrderId() {
		return orderId;
	}
	
	public String getCancelOrderId() {
		return cancelOrderId;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public BigDecimal getEstimatedCommission() {
		return estimatedCommission;
	}

	public BigDecimal getEstimatedExhangeFee() {
		return estimatedExhangeFee;
	}

	public Object getAction() {
		return action;
	}

	public Object getOrderType() {
		return orderType;
	}

	public Object getTiming() {
		return timing;
	}

	public BigDecimal getInvestedAmount() {
		return investedAmount;
	}

	public String getQuantity() {
		return quantity;
	}

	public String getLimitPrice() {
		return limitPrice;
	}

	public String getStopPrice() {
		return stopPrice;
	}

	public String getMinimumQuantity() {
		return minimumQuantity;
	}

	public Boolean isAllOrNone() {
		return allOrNone;
	}

	public Boolean isDoNotReduce() {
		return doNotReduce;
	}

	public Boolean getReinvestDividends() {
		return reinvestDividends;
	}

	public Boolean getCapitalGains() {
		return capitalGains;
	}

	public Boolean getFeeOnTop() {
		return feeOnTop;
	}

	public Boolean getShowImplConsent() {
		return showImplConsent;
	}

	public DeliveryType getDeliveryMethod() {
		return deliveryMethod;
	}
	
	/**
	 * The only setter; without it deliveryMethod stays as passed in, which is null for option and
	 * mutual fund reviews.
	 */
	public void setDeliveryMethod(DeliveryType deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public List<OrderMessage> getMessages() {
		return messages;
	}

	public Calendar getUpdateTs() {
		return updateTs;
	}

	public MFMessage[] getMFMessages() {
		return mfMessages;
	}

	public MFFee[] getFees() {
		return fees;
	}

	public String getTradeDate() {
		return tradeDate;
	}
}
