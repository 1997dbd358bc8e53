/*
 * Carries two payloads, a news wrapper holding a string and the news-by-category data, on top of
 * the base reply fields, with the error passed to the superclass. Equality requires the base
 * fields and both payloads to match, each null-safe. Hashing sums the base hash with each non-null
 * payload hash. Synchronized methods and per-instance flags end recursion if a comparison or hash
 * cycles back to this object.
 */
package schwab.mobile.news.marketnewsbycatservice;

import java.io.Serializable;

import schwab.mobile.common.Reply;

public class GetMarketNewsByCatReply  extends Reply  implements Serializable {
    private SchwabData schwabData;
    private com.nortazo.schemas.markets.newsbycategory.MarketsNewsByCategoryData data;

    private Object              __equalsCalc = null;
    private boolean             __hashCodeCalc = false;

    public GetMarketNewsByCatReply() {

    }

    public GetMarketNewsByCatReply(
           schwab.mobile.common.Error error,
           SchwabData schwabData,
           com.nortazo.schemas.markets.newsbycategory.MarketsNewsByCategoryData data) {
        super(error);
        this.schwabData = schwabData;
        this.data = data;
    }


    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetMarketNewsByCatReply)) return false;
        GetMarketNewsByCatReply other = (GetMarketNewsByCatReply) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant comparison during an equals call on this object is equal only to the
        // argument already in progress.
        if (__equalsCalc != null) return (__equalsCalc ==obj);
        __equalsCalc = obj;
        boolean _equals;
        // Each payload must be null on both sides or equal by its own equals, and the base fields
        // must also match. For example, the same error and data, but one reply with a null news
        // wrapper and the other with one set, gives false.
        _equals = super.equals(obj) &&
            ((this.schwabData==null && other.getSchwabData() ==null) ||
             (this.schwabData!=null &&
              this.schwabData.equals(other.getSchwabData()))) &&
            ((this.data==null && other.getData() ==null) ||
             (this.data!=null &&
              this.data.equals(other.getData())));
        __equalsCalc=null;
        return _equals;
    }

    public com.nortazo.schemas.markets.newsbycategory.MarketsNewsByCategoryData getData() {
        return data;
    }

    public SchwabData getSchwabData() {
        return schwabData;
    }

    public synchronized int hashCode() {
        // Re-entry returns 0 so a cyclic hash terminates.
        if (__hashCodeCalc) return 0;
        __hashCodeCalc =true;
        int _hashCode =super.hashCode();
        // Null payloads add nothing to the sum, so a reply with neither payload set hashes to the
        // base hash.
        if (getSchwabData() !=null) _hashCode +=getSchwabData().hashCode();
        if (getData() !=null) _hashCode +=getData().hashCode();
        __hashCodeCalc =false;
        return _hashCode;
    }

    public void setData(com.nortazo.schemas.markets.newsbycategory.MarketsNewsByCategoryData data) {
        this.data = data;
    }

    public void setSchwabData(SchwabData schwabData) {
        this.schwabData = schwabData;
    }
 }
