/*
 * Holds one entry of a response's MessageList: the message text, a reference id and an integer
 * type, read by Gson. It is Serializable so the fundamentals response that holds an array of these
 * can be serialized. The type stays a raw int, and no meaning for its values is defined here.
 */
package com.fenratia.mobile.options.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceMessage implements Serializable {

    @SerializedName("Message") private String message;
    @SerializedName("RefId") private String refId;
    @SerializedName("Type") private int type;

    public ServiceMessage() {}

    public ServiceMessage(String message, String refId, int type) {
        this.message = message;
        this.refId = refId;
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
