/*
 * Footnote reference for a position, holding a type and a number as strings. It has value
 * equality, so Position can compare footnote arrays element by element.
 */
package com.fenratia.mobile.retail.positions.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class FootNote {
    @SerializedName("FootNoteType")
    private String type;
    @SerializedName("FootNoteNumber")
    private String number;
    
    public FootNote(String type, String number) {
        this.type = type;
        this.number = number;
    }

    public String getType() {
        return type;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public boolean equals(Object value) {
        boolean isEqual = false;
        if (value != null && value instanceof FootNote) {
            FootNote other = (FootNote) value;

            // Both fields must match exactly, case included, so "A1" and "a1" differ. A null field
            // equals only a null field.
            isEqual = (type == null ? other.getType() == null : type.equals(other.getType()))
                    & (number == null ? other.getNumber() == null : number.equals(other.getNumber()));
        }
        return isEqual;
    }

    /** Consistent with equals. */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { type, number });
    }
}
