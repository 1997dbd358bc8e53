/*
 * Carries the market-indices payload alongside the base reply fields, which the constructor fills
 * by passing the error to the superclass. Equality and hashing extend the base class results with
 * the payload. Each uses a per-instance flag so that a comparison or hash looping back to this
 * object ends instead of recursing forever. Both methods are synchronized, so concurrent callers
 * do not see each other's flags.
 */
package schwab.mobile.news.marketindicesservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

public class GetMarketIndicesReply extends Reply implements Serializable
{
    private com.nortazo.schemas.markets.indices.MarketsIndicesData data;

    private Object              __equalsCalc = null;
    private boolean             __hashCodeCalc = false;

    public GetMarketIndicesReply() {}
    public GetMarketIndicesReply(
            schwab.mobile.common.Error error,
            com.nortazo.schemas.markets.indices.MarketsIndicesData data)
    {
        super(error);
        this.data = data;
    }
    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof GetMarketIndicesReply)) return false;
        GetMarketIndicesReply other = (GetMarketIndicesReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While a comparison on this object is already under way, a nested call matches only the
        // very object being compared, which cuts cyclic comparisons short.
        if (__equalsCalc != null) return (__equalsCalc ==obj);
        __equalsCalc = obj;
        boolean _equals;
        _equals =
          super.equals(obj)
            && ((this.data==null && other.getData() ==null)
                ||(this.data!=null && this.data.equals(other.getData())));
        __equalsCalc=null;
        return _equals;
    }
    public com.nortazo.schemas.markets.indices.MarketsIndicesData getData()
    {
        return data;
    }
    public synchronized int hashCode()
    {
        // Re-entry while a hash is in progress contributes 0, so a cycle through this object
        // terminates.
        if (__hashCodeCalc) return 0;
        __hashCodeCalc =true;
        int _hashCode =super.hashCode();
        // A null payload adds nothing, leaving the base hash unchanged.
        if (getData() !=null) _hashCode +=getData().hashCode();
        __hashCodeCalc =false;
        return _hashCode;
    }
    public void setData(com.nortazo.schemas.markets.indices.MarketsIndicesData data)
    {
        this.data = data;
    }
}
