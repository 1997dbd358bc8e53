package com.nortazo.schemas.v2.etfs.optionschain;

import java.io.Serializable;

public class QuoteOutput  implements Serializable {
	
	/**
	 * Quote values are kept as text exactly as set. Nothing here parses numbers or dates, so an
	 * empty string and null stay distinct.
	 */
	private String asOfDate;
	
	private String change;
	
	private String changePercent;
	
	private String error;
	
	private String exchange;
	
	/**
	 * The field has the same name as its type. Where a type is expected, FSI means the type; in an
	 * expression it means this field.
	 */
	private FSI FSI;
	
	private String lastPrice;
	
	private String name;
	
	/**
	 * The status fields are independent of error; this class does not keep them consistent.
	 */
	private String statusCodeTemp;
	
	private String statusMessageTemp;
	
	private String symbol;
	
	private String volume;
	
	private String volumePace;
    
    /**
     * Constructor
     */
    public QuoteOutput() {
    }

	/**
	 * @return the asOfDate
	 */
	public String getAsOfDate() {
		return asOfDate;
	}

	/**
	 * @param asOfDate
	 * 		the asOfDate to set
	 */
	public void setAsOfDate(String asOfDate) {
		this.asOfDate = asOfDate;
	}

	/**
	 * @return the change
	 */
	public String getChange() {
		return change;
	}

	/**
	 * @param change
	 * 		the change to set
	 */
	public void setChange(String change) {
		this.change = change;
	}

	/**
	 * @return the changePercent
	 */
	public String getChangePercent() {
		return changePercent;
	}

	/**
	 * @param changePercent
	 * 		the changePercent to set
	 */
	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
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
	 * @return the exchange
	 */
	public String getExchange() {
		return exchange;
	}

	/**
	 * @param exchange
	 * 		the exchange to set
	 */
	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	/**
	 * @return the FSI
	 */
	public FSI getFSI() {
		return FSI;
	}

	/**
	 * @param fsi
	 * 		the FSI to set
	 */
	public void setFSI(FSI fsi) {
		// The parameter is spelled fsi in lower case, so this unqualified FSI is the field. If the
		// parameter were renamed to FSI, this assignment would set the parameter to itself and
		// leave the field unchanged.
		FSI = fsi;
	}

	/**
	 * @return the lastPrice
	 */
	public String getLastPrice() {
		return lastPrice;
	}

	/**
	 * @param lastPrice
	 * 		the lastPrice to set
	 */
	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 * 		the name to set
	 */
	public void setName(String name) {
		this.name = name;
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
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}

	/**
	 * @param symbol
	 * 		the symbol to set
	 */
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	 * @return the volume
	 */
	public String getVolume() {
		return volume;
	}

	/**
	 * @param volume
	 * 		the volume to set
	 */
	public void setVolume(String volume) {
		this.volume = volume;
	}

	/**
	 * @return the volumePace
	 */
	public String getVolumePace() {
		return volumePace;
	}

	/**
	 * @param volumePace
	 * 		the volumePace to set
	 */
	public void setVolumePace(String volumePace) {
		this.volumePace = volumePace;
	}  
}
