package com.fenratia.mobile.fund.response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class QueryParams {

	/**
	 * Keys carry their own ? and & prefixes, so callers append key and value directly without
	 * adding separators.
	 */
	private static final String symbolParam = "?symbol=";
	private static final String yearParam = "&year=";
	private static final String monthParam = "&month=";
	private static final String dayParam = "&day=";
	private String symbol;
	private String year;
	private String month;
	private String day;
	
	/**
	 * Holds the common query parameters of market data calls.
	 * Empty year, month and day values are left out of the built parameters.
	 */
	public QueryParams(String symbol, String year, String month, String day) {
		super();
		this.symbol = symbol;
		this.year = year;
		this.month = month;
		this.day = day;
	}
	
	public Map<String, String> buildParams() {
		Map<String, String> params = new HashMap<String, String>();
		// The raw symbol is kept only if encoding throws. UTF-8 is always supported, so that path
		// does not occur.
		String encodedSymbol = symbol;
		try {
			// Escapes URL-special characters, e.g. "BRK/B" becomes "BRK%2FB" and a space becomes
			// "+". The symbol must be non-null.
			encodedSymbol = URLEncoder.encode(symbol, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Unknown encoding? Don't know what to do here
		}
		params.put(symbolParam, encodedSymbol);
		// Year, month and day are added unencoded, and only when non-null and non-empty.
		if (StringUtils.isNotEmpty(year))
			params.put(yearParam, year);
		if (StringUtils.isNotEmpty(month))
			params.put(monthParam, month);
		if (StringUtils.isNotEmpty(day))
			params.put(dayParam, day);
		return params;
	}
	
}
