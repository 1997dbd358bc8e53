/*
 * Carries NAV returns over one, five and ten years and since inception as strings, plus two Date
 * values, an error string and a status code and message. The fields are independent: setting one
 * return does not derive or clear any other. An unset field reads back as null.
 */
package com.nortazo.schemas.v2.mutualfunds.performance;

public class PerformanceOutput implements java.io.Serializable {
    /**
     * Both Date fields are held by reference. If a caller later mutates the Date it passed to
     * setAsOfDateRaw or setInceptionDateRaw, the matching getter returns the changed value.
     */
    private java.util.Date asOfDateRaw;

    private java.lang.String error;

    private java.util.Date inceptionDateRaw;

    /**
     * JavaBeans introspection maps getNAVReturn10Year to the property NAVReturn10Year.
     * Decapitalization leaves a name unchanged when its first two letters are both capitals, so
     * the property name is not lowercased.
     */
    private java.lang.String NAVReturn10Year;

    private java.lang.String NAVReturn1Year;

    private java.lang.String NAVReturn5Year;

    private java.lang.String NAVReturnSinceInception;

    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    public java.util.Date getAsOfDateRaw() {
        return asOfDateRaw;
    }

    public java.lang.String getError() {
        return error;
    }

    public java.util.Date getInceptionDateRaw() {
        return inceptionDateRaw;
    }

    public java.lang.String getNAVReturn10Year() {
        return NAVReturn10Year;
    }

    public java.lang.String getNAVReturn1Year() {
        return NAVReturn1Year;
    }

    public java.lang.String getNAVReturn5Year() {
        return NAVReturn5Year;
    }

    public java.lang.String getNAVReturnSinceInception() {
        return NAVReturnSinceInception;
    }

    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public void setAsOfDateRaw(java.util.Date asOfDateRaw) {
        this.asOfDateRaw = asOfDateRaw;
    }

    public void setError(java.lang.String error) {
        this.error = error;
    }

    public void setInceptionDateRaw(java.util.Date inceptionDateRaw) {
        this.inceptionDateRaw = inceptionDateRaw;
    }

    public void setNAVReturn10Year(java.lang.String NAVReturn10Year) {
        this.NAVReturn10Year = NAVReturn10Year;
    }

    public void setNAVReturn1Year(java.lang.String NAVReturn1Year) {
        this.NAVReturn1Year = NAVReturn1Year;
    }

    public void setNAVReturn5Year(java.lang.String NAVReturn5Year) {
        this.NAVReturn5Year = NAVReturn5Year;
    }

    public void setNAVReturnSinceInception(java.lang.String NAVReturnSinceInception) {
        this.NAVReturnSinceInception = NAVReturnSinceInception;
    }

    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }

    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }
}
