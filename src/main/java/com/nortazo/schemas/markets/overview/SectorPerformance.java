/*
 * Bundles an array of this package's Sector objects with an error text and a timestamp, and
 * compares and hashes the bundle by value with the same synchronized, marker-guarded pattern
 * Sector uses. equals hands the array to Arrays.equals, which calls Sector.equals on each pair of
 * elements. hashCode adds each element's own hashCode, so both results depend on the Sector values
 * inside.
 */
package com.nortazo.schemas.markets.overview;

public class SectorPerformance implements java.io.Serializable {
    private String error;
    private Sector[] sectors;
    private java.util.Calendar asOfDateRaw;

    // Guards against endless recursion in equals/hashCode on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public SectorPerformance() {
    }

    public SectorPerformance(
            String error,
            Sector[] sectors,
            java.util.Calendar asOfDateRaw) {
        this.error = error;
        // The array reference itself is stored, so later changes to its elements through the
        // caller's reference change this object's equality and hash.
        this.sectors = sectors;
        this.asOfDateRaw = asOfDateRaw;
    }


    public java.lang.String getError() {
        return error;
    }


    public void setError(java.lang.String error) {
        this.error = error;
    }


    public Sector[] getSectors() {
        return sectors;
    }


    public void setSectors(Sector[] sectors) {
        this.sectors = sectors;
    }


    public java.util.Calendar getAsOfDateRaw() {
        return asOfDateRaw;
    }


    public void setAsOfDateRaw(java.util.Calendar asOfDateRaw) {
        this.asOfDateRaw = asOfDateRaw;
    }

    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof SectorPerformance)) return false;
        SectorPerformance other = (SectorPerformance) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Arrays.equals needs the same length and pairwise equal elements in the same order;
        // Calendar.equals compares both the instant and the calendar settings, so the same instant
        // in two time zones is unequal.
        _equals = true &&
                ((this.error == null && other.getError() == null) ||
                        (this.error != null &&
                                this.error.equals(other.getError()))) &&
                ((this.sectors == null && other.getSectors() == null) ||
                        (this.sectors != null &&
                                java.util.Arrays.equals(this.sectors, other.getSectors()))) &&
                ((this.asOfDateRaw == null && other.getAsOfDateRaw() == null) ||
                        (this.asOfDateRaw != null &&
                                this.asOfDateRaw.equals(other.getAsOfDateRaw())));
        __equalsCalc = null;
        return _equals;
    }

    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getError() != null) {
            _hashCode += getError().hashCode();
        }
        if (getSectors() != null) {
            // Walks the array reflectively, skipping null elements, and adds each element's hash.
            // Example: with error and date null and two sectors hashing to 10 and 20, the result
            // is 1 + 10 + 20 = 31.
            for (int i = 0;
                 i < java.lang.reflect.Array.getLength(getSectors());
                 i++) {
                java.lang.Object obj = java.lang.reflect.Array.get(getSectors(), i);
                if (obj != null &&
                        !obj.getClass().isArray()) {
                    _hashCode += obj.hashCode();
                }
            }
        }
        if (getAsOfDateRaw() != null) {
            _hashCode += getAsOfDateRaw().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }


}
