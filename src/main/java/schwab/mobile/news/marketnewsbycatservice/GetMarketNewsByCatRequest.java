/*
 * Request carrying an array of category constants on top of the base request fields. Equality
 * compares the arrays in order, while the hash sums element hashes and so ignores order. Both use
 * the same re-entry guards as the other message types.
 */
package schwab.mobile.news.marketnewsbycatservice;

import java.io.Serializable;

import schwab.mobile.common.Request;

public class GetMarketNewsByCatRequest extends Request implements Serializable
{
    public GetMarketNewsByCatRequest() { }

    private AppCategory[]   categories;
    private Object         __equalsCalc = null;
    private boolean        __hashCodeCalc = false;

    public GetMarketNewsByCatRequest(AppCategory[] categories)
    {
        this.categories = categories;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof GetMarketNewsByCatRequest)) return false;
        GetMarketNewsByCatRequest other = (GetMarketNewsByCatRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) return (__equalsCalc ==obj);
        __equalsCalc = obj;

        // Arrays.equals compares element by element in order, and category equality is identity,
        // so arrays match only when they hold the same constants in the same positions. Both null
        // counts as equal, but null against an empty array does not.
        boolean _equals =
            super.equals(obj)
            && ((this.categories==null && other.getCategories() ==null)
            ||(this.categories!=null && java.util.Arrays.equals(this.categories,other.getCategories())));
        __equalsCalc=null;

        return _equals;
    }

    public AppCategory[] getCategories() {
        return categories;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) return 0;
        __hashCodeCalc =true;
        int _hashCode =super.hashCode();
        // Element hashes are summed, skipping null slots and nested arrays, so order does not
        // change the hash: {R_Asia, S_Energy} and {S_Energy, R_Asia} hash alike even though equals
        // rejects them. A null or empty array leaves the base hash unchanged.
        if (getCategories() !=null) {
            for (int i=0;
                 i<java.lang.reflect.Array.getLength(getCategories());i++) {
                Object obj = java.lang.reflect.Array.get(getCategories(), i);
                if (obj != null &&
                    !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        __hashCodeCalc =false;
        return _hashCode;
    }

    public void setCategories(AppCategory[] categories) {
        this.categories = categories;
    }

 }
