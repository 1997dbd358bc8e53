/*
 * Groups an array of Sector objects from this package with an error text and a timestamp, and
 * gives the group value equality and a matching hash. Both methods follow the same synchronized,
 * marker-guarded pattern as Sector. equals passes the array to Arrays.equals, which calls
 * Sector.equals element by element. hashCode adds each element's hashCode, so both results follow
 * the Sector values held in the array.
 */
package com.nortazo.schemas.markets.sectors;

public class SectorPerformance implements java.io.Serializable {
    private java.lang.String error;
    private com.nortazo.schemas.markets.sectors.Sector[] sectors;
    private java.util.Calendar asOfDateRaw;

    // Guards against endless recursion in equals/hashCode on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    public SectorPerformance() {
    }

    public SectorPerformance(
        String error,
        com.nortazo.schemas.markets.sectors.Sector[] sectors,
        java.util.Calendar asOfDateRaw) {
        this.error = error;
        // Keeps the caller's array reference, so changing its elements afterwards changes this
        // object's equality and hash.
        this.sectors = sectors;
        this.asOfDateRaw = asOfDateRaw;
    }


    public java.lang.String getError() {
        return error;
    }


    public void setError(java.lang.String error) {
        this.error = error;
    }


    public com.nortazo.schemas.markets.sectors.Sector[] getSectors() {
        return sectors;
    }


    public void setSectors(com.nortazo.schemas.markets.sectors.Sector[] sectors) {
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
        // Arrays.equals requires equal length and pairwise equal elements in order;
        // Calendar.equals compares the instant and the calendar settings, so the same instant in
        // different time zones counts as unequal.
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
            // Reads the array through reflection, skips null elements and adds each Sector's hash.
            // Example: error and date null, sectors hashing to 7 and 12, gives 1 + 7 + 12 = 20.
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
