/*
 * Wraps the Companies list so that NewsStoryOutput can carry the mentioned companies as one field;
 * it stays null until setCompanies is called.
 */
package com.nortazo.schemas.v2.stocks.newsstory;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CompaniesMentioned implements Serializable{

	private Companies companies;

	public Companies getCompanies() {
		return companies;
	}

	public void setCompanies(Companies vCompanies) {
		this.companies = vCompanies;
	}
}
