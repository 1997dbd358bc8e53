/*
 * Holds the current AppConfiguration and profile, and serves config values by searching the
 * configuration's links. getItems returns an empty array while no configuration is set.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.AppModelProvider;
import com.fenratia.mobile.domainmodel.configuration.app.AppConfiguration;
import com.fenratia.mobile.domainmodel.configuration.app.Link;
import com.fenratia.mobile.domainmodel.login.session.RateMyAppDefinition;

import org.apache.commons.lang.StringUtils;

/**
 * Defines the session data.
 */
public class ActivitySessionData implements AppModelProvider {

	private AppConfiguration sessionData = null;
	
	private RateMyAppDefinition account;

	void setSessionData(AppConfiguration sessionData) {
		this.sessionData = sessionData;
	}
	
	public void setAccount(RateMyAppDefinition account) {
		this.account = account;
	}
	
	/**
	 * Gets the session data of the application.
	 * @return Session instance involved in the current flow
	 */
	@Override
	public AppConfiguration getSession() {
		return sessionData;
	}
	
	@Override
	public Link[] getItems() {
		Link[] result = new Link[0];
		
		if(sessionData != null) {
			result = sessionData.getLinks();
		}
		
		return result;
	}

	@Override
	public String getConfigValue(String key) {
		Link[] links = getItems();
		// Returns "" when nothing matches. Links with blank names are skipped, and matching
		// ignores case, so key "theme" finds a link named "Theme". The first match wins.
		String value = "";
		for(Link link : links) {
			String name = link.getName();
			if(StringUtils.isNotBlank(name) && name.equalsIgnoreCase(key)) {
				value = link.getValue();
				break;
			}
		}
		return value;
	}
	
	@Override
	public RateMyAppDefinition getProfile() {
		return account;
	}
}
