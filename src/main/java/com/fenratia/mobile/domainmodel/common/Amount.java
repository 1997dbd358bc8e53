/*
 * Wraps one BigDecimal read from a JSON object's "Value" key; getAmount and getValue return the
 * same reference, which is null if the key was absent.
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Amount implements Serializable {
    @SerializedName("Value")
    private BigDecimal value;

    public Amount(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal getValue() {
        return value;
    }

    public BigDecimal getAmount() {
        return getValue();
    }
}
