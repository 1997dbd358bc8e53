/*
 * Gson-mapped footnote reference that pairs a type code with a number, both kept as strings from
 * the FootNoteType and FootNoteNumber keys. The class only stores and returns them.
 */
package com.fenratia.mobile.domainmodel.positions;

import com.google.gson.annotations.SerializedName;

/**
 * Foot note model.
 */
public class FootNote {
    @SerializedName("FootNoteType")
    private String type;
    @SerializedName("FootNoteNumber")
    private String number;

    public FootNote(String type, String number) {
        this.type = type;
        this.number = number;
    }

    /**
     *
     * @return Foot note type.
     */
    public String getType() {
        return type;
    }

    /**
     *
     * @return Foot note number.
     */
    public String getNumber() {
        return number;
    }
}
