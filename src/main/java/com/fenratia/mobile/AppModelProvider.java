/*
 * Declares read access to app configuration, single config values by property name, an array of
 * links and a rate-my-app definition.
 */
package com.fenratia.mobile;

import com.fenratia.mobile.domainmodel.configuration.app.AppConfiguration;
import com.fenratia.mobile.domainmodel.configuration.app.Link;
import com.fenratia.mobile.domainmodel.login.session.RateMyAppDefinition;

public interface AppModelProvider {
    AppConfiguration getSession();

    String getConfigValue(String propName);

    Link[] getItems();

    RateMyAppDefinition getProfile();
}
