package com.nortazo.schemas.v2.charts.growthof10k;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized form's id comes from the class shape. Adding
 * or removing a field stops earlier serialized instances from being read.
 */
@SuppressWarnings({ "serial" })
public class ChartData  implements Serializable {
    
	private String statusCodeTemp;

	private String statusMessageTemp;

	// The chart payload is kept as a raw String; this class neither parses nor checks it.
	private String data;

	private String error;

	private ExtraData extraData;

	/**
	 * @return the statusCodeTemp
	 */
	public String getStatusCodeTemp() {
		return statusCodeTemp;
	}

	/**
	 * @param statusCodeTemp
	 * 		the statusCodeTemp to set
	 */
	public void setStatusCodeTemp(String statusCodeTemp) {
		this.statusCodeTemp = statusCodeTemp;
	}

	/**
	 * @return the statusMessageTemp
	 */
	public String getStatusMessageTemp() {
		return statusMessageTemp;
	}

	/**
	 * @param statusMessageTemp
	 * 		the statusMessageTemp to set
	 */
	public void setStatusMessageTemp(String statusMessageTemp) {
		this.statusMessageTemp = statusMessageTemp;
	}

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @param data
	 * 		the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}

	/**
	 * @param error
	 * 		the error to set
	 */
	public void setError(String error) {
		this.error = error;
	}

	/**
	 * @return the extraData
	 */
	public ExtraData getExtraData() {
		return extraData;
	}

	/**
	 * @param extraData
	 * 		the extraData to set
	 */
	public void setExtraData(ExtraData extraData) {
		this.extraData = extraData;
	}    
    
}
