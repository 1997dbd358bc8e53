/*
 * Result of the cost-basis-methods GET as read by Gson. It holds the header and footer strings and
 * the methods array of ActionItem, plus whatever ServiceResponse supplies. Any key absent from the
 * reply leaves its field null, so methods must be checked before iterating.
 */
package com.fenratia.mobile.trade.costbasis.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;
import com.fenratia.mobile.trade.action.ActionItem;

public class CostBasisMethodsResponse extends ServiceResponse
{
    @SerializedName("header")
    private String header;

    @SerializedName("footer")
    private String footer;

    @SerializedName("methods")
    private ActionItem[] methods;

    public String getHeader()
    {
        return header;
    }

    public void setHeader(String header)
    {
        this.header = header;
    }

    public String getFooter()
    {
        return footer;
    }

    public void setFooter(String footer)
    {
        this.footer = footer;
    }

    public ActionItem[] getMethods()
    {
        return methods;
    }

    public void setMethods(ActionItem[] methods)
    {
        this.methods = methods;
    }
}
