/*
 * Defines the values one holding row of the account positions list reads. The price and
 * price-change values come with separate not-available flags, and footnotes come as an array.
 */
package com.fenratia.mobile.domainmodel.account.positions;

import com.fenratia.mobile.domainmodel.positions.FootNote;

import java.math.BigDecimal;

/**
 * A position row as the account positions list reads it.
 */
public interface Position {
    String getSymbol();

    String getShortName();

    BigDecimal getQuantity();

    BigDecimal getPrice();

    boolean getPriceNotAvailable();

    BigDecimal getPriceChange();

    BigDecimal getPriceChangePercent();

    boolean isPriceChangeNotAvailable();

    BigDecimal getMarketValue();

    BigDecimal getMarketValueChange();

    BigDecimal getMarketValueChangePercent();

    boolean isQuoteEligible();

    boolean isCashIndicator();

    FootNote[] getFootNotes();
}
