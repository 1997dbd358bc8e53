/*
 * Wraps a single SectorPerformance from this same package and gives the wrapper value equality and
 * a matching hash that both defer to that object. Both methods use the same synchronized,
 * marker-guarded pattern as the other types here.
 */
package com.nortazo.schemas.markets.sectors;

public class MarketsSectorsData implements java.io.Serializable {

    private SectorPerformance sectorPerformance;

    // Guards against endless recursion in equals/hashCode on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public MarketsSectorsData() {
    }

    public MarketsSectorsData(
            SectorPerformance sectorPerformance) {
        this.sectorPerformance = sectorPerformance;
    }


    public SectorPerformance getSectorPerformance() {
        return sectorPerformance;
    }


    public void setSectorPerformance(SectorPerformance sectorPerformance) {
        this.sectorPerformance = sectorPerformance;
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof MarketsSectorsData)) return false;
        MarketsSectorsData other = (MarketsSectorsData) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // True when both sides hold null or this side's object equals the other's, so equality
        // reaches down through SectorPerformance into every Sector.
        _equals = true &&
                ((this.sectorPerformance == null && other.getSectorPerformance() == null) ||
                        (this.sectorPerformance != null &&
                                this.sectorPerformance.equals(other.getSectorPerformance())));
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // An empty wrapper hashes to 1; otherwise the result is 1 plus the wrapped object's hash.
        int _hashCode = 1;
        if (getSectorPerformance() != null) {
            _hashCode += getSectorPerformance().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
