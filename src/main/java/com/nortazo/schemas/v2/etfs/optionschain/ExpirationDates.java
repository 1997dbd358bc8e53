package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;

// The dates when the options expire.
public class ExpirationDates  implements Serializable {
    
	/**
	 * The status code, status message and error are independent strings; this class does not keep
	 * them consistent.
	 */
	private String statusCodeTemp;
	
	private String statusMessageTemp;
	
	/**
	 * getDates returns null until setDates is called, which is different from an empty Dates.
	 */
	private Dates dates;
	
	private String error;
    
    /**
     * Constructor
     */
    public ExpirationDates() {
    }
    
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
	 * @return the dates
	 */
	public Dates getDates() {
		return dates;
	}

	/**
	 * @param dates
	 * 		the dates to set
	 */
	public void setDates(Dates dates) {
		this.dates = dates;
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
}
