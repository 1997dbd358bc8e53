/*
 * Carries the market-movers payload on top of the base reply fields, with the error handed to the
 * superclass constructor. Replies are equal when the base fields match and the payloads are both
 * null or equal by their own equals. The hash is the base hash plus the payload hash. Synchronized
 * methods and per-instance flags stop recursion when a comparison or hash cycles back to this
 * object.
 */
package schwab.mobile.news.marketmoversservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

public class GetMarketMoversReply  extends Reply  implements Serializable {
    private com.nortazo.schemas.markets.marketmovers.MarketsMarketMoversData data;

    private Object              __equalsCalc = null;
    private boolean             __hashCodeCalc = false;

    public GetMarketMoversReply() {}

    public GetMarketMoversReply(
           schwab.mobile.common.Error error,
           com.nortazo.schemas.markets.marketmovers.MarketsMarketMoversData data) {
        super(error);
        this.data = data;
    }
  
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetMarketMoversReply)) return false;
        GetMarketMoversReply other = (GetMarketMoversReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // While this object is mid-comparison, a re-entrant call is equal only to the object
        // already being compared.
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

    public com.nortazo.schemas.markets.marketmovers.MarketsMarketMoversData getData() {
        return data;
    }

    public synchronized int hashCode() {
        // A re-entrant hash contributes 0 so a cyclic graph ends.
        if (__hashCodeCalc) return 0;
        __hashCodeCalc =true;
        int _hashCode =super.hashCode();
        // With a null payload the result is just the base hash, matching any equal reply whose
        // payload is also null.
        if (getData() !=null) _hashCode +=getData().hashCode();
        __hashCodeCalc =false;
        return _hashCode;
    }

    public void setData(com.nortazo.schemas.markets.marketmovers.MarketsMarketMoversData data) {
        this.data = data;
    }
 }
