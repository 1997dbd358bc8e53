/*
 * Holds one branch record filled by Gson from the service's JSON keys, or built directly with the
 * long constructor. It is Serializable, so it can travel inside intents and bundles, and every
 * field type must be Serializable as well. Parking is not in the constructor, so only
 * deserialization or a subclass sets it. Most getters just return their field, and a second set of
 * names returns the same fields.
 */
package com.fenratia.mobile.branch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A branch as the branch service sends it; {@link Branch} wraps it with its type and distance.
 */
public class BranchData implements Serializable {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Phone")
    private String phone;
    @SerializedName("Fax")
    private String fax;
    /**
     * BigDecimal keeps the coordinates exactly as sent, with no float rounding.
     */
    @SerializedName("Latitude")
    private BigDecimal latitude;
    @SerializedName("Longitude")
    private BigDecimal longitude;
    /**
     * BranchHours has to be Serializable for Java serialization of a BranchData to succeed.
     */
    @SerializedName("Hours")
    private BranchHours hours;
    @SerializedName("TimeZone")
    private String timeZone;
    @SerializedName("Manager")
    private String manager;
    @SerializedName("AddressLine1")
    private String addressLine1;
    @SerializedName("AddressLine2")
    private String addressLine2;
    @SerializedName("City")
    private String city;
    @SerializedName("State")
    private String state;
    @SerializedName("ZipCode")
    private String zipCode;
    @SerializedName("Country")
    private String country;
    @SerializedName("Email")
    private String email;
    @SerializedName("Url")
    private String url;
    /**
     * If the key is missing, Gson leaves this at false.
     */
    @SerializedName("AppointmentOnly")
    private boolean appointmentOnly;
    @SerializedName("TypeName")
    private String typeName;
    @SerializedName("Description")
    private String description;
    /**
     * Null when the key is missing.
     */
    @SerializedName("Services")
    private String[] services;
    /**
     * Left out of the constructor, so it stays null on objects built in code.
     */
    @SerializedName("Parking")
    protected String parking;

    /**
     * Takes every field except parking, in the order the fields are declared.
     */
    public BranchData(String id, String name, String phone, String fax, BigDecimal latitude, BigDecimal longitude,
            BranchHours hours, String timeZone, String manager, String addressLine1, String addressLine2, String city,
            String state, String zipCode, String country, String email, String url, boolean appointmentOnly,
            String typeName, String description, String[] services) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.fax = fax;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hours = hours;
        this.timeZone = timeZone;
        this.manager = manager;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.city = city;
        this.state = state;
        this.zipCode = zipCode;
        this.country = country;
        this.email = email;
        this.url = url;
        this.appointmentOnly = appointmentOnly;
        this.typeName = typeName;
        this.description = description;
        this.services = services;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public String getPhone() { return phone; }

    public String getFax() { return fax; }

    public BigDecimal getLatitude() { return latitude; }

    public BigDecimal getLongitude() { return longitude; }

    public BranchHours getHours() { return hours; }

    public String getTimeZone() { return timeZone; }

    public String getManager() { return manager; }

    public String getAddressLine1() { return addressLine1; }

    public String getAddressLine2() { return addressLine2; }

    public String getCity() { return city; }

    public String getState() { return state; }

    public String getZipCode() { return zipCode; }

    public String getCountry() { return country; }

    public String getEmail() { return email; }

    public String getUrl() { return url; }

    public boolean isAppointmentOnly() { return appointmentOnly; }

    public String getTypeName() { return typeName; }

    public String getDescription() { return description; }

    /**
     * Returns the array itself, so changes made by a caller show up in this branch.
     */
    public String[] getServices() { return services; }

    public String getParking() { return parking; }

    // The names the branch screens read the same values under.
    public String getAddress1() { return addressLine1; }

    public String getAddress2() { return addressLine2; }

    public String getCityName() { return city; }

    public String getZip() { return zipCode; }

    public boolean isAppOnly() { return appointmentOnly; }
}
