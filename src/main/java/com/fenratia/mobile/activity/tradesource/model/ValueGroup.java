/*
 * Groups four StyledText values that Gson fills from the keys "value1" to "value4". Each value has
 * a plain getter and setter and stays null when its key is absent from the payload.
 */
package com.fenratia.mobile.activity.tradesource.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.widget.StyledText;

public class ValueGroup {

    @SerializedName("value1")
    private StyledText value1;

    @SerializedName("value2")
    private StyledText value2;

    @SerializedName("value3")
    private StyledText value3;

    @SerializedName("value4")
    private StyledText value4;

    public StyledText getValue1() {
        return value1;
    }

    public void setValue1(StyledText value1) {
        this.value1 = value1;
    }

    public StyledText getValue2() {
        return value2;
    }

    public void setValue2(StyledText value2) {
        this.value2 = value2;
    }

    public StyledText getValue3() {
        return value3;
    }

    public void setValue3(StyledText value3) {
        this.value3 = value3;
    }

    public StyledText getValue4() {
        return value4;
    }

    public void setValue4(StyledText value4) {
        this.value4 = value4;
    }
}
