/*
 * Holds a company's business summary text together with an error string and a status code and
 * message. It is a plain serializable bean whose getters and setters read and write the four
 * fields directly, with no checks or conversion.
 */
package com.nortazo.schemas.v2.stocks.summary;

import java.io.Serializable;

public class CompanyOverviewOutput
    implements Serializable
{
    private java.lang.String businessSummary;
    private java.lang.String error;
    /**
     * The status code is kept as text, so any numeric comparison needs the caller to parse it
     * first.
     */
    private java.lang.String statusCodeTemp;
    private java.lang.String statusMessageTemp;

    public java.lang.String getBusinessSummary()
    {
        return businessSummary;
    }

    public java.lang.String getError()
    {
        return error;
    }

    public java.lang.String getStatusCodeTemp()
    {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp()
    {
        return statusMessageTemp;
    }

    public void setBusinessSummary(java.lang.String businessSummary)
    {
        this.businessSummary = businessSummary;
    }

    public void setError(java.lang.String error)
    {
        this.error = error;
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
