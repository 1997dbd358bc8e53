/*
 * Carries an error code and message, plus an error string and a has-error flag that the
 * constructor leaves at null and false. Because it sits in this package and is named Error, it
 * shadows java.lang.Error for unqualified uses here.
 */
package com.fenratia.mobile.domainmodel.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Error implements Serializable {


    @SerializedName("Code")

    private int code;
    @SerializedName("Message")
    private String message;
    @SerializedName("ErrorString")
    String errorString;
    @SerializedName("HasError")


    boolean hasError;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Prints only the code and message, for example Error{code=-1, message='Timeout'}.
     */
    @Override
    public String toString() {
        return "Error{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }

    public String getErrorString() {
        return errorString;
    }

    public boolean isHasError() {
        return hasError;
    }
}
