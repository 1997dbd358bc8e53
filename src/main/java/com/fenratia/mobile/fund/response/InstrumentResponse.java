package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ErrorResponse;
import com.fenratia.mobile.options.model.OptionDeliverable;

import java.util.Date;

/**
 * @hide
 * 
 *       The instrument value returned for an instrument request.
 * 
 */
public class InstrumentResponse extends ErrorResponse {
	/**
	 * The deliverable details for options.
	 */
	@SerializedName("Deliverable")
	private OptionDeliverable deliverable;

	/**
	 * The schema type of the response.
	 */
	@SerializedName("SchemaType")
	private String schemaType;

	/**
	 * The response returned for stocks.
	 */
	@SerializedName("Stocks")
	private EquityResponse stocks;

	/**
	 * The response returned for ETFs.
	 */
	@SerializedName("ETFs")
	private EtfResponse etfs;

	/**
	 * The response returned for mutual funds.
	 */
	@SerializedName("MutualFunds")
	private FundQuoteResponse mutualFunds;

	/**
	 * The response returned for index funds.
	 */
	@SerializedName("IndexFunds")
	private IndexFundResponse indexFunds;

	/**
	 * The response returned for stock options.
	 */
	@SerializedName("StocksOptions")
	private OptionsChainResponse stocksOptions;

	/**
	 * The response returned for ETF options.
	 */
	@SerializedName("ETFsOptions")
	private OptionsChainResponse etfsOptions;

	/**
	 * The result of the symbol lookup.
	 */
	@SerializedName("SymbolLookupOutput")
	private SymbolLookup symbolLookup;

	/**
	 * Specifies the date/time when the request was made.
	 */
	@SerializedName("RequestTimestamp")
	private Date requestTimestamp;

	/**
	 * The default constructor. Used by the JSON parser.
	 */
	public InstrumentResponse() {
	    // Nothing to do.
	}

	/**
	 * @return the deliverable
	 */
	public OptionDeliverable getDeliverable() {
		// Each getter here returns null when the payload lacks the matching key. Nothing in this
		// class checks which section is filled.
		return deliverable;
	}

	/**
	 * @return the etfs
	 */
	public EtfResponse getEtfs() {
		return etfs;
	}

	/**
	 * @return the etfsOptions
	 */
	public OptionsChainResponse getEtfsOptions() {
		// This has the same type as stocksOptions but is read from the ETFsOptions key, so the two
		// never share data.
		return etfsOptions;
	}

	/**
	 * @return the indexFunds
	 */
	public IndexFundResponse getIndexFunds() {
		return indexFunds;
	}

	/**
	 * @return the mutualFunds
	 */
	public FundQuoteResponse getMutualFunds() {
		return mutualFunds;
	}

	/**
	 * @return the requestTimestamp
	 */
	public Date getRequestTimestamp() {
		// Returns the stored Date itself. This timestamp is separate from the ones held inside
		// each section.
		return requestTimestamp;
	}

	/**
	 * @return the schemaType
	 */
	public String getSchemaType() {
		// Kept as the text sent. Nothing in this class branches on it.
		return schemaType;
	}

	/**
	 * @return the stocks
	 */
	public EquityResponse getStocks() {
		return stocks;
	}

	/**
	 * @return the stocksOptions
	 */
	public OptionsChainResponse getStocksOptions() {
		return stocksOptions;
	}

	/**
	 * @return the symbolLookup
	 */
	public SymbolLookup getSymbolLookup() {
		// Null when SymbolLookupOutput is absent. Its boolean flags default to false when their
		// own keys are missing.
		return symbolLookup;
	}

}
