/*
 * Empty class that implements Serializable and carries no state of its own.
 */
package com.fenratia.mobile.domainmodel.login.core;

import java.io.Serializable;

public class SerializableMarker implements Serializable {}
