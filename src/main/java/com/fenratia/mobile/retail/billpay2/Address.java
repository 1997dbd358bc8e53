/*
 * Holds a postal address that Gson maps to and from JSON using the capitalised key on each field.
 * The State and Zip fields sit beside the PostalCode and Province fields. The class keeps whatever
 * strings it is given, with no validation or normalisation.
 */
package com.fenratia.mobile.retail.billpay2;

import com.google.gson.annotations.SerializedName;

public class Address {
    
    @SerializedName("Address1")
    private String address1;

    @SerializedName("Address2")
    private String address2;

    @SerializedName("City")
    private String city;

    @SerializedName("State")
    private String state;

    @SerializedName("Zip5")
    private String zip5;

    @SerializedName("Zip4")
    private String zip4;

    @SerializedName("Zip2")
    private String zip2;

    /**
     * Kept apart from the Zip fields; nothing here fills one from another.
     */
    @SerializedName("PostalCode")
    private String postalCode;

    @SerializedName("Province")
    private String province;

    /**
     * The arguments are positional and all strings, so a swapped pair such as zip5 and zip4
     * compiles unnoticed. Null is accepted for any part, and by default Gson leaves null-valued
     * fields out when serialising.
     */
    public Address(String address1, String address2, String city, String state, String zip5, String zip4, String zip2, String postalCode, String province) {
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.zip5 = zip5;
        this.zip4 = zip4;
        this.zip2 = zip2;
        this.postalCode = postalCode;
        this.province = province;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip5() {
        return zip5;
    }

    public void setZip5(String zip5) {
        this.zip5 = zip5;
    }

    public String getZip4() {
        return zip4;
    }

    public void setZip4(String zip4) {
        this.zip4 = zip4;
    }

    public String getZip2() {
        return zip2;
    }

    public void setZip2(String zip2) {
        this.zip2 = zip2;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

}
