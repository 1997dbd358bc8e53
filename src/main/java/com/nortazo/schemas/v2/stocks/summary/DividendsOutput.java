/*
 * Carries one security's dividend data: amount, frequency and key dates, each date held both as
 * display text and as a Date, plus error and status fields. The setters store values as given and
 * never derive one form of a date from the other, so the text and the Date can disagree unless the
 * caller fills both. Only paysDividends tracks whether it was set, through a separate flag.
 */
package com.nortazo.schemas.v2.stocks.summary;

import java.io.Serializable;

public class DividendsOutput
    implements Serializable
{
    private java.lang.String amount;
    private java.lang.String annualDate;
    private java.lang.String dividendPayDate;
    /**
     * Stored by reference: the setter keeps the caller's Date object, so later changes to that
     * object show through here.
     */
    private java.util.Date dividendPayDateRaw;
    private java.lang.String error;
    private java.lang.String exDividendDate;
    private java.util.Date exDividendDateRaw;
    private java.lang.String frequency;
    /**
     * Presence flag for paysDividends. It is false until setPaysDividends runs, then true until
     * deletePaysDividends clears it.
     */
    private boolean haspaysDividends;
    private boolean paysDividends;
    private java.lang.String statusCodeTemp;
    private java.lang.String statusMessageTemp;

    /**
     * Deletes the element <code>paysDividends</code>. 
     */

    public void deletePaysDividends()
    {
        // Only the flag is cleared and paysDividends keeps its last value. After
        // setPaysDividends(true) and then this call, hasPaysDividends() is false while
        // isPaysDividends() still returns true.
        this.haspaysDividends= false;
    }

    public java.lang.String getAmount()
    {
        return amount;
    }

    public java.lang.String getAnnualDate()
    {
        return annualDate;
    }

    public java.lang.String getDividendPayDate()
    {
        return dividendPayDate;
    }

    public java.util.Date getDividendPayDateRaw()
    {
        return dividendPayDateRaw;
    }

    public java.lang.String getError()
    {
        return error;
    }

    public java.lang.String getExDividendDate()
    {
        return exDividendDate;
    }

    public java.util.Date getExDividendDateRaw()
    {
        return exDividendDateRaw;
    }

    public java.lang.String getFrequency()
    {
        return frequency;
    }

    /**
     * Returns the same field as isPaysDividends. Check hasPaysDividends first, because an unset
     * value also reads as false.
     */
    public boolean getPaysDividends()
    {
        return paysDividends;
    }

    public java.lang.String getStatusCodeTemp()
    {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp()
    {
        return statusMessageTemp;
    }

    /**
     * Method hasPaysDividends.
     * 
     * @return true if the paysDividends element has been set
     */

    public boolean hasPaysDividends()
    {
        return this.haspaysDividends;
    }

    public boolean isPaysDividends()
    {
        return paysDividends;
    }

    public void setAmount(java.lang.String amount)
    {
        this.amount = amount;
    }

    public void setAnnualDate(java.lang.String annualDate)
    {
        this.annualDate = annualDate;
    }

    public void setDividendPayDate(java.lang.String dividendPayDate)
    {
        this.dividendPayDate = dividendPayDate;
    }

    public void setDividendPayDateRaw(java.util.Date dividendPayDateRaw)
    {
        this.dividendPayDateRaw = dividendPayDateRaw;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setExDividendDate(java.lang.String exDividendDate)
    {
        this.exDividendDate = exDividendDate;
    }

    public void setExDividendDateRaw(java.util.Date exDividendDateRaw)
    {
        this.exDividendDateRaw = exDividendDateRaw;
    }

    public void setFrequency(java.lang.String frequency)
    {
        this.frequency = frequency;
    }

    public void setPaysDividends(boolean paysDividends)
    {
        this.paysDividends = paysDividends;
        // Marking the value as set is what lets hasPaysDividends tell an explicit false from the
        // default false.
        this.haspaysDividends = true;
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
