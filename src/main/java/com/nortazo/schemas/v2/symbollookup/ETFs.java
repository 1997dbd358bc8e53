package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;
import java.util.Date;

/**
 * "ETFs" element of a symbol lookup: the ETF quote, options, fundamentals and dividends outputs.
 */
@SuppressWarnings("serial")
public class ETFs implements Serializable
{

    private String error;
    private com.nortazo.schemas.v2.symbollookup.etfs.QuoteOutput quoteOutput;
    private com.nortazo.schemas.v2.symbollookup.etfs.PutCallOutput putCallOutput;
    private com.nortazo.schemas.v2.symbollookup.etfs.FundamentalsOutput fundamentalsOutput;
    private com.nortazo.schemas.v2.symbollookup.etfs.DividendsOutput dividendsOutput;
    private Date requestTimestamp;
}
