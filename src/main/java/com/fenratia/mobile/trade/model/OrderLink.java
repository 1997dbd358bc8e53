package com.fenratia.mobile.trade.model;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

public class OrderLink extends ServiceResponse {

	private String label;

    /**
     * The key is upper-case "URL". label has no SerializedName, so its key is the field name
     * itself.
     */
    @SerializedName("URL")
	private String url;

    public OrderLink(final String label, final String url)
    {
        this.label=label;
        this.url=url;
    }
    /**
     * Get the Label
     * @return
     */
	public String getLabel() {
		return this.label;
	}
	/**
	 * Set the Label
	 * @param label
	 */
	public void setLabel(final String label) {
		this.label = label;
	}
    /**
     * Get the URL
     * @return
     */
	public String getUrl() {
		return this.url;
	}
	/**
	 * Set the URL
	 * @param url
	 */
	public void setUrl(final String url) {
		this.url = url;
	}
	
    

	
}
