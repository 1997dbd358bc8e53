package com.fenratia.mobile.domainmodel.history;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * This class defines an amount value.
 */
public class AmountValue implements Serializable {

    /**
     * BigDecimal keeps the amount as an exact decimal; Gson writes it nested under the key Value.
     */
    @SerializedName("Value")
    private BigDecimal value;

    public AmountValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * Value property.
     *
     * @return The amount value.
     */
    public BigDecimal getValue() {
        return value;
    }
}
