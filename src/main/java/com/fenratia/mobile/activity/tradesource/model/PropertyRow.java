/*
 * Holds one table row as two StyledText values, a property name and its value, read by Gson from
 * "propertyName" and "value". StayConnectedWidget inflates one row per non-null PropertyRow and
 * fills each cell only when its StyledText and that text are non-null.
 */
package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.widget.StyledText;

import java.io.Serializable;

/**
 * Models the property->value mapping used in rendering a table row
 * Deserializable from a JSON payload
 */
public class PropertyRow  implements Serializable {

  private static final long serialVersionUID = 1456121107414610347L;

    @SerializedName("propertyName")
    private StyledText propertyName;

    @SerializedName("value")
    private StyledText value;

    public StyledText getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(StyledText propertyName) {
        this.propertyName = propertyName;
    }

    public StyledText getValue() {
        return value;
    }

    public void setValue(StyledText value) {
        this.value = value;
    }
}
