/*
 * Builds the options-chain query for a stock under /Stocks/OptionsChain/: the constructor keeps a
 * symbol plus an optional year, month and day, and getRequest encodes the symbol and appends each
 * date part that is not null.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetStockOptionsChainReply;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetStockOptionsChainOperation extends AbstractWsodOperation<GetStockOptionsChainReply> {
	private static final String OPERATION_NAME = "OptionsChain/";
	private static final String SYMBOL_PARAM = "?symbol=";
	private static final String YEAR_PARAM = "&year=";
	private static final String MONTH_PARAM = "&month=";
	private static final String DAY_PARAM = "&day=";

	String symbol;
	/**
	 * Date parts are sent unencoded, and a null part is left out.
	 */
	String year;
	String month;
	String day;

	public GetStockOptionsChainOperation(String symbol, String year,
			String month, String day, IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
		this.year = year;
		this.month = month;
		this.day = day;
	}

	public String getRequest() {
		String encodedSymbol = symbol;
		try {
			// UTF-8 encoding turns "AB/C" into "AB%2FC"; if it threw, the raw symbol assigned
			// above would be kept.
			encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Should never happen.
		}

		String request = SYMBOL_PARAM + encodedSymbol;
		// The order is fixed as year, month, day, so "ABC" with year null, month "3" and day "15"
		// gives "?symbol=ABC&month=3&day=15".
		if (year != null) {
			request += (YEAR_PARAM + year);
		}
		if (month != null) {
			request += (MONTH_PARAM + month);
		}
		if (day != null) {
			request += (DAY_PARAM + day);
		}
		return request;
	}

	public Class<GetStockOptionsChainReply> getReplyClass() {
		return GetStockOptionsChainReply.class;
	}

	public String getServiceName() {
		return "/Stocks/";
	}

	public String getOperationName() {
		return "OptionsChain/";
	}

}
