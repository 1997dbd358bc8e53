/*
 * Holds the fundamentals answer for a symbol: the underlying, the security name, messages, option
 * roots and a flat array of expirations, read by Gson. OptionChainCallback then regroups the flat
 * expirations into each root's list, so the same expiration objects can be reached both here and
 * through the roots. The selected root has no SerializedName key, so it normally holds only what a
 * caller sets.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;
import java.util.Calendar;

public class OptionFundamentalsResponse extends ServiceResponse implements Serializable {

    @SerializedName("GenAt") private String genAt;
    @SerializedName("MessageList") private ServiceMessage[] messages;
    @SerializedName("Roots") private OptionRoot2[] roots;
    @SerializedName("SecName") private String secName;
    @SerializedName("UnderlyingSym") private String underlyingSymbol;
    @SerializedName("Expirations") private OptionExpiration2[] expirations;
    @SerializedName("RequestTimeStamp") private Calendar requestTimeStamp;

    private OptionRoot2 selectedRoot;

    public String getGenAt() {
        return genAt;
    }

    public void setGenAt(String genAt) {
        this.genAt = genAt;
    }

    public ServiceMessage[] getMessages() {
        return messages;
    }

    public void setMessages(ServiceMessage[] messages) {
        this.messages = messages;
    }

    public OptionRoot2[] getRoots() {
        return roots;
    }

    public void setRoots(OptionRoot2[] roots) {
        this.roots = roots;
    }

    public String getSecName() {
        return secName;
    }

    public void setSecName(String secName) {
        this.secName = secName;
    }

    public String getUnderlyingSymbol() {
        return underlyingSymbol;
    }

    public void setUnderlyingSymbol(String underlyingSymbol) {
        this.underlyingSymbol = underlyingSymbol;
    }

    public OptionExpiration2[] getExpirations() {
        return expirations;
    }

    public void setExpirations(OptionExpiration2[] expirations) {
        this.expirations = expirations;
    }

    public boolean hasMultipleRoots() {
        // True for two or more roots; one root, no roots or a null array give false.
        return roots != null && roots.length >= 2;
    }

    public boolean hasNoRoots() {
        // Only a null array counts here. An empty Roots array gives false from this method and
        // also false from hasMultipleRoots.
        return roots == null;
    }

    public OptionRoot2 getSelectedRoot() {
        return selectedRoot;
    }

    public void setSelectedRoot(OptionRoot2 selectedRoot) {
        this.selectedRoot = selectedRoot;
    }

    public Calendar getRequestTimeStamp() {
        return requestTimeStamp;
    }

    public void setRequestTimeStamp(Calendar requestTimeStamp) {
        this.requestTimeStamp = requestTimeStamp;
    }

}
