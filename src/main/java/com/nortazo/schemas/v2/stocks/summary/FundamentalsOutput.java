/*
 * Holds per-share and valuation figures for one stock, such as earnings per share, trailing and
 * forward price-to-earnings and shares held, with error and status fields. Every value, including
 * the ratios, is kept as a String exactly as set, so no parsing, rounding or validation happens
 * here. A null means the field was never set.
 */
package com.nortazo.schemas.v2.stocks.summary;

import java.io.Serializable;

public class FundamentalsOutput
    implements Serializable
{
    /**
     * Numeric figures stay text, so a caller comparing or summing them must parse them first and
     * handle blank or non-numeric content.
     */
    private java.lang.String earningsPerShare;
    /**
     * Error text sits beside the data fields. Setting it leaves the data in place, so a caller
     * must check it itself.
     */
    private java.lang.String error;
    private java.lang.String forwardPriceToEarnings;
    private java.lang.String priceToEarningsRatio;
    private java.lang.String sharesHeld;
    private java.lang.String statusCodeTemp;
    private java.lang.String statusMessageTemp;

    public java.lang.String getEarningsPerShare()
    {
        return earningsPerShare;
    }

    public java.lang.String getError()
    {
        return error;
    }

    public java.lang.String getForwardPriceToEarnings()
    {
        return forwardPriceToEarnings;
    }

    public java.lang.String getPriceToEarningsRatio()
    {
        return priceToEarningsRatio;
    }

    public java.lang.String getSharesHeld()
    {
        return sharesHeld;
    }

    public java.lang.String getStatusCodeTemp()
    {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp()
    {
        return statusMessageTemp;
    }

    public void setEarningsPerShare(java.lang.String earningsPerShare)
    {
        this.earningsPerShare = earningsPerShare;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setForwardPriceToEarnings(java.lang.String forwardPriceToEarnings)
    {
        this.forwardPriceToEarnings = forwardPriceToEarnings;
    }

    public void setPriceToEarningsRatio(java.lang.String priceToEarningsRatio)
    {
        this.priceToEarningsRatio = priceToEarningsRatio;
    }

    public void setSharesHeld(java.lang.String sharesHeld)
    {
        this.sharesHeld = sharesHeld;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp)
    {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp)
    {
        this.statusMessageTemp = statusMessageTemp;
    }
}
