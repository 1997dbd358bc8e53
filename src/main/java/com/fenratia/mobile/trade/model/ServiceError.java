/*
 * Holds a service error that Gson maps from the JSON keys description, externalErrorCode,
 * identifier and messageType, with plain getters and setters. Java serialization is also supported
 * through Serializable. Nothing here checks that messageType holds one of the defined constants.
 */
package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceError implements Serializable {

    /**
     * Fixing this id keeps Java-serialized instances readable. Changing it makes older serialized
     * data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8451989832892558571L;

    /**
     * These constants only give names to the integers 0 through 7 for messageType. Their meaning
     * is not defined in this class.
     */
    public static final int MESSAGE_TYPE_0 = 0;
    public static final int MESSAGE_TYPE_1 = 1;
    public static final int MESSAGE_TYPE_2 = 2;
    public static final int MESSAGE_TYPE_3 = 3;
    public static final int MESSAGE_TYPE_4 = 4;
    public static final int MESSAGE_TYPE_5 = 5;
    public static final int MESSAGE_TYPE_6 = 6;
    public static final int MESSAGE_TYPE_7 = 7;
    
	@SerializedName("description")
    private String description;

    @SerializedName("externalErrorCode")
    private String externalErrorCode;

    @SerializedName("identifier")
    private String identifier;

    /**
     * The field is a primitive int, so when the JSON has no messageType key Gson leaves it at 0.
     * That result matches MESSAGE_TYPE_0 and cannot be told apart from an explicit 0.
     */
    @SerializedName("messageType")
    private int messageType;

    /**
     * @return the description
     */
    public String getDescription() {
	return this.description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(final String description) {
	this.description = description;
    }

    /**
     * @return the externalErrorCode
     */
    public String getExternalErrorCode() {
	return this.externalErrorCode;
    }

    /**
     * @param externalErrorCode
     *            the externalErrorCode to set
     */
    public void setExternalErrorCode(final String externalErrorCode) {
	this.externalErrorCode = externalErrorCode;
    }

    /**
     * @return the identifier
     */
    public String getIdentifier() {
	return this.identifier;
    }

    /**
     * @param identifier
     *            the identifier to set
     */
    public void setIdentifier(final String identifier) {
	this.identifier = identifier;
    }

    /**
     * @return the messageType
     */
    public int getMessageType() {
	return this.messageType;
    }

    /**
     * @param messageType
     *            the messageType to set
     */
    public void setMessageType(final int messageType) {
	this.messageType = messageType;
    }

}
