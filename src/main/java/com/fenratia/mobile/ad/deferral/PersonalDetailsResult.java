/*
 * Carries the outcome of a personal-details change as a service reply, in two independent groups:
 * contact details and user id. Each group has a changed flag plus an array of error messages. Gson
 * maps the fields by their annotated keys, and the constructor sets all four fields at once for
 * code that builds a result directly.
 */
package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.io.Serializable;

public class PersonalDetailsResult extends ServiceResponse implements Serializable {

    private static final long serialVersionUID = -618673935256026277L;

    @SerializedName("PersonalDetailsChanged")
    private boolean personalDetailsChanged;

    /**
     * Stays null when the JSON lacks this key, because Gson leaves absent fields at their default,
     * so check before iterating.
     */
    @SerializedName("PersonalDetailsErrors")
    private String[] personalDetailsErrors;

    @SerializedName("PersonalIdChanged")
    private boolean personalIdChanged;

    @SerializedName("PersonalIdErrors")
    private String[] personalIdErrors;
    
    /**
     * The arrays are stored as given, not copied, so the caller and this object share them.
     */
    public PersonalDetailsResult(boolean personalDetailsChanged, String[] personalDetailsErrors,
            boolean personalIdChanged, String[] personalIdErrors) {
        super();
        this.personalDetailsChanged = personalDetailsChanged;
        this.personalDetailsErrors = personalDetailsErrors;
        this.personalIdChanged = personalIdChanged;
        this.personalIdErrors = personalIdErrors;
    }

    public boolean isPersonalDetailsChanged() {
        return personalDetailsChanged;
    }

    public void setPersonalDetailsChanged(boolean personalDetailsChanged) {
        this.personalDetailsChanged = personalDetailsChanged;
    }

    public String[] getPersonalDetailsErrors() {
        return personalDetailsErrors;
    }

    public void setPersonalDetailsErrors(String[] personalDetailsErrors) {
        this.personalDetailsErrors = personalDetailsErrors;
    }

    public boolean isPersonalIdChanged() {
        return personalIdChanged;
    }

    public void setPersonalIdChanged(boolean personalIdChanged) {
        this.personalIdChanged = personalIdChanged;
    }

    /**
     * Returns the internal array itself, so changes made through it alter this result.
     */
    public String[] getPersonalIdErrors() {
        return personalIdErrors;
    }

    public void setPersonalIdErrors(String[] personalIdErrors) {
        this.personalIdErrors = personalIdErrors;
    }
}
