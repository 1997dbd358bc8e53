/*
 * Fixed set of message severities built as a class rather than an enum. Each constructor call
 * registers its instance in a static map by name, and fromValue looks names up there. Equality is
 * by identity, so only registered instances compare equal.
 */
package com.fenratia.mobile.retail.billpay2;

import java.util.HashMap;

public class MessageSeverity {

	protected MessageSeverity(String value) {
		this.value = value;
		valuesByName.put(this.value, this);
	}

	private String value;

	public String getValue() {
		return value;
	}

	/**
	 * Must stay above the constants: static initializers run top to bottom, and a constant built
	 * first would call put on a null map.
	 */
	private static HashMap valuesByName = new HashMap();

	public static final String INFORMATIONAL_NAME = "Informational";
	public static final MessageSeverity INFORMATIONAL = new MessageSeverity(
			INFORMATIONAL_NAME);

	public static final String WARNING_NAME = "Warning";
	public static final MessageSeverity WARNING = new MessageSeverity(
			WARNING_NAME);

	public static final String ERROR_NAME = "Error";
	public static final MessageSeverity ERROR = new MessageSeverity(ERROR_NAME);

	public static MessageSeverity fromValue(String value) {
		MessageSeverity val = (MessageSeverity) valuesByName.get(value);
		if (val == null)
			throw new IllegalArgumentException();
		return val;
	};

	public static MessageSeverity parseValue(String value) {
		return fromValue(value);
	};

	@Override
	public boolean equals(Object obj) {
		return obj == this;
	}

	@Override
	public String toString() {
		return value;
	}
}
