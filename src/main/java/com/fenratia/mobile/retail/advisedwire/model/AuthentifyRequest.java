/*
 * Request body that loadWireDetails POSTs. It carries a state as a WireStatus name plus optional
 * page content, the chosen phone, a pin and a pin-assist flag. Setters let callers fill it step by
 * step, and the state is always stored as text through toString.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

public class AuthentifyRequest {

    @SerializedName("State")
    private String state;

    @SerializedName("ExtensibleDetails")
    private PageSet extensibleDetails;

    @SerializedName("AuthentifyPhoneToUse")
    private ConsentOption authentifyPhone;

    @SerializedName("AuthentifyPin")
    private String authentifyPin;

    @SerializedName("SchwabPinAssist")
    private Boolean schwabPinAssist;

    /**
     * Both constructors store the enum name, here "None", and start the pin-assist flag at false
     * rather than null.
     */
    public AuthentifyRequest() {
        this.state = WireStatus.None.toString();
        this.schwabPinAssist = false;
    }

    public AuthentifyRequest(WireStatus status) {
        this.state = status.toString();
        this.schwabPinAssist = false;
    }

    public String getState() {
        return state;
    }

    public void setState(WireStatus state) {
        this.state = state.toString();
    }

    public PageSet getExtensibleDetails() {
        return extensibleDetails;
    }

    public void setExtensibleDetails(PageSet extensibleDetails) {
        this.extensibleDetails = extensibleDetails;
    }

    public ConsentOption getAuthentifyPhone() {
        return authentifyPhone;
    }

    public void setAuthentifyPhone(ConsentOption authentifyPhone) {
        this.authentifyPhone = authentifyPhone;
    }

    public String getAuthentifyPin() {
        return authentifyPin;
    }

    public void setAuthentifyPin(String authentifyPin) {
        this.authentifyPin = authentifyPin;
    }

    /**
     * Replaces a null flag with false in the field itself, so a later serialization of this object
     * also carries false; the setter below can still put null back.
     */
    public Boolean getSchwabPinAssist() {
        if (schwabPinAssist == null) {
            schwabPinAssist = false;
        }
        return schwabPinAssist;
    }

    public void setSchwabPinAssist(Boolean schwabPinAssist) {
        this.schwabPinAssist = schwabPinAssist;
    }
}
