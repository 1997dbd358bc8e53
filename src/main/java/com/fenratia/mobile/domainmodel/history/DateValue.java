package com.fenratia.mobile.domainmodel.history;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * This class defines the date value.
 * <p/>
 * The FromDate/ToDate property.
 */
public class DateValue {

    /**
     * Gson nests the date under the key Value inside whichever key holds this object.
     */
    @SerializedName("Value")
    private Calendar value;

    public DateValue(Calendar value) {
        this.value = value;
    }

    /**
     * DateValue property.
     *
     * @return The DateValue value.
     */
    public Calendar getValue() {
        return value;
    }
}
