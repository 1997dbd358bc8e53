package com.fenratia.mobile.jsbridge.js;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Inbound counterpart of BridgeMessage, filled by Gson from keys matching the SerializedName
 * values. A missing key leaves its field null. Status carries values such as
 * BridgeConstants.STATUS_OK or STATUS_ERROR.
 */
public class BridgeResponse {
    @SerializedName("Type")
    private String type = null;

    @SerializedName("Context")
    private String context;

    @SerializedName("CorrelationId")
    private String correlationId;

    /**
     * Kept as a JsonElement so the payload can be converted later into whatever type the caller
     * needs.
     */
    @SerializedName("Data")
    private JsonElement data;

    @SerializedName("Status")
    private String status;

    @SerializedName("Message")
    private String message;

    /**
     * The JSON key is lowercase "callback", unlike the capitalized keys of the other fields.
     */
    @SerializedName("callback")
    private String callback;
    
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
     * @return JsonElement
     */
    public JsonElement getData() {
        return data;
    }

    /**
     * The custom data payload
     *
     * @param value JsonElement
     */
    public void setData(JsonElement value) {
        this.data = value;
    }

    /**
     * The status of the response.
     *
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * The status of the response.
     *
     * @param value String
     */
    public void setStatus(String value) {
        this.status = value;
    }

    /**
     * The message of the response.
     *
     * @return String
     */
    public String getMessage() {
        return message;
    }

    /**
     * The message of the response.
     *
     * @param value String
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * The callback name
     *
     * @return String
     */
    public String getCallback() {
        return callback;
    }

    /**
     * The callback name
     *
     * @param value String
     */
    public void setCallback(String value) {
        this.callback = value;
    }
}
