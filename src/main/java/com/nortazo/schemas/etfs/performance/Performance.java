/*
 * Holds one set of fund performance figures as a mutable, serializable value object: an error
 * string, two Calendar dates, and twenty-three strings giving names and returns over one, five and
 * ten years and since inception for market price, NAV, a category, a primary index and a best-fit
 * index. Values come in through the all-args constructor or the setters and go out through the
 * getters, and no value is parsed, converted or checked on the way. equals and hashCode both cover
 * all twenty-six fields. Each also keeps a per-instance flag, read and written under the instance
 * lock, so that a reentrant call on the same object ends early instead of recursing.
 */
package com.nortazo.schemas.etfs.performance;

import java.io.Serializable;

/**
 * Implements Serializable with no custom hooks, so default serialization writes every
 * non-transient field, including the two Calendar dates and the two guard fields used by equals
 * and hashCode near the end of the class.
 */
public class Performance implements Serializable {
    /**
     * Plain text that nothing in this class inspects. A non-null error does not clear or block the
     * other fields, and it takes part in equals and hashCode like any other field.
     */
    private String error;

    /**
     * Held as a mutable Calendar by reference. If a caller changes the instance it passed in, or
     * the one a getter returned, this object's equality and hash change with it, which matters
     * once the object sits in a hash-based collection.
     */
    private java.util.Calendar asOfDateRaw;

    /**
     * Like asOfDateRaw, this is stored and returned by reference with no check that it comes
     * before or after the as-of date.
     */
    private java.util.Calendar inceptionDateRaw;

    /**
     * Return figures are kept as raw strings, so equals compares them by text, not by number. For
     * example, "5.0" and "5.00" count as different values, and an empty string is not equal to
     * null.
     */
    private String marketReturn1Year;

    private String marketReturn5Year;

    private String marketReturn10Year;

    private String marketReturnSinceInception;

    /**
     * The upper-case field names line up with the getNAV... accessors under java.beans naming:
     * Introspector keeps a property name unchanged when its first two letters are capitals, so
     * getNAVReturn1Year maps to the property NAVReturn1Year, not nAVReturn1Year.
     */
    private String NAVReturn1Year;

    private String NAVReturn5Year;

    private String NAVReturn10Year;

    private String NAVReturnSinceInception;

    /**
     * The category name and its four returns are independent fields, so nothing ties a return
     * value to a non-null name.
     */
    private String categoryName;

    private String categoryReturn1Year;

    private String categoryReturn5Year;

    private String categoryReturn10Year;

    private String categoryReturnSinceInception;

    /**
     * The primary index name and its returns follow the same unchecked pattern as the category
     * group.
     */
    private String primaryIndexName;

    private String primaryIndexReturn1Year;

    private String primaryIndexReturn5Year;

    private String primaryIndexReturn10Year;

    private String primaryIndexReturnSinceInception;

    /**
     * The best-fit index group mirrors the primary index group field for field, and both groups
     * feed equals and hashCode in declaration order.
     */
    private String bestFitIndexName;

    private String bestFitIndexReturn1Year;

    private String bestFitIndexReturn5Year;

    private String bestFitIndexReturn10Year;

    private String bestFitIndexReturnSinceInception;

    /**
     * Leaves every field null. In that state equals matches only another all-null instance, and
     * hashCode adds nothing to its starting value, so an empty instance hashes to 1.
     */
    public Performance() {
    }

    /**
     * Parameters must be passed in declaration order. Because twenty-three of them are Strings,
     * swapping two same-typed arguments still compiles and silently puts a value in the wrong
     * field.
     */
    public Performance(
           String error,
           java.util.Calendar asOfDateRaw,
           java.util.Calendar inceptionDateRaw,
           String marketReturn1Year,
           String marketReturn5Year,
           String marketReturn10Year,
           String marketReturnSinceInception,
           String NAVReturn1Year,
           String NAVReturn5Year,
           String NAVReturn10Year,
           String NAVReturnSinceInception,
           String categoryName,
           String categoryReturn1Year,
           String categoryReturn5Year,
           String categoryReturn10Year,
           String categoryReturnSinceInception,
           String primaryIndexName,
           String primaryIndexReturn1Year,
           String primaryIndexReturn5Year,
           String primaryIndexReturn10Year,
           String primaryIndexReturnSinceInception,
           String bestFitIndexName,
           String bestFitIndexReturn1Year,
           String bestFitIndexReturn5Year,
           String bestFitIndexReturn10Year,
           String bestFitIndexReturnSinceInception) {
           // Each parameter is assigned exactly as given, so null is accepted for any field and no
           // trimming or format check happens here.
           this.error = error;
           // The caller's Calendar instance is kept itself, not a copy, so later changes the
           // caller makes to it show through this object's getters, equals and hashCode.
           this.asOfDateRaw = asOfDateRaw;
           this.inceptionDateRaw = inceptionDateRaw;
           this.marketReturn1Year = marketReturn1Year;
           this.marketReturn5Year = marketReturn5Year;
           this.marketReturn10Year = marketReturn10Year;
           this.marketReturnSinceInception = marketReturnSinceInception;
           this.NAVReturn1Year = NAVReturn1Year;
           this.NAVReturn5Year = NAVReturn5Year;
           this.NAVReturn10Year = NAVReturn10Year;
           this.NAVReturnSinceInception = NAVReturnSinceInception;
           this.categoryName = categoryName;
           this.categoryReturn1Year = categoryReturn1Year;
           this.categoryReturn5Year = categoryReturn5Year;
           this.categoryReturn10Year = categoryReturn10Year;
           this.categoryReturnSinceInception = categoryReturnSinceInception;
           this.primaryIndexName = primaryIndexName;
           this.primaryIndexReturn1Year = primaryIndexReturn1Year;
           this.primaryIndexReturn5Year = primaryIndexReturn5Year;
           this.primaryIndexReturn10Year = primaryIndexReturn10Year;
           this.primaryIndexReturnSinceInception = primaryIndexReturnSinceInception;
           this.bestFitIndexName = bestFitIndexName;
           this.bestFitIndexReturn1Year = bestFitIndexReturn1Year;
           this.bestFitIndexReturn5Year = bestFitIndexReturn5Year;
           this.bestFitIndexReturn10Year = bestFitIndexReturn10Year;
           this.bestFitIndexReturnSinceInception = bestFitIndexReturnSinceInception;
    }


    /**
     * Gets the error value for this Performance.
     * 
     * @return error
     */
    public String getError() {
        // Returns the stored reference as is, so the result may be null.
        return error;
    }


    /**
     * Sets the error value for this Performance.
     * 
     * @param error
     */
    public void setError(String error) {
        this.error = error;
    }


    /**
     * Gets the asOfDateRaw value for this Performance.
     * 
     * @return asOfDateRaw
     */
    public java.util.Calendar getAsOfDateRaw() {
        // Hands out the stored Calendar itself. A caller who mutates it changes this object's
        // state directly, without going through setAsOfDateRaw.
        return asOfDateRaw;
    }


    /**
     * Sets the asOfDateRaw value for this Performance.
     * 
     * @param asOfDateRaw
     */
    public void setAsOfDateRaw(java.util.Calendar asOfDateRaw) {
        // Replaces the reference without copying it and accepts null, which equals and hashCode
        // then treat as an absent value.
        this.asOfDateRaw = asOfDateRaw;
    }


    /**
     * Gets the inceptionDateRaw value for this Performance.
     * 
     * @return inceptionDateRaw
     */
    public java.util.Calendar getInceptionDateRaw() {
        // Returns the same Calendar instance that is held here, so the caveats for getAsOfDateRaw
        // apply.
        return inceptionDateRaw;
    }


    /**
     * Sets the inceptionDateRaw value for this Performance.
     * 
     * @param inceptionDateRaw
     */
    public void setInceptionDateRaw(java.util.Calendar inceptionDateRaw) {
        // Stores the given reference as is, with no check against the as-of date.
        this.inceptionDateRaw = inceptionDateRaw;
    }


    /**
     * Gets the marketReturn1Year value for this Performance.
     * 
     * @return marketReturn1Year
     */
    public String getMarketReturn1Year() {
        // Returns the raw text with no numeric interpretation, so callers must parse it themselves
        // and handle null.
        return marketReturn1Year;
    }


    /**
     * Sets the marketReturn1Year value for this Performance.
     * 
     * @param marketReturn1Year
     */
    public void setMarketReturn1Year(String marketReturn1Year) {
        // Any string is accepted, including values that do not look like numbers.
        this.marketReturn1Year = marketReturn1Year;
    }


    /**
     * Gets the marketReturn5Year value for this Performance.
     * 
     * @return marketReturn5Year
     */
    public String getMarketReturn5Year() {
        return marketReturn5Year;
    }


    /**
     * Sets the marketReturn5Year value for this Performance.
     * 
     * @param marketReturn5Year
     */
    public void setMarketReturn5Year(String marketReturn5Year) {
        this.marketReturn5Year = marketReturn5Year;
    }


    /**
     * Gets the marketReturn10Year value for this Performance.
     * 
     * @return marketReturn10Year
     */
    public String getMarketReturn10Year() {
        return marketReturn10Year;
    }


    /**
     * Sets the marketReturn10Year value for this Performance.
     * 
     * @param marketReturn10Year
     */
    public void setMarketReturn10Year(String marketReturn10Year) {
        this.marketReturn10Year = marketReturn10Year;
    }


    /**
     * Gets the marketReturnSinceInception value for this Performance.
     * 
     * @return marketReturnSinceInception
     */
    public String getMarketReturnSinceInception() {
        return marketReturnSinceInception;
    }


    /**
     * Sets the marketReturnSinceInception value for this Performance.
     * 
     * @param marketReturnSinceInception
     */
    public void setMarketReturnSinceInception(String marketReturnSinceInception) {
        this.marketReturnSinceInception = marketReturnSinceInception;
    }


    /**
     * Gets the NAVReturn1Year value for this Performance.
     * 
     * @return NAVReturn1Year
     */
    public String getNAVReturn1Year() {
        // The accessor keeps the upper-case NAV prefix, which matches the field name under bean
        // property rules.
        return NAVReturn1Year;
    }


    /**
     * Sets the NAVReturn1Year value for this Performance.
     * 
     * @param NAVReturn1Year
     */
    public void setNAVReturn1Year(String NAVReturn1Year) {
        // Stores the text unchanged, like every other setter in the class.
        this.NAVReturn1Year = NAVReturn1Year;
    }


    /**
     * Gets the NAVReturn5Year value for this Performance.
     * 
     * @return NAVReturn5Year
     */
    public String getNAVReturn5Year() {
        return NAVReturn5Year;
    }


    /**
     * Sets the NAVReturn5Year value for this Performance.
     * 
     * @param NAVReturn5Year
     */
    public void setNAVReturn5Year(String NAVReturn5Year) {
        this.NAVReturn5Year = NAVReturn5Year;
    }


    /**
     * Gets the NAVReturn10Year value for this Performance.
     * 
     * @return NAVReturn10Year
     */
    public String getNAVReturn10Year() {
        return NAVReturn10Year;
    }


    /**
     * Sets the NAVReturn10Year value for this Performance.
     * 
     * @param NAVReturn10Year
     */
    public void setNAVReturn10Year(String NAVReturn10Year) {
        this.NAVReturn10Year = NAVReturn10Year;
    }


    /**
     * Gets the NAVReturnSinceInception value for this Performance.
     * 
     * @return NAVReturnSinceInception
     */
    public String getNAVReturnSinceInception() {
        return NAVReturnSinceInception;
    }


    /**
     * Sets the NAVReturnSinceInception value for this Performance.
     * 
     * @param NAVReturnSinceInception
     */
    public void setNAVReturnSinceInception(String NAVReturnSinceInception) {
        this.NAVReturnSinceInception = NAVReturnSinceInception;
    }


    /**
     * Gets the categoryName value for this Performance.
     * 
     * @return categoryName
     */
    public String getCategoryName() {
        // The name may be null even when category returns are set, because no setter ties the two
        // together.
        return categoryName;
    }


    /**
     * Sets the categoryName value for this Performance.
     * 
     * @param categoryName
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    /**
     * Gets the categoryReturn1Year value for this Performance.
     * 
     * @return categoryReturn1Year
     */
    public String getCategoryReturn1Year() {
        return categoryReturn1Year;
    }


    /**
     * Sets the categoryReturn1Year value for this Performance.
     * 
     * @param categoryReturn1Year
     */
    public void setCategoryReturn1Year(String categoryReturn1Year) {
        this.categoryReturn1Year = categoryReturn1Year;
    }


    /**
     * Gets the categoryReturn5Year value for this Performance.
     * 
     * @return categoryReturn5Year
     */
    public String getCategoryReturn5Year() {
        return categoryReturn5Year;
    }


    /**
     * Sets the categoryReturn5Year value for this Performance.
     * 
     * @param categoryReturn5Year
     */
    public void setCategoryReturn5Year(String categoryReturn5Year) {
        this.categoryReturn5Year = categoryReturn5Year;
    }


    /**
     * Gets the categoryReturn10Year value for this Performance.
     * 
     * @return categoryReturn10Year
     */
    public String getCategoryReturn10Year() {
        return categoryReturn10Year;
    }


    /**
     * Sets the categoryReturn10Year value for this Performance.
     * 
     * @param categoryReturn10Year
     */
    public void setCategoryReturn10Year(String categoryReturn10Year) {
        this.categoryReturn10Year = categoryReturn10Year;
    }


    /**
     * Gets the categoryReturnSinceInception value for this Performance.
     * 
     * @return categoryReturnSinceInception
     */
    public String getCategoryReturnSinceInception() {
        return categoryReturnSinceInception;
    }


    /**
     * Sets the categoryReturnSinceInception value for this Performance.
     * 
     * @param categoryReturnSinceInception
     */
    public void setCategoryReturnSinceInception(String categoryReturnSinceInception) {
        this.categoryReturnSinceInception = categoryReturnSinceInception;
    }


    /**
     * Gets the primaryIndexName value for this Performance.
     * 
     * @return primaryIndexName
     */
    public String getPrimaryIndexName() {
        // Returns whatever was last stored by the constructor or setPrimaryIndexName.
        return primaryIndexName;
    }


    /**
     * Sets the primaryIndexName value for this Performance.
     * 
     * @param primaryIndexName
     */
    public void setPrimaryIndexName(String primaryIndexName) {
        this.primaryIndexName = primaryIndexName;
    }


    /**
     * Gets the primaryIndexReturn1Year value for this Performance.
     * 
     * @return primaryIndexReturn1Year
     */
    public String getPrimaryIndexReturn1Year() {
        return primaryIndexReturn1Year;
    }


    /**
     * Sets the primaryIndexReturn1Year value for this Performance.
     * 
     * @param primaryIndexReturn1Year
     */
    public void setPrimaryIndexReturn1Year(String primaryIndexReturn1Year) {
        this.primaryIndexReturn1Year = primaryIndexReturn1Year;
    }


    /**
     * Gets the primaryIndexReturn5Year value for this Performance.
     * 
     * @return primaryIndexReturn5Year
     */
    public String getPrimaryIndexReturn5Year() {
        return primaryIndexReturn5Year;
    }


    /**
     * Sets the primaryIndexReturn5Year value for this Performance.
     * 
     * @param primaryIndexReturn5Year
     */
    public void setPrimaryIndexReturn5Year(String primaryIndexReturn5Year) {
        this.primaryIndexReturn5Year = primaryIndexReturn5Year;
    }


    /**
     * Gets the primaryIndexReturn10Year value for this Performance.
     * 
     * @return primaryIndexReturn10Year
     */
    public String getPrimaryIndexReturn10Year() {
        return primaryIndexReturn10Year;
    }


    /**
     * Sets the primaryIndexReturn10Year value for this Performance.
     * 
     * @param primaryIndexReturn10Year
     */
    public void setPrimaryIndexReturn10Year(String primaryIndexReturn10Year) {
        this.primaryIndexReturn10Year = primaryIndexReturn10Year;
    }


    /**
     * Gets the primaryIndexReturnSinceInception value for this Performance.
     * 
     * @return primaryIndexReturnSinceInception
     */
    public String getPrimaryIndexReturnSinceInception() {
        return primaryIndexReturnSinceInception;
    }


    /**
     * Sets the primaryIndexReturnSinceInception value for this Performance.
     * 
     * @param primaryIndexReturnSinceInception
     */
    public void setPrimaryIndexReturnSinceInception(String primaryIndexReturnSinceInception) {
        this.primaryIndexReturnSinceInception = primaryIndexReturnSinceInception;
    }


    /**
     * Gets the bestFitIndexName value for this Performance.
     * 
     * @return bestFitIndexName
     */
    public String getBestFitIndexName() {
        // Returns the best-fit index name as stored, and null is possible.
        return bestFitIndexName;
    }


    /**
     * Sets the bestFitIndexName value for this Performance.
     * 
     * @param bestFitIndexName
     */
    public void setBestFitIndexName(String bestFitIndexName) {
        this.bestFitIndexName = bestFitIndexName;
    }


    /**
     * Gets the bestFitIndexReturn1Year value for this Performance.
     * 
     * @return bestFitIndexReturn1Year
     */
    public String getBestFitIndexReturn1Year() {
        return bestFitIndexReturn1Year;
    }


    /**
     * Sets the bestFitIndexReturn1Year value for this Performance.
     * 
     * @param bestFitIndexReturn1Year
     */
    public void setBestFitIndexReturn1Year(String bestFitIndexReturn1Year) {
        this.bestFitIndexReturn1Year = bestFitIndexReturn1Year;
    }


    /**
     * Gets the bestFitIndexReturn5Year value for this Performance.
     * 
     * @return bestFitIndexReturn5Year
     */
    public String getBestFitIndexReturn5Year() {
        return bestFitIndexReturn5Year;
    }


    /**
     * Sets the bestFitIndexReturn5Year value for this Performance.
     * 
     * @param bestFitIndexReturn5Year
     */
    public void setBestFitIndexReturn5Year(String bestFitIndexReturn5Year) {
        this.bestFitIndexReturn5Year = bestFitIndexReturn5Year;
    }


    /**
     * Gets the bestFitIndexReturn10Year value for this Performance.
     * 
     * @return bestFitIndexReturn10Year
     */
    public String getBestFitIndexReturn10Year() {
        return bestFitIndexReturn10Year;
    }


    /**
     * Sets the bestFitIndexReturn10Year value for this Performance.
     * 
     * @param bestFitIndexReturn10Year
     */
    public void setBestFitIndexReturn10Year(String bestFitIndexReturn10Year) {
        this.bestFitIndexReturn10Year = bestFitIndexReturn10Year;
    }


    /**
     * Gets the bestFitIndexReturnSinceInception value for this Performance.
     * 
     * @return bestFitIndexReturnSinceInception
     */
    public String getBestFitIndexReturnSinceInception() {
        return bestFitIndexReturnSinceInception;
    }


    /**
     * Sets the bestFitIndexReturnSinceInception value for this Performance.
     * 
     * @param bestFitIndexReturnSinceInception
     */
    public void setBestFitIndexReturnSinceInception(String bestFitIndexReturnSinceInception) {
        // Last setter in declaration order. Adding a field means adding it to the constructor,
        // equals and hashCode as well, or those will ignore it.
        this.bestFitIndexReturnSinceInception = bestFitIndexReturnSinceInception;
    }

    /**
     * Holds the argument of an equals call that is still in progress on this instance, and is null
     * otherwise. Only equals reads or writes it.
     */
    private Object __equalsCalc = null;
    /**
     * Synchronizes on this object only. The other object's fields are read through its getters
     * without taking its lock.
     */
    public synchronized boolean equals(Object obj) {
        // instanceof is false for null and for unrelated types, so both return false here.
        // Instances of a subclass pass the check.
        if (!(obj instanceof Performance)) return false;
        Performance other = (Performance) obj;
        if (obj == null) return false;
        // Returns true for the same object before any field is compared.
        if (this == obj) return true;
        // A reentrant call on this instance while a comparison is still running returns whether
        // the new argument is the very object already being compared, instead of comparing fields
        // again. This stops endless recursion through cyclic references.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        // Records the argument before the field walk so the reentrant check above can see it.
        __equalsCalc = obj;
        boolean _equals;
        // For each field, the values match if both are null, or if this one is non-null and equals
        // the other. Because the && chain stops at the first mismatch, a null error here and "e"
        // there returns false without reading any later field. Calendar.equals compares both the
        // instant and calendar settings such as time zone, so the same moment in two zones counts
        // as unequal.
        _equals = true && 
            ((this.error==null && other.getError()==null) || 
             (this.error!=null &&
              this.error.equals(other.getError()))) &&
            ((this.asOfDateRaw==null && other.getAsOfDateRaw()==null) || 
             (this.asOfDateRaw!=null &&
              this.asOfDateRaw.equals(other.getAsOfDateRaw()))) &&
            ((this.inceptionDateRaw==null && other.getInceptionDateRaw()==null) || 
             (this.inceptionDateRaw!=null &&
              this.inceptionDateRaw.equals(other.getInceptionDateRaw()))) &&
            ((this.marketReturn1Year==null && other.getMarketReturn1Year()==null) || 
             (this.marketReturn1Year!=null &&
              this.marketReturn1Year.equals(other.getMarketReturn1Year()))) &&
            ((this.marketReturn5Year==null && other.getMarketReturn5Year()==null) || 
             (this.marketReturn5Year!=null &&
              this.marketReturn5Year.equals(other.getMarketReturn5Year()))) &&
            ((this.marketReturn10Year==null && other.getMarketReturn10Year()==null) || 
             (this.marketReturn10Year!=null &&
              this.marketReturn10Year.equals(other.getMarketReturn10Year()))) &&
            ((this.marketReturnSinceInception==null && other.getMarketReturnSinceInception()==null) || 
             (this.marketReturnSinceInception!=null &&
              this.marketReturnSinceInception.equals(other.getMarketReturnSinceInception()))) &&
            ((this.NAVReturn1Year==null && other.getNAVReturn1Year()==null) || 
             (this.NAVReturn1Year!=null &&
              this.NAVReturn1Year.equals(other.getNAVReturn1Year()))) &&
            ((this.NAVReturn5Year==null && other.getNAVReturn5Year()==null) || 
             (this.NAVReturn5Year!=null &&
              this.NAVReturn5Year.equals(other.getNAVReturn5Year()))) &&
            ((this.NAVReturn10Year==null && other.getNAVReturn10Year()==null) || 
             (this.NAVReturn10Year!=null &&
              this.NAVReturn10Year.equals(other.getNAVReturn10Year()))) &&
            ((this.NAVReturnSinceInception==null && other.getNAVReturnSinceInception()==null) || 
             (this.NAVReturnSinceInception!=null &&
              this.NAVReturnSinceInception.equals(other.getNAVReturnSinceInception()))) &&
            ((this.categoryName==null && other.getCategoryName()==null) || 
             (this.categoryName!=null &&
              this.categoryName.equals(other.getCategoryName()))) &&
            ((this.categoryReturn1Year==null && other.getCategoryReturn1Year()==null) || 
             (this.categoryReturn1Year!=null &&
              this.categoryReturn1Year.equals(other.getCategoryReturn1Year()))) &&
            ((this.categoryReturn5Year==null && other.getCategoryReturn5Year()==null) || 
             (this.categoryReturn5Year!=null &&
              this.categoryReturn5Year.equals(other.getCategoryReturn5Year()))) &&
            ((this.categoryReturn10Year==null && other.getCategoryReturn10Year()==null) || 
             (this.categoryReturn10Year!=null &&
              this.categoryReturn10Year.equals(other.getCategoryReturn10Year()))) &&
            ((this.categoryReturnSinceInception==null && other.getCategoryReturnSinceInception()==null) || 
             (this.categoryReturnSinceInception!=null &&
              this.categoryReturnSinceInception.equals(other.getCategoryReturnSinceInception()))) &&
            ((this.primaryIndexName==null && other.getPrimaryIndexName()==null) || 
             (this.primaryIndexName!=null &&
              this.primaryIndexName.equals(other.getPrimaryIndexName()))) &&
            ((this.primaryIndexReturn1Year==null && other.getPrimaryIndexReturn1Year()==null) || 
             (this.primaryIndexReturn1Year!=null &&
              this.primaryIndexReturn1Year.equals(other.getPrimaryIndexReturn1Year()))) &&
            ((this.primaryIndexReturn5Year==null && other.getPrimaryIndexReturn5Year()==null) || 
             (this.primaryIndexReturn5Year!=null &&
              this.primaryIndexReturn5Year.equals(other.getPrimaryIndexReturn5Year()))) &&
            ((this.primaryIndexReturn10Year==null && other.getPrimaryIndexReturn10Year()==null) || 
             (this.primaryIndexReturn10Year!=null &&
              this.primaryIndexReturn10Year.equals(other.getPrimaryIndexReturn10Year()))) &&
            ((this.primaryIndexReturnSinceInception==null && other.getPrimaryIndexReturnSinceInception()==null) || 
             (this.primaryIndexReturnSinceInception!=null &&
              this.primaryIndexReturnSinceInception.equals(other.getPrimaryIndexReturnSinceInception()))) &&
            ((this.bestFitIndexName==null && other.getBestFitIndexName()==null) || 
             (this.bestFitIndexName!=null &&
              this.bestFitIndexName.equals(other.getBestFitIndexName()))) &&
            ((this.bestFitIndexReturn1Year==null && other.getBestFitIndexReturn1Year()==null) || 
             (this.bestFitIndexReturn1Year!=null &&
              this.bestFitIndexReturn1Year.equals(other.getBestFitIndexReturn1Year()))) &&
            ((this.bestFitIndexReturn5Year==null && other.getBestFitIndexReturn5Year()==null) || 
             (this.bestFitIndexReturn5Year!=null &&
              this.bestFitIndexReturn5Year.equals(other.getBestFitIndexReturn5Year()))) &&
            ((this.bestFitIndexReturn10Year==null && other.getBestFitIndexReturn10Year()==null) || 
             (this.bestFitIndexReturn10Year!=null &&
              this.bestFitIndexReturn10Year.equals(other.getBestFitIndexReturn10Year()))) &&
            ((this.bestFitIndexReturnSinceInception==null && other.getBestFitIndexReturnSinceInception()==null) || 
             (this.bestFitIndexReturnSinceInception!=null &&
              this.bestFitIndexReturnSinceInception.equals(other.getBestFitIndexReturnSinceInception())));
        // Clears the marker so the next call does a full comparison instead of the identity
        // shortcut.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set only while hashCode runs on this instance, so a reentrant call can tell that a
     * computation is already in progress.
     */
    private boolean __hashCodeCalc = false;
    /**
     * Synchronized on this instance, so the flag is set and cleared by one thread at a time. Java
     * monitors are reentrant, so a nested call from the same thread still gets in.
     */
    public synchronized int hashCode() {
        // A nested call during an outer computation returns 0 instead of recursing. The outer
        // call's result is unaffected, since this 0 is never added to it.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash starts at 1 and adds each non-null field's hash, with int overflow wrapping. An
        // instance whose only non-null field is error "a" hashes to 1 + 97 = 98. Because addition
        // is order-free, swapping the values of two fields gives the same hash even though equals
        // returns false.
        int _hashCode = 1;
        // Null fields add nothing, which matches equals treating two nulls as equal. Equal objects
        // therefore always produce equal sums.
        if (getError() != null) {
            _hashCode += getError().hashCode();
        }
        // Calendar.hashCode depends on the instant and calendar settings, so mutating a stored
        // Calendar changes this object's hash.
        if (getAsOfDateRaw() != null) {
            _hashCode += getAsOfDateRaw().hashCode();
        }
        if (getInceptionDateRaw() != null) {
            _hashCode += getInceptionDateRaw().hashCode();
        }
        // The return strings hash by their text, so "5.0" and "5.00" contribute different amounts,
        // just as they compare unequal in equals.
        if (getMarketReturn1Year() != null) {
            _hashCode += getMarketReturn1Year().hashCode();
        }
        if (getMarketReturn5Year() != null) {
            _hashCode += getMarketReturn5Year().hashCode();
        }
        if (getMarketReturn10Year() != null) {
            _hashCode += getMarketReturn10Year().hashCode();
        }
        if (getMarketReturnSinceInception() != null) {
            _hashCode += getMarketReturnSinceInception().hashCode();
        }
        if (getNAVReturn1Year() != null) {
            _hashCode += getNAVReturn1Year().hashCode();
        }
        if (getNAVReturn5Year() != null) {
            _hashCode += getNAVReturn5Year().hashCode();
        }
        if (getNAVReturn10Year() != null) {
            _hashCode += getNAVReturn10Year().hashCode();
        }
        if (getNAVReturnSinceInception() != null) {
            _hashCode += getNAVReturnSinceInception().hashCode();
        }
        if (getCategoryName() != null) {
            _hashCode += getCategoryName().hashCode();
        }
        if (getCategoryReturn1Year() != null) {
            _hashCode += getCategoryReturn1Year().hashCode();
        }
        if (getCategoryReturn5Year() != null) {
            _hashCode += getCategoryReturn5Year().hashCode();
        }
        if (getCategoryReturn10Year() != null) {
            _hashCode += getCategoryReturn10Year().hashCode();
        }
        if (getCategoryReturnSinceInception() != null) {
            _hashCode += getCategoryReturnSinceInception().hashCode();
        }
        if (getPrimaryIndexName() != null) {
            _hashCode += getPrimaryIndexName().hashCode();
        }
        if (getPrimaryIndexReturn1Year() != null) {
            _hashCode += getPrimaryIndexReturn1Year().hashCode();
        }
        if (getPrimaryIndexReturn5Year() != null) {
            _hashCode += getPrimaryIndexReturn5Year().hashCode();
        }
        if (getPrimaryIndexReturn10Year() != null) {
            _hashCode += getPrimaryIndexReturn10Year().hashCode();
        }
        if (getPrimaryIndexReturnSinceInception() != null) {
            _hashCode += getPrimaryIndexReturnSinceInception().hashCode();
        }
        // The three name fields add to the sum in the same way as the return figures, and a null
        // name adds nothing.
        if (getBestFitIndexName() != null) {
            _hashCode += getBestFitIndexName().hashCode();
        }
        if (getBestFitIndexReturn1Year() != null) {
            _hashCode += getBestFitIndexReturn1Year().hashCode();
        }
        if (getBestFitIndexReturn5Year() != null) {
            _hashCode += getBestFitIndexReturn5Year().hashCode();
        }
        if (getBestFitIndexReturn10Year() != null) {
            _hashCode += getBestFitIndexReturn10Year().hashCode();
        }
        if (getBestFitIndexReturnSinceInception() != null) {
            _hashCode += getBestFitIndexReturnSinceInception().hashCode();
        }
        // Clears the flag so the next call computes the hash in full instead of taking the early 0
        // return.
        __hashCodeCalc = false;
        // Returns the wrapped int sum, which can be negative once the field hashes overflow.
        return _hashCode;
    }

}
