/*
 * Holds a 30-day put/call ratio as text, together with an error string and a status code and
 * message, each read or written directly by its accessor. The ratio is not parsed, so a caller
 * must convert it before doing arithmetic, and null means it was never set.
 */
package com.nortazo.schemas.v2.stocks.summary;

import java.io.Serializable;

public class PutCallOutput
    implements Serializable
{
    private java.lang.String error;
    private java.lang.String putCallRatio30Day;
    private java.lang.String statusCodeTemp;
    private java.lang.String statusMessageTemp;

    public java.lang.String getError()
    {
        return error;
    }

    public java.lang.String getPutCallRatio30Day()
    {
        return putCallRatio30Day;
    }

    public java.lang.String getStatusCodeTemp()
    {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp()
    {
        return statusMessageTemp;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
    }

    public void setPutCallRatio30Day(java.lang.String putCallRatio30Day)
    {
        this.putCallRatio30Day = putCallRatio30Day;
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
