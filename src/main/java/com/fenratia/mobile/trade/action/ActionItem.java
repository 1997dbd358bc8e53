/*
 * Holds one additional action item as Gson reads it from JSON, with each field bound to its JSON
 * key by SerializedName, and exposes the fields through the ActionItemInfo getters plus plain
 * setters. Nothing is validated: absent keys leave null strings, false and 0, and the setters
 * store whatever they receive.
 */
package com.fenratia.mobile.trade.action;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 * The type <code>ActionItem</code> is the client representation
 * of an additional action item, deserialized with Gson.
 * </p>
 *
 */
public class ActionItem implements ActionItemInfo, Serializable {
    /**
     * Fixed so Java serialization does not derive an id from the class shape; changing it makes
     * earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -9102865498198109012L;
    public static final int ACTION_DEFAULT = 0;
    /**
     * Only constants: additionalAction is a plain int, and nothing in this class limits it to
     * these two values.
     */
    public static final int ACTION_ALTERNATE = 1;

    /**
     * The JSON key is desc, matching getDesc, while the field and setter use description.
     */
    @SerializedName("desc")
    private String description;
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("longName")
    private String longName;
    @SerializedName("selectable")
    private boolean selectable;
    @SerializedName("shortName")
    private String shortName;
    /**
     * Left at 0 when the key is absent, which equals ACTION_DEFAULT.
     */
    @SerializedName("additionalAction")
    private int additionalAction;
    /**
     * Gets the value of the description property.
     */
    @Override
    public String getDesc() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    /**
     * Gets the value of the selectable property.
     */
    @Override
    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Gets the value of the additionalAction property.
     */
    @Override
    public int getAdditionalAction() {
        return additionalAction;
    }

    public void setAdditionalAction(int additionalAction) {
        this.additionalAction = additionalAction;
    }
}
