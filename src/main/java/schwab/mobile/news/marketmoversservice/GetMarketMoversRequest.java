/*
 * Request carrying one type string on top of the base request fields. Two requests are equal when
 * the base fields match and both types are null or equal strings. The hash adds the string's hash
 * to the base hash, guarded against re-entry like the other message types.
 */
package schwab.mobile.news.marketmoversservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetMarketMoversRequest extends Request implements Serializable
{
    public GetMarketMoversRequest() { }

    private String type;
    private Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public GetMarketMoversRequest(java.lang.String type)
    {
        this.type = type;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof GetMarketMoversRequest)) return false;
        GetMarketMoversRequest other = (GetMarketMoversRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) return (__equalsCalc ==obj);
        __equalsCalc = obj;

        // The type check is null-safe: a null type matches only another null type, so a request
        // built with the no-argument constructor differs from one built with an empty string.
        boolean _equals =
            super.equals(obj)
            && ((this.type==null && other.getType() ==null)
            ||(this.type!=null && this.type.equals(other.getType())));
        __equalsCalc=null;

        return _equals;
    }

    public java.lang.String getType() {
        return type;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) return 0;
        __hashCodeCalc =true;
        int _hashCode =super.hashCode();
        // A null type adds nothing, so the hash then equals the base hash.
        if (getType() !=null) _hashCode +=getType().hashCode();
        __hashCodeCalc =false;
        return _hashCode;
    }

    public void setType(java.lang.String type) {
        this.type = type;
    }

 }
