/*
 * Holds one named sector's performance figures for several periods, keeping each period both as a
 * text value and as a raw value, and compares and hashes instances by those field values. Fields
 * are filled either all at once by the constructor or one at a time by setters, and getters return
 * the stored references unchanged. equals and hashCode follow the same pattern. Each is
 * synchronized, sets a per-instance marker before reading the thirteen fields, and clears it
 * afterwards. A call that arrives while the marker is set takes an early return instead of
 * recursing.
 */
package com.nortazo.schemas.markets.overview;

public class Sector implements java.io.Serializable {
    private String name;
    /**
     * The text period fields are independent of their Raw counterparts: no method here derives one
     * from the other, so setting one leaves the other as it was.
     */
    private String performance1Day;
    private String performance1Month;
    private String performance3Month;
    private String performance6Month;
    private String performance1Year;
    private String performanceYTD;
    /**
     * Unlike the other Raw fields this one is a String, so equals compares it character by
     * character; "0.5" and "0.50" make two Sectors unequal.
     */
    private String performance1DayRaw;
    /**
     * BigDecimal.equals also compares scale, so 1.5 and 1.50 are unequal; BigDecimal.hashCode is
     * scale-sensitive in the same way, which keeps equals and hashCode consistent.
     */
    private java.math.BigDecimal performance1MonthRaw;
    private java.math.BigDecimal performance3MonthRaw;
    private java.math.BigDecimal performance6MonthRaw;
    private java.math.BigDecimal performance1YearRaw;
    private java.math.BigDecimal performanceYTDRaw;

    // Guards against endless recursion in equals/hashCode on cyclic object graphs
    private java.lang.Object __equalsCalc = null;
    private boolean __hashCodeCalc = false;

    /**
     * Leaves every field null, so two instances built this way are equal and each hashes to 1.
     */
    public Sector() {
    }

    /**
     * Assigns each argument to the field of the same name, nulls included. The first eight
     * parameters are all Strings, so swapping two of them still compiles and only shows up as
     * wrong data.
     */
    public Sector(
            String name,
            String performance1Day,
            String performance1Month,
            String performance3Month,
            String performance6Month,
            String performance1Year,
            String performanceYTD,
            String performance1DayRaw,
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


    public java.lang.String getPerformance1DayRaw() {
        return performance1DayRaw;
    }


    public void setPerformance1DayRaw(java.lang.String performance1DayRaw) {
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
     * Synchronized so a second thread waits rather than seeing the marker set by the first; Java
     * monitors are re-entrant, so a nested call on the same thread still gets in and finds the
     * marker set.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Sector)) return false;
        Sector other = (Sector) obj;
        if (obj == null) return false;
        // Identity is checked before the marker is touched, so comparing an object with itself
        // returns true at once with no state change.
        if (this == obj) return true;
        // Only a re-entrant call on the same thread can reach here with the marker set; it answers
        // true only for the very object already under comparison, false for any other.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Set before any field is read so a nested comparison leading back to this instance meets
        // the early return above instead of recursing.
        __equalsCalc = obj;
        boolean _equals;
        // Each clause is true when both sides are null or this side is non-null and equals the
        // other's value; the chain stops at the first mismatch. Example: name "Tech" on both and
        // all else null gives true; name null here and "Tech" there gives false at the first
        // clause.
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
        // Cleared on the way out; left set, every later call would take the early return and
        // answer true only for that earlier argument.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Synchronized like equals; a re-entrant call on the same thread finds the flag set and
     * contributes 0 instead of recursing.
     */
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash, with int overflow wrapping. Example:
        // name "A" (hash 65), all else null, gives 66. Addition ignores order, so swapping the
        // texts of two String fields keeps the hash while equals turns false.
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
        // Cleared before returning so the next call computes the sum again rather than returning
        // 0.
        __hashCodeCalc = false;
        return _hashCode;
    }
}
