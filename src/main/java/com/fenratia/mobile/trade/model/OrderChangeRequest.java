package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

/**
 * Describes one order change: the ticket before the edit (previousTicket), the ticket after it
 * (updatedTicket), and the component that changed.
 */
public class OrderChangeRequest {

	@SerializedName("accountId")
	private String accountId;
	@SerializedName("orderId")
	private String orderId;
	@SerializedName("updatedComponent")
	private ComponentUpdate updatedComponent;
	/**
	 * Plain int code with no constants defined here. It defaults to 0 when not set or absent from
	 * JSON.
	 */
	@SerializedName("changeResubmitType")
	private int changeResubmitType;
	@SerializedName("optionSymbol")
	private String optionSymbol;
	@SerializedName("previousTicket")
	private TradeOrder previousTicket;
	@SerializedName("updatedTicket")
	private TradeOrder updatedTicket;

	/**
	 * The full constructor does not set this flag. It stays false unless
	 * setClientUpdatedLegQuantity is called.
	 */
	@SerializedName("clientUpdatedLegQuantity")
	private boolean clientUpdatedLegQuantity;



	/**
	 * Leaves every reference null, changeResubmitType 0 and clientUpdatedLegQuantity false. Gson
	 * uses a no-arg constructor when one exists.
	 */
	public OrderChangeRequest() {

	}

	/**
	 * The optionalSymbol argument is stored in optionSymbol and goes out under the "optionSymbol"
	 * key.
	 */
	public OrderChangeRequest(final String accountId, final String orderId, final ComponentUpdate updatedComponent, final int changeResubmitType,
			final String optionalSymbol, final TradeOrder previousTicket, final TradeOrder updatedTicket) {

		this.accountId = accountId;
		this.orderId = orderId;
		this.updatedComponent = updatedComponent;
		this.changeResubmitType = changeResubmitType;
		this.optionSymbol = optionalSymbol;
		this.previousTicket = previousTicket;
		this.updatedTicket = updatedTicket;
	}

	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return this.orderId;
	}

	/**
	 * @param orderId
	 *            the orderId to set
	 */
	public void setOrderId(final String orderId) {
		this.orderId = orderId;
	}

	/**
	 * @return the updatedComponent
	 */
	public ComponentUpdate getUpdatedComponent() {
		return this.updatedComponent;
	}

	/**
	 * @param updatedComponent
	 *            the updatedComponent to set
	 */
	public void setUpdatedComponent(final ComponentUpdate updatedComponent) {
		this.updatedComponent = updatedComponent;
	}

	/**
	 * @return the changeResubmitType
	 */
	public int getChangeResubmitType() {
		return this.changeResubmitType;
	}

	/**
	 * @param changeResubmitType
	 *            the changeResubmitType to set
	 */
	public void setChangeResubmitType(final int changeResubmitType) {
		this.changeResubmitType = changeResubmitType;
	}

	/**
	 * @return the optionSymbol
	 */
	public String getOptionSymbol() {
		return this.optionSymbol;
	}

	/**
	 * @param optionalSymbol
	 *            the optionSymbol to set
	 */
	public void setOptionSymbol(final String optionalSymbol) {
		this.optionSymbol = optionalSymbol;
	}

	/**
	 * @return the previousTicket
	 */
	public TradeOrder getPreviousTicket() {
		return this.previousTicket;
	}

	/**
	 * @param previousTicket
	 *            the previousTicket to set
	 */
	public void setPreviousTicket(final TradeOrder previousTicket) {
		this.previousTicket = previousTicket;
	}

	/**
	 * @return the updatedTicket
	 */
	public TradeOrder getUpdatedTicket() {
		return this.updatedTicket;
	}

	/**
	 * @param updatedTicket the updatedTicket to set
	 */
	public void setUpdatedTicket(final TradeOrder updatedTicket) {
		this.updatedTicket = updatedTicket;
	}

	/**
	 * @return the accountId
	 */
	public String getAccountId() {
		return accountId;
	}

	/**
	 * @param accountId
	 *            the accountId to set
	 */
	public void setAccountId(final String accountId) {
		this.accountId = accountId;
	}

	/**
	 * @return the clientUpdatedLegQuantity
	 */
	public boolean isClientUpdatedLegQuantity() {
		return this.clientUpdatedLegQuantity;
	}

	/**
	 * @param clientUpdatedLegQty the clientUpdatedLegQuantity to set
	 */
	public void setClientUpdatedLegQuantity(boolean clientUpdatedLegQty) {
		this.clientUpdatedLegQuantity = clientUpdatedLegQty;
	}

}
