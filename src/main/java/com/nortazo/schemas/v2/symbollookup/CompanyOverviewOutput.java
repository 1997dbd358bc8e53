/*
 * Holds a business summary string plus an error string and a status code and message, each read
 * and written directly by its getter and setter with no validation. It has the same fields as the
 * class of this name in the stocks summary package but is a separate type, so values cannot be
 * assigned across without copying each field.
 */
package com.nortazo.schemas.v2.symbollookup;

import java.io.Serializable;

public class CompanyOverviewOutput
    implements Serializable
{
    private java.lang.String businessSummary;
    private java.lang.String error;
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
