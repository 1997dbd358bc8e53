/*
 * Keeps a session id and a map of named values. The constructor calls init, which calls reset to
 * empty the map and set the session id to an empty string. Any subclass override of these runs
 * during this constructor, before the subclass's own fields are initialised.
 */
package com.fenratia.mobile;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class StateStore {

	private String sessionId;

	public Map<String, Object> values = new HashMap<String, Object>();
    private Context context;

	public StateStore() {
		init();
	}

	public void init() {
		reset();
	}

	public void reset() {
		// clear the local stack of data
		clearValues();
		// reset local data
		sessionId = "";
	}

	/**
	 * Private, so a subclass method with the same name does not replace it, and reset always
	 * clears the map.
	 */
	private void clearValues() {
		// clear the local stack of data
		values.clear();
	}

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	public void putValue(String key, Object value) {
		values.put(key, value);
	}

}
