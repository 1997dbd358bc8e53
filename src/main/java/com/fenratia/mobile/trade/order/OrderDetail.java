/*
 * Read-only view of one previewed or changed order, built from a stock, option or fund service
 * response. Five public constructors pull values off their response and pass them by position into
 * one private 33-argument constructor, tagging the result with an order kind. Arguments are
 * matched only by position, so each getter returns whatever its constructor put in that slot,
 * which is why the fund getters at the end read fund values from slots with other names. After
 * construction only the order route and the account id can change.
 */
package com.fenratia.mobile.trade.order;

import com.fenratia.mobile.trade.mutualfundtradeservice.model.FundOrderInfo;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MutualFundAmount;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.MutualFundTradeDetail;
import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;
import com.fenratia.mobile.trade.order.dto.ChangeEqtyOrderResponse;
import com.fenratia.mobile.trade.order.dto.CostBasisMethod2;
import com.fenratia.mobile.trade.order.dto.DeliveryMethod;
import com.fenratia.mobile.trade.order.dto.OrderSide;
import com.fenratia.mobile.trade.order.dto.PreviewOrderResponse;
import com.fenratia.mobile.trade.order.dto.TimeInForce;
import com.fenratia.mobile.trade.order.model.CancelReplacePreview;
import com.fenratia.mobile.trade.order.model.OrderAction2;
import com.fenratia.mobile.trade.order.model.OrderDetails;
import com.fenratia.mobile.trade.order.model.OrderTiming;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class OrderDetail
implements Serializable {

	private static final long serialVersionUID = 108303583991411941L;
	
	private String orderId;

	/**
	 * 0 for both stock constructors, 1 for both option constructors, 2 for the fund constructor.
	 */
	private int orderKind;

    private String symbol;
    private String cusip;
    /**
     * Receives the account name from the stock preview constructor and the cancel order id from
     * the change and cancel-replace constructors; null otherwise.
     */
    private String description;

    /**
     * Stock and option constructors pass the estimated total amount, commission and exchange fee
     * into these three slots in that order; the fund constructor puts its total amount in
     * quantity.
     */
    private BigDecimal quantity;
    private BigDecimal price;
    private BigDecimal commission;

    /**
     * Typed as Object because each kind stores a different type: orderType gets an OrderSide,
     * OrderAction2 or fund OrderAction, and timeInForce a TimeInForce, an OrderTiming or null for
     * funds.
     */
    private Object orderType;
    private Object priceType;
    private Object timeInForce;

    /**
     * Null except for fund orders, where it holds the invested amount read back by getAmount.
     */
    private BigDecimal estimatedCost;

    /**
     * Stock and option constructors fill these with the order quantity (contract quantity for
     * options), limit price, stop price and minimum quantity; for funds accountNumber carries the
     * order share quantity.
     */
    private String accountNumber;
    private String fundingSource;
    private String routingCode;
    private String marketCode;

    private Boolean marginAllowed;
    private Boolean dayTrade;

    /**
     * Carries the reinvest-dividend flag from stock and fund responses; null for options.
     */
    private Boolean shortSale;

    /**
     * Only the fund constructor sets this, with the capital-gains flag.
     */
    private Boolean reinvest;

    /**
     * afterHours holds the fund fee-on-top flag; extendedHours holds the show-impl-consent flag
     * from stock and fund responses.
     */
    private Boolean afterHours;
    private Boolean extendedHours;

    private DeliveryMethod orderRoute;

    private List<OrderOption> options;

    /**
     * Every public constructor fills this with the response's update timestamp.
     */
    private Calendar expiration;

    /**
     * units holds the fund messages and holdings the fund transaction fees; both are null for
     * stock and option orders.
     */
    private FundOrderInfo[] units;

    private MutualFundAmount[] holdings;

    /**
     * Set only by the fund constructor, which passes the trade date here.
     */
    private String accountName;

    /**
     * Set only for fund orders: "100" when the action is SellAll, otherwise "0", and returned by
     * getPercentage.
     */
    private String referenceText;

    private CostBasisMethod2 accountInfo;

    private Long sequence;
    private String confirmation;

    /**
     * Only the change-order constructor sets this; null for every other source.
     */
    private Boolean acknowledged;

    /**
     * Not set by any constructor, so null until setAccountId is called.
     */
    private String accountId;

    /**
     * response must be non-null, as every response value is read from it; the two primitive flags
     * are boxed and acknowledged stays null.
     */
    public OrderDetail(String orderId, PreviewOrderResponse response,
      OrderSide orderType, TimeInForce timeInForce, boolean marginAllowed, boolean dayTrade, DeliveryMethod orderRoute, CostBasisMethod2 accountInfo, Long sequence, String confirmation, String accountName, List<OrderOption> options){
      this(orderId, OrderDetail.STOCK_KIND, response.getSymbol(),
      response.getOrderId(),
      response.getEstimatedTotAmt(), response.getEstimatedComm(), response
      .getEstimatedExchFee(), orderType, response.getOrderType(),
      timeInForce, null, response.getQuantity(), response.getLimitPrice(),
      response.getStopPrice(), response.getMinQuantity(),
      Boolean.valueOf(marginAllowed), Boolean.valueOf(dayTrade),
      response.getReinvestDividend(), null, null, response
          .getShowImplConsent(), orderRoute, options, response
          .getUpdateTs(), null, null, null, accountName, null, accountInfo, sequence, confirmation, null);
  }

  /**
   * Same slot layout as the preview constructor, except the description slot receives the cancel
   * order id and acknowledged is stored.
   */
  public OrderDetail(String orderId,
    ChangeEqtyOrderResponse response, OrderSide orderType,
    TimeInForce timeInForce, boolean marginAllowed, boolean dayTrade, DeliveryMethod orderRoute, CostBasisMethod2 accountInfo, Long sequence, String confirmation, boolean acknowledged, List<OrderOption> options) {
    this(orderId, OrderDetail.STOCK_KIND,
      response.getSymbol(), response.getOrderId(),
      response.getEstimatedTotAmt(), response.getEstimatedComm(), response.getEstimatedExchFee(),
      orderType, response.getOrderType(), timeInForce, null,
      response.getQuantity(), response.getLimitPrice(), response
          .getStopPrice(), response.getMinQuantity(),
      Boolean.valueOf(marginAllowed), Boolean.valueOf(dayTrade),
      response.getReinvestDividend(), null, null, response
          .getShowImplConsent(), orderRoute, options, response.getUpdateTs(),
      null, null, null, response.getCancelOrderId(), null, accountInfo, sequence, confirmation, acknowledged);
  }

  /**
   * Option orders leave day trade, the reinvest flags, route, account info, sequence, confirmation
   * and acknowledgement null; the contract quantity takes the accountNumber slot.
   */
  public OrderDetail(String orderId, OrderDetails response, OrderAction2 orderType,
    OrderTiming timeInForce, boolean marginAllowed, List<OrderOption> options) {
    this(orderId, OrderDetail.OPTION_KIND, response.getSymbol(), response.getOrderId(),
      response.getEstimatedTotAmt(), response
      .getEstimatedComm(), response.getEstimatedExchFee(),
      orderType, response.getOrderType(), timeInForce, null, response
          .getContractQuantity(), response.getLimitPrice(), response
          .getStopPrice(), response.getMinQuantity(),
      Boolean.valueOf(marginAllowed), null, null, null, null,
      null, null, options, response.getUpdateTs(),
      null, null, null, null, null, null, null, null, null);
  }

  /**
   * Like the option constructor above, plus the cancel order id in the description slot.
   */
  public OrderDetail(String orderId, CancelReplacePreview response, OrderAction2 orderType,
    OrderTiming timeInForce, boolean marginAllowed, List<OrderOption> options) {
    this(orderId, OrderDetail.OPTION_KIND, response.getSymbol(), response.getOrderId(),
      response.getEstimatedTotAmt(), response.getEstimatedComm(), response.getEstimatedExchFee(),
      orderType, response.getOrderType(), timeInForce, null, response
          .getContractQuantity(), response.getLimitPrice(), response.getStopPrice(), response
          .getMinQuantity(), Boolean.valueOf(marginAllowed), null, null, null,
      null, null, null, options, response.getUpdateTs(), null, null,
      null, response.getCancelOrderId(), null, null, null, null, null);
  }

  /**
   * response and its action must be non-null, since sellAllQuantity calls equals on the action;
   * price, commission, price type and time in force stay null for funds.
   */
  public OrderDetail(String orderId, MutualFundTradeDetail response, List<OrderOption> options) {
    this(orderId, OrderDetail.MUTUAL_FUND_KIND,
      response.getSymbol(), null,
      response.getTotalAmount(), null, null, response.getAction(), null,
      null, response.getInvestedAmount(), response
          .getOrderShareQuantity(), null, null, null, null, null,
      response.getReinvestDividend(), response.getCapitalGains(),
      response.getFeeOnTop(), response.getShowImplConsent(), null,
      options, response.getUpdateTimestamp(), response.getMessages(),
      response.getTransactionFees(), response.getTradeDate(), null, sellAllQuantity(response.getAction()), null, null, null, null);
  }

  /**
   * Gives "100" for OrderAction.SellAll and "0" for any other action; the result is stored as the
   * percentage.
   */
  private static final String sellAllQuantity(OrderAction action){
	  return action.equals(OrderAction.SellAll) ? "100" : "0";
  }
  
  private String textUnlessSellAll(OrderAction action, String text) {
	  return( action.equals(OrderAction.SellAll) ? "" : text);
  }

  private static final int STOCK_KIND = 0;
  private static final int OPTION_KIND = 1;
  private static final int MUTUAL_FUND_KIND = 2;


  /**
   * Plain field-by-field assignment with no checks besides the symbol rule below; callers must
   * keep all 33 positions aligned with this parameter list.
   */
  private OrderDetail(String orderId, int orderKind, String symbol, String cusip,
    BigDecimal quantity,
    BigDecimal price, BigDecimal commission, Object orderType,
    Object priceType, Object timeInForce, BigDecimal estimatedCost,
    String accountNumber, String fundingSource, String routingCode,
    String marketCode, Boolean marginAllowed, Boolean dayTrade, Boolean shortSale,
    Boolean reinvest, Boolean afterHours, Boolean extendedHours,
    DeliveryMethod orderRoute, List<OrderOption> options, Calendar expiration,
    FundOrderInfo[] units, MutualFundAmount[] holdings, String accountName, String description, String referenceText,
    CostBasisMethod2 accountInfo, Long sequence, String confirmation, Boolean acknowledged) {
  this.orderId = orderId;
  this.orderKind = orderKind;
  this.symbol = symbol;
  this.cusip = cusip;
  this.description = description;
  this.quantity = quantity;
  this.price = price;
  this.commission = commission;
  this.orderType = orderType;
  this.priceType = priceType;
  this.timeInForce = timeInForce;
  this.estimatedCost = estimatedCost;
  this.accountNumber = accountNumber;
  this.fundingSource = fundingSource;
  this.routingCode = routingCode;
  this.marketCode = marketCode;
  this.marginAllowed = marginAllowed;
  this.dayTrade = dayTrade;
  this.orderRoute = orderRoute;
  this.shortSale = shortSale;
  this.reinvest = reinvest;
  this.afterHours = afterHours;
  this.extendedHours = extendedHours;
  this.options = options;
  this.expiration = expiration;
  this.units = units;
  this.holdings = holdings;
  this.accountName = accountName;
  this.referenceText = referenceText;
  this.accountInfo = accountInfo;
  this.sequence = sequence;
  this.confirmation = confirmation;
  this.acknowledged = acknowledged;
  // a blank symbol is treated as missing
  this.symbol = (symbol != null && symbol.trim().length() == 0) ? null : symbol;
}

	public String getOrderId() {
		return orderId;
	}

	public int getOrderKind() {
		return orderKind;
	}

  public String getSymbol() {
    return this.symbol;
  }

  public String getCusip() {
    return this.cusip;
  }

  public String getDescription() {
    return this.description;
  }

  public BigDecimal getQuantity() {
    return this.quantity;
  }

  public BigDecimal getPrice() {
    return this.price;
  }

  public BigDecimal getCommission() {
    return this.commission;
  }

  public Object getOrderType() {
    return this.orderType;
  }

  public Object getPriceType() {
    return this.priceType;
  }

  public Object getTimeInForce() {
    return this.timeInForce;
  }

  public BigDecimal getEstimatedCost() {
    return this.estimatedCost;
  }

  public String getAccountNumber() {
    return this.accountNumber;
  }

  public String getFundingSource() {
    return this.fundingSource;
  }

  public String getRoutingCode() {
    return this.routingCode;
  }

  public String getMarketCode() {
    return this.marketCode;
  }

  public Boolean getMarginAllowed() {
    return this.marginAllowed;
  }

  public Boolean getDayTrade() {
    return this.dayTrade;
  }

  public Boolean getShortSale() {
    return this.shortSale;
  }

  public Boolean getReinvest() {
    return this.reinvest;
  }

  public Boolean getAfterHours() {
    return this.afterHours;
  }

  public Boolean getExtendedHours() {
    return this.extendedHours;
  }

  public DeliveryMethod getOrderRoute() {
    return this.orderRoute;
  }

  public void setOrderRoute(DeliveryMethod orderRoute) {
    this.orderRoute = orderRoute;
  }

  public List<OrderOption> getOptions() {
    return this.options;
  }

  public Calendar getExpiration() {
    return this.expiration;
  }

  public FundOrderInfo[] getUnits() {
    return units;
  }

  public MutualFundAmount[] getHoldings() {
    return holdings;
  }

  public String getAccountName() {
    return accountName;
  }

  public String getReferenceText() {
    return referenceText;
  }

  public CostBasisMethod2 getAccountInfo() {
    return accountInfo;
  }

  public Long getSequence() {
    return sequence;
  }

  public String getConfirmation() {
    return confirmation;
  }

  public Boolean getAcknowledged() {
    return acknowledged;
  }

  /**
   * Writes the same field as setOrderRoute.
   */
  public void setDeliveryMethod(DeliveryMethod orderRoute) {
    this.orderRoute = orderRoute;
  }

  /**
   * The account the order is for; the verification screen sets it from its extras.
   */
  public String getAccountId() {
    return accountId;
  }

  public void setAccountId(String accountId) {
    this.accountId = accountId;
  }

  // A fund order keeps its values in the positions the mutual fund constructor passes them to.
  public Object getAction() {
    return orderType;
  }

  public String getShareQuantity() {
    return accountNumber;
  }

  /**
   * Returns "100" or "0" for fund orders and null for stock and option orders.
   */
  public String getPercentage() {
    return referenceText;
  }

  public BigDecimal getTotalAmount() {
    return quantity;
  }

  public BigDecimal getAmount() {
    return estimatedCost;
  }

  public Boolean getReinvestDividend() {
    return shortSale;
  }

  public Boolean getCapitalGains() {
    return reinvest;
  }

  public Boolean getFeeOnTop() {
    return afterHours;
  }

  public FundOrderInfo[] getMessages() {
    return units;
  }
}
