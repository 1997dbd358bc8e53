package com.fenratia.mobile.fund.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A code together with its description.
 */
public class CodeDescription implements Serializable {

    /** The code. */
    @SerializedName("Code")
    private String code;

    /** The description associated with the code. */
    @SerializedName("Description")
    private String description;

    /** Default constructor needed for json marshalling/unmarshalling. */
    public CodeDescription() {
	// No code.
    }

    /** Getter for the code field. */
    public String getCode() {
	// Null when the Code key is absent. The description is read separately and may be null even
	// when a code is present.
	return code;
    }

    /** Getter for the description field. */
    public String getDescription() {
	return description;
    }
}
