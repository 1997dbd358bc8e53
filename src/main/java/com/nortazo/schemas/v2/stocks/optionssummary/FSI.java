package com.nortazo.schemas.v2.stocks.optionssummary;

import java.io.Serializable;

/**
 * Fund/security indicator of a quote: its code and the text that describes it.
 */
@SuppressWarnings("serial")
public class FSI implements Serializable {

	private String code;

	private String description;

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
