/*
 * Adds no fields to the base request, so equality and hashing defer entirely to the base class,
 * wrapped in the same re-entry guards the reply types use.
 */
package schwab.mobile.news.marketindicesservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetMarketIndicesRequest extends Request implements Serializable
{
    private Object   __equalsCalc = null;
    private boolean  __hashCodeCalc = false;

    public GetMarketIndicesRequest() { }
    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof GetMarketIndicesRequest)) return false;
        GetMarketIndicesRequest other = (GetMarketIndicesRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested comparison reaching this object again during an equals call returns true only
        // for the same argument, which stops recursion.
        if (__equalsCalc != null) return (__equalsCalc ==obj);
        __equalsCalc = obj;

        boolean _equals =  super.equals(obj);

        __equalsCalc=null;
        return _equals;
    }
    public synchronized int hashCode()
    {
        // Returning 0 on re-entry keeps a cyclic hash from recursing.
        if (__hashCodeCalc) return 0;
        __hashCodeCalc =true;
        int _hashCode =super.hashCode();
        __hashCodeCalc =false;
        return _hashCode;
    }
}
