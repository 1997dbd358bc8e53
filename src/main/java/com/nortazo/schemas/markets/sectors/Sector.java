/*
 * Holds one named sector's performance for several periods, each period kept as a text value and
 * as a BigDecimal raw value, and compares and hashes instances by those thirteen fields. Values
 * come in through the constructor or the setters, and getters hand back the stored references.
 * equals and hashCode are synchronized and each sets a per-instance marker while it walks the
 * fields. A re-entrant call that finds the marker set returns early, and the marker is cleared
 * before each method returns.
 */
package com.nortazo.schemas.markets.sectors;

public class Sector implements java.io.Serializable {
    private String name;
    /**
     * No method links a text field to its Raw counterpart; setting one leaves the other unchanged,
     * so keeping them in step is up to the caller.
     */
    private String performance1Day;
    private String performance1Month;
    private String performance3Month;
    private String performance6Month;
    private String performance1Year;
    private String performanceYTD;
    /**
     * All six Raw fields are BigDecimal, whose equals compares scale as well as value: 2.0 and
     * 2.00 make two Sectors unequal, and hashCode differs in the same way.
     */
    private java.math.BigDecimal performance1DayRaw;
    private java.math.BigDecimal performance1MonthRaw;
    private java.math.BigDecimal performance3MonthRaw;
    private java.math.BigDecimal performance6MonthRaw;
    private java.math.BigDecimal performance1YearRaw;
    private java.math.BigDecimal performanceYTDRaw;

    // Guards against endless recursion in equals/hashCode on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    /**
     * Every field starts null, so two instances built this way compare equal and each hashes to 1.
     */
    public Sector() {
    }

    /**
     * Copies each argument into the field of the same name; any may be null. The first seven
     * parameters are Strings and the last six BigDecimal, so swapping two within a group compiles
     * and goes unnoticed.
     */
    public Sector(
            java.lang.String name,
            java.lang.String performance1Day,
            java.lang.String performance1Month,
            java.lang.String performance3Month,
            java.lang.String performance6Month,
            java.lang.String performance1Year,
            java.lang.String performanceYTD,
            java.math.BigDecimal performance1DayRaw,
            java.math.BigDecimal performance1MonthRaw,
            java.math.BigDecimal performance3MonthRaw,
            java.math.BigDecimal performance6MonthRaw,
            java.math.BigDecimal performance1YearRaw,
            java.math.BigDecimal performanceYTDRaw) {
        this.name = name;
        this.performance1Day = performance1Day;
        this.performance1Month = performance1Month;
        this.performance3Month = performance3Month;
        this.performance6Month = performance6Month;
        this.performance1Year = performance1Year;
        this.performanceYTD = performanceYTD;
        this.performance1DayRaw = performance1DayRaw;
        this.performance1MonthRaw = performance1MonthRaw;
        this.performance3MonthRaw = performance3MonthRaw;
        this.performance6MonthRaw = performance6MonthRaw;
        this.performance1YearRaw = performance1YearRaw;
        this.performanceYTDRaw = performanceYTDRaw;
    }


    public java.lang.String getName() {
        return name;
    }


    public void setName(java.lang.String name) {
        this.name = name;
    }


    public java.lang.String getPerformance1Day() {
        return performance1Day;
    }


    public void setPerformance1Day(java.lang.String performance1Day) {
        this.performance1Day = performance1Day;
    }


    public java.lang.String getPerformance1Month() {
        return performance1Month;
    }


    public void setPerformance1Month(java.lang.String performance1Month) {
        this.performance1Month = performance1Month;
    }


    public java.lang.String getPerformance3Month() {
        return performance3Month;
    }


    public void setPerformance3Month(java.lang.String performance3Month) {
        this.performance3Month = performance3Month;
    }


    public java.lang.String getPerformance6Month() {
        return performance6Month;
    }


    public void setPerformance6Month(java.lang.String performance6Month) {
        this.performance6Month = performance6Month;
    }


    public java.lang.String getPerformance1Year() {
        return performance1Year;
    }


    public void setPerformance1Year(java.lang.String performance1Year) {
        this.performance1Year = performance1Year;
    }


    public java.lang.String getPerformanceYTD() {
        return performanceYTD;
    }


    public void setPerformanceYTD(java.lang.String performanceYTD) {
        this.performanceYTD = performanceYTD;
    }


    public java.math.BigDecimal getPerformance1DayRaw() {
        return performance1DayRaw;
    }


    public void setPerformance1DayRaw(java.math.BigDecimal performance1DayRaw) {
        this.performance1DayRaw = performance1DayRaw;
    }


    public java.math.BigDecimal getPerformance1MonthRaw() {
        return performance1MonthRaw;
    }


    public void setPerformance1MonthRaw(java.math.BigDecimal performance1MonthRaw) {
        this.performance1MonthRaw = performance1MonthRaw;
    }


    public java.math.BigDecimal getPerformance3MonthRaw() {
        return performance3MonthRaw;
    }


    public void setPerformance3MonthRaw(java.math.BigDecimal performance3MonthRaw) {
        this.performance3MonthRaw = performance3MonthRaw;
    }


    public java.math.BigDecimal getPerformance6MonthRaw() {
        return performance6MonthRaw;
    }


    public void setPerformance6MonthRaw(java.math.BigDecimal performance6MonthRaw) {
        this.performance6MonthRaw = performance6MonthRaw;
    }


    public java.math.BigDecimal getPerformance1YearRaw() {
        return performance1YearRaw;
    }


    public void setPerformance1YearRaw(java.math.BigDecimal performance1YearRaw) {
        this.performance1YearRaw = performance1YearRaw;
    }


    public java.math.BigDecimal getPerformanceYTDRaw() {
        return performanceYTDRaw;
    }


    public void setPerformanceYTDRaw(java.math.BigDecimal performanceYTDRaw) {
        this.performanceYTDRaw = performanceYTDRaw;
    }

    /**
     * Locks this instance so another thread cannot see the marker mid-comparison; because monitors
     * are re-entrant, a nested call from the same thread still enters and meets the marker check.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Sector)) return false;
        Sector other = (Sector) obj;
        if (obj == null) return false;
        // Identity is tested before the marker is set, so x.equals(x) returns true without
        // changing any state.
        if (this == obj) return true;
        // Reachable only by re-entry on the same thread; it returns true only if asked about the
        // object already being compared, false for any other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Recorded before the fields are read so a comparison that loops back to this instance
        // stops at the check above.
        __equalsCalc = obj;
        boolean _equals;
        // A field matches when both sides are null or when this side is non-null and equals the
        // other's value; the chain stops at the first mismatch. Example: performance1DayRaw 1.5
        // here and 1.50 there gives false even with every other field equal.
        _equals = true &&
                ((this.name == null && other.getName() == null) ||
                        (this.name != null &&
                                this.name.equals(other.getName()))) &&
                ((this.performance1Day == null && other.getPerformance1Day() == null) ||
                        (this.performance1Day != null &&
                                this.performance1Day.equals(other.getPerformance1Day()))) &&
                ((this.performance1Month == null && other.getPerformance1Month() == null) ||
                        (this.performance1Month != null &&
                                this.performance1Month.equals(other.getPerformance1Month()))) &&
                ((this.performance3Month == null && other.getPerformance3Month() == null) ||
                        (this.performance3Month != null &&
                                this.performance3Month.equals(other.getPerformance3Month()))) &&
                ((this.performance6Month == null && other.getPerformance6Month() == null) ||
                        (this.performance6Month != null &&
                                this.performance6Month.equals(other.getPerformance6Month()))) &&
                ((this.performance1Year == null && other.getPerformance1Year() == null) ||
                        (this.performance1Year != null &&
                                this.performance1Year.equals(other.getPerformance1Year()))) &&
                ((this.performanceYTD == null && other.getPerformanceYTD() == null) ||
                        (this.performanceYTD != null &&
                                this.performanceYTD.equals(other.getPerformanceYTD()))) &&
                ((this.performance1DayRaw == null && other.getPerformance1DayRaw() == null) ||
                        (this.performance1DayRaw != null &&
                                this.performance1DayRaw.equals(other.getPerformance1DayRaw()))) &&
                ((this.performance1MonthRaw == null && other.getPerformance1MonthRaw() == null) ||
                        (this.performance1MonthRaw != null &&
                                this.performance1MonthRaw.equals(other.getPerformance1MonthRaw()))) &&
                ((this.performance3MonthRaw == null && other.getPerformance3MonthRaw() == null) ||
                        (this.performance3MonthRaw != null &&
                                this.performance3MonthRaw.equals(other.getPerformance3MonthRaw()))) &&
                ((this.performance6MonthRaw == null && other.getPerformance6MonthRaw() == null) ||
                        (this.performance6MonthRaw != null &&
                                this.performance6MonthRaw.equals(other.getPerformance6MonthRaw()))) &&
                ((this.performance1YearRaw == null && other.getPerformance1YearRaw() == null) ||
                        (this.performance1YearRaw != null &&
                                this.performance1YearRaw.equals(other.getPerformance1YearRaw()))) &&
                ((this.performanceYTDRaw == null && other.getPerformanceYTDRaw() == null) ||
                        (this.performanceYTDRaw != null &&
                                this.performanceYTDRaw.equals(other.getPerformanceYTDRaw())));
        // Reset after the comparison; if it stayed set, later calls would return early and be true
        // only for that old argument.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Synchronized like equals; a re-entrant call on the same thread returns 0 instead of
     * recursing.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Begins at 1 and adds each non-null field's hash, letting int overflow wrap. Example:
        // only name "B" set (hash 66) gives 67. Since addition is order-free, two fields swapping
        // texts keep the same hash while equals becomes false.
        int _hashCode = 1;
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getPerformance1Day() != null) {
            _hashCode += getPerformance1Day().hashCode();
        }
        if (getPerformance1Month() != null) {
            _hashCode += getPerformance1Month().hashCode();
        }
        if (getPerformance3Month() != null) {
            _hashCode += getPerformance3Month().hashCode();
        }
        if (getPerformance6Month() != null) {
            _hashCode += getPerformance6Month().hashCode();
        }
        if (getPerformance1Year() != null) {
            _hashCode += getPerformance1Year().hashCode();
        }
        if (getPerformanceYTD() != null) {
            _hashCode += getPerformanceYTD().hashCode();
        }
        if (getPerformance1DayRaw() != null) {
            _hashCode += getPerformance1DayRaw().hashCode();
        }
        if (getPerformance1MonthRaw() != null) {
            _hashCode += getPerformance1MonthRaw().hashCode();
        }
        if (getPerformance3MonthRaw() != null) {
            _hashCode += getPerformance3MonthRaw().hashCode();
        }
        if (getPerformance6MonthRaw() != null) {
            _hashCode += getPerformance6MonthRaw().hashCode();
        }
        if (getPerformance1YearRaw() != null) {
            _hashCode += getPerformance1YearRaw().hashCode();
        }
        if (getPerformanceYTDRaw() != null) {
            _hashCode += getPerformanceYTDRaw().hashCode();
        }
        // Reset so the next call computes the sum again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

}
