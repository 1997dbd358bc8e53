/*
 * Holds the parts of an HTTP user-agent string and formats them as name/version (platform); for
 * example "a", "b", "c" gives "a/b (c)".
 */
package com.fenratia.mobile.service.transport;

public class UserAgent {
	private String appName;
	private String version;
	private String platformInfo;
	
	public UserAgent(String appName, String version, String platformInfo){
		this.appName = appName;
		this.version = version;
		this.platformInfo = platformInfo;
	}
	
	private static final String USER_AGENT_STRING_FORMAT = "%s/%s (%s)";
	
	public String toString(){
		return String.format(USER_AGENT_STRING_FORMAT, appName, version, platformInfo);
	}
}
