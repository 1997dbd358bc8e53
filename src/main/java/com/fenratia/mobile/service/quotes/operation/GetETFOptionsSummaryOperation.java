/*
 * Asks for the options summary of one symbol under /ETFs/OptionsSummary/, with the reply read as
 * GetETFOptionsSummaryReply; getRequest URL-encodes the stored symbol into a single query
 * parameter.
 */
package com.fenratia.mobile.service.quotes.operation;

import com.fenratia.mobile.service.AbstractWsodOperation;
import com.fenratia.mobile.service.transport.IMomTransport;
import com.fenratia.mobile.service.wsod.GetETFOptionsSummaryReply;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GetETFOptionsSummaryOperation extends
		AbstractWsodOperation<GetETFOptionsSummaryReply> {
	private static final String OPERATION_NAME = "OptionsSummary/";
	private static final String SYMBOL_PARAM = "?symbol=";

	String symbol;

	public GetETFOptionsSummaryOperation(String symbol,
			IMomTransport.RequestOwner caller) {
		super(caller);
		this.symbol = symbol;
	}

	public String getRequest() {
		
		String encodedSymbol = symbol;
		try {
			// Encoding keeps reserved characters out of the query, so "A B" is sent as "A+B"; the
			// unencoded symbol assigned above stays as the fallback.
			encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			//Should never happen.
		}
		return SYMBOL_PARAM + encodedSymbol;
	}

	public Class<GetETFOptionsSummaryReply> getReplyClass() {
		return GetETFOptionsSummaryReply.class;
	}

	public String getServiceName() {
		return "/ETFs/";
	}

	public String getOperationName() {
		return OPERATION_NAME;
	}

}
