/*
 * Empty class with no fields or methods, only the implicit constructor.
 */
package com.fenratia.mobile.domainmodel.login.session;

public class LoginSessionPlaceholder {}
