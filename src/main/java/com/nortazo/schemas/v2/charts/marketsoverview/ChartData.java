package com.nortazo.schemas.v2.charts.marketsoverview;

/**
 * Holds a status, a raw data string, error text and extra data for one chart. No serialVersionUID
 * is declared, so field changes alter the serialized id.
 */
public class ChartData  implements java.io.Serializable {
    private java.lang.String statusCodeTemp;

    private java.lang.String statusMessageTemp;

    /**
     * Kept as text; nothing in this class parses or validates it.
     */
    private java.lang.String data;

    private java.lang.String error;

    /**
     * ExtraData in this package has no fields, so a null value and an empty instance carry the
     * same information.
     */
    private ExtraData extraData;

    public ChartData() {
    }


    /**
     * Gets the statusCodeTemp value for this ChartData.
     * 
     * @return statusCodeTemp
     */
    public java.lang.String getStatusCodeTemp() {
        return statusCodeTemp;
    }


    /**
     * Sets the statusCodeTemp value for this ChartData.
     * 
     * @param statusCodeTemp
     */
    public void setStatusCodeTemp(java.lang.String statusCodeTemp) {
        this.statusCodeTemp = statusCodeTemp;
    }


    /**
     * Gets the statusMessageTemp value for this ChartData.
     * 
     * @return statusMessageTemp
     */
    public java.lang.String getStatusMessageTemp() {
        return statusMessageTemp;
    }


    /**
     * Sets the statusMessageTemp value for this ChartData.
     * 
     * @param statusMessageTemp
     */
    public void setStatusMessageTemp(java.lang.String statusMessageTemp) {
        this.statusMessageTemp = statusMessageTemp;
    }


    /**
     * Gets the data value for this ChartData.
     * 
     * @return data
     */
    public java.lang.String getData() {
        return data;
    }


    /**
     * Sets the data value for this ChartData.
     * 
     * @param data
     */
    public void setData(java.lang.String data) {
        this.data = data;
    }


    /**
     * Gets the error value for this ChartData.
     * 
     * @return error
     */
    public java.lang.String getError() {
        return error;
    }


    /**
     * Sets the error value for this ChartData.
     * 
     * @param error
     */
    public void setError(java.lang.String error) {
        this.error = error;
    }


    /**
     * Gets the extraData value for this ChartData.
     * 
     * @return extraData
     */
    public ExtraData getExtraData() {
        return extraData;
    }


    /**
     * Sets the extraData value for this ChartData.
     * 
     * @param extraData
     */
    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

}
