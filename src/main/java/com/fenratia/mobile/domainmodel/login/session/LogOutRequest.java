package com.fenratia.mobile.domainmodel.login.session;

/**
 * Body of the LogOut call; the session cookie names the session, so it carries no fields ({}).
 */
public class LogOutRequest implements java.io.Serializable {
}
