/*
 * Carries the chain data inside an OptionChainsResponse, as Gson maps it through the
 * SerializedName keys. The timestamp is a Calendar, so it is read by whichever Calendar adapter
 * the Gson instance has registered, such as the one OptionsGsonConfigurator adds.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class OptionChainData {

    @SerializedName("RequestTimeStamp") private Calendar requestTimeStamp;
    /**
     * Roots is a single string here, unlike the array of root objects in the fundamentals
     * response.
     */
    @SerializedName("Roots") private String roots;
    @SerializedName("Underlying") private String underlying;
    /**
     * Keys must match the JSON exactly, including case, or Gson leaves the field null.
     */
    @SerializedName("Expirations") private OptionExpiration2[] expirations;

    public OptionChainData() {}

    public OptionChainData(Calendar requestTimeStamp, String roots, String underlying,
                           OptionExpiration2[] expirations) {
        this.requestTimeStamp = requestTimeStamp;
        this.roots = roots;
        this.underlying = underlying;
        this.expirations = expirations;
    }

    public Calendar getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setRequestTimeStamp(Calendar requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

    public String getRoots() {
        return roots;
    }

    public void setRoots(String roots) {
        this.roots = roots;
    }

    public String getUnderlying() {
        return underlying;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public OptionExpiration2[] getExpirations() {
        return expirations;
    }

    public void setExpirations(OptionExpiration2[] expirations) {
        this.expirations = expirations;
    }

}
