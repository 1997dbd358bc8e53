package com.fenratia.mobile.jsbridge.js;

import com.google.gson.annotations.SerializedName;

/**
 * Outbound message. The SerializedName values give capitalized JSON keys, for example
 * {"Type":"LoadContextCommand","Context":"Acct","CorrelationId":"1"}. Gson leaves out null fields
 * by default.
 */
public class BridgeMessage {
    @SerializedName("Type")
    private String type = null;

    @SerializedName("Context")
    private String context = null;

    @SerializedName("CorrelationId")
    private String correlationId = null;

    @SerializedName("Data")
    private Object data = null;

    /**
     * Takes context before type, unlike the field order. Swapped arguments still compile, since
     * both are String.
     */
    public BridgeMessage(String context, String type, String correlationId, Object data) {
        this.type = type;
        this.context = context;
        this.correlationId = correlationId;
        this.data = data;
    }
    
    

    /**
     * The message type
     *
     * @return String
     */
    public String getType() {
        return type;
    }

    /**
     * The message type
     *
     * @param value String
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * The context around the data payload
     *
     * @return String
     */
    public String getContext() {
        return context;
    }

    /**
     * The context around the data payload
     *
     * @param value String
     */
    public void setContext(String value) {
        this.context = value;
    }

    /**
     * String used to identify responses and requests.
     *
     * @return String
     */
    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * String used to identify responses and requests.
     *
     * @param value String
     */
    public void setCorrelationId(String value) {
        this.correlationId = value;
    }

    /**
     * The custom data payload
     *
     * @return Object
     */
    public Object getData() {
        return data;
    }

    /**
     * The custom data payload
     *
     * @param value Object
     */
    public void setData(Object value) {
        this.data = value;
    }

}
