/*
 * Describes one display element of a wire page: its position, display kind, label and value, and
 * optional left and right buttons with action strings. WirePage orders these by elementIndex.
 */
package com.fenratia.mobile.retail.advisedwire.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class PageElement implements Serializable {

    /**
     * Lower-case action values. The button-action getters return lower case, so a server value
     * such as "Submit" equals ACTION_SUBMIT.
     */
    public static final String ACTION_SUBMIT = "submit";
    public static final String ACTION_CANCEL = "cancel";
    public static final String ACTION_CONTINUE = "continue";

    @SerializedName("ElementIndex")
    private int elementIndex;

    @SerializedName("DisplayType")
    private DisplayType displayType;

    @SerializedName("Label")
    private String label;

    @SerializedName("Value")
    private String value;

    @SerializedName("LeftButtonText")
    private String leftButtonText;

    @SerializedName("LeftButtonAction")
    private String leftButtonAction;

    @SerializedName("RightButtonText")
    private String rightButtonText;

    @SerializedName("RightButtonAction")
    private String rightButtonAction;

    public int getElementIndex() {
        return this.elementIndex;
    }

    public DisplayType getDisplayType() {
        return this.displayType;
    }

    public String getLabel() {
        return this.label;
    }

    public String getValue() {
        return this.value;
    }

    public String getLeftButtonText() {
        return this.leftButtonText;
    }

    /**
     * Lower-cases with the device's default locale on every call, while the stored value keeps its
     * original case.
     */
    public String getLeftButtonAction() {
        return this.leftButtonAction.toLowerCase(Locale.getDefault());
    }

    public String getRightButtonText() {
        return this.rightButtonText;
    }

    public String getRightButtonAction() {
        return this.rightButtonAction.toLowerCase(Locale.getDefault());
    }
}
