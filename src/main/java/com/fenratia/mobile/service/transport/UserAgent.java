package com.fenratia.mobile.service.transport;

public class UserAgent {
	private String appName;
	private String version;
	private String androidStuff;
	
	public UserAgent(String app, String ver, String stuff){
		appName = app;
		version = ver;
		androidStuff = stuff;
	}
	
	/**
	 * For example, ("App", "2.0", "Android") gives "App/2.0 (Android)".
	 */
	private static final String USER_AGENT_STRING_FORMAT = "%s/%s (%s)";
	
	public String toString(){
		return String.format(USER_AGENT_STRING_FORMAT, appName, version, androidStuff);
	}
}
