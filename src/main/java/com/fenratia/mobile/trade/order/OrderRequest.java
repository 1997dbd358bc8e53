package com.fenratia.mobile.trade.order;

import com.fenratia.mobile.trade.mutualfundtradeservice.model.OrderAction;

/**
 * A mutual fund order (kind 2) as the fund ticket enters it: the account, the fund, the action,
 * the amount, percentage or shares, and the reinvest and fee choices. A swap sends two of them.
 */
public class OrderRequest extends TradeOrder {

	/**
	 * A swap leg: the amount, the percentage of the holding (100 sells all) and the share quantity.
	 * A sale's amount is in shares (as its ticket shows it), so it goes out as the share quantity.
	 */
	public OrderRequest(String accountId, String symbol, OrderAction action, String amount, String percentage,
			String shareQuantity, Boolean reinvestDividend, Boolean capitalGains, Boolean feeOnTop) {
		super(2, action == OrderAction.Sell ? amount : shareQuantity, percentage, action, null, null, reinvestDividend, null, null, null, null, null, null,
				action == OrderAction.Sell ? null : amount, null, null, capitalGains, feeOnTop, symbol, null, null,
				accountId == null ? null : Long.valueOf(accountId), null, null);
	}

	/**
	 * A single buy, sell or sell-all: a sale's quantity is in shares, a buy's in dollars.
	 */
	public OrderRequest(String accountId, String symbol, OrderAction action, String amount,
			Boolean reinvestDividend, Boolean capitalGains, Boolean feeOnTop) {
		this(accountId, symbol, action, amount, null, null, reinvestDividend, capitalGains, feeOnTop);
	}
}
