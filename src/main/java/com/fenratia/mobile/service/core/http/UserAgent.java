package com.fenratia.mobile.service.core.http;

/**
 * Models the User-Agent string and its components.
 *
 */
public class UserAgent {

	private static final String USER_AGENT_FORMAT = "%s/%s (%s)";

	private String product;
	private String version;
	private String comment;

	/**
	 * Constructs a new User-Agent from the parts of the component.
	 *
	 * @param product  this particular product
	 * @param version the product version
	 * @param comment the comments made about the product
	 */
	public UserAgent(String product, String version, String comment) {
		this.product = product;
		this.version = version;
		this.comment = comment;
	}

	/**
	 * Returns the user agent string representation.
	 */
	@Override
	public String toString() {
		// Product "App", version "1.0" and comment "Android" give "App/1.0 (Android)". A null part
		// is printed as "null".
		return String.format(USER_AGENT_FORMAT, product, version, comment);
	}
}
