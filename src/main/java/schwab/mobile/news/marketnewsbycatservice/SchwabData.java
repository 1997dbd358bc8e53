/*
 * Holds a single news string with value-based equality and hashing. Unlike the reply and request
 * types it has no base class to consult, so it compares and hashes only that string, using the
 * same re-entry guards.
 */
package schwab.mobile.news.marketnewsbycatservice;

import java.io.Serializable;

public class SchwabData implements Serializable
{
    private String news;

    private Object   __equalsCalc = null;
    private boolean  __hashCodeCalc = false;

    public SchwabData() { }

    public SchwabData(String news)
    {
        this.news = news;
    }

    public synchronized boolean equals(Object obj)
    {
        if(!(obj instanceof SchwabData)) return false;
        SchwabData other = (SchwabData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) return (__equalsCalc ==obj);
        __equalsCalc = obj;
        // A null news value matches only another null, and otherwise String equality decides.
        boolean _equals =
          (this.news==null && other.getNews() ==null) ||(this.news!=null &&  this.news.equals(other.getNews()));
        __equalsCalc=null;
        return _equals;
    }

    public String getNews()
    {
        return news;
    }

    public synchronized int hashCode()
    {
        if (__hashCodeCalc) return 0;
        __hashCodeCalc =true;
        // Hashing starts at 1 rather than from a superclass hash, so an instance with null news
        // hashes to 1 and one with news "x" hashes to 1 plus that string's hash.
        int _hashCode =1;
        if (getNews() !=null) _hashCode +=getNews().hashCode();
        __hashCodeCalc =false;
        return _hashCode;
    }

    public void setNews(String news)
    {
        this.news = news;
    }
}
