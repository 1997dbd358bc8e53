/*
 * Empty class with no fields or methods, only the implicit constructor.
 */
package com.fenratia.mobile.domainmodel.login.core;

public class LoginCorePlaceholder {
}
