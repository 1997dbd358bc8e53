package com.nortazo.schemas.v2.symbollookup;

/**
 * The movers quote of the v2 markets schema, as this package names it.
 */
@SuppressWarnings("serial")
public class MarketMoversQuoteOutput extends com.nortazo.schemas.v2.markets.movers.MarketMoversQuoteOutput {
}
